/*
 * Screen for writing a new chapter, or editing an existing chapter or draft, with an optional vote
 * question and up to five options placed after the text. initData reads the launch extras into
 * fields and views. Text edits update a word count that gates publishing. While an author token
 * exists, a handler reposts autoSaveTask every three minutes to copy the current state into
 * DraftPrefs. Publishing and saving either call AuthorPresenter, or stage the chapter in static
 * AppConfig fields and open EditWritingInfoActivity, or first ask NovelPresenter to bind an
 * author. onResult handles each reply and, on success, resets the stored draft type and finishes.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.FinishCreateWritingActivityNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshAuthorChapterListNotify;
import com.brarelix.readbook.module.bookcontent.adapter.ModifyAnswerAdapter;
import com.brarelix.readbook.module.bookcontent.fragment.CreateChapterDialogFragment;
import com.brarelix.readbook.module.bookcontent.model.AuthorWithNovelAndContentModel;
import com.brarelix.readbook.module.bookcontent.model.CreateChapterModel;
import com.brarelix.readbook.module.bookcontent.model.ModifyChapterDraftModel;
import com.brarelix.readbook.module.bookcontent.model.ModifyChapterModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.KeyboardUtils;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.brarelix.readbook.widget.dialog.AuthorWordsDialog;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.ixlara.corelibrary.preferences.DraftPrefs;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.ixlara.corelibrary.util.CharacterFilter;
import com.ixlara.reader.theme.ReaderUtils;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.dialog.DialogCallback;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateNewChapterActivity extends BaseActivity implements View.OnClickListener, CreateChapterDialogFragment.ChapterDialogCallback {

    /**
     * Three minutes: 3 * 60 * 1000 = 180000 ms between auto-save runs.
     */
    private static final long AUTO_SAVE_INTERVAL_MS = 3 * 60 * 1000L;
    private TitleBar titleBar;
    private EditText chapterNameEdit;
    private EditText chapterContentEdit;
    private TextView lengthText;
    private ImageView arrowImage;
    private Button lowerButton;
    private Button increaseButton;
    private LinearLayout saveLayout;
    private RecyclerView optionsRecycler;
    private ModifyAnswerAdapter optionAdapter;
    private LinearLayout insertLayout;
    private TextView voteTitleLabel;
    private EditText voteTitleEdit;
    private LinearLayout dividerLayout;
    private NestedScrollView scrollView;

    private AuthorPresenter chapterPresenter;
    private NovelPresenter authPresenter;
    /**
     * Text size passed to setTextSize for the content field. It starts at 18 and changes by
     * exactly 1 per lower or increase click, with no bounds checked.
     */
    private int fontSize = 18;
    private int chapterId;
    private int novelId;
    private int volumeId;
    private int novelFree;
    private int chapterFree;
    private int draftId;
    private int scheduled;
    private String publishedAt = "";
    private String digression = "";
    private boolean isModifyChapter = false;
    private boolean keyboardShown = false;
    private boolean digressionEmpty = true;
    /**
     * Holds the last recorded height of the visible window frame, not a keyboard height.
     * listenKeyboardChanges compares new heights against it and only updates it when the change
     * exceeds 200 px.
     */
    private int keyboardHeight;
    private int auditStatus;
    private Handler handler = new Handler();
    private AuthorWordsDialog digressionDialog;
    private MessageDialog saveDialog;
    /**
     * Read from the extras with default 1. A value of 1 hides the insert-option button for new
     * chapters. When it is 2 and the vote section is visible, the digression dialog is skipped on
     * publish.
     */
    private int targetType = 1;
    private String question;
    private int solicitFlag;
    /**
     * The vote options being edited, at most five. Extras may replace this list, and publish and
     * confirmSaveDraft reassign it to the adapter's answers before sending.
     */
    private List<String> options = new ArrayList<>();
    private MessageDialog tipDialog;
    private MessageDialog insertTipDialog;
    private MessageDialog deleteOptionDialog;
    /**
     * Passed to the option adapter only when refreshOptions first creates it, so it must be
     * settled before initData calls refreshOptions.
     */
    private boolean optionEditable = true;
    private int wordCount;
    /**
     * Becomes true after the first insert click on an empty option list, so the confirmation
     * dialog appears at most once per screen.
     */
    private boolean insertClicked = false;

    /**
     * The name and content fields share this watcher, so editing either one recomputes the content
     * word count and the publish button colour.
     */
    private TextWatcher wordCountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Line breaks are stripped before counting so they cannot split or add words. For
            // example, "ab\ncd" becomes "abcd" and counts as one English word.
            wordCount = countWords(chapterContentEdit.getText().toString().trim().replaceAll("\r|\n", ""));
            lengthText.setText(String.valueOf(wordCount));
            updatePublishButton();
        }
    };

    /**
     * Each run first wipes DraftPrefs and then rewrites it, so only the newest snapshot is kept.
     * The draft_type written depends on the mode: 1 when modifying a published chapter, 2 when
     * editing an existing draft (with its schedule data), and 3 for a new chapter with a known
     * novel and some text. In the remaining cases no draft_type is written after the clear.
     */
    private Runnable autoSaveTask = new Runnable() {
        @Override
        public void run() {
            DraftPrefs.getInstance().clear();
            String name = chapterNameEdit.getText().toString();
            String content = chapterContentEdit.getText().toString();
            DraftPrefs.getInstance().putInt("target_type", targetType);
            DraftPrefs.getInstance().putInt("novel_id", novelId);
            DraftPrefs.getInstance().putString("chapter_name", name);
            DraftPrefs.getInstance().putString("chapter_content", content);
            DraftPrefs.getInstance().putInt("volume_id", volumeId);
            DraftPrefs.getInstance().putInt("novel_free", novelFree);
            DraftPrefs.getInstance().putInt("audit_status", auditStatus);
            DraftPrefs.getInstance().putInt("chapter_free", chapterFree);
            // The digression is stored only when non-empty, so after the clear an empty one leaves
            // no key.
            if (!TextUtils.isEmpty(digression)) {
                DraftPrefs.getInstance().putString("digression", digression);
            }
            if (isModifyChapter) {
                DraftPrefs.getInstance().putInt("draft_type", 1);
                DraftPrefs.getInstance().putInt("chapter_id", chapterId);
                DraftPrefs.getInstance().putInt("draft_id", 0);
            } else {
                if (draftId > 0) {
                    DraftPrefs.getInstance().putInt("draft_type", 2);
                    DraftPrefs.getInstance().putInt("draft_id", draftId);
                    DraftPrefs.getInstance().putInt("scheduled", scheduled);
                    DraftPrefs.getInstance().putString("published_at", publishedAt);
                    DraftPrefs.getInstance().putInt("chapter_id", 0);
                } else if (novelId > 0) {
                    if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(content)) {
                        DraftPrefs.getInstance().putInt("draft_type", 3);
                    }
                }
            }
            // The task reposts itself, which keeps saving at the fixed interval until
            // cancelAutoSave removes it.
            handler.postDelayed(this, AUTO_SAVE_INTERVAL_MS);
        }
    };

    /**
     * Callback from CreateChapterDialogFragment that shrinks the content text by one step, the
     * same as the lower button.
     */
    @Override
    public void onLowerClick() {
        fontSize--;
        chapterContentEdit.setTextSize(fontSize);
    }

    /**
     * Only a screen editing an unpublished draft (no chapter id, positive draft id) asks whether
     * to save on back. Passing true makes the dialog finish the screen when the user declines or
     * the fields are empty.
     */
    @Override
    public void onBackPressed() {
        if (chapterId == 0 && draftId > 0) {
            onSaveRequested(true);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(final View v) {
        // ReaderUtils.isFastClick drops rapid repeat taps before any button is handled.
        if (ReaderUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_lower:
                fontSize--;
                chapterContentEdit.setTextSize(fontSize);
                break;
            case R.id.btn_increase:
                fontSize++;
                chapterContentEdit.setTextSize(fontSize);
                break;
            case R.id.ll_save:
                onSaveRequested(false);
                break;
            case R.id.iv_arrow:
                if (keyboardShown) {
                    KeyboardUtils.hideSoftInput(CreateNewChapterActivity.this, arrowImage);
                } else {
                    KeyboardUtils.showKeyboard(CreateNewChapterActivity.this, chapterContentEdit);
                }
                break;
            case R.id.ll_insert:
                // The first insert on an empty option list shows the end-of-text confirmation.
                // After that, every insert adds an option directly.
                if (options.size() == 0 && !insertClicked) {
                    insertClicked = true;
                    showInsertOptionDialog();
                } else {
                    addOption();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_new_chapter);
        initViews();
        initData();
    }

    /**
     * Closes every dialog this screen may hold and removes the pending auto-save run, so the
     * runnable no longer fires after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDigressionDialog();
        dismissSaveDialog();
        dismissTipDialog();
        cancelAutoSave();
        dismissInsertTipDialog();
        dismissDeleteOptionDialog();
    }

    @Override
    public void onResult(BaseModel result) {
        // Any non-zero code only shows the server message. The loading indicator is dismissed for
        // every result first.
        dismissLoading();
        if (result.code == 0) {
            // Reply to bindAuthor. When a token comes back, it is stored in AppConfig and
            // UserInfoPrefs so later publish and save calls take the author branch. The screen
            // then moves on to the writing-info screen whether or not a token came back.
            if (result instanceof AuthorWithNovelAndContentModel) {
                AuthorWithNovelAndContentModel model = (AuthorWithNovelAndContentModel) result;
                if (!TextUtils.isEmpty(model.data.author_token)) {
                    AppConfig.authorToken = model.data.author_token;
                    UserInfoPrefs.getInstance().putString("authorization", model.data.author_token);
                    UserInfoPrefs.getInstance().putString("author_name", model.data.author_name);

                    goEditWritingInfo("");
                } else {
                    goEditWritingInfo("");
                }
            } else if (result instanceof CreateChapterModel) {
                ToastUtil.show("操作成功");
                // Setting draft_type to 0 after a successful create or modify changes the stored
                // draft state written by autoSaveTask. The refresh event lets chapter lists reload
                // before this screen closes.
                DraftPrefs.getInstance().setInt("draft_type", 0);
                EventBus.getDefault().post(new RefreshAuthorChapterListNotify());
                finish();
            } else if (result instanceof ModifyChapterDraftModel || result instanceof ModifyChapterModel) {
                ToastUtil.show("操作成功");
                DraftPrefs.getInstance().setInt("draft_type", 0);
                EventBus.getDefault().post(new RefreshAuthorChapterListNotify());
                finish();
            }
        } else {
            ToastUtil.show(result.msg);
        }
    }

    /**
     * Asks whether to save the current chapter. The back flag decides what happens when the user
     * declines or the fields are empty: true finishes the screen, while false leaves it open (and
     * shows a toast when the fields are empty). The confirm branch saves with the publish flag 0
     * for drafts or 1 for new chapters, the reverse of the values publish uses.
     */
    private void confirmSaveDraft(final boolean back) {
        String chapterName = chapterNameEdit.getText().toString();
        String chapterContent = chapterContentEdit.getText().toString();
        // The check is on untrimmed text, so a name or content made only of spaces still reaches
        // the dialog here.
        if (TextUtils.isEmpty(chapterName) || TextUtils.isEmpty(chapterContent)) {
            if (back) {
                finish();
            } else {
                ToastUtil.show("请输入有效内容");
            }
            return;
        }

        dismissSaveDialog();
        saveDialog = new MessageDialog(this);
        saveDialog.setupContent("是否保存当前章节内容", "保存的内容请在【我的作品】中查看", "不保存", "保存");
        saveDialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                dismissSaveDialog();
                String name = chapterNameEdit.getText().toString();
                String content = chapterContentEdit.getText().toString();
                // An existing draft is updated in place. When the vote section is visible, the
                // question-draft call also sends the vote title and options.
                if (draftId > 0) {
                    String question = voteTitleEdit.getText().toString();
                    if (optionAdapter != null) {
                        // Takes the adapter's current answers so edits typed into the option rows
                        // are what gets sent.
                        options = optionAdapter.answers;
                    }

                    if (voteTitleEdit.getVisibility() == View.VISIBLE) {
                        // validateOptions returns true when validation fails, so this returns
                        // without saving after showing its toast.
                        if (validateOptions()) return;
                        chapterPresenter.modifyQuestionChapterDraft(draftId, novelId, name, volumeId, content,
                                scheduled, TextUtils.isEmpty(publishedAt) ? "" : publishedAt, 0, novelFree,
                                "", question, options);
                    } else {
                        showLoading();
                        chapterPresenter.modifyChapterDraft(draftId, novelId, name, volumeId, content,
                                scheduled, TextUtils.isEmpty(publishedAt) ? "" : publishedAt, 0, novelFree,
                                "");
                    }
                } else {
                    // With an author token and a novel id, a new chapter is created directly.
                    // Without a novel id, the chapter is staged in AppConfig with publishFlag 1
                    // and the writing-info screen opens.
                    if (!TextUtils.isEmpty(AppConfig.authorToken)) {
                        if (novelId > 0) {
                            String question = voteTitleEdit.getText().toString();
                            if (voteTitleEdit.getVisibility() == View.VISIBLE) {
                                if (validateOptions()) return;
                                showLoading();
                                chapterPresenter.createQuestionChapter(novelId, name, volumeId, content, 1, novelFree, "",
                                        question, options);
                            } else {
                                chapterPresenter.createChapter(novelId, name, volumeId, content, 1, novelFree, "");
                            }
                        } else {
                            if (voteTitleEdit.getVisibility() == View.VISIBLE) {
                                if (validateOptions()) return;
                                AppConfig.publishFlag = 1;
                                goEditWritingInfo("");
                            } else {
                                AppConfig.publishFlag = 1;
                                goEditWritingInfo("");
                            }
                        }
                    } else {
                        // With no author token, publishFlag is set before binding. The bind reply
                        // in onResult then opens the writing-info screen, carrying this flag.
                        AppConfig.publishFlag = 1;
                        authPresenter.bindAuthor();
                    }
                }
            }

            @Override
            public void onCancelClick() {
                dismissSaveDialog();

                if (back) {
                    finish();
                }
            }
        });
        saveDialog.show();
    }

    private void onSaveRequested(boolean goBack) {
        confirmSaveDraft(goBack);
    }

    /**
     * Hands the chapter to EditWritingInfoActivity through static AppConfig fields rather than
     * intent extras. It returns silently when the trimmed name or content is empty. The name is
     * stored trimmed, but the content is stored exactly as typed.
     */
    private void goEditWritingInfo(String digression) {
        String name = chapterNameEdit.getText().toString().trim();
        String content = chapterContentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            return;
        }

        AppConfig.chapterName = name;
        AppConfig.chapterContent = chapterContentEdit.getText().toString();
        AppConfig.digression = digression;
        AppConfig.targetType = targetType;
        AppConfig.solicitFlag = solicitFlag;
        String question = voteTitleEdit.getText().toString().trim();
        // An empty vote title leaves any earlier AppConfig.voteTitle in place instead of clearing
        // it.
        if (!TextUtils.isEmpty(question)) {
            AppConfig.voteTitle = question;
        }
        // chapterMode is 2 when options exist and 1 otherwise. AppConfig.options is assigned only
        // in the first case.
        if (options.size() > 0) {
            AppConfig.options = options;
            AppConfig.chapterMode = 2;
        } else {
            AppConfig.chapterMode = 1;
        }
        Intent intent = new Intent(this, EditWritingInfoActivity.class);
        startActivity(intent);
    }

    /**
     * The dialog is prefilled with the current digression. Submitting is throttled by
     * isRapidClick(2000) and then calls publish with the entered text.
     */
    private void showDigressionDialog() {
        dismissDigressionDialog();

        digressionDialog = AuthorWordsDialog.getInstance(this);
        digressionDialog.showWithText(digression);
        digressionDialog.show();
        digressionDialog.setSubmitListener(new AuthorWordsDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String words) {
                if (ReaderUtils.isRapidClick(2000)) return;
                publish(words);
            }
        });

    }

    /**
     * Shows or hides the whole vote section (title label, title field, divider and option list)
     * together. initViews and publish test the title field's visibility to tell whether a vote is
     * attached.
     */
    private void setOptionsVisible(boolean visible) {
        if (visible) {
            optionsRecycler.setVisibility(View.VISIBLE);
            voteTitleLabel.setVisibility(View.VISIBLE);
            voteTitleEdit.setVisibility(View.VISIBLE);
            dividerLayout.setVisibility(View.VISIBLE);
            optionsRecycler.setVisibility(View.VISIBLE);
        } else {
            optionsRecycler.setVisibility(View.GONE);
            voteTitleLabel.setVisibility(View.GONE);
            voteTitleEdit.setVisibility(View.GONE);
            dividerLayout.setVisibility(View.GONE);
            optionsRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is created once, with the current options list and editability. Later calls only
     * pass the list again via setItems.
     */
    private void refreshOptions() {
        if (optionAdapter == null) {
            optionAdapter = new ModifyAnswerAdapter(options, optionEditable);
            optionsRecycler.setAdapter(optionAdapter);
            optionAdapter.setAnswerChangeListener(new ModifyAnswerAdapter.OnAnswerChangeListener() {
                @Override
                public void onAnswerTextChanged(final int index, final EditText editText) {
                    // Guards against the adapter reporting a row index that this list no longer
                    // has, for example just after a removal.
                    if (index >= options.size()) {
                        return;
                    }
                    options.set(index, editText.getText().toString());
                }

                @Override
                public void onAnswerDelete(final int index) {
                    showDeleteOptionDialog(index);
                }
            });
        } else {
            optionAdapter.setItems(options);
        }
    }

    /**
     * Confirms deletion of the option at the given index. Indexes 0 to 4 map to the letters A to
     * E, which covers the five-option limit. A new dialog is built and shown only while
     * deleteOptionDialog is null. Dismissing it resets the field, so the next delete request
     * builds a fresh dialog for that index.
     */
    private void showDeleteOptionDialog(final int index) {
        dismissTipDialog();

        if (deleteOptionDialog == null) {
            deleteOptionDialog = new MessageDialog(this);
            String optionChar = "";
            if (index == 0) optionChar = "A";
            if (index == 1) optionChar = "B";
            if (index == 2) optionChar = "C";
            if (index == 3) optionChar = "D";
            if (index == 4) optionChar = "E";

            deleteOptionDialog.setupContent("确认删除选项" + optionChar + "吗？", "", "取消", "确定");
            deleteOptionDialog.setListener(new CancelDialogCallback() {
                @Override
                public void onConfirmClick() {
                    dismissDeleteOptionDialog();
                    // The option is removed from the local list and from the adapter, and then the
                    // adapter is given the list again to keep both in step. Deleting the last
                    // option hides the vote section.
                    options.remove(index);
                    optionAdapter.removeItem(index);
                    optionAdapter.setItems(options);
                    if (options.size() == 0) {
                        setOptionsVisible(false);
                    }
                }

                @Override
                public void onCancelClick() {
                    dismissDeleteOptionDialog();
                }
            });
            deleteOptionDialog.show();
        }
    }

    private void showInsertOptionDialog() {
        dismissInsertTipDialog();

        insertTipDialog = new MessageDialog(this);
        insertTipDialog.setupContent("选项卡仅支持在文末", "确认插入选项吗？", "取消", "确定");
        insertTipDialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                dismissInsertTipDialog();
                addOption();
            }

            @Override
            public void onCancelClick() {
                dismissInsertTipDialog();
            }
        });
        insertTipDialog.show();
    }

    /**
     * Shown from initData when a published chapter with a non-zero audit status is opened. The
     * dialog is built only while tipDialog is null.
     */
    private void showWordCountTip() {
        dismissTipDialog();

        if (tipDialog == null) {
            tipDialog = new MessageDialog(this);
            tipDialog.setupContent("修改后的章节字数不得少于原字数", "", "", "确定");
            tipDialog.setListener(new DialogCallback() {
                @Override
                public void onConfirmClick() {
                    dismissTipDialog();
                }
            });
            tipDialog.show();
        }
    }

    /**
     * The publish text in the title bar is grey while either trimmed field is empty and pink once
     * both have text. This only signals state; the click handler checks the fields again.
     */
    private void updatePublishButton() {
        String name = chapterNameEdit.getText().toString().trim();
        String content = chapterContentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            titleBar.setRightTextColor(getResources().getColor(R.color.color_999999));
        } else {
            titleBar.setRightTextColor(getResources().getColor(R.color.color_FD7896));
        }
    }

    /**
     * Each dismiss helper below closes its dialog and clears the field, so a repeat call or the
     * onDestroy cleanup does nothing for a dialog already closed.
     */
    private void dismissInsertTipDialog() {
        Dialog d = this.insertTipDialog;
        if (d != null) {
            d.dismiss();
            this.insertTipDialog = null;
        }
    }

    private void dismissDeleteOptionDialog() {
        Dialog d = this.deleteOptionDialog;
        if (d != null) {
            d.dismiss();
            this.deleteOptionDialog = null;
        }
    }

    private void dismissTipDialog() {
        Dialog d = this.tipDialog;
        if (d != null) {
            d.dismiss();
            this.tipDialog = null;
        }
    }

    private void dismissSaveDialog() {
        Dialog d = this.saveDialog;
        if (d != null) {
            d.dismiss();
            this.saveDialog = null;
        }
    }

    private void dismissDigressionDialog() {
        AuthorWordsDialog d = this.digressionDialog;
        if (d != null) {
            d.close();
            this.digressionDialog = null;
        }
    }

    /**
     * Infers keyboard state from the visible window frame height. The first layout records a
     * baseline. A drop of more than 200 px counts as shown, and a rise of more than 200 px counts
     * as hidden. For example, a baseline of 1800 falling to 1000 (a difference of 800) marks it
     * shown with baseline 1000, and a return to 1800 marks it hidden.
     */
    private void listenKeyboardChanges() {
        final View decorView = this.getWindow().getDecorView();
        if (decorView == null) return;

        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        final int currentKeyboardHeight = rect.height();
                        if (keyboardHeight == 0) {
                            keyboardHeight = currentKeyboardHeight;
                        } else {
                            if (keyboardHeight == currentKeyboardHeight) {
                                // visible height unchanged, nothing to do
                            } else {
                                // Changes of 200 px or less are ignored and do not move the
                                // baseline.
                                if (keyboardHeight - currentKeyboardHeight > 200) {
                                    LogUtil.log("Lei", "keyBoard show");

                                    arrowImage.setImageResource(R.mipmap.ic_bottom_view_arrow_down);
                                    keyboardShown = true;
                                    keyboardHeight = currentKeyboardHeight;
                                } else if (currentKeyboardHeight - keyboardHeight > 200) {
                                    LogUtil.log("Lei", "keyBoard hide");
                                    arrowImage.setImageResource(R.mipmap.ic_bottom_view_arrow_up);
                                    keyboardShown = false;
                                    keyboardHeight = currentKeyboardHeight;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Counts each CJK ideograph or listed full-width punctuation mark as one, plus each run of
     * ASCII letters, digits and symbols as one word. For example, "你好 world 42" gives 2 Chinese
     * characters and 2 English words, so the result is 4.
     */
    private int countWords(String text) {
        // Removes every character outside the class, then counts what is left. The parentheses
        // inside the brackets are literal characters in the class, not a group.
        int wordsInChinese = text.replaceAll("[^(\\u4e00-\\u9fa5，。《》？；’‘：“”【】、）（……￥！·)]", "").length();
        // Characters outside the ASCII set become spaces. Splitting on single spaces then leaves
        // empty pieces, which the loop skips.
        String[] str = text.replaceAll("[^(a-zA-Z0-9`\\-=';.,/~!@#$%^&*()_+|}{\":><?\\[\\])]", " ").split(" ");
        int wordsInEnglish = 0;
        for (String s : str) {
            if (s.trim().length() != 0) {
                wordsInEnglish++;
            }
        }
        return wordsInChinese + wordsInEnglish;
    }

    /**
     * Adds an empty option row, up to five in total, and makes the vote section visible. It relies
     * on refreshOptions having created optionAdapter in initData.
     */
    private void addOption() {
        if (options.size() < 5) {
            setOptionsVisible(true);
            options.add("");
            optionAdapter.addItem("");
            // The scroll to the bottom is delayed 200 ms so it runs after the new row has been
            // added to the layout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }, 200);
            KeyboardUtils.hideSoftInput(this, scrollView);
        } else {
            ToastUtil.show("最多添加5个选项哦~");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setRightTextResource("发布");
        titleBar.setRightLayoutVisibility(View.VISIBLE);
        titleBar.setRightTextColor(getResources().getColor(R.color.color_999999));
        // Publish checks run in order and stop at the first failure: non-empty name and content,
        // at least 500 words, at least 1200 words when both novelFree and chapterFree are 0, and
        // then a vote title and non-empty options when the vote section is shown. For example, 800
        // words with both flags at 0 is rejected, but with chapterFree 1 it passes.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = chapterNameEdit.getText().toString().trim();
                String content = chapterContentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入有效内容");
                    return;
                }

                if (wordCount < 500) {
                    ToastUtil.show("发布章节字数不得少于500字");
                    return;
                }

                if (novelFree == 0 && chapterFree == 0 && wordCount < 1200) {
                    ToastUtil.show("VIP章节字数不得少于1200字");
                    return;
                }

                if (voteTitleEdit.getVisibility() == View.VISIBLE) {
                    String editedQuestion = voteTitleEdit.getText().toString();
                    if (TextUtils.isEmpty(editedQuestion)) {
                        ToastUtil.show("请补充投票主题~");
                        return;
                    }

                    if (options.size() > 0) {
                        for (int i = 0; i < options.size(); i++) {
                            if (TextUtils.isEmpty(options.get(i))) {
                                ToastUtil.show("请补充选项内容~");
                                return;
                            }
                        }
                    }
                }

                // With targetType 2 and a vote attached, publishing skips the digression dialog
                // and sends an empty digression.
                if (targetType == 2 && voteTitleEdit.getVisibility() == View.VISIBLE) {
                    publish("");
                } else {
                    showDigressionDialog();
                }
            }
        });

        chapterNameEdit = (EditText) findViewById(R.id.et_chapter_name);
        chapterContentEdit = (EditText) findViewById(R.id.et_chapter_content);
        lengthText = (TextView) findViewById(R.id.tv_length);
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        lowerButton = (Button) findViewById(R.id.btn_lower);
        increaseButton = (Button) findViewById(R.id.btn_increase);
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        optionsRecycler = (RecyclerView) findViewById(R.id.rv_answer);
        insertLayout = (LinearLayout) findViewById(R.id.ll_insert);
        voteTitleLabel = (TextView) findViewById(R.id.tv_vote_title);
        voteTitleEdit = (EditText) findViewById(R.id.et_vote_title);
        dividerLayout = (LinearLayout) findViewById(R.id.ll_divider);
        scrollView = (NestedScrollView) findViewById(R.id.sv_layout);

        initOptionsRecycler();
        lowerButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        insertLayout.setOnClickListener(this);
        chapterNameEdit.addTextChangedListener(wordCountWatcher);
        // The chapter name is limited to 20 characters, and CharacterFilter also applies to it and
        // to the content.
        chapterNameEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(20)});

        chapterContentEdit.addTextChangedListener(wordCountWatcher);
        chapterContentEdit.setFilters(new InputFilter[]{new CharacterFilter()});

        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes Enter key events on the vote title field. All other editor actions fall
                // through to the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//修改回车键功能
                    return true;
                }
                return false;
            }
        };
        voteTitleEdit.setOnEditorActionListener(onEditorActionListener);
        listenKeyboardChanges();
    }

    private void initOptionsRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionsRecycler.setLayoutManager(linearLayoutManager);
    }

    /**
     * Reads the launch extras into fields and fills the views. The mode comes from the ids: a
     * positive chapterId locks the name, vote title and options and hides save and insert. A
     * positive draftId or chapterId gives the edit title. Neither gives a new chapter.
     */
    private void initData() {
        chapterPresenter = new AuthorPresenter(this);
        authPresenter = new NovelPresenter(this);
        chapterId = getIntent().getIntExtra("chapter_id", 0);
        novelId = getIntent().getIntExtra("novel_id", 0);
        volumeId = getIntent().getIntExtra("volume_id", 0);
        novelFree = getIntent().getIntExtra("novel_free", 0);
        chapterFree = getIntent().getIntExtra("chapter_free", 0);
        draftId = getIntent().getIntExtra("draft_id", 0);
        scheduled = getIntent().getIntExtra("scheduled", 0);
        publishedAt = getIntent().getStringExtra("published_at");
        String chapterName = getIntent().getStringExtra("chapter_name");
        String chapterContent = getIntent().getStringExtra("chapter_content");
        digression = getIntent().getStringExtra("digression");
        isModifyChapter = getIntent().getBooleanExtra("is_modify_chapter", false);
        auditStatus = getIntent().getIntExtra("audit_status", 0);
        targetType = getIntent().getIntExtra("target_type", 1);

        //投票内容
        question = getIntent().getStringExtra("question");
        // A supplied options list replaces the default empty list. Otherwise the field keeps its
        // own empty ArrayList.
        if (getIntent().getStringArrayListExtra("options") != null) {
            options = getIntent().getStringArrayListExtra("options");
        }

        solicitFlag = getIntent().getIntExtra("solicit_flag", 0);

        chapterNameEdit.setText(chapterName);
        chapterContentEdit.setText(chapterContent);

        if (draftId > 0 || chapterId > 0) {
            titleBar.setTitle("编辑章节");
            // Records whether the chapter started with a digression. publish uses this to block
            // dropping an existing one when modifying.
            digressionEmpty = TextUtils.isEmpty(digression);
            voteTitleEdit.setText(question);
        } else {
            titleBar.setTitle("新建章节");
            optionEditable = true;
        }

        if (chapterId > 0) {
            disableEditing(voteTitleEdit);
            optionEditable = false;
            saveLayout.setVisibility(View.GONE);

            if (auditStatus != 0) {
                showWordCountTip();
            }

            disableEditing(chapterNameEdit);
            chapterNameEdit.setBackgroundResource(android.R.color.transparent);
            chapterNameEdit.setTextColor(getResources().getColor(R.color.color_999999));
            insertLayout.setVisibility(View.GONE);
        } else {
            if (targetType == 1) {
                insertLayout.setVisibility(View.GONE);
            } else {
                insertLayout.setVisibility(View.VISIBLE);
            }
        }

        // Coming after the chapterId block, this keeps options editable for drafts, since it
        // overrides the false set there when both ids are positive.
        if (draftId > 0) {
            optionEditable = true;
        }

        if (!TextUtils.isEmpty(question) || options.size() > 0) {
            setOptionsVisible(true);
        }

        // Auto-save is scheduled only if an author token exists when the screen is created.
        // Binding later does not start it.
        if (!TextUtils.isEmpty(AppConfig.authorToken)) {
            startAutoSave();
        }

        // Runs last so the adapter is created with the final optionEditable value and the options
        // from the extras.
        refreshOptions();
    }

    private void startAutoSave() {
        handler.postDelayed(autoSaveTask, AUTO_SAVE_INTERVAL_MS);
    }

    private void cancelAutoSave() {
        handler.removeCallbacks(autoSaveTask);
    }

    /**
     * Makes the field read-only while it still shows its text, by removing the key listener and
     * all focus, click and selection handling.
     */
    private void disableEditing(EditText editText) {
        editText.setClickable(false);//不可点击
        editText.setCursorVisible(false);//不显示输入框对应的光标
        editText.setLongClickable(false);//禁止长按选择
        editText.setFocusable(false);//光标不闪烁
        editText.setSelected(false);//不可被选择
        editText.setKeyListener(null);//不支持软键盘的输入操作
        editText.setFocusableInTouchMode(false);//不接受手机输入获取的焦点
    }

    /**
     * Sends the chapter with the given digression. Without an author token it only starts author
     * binding. Modifying a published chapter calls modifyChapter. Drafts are updated with publish
     * flag 1, new chapters with a novel id are created with flag 0, and without a novel id the
     * chapter goes to the writing-info screen with publishFlag 0.
     */
    private void publish(String digression) {
        if (!TextUtils.isEmpty(AppConfig.authorToken)) {
            String name = chapterNameEdit.getText().toString();
            String content = chapterContentEdit.getText().toString();
            if (isModifyChapter) {
                // When modifying a chapter with targetType 1 that started with a digression, an
                // empty or blank replacement is refused.
                if (TextUtils.isEmpty(digression.trim()) && !digressionEmpty && targetType == 1) {
                    ToastUtil.show("作话不可跳过哦~");
                    return;
                }

                showLoading();
                chapterPresenter.modifyChapter(chapterId, novelId, name, volumeId, content,
                        TextUtils.isEmpty(digression) ? "" : digression);
            } else {
                if (draftId > 0) {
                    String question = voteTitleEdit.getText().toString();
                    if (optionAdapter != null) {
                        options = optionAdapter.answers;
                    }

                    if (voteTitleEdit.getVisibility() == View.VISIBLE) {
                        if (validateOptions()) return;
                        chapterPresenter.modifyQuestionChapterDraft(draftId, novelId, name, volumeId, content,
                                scheduled, TextUtils.isEmpty(publishedAt) ? "" : publishedAt, 1, novelFree,
                                TextUtils.isEmpty(digression) ? "" : digression, question, options);
                    } else {
                        showLoading();
                        chapterPresenter.modifyChapterDraft(draftId, novelId, name, volumeId, content,
                                scheduled, TextUtils.isEmpty(publishedAt) ? "" : publishedAt, 1, novelFree,
                                TextUtils.isEmpty(digression) ? "" : digression);
                    }
                } else {
                    if (novelId > 0) {
                        // Only this branch closes the digression dialog before sending. The other
                        // branches leave it open.
                        dismissDigressionDialog();
                        String question = voteTitleEdit.getText().toString();
                        if (optionAdapter != null) {
                            options = optionAdapter.answers;
                        }

                        if (voteTitleEdit.getVisibility() == View.VISIBLE) {
                            if (validateOptions()) return;
                            chapterPresenter.createQuestionChapter(novelId, name, volumeId, content, 0, novelFree,
                                    TextUtils.isEmpty(digression) ? "" : digression, question, options);
                        } else {
                            showLoading();
                            chapterPresenter.createChapter(novelId, name, volumeId, content, 0, novelFree,
                                    TextUtils.isEmpty(digression) ? "" : digression);
                        }
                    } else {
                        if (voteTitleEdit.getVisibility() == View.VISIBLE) {
                            if (validateOptions()) return;
                            dismissLoading();
                            AppConfig.publishFlag = 0;
                            goEditWritingInfo(digression);
                        } else {
                            dismissLoading();
                            AppConfig.publishFlag = 0;
                            goEditWritingInfo(digression);
                        }
                    }
                }
            }
        } else {
            authPresenter.bindAuthor();
        }
    }

    /**
     * Returns true when validation fails, after showing a toast. Callers must return on true. An
     * empty title fails. A non-empty option list fails with one option or any empty entry, but an
     * empty list passes.
     */
    private boolean validateOptions() {
        String editedQuestion = voteTitleEdit.getText().toString();
        if (TextUtils.isEmpty(editedQuestion)) {
            ToastUtil.show("投票主题不能为空~");
            return true;
        }

        if (options.size() > 0) {
            if (options.size() == 1) {
                ToastUtil.show("选项不足，请补充哦~");
                return true;
            }
            for (int i = 0; i < options.size(); i++) {
                if (TextUtils.isEmpty(options.get(i))) {
                    ToastUtil.show("请补充选项内容~");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Closes this screen when a FinishCreateWritingActivityNotify event is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishCreateWritingActivityNotify event) {
        finish();
    }
}
