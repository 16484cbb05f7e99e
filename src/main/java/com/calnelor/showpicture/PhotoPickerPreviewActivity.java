/*
 * Turns the path list from the intent into AlbumFile items and shows them in the pager through
 * PreviewAdapter. The files list is the only source of pages. A delete removes the file from it
 * and posts a PageDeleteEvent on the default EventBus with the removed position. The preview then
 * finishes if the list is empty, or else rebuilds the adapter at the same or the previous
 * position. showPageNumber reads the pager's current item and the list size, so it runs after each
 * page change and each rebuild.
 */
package com.calnelor.showpicture;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.ActivityShowPictureBinding;
import com.calnelor.album.AlbumFile;
import com.calnelor.album.adapter.PreviewAdapter;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.showpicture.model.PageDeleteEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the chosen pictures full screen, one a page, from EXTRA_CURRENT_POSITION, with the page
 * number. A tap closes it. With EXTRA_BOOLEAN_SHOW_DELETE_BUTTON the shown picture can be deleted:
 * a PageDeleteEvent tells the opening screen its position, and the preview closes when none is
 * left.
 */
public class PhotoPickerPreviewActivity extends BaseActivity {
    public static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    public static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    public static final String EXTRA_BOOLEAN_SHOW_DELETE_BUTTON = "EXTRA_BOOLEAN_SHOW_DELETE_BUTTON";

    private ActivityShowPictureBinding binding;
    private final ArrayList<AlbumFile> files = new ArrayList<>();
    private PreviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        // A missing extra leaves the list empty, and the page number then reads 1/0.
        if (paths != null) {
            for (String path : paths) {
                AlbumFile file = new AlbumFile();
                file.setPath(path);
                files.add(file);
            }
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber();
            }
        });
        // showPages writes the page number itself, because moving to the page already showing
        // fires no onPageSelected.
        showPages(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0));

        View deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setVisibility(getIntent().getBooleanExtra(EXTRA_BOOLEAN_SHOW_DELETE_BUTTON, false) ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(v -> deleteCurrent());
    }

    /** A new adapter each time, so the pager drops the pages of deleted pictures. */
    private void showPages(int position) {
        adapter = new PreviewAdapter(this, files);
        adapter.setOnTapListener(v -> finish());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position, false);
        showPageNumber();
    }

    private void showPageNumber() {
        // Shown one-based: the third of five pictures reads 3/5.
        binding.tvPage.setText((binding.viewPager.getCurrentItem() + 1) + "/" + files.size());
    }

    private void deleteCurrent() {
        int position = binding.viewPager.getCurrentItem();
        // Guards an empty list, where current item 0 has no file.
        if (position >= files.size()) {
            return;
        }
        files.remove(position);
        // Posted after the removal with the index as it was before it, so the opening screen can
        // drop the same position from its own list.
        EventBus.getDefault().post(new PageDeleteEvent(position));
        if (files.isEmpty()) {
            finish();
        } else {
            // Keeps the same index, which now holds the next picture. Deleting the last picture
            // moves back one: deleting index 4 of 5 shows index 3.
            showPages(Math.min(position, files.size() - 1));
        }
    }
}
