/*
 * Shows a summary of one novel passed in the intent and lets its author ask to sign it. onCreate
 * fills the summary, hides the contact form and asks AuthorPresenter whether the novel can be
 * signed. onResult then shows an already-applied notice, the form, or a not-yet notice. Submitting
 * needs a non-empty contact and calls applySign, and any later successful reply that is not a
 * CheckSignModel counts as the apply result, so the page toasts and closes.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.ActivityApplySignUpBinding;
import com.brarelix.readbook.module.bookcontent.model.CheckSignModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

/**
 * @description 作品申请签约：先查能否申请，能申请时填写联系方式提交
 */
public class ApplySignUpActivity extends BaseActivity {
    private ActivityApplySignUpBinding binding;
    private AuthorPresenter presenter;
    private int novelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplySignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(R.string.apply_sign_up);
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing novel_id becomes 0, and that value is still sent to both checkSign and
        // applySign.
        novelId = getIntent().getIntExtra("novel_id", 0);
        ImageLoader.loadImage(this, getIntent().getStringExtra("novel_cover"), binding.ivBook);
        binding.tvBookName.setText(getIntent().getStringExtra("novel_title"));
        binding.tvBookLength.setText(getString(R.string.novel_length_words, getIntent().getIntExtra("novel_length", 0)));
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Trimming makes a contact made only of spaces count as empty.
                String contact = binding.etContact.getText().toString().trim();
                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.showRes(R.string.please_input_contact);
                    return;
                }
                presenter.applySign(novelId, contact);
            }
        });

        // The form stays hidden until the check reply allows applying, so the button cannot be
        // tapped before presenter is assigned just below.
        showForm(false);
        presenter = new AuthorPresenter(this);
        presenter.checkSign(novelId);
    }

    /**
     * Card, label, input, divider and button switch together, so the form is either complete or
     * absent.
     */
    private void showForm(boolean canApply) {
        int visibility = canApply ? View.VISIBLE : View.GONE;
        binding.shadowLayout.setVisibility(visibility);
        binding.tvContact.setVisibility(visibility);
        binding.etContact.setVisibility(visibility);
        binding.viewContact.setVisibility(visibility);
        binding.btnSure.setVisibility(visibility);
    }

    @Override
    public void onResult(BaseModel model) {
        // A failed check or submit only shows a toast; after a failed check the form stays hidden.
        if (model.code != 0) {
            ToastUtil.show(model.msg);
            return;
        }
        if (model instanceof CheckSignModel) {
            CheckSignModel checkSignModel = (CheckSignModel) model;
            // is_sign is tested before can_sign, so an already-signed novel shows the applied
            // notice even when can_sign is also 1.
            if (checkSignModel.data.is_sign == 1) {
                binding.noContentView.setVisibility(View.VISIBLE);
                binding.noContentView.setNoContentData(getString(R.string.sign_up_applied));
            } else if (checkSignModel.data.can_sign == 1) {
                binding.noContentView.setVisibility(View.GONE);
                showForm(true);
            } else {
                binding.noContentView.setVisibility(View.VISIBLE);
                binding.noContentView.setNoContentData(getString(R.string.sign_up_not_yet));
            }
        } else {
            ToastUtil.showRes(R.string.apply_submitted);
            finish();
        }
    }
}
