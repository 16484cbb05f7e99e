/*
 * ViewPager adapter that builds one zoomable CornorImageView per album file, attaches a
 * PhotoViewAttacher to it and loads the file's image or video URI. Each time the view's drawable
 * changes, the attacher switches to long-image mode for tall drawables and resets its scale
 * otherwise. Known widths above AppConfig.maxImageSize are scaled down with the aspect ratio kept.
 * Tap events from the attacher are forwarded to tapListener, and onLongClick forwards to
 * longClickListener.
 */
package com.calnelor.album.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calnelor.album.AlbumFile;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.util.ImageUtils;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.calnelor.showpicture.CornorImageView;
import com.calnelor.showpicture.photoview.PhotoView2;
import com.calnelor.showpicture.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * [预览界面图片适配器]
 *
 */
public class PreviewAdapter extends PagerAdapter implements PhotoView2.OnViewTapListener, View.OnLongClickListener {
    private List<AlbumFile> files;
    private Context context;
    private View.OnClickListener tapListener;
    private View.OnClickListener longClickListener;

    public PreviewAdapter(Context context, List<AlbumFile> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Only registered when tapListener was non-null at page creation, so setOnTapListener must
        // be called before pages are instantiated.
        tapListener.onClick(view);
    }

    public void setOnTapListener(View.OnClickListener listener) {
        tapListener = listener;
    }

    public void setOnLongClickListener(View.OnClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return null == files ? 0 : files.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CornorImageView imageView = new CornorImageView(container.getContext());

        // The view is added at full size before loading, and the same view is returned as the page
        // key.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        if (null != tapListener) {
            attacher.setOnViewTapListener(this);
        }

        imageView.setDelegate(new CornorImageView.CornorImageViewDelegate() {
            @Override
            public void onDrawableChanged(Drawable drawable) {
                // Example: a 1000×5000 drawable enters long-image mode only if 5000 exceeds
                // AppConfig.longImageHeight; wide or short drawables go back to normal scale.
                if (null != drawable && drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth() && drawable.getIntrinsicHeight() > AppConfig.longImageHeight) {
                    attacher.setLongImageMode(true);
                    attacher.fitLongImage();
                } else {
                    attacher.resetScale();
                }

            }
        });

        AlbumFile file = files.get(position);

        if (file != null) {
            Uri imageUri;

            if (file.getMediaType() == 1) {
                imageUri = ImageUtils.getImageUri(file.getPath());
            } else {
                imageUri = ImageUtils.getVideoUri(file.getPath());
            }

            // A width of 0 means the size is unknown, so the image is loaded without a target
            // size.
            if (file.getWidth() != 0) {
                if (file.getWidth() < AppConfig.maxImageSize) {
                    ImageLoader.loadSized(container.getContext(), imageUri, imageView, file.getWidth(), file.getHeight());

                } else {
                    // Height scales with the width cap: if maxImageSize were 2048, a 4096×3072
                    // file would load at 2048/4096×3072 = 1536 high.
                    float height = AppConfig.maxImageSize / (float)file.getWidth() * file.getHeight();
                    ImageLoader.loadSized(container.getContext(), imageUri, imageView, AppConfig.maxImageSize, (int)height);
                }

            } else {
                ImageLoader.load(container.getContext(), imageUri, imageView);
            }
        }

        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, as instantiateItem returns the view itself.
        return view == object;
    }



    @Override
    public boolean onLongClick(View v) {
        longClickListener.onClick(v);
        // Returning true consumes the long press.
        return true;
    }
}
