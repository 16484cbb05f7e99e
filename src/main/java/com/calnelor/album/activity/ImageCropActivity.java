/*
 * Crops the first image from the shared album configuration and hands the saved file back through
 * static callbacks. onCreate reads the page type from the intent and sets up the title bar: the
 * left button cancels, and the right button crops and saves to the config's crop file using the
 * configured output size and circle flag. It also applies the focus box settings to CropImageView
 * and shows the decoded image rotated by its EXIF angle. When the crop view reports a saved file,
 * notifyResult delivers the path by page type and finishes. Back and the left button go through
 * notifyCanceled, so the static callbacks must be assigned before either happens.
 */
package com.calnelor.album.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.calnelor.album.AlbumConfig;
import com.calnelor.album.AlbumFile;
import com.calnelor.album.ImageItem;
import com.calnelor.album.R;
import com.calnelor.album.ResultCallback;
import com.calnelor.album.util.ExifUtil;
import com.calnelor.album.widget.CropImageView;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.util.ImageUtils;
import com.calnelor.baselib.view.TitleBar;

import java.io.File;
import java.util.ArrayList;

/**
 * [图片裁剪]
 *
 */
public class ImageCropActivity extends BaseActivity implements CropImageView.OnBitmapSaveCompleteListener {

    /**
     * Intent extra key: 0 delivers the result through albumCallback, 1 through
     * croppedPathCallback, and a missing extra falls back to 0.
     */
    public static final String EXTRA_PAGE_TYPE = "page_type";

    /**
     * Static so the launching screen can register it without passing it through the Intent; for
     * page type 0 it receives a one-element list.
     */
    public static ResultCallback<ArrayList<AlbumFile>> albumCallback;
    public static ResultCallback<String> croppedPathCallback;
    public static ResultCallback<String> canceledCallback;

    private int pageType;

    private TitleBar titleBar;
    private CropImageView cropView;
    private Bitmap sourceBitmap;
    private AlbumConfig config;

    private ArrayList<ImageItem> imageItems;
    private int outputWidth;
    private int outputHeight;
    private boolean circleCrop;


    /**
     * Sends a fixed cancel message, then clears the result callback that belongs to the page type
     * and the cancel callback, so none of them fires again.
     */
    private void notifyCanceled() {
        if (null != canceledCallback) {
            canceledCallback.onResult("User canceled.");
        }

        if (pageType == 0) {
            albumCallback = null;
        } else if (pageType == 1) {
            croppedPathCallback = null;
        }

        canceledCallback = null;
    }

    /**
     * For page type 0 the path is wrapped in a new AlbumFile whose only set field is the path;
     * page types other than 0 and 1 deliver nothing.
     */
    private void notifyResult(String path) {
        if (pageType == 0) {
            ArrayList<AlbumFile> albumFiles = new ArrayList<>();
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(path);
            albumFiles.add(albumFile);
            if (null != albumCallback) {
                albumCallback.onResult(albumFiles);
            }
        } else if (pageType == 1) {
            if (null != croppedPathCallback) {
                croppedPathCallback.onResult(path);
            }
        }

        // Closes the screen whether or not a callback was registered.
        this.finish();
    }

    @Override
    public void onBitmapSaveComplete(File file) {
        // Callbacks get the absolute path of the file the crop view wrote.
        notifyResult(file.getAbsolutePath());
    }

    @Override
    public void onBitmapSaveFailed(File file) {
    }

    @Override
    public void onBackPressed() {
        // Same cancellation path as the title bar's left button: canceledCallback is told before
        // the screen closes.
        notifyCanceled();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        // A missing extra gives 0, which selects album-list delivery.
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, 0);
        config = AlbumConfig.getInstance();

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.ip_photo_crop));
        titleBar.setRightTextResource(getString(R.string.ip_complete));
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageCropActivity.this.setResult(Activity.RESULT_CANCELED);
                notifyCanceled();
                ImageCropActivity.this.finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cropView is only assigned below, but this runs on a click after onCreate has
                // finished, so it is set by then.
                cropView.cropAndSave(config.getCropFile(ImageCropActivity.this), outputWidth, outputHeight, circleCrop);
            }
        });
        cropView = findViewById(R.id.cv_crop_image);
        cropView.setOnBitmapSaveCompleteListener(this);


        // 设置属性
        outputWidth = config.getOutputWidth();
        outputHeight = config.getOutputHeight();
        circleCrop = config.isCircleCrop();
        // Only the first item is cropped; an empty list returns early, leaving the crop view
        // without focus settings or a bitmap.
        imageItems = config.getImageItems();
        if (imageItems.size() == 0) return;
        String path = imageItems.get(0).path;
        cropView.setFocusStyle(config.getFocusStyle());
        cropView.setFocusWidth(config.getFocusWidth());
        cropView.setFocusHeight(config.getFocusHeight());
        // If decoding fails the view stays empty, and sourceBitmap keeps null for onDestroy's
        // check.
        sourceBitmap = ImageUtils.decodeBitmap(path);
        if (sourceBitmap != null) {
            // Rotating by the EXIF angle makes the shown bitmap match the photo's stored
            // orientation before cropping.
            cropView.setImageBitmap(cropView.rotateBitmap(sourceBitmap, ExifUtil.getRotation(path)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps a save that completes later from calling notifyResult on a
        // destroyed activity.
        cropView.setOnBitmapSaveCompleteListener(null);

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap = null;
        }
    }
}
