/*
 * Lets a caller start another activity and get its result through an ActivityResultCallback
 * instead of overriding onActivityResult. The constructor finds or attaches one tagged, view-less
 * ResultDispatcherFragment, and launch passes each intent and callback to it.
 */
package com.brarelix.readbook.update.activityresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

public class ActivityResultHelper {

        private ResultDispatcherFragment dispatcher;

        public ActivityResultHelper(Activity activity) {
            dispatcher = getOrAddDispatcher(activity);
        }

        //查找dispatcher，Fragment与Activity生命周期绑定，已被添加过的Fragment在Activity重新创建时会重新attach
        private ResultDispatcherFragment findDispatcher(FragmentManager fm) {
            return (ResultDispatcherFragment) fm.findFragmentByTag(ResultDispatcherFragment.FRAGMENT_TAG);
        }

        private ResultDispatcherFragment getOrAddDispatcher(Activity activity) {
            FragmentManager fm = activity.getFragmentManager();
            ResultDispatcherFragment dispatcher = findDispatcher(fm);
            if (dispatcher == null) {
                dispatcher = new ResultDispatcherFragment();
                // commitAllowingStateLoss lets the add go through even after the Activity has
                // saved its state, and the shared tag keeps one dispatcher per Activity.
                fm.beginTransaction().add(dispatcher, ResultDispatcherFragment.FRAGMENT_TAG).commitAllowingStateLoss();
                //需要立即执行添加操作，否则之后无法立即找到指定tag的fragment
                fm.executePendingTransactions();
            }
            return dispatcher;
        }

        public void launch(Intent intent, ActivityResultCallback callback) {
            dispatcher.startForResult(intent, callback);
        }

}
