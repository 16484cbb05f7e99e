/*
 * Collects a feedback report (a chosen category, message text, a contact field and up to three
 * photos) and submits it through NovelPresenter.addFeedback. With no photos the report is sent at
 * once. Otherwise submitFeedback compresses every photo and uploadFile sends the compressed files
 * one at a time, each success starting the next. The last success joins the returned relative
 * paths and submits them with the text. The photo list is shared by the grid adapter, the album
 * picker, the preview screen (via PageDeleteEvent) and the upload chain, and the server reply
 * arrives in onResult.
 */
package com.brarelix.readbook.module.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.PhotoModel;
import com.brarelix.readbook.model.eventbus.circle.AlbumFilterFileTypeNotify;
import com.brarelix.readbook.module.circle.adapter.SimplePhotoAdapter;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.circle.model.CompressModel;
import com.brarelix.readbook.module.bookcontent.adapter.ReportTypeAdapter;
import com.brarelix.readbook.module.user.model.FeedbackModel;
import com.brarelix.readbook.module.bookcontent.model.ReportTypeModel;
import com.brarelix.readbook.module.user.model.UploadImageSucessModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.FileHelper;
import com.brarelix.readbook.util.FileSizeUtils;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.album.AlbumFile;
import com.calnelor.album.AlbumFilter;
import com.calnelor.album.ResultCallback;
import com.calnelor.album.Album;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.util.HashUtil;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.calnelor.showpicture.PhotoPickerPreviewActivity;
import com.calnelor.showpicture.model.PageDeleteEvent;
import com.youkagames.gameplatform.support.log.LogUtil;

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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedBackActivity extends BaseActivity implements View.OnTouchListener {
    private EditText feedbackText;
    private RecyclerView typeRecycler;
    private TextView commitButton;
    private EditText qqEdit;
    private RecyclerView photoRecycler;
    private ReportTypeAdapter typeAdapter;
    private SimplePhotoAdapter photoAdapter;
    private NovelPresenter feedbackPresenter;
    /**
     * Holds the four category entries built in onCreate; the item click handler keeps at most one
     * of them flagged is_cur_select.
     */
    private ArrayList<ReportTypeModel> typeList = new ArrayList<>();
    /**
     * Shared with photoAdapter, which was built with this same list; the picker's selectLimit
     * keeps it to at most three entries.
     */
    private ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Blocks the commit button while true; it is set when a second or later upload starts and
     * cleared on any failure or server reply.
     */
    private boolean uploading = false;
    /**
     * Compressed copies in the same order as photoList, so uploadIndex walks both in step.
     */
    private List<CompressModel> compressedImages = new ArrayList<>();
    private int uploadIndex;
    /**
     * Relative paths returned by the server, appended in upload order and joined for the final
     * request.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>();
    /**
     * Set on the first category tap (after the debounce), and the commit button refuses to submit
     * until then.
     */
    private boolean typeSelected = false;

    /**
     * Works out the vertical scroll range as the text layout height minus the visible text area.
     * For example, layout 500 with view 300 and paddings 10 and 10 gives a visible area of 280 and
     * a range of 220.
     */
    private boolean isTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int maxScroll = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // A zero range means the text fits exactly, so there is nothing to scroll.
        if (maxScroll == 0) {
            return false;
        }
        // Short text gives a negative range: with layout 200 and visible 280 the range is -80, and
        // scrollY 0 fails both tests, so false is returned.
        return scrollY > 0 || scrollY < maxScroll - 1;
    }

    /**
     * Keeps photoList and the adapter in step by removing the same position from both; a null
     * entry is left untouched.
     */
    private void removePhoto(int position) {
        PhotoModel photoModel = photoList.get(position);
        if (photoModel == null) {
            return;
        }
        photoList.remove(position);
        photoAdapter.removeItem(position);
    }

    private void pickPhotos() {
        // Posted as sticky so the album screen, which is created after this call, can still read
        // the flag when it subscribes.
        EventBus.getDefault().postSticky(new AlbumFilterFileTypeNotify(false));
        // The select limit is the room left out of three, e.g. one photo already chosen allows two
        // more.
        Album.image(this)
                .multipleChoice()
                .columnCount(3)
                .selectLimit(3 - photoList.size())
                .filter(new AlbumFilter<AlbumFile>() {
                    @Override
                    public boolean accept(AlbumFile item) {
                        long fileSize = item.getSize();
                        // Flags files over 20,971,520 bytes (10*1024*1024*2) or under 1024 bytes,
                        // and returns that flag to the album filter.
                        boolean invalid = fileSize > 10 * 1024 * 1024 * 2 || fileSize < 1024;

                        return invalid;
                    }
                })
                .camera(false)
                .onResult(new ResultCallback<ArrayList<AlbumFile>>() {
                    @Override
                    public void onResult(@NonNull ArrayList<AlbumFile> result) {
                        LogUtil.debug("onResult");
                        // New picks are appended after the existing photos, keeping earlier
                        // selections and their positions.
                        for (int idx = 0; idx < result.size(); ++idx) {
                            PhotoModel photo = new PhotoModel();
                            photo.srcDir = result.get(idx).getPath();
                            photoList.add(photo);
                        }
                        // The adapter gets the same list object that now holds the new photos.
                        photoAdapter.setItems(photoList);
                    }
                })
                .onCancel(new ResultCallback<String>() {
                    @Override
                    public void onResult(@NonNull String path) {
                        LogUtil.debug("onCancel");
                    }
                })
                .start();

    }

    /**
     * Compresses every photo on the calling thread before any upload starts; the first null result
     * or exception hides the loading view, shows a read-failure toast and aborts the whole
     * submission.
     */
    private void submitFeedback() {
        String feedbackBody = feedbackText.getText().toString();
        // Cleared so compressed files from an earlier, failed attempt are not counted or uploaded
        // again.
        compressedImages.clear();
        if (photoList != null && photoList.size() > 0) {
            showLoading();
            for (PhotoModel photoModel : photoList) {
                try {
                    CompressModel compressFile = FileHelper.compressImageModel(this, photoModel.srcDir);
                    if (compressFile != null) {
                        compressedImages.add(compressFile);
                        // True only on the last photo, so the upload chain starts once, after all
                        // compressions have succeeded.
                        if (compressedImages.size() == photoList.size()) {
                            startUploadImages();
                        }
                    } else {
                        dismissLoading();
                        ToastUtil.show(getString(R.string.picture_read_failed));
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtil.show(getString(R.string.picture_read_failed));
                    return;
                }
            }

        } else {
            // Without photos no upload is needed, and an empty string is passed as the image list.
            String contactInfo = qqEdit.getText().toString();
            feedbackPresenter.addFeedback(feedbackBody, getSelectedType(), contactInfo, "");
        }
    }

    /**
     * Resets the chain state and uploads the first compressed file; later files are started from
     * uploadFile's success callback.
     */
    private void startUploadImages() {
        uploadedPaths.clear();
        uploadIndex = 0;
        // Only reached from submitFeedback after at least one compression, so index 0 exists.
        final CompressModel compressModel = compressedImages.get(uploadIndex);
        uploadFile(compressModel.url);
    }

    /**
     * Opens the preview screen on the tapped photo, with the delete button on and a three-photo
     * cap. Deletions come back as PageDeleteEvent, which removes the matching position here.
     */
    private void previewPhoto(int currentPosition) {
        ArrayList<String> selectedUrls = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            selectedUrls.add(photoList.get(i).srcDir);
        }
        Intent intent = new Intent(this, PhotoPickerPreviewActivity.class);
        // The same path list serves as both the previewed and the selected photos.
        intent.putStringArrayListExtra("EXTRA_PREVIEW_PHOTOS", selectedUrls);
        intent.putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", selectedUrls);
        intent.putExtra("EXTRA_MAX_CHOOSE_COUNT", 3);
        intent.putExtra("EXTRA_CURRENT_POSITION", currentPosition);
        intent.putExtra("EXTRA_BOOLEAN_SHOW_DELETE_BUTTON", true);
        startActivity(intent);
    }

    /**
     * Sends one compressed file as a multipart form part and, on success, either uploads the next
     * file in compressedImages or submits the feedback with all collected paths.
     */
    private void uploadFile(String path) {
        // An empty path returns without sending a request, so no callback runs for it.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        LogUtil.debug("", "fileMb = " + FileSizeUtils.getFileSizeIn(path, 3));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody cover = RequestBody.create(MediaType.parse("image/jpg"), file);
        long time = System.currentTimeMillis();
        String extension = "." + ClickUtil.getExtension(file.getName());
        // The server-side name is a hash of the original name plus the current millisecond time,
        // keeping its extension, e.g. photo.jpg becomes hash("photo.jpg"+time) + ".jpg".
        builder.addFormDataPart("image", HashUtil.hash(file.getName() + time) + extension, cover);
        List<MultipartBody.Part> parts = builder.build().parts();
        // The request runs on the IO scheduler and the callbacks run on the main thread, where
        // they update views and fields.
        CircleApiClient.getInstance().getApi().uploadPic(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadImageSucessModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull UploadImageSucessModel uploadImageSucessModel) {
                        // A code of 0 means the server stored the file and returned its relative
                        // path.
                        if (uploadImageSucessModel.code == 0) {
                            uploadedPaths.add(uploadImageSucessModel.data.relative_path);
                            // With three files, the check passes when uploadIndex is 2, i.e. after
                            // the third success; before that the next index is uploaded.
                            if (compressedImages.size() == uploadIndex + 1) {
                                dismissLoading();

                                String feedbackBody = feedbackText.getText().toString();
                                String contactInfo = qqEdit.getText().toString();
                                String imagesUrl = ClickUtil.joinPaths(uploadedPaths);
                                // The server reply to this request comes back through onResult,
                                // which finishes the screen on success.
                                feedbackPresenter.addFeedback(feedbackBody,getSelectedType(), contactInfo, imagesUrl);
                            } else {
                                uploadIndex++;
                                uploadFile(compressedImages.get(uploadIndex).url);
                                uploading = true;
                            }
                        } else {
                            // A non-zero code stops the chain, and paths already uploaded are
                            // discarded on the next attempt.
                            dismissLoading();
                            ToastUtil.show("");
                            uploading = false;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any network or parsing error also stops the chain and shows the derived
                        // message.
                        dismissLoading();
                        ToastUtil.show(ResponseObserver.errorMessage(e));
                        uploading = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the description of the first entry flagged as selected, or an empty string when none
     * is flagged.
     */
    public String getSelectedType() {
        for (int idx = 0; idx < typeList.size(); ++idx) {
            ReportTypeModel typeModel = typeList.get(idx);
            if (typeModel.is_cur_select) {
                return typeModel.type_desc;
            }
        }
        return "";
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        feedbackText = findViewById(R.id.et_feedback);
        typeRecycler = findViewById(R.id.recycler);
        commitButton = findViewById(R.id.btn_commit);
        qqEdit = findViewById(R.id.et_qq);
        photoRecycler = findViewById(R.id.recycler_img);

        feedbackText.setOnTouchListener(this);

        // Lays the categories out in two columns, so the four entries form two rows.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeRecycler.setLayoutManager(layoutManager);

        ReportTypeModel type1 = new ReportTypeModel();
        type1.type_desc = "";
        typeList.add(type1);
        ReportTypeModel type2 = new ReportTypeModel();
        type2.type_desc = "";
        typeList.add(type2);
        ReportTypeModel type3 = new ReportTypeModel();
        type3.type_desc = "";
        typeList.add(type3);
        ReportTypeModel type4 = new ReportTypeModel();
        type4.type_desc = "";
        typeList.add(type4);

        typeAdapter = new ReportTypeAdapter(typeList);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setItemClickListener(new OnItemClickListener<ReportTypeModel>() {
            @Override
            public void onItemClick(ReportTypeModel model, int position) {
                // Taps within 300 ms of the previous one are ignored.
                if (ClickUtil.isFastClick(300)) {
                    return;
                }
                typeSelected = true;
                // Clears every other flag so exactly one category is selected when the position is
                // valid.
                if (position >= 0 && position < typeList.size()) {
                    for (int idx = 0; idx < typeList.size(); ++idx) {
                        if (idx == position) {
                            ReportTypeModel typeModel = typeList.get(idx);
                            typeModel.is_cur_select = true;
                        } else {
                            ReportTypeModel typeModel = typeList.get(idx);
                            typeModel.is_cur_select = false;
                        }
                    }
                    typeAdapter.setItems(typeList);
                }
            }
        });

        // This presenter delivers addFeedback replies to onResult.
        feedbackPresenter = new NovelPresenter(this);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: debounce, an upload in progress, a category chosen, message
                // text, then contact field; the first failure returns.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (uploading) {
                    return;
                }
                if (!typeSelected) {
                    ToastUtil.show("");
                    return;
                }
                String feedbackBody = feedbackText.getText().toString();
                String contactInfo = qqEdit.getText().toString();
                // The blank test trims the text but the length test does not, so "   ab" passes
                // both while "abcd" fails the five-character minimum.
                if (TextUtils.isEmpty(feedbackBody.trim())) {
                    ToastUtil.show("");
                    return;
                } else if (feedbackBody.length() < 5) {
                    ToastUtil.show("");
                    return;
                }
                if (TextUtils.isEmpty(contactInfo.trim())) {
                    ToastUtil.show("");
                    return;
                }

                submitFeedback();
            }
        });

        // Three columns match the three-photo cap, so a full selection fits in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecycler.setLayoutManager(gridLayoutManager);
        photoAdapter = new SimplePhotoAdapter(photoList);
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.setListener(new SimplePhotoAdapter.OnSimplePhotoActionListener() {
            @Override
            public void onAddClick(int currentNum) {
                pickPhotos();
            }

            @Override
            public void onPhotoClick(int position, PhotoModel photoModel) {
                previewPhoto(position);
            }
        });
    }

    // This method is called when Page is deleted.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageDeleteEvent event) {
        // The position comes from the preview screen, which was given photoList in its current
        // order.
        removePhoto(event.getPosition());
    }

    /**
     * Stops the parent from intercepting drags while the feedback text can scroll, and releases it
     * on ACTION_UP so later gestures reach the parent again.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Check which EditText is being touched and request parent to not intercept touch events if needed
        if (v.getId() == R.id.et_feedback) {
            if (isTextScrollable(feedbackText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText handle the touch itself, including its own scrolling
        // and cursor placement.
        return false;
    }

    @Override
    public void onResult(BaseModel t) {
        // Only a successful FeedbackModel closes the screen; any non-zero code shows the server
        // message and re-enables the commit button.
        if (t.code == 0) {
            if (t instanceof FeedbackModel) {
                uploading = false;
                ToastUtil.show("");
                finish();
            }
        } else {
            ToastUtil.show(t.msg);
            uploading = false;
        }
    }
}
