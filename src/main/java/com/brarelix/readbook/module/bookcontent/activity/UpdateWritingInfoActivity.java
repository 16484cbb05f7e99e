/*
 * Edits an existing novel's details (category, topic tags, cover image and introduction) and saves
 * them. initData reads the novel's id, title, cover and category from the intent, then asks the
 * presenters for the category list and the novel's current details. Every answer comes back
 * through onResult, which dispatches on the model type. Picking a different category wipes the
 * tags, the tag popup only opens once the server returns that category's tags, and a picked cover
 * is uploaded before its returned URL replaces coverUrl. Saving sends title, intro, tag ids,
 * categoryId and coverUrl; on success it posts a refresh event and closes.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.RefreshAuthorChapterDetailNotify;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelDetailModel;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagsModel;
import com.brarelix.readbook.module.bookcontent.model.CreateNovelModel;
import com.brarelix.readbook.module.bookcontent.model.ParentCategorysModel;
import com.brarelix.readbook.module.bookcontent.model.UpdateNovelModel;
import com.brarelix.readbook.module.bookcontent.model.UploadCoverImageModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.widget.ItemListPopup;
import com.brarelix.readbook.widget.LabelSelectPopup;
import com.brarelix.readbook.widget.OnItemClickListener;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.ixlara.corelibrary.util.CharacterFilter;
import com.ixlara.reader.theme.ReaderUtils;
import com.calnelor.album.Album;
import com.calnelor.album.AlbumConfig;
import com.calnelor.album.AlbumFile;
import com.calnelor.album.ResultCallback;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.util.DensityUtil;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UpdateWritingInfoActivity extends BaseActivity implements View.OnClickListener {

    private NovelPresenter novelDataPresenter;
    private AuthorPresenter writingPresenter;
    private int novelId;
    private TextView classifyView;
    private TextView writingNameView;
    private TextView labelHintView;
    /**
     * Tag beans loaded with the novel. Their ids are what save sends when the tag popup holds no
     * selection, and the list is replaced with an empty one when the category changes.
     */
    private List<CategoryTagBean> tags = new ArrayList<>();
    private LabelSelectPopup tagPopup;
    private ItemListPopup categoryPopup;
    /**
     * Built in the same order as parentCategories, so a position picked in the category popup
     * indexes both arrays.
     */
    private String[] categoryNames;
    /**
     * Last validity flag reported by the tag popup. Save is refused while the popup has selections
     * and this is false.
     */
    private boolean tagSelectionValid = false;
    private List<ParentCategorysModel.DataBean.ParentCategoryBean> parentCategories = new ArrayList<>();
    private ImageView coverImage;
    private EditText introEdit;
    private TextView lengthView;
    private String novelTitle;
    private String coverUrl;
    /**
     * Labels currently drawn in labelContainer, filled either from the loaded tags or from the
     * popup's selection.
     */
    private List<String> tagNames = new ArrayList<>();
    private LinearLayout labelContainer;
    private ConstraintLayout classifyLayout;
    private ConstraintLayout labelLayout;
    /**
     * Held as a string so it can be compared directly with the id string built when a category is
     * picked.
     */
    private String categoryId;
    private String categoryName;
    private Button reuploadButton;

    private TextWatcher lengthWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Counts the trimmed text, so "  ab " shows 2, while the 500-character length filter
            // counts the raw text.
            lengthView.setText(String.valueOf(introEdit.getText().toString().trim().length()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_writing_info);
        // initTitleBar also looks up the content views, so it must run after setContentView and
        // before initData, which writes into them.
        initTitleBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open popup so its window is not left showing once the activity is gone.
        dismissCategoryPopup();
        dismissTagPopup();
    }

    private void dismissTagPopup() {
        if (tagPopup != null) {
            // Nulling the field makes the next tag request build a fresh popup instead of
            // reopening this one.
            tagPopup.dismiss();
            tagPopup = null;
        }
    }

    private void dismissCategoryPopup() {
        if (categoryPopup != null) {
            // Nulling the field marks that no category popup is open.
            categoryPopup.dismiss();
            categoryPopup = null;
        }
    }

    private void initData() {
        novelDataPresenter = new NovelPresenter(this);
        writingPresenter = new AuthorPresenter(this);
        novelId = getIntent().getIntExtra("novel_id", 0);
        coverUrl = getIntent().getStringExtra("cover");
        novelTitle = getIntent().getStringExtra("novel_title");
        categoryId = getIntent().getStringExtra("category_id");
        categoryName = getIntent().getStringExtra("category_name");
        writingNameView.setText(novelTitle);
        // The reupload button is shown only when a cover exists; in that state the cover image
        // ignores clicks (see onClick).
        if (!TextUtils.isEmpty(coverUrl)) {
            reuploadButton.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(this, coverUrl, coverImage, DensityUtil.dp2px(8f));
        }
        if (!TextUtils.isEmpty(categoryName)) {
            classifyView.setText(categoryName);
        }
        // Both requests go out together, and their answers are handled independently in onResult
        // in whatever order they arrive.
        novelDataPresenter.getParentCategories();
        writingPresenter.getNovel(novelId);
    }

    /**
     * Rebuilds the container from scratch: it removes the old children, then inflates one item per
     * name, so repeated calls never duplicate labels.
     */
    private void refreshLabels() {
        if (tagNames == null) {
            return;
        }

        if (labelContainer.getChildCount() > 0) {
            labelContainer.removeAllViews();
        }

        for (int i = 0; i < tagNames.size(); i++) {
            String label = tagNames.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.lable_item, null);
            TextView textView = view.findViewById(R.id.tv_label);
            labelContainer.addView(view);
            textView.setText(label);
        }

    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("作品详情");
        titleBar.setRightTextResource("保存");
        titleBar.setRightLayoutVisibility(View.VISIBLE);
        titleBar.setRightTextColor(getResources().getColor(R.color.color_FD7896));
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intro is sent as typed, without trimming.
                String desc = introEdit.getText().toString();
                // If the popup holds a selection, that selection is saved, but only while the
                // popup reports it valid.
                if (tagPopup != null && tagPopup.getSelectedTags().size() > 0) {
                    if (!tagSelectionValid) {
                        ToastUtil.showToast("题材标签必选且只能选一个");
                        return;
                    }
                    List<CategoryTagBean.ChildrenBean> selectedTags = tagPopup.getSelectedTags();
                    List<Integer> tags = new ArrayList<>();
                    for (int i = 0; i < selectedTags.size(); i++) {
                        tags.add(selectedTags.get(i).id);
                    }
                    writingPresenter.updateNovel(novelId, novelTitle, desc, tags, categoryId, coverUrl);
                } else {
                    // With no popup, or an empty selection, the ids of the loaded tags are sent;
                    // after a category change that list is empty.
                    List<Integer> tags = new ArrayList<>();
                    for (int i = 0; i < UpdateWritingInfoActivity.this.tags.size(); i++) {
                        tags.add(UpdateWritingInfoActivity.this.tags.get(i).id);
                    }
                    writingPresenter.updateNovel(novelId, novelTitle, desc, tags, categoryId, coverUrl);
                }
            }
        });

        writingNameView = (TextView) findViewById(R.id.tv_choose_writing_name);
        classifyLayout = (ConstraintLayout) findViewById(R.id.cl_writing_classify);
        classifyView = (TextView) findViewById(R.id.tv_choose_classify);
        labelLayout = (ConstraintLayout) findViewById(R.id.cl_writing_label);
        coverImage = (ImageView) findViewById(R.id.iv_add_cover);
        introEdit = (EditText) findViewById(R.id.et_content_intro);
        reuploadButton = (Button) findViewById(R.id.btn_reupload);
        labelHintView = (TextView) findViewById(R.id.tv_choose_label);
        lengthView = (TextView) findViewById(R.id.tv_length);
        labelContainer = findViewById(R.id.ll_lables);
        classifyLayout.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        reuploadButton.setOnClickListener(this);
        labelLayout.setOnClickListener(this);
        introEdit.addTextChangedListener(lengthWatcher);
        // CharacterFilter runs first, then input is capped at 500 characters.
        introEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(500)});
    }

    private void pickCoverImage() {
        // The cover box is the screen width minus 45dp, with height 1.3 times that. Example:
        // 1080px wide at density 3 gives 1080 - 135 = 945 wide and (int) 1228.5 = 1228 high.
        int height = (int) ((AppConfig.screenWidth - DensityUtil.dp2px(45f)) * 1.3);
        AlbumConfig.getInstance().setCoverWidth(AppConfig.screenWidth - DensityUtil.dp2px(45f), 600);
        AlbumConfig.getInstance().setCoverHeight(height, 800);
        Album.image(this)
                .singleChoice()
                .columnCount(3)
                .camera(false)
                .onResult(new ResultCallback<ArrayList<AlbumFile>>() {
                    @Override
                    public void onResult(@NonNull ArrayList<AlbumFile> result) {
                        // Single choice, so only the first file is used, and a result with an
                        // empty path is skipped. The upload's answer arrives in onResult as
                        // UploadCoverImageModel.
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0).getPath())) {
                            writingPresenter.uploadCover(result.get(0).getPath(), String.valueOf(novelId));
                        }
                    }
                })
                .onCancel(new ResultCallback<String>() {
                    @Override
                    public void onResult(@NonNull String result) {
                        // Cancelling only logs; coverUrl and the shown image stay as they were.
                        LogUtil.log("dev", "result -->" + result);
                    }
                })
                .start();
    }

    private void showTagPopup(CategoryTagsModel tagsModel) {
        // The popup is built once per category and seeded with copies of the current tags. Later
        // opens for the same category reuse it, so the selection survives between opens and a
        // newer tagsModel is not applied.
        if (tagPopup == null) {
            // Copies are made so that edits in the popup never change the beans in tags.
            List<CategoryTagBean.ChildrenBean> selectedTags = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                CategoryTagBean.ChildrenBean selectedTag = new CategoryTagBean.ChildrenBean();
                selectedTag.id = tags.get(i).id;
                selectedTag.name = tags.get(i).name;
                selectedTags.add(selectedTag);
            }
            tagPopup = new LabelSelectPopup(UpdateWritingInfoActivity.this, tagsModel, selectedTags);
            tagPopup.showAtLocation((View) findViewById(R.id.cl_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Attached after the popup is shown. Each selection change rebuilds tagNames from the
            // popup and redraws the labels or the hint.
            tagPopup.setSelectionListener(new LabelSelectPopup.LabelSelectListener() {
                @Override
                public void onSelectionChanged(boolean success) {
                    tagSelectionValid = success;
                    List<CategoryTagBean.ChildrenBean> selectedTags = tagPopup.getSelectedTags();
                    tagNames.clear();
                    if (selectedTags.size() > 0) {
                        for (int i = 0; i < selectedTags.size(); i++) {
                            tagNames.add(selectedTags.get(i).name);
                        }
                    }

                    // A non-empty selection shows the label row; an empty one hides it and
                    // restores the hint.
                    if (tagNames.size() > 0) {
                        labelHintView.setVisibility(View.INVISIBLE);
                        labelContainer.setVisibility(View.VISIBLE);
                        refreshLabels();
                    } else {
                        labelContainer.setVisibility(View.INVISIBLE);
                        labelHintView.setVisibility(View.VISIBLE);
                        labelHintView.setHint("添加标签让更多读者关注到你哦");
                    }
                }
            });
        } else {
            tagPopup.showAtLocation((View) findViewById(R.id.cl_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showCategoryPopup() {
        // The old popup is closed first, and a new one is built on each open from the current
        // categoryNames.
        dismissCategoryPopup();
        categoryPopup = new ItemListPopup(this, categoryNames, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position maps into parentCategories because categoryNames was filled in the
                // same order. Choosing the current category again keeps the tags.
                String newCategoryId = String.valueOf(parentCategories.get(position).id);
                if (!newCategoryId.equals(categoryId)) {
                    // The novel's tags were chosen for the old category, so they are cleared with it.
                    dismissTagPopup();
                    tags = new ArrayList<>();
                    tagNames.clear();
                    labelContainer.setVisibility(View.INVISIBLE);
                    labelHintView.setVisibility(View.VISIBLE);
                }
                categoryId = newCategoryId;
                classifyView.setText(parentCategories.get(position).name);
            }
        });
        categoryPopup.showAtLocation((View) findViewById(R.id.cl_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // ignore repeated clicks in quick succession
        if (ReaderUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cl_writing_classify:
                // Ignored until the category list has arrived in onResult.
                if (categoryNames == null || categoryNames.length == 0) {
                    return;
                }
                showCategoryPopup();
                break;
            case R.id.cl_writing_label:
                // Tags are requested per category, so a category must be chosen first.
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtil.showToast("请先选择作品类型");
                    return;
                }
                // The popup opens only when the matching CategoryTagsModel comes back in onResult.
                novelDataPresenter.getCategoryTags(categoryId);
                break;
            case R.id.iv_add_cover:
                // Once a cover exists, only the reupload button replaces it.
                if (!TextUtils.isEmpty(coverUrl)) {
                    return;
                }
                pickCoverImage();
                break;
            case R.id.btn_reupload:
                pickCoverImage();
                break;
        }
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof ParentCategorysModel) {
                ParentCategorysModel parentCategorysModel = (ParentCategorysModel) model;
                // Keeps the server's list as-is; categoryNames is built from it in the same order.
                parentCategories = parentCategorysModel.data.data;
                categoryNames = new String[parentCategorysModel.data.data.size()];
                for (int i = 0; i < parentCategories.size(); i++) {
                    categoryNames[i] = parentCategories.get(i).name;
                }
            } else if (model instanceof CreateNovelModel) {
                ToastUtil.showToast("创建作品成功");
            } else if (model instanceof UploadCoverImageModel) {
                UploadCoverImageModel uploadCoverImageModel = (UploadCoverImageModel) model;
                // The uploaded path becomes coverUrl, so the next save sends it.
                coverUrl = uploadCoverImageModel.data.path;
                ImageLoader.loadRoundImage(this, coverUrl, coverImage, DensityUtil.dp2px(8f));
                reuploadButton.setVisibility(View.VISIBLE);
            } else if (model instanceof UpdateNovelModel) {
                // Posts the refresh notice before closing, so listeners know the novel changed.
                EventBus.getDefault().post(new RefreshAuthorChapterDetailNotify());
                finish();
            } else if (model instanceof CategoryTagsModel) {
                CategoryTagsModel tagsModel = (CategoryTagsModel) model;
                showTagPopup(tagsModel);
            } else if (model instanceof AuthorNovelDetailModel) {
                AuthorNovelDetailModel novelDetailModel = (AuthorNovelDetailModel) model;
                // Tags come from the server's copy of the novel, and their names are appended to
                // tagNames for display.
                tags = novelDetailModel.data.novel.tags;
                if (tags.size() > 0) {
                    for (int i = 0; i < tags.size(); i++) {
                        tagNames.add(tags.get(i).name);
                    }
                }

                if (tagNames.size() > 0) {
                    labelHintView.setVisibility(View.INVISIBLE);
                    labelContainer.setVisibility(View.VISIBLE);
                    refreshLabels();
                } else {
                    labelContainer.setVisibility(View.INVISIBLE);
                    labelHintView.setVisibility(View.VISIBLE);
                    labelHintView.setHint("添加标签让更多读者关注到你哦");
                }
                // setText also runs lengthWatcher, so the character count matches the loaded
                // intro.
                introEdit.setText(novelDetailModel.data.novel.desc);
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
    }
}
