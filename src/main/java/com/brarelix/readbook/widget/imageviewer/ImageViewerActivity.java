/*
 * Shows a list of picture URLs in a pager, one page each, with a current/total label that follows
 * the page. The inner adapter inflates pages on demand and loads them through Glide, hiding each
 * page's progress view on success or failure. The download button fetches the current picture as a
 * bitmap on an I/O thread, saves it as a JPEG, and reports the saved path or a failure in a toast.
 */
package com.brarelix.readbook.widget.imageviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.ShItemPhotoviewBinding;
import com.brarelix.readbook.databinding.ShLayoutPreviewBinding;
import com.brarelix.readbook.util.FileHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.view.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The big-picture viewer that ImageViewer opens: the pictures of EXTRA_URLS one a page, from
 * EXTRA_INDEX, zoomable, with the page number; a drag down or the close button closes it, the
 * download button saves the shown picture to the device.
 */
public class ImageViewerActivity extends BaseActivity {
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_INDEX = "index";

    private ShLayoutPreviewBinding binding;
    private ArrayList<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShLayoutPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra becomes an empty list, so the adapter, the label and the download button
        // all see a list rather than null.
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        binding.viewPager.setAdapter(new PicturePagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
        // Jumps to the start picture without animation instead of scrolling through the pictures
        // before it. The label is set directly afterwards, because when the index is already
        // current (for example 0) no page-selected callback comes.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        showIndicator();
        binding.closeButton.setOnClickListener(v -> finish());
        // Downloads whichever page is current at the moment of the tap.
        binding.downloadButton.setOnClickListener(v -> download(urls.get(binding.viewPager.getCurrentItem())));
    }

    private void showIndicator() {
        // Shows the 1-based page over the total; for example, the third of five pictures reads
        // 3/5.
        binding.indicator.setText((binding.viewPager.getCurrentItem() + 1) + "/" + urls.size());
    }

    private void download(String url) {
        // The work runs on Schedulers.io and the toast on the main thread. bindToLifecycle ties
        // the subscription to the Activity's lifecycle.
        Observable.fromCallable(() -> {
            // submit().get() blocks until the bitmap is ready, which is why this runs off the main
            // thread. A load or save exception goes to the failure toast.
            Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(url).submit().get();
            return FileHelper.saveBitmapAsJpeg(bitmap, "IMG_" + System.currentTimeMillis());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(path -> ToastUtil.show(getString(R.string.picture_saved, path)),
                        e -> ToastUtil.show(getString(R.string.picture_save_failed)));
    }

    class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its root view, because instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, because the page is added to the container further down.
            final ShItemPhotoviewBinding page = ShItemPhotoviewBinding.inflate(getLayoutInflater(), container, false);
            String url = urls.get(position);
            // a gif plays in the plain zoomable view, other pictures in the large-picture view
            boolean gif = url.toLowerCase().endsWith(".gif");
            // The extension check ignores case, so PHOTO.GIF also counts as a gif.
            ImageView target = gif ? page.gifView : page.photoView;
            (gif ? page.photoView : page.gifView).setVisibility(View.GONE);
            // Both callbacks return false, so Glide still delivers the picture or error to the
            // target; the listener only hides the spinner.
            Glide.with(ImageViewerActivity.this).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    page.progressView.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    page.progressView.setVisibility(View.GONE);
                    return false;
                }
            }).into(target);
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page's root that instantiateItem added; a page that comes back into
            // range is inflated anew.
            container.removeView((View) object);
        }
    }
}
