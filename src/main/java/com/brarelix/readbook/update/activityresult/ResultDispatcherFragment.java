package com.brarelix.readbook.update.activityresult;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * 描述：  Fragment to start an activity and dispatch result to the callback.
 */
public class ResultDispatcherFragment extends Fragment {


    public static final String FRAGMENT_TAG = "on_act_result_event_dispatcher";


    private SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();

    /**
     * The callback's hashCode doubles as the request code, so two callbacks with equal hash codes
     * overwrite each other's entry, and a code outside the range the platform accepts for request
     * codes makes the launch fail.
     */
    public void startForResult(Intent intent, ActivityResultCallback callback) {
        callbacks.put(callback.hashCode(), callback);
        startActivityForResult(intent, callback.hashCode());
    }

    /**
     * @param requestCode 即hashCode
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each entry is removed on first delivery, so a callback fires at most once, and results
        // with unknown request codes are dropped.
        ActivityResultCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    /**
     * Keeping the instance across configuration changes keeps the callbacks map, which is not
     * saved to the Bundle and would otherwise be lost before the result arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Retain the dispatcher in order to get onActivityResult() callback
        setRetainInstance(true);
    }
}
