/*
 * Shows a looping full-screen preview of one video whose path arrives as an intent extra, and lets
 * the user accept or cancel it. Accepting wraps the path in a one-element AlbumFile list, passes
 * it to the static result callback, posts a ChooseVideoNotify event and closes. Cancelling or
 * pressing back sends "User canceled." to the static error callback. Both static callbacks are set
 * from outside and nulled after either outcome.
 */
package com.calnelor.album.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.calnelor.album.AlbumFile;
import com.calnelor.album.R;
import com.calnelor.album.ResultCallback;
import com.calnelor.album.model.ChooseVideoNotify;
import com.calnelor.baselib.activity.BaseActivity;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AlbumVideoPreviewActivity extends BaseActivity implements View.OnClickListener {

    public final static String EXTRA_URL = "EXTRA_URL";
    public final static  String TAG = AlbumVideoPreviewActivity.class.getSimpleName();

    private String videoPath;
    private VideoView mVideoView;
    private ImageView ivVideoPreview, ivCancel;

    /**
     * Public static, so they outlive any single instance; onDestroy does not clear them, only the
     * accept and cancel paths do.
     */
    public static ResultCallback<ArrayList<AlbumFile>> resultCallback;
    public static ResultCallback<String> errorCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_album_video_preview);
        // Null if the extra is absent; it is passed unchecked to setVideoPath.
        videoPath = getIntent().getStringExtra(EXTRA_URL);

        initViews();
        playVideo();

    }

    private void initViews() {

        mVideoView = findViewById(R.id.video_play_activity_video_view);
        ivCancel = findViewById(R.id.iv_video_cancel);
        ivVideoPreview = findViewById(R.id.iv_video_use);

        ivCancel.setOnClickListener(this);
        ivVideoPreview.setOnClickListener(this);

        // Loop the preview: restart playback when it finishes
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Loops by setting the path again rather than seeking, so each pass reopens the
                // source.
                playVideo();
            }
        });
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        mVideoView.setVideoPath(videoPath);
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel, so the error callback is notified before closing.
        clearCallbacks();
        finish();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_video_use) {
            useVideo();
        } else if (id == R.id.iv_video_cancel) {
            clearCallbacks();
            finishPreview();
        }

    }

    /**
     * 完成预览
     */
    public void finishPreview() {
        finish();
    }

    /**
     * Both callbacks are cleared after the result is delivered.
     */
    public void useVideo() {

        LogUtil.log("Dev", "videoPath-->" + videoPath);
        // deliverResult already calls finish(); the nulling below still runs because finish only
        // schedules teardown.
        deliverResult(videoPath);
        resultCallback = null;
        errorCallback = null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.suspend();
        }
    }

    private void clearCallbacks() {

        if (errorCallback != null)
            errorCallback.onResult("User canceled.");

        resultCallback = null;
        errorCallback = null;
    }

    private void deliverResult(String path) {

        ArrayList<AlbumFile> albumFileList = new ArrayList<>();
        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(path);
        albumFileList.add(albumFile);

        // With no result callback the list is dropped and no event is posted, yet the activity
        // still finishes.
        if (resultCallback != null) {
            resultCallback.onResult(albumFileList);
            EventBus.getDefault().post(new ChooseVideoNotify());
        }

        finish();
    }
}
