/*
 * Runs the album screen started by Album's builders, which pass options as intent extras and
 * results through the static callback fields here. FUNCTION_CAMERA goes straight to the camera and
 * never sets a layout. FUNCTION_IMAGE asks for read permission, queries the media store on an io
 * thread, groups the rows into an all-files folder plus one folder per bucket, and shows them in a
 * grid. Single choice hands a picture to ImageCropActivity together with the callbacks; multiple
 * choice collects checked files up to the limit. Each exit in this code clears the static
 * callbacks before finish(), so they serve one opening.
 */
package com.calnelor.album.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.model.eventbus.circle.AlbumFilterFileTypeNotify;
import com.calnelor.album.Album;
import com.calnelor.album.AlbumConfig;
import com.calnelor.album.AlbumFile;
import com.calnelor.album.AlbumFilter;
import com.calnelor.album.AlbumFolder;
import com.calnelor.album.ImageItem;
import com.calnelor.album.R;
import com.calnelor.album.ResultCallback;
import com.calnelor.album.adapter.AlbumAdapter;
import com.calnelor.album.adapter.FolderAdapter;
import com.calnelor.album.model.ChooseVideoNotify;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The album that Album opens. FUNCTION_IMAGE lists the device's pictures (and videos when the
 * sticky AlbumFilterFileTypeNotify allows them) from the media store, newest first, in folders,
 * leaving out what the filter refuses: in single choice a tapped picture goes to the crop screen,
 * in multiple choice up to the limit are checked and handed back with the done button.
 * FUNCTION_CAMERA only takes a photo. The callbacks are set by Album before the screen starts.
 */
public class AlbumActivity extends BaseActivity implements AlbumAdapter.ItemActionListener {
    public static final String EXTRA_FUNCTION = "function";
    public static final String EXTRA_CHOICE_MODE = "choice_mode";
    public static final String EXTRA_COLUMN_COUNT = "column_count";
    public static final String EXTRA_CAMERA = "allow_camera";
    public static final String EXTRA_LIMIT = "limit";
    public static final int FUNCTION_IMAGE = 0;
    public static final int FUNCTION_CAMERA = 1;
    /**
     * Request code matched in onActivityResult for the camera app's reply.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final String CANCELED = "User canceled.";

    /**
     * Set by Album just before the screen starts and nulled by clearCallbacks; a filter whose
     * accept returns true drops that file from every folder.
     */
    public static AlbumFilter<AlbumFile> filter;
    public static ResultCallback<ArrayList<AlbumFile>> resultCallback;
    /**
     * Receives the plain photo path in camera mode without single choice.
     */
    public static ResultCallback<String> pathCallback;
    public static ResultCallback<String> cancelCallback;

    private int function;
    private int choiceMode;
    private int limit;
    /**
     * Read from the sticky AlbumFilterFileTypeNotify, which is only read here, not removed; when
     * false, only images are queried and only image permission is asked for.
     */
    private boolean canSelectVideo;
    /**
     * Where the camera app is told to write; it is checked for content when the camera app
     * returns.
     */
    private File photoFile;

    private TitleBar titleBar;
    private RecyclerView contentList;
    private RecyclerView folderList;
    private TextView folderText;
    private TextView emptyText;
    private ColorStateList checkTint;
    private AlbumAdapter albumAdapter;
    /**
     * Points at the shown folder's own list; adapter positions index into it.
     */
    private ArrayList<AlbumFile> shownFiles = new ArrayList<>();
    /**
     * Checked files in the order they were checked, across folders, so switching folders keeps
     * them.
     */
    private final ArrayList<AlbumFile> checkedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        function = intent.getIntExtra(EXTRA_FUNCTION, FUNCTION_IMAGE);
        choiceMode = intent.getIntExtra(EXTRA_CHOICE_MODE, Album.MODE_MULTIPLE);
        limit = intent.getIntExtra(EXTRA_LIMIT, 9);
        // Camera mode leaves before setContentView, so the views stay null; onBackPressed checks
        // for that.
        if (function == FUNCTION_CAMERA) {
            takePhoto();
            return;
        }
        AlbumFilterFileTypeNotify fileType = EventBus.getDefault().getStickyEvent(AlbumFilterFileTypeNotify.class);
        canSelectVideo = fileType != null && fileType.isCanSelectVideo();

        setContentView(R.layout.album_activity_album);
        checkTint = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(this, R.color.album_checked), ContextCompat.getColor(this, R.color.album_unchecked)});
        titleBar = findViewById(R.id.title_bar);
        contentList = findViewById(R.id.rv_album_content);
        folderList = findViewById(R.id.rv_album_folder);
        folderText = findViewById(R.id.tv_album_folder);
        emptyText = findViewById(R.id.tv_album_empty);
        TextView cameraText = findViewById(R.id.tv_album_camera);

        titleBar.setTitle(getString(R.string.album_title));
        titleBar.setLeftLayoutClickListener(v -> cancel());
        // Only multiple choice gets the done button, whose text shows the checked count against
        // the limit.
        if (choiceMode == Album.MODE_MULTIPLE) {
            titleBar.setRightLayoutVisibility(View.VISIBLE);
            titleBar.setRightLayoutClickListener(v -> deliverChecked());
            updateDoneText();
        } else {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        cameraText.setVisibility(intent.getBooleanExtra(EXTRA_CAMERA, true) ? View.VISIBLE : View.GONE);
        cameraText.setOnClickListener(v -> takePhoto());
        folderText.setOnClickListener(v -> folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        contentList.setLayoutManager(new GridLayoutManager(this, intent.getIntExtra(EXTRA_COLUMN_COUNT, 3)));
        albumAdapter = new AlbumAdapter(shownFiles, choiceMode, checkTint);
        albumAdapter.setItemActionListener(this);
        contentList.setAdapter(albumAdapter);
        folderList.setLayoutManager(new LinearLayoutManager(this));

        // Below Android 13 one storage permission covers all media. From 13 on, images and videos
        // have their own permissions, and video is asked for only when videos are shown.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                : canSelectVideo ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        // RxPermissions emits true only when every requested permission is granted; a refusal
        // closes the screen through cancel, so cancelCallback hears of it.
        new RxPermissions(this).request(permissions).subscribe(granted -> {
            if (granted) {
                loadAlbum();
            } else {
                ToastUtil.show(getString(R.string.album_permission_denied));
                cancel();
            }
        });
    }

    private void loadAlbum() {
        // The query runs on an io thread and the folders are shown on the main thread; a failure
        // only shows a toast and leaves the grid empty.
        Observable.fromCallable(this::queryFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::showFolders, e -> ToastUtil.show(getString(R.string.album_load_failed)));
    }

    /** Folder 0 holds every file; the others one bucket of the media store each. */
    private ArrayList<AlbumFolder> queryFolders() {
        AlbumFolder all = new AlbumFolder(getString(R.string.album_all_images));
        all.setChecked(true);
        // Insertion-ordered, so bucket folders are ordered by the newest file of each. Buckets
        // holding only videos come after all image buckets, since videos are queried second.
        Map<String, AlbumFolder> buckets = new LinkedHashMap<>();
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_IMAGE, all, buckets);
        if (canSelectVideo) {
            // Videos are appended after all images, so folder 0 lists images newest first and then
            // videos newest first, not merged by date.
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_VIDEO, all, buckets);
        }
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(buckets.values());
        return folders;
    }

    private void query(Uri uri, int mediaType, AlbumFolder all, Map<String, AlbumFolder> buckets) {
        // A null projection returns every column; a column the provider lacks reads as null or 0
        // through the helpers below.
        Cursor cursor = getContentResolver().query(uri, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = getString(cursor, MediaStore.MediaColumns.DATA);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                AlbumFile albumFile = new AlbumFile();
                albumFile.setPath(path);
                albumFile.setMediaType(mediaType);
                String name = getString(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
                albumFile.setName(name != null ? name : file.getName());
                long size = getLong(cursor, MediaStore.MediaColumns.SIZE);
                // A reported size of 0, or a missing one, falls back to the file's length.
                albumFile.setSize(size > 0 ? size : file.length());
                albumFile.setWidth((int) getLong(cursor, MediaStore.MediaColumns.WIDTH));
                albumFile.setHeight((int) getLong(cursor, MediaStore.MediaColumns.HEIGHT));
                // inJustDecodeBounds reads only the header, so the dimensions come without loading
                // pixels; if the decode fails they stay 0.
                if (mediaType == AlbumFile.TYPE_IMAGE && (albumFile.getWidth() <= 0 || albumFile.getHeight() <= 0)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        albumFile.setWidth(options.outWidth);
                        albumFile.setHeight(options.outHeight);
                    }
                }
                if (mediaType == AlbumFile.TYPE_VIDEO) {
                    albumFile.setDuration(getLong(cursor, MediaStore.Video.VideoColumns.DURATION));
                }
                String bucket = getString(cursor, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                if (bucket == null) {
                    // Without a bucket name the parent directory's name is used, or an empty name
                    // for a file with no parent.
                    bucket = file.getParentFile() != null ? file.getParentFile().getName() : "";
                }
                albumFile.setBucketName(bucket);
                // accept returning true means excluded: the file joins neither folder 0 nor its
                // bucket.
                if (filter != null && filter.accept(albumFile)) {
                    continue;
                }
                all.addFile(albumFile);
                // Folders are keyed by display name, so two directories with the same name share
                // one folder.
                AlbumFolder folder = buckets.get(bucket);
                if (folder == null) {
                    folder = new AlbumFolder(bucket);
                    buckets.put(bucket, folder);
                }
                folder.addFile(albumFile);
            }
        } finally {
            cursor.close();
        }
    }

    private static String getString(Cursor cursor, String column) {
        // getColumnIndex gives -1 for an absent column, which reads as null here; getLong reads an
        // absent column, or a NULL value, as 0.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    private void showFolders(ArrayList<AlbumFolder> folders) {
        FolderAdapter folderAdapter = new FolderAdapter(folders, checkTint);
        folderAdapter.setItemClickListener(new OnItemClickListener<AlbumFolder>() {
            @Override
            public void onItemClick(AlbumFolder folder, int position) {
                folderList.setVisibility(View.GONE);
                showFolder(folder);
            }
        });
        folderList.setAdapter(folderAdapter);
        // Folder 0 is the all-files folder, present even when empty, so the screen opens on
        // everything.
        showFolder(folders.get(0));
    }

    private void showFolder(AlbumFolder folder) {
        // No copy is made; the adapter and toggle work on the folder's list itself.
        shownFiles = folder.getFiles();
        albumAdapter.setItems(shownFiles);
        folderText.setText(folder.getName());
        emptyText.setVisibility(shownFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckChanged(CompoundButton checkBox, int position) {
        toggle(position);
    }

    @Override
    public void onImageClick(View view, int position) {
        if (choiceMode == Album.MODE_SINGLE) {
            // Single choice goes straight to cropping the tapped picture; page type 0 marks a crop
            // started from the album.
            startCrop(shownFiles.get(position).getPath(), 0);
        } else {
            toggle(position);
        }
    }

    @Override
    public void onVideoClick(View view, AlbumFile item) {
        // The preview gets the list callback directly; this screen stays open behind it and
        // finishes when a ChooseVideoNotify arrives.
        AlbumVideoPreviewActivity.resultCallback = resultCallback;
        Intent intent = new Intent(this, AlbumVideoPreviewActivity.class);
        intent.putExtra(AlbumVideoPreviewActivity.EXTRA_URL, item.getPath());
        startActivity(intent);
    }

    /** Checks or unchecks a file; past the limit it stays unchecked. */
    private void toggle(int position) {
        AlbumFile file = shownFiles.get(position);
        // With limit 9 and 9 already checked, a tenth is refused with a toast; unchecking is
        // always allowed.
        if (!file.isChecked() && checkedFiles.size() >= limit) {
            ToastUtil.show(getString(R.string.album_check_limit, limit));
        } else {
            file.setChecked(!file.isChecked());
            if (file.isChecked()) {
                checkedFiles.add(file);
            } else {
                checkedFiles.remove(file);
            }
            updateDoneText();
        }
        // Redrawn in both branches, so a refused checkbox shows unchecked again.
        albumAdapter.notifyItemChanged(position);
    }

    private void updateDoneText() {
        titleBar.setRightTextResource(getString(R.string.album_done, checkedFiles.size(), limit));
    }

    private void deliverChecked() {
        // With nothing checked, the screen stays open and only shows a toast.
        if (checkedFiles.isEmpty()) {
            ToastUtil.show(getString(R.string.album_check_none));
            return;
        }
        if (resultCallback != null) {
            // A copy, so the caller's list is independent of this screen's checked list.
            resultCallback.onResult(new ArrayList<>(checkedFiles));
        }
        clearCallbacks();
        finish();
    }

    private void takePhoto() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A refused permission, or no app to take the photo, ends camera mode as a cancel but
            // only shows a toast in the album.
            if (!granted || intent.resolveActivity(getPackageManager()) == null) {
                ToastUtil.show(getString(R.string.album_camera_unavailable));
                if (function == FUNCTION_CAMERA) {
                    cancel();
                }
                return;
            }
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Saved in the app's external pictures folder when available, else in its internal
            // files folder, named by the current time.
            photoFile = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".album.provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A photo counts only if the camera reported success and the file is non-empty; otherwise
        // the album stays open, while camera mode cancels.
        if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            onPhotoTaken(photoFile.getAbsolutePath());
        } else if (function == FUNCTION_CAMERA) {
            cancel();
        }
    }

    private void onPhotoTaken(String path) {
        if (choiceMode == Album.MODE_SINGLE) {
            // Single choice always crops; page type 1 tells the crop screen the picture came from
            // camera mode.
            startCrop(path, function == FUNCTION_CAMERA ? 1 : 0);
            return;
        }
        if (function == FUNCTION_CAMERA) {
            if (pathCallback != null) {
                pathCallback.onResult(path);
            }
        } else if (resultCallback != null) {
            AlbumFile file = new AlbumFile();
            file.setPath(path);
            ArrayList<AlbumFile> files = new ArrayList<>();
            files.add(file);
            resultCallback.onResult(files);
        }
        clearCallbacks();
        finish();
    }

    /** Hands the picture and the callbacks to the crop screen, which answers in their place. */
    private void startCrop(String path, int pageType) {
        ArrayList<ImageItem> items = AlbumConfig.getInstance().getImageItems();
        // AlbumConfig's shared list is emptied first so the crop screen, which takes the first
        // item, sees this picture.
        items.clear();
        items.add(new ImageItem(path));
        // The callbacks are copied before clearCallbacks nulls them below; reversing the order
        // would hand the crop screen nulls.
        ImageCropActivity.albumCallback = resultCallback;
        ImageCropActivity.croppedPathCallback = pathCallback;
        ImageCropActivity.canceledCallback = cancelCallback;
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra(ImageCropActivity.EXTRA_PAGE_TYPE, pageType);
        startActivity(intent);
        clearCallbacks();
        finish();
    }

    private void cancel() {
        if (cancelCallback != null) {
            cancelCallback.onResult(CANCELED);
        }
        clearCallbacks();
        finish();
    }

    private void clearCallbacks() {
        // Nulled so the next start begins with only what Album sets, and the caller's callbacks
        // are not held after this screen ends.
        filter = null;
        resultCallback = null;
        pathCallback = null;
        cancelCallback = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseVideoNotify notify) {
        clearCallbacks();
        finish();
    }

    @Override
    public void onBackPressed() {
        // An open folder list is closed first; the null check covers camera mode, which never
        // looks up the views.
        if (folderList != null && folderList.getVisibility() == View.VISIBLE) {
            folderList.setVisibility(View.GONE);
        } else {
            cancel();
        }
    }
}
