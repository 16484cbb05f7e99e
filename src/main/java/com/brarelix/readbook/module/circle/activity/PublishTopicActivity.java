/*
 * Lets the user compose a circle post from text, up to nine photos or one recommended novel, and
 * publishes it through CirclePresenter. The title bar's confirm button checks the input and opens
 * ChooseTagActivity; a PublishCircleNotify event later carries the chosen tag and starts
 * compressAndUpload on the main thread. With photos, each one is compressed into the cache
 * directory and the compressed files are uploaded one at a time through CircleApiClient. Once the
 * last upload returns its path, the post is sent with a JSON list of paths and original sizes.
 * Without photos the post is sent at once with the text and novel id. On success onResult opens
 * the topic page of the first returned tag; the uploading flag and the shared lists tie these
 * steps together, and resetPublishState clears compressedFiles, uploadedPaths and the index.
 */
package com.brarelix.readbook.module.circle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.model.PhotoModel;
import com.brarelix.readbook.model.eventbus.ChooseRecommendNovelSuccessNotify;
import com.brarelix.readbook.model.eventbus.circle.AlbumFilterFileTypeNotify;
import com.brarelix.readbook.model.eventbus.circle.IsChooseTagFinishNotify;
import com.brarelix.readbook.model.eventbus.circle.PublishCircleNotify;
import com.brarelix.readbook.model.eventbus.circle.PublishCircleSuccessNotify;
import com.brarelix.readbook.module.bookcontent.activity.SearchActivity;
import com.brarelix.readbook.module.circle.adapter.PhotoAdapter;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.circle.model.DynamicSendModel;
import com.brarelix.readbook.module.user.model.UploadImageSucessModel;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.FileHelper;
import com.brarelix.readbook.util.FileSizeUtils;
import com.brarelix.readbook.widget.CircleTitleBar;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.ixlara.corelibrary.util.ClickUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calnelor.album.Album;
import com.calnelor.album.AlbumFile;
import com.calnelor.album.AlbumFilter;
import com.calnelor.album.ResultCallback;
import com.calnelor.baselib.activity.BaseFragmentActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.util.HashUtil;
import com.calnelor.baselib.util.ImageUtils;
import com.calnelor.baselib.view.ToastUtil;
import com.calnelor.showpicture.PhotoPickerPreviewActivity;
import com.calnelor.showpicture.model.PageDeleteEvent;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Shared publish state is only changed on the main thread: compressAndUpload is posted through
 * handler, and upload results are observed on the main thread.
 */
public class PublishTopicActivity extends BaseFragmentActivity {

    private CircleTitleBar titleBar;
    private EditText contentEdit;
    /**
     * Tag from the latest PublishCircleNotify. It is read again when the post is sent after the
     * last photo upload, so a notify that arrives during an upload changes the tag that is sent.
     */
    private String tag;
    /**
     * Created in readIntentExtras, so it is still null while initViews runs.
     */
    private CirclePresenter presenter;

    private RxPermissions rxPermissions;
    /**
     * Compressed copies of the photos, in the order they were produced. When its size reaches
     * photos.size() the upload starts, and its size also tells uploadPhoto when the final file is
     * done.
     */
    private List<File> compressedFiles = new ArrayList<>();
    /**
     * Original bounds of each photo, added together with its compressed file so that index i in
     * both lists refers to the same image.
     */
    private List<ImageSize> imageSizes = new ArrayList<>();
    /**
     * Set while a publish is in progress so a further PublishCircleNotify is ignored;
     * resetPublishState clears it after a result, an error or an upload failure.
     */
    private boolean uploading = false;
    /**
     * Created when the activity is constructed, which Android does on the main thread, so
     * runnables posted to it run there.
     */
    private Handler handler = new Handler();
    /**
     * Filled in upload order, so entry i is the server path for compressedFiles entry i.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>(); //上传成功的路径集合
    /**
     * Index into compressedFiles of the file currently being uploaded; reset to 0 so each publish
     * starts at the first file.
     */
    private int uploadIndex;
    /**
     * Intent key read into publishType, which defaults to 0 when the extra is absent.
     */
    public static final String PUBLISH_TYPE_EXTRA = "publish_type";
    private int publishType;
    private RecyclerView photoRecycler;
    private PhotoAdapter photoAdapter;

    private LinearLayout recommendNovelLayout;
    private LinearLayout addNovelLayout; // 添加推荐小说的控件
    private ImageView bookCover;
    private TextView bookName;
    private TextView bookDesc;
    private ImageView deleteRecommendButton;

    /**
     * Id of the chosen recommended novel. A value of 0 means none, and any positive value lets the
     * post continue without text or photos.
     */
    private int recommendNovelId;

    private String sourcePage; // 页面来源

    private int chooseTagRequested = 0; //是否点击选择标签按钮
    private int tagChosen = 0; //是否完成选择标签

    /**
     * Read from the intent and passed on in PublishCircleSuccessNotify after a successful post.
     */
    private boolean fromTopicTagPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        // initViews runs before readIntentExtras, so presenter and rxPermissions are still null
        // while views are set up. They are used later from click and event callbacks.
        initViews();
        readIntentExtras();
    }

    /**
     * Selected photos in display order. The grid adapter, the preview, the compression loop and
     * the JSON builder all index into this list, and its size caps the album selection at nine.
     */
    private List<PhotoModel> photos = new ArrayList<>();

    /**
     * Removes the photo at position from both the list and the adapter. The add-novel entry
     * reappears only when no photos remain, because it is hidden while any photo is selected.
     * get() throws for an out-of-range position before anything changes.
     */
    private void removePhoto(int position) {
        PhotoModel photoModel = photos.get(position);
        if (photoModel == null) {
            return;
        }
        photos.remove(position);
        photoAdapter.removeItem(position);
        if (photos.size() == 0) {
            addNovelLayout.setVisibility(View.VISIBLE);
        } else {
            addNovelLayout.setVisibility(View.GONE);
        }
        // Re-evaluated because removing the last photo can leave nothing to publish.
        updatePublishButton();
    }

    @Override
    public void onBackPressed() {
        // Back press goes through the same tracking path as the title bar's left button instead of
        // closing directly.
        saveDraftAndExit();
    }

    /**
     * Reports the leave to analytics, then finishes. isDraft is 1 when any photo or non-blank text
     * was entered and 0 otherwise, and it is sent with the tag-screen flags. Nothing is stored
     * here; for example, text of only spaces with no photos gives isDraft 0.
     */
    private void saveDraftAndExit() {
        int isDraft = 0;

        if ((photos != null && photos.size() > 0) || !TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            isDraft = 1;
        }

        AnalyticsTracker.trackUnpublishedLeave(this, sourcePage, isDraft,
                chooseTagRequested, tagChosen);

        finish();
    }

    /**
     * Each entry pairs uploaded path i with the bounds in imageSizes at i. Both follow the
     * compressedFiles order and must have at least data.size() entries. The "size" value holds
     * the original file's bounds, not the compressed copy's.
     */
    private String buildImagesJson(List<PhotoModel> data, ArrayList<String> uploadedPaths) {
        BitmapFactory.Options options = null;

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = null;
        for (int i = 0; i < data.size(); ++i) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // inJustDecodeBounds only fills outWidth and outHeight without loading pixels. If the
            // file cannot be decoded, both stay at -1.
            BitmapFactory.decodeFile(data.get(i).srcDir, options);
            try {
                jsonObject = new JSONObject();
                jsonObject.put("path", uploadedPaths.get(i));
                jsonObject.put("size", imageSizes.get(i).width + "x" + imageSizes.get(i).height);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray.toString();
    }

    /**
     * Returns the image folder under the app cache subdirectory, creating each level with a single
     * mkdir. Both compression paths write their output here.
     */
    private String getImageCacheDir() {
        File cacheDir = FileHelper.getCacheSubDir("brarelix");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        File imageDir = null;
        if (cacheDir.exists()) {
            imageDir = new File(cacheDir.getAbsolutePath(), "image");
            if (!imageDir.exists()) {
                imageDir.mkdir();
            }
        }
        return imageDir.getAbsolutePath();
    }

    /**
     * Handles presenter results. Code 0 with a DynamicSendModel announces the new post, tracks it,
     * and opens the topic page of the first returned tag, which also finishes this activity. Any
     * other code shows the server message. The publish state is reset in every case, so a later
     * confirm can publish again.
     */
    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof DynamicSendModel) {
                DynamicSendModel dynamicSendModel = (DynamicSendModel) model;
                EventBus.getDefault().post(new PublishCircleSuccessNotify(fromTopicTagPage));
                ToastUtil.showRes(R.string.publish_success);

                AnalyticsTracker.trackPublishDynamic(PublishTopicActivity.this, dynamicSendModel.data.id, sourcePage);

                dismissLoading();

                // Requires the response to carry at least one tag, because get(0) throws on an
                // empty list.
                openTopicTag(dynamicSendModel.data.tags.get(0).id, dynamicSendModel.data.tags.get(0).name);
            }
        } else {
            ToastUtil.show(model.msg);
        }

        resetPublishState();
    }

    @Override
    public void onRequestError(Throwable e) {
        super.onRequestError(e);
        resetPublishState();
    }

    private void readIntentExtras() {
        // The key is read exactly as written here; a missing extra leaves sourcePage null for
        // analytics.
        sourcePage = getIntent().getStringExtra("soure_page");
        fromTopicTagPage = getIntent().getBooleanExtra("from_topic_tag_page", false);
        presenter = new CirclePresenter(this);
        rxPermissions = new RxPermissions(this);

        publishType = getIntent().getIntExtra(PUBLISH_TYPE_EXTRA, 0);
    }

    /**
     * Wires up the title bar, text field, photo grid and recommended novel views. The paths that
     * add or remove photos or the novel call updatePublishButton, so the confirm button's look
     * follows the content.
     */
    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightTextViewVisibility(View.VISIBLE);
        titleBar.setRightTextResource(getString(R.string.ok));
        // Starts gray; updatePublishButton switches it to white once there is something to
        // publish.
        titleBar.setRightTextColor(getResources().getColor(R.color.main_text_gray_color));

        contentEdit = findViewById(R.id.et_content);
        contentEdit.addTextChangedListener(textWatcher);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraftAndExit();
            }
        });

        // Confirm button. Photos or a recommended novel are enough to go on to tag selection.
        // Plain text must be non-blank and at least 8 characters, counted on the untrimmed text.
        // For example, two spaces, abc and three spaces trims to abc but still passes with length
        // 8, while abcdefg is rejected with a toast.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtil.isFastClick reports true, so rapid taps open the
                // tag screen only once.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                if (photos != null && photos.size() > 0) {
                    openChooseTag();
                } else {
                    if (recommendNovelId > 0) {
                        openChooseTag();
                    } else {
                        String content = contentEdit.getText().toString();
                        // Blank text returns silently, with no toast.
                        if (TextUtils.isEmpty(content.trim())) {
                            return;
                        } else if (content.length() < 8) {
                            ToastUtil.show("最少需8个字才可以发布哦~");
                            return;
                        }

                        openChooseTag();
                    }
                }
            }
        });

        photoRecycler = findViewById(R.id.recycler_img);
        addNovelLayout = findViewById(R.id.ll_add_recommend_novel);
        recommendNovelLayout = findViewById(R.id.ll_recommend_novel_layout);
        bookCover = findViewById(R.id.iv_book);
        bookName = findViewById(R.id.tv_book_name);
        bookDesc = findViewById(R.id.tv_book_desc);
        deleteRecommendButton = findViewById(R.id.iv_delete_recommend);

        // Three photo columns, matching the three-column album picker.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecycler.setLayoutManager(gridLayoutManager);
        photoAdapter = new PhotoAdapter(photos);
        photoRecycler.setAdapter(photoAdapter);
        // Retry and delete both remove the photo at that position. Tapping a photo opens the
        // preview at its index, and the add cell opens the album picker.
        photoAdapter.setListener(new PhotoAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(int position) {
                pickPhotos();
            }

            @Override
            public void onPhotoClick(int position, PhotoModel photo) {
                previewPhotos(position);
            }

            @Override
            public void onPhotoRetry(int position, PhotoModel photo) {
                removePhoto(position);
            }

            @Override
            public void onPhotoDelete(int position, PhotoModel photo) {
                removePhoto(position);
            }
        });

        ViewClickHelper.setOnClick(addNovelLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRecommendNovel();
            }
        });

        // Setting the id back to 0 is treated as no novel by both the confirm button and
        // sendDynamic; the photo grid and the add entry are shown again.
        ViewClickHelper.setOnClick(deleteRecommendButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendNovelId = 0;
                showRecommendNovel(false);
                updatePublishButton();
            }
        });

        ViewClickHelper.setOnClick(recommendNovelLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendNovelId > 0) {
                    openNovelDetail(recommendNovelId);
                }
            }
        });
    }

    /**
     * Opens a multi-choice album limited to the free slots out of nine; for example, 4 selected
     * photos allow 5 more. The sticky AlbumFilterFileTypeNotify is posted first so that a
     * subscriber registering later still receives it. Picked paths are appended to photos, so
     * earlier choices are kept.
     */
    private void pickPhotos() {
        AlbumFilterFileTypeNotify notify = new AlbumFilterFileTypeNotify(false);
        EventBus.getDefault().postSticky(notify);
        Album.image(this)
                .multipleChoice()
                .columnCount(3)
                .selectLimit(9 - photos.size())
                .filter(new AlbumFilter<AlbumFile>() {
                    // 过滤超过20MB或长宽比大于10的图片
                    @Override
                    public boolean accept(AlbumFile object) {
                        // 20 * 1024 * 1024 is 20971520 bytes; any larger file returns true and is
                        // left out.
                        if (object.getSize() >  20 * 1024 * 1024) {
                            return true;
                        }

                        int height = object.getHeight();
                        int width = object.getWidth();
                        // Square images skip both ratio checks. Because the division is done in
                        // double, a zero side opposite a nonzero side gives Infinity, so that
                        // image is filtered out too.
                        if (height > width) {
                            // The ratio is computed in floating point. For example, 10500 / 1000
                            // gives 10.5, which is above 10, so the image is filtered out.
                            double temp = (double) height / width;
                            if (temp > 10) {
                                return true;
                            }
                        } else if (width > height) {
                            double temp = (double) width / height;
                            if (temp > 10) {
                                return true;
                            }
                        }
                        return false;
                    }
                })
                .camera(false)
                .onResult(new ResultCallback<ArrayList<AlbumFile>>() {
                    @Override
                    public void onResult(@NonNull ArrayList<AlbumFile> result) {
                        LogUtil.log("onResult");

                        // Each result becomes a PhotoModel holding only its source path.
                        // Dimensions and compression are worked out later, at publish time.
                        for (int i=0; i < result.size(); i++) {
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.srcDir = result.get(i).getPath();
                            photos.add(photoModel);
                        }

                        // The adapter receives the full list again, not just the new items.
                        photoAdapter.setItems(photos);
                        updatePublishButton();

                        if (photos.size() == 0) {
                            addNovelLayout.setVisibility(View.VISIBLE);
                        } else {
                            addNovelLayout.setVisibility(View.GONE);
                        }
                    }
                })
                .onCancel(new ResultCallback<String>() {
                    @Override
                    public void onResult(@NonNull String result) {
                        // User canceled.
                        LogUtil.log("onCancel");
                    }
                })
                .start();
    }

    /**
     * Compresses every selected photo and starts the sequential upload once the number of
     * compressed files reaches the photo count. With no photos, the post is sent directly with an
     * empty image string and the recommended novel id. It runs on the main thread from the handler
     * post in onEventMainThread(PublishCircleNotify). Each photo first has its bounds read. A file
     * whose FileSizeUtils value is at least 1 goes through CompressHelper with limits chosen from
     * its dimensions; a smaller one goes through Luban.
     */
    private void compressAndUpload(final String tag) {
        final String content = contentEdit.getText().toString();

        // Both lists are rebuilt from scratch for each publish attempt, so their indexes line up
        // with the current photos.
        compressedFiles.clear();
        imageSizes.clear();

        if (photos != null && photos.size() > 0) {
            // More than nine photos stops here with a toast, before any compression.
            if (photos.size() > 9) {
                ToastUtil.show(getString(R.string.tip_upload_pic_less_than_nine));
                return;
            }

            showLoading();

            for (PhotoModel photo : photos) {

                try {
                    BitmapFactory.Options bitmapFactoryOptions = ImageUtils.decodeBounds(new File(photo.srcDir));
                    // A path containing .mp4 anywhere stops the whole publish with a toast.
                    if (photo.srcDir.contains(".mp4")) {
                        ToastUtil.show(getString(R.string.tip_upload_pic_format_problem));
                        dismissLoading();
                        return;
                    }

                    uploading = true;
                    if (bitmapFactoryOptions != null) {
                        // Original dimensions, kept in imageSizes for the JSON; the compressed
                        // copy's size is never measured.
                        final int width = bitmapFactoryOptions.outWidth;
                        final int height = bitmapFactoryOptions.outHeight;
                        double fileMb = FileSizeUtils.getFileSizeIn (photo.srcDir,3);
                        LogUtil.logTag("Lei", "fileMb = " + fileMb);

                        // Files measuring 1 or above take the CompressHelper branches below;
                        // smaller files go to Luban.
                        if (fileMb >= 1) {
                            // Remembered so that the check after the branches can tell whether
                            // this photo produced a file.
                            final int countBefore = compressedFiles.size();
                            // Branches are tested in order and the first match wins. A 1500 x
                            // 13000 image matches both this test and the next one, and gets the
                            // 2000 x 12000 limits here. A 1500 x 9000 image falls to the next
                            // branch and gets 1000 x 6000.
                            if (height >= 12000 && width <= 2000) {
                                File thumb = new CompressHelper.Builder(this)
                                        .setMaxWidth(2000)
                                        .setMaxHeight(12000)
                                        .setQuality(90)
                                        .setFileName(ClickUtil.createFileName())
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(getImageCacheDir())
                                        .build()
                                        .compressToFile(new File(photo.srcDir));

                                ImageSize imageSize = new ImageSize();
                                imageSize.width = width;
                                imageSize.height = height;

                                if (thumb != null) {
                                    compressedFiles.add(thumb);
                                    imageSizes.add(imageSize);
                                }

                                // Upload starts only once every photo has a compressed file. A
                                // null thumb stops the publish after these branches.
                                if (compressedFiles.size() == photos.size()) {
                                    startUpload();
                                }
                            } else if (height >= 8000 && width <= 2000) {
                                File thumb = new CompressHelper.Builder(this)
                                        .setMaxWidth(1000)
                                        .setMaxHeight(6000)
                                        .setQuality(90)
                                        .setFileName(ClickUtil.createFileName())
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(getImageCacheDir())
                                        .build()
                                        .compressToFile(new File(photo.srcDir));

                                ImageSize imageSize = new ImageSize();
                                imageSize.width = width;
                                imageSize.height = height;

                                if (thumb != null) {
                                    compressedFiles.add(thumb);
                                    imageSizes.add(imageSize);
                                }

                                if (compressedFiles.size() == photos.size()) {
                                    startUpload();
                                }
                            } else if (width >= 8000 && height <= 2000) {
                                File thumb = new CompressHelper.Builder(this)
                                        .setMaxWidth(6000)
                                        .setMaxHeight(1000)
                                        .setQuality(90)
                                        .setFileName(ClickUtil.createFileName())
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(getImageCacheDir())
                                        .build()
                                        .compressToFile(new File(photo.srcDir));

                                ImageSize imageSize = new ImageSize();
                                imageSize.width = width;
                                imageSize.height = height;

                                if (thumb != null) {
                                    compressedFiles.add(thumb);
                                    imageSizes.add(imageSize);
                                }

                                if (compressedFiles.size() == photos.size()) {
                                    startUpload();
                                }
                            } else if (width >= 8000 && height >= 8000) {
                                File thumb = new CompressHelper.Builder(this)
                                        .setMaxWidth(3840)
                                        .setMaxHeight(3840)
                                        .setQuality(90)
                                        .setFileName(ClickUtil.createFileName())
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(getImageCacheDir())
                                        .build()
                                        .compressToFile(new File(photo.srcDir));

                                ImageSize imageSize = new ImageSize();
                                imageSize.width = width;
                                imageSize.height = height;

                                if (thumb != null) {
                                    compressedFiles.add(thumb);
                                    imageSizes.add(imageSize);
                                }

                                if (compressedFiles.size() == photos.size()) {
                                    startUpload();
                                }
                            } else if (height >= 3500 && width <= 1000) {

                                File thumb = new CompressHelper.Builder(this)
                                        .setMaxWidth(1000)
                                        .setMaxHeight(3500)
                                        .setQuality(90)
                                        .setFileName(ClickUtil.createFileName())
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(getImageCacheDir())
                                        .build()
                                        .compressToFile(new File(photo.srcDir));

                                ImageSize imageSize = new ImageSize();
                                imageSize.width = width;
                                imageSize.height = height;

                                if (thumb != null) {
                                    compressedFiles.add(thumb);
                                    imageSizes.add(imageSize);
                                }

                                if (compressedFiles.size() == photos.size()) {
                                    startUpload();
                                }
                            } else {
                                File thumb = new CompressHelper.Builder(this)
                                        .setMaxWidth(width / 2)
                                        .setMaxHeight(height / 2)
                                        .setQuality(100)
                                        .setFileName(ClickUtil.createFileName())
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(getImageCacheDir())
                                        .build()
                                        .compressToFile(new File(photo.srcDir));

                                ImageSize imageSize = new ImageSize();
                                imageSize.width = width;
                                imageSize.height = height;

                                if (thumb != null) {
                                    compressedFiles.add(thumb);
                                    imageSizes.add(imageSize);
                                }

                                if (compressedFiles.size() == photos.size()) {
                                    startUpload();
                                }
                            }
                            // A branch that produced no file throws here. The catch below turns
                            // this into dismissing the loading view, resetting the state and
                            // stopping the publish.
                            if (compressedFiles.size() == countBefore) {
                                throw new IllegalStateException("Compressed file is null");
                            }
                        } else {
                            // Files below 1 go through Luban, which writes into the image cache
                            // directory.
                            Luban.n(PublishTopicActivity.this)
                                    .p(photo.srcDir)
                                    .l(100)
                                    .w(getImageCacheDir())
                                    .i(new CompressionPredicate() {
                                        @Override
                                        public boolean a( String path) {
                                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                        }
                                    })
                                    .t(new OnCompressListener() {
                                        @Override
                                        public void a(File thumb) {
                                            ImageSize imageSize = new ImageSize();
                                            imageSize.width = width;
                                            imageSize.height = height;

                                            if (thumb != null) {
                                                compressedFiles.add(thumb);
                                                imageSizes.add(imageSize);
                                            }

                                            if (compressedFiles.size() == photos.size()) {
                                                startUpload();
                                            }
                                        }

                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            dismissLoading();
                                            resetPublishState();
                                        }
                                    }).m();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    resetPublishState();
                    return;
                }
            }
        } else {
            // No photos: the text, tag, an empty image string and the novel id are sent straight
            // away.
            presenter.sendDynamic(content, tag, "", recommendNovelId);
        }
    }

    /**
     * Clears the flag, the upload lists and the index, so a new PublishCircleNotify starts a fresh
     * publish. imageSizes is cleared at the start of compressAndUpload instead.
     */
    private void resetPublishState() {
        uploading = false;
        compressedFiles.clear();
        uploadedPaths.clear();
        uploadIndex = 0;
    }

    /**
     * Starts the chain at the first compressed file, and uploadPhoto moves on to the next file
     * after each success. Requires compressedFiles to be non-empty and uploadIndex to be 0.
     */
    private void startUpload() {
        uploadPhoto(compressedFiles.get(0).getPath());
    }

    /**
     * Receives the chosen tag. The tag is stored even while a publish is running, but
     * compressAndUpload only starts when uploading is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishCircleNotify notify) {
        tag = notify.getTag();

        if (uploading) {
            return;
        }

        // The worker thread only posts back to handler, so compressAndUpload and the uploading
        // flag run on the main thread, after the current event delivery returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is set here rather than inside compressAndUpload, so the
                        // text-only path also blocks further notifies until onResult or
                        // onRequestError resets it.
                        uploading = true;
                        compressAndUpload(tag);
                    }
                });
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageDeleteEvent event) {
        removePhoto(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IsChooseTagFinishNotify isChooseTagFinishNotify) {
        tagChosen = 1;
    }

    private void openNovelDetail(int novelId) {
        Intent intent = new Intent(PublishTopicActivity.this, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseRecommendNovelSuccessNotify notify) {
        showRecommendNovel(true);
        recommendNovelId = notify.getNovelId();
        bookName.setText(notify.getTitle());
        ImageLoader.loadRoundImage(this, notify.getCover() + "?x-oss-process=image/resize,w_" + ClickUtil.dpToPx(80f), bookCover, ClickUtil.dpToPx(7f));
        bookDesc.setText(notify.getDesc());

        updatePublishButton();
    }

    /**
     * Marks for the leave analytics that the tag screen was opened, then starts it. Publishing
     * continues only when a PublishCircleNotify arrives.
     */
    private void openChooseTag() {
        chooseTagRequested = 1;
        Intent intent = new Intent(PublishTopicActivity.this, ChooseTagActivity.class);
        startActivity(intent);
    }

    /**
     * Passes every photo path as both the preview list and the selected list, with delete enabled.
     * A delete there comes back as a PageDeleteEvent.
     */
    private void previewPhotos(int position) {

        ArrayList<String> urls = new ArrayList<>();

        for(int i = 0; i <  photos.size(); i ++) {
            urls.add(photos.get(i).srcDir);
        }

        Intent intent = new Intent(PublishTopicActivity.this, PhotoPickerPreviewActivity.class);
        intent.putStringArrayListExtra("EXTRA_PREVIEW_PHOTOS", urls);
        intent.putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", urls);
        intent.putExtra("EXTRA_MAX_CHOOSE_COUNT", 9);
        intent.putExtra("EXTRA_CURRENT_POSITION", position);
        intent.putExtra("EXTRA_BOOLEAN_SHOW_DELETE_BUTTON", true);
        startActivity(intent);
    }

    /**
     * Opens search in recommend-novel mode; the chosen novel comes back as a
     * ChooseRecommendNovelSuccessNotify.
     */
    private void chooseRecommendNovel() {
        Intent intent = new Intent(PublishTopicActivity.this, SearchActivity.class);
        intent.putExtra("search_by_recommend_novel", true);
        startActivity(intent);
    }

    /**
     * Opens the topic page for the tag with source_page set to forum_tag_group and
     * need_jump_newest set to true. It then finishes this activity, so Back does not return to the
     * published post.
     */
    private void openTopicTag(String id, String name) {
        Intent intent = new Intent(PublishTopicActivity.this, TopicTagActivity.class);
        intent.putExtra("tag_id", id);
        intent.putExtra("tag_name", name);
        intent.putExtra("source_page", "forum_tag_group");
        intent.putExtra("need_jump_newest", true);
        startActivity(intent);

        finish();
    }

    /**
     * The novel and the photo grid are never shown together: showing the novel hides the grid and
     * the add entry, and hiding it brings both back.
     */
    private void showRecommendNovel(boolean isShow) {
        if (isShow) {
            recommendNovelLayout.setVisibility(View.VISIBLE);
            deleteRecommendButton.setVisibility(View.VISIBLE);
            addNovelLayout.setVisibility(View.GONE);
            photoRecycler.setVisibility(View.GONE);
        } else {
            recommendNovelLayout.setVisibility(View.GONE);
            deleteRecommendButton.setVisibility(View.GONE);
            addNovelLayout.setVisibility(View.VISIBLE);
            photoRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the gray style only when the trimmed text, the photos and the novel are all empty, and
     * the white style otherwise. This changes only the button's look; the confirm handler applies
     * its own checks, such as the 8-character minimum.
     */
    private void updatePublishButton() {
        String content = contentEdit.getText().toString().trim();
        if (content.length() < 1 && photos.size() <= 0 && recommendNovelId <= 0) {
            titleBar.setRightTextColor(getResources().getColor(R.color.main_text_gray_color));
            titleBar.setRightButtonBg(R.drawable.bg_circle_button_gray_corners_15);
        } else {
            titleBar.setRightTextColor(getResources().getColor(R.color.white));
            titleBar.setRightButtonBg(R.drawable.bg_circle_button);
        }
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so this watcher
     * exists when initViews registers it.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updatePublishButton();
        }
    };

    /**
     * Original pixel width and height of one photo, used for the size entries in the post's image
     * JSON.
     */
    public class ImageSize {
        public int width;
        public int height;
    }

    /**
     * Uploads one compressed file as a multipart form part named image, then either sends the post
     * or moves on to the next file, so uploads run strictly one after another. The file name sent
     * is the hash of the local name plus the current time, followed by the original extension. An
     * empty path returns without any callback.
     */
    private void uploadPhoto(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File file = new File(path);

        double fileMb = FileSizeUtils.getFileSizeIn (path,3);
        LogUtil.logTag("Lei", "fileMb = " + fileMb);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        long currentTime = System.currentTimeMillis();
        String fileSuffix = "." + ClickUtil.getExtension(file.getName());
        String fileName = file.getName();

        builder.addFormDataPart("image", HashUtil.hash(fileName + currentTime) + fileSuffix, body);
        List<MultipartBody.Part> parts = builder.build().parts();

        Observable<UploadImageSucessModel> observable = CircleApiClient.getInstance().getApi().uploadImage(parts);
        // The request runs on the io scheduler, and the result is handled on the main thread,
        // where the shared lists are changed.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImageSucessModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadImageSucessModel model) {
                        if (model.code == 0) {
                            uploadedPaths.add(model.data.relative_path);

                            // The last file is reached when uploadIndex + 1 equals the file count.
                            // With three files, the successes at index 0 and 1 advance the index,
                            // and the success at index 2 sends the post with the image JSON built
                            // from the three paths. The novel id is sent as 0 on this path.
                            if (compressedFiles.size() == uploadIndex + 1) {
                                dismissLoading();
                                String imagesJson = buildImagesJson(photos, uploadedPaths);
                                String content = contentEdit.getText().toString();
                                presenter.sendDynamic(content, tag, imagesJson, 0);
                            } else {
                                uploadIndex++;
                                uploadPhoto(compressedFiles.get(uploadIndex).getPath());
                            }
                        } else {
                            dismissLoading();
                            ToastUtil.show("图片尺寸不符合规格");
                            // A failed image upload clears the whole upload state, so a retry
                            // starts from the first image.
                            resetPublishState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        resetPublishState();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
