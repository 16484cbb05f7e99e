/*
 * Shows a summary of one novel from the intent and sends a welfare request for it with a contact
 * and an update note. The form is visible from the start. The apply button checks both fields and
 * calls AuthorPresenter.applyWelfare, and onResult handles only the outcome of that request.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.ActivityApplyWelfareBinding;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

/**
 * @description 签约作品申请福利：填写联系方式和更新情况提交
 */
public class ApplyWelfareActivity extends BaseActivity {
    private ActivityApplyWelfareBinding binding;
    private AuthorPresenter presenter;
    private int novelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplyWelfareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(R.string.apply_welfare);
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // novel_id defaults to 0 when absent and is sent unchanged.
        novelId = getIntent().getIntExtra("novel_id", 0);
        ImageLoader.loadImage(this, getIntent().getStringExtra("novel_cover"), binding.ivBook);
        binding.tvBookName.setText(getIntent().getStringExtra("novel_title"));
        binding.tvBookLength.setText(getString(R.string.novel_length_words, getIntent().getIntExtra("novel_length", 0)));

        presenter = new AuthorPresenter(this);
        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Both fields are trimmed and the contact is checked first, so when both are empty
                // only the contact prompt shows.
                String contact = binding.etContact.getText().toString().trim();
                String updateInfo = binding.etUpdateInfo.getText().toString().trim();
                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.showRes(R.string.please_input_contact);
                    return;
                }
                if (TextUtils.isEmpty(updateInfo)) {
                    ToastUtil.showRes(R.string.please_input_update_info);
                    return;
                }
                presenter.applyWelfare(novelId, contact, updateInfo);
            }
        });
    }

    @Override
    public void onResult(BaseModel model) {
        // Success shows a toast and closes the page; failure shows the server message and leaves
        // the filled form open for another try.
        if (model.code == 0) {
            ToastUtil.showRes(R.string.apply_submitted);
            finish();
        } else {
            ToastUtil.show(model.msg);
        }
    }
}
