/*
 * Collects a pen name, one category and that category's tags for a new work, then submits them
 * with the draft chapter fields held in AppConfig. When AppConfig.authorToken is empty, the screen
 * also asks for a password twice and for agreement to the author protocol, and the submit creates
 * the author account together with the work. Every server reply comes back through onResult, which
 * tells the replies apart by model type: category list, tag list, pen-name check, and the two
 * creation results. Picking a category enables the tag popup, and changing the category discards
 * earlier tag choices. On success, the draft fields are reset, a FinishCreateWritingActivityNotify
 * event is posted, and the author's works list opens.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.NormalWebActivity;
import com.brarelix.readbook.model.eventbus.book.FinishCreateWritingActivityNotify;
import com.brarelix.readbook.module.bookcontent.model.AuthorWithNovelAndContentModel;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagsModel;
import com.brarelix.readbook.module.bookcontent.model.CheckAuthorNameModel;
import com.brarelix.readbook.module.bookcontent.model.CreateNovelWithContentModel;
import com.brarelix.readbook.module.bookcontent.model.ParentCategorysModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.KeyboardUtils;
import com.brarelix.readbook.widget.ItemListPopup;
import com.brarelix.readbook.widget.LabelSelectPopup;
import com.brarelix.readbook.widget.OnItemClickListener;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditWritingInfoActivity extends BaseActivity {

    /**
     * Fetches the category list and the tag lists, and sends the creation calls that also register
     * a new author.
     */
    private NovelPresenter novelPresenter;
    /**
     * Checks pen names as they are typed, and sends the creation calls for an author who already
     * has a token.
     */
    private AuthorPresenter authorPresenter;
    /**
     * Kept parallel to categoryNames: the category popup reports a position, and the same position
     * here gives the id and name stored on selection. The whole list is replaced when the category
     * reply arrives.
     */
    private List<ParentCategorysModel.DataBean.ParentCategoryBean> parentCategories = new ArrayList<>();
    /**
     * Stays null until the category reply arrives, and onClassifyClick opens nothing while it is
     * null or empty.
     */
    private String[] categoryNames;
    /**
     * Holds the tags currently chosen in the label popup. It is replaced from the popup on every
     * selection change and drawn into labelsContainer by showLabels.
     */
    private List<CategoryTagBean.ChildrenBean> labels = new ArrayList<>();

    /**
     * Id of the chosen category, as a string. It is null until the user picks one, and both the
     * tag request and the submit stop while it is empty.
     */
    private String categoryId;

    /**
     * A new popup is built each time the category list opens, and the field is cleared after a
     * pick.
     */
    private ItemListPopup categoryPopup;
    /**
     * Built on the first tag reply for the current category and reused afterwards. It supplies the
     * tags sent on submit, so a null popup counts as no tags chosen.
     */
    private LabelSelectPopup labelPopup;

    //页面控件
    private EditText penNameInput;
    private EditText passwordInput;
    private EditText passwordAgainInput;
    private AppCompatCheckBox protocolCheckBox;
    private ConstraintLayout passwordLayout;
    private ConstraintLayout passwordAgainLayout;
    private TextView privateProtocolText;
    private TextView penNameTipText;
    private TextView classifyText;
    private TextView labelHintText;
    private TextView passwordAgainTipText;
    private TextView createPenNameText;
    private LinearLayout labelsContainer;
    /**
     * Mirrors the boolean last reported by the label popup's listener. It is cleared when the
     * category changes, and submit is refused while it is false.
     */
    private boolean labelSelected = false;


    //加载标签信息
    private void loadLabels() {

        KeyboardUtils.hideSoftInput(this, findViewById(R.id.cl_layout));

        if (TextUtils.isEmpty(categoryId)) {
            ToastUtil.showToast("请先选择作品类型");
            return;
        }
        // The tags arrive later as a CategoryTagsModel in onResult, which opens the label popup;
        // nothing is shown from here.
        novelPresenter.getCategoryTags(categoryId);
    }

    //隐藏掉标签pop页面
    private void dismissLabelPopup() {
        if (labelPopup != null) {
            labelPopup.dismiss();
            // Clearing the field matters beyond hiding the popup: submit treats a null popup as no
            // tags chosen, and showLabelPopup builds a fresh popup on the next tag reply.
            labelPopup = null;
        }
    }

    //隐藏掉分类pop页面
    private void dismissCategoryPopup() {
        if (categoryPopup != null) {
            categoryPopup.dismiss();
            // Nulling the field makes repeated calls harmless; both the item click and the next
            // showCategoryPopup call this method.
            categoryPopup = null;
        }
    }

    //界面中控件初始化
    private void initData() {
        // initTitleBar must already have run, because the view fields used below are looked up
        // there; onCreate keeps that order.
        authorPresenter = new AuthorPresenter(this);
        novelPresenter = new NovelPresenter(this);
        // The reply fills parentCategories and categoryNames in onResult. Until it arrives,
        // tapping the category row does nothing.
        novelPresenter.getParentCategories();

        //已经登录的用户
        if (!TextUtils.isEmpty(AppConfig.authorToken)) {
            passwordLayout.setVisibility(View.GONE);
            passwordAgainLayout.setVisibility(View.GONE);
            protocolCheckBox.setVisibility(View.GONE);
            privateProtocolText.setVisibility(View.GONE);
            //已有笔名时笔名不可编辑
            if (!TextUtils.isEmpty(ClickUtil.getPenName())) {
                // The text is set before the watcher below is attached, so the prefilled name does
                // not trigger a name check.
                penNameInput.setText(ClickUtil.getPenName());

                penNameInput.setClickable(false);
                penNameInput.setCursorVisible(false);
                penNameInput.setLongClickable(false);
                penNameInput.setFocusable(false);
                penNameInput.setSelected(false);
                // Removing the key listener is what stops typing; the calls above stop focus, the
                // cursor and long-press, so the field acts as a plain label.
                penNameInput.setKeyListener(null);

                penNameInput.setBackgroundResource(android.R.color.transparent);

                createPenNameText.setText("笔名");
            }
        } else {//未登录用户
            //密码两栏输入框显示出来
            passwordLayout.setVisibility(View.VISIBLE);
            passwordAgainLayout.setVisibility(View.VISIBLE);
            protocolCheckBox.setVisibility(View.VISIBLE);
            privateProtocolText.setVisibility(View.VISIBLE);
        }

        // Every edit that leaves non-blank text sends a name check. The untrimmed text is sent,
        // whereas submit trims it. The reply arrives as a CheckAuthorNameModel and toggles
        // penNameTipText.
        penNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String penName = penNameInput.getText().toString();
                //校验作者名是否存在
                if (!TextUtils.isEmpty(penName.trim()))
                    authorPresenter.checkAuthorName(penName);
            }
        });
    }

    private void showLabels() {
        if (labels == null) {
            return;
        }

        // The row is rebuilt from scratch each time, so it matches the current selection instead
        // of collecting duplicate entries.
        if (labelsContainer.getChildCount() > 0) {
            labelsContainer.removeAllViews();
        }

        for (int i = 0; i < labels.size(); i++) {
            String tip = labels.get(i).name;
            // Inflates one lable_item per selected tag, in the order getSelectedTags returns them.
            // With a null root, the inflater does not apply the item root's layout params.
            View view = LayoutInflater.from(this).inflate(R.layout.lable_item, null);
            TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);

            labelsContainer.addView(view);

            tvLabel.setText(tip);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar looks up views, and initTitleBar must run
        // before initData uses them.
        setContentView(R.layout.activity_edit_writing_info);
        initTitleBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLabelPopup();
    }

    private void initTitleBar() {

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("创建作品");
        titleBar.setRightTextResource("确定");
        titleBar.setRightLayoutVisibility(View.VISIBLE);
        // Submit checks its inputs in a fixed order and stops at the first failure with a toast:
        // pen name, category, at least one tag, then the popup's selection flag. Only after these
        // does it reach the account checks or send a request.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String authorNamePen = penNameInput.getText().toString().trim();
                if (TextUtils.isEmpty(authorNamePen)) {
                    ToastUtil.showToast("笔名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtil.showToast("作品类型不能为空");
                    return;
                }

                // The popup is null when tags were never opened for the current category, or when
                // the category has changed since.
                if (labelPopup == null || labelPopup.getSelectedTags().size() == 0) {
                    ToastUtil.showToast("作品标签不能为空");
                    return;
                }

                // The flag comes from the popup listener, so a popup with chosen tags but a false
                // flag still blocks submit.
                if (!labelSelected) {
                    ToastUtil.showToast("题材标签必选且只能选一个");
                    return;
                }

                //未登录的用户
                if (TextUtils.isEmpty(AppConfig.authorToken)) {
                    //同意了协议
                    if (protocolCheckBox.isChecked()) {
                        // Both fields are trimmed, so input made only of spaces counts as empty.
                        String password = passwordInput.getText().toString().trim();
                        String passwordAgain = passwordAgainInput.getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.showToast("密码不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(passwordAgain)) {
                            ToastUtil.showToast("确认密码不能为空");
                            return;
                        }

                        //校验两次密码输入是否一致
                        if (!password.equals(passwordAgain)) {
                            // A mismatch only shows the inline tip under the second field, with no
                            // toast; a later matching submit hides the tip again.
                            passwordAgainTipText.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            passwordAgainTipText.setVisibility(View.GONE);
                        }

                        // The first chapter comes from the chapter editor through AppConfig. A
                        // plain novel (targetType 1) or a chapter without a vote (chapterMode 1)
                        // uses the content-novel request, which sends targetType. An interactive
                        // novel whose chapter has a vote uses the question-novel request, which
                        // sends the vote title and options instead. The logged-in branch below
                        // uses the same split.
                        if (AppConfig.targetType != 1 && AppConfig.chapterMode != 1)
                            novelPresenter.createAuthorWithQuestionNovel(UserInfoPrefs.getInstance().getString("phone", ""),
                                    authorNamePen,
                                    passwordInput.getText().toString().trim(),
                                    AppConfig.novelTitle,
                                    AppConfig.chapterName,
                                    AppConfig.chapterContent,
                                    categoryId,
                                    labelPopup.getSelectedTags(),
                                    AppConfig.digression,
                                    AppConfig.publishFlag,
                                    AppConfig.voteTitle,
                                    AppConfig.options,
                                    AppConfig.solicitFlag);
                        else novelPresenter.createAuthorWithNovel(UserInfoPrefs.getInstance().getString("phone", ""),
                                authorNamePen,
                                passwordInput.getText().toString().trim(),
                                AppConfig.novelTitle,
                                AppConfig.chapterName,
                                AppConfig.chapterContent,
                                categoryId,
                                labelPopup.getSelectedTags(),
                                AppConfig.digression,
                                AppConfig.publishFlag,
                                AppConfig.targetType,
                                AppConfig.solicitFlag);
                    } else {
                        // Without the box checked, neither password field is looked at and no
                        // request is sent.
                        ToastUtil.showToast("请同意《青简阅读作者协议》");
                    }

                } else {
                    //已登录用户
                    if (AppConfig.targetType == 1 || AppConfig.chapterMode == 1)
                        authorPresenter.createNovelWithContent(AppConfig.novelTitle,
                                AppConfig.chapterName,
                                AppConfig.chapterContent,
                                categoryId,
                                labelPopup.getSelectedTags(),
                                AppConfig.digression,
                                AppConfig.publishFlag,
                                AppConfig.targetType,
                                AppConfig.solicitFlag);
                    else {
                        authorPresenter.createQuestionNovel(AppConfig.novelTitle,
                                AppConfig.chapterName,
                                AppConfig.chapterContent,
                                categoryId,
                                labelPopup.getSelectedTags(),
                                AppConfig.digression,
                                AppConfig.publishFlag,
                                AppConfig.voteTitle,
                                AppConfig.options,
                                AppConfig.solicitFlag);
                    }
                }
            }
        });

        // The view fields are bound here, not in initData, because initData relies on them already
        // being set.
        ConstraintLayout clWritingClassify = findViewById(R.id.cl_writing_classify);
        ConstraintLayout clWritingLabel = findViewById(R.id.cl_writing_label);
        penNameInput = findViewById(R.id.et_pen_name);
        passwordInput = findViewById(R.id.et_account_password);
        passwordAgainInput = findViewById(R.id.et_account_password_again);
        protocolCheckBox = findViewById(R.id.cb_pb);
        passwordLayout = findViewById(R.id.cl_account_password);
        passwordAgainLayout = findViewById(R.id.cl_account_password_again);
        privateProtocolText = findViewById(R.id.tv_private_protocal);
        penNameTipText = findViewById(R.id.tv_create_pen_name_tip);
        classifyText = findViewById(R.id.tv_choose_classify);
        labelHintText = findViewById(R.id.tv_choose_label);
        passwordAgainTipText = findViewById(R.id.tv_account_password_again_tip);
        createPenNameText = findViewById(R.id.tv_create_pen_name);
        labelsContainer = findViewById(R.id.ll_lables);

        ViewClickHelper.setClickListener(clWritingClassify, v -> onClassifyClick(v));

        ViewClickHelper.setClickListener(clWritingLabel, v -> onLabelClick(v));

        ViewClickHelper.setClickListener(privateProtocolText, v -> onProtocolClick(v));

        // Tapping the row of chosen tags goes through loadLabels, exactly like the tag row above.
        ViewClickHelper.setClickListener(labelsContainer, v -> onLabelsClick(v));

    }

    /**
     * 分类列表点击
     */
    private void onClassifyClick(View view) {
        KeyboardUtils.hideSoftInput(this, findViewById(R.id.cl_layout));

        // Guards against taps that come before the category reply arrives, or after a reply that
        // listed no categories.
        if (categoryNames != null && categoryNames.length != 0) {
            showCategoryPopup();
        }
    }

    /**
     * 标签选择
     */
    private void onLabelClick(View view) {
        loadLabels();
    }

    /**
     * 作者协议
     */
    private void onProtocolClick(View view) {
        // The agreement page address is built from AppConfig.BASE_URL and opened in
        // NormalWebActivity.
        openWebPage(AppConfig.BASE_URL + "/registrationAgreement.html");
    }

    /**
     * 标签列表
     */
    private void onLabelsClick(View view) {
        loadLabels();
    }

    /**
     * 显示标签分类
     */
    private void showLabelPopup(CategoryTagsModel model) {

        // The popup is built and its listener attached only the first time. Later tag responses
        // just re-show the existing popup and do not apply the new model. Picking a different
        // category drops the popup, so the next response builds a new one.
        if (labelPopup == null) {
            labelPopup = new LabelSelectPopup(this, model, null);
            labelPopup.showAtLocation((View) findViewById(R.id.cl_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            labelPopup.setSelectionListener(new LabelSelectPopup.LabelSelectListener() {
                @Override
                public void onSelectionChanged(boolean select) {
                    // On every change, labels is replaced by the popup's selected list, and the
                    // row switches between the chosen tags and the hint; with zero tags, the hint
                    // text is set again.
                    labelSelected = select;
                    labels = labelPopup.getSelectedTags();
                    if (labels.size() > 0) {
                        labelHintText.setVisibility(View.INVISIBLE);
                        labelsContainer.setVisibility(View.VISIBLE);
                        showLabels();
                    } else {
                        labelsContainer.setVisibility(View.INVISIBLE);
                        labelHintText.setVisibility(View.VISIBLE);
                        labelHintText.setHint("添加标签让更多读者关注到你哦");
                    }
                }
            });
        } else {
            labelPopup.showAtLocation((View) findViewById(R.id.cl_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 显示作品分类
     */
    private void showCategoryPopup() {
        // Any earlier popup is closed first, so at most one category list is open at a time.
        dismissCategoryPopup();
        categoryPopup = new ItemListPopup(this, categoryNames,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        dismissCategoryPopup();
                        // The clicked position indexes parentCategories, which lines up with
                        // categoryNames as built in onResult.
                        String newCategoryId = String.valueOf(parentCategories.get(index).id);
                        // Example: with categoryId "3", picking id 3 again keeps the tag popup and
                        // its choices. Picking 5 drops them, so submit asks for tags until the new
                        // category's tags are chosen. On the first pick, categoryId is null, so
                        // the reset also runs.
                        if (!newCategoryId.equals(categoryId)) {
                            dismissLabelPopup();
                            labelSelected = false;
                            labelsContainer.setVisibility(View.INVISIBLE);
                            labelHintText.setVisibility(View.VISIBLE);
                        }
                        categoryId = newCategoryId;
                        classifyText.setText(parentCategories.get(index).name);
                    }
                });
        categoryPopup.showAtLocation((View) findViewById(R.id.cl_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 打开网页
     */
    private void openWebPage(String jumpUrl) {
        Intent intent = new Intent(this, NormalWebActivity.class);
        intent.putExtra("title", "");
        // Passes the page address under JUMP_URL and an empty title.
        intent.putExtra("JUMP_URL", jumpUrl);
        startActivity(intent);
    }

    /**
     * 创建成功
     */
    private void onCreateSuccess() {
        //重置创建成功信息
        AppConfig.novelTitle = "";
        // Clears the draft chapter fields in AppConfig so a later creation starts empty.
        // targetType and chapterMode go back to 1, the values that select the content-novel
        // request.
        AppConfig.chapterName = "";
        AppConfig.chapterContent = "";
        AppConfig.digression = "";
        AppConfig.targetType = 1;
        AppConfig.chapterMode = 1;
        AppConfig.voteTitle = "";
        AppConfig.options = new ArrayList<>();


        //通知创建作品的界面结束
        EventBus.getDefault().post(new FinishCreateWritingActivityNotify());

        // The event is posted before this screen finishes, and then the works list opens.
        Intent intent = new Intent(this, MyWritingListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResult(BaseModel data) {
        // A non-zero code shows the server message. On success, the branch is chosen by the
        // model's runtime type, and unmatched types are ignored.
        if (data.code == 0) {
            if (data instanceof ParentCategorysModel) {
                parentCategories = ((ParentCategorysModel) data).data.data;
                // Names are copied in the same order, so a popup position maps back to the
                // category at that index.
                categoryNames = new String[parentCategories.size()];
                for (int i = 0; i < parentCategories.size(); i++) {
                    categoryNames[i] = parentCategories.get(i).name;
                }
            } else if (data instanceof AuthorWithNovelAndContentModel) {
                //未登录的用户创建作者
                AuthorWithNovelAndContentModel model = (AuthorWithNovelAndContentModel) data;
                // This reply comes from the submit that also created the account. The returned
                // token and name go into preferences, and the token goes into AppConfig, so this
                // screen now treats the user as logged in.
                UserInfoPrefs.getInstance().putString("authorization", model.data.author_token);
                UserInfoPrefs.getInstance().putString("author_name", model.data.author_name);
                AppConfig.authorToken = model.data.author_token;
                onCreateSuccess();
            } else if (data instanceof CategoryTagsModel) {
                CategoryTagsModel model = (CategoryTagsModel) data;
                // Opens, or re-shows, the label popup for the tags just loaded.
                showLabelPopup(model);
            } else if (data instanceof CheckAuthorNameModel) {
                CheckAuthorNameModel model = (CheckAuthorNameModel) data;
                // registered being true means the pen name is taken; the tip stays visible until a
                // later check reports the name free.
                if (model.data.registered) {
                    penNameTipText.setVisibility(View.VISIBLE);
                    penNameTipText.setText("* 该笔名已存在，请换一个吧");
                } else {
                    penNameTipText.setVisibility(View.GONE);
                }
            } else if (data instanceof CreateNovelWithContentModel) {
                // The logged-in creation reply carries no account data to store, so it goes
                // straight to the success handling.
                onCreateSuccess();
            }
        } else {
            ToastUtil.showToast(data.msg);
        }
        // Runs after every reply, whether it succeeded or not.
        dismissLoading();
    }
}
