/*
 * Collects a new work's title, type (plain book 1 or interactive 2) and an opt-in flag, then
 * validates the title before opening CreateNewChapterActivity. Save checks the title locally,
 * stores it in AppConfig.novelTitle and asks the presenter for a shielded-word check. onResult
 * chains the results: a clean title triggers a title-in-use check, and only an unused title opens
 * the chapter editor with the chosen targetType and solicitFlag. The screen closes when a
 * FinishCreateWritingActivityNotify arrives.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.book.FinishCreateWritingActivityNotify;
import com.brarelix.readbook.module.bookcontent.model.CheckNovelTitleModel;
import com.brarelix.readbook.module.bookcontent.model.CheckShieldingWordModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.ixlara.corelibrary.util.CharacterFilter;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateWritingActivity extends BaseActivity {
    private TitleBar titleBar;
    private EditText titleEdit;
    private TextView sensitiveTipText;
    private RadioGroup saleTypeGroup;
    private RadioButton novelRadio;
    private RadioButton interactiveRadio;
    private RadioGroup joinTypeGroup;
    private RadioButton notJoinRadio;
    private RadioButton joinRadio;
    private Group joinGroup;
    private AuthorPresenter presenter;
    private int targetType = 1;//1=书籍正文，2=互动小说
    /**
     * 0 unless the join radio is picked; it is sent to the chapter screen even when the join group
     * is hidden.
     */
    private int solicitFlag;//是否接稿

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_writing);
        initViews();
        initJoinGroup();

    }

    /**
     * Shows the join options only when AppConfig.solicitSwitch is 1. The presenter is created
     * here, after initViews, and is used only later, from the save click.
     */
    private void initJoinGroup() {
        if (AppConfig.solicitSwitch == 1){
            joinGroup.setVisibility(View.VISIBLE);
        } else {
            joinGroup.setVisibility(View.GONE);
        }
        presenter = new AuthorPresenter(this);
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleEdit = findViewById(R.id.et_title);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.setTitle("创作作品");
        titleBar.setRightTextResource("保存");
        titleBar.setRightLayoutVisibility(View.VISIBLE);
        titleBar.setRightTextColor(getResources().getColor(R.color.color_999999));
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A title of only spaces counts as empty. The stored title keeps its spaces,
                // because only the check trims.
                if (!TextUtils.isEmpty(titleEdit.getText().toString().trim())){
                    AppConfig.novelTitle = titleEdit.getText().toString();
                    if (AppConfig.novelTitle.length() > 20){
                        ToastUtil.show("书名最长支持20个字哦~");
                        return;
                    } else if (AppConfig.novelTitle.length() < 1){
                        return;
                    }
                    // The result comes back in onResult as a CheckShieldingWordModel, which goes
                    // on to the title check.
                    presenter.checkShieldingWord(titleEdit.getText().toString());
                } else {
                    ToastUtil.show("请先输入作品名称");
                }
            }
        });
        sensitiveTipText = findViewById(R.id.tv_sensitive_words_tip);
        saleTypeGroup = findViewById(R.id.rg_sale_type);
        novelRadio = findViewById(R.id.rb_novel);
        interactiveRadio = findViewById(R.id.rb_interactive_novel);
        joinTypeGroup = findViewById(R.id.rg_join_receive_writing_type);
        notJoinRadio = findViewById(R.id.rb_not_join);
        joinRadio = findViewById(R.id.rb_join);
        joinGroup = findViewById(R.id.group_join_receive_writing);
        titleEdit.addTextChangedListener(titleWatcher);
        // CharacterFilter runs before the 20-character length cap.
        titleEdit.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(20)});
        saleTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int roleId) {
                // Any checked id other than rb_novel maps to 2, the interactive type.
                if (roleId == R.id.rb_novel){
                    targetType = 1;
                } else {
                    targetType = 2;
                }
            }
        });

        joinTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int roleId) {
                if (roleId == R.id.rb_not_join){
                    solicitFlag = 0;
                } else {
                    solicitFlag = 1;
                }
            }
        });
    }

    private TextWatcher titleWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any character, even a space, turns the save text pink, while the save handler still
            // rejects a blank title.
            if (s.length() >= 1){
                titleBar.setRightTextColor(getResources().getColor(R.color.color_FD7896));
            } else {
                titleBar.setRightTextColor(getResources().getColor(R.color.color_999999));
            }
        }
    };

    private void goToCreateChapter(){
        Intent intent = new Intent(CreateWritingActivity.this, CreateNewChapterActivity.class);
        // A new work always starts with novel_free and chapter_free set to 1.
        intent.putExtra("novel_free", 1);
        intent.putExtra("chapter_free", 1);
        intent.putExtra("target_type", targetType);
        intent.putExtra("solicit_flag", solicitFlag);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishCreateWritingActivityNotify notify) {
        finish();
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0){
            if (model instanceof CheckShieldingWordModel){
                CheckShieldingWordModel shieldingWordModel = (CheckShieldingWordModel)model;
                // shielding 1 shows the tip and stops the flow. Any other value hides the tip and
                // sends the untrimmed title on to the in-use check.
                if (shieldingWordModel.data.shielding == 1){
                    sensitiveTipText.setVisibility(View.VISIBLE);
                } else {
                    sensitiveTipText.setVisibility(View.GONE);
                    presenter.checkNovelTitle(titleEdit.getText().toString());
                }
            } else if (model instanceof CheckNovelTitleModel){
                CheckNovelTitleModel titleModel = (CheckNovelTitleModel)model;
                // A title already in use only shows a toast; an unused one continues to chapter
                // creation.
                if (titleModel.data.used){
                    ToastUtil.show("书籍名称已存在");
                } else {
                    goToCreateChapter();
                }
            }
        } else {
            ToastUtil.show(model.msg);
        }
    }
}
