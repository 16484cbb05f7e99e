/*
 * Shows and edits the current user's profile: avatar, nickname and phone number come from the
 * intent extras. The avatar row opens a popup offering camera or album, and the chosen path is
 * uploaded by UserPresenter. onResult then saves the relative path with updateAvatar, broadcasts
 * the absolute URL as a UserInfoUpdateNotify and shows it. The nickname row opens
 * ChangeNameActivity, and logout goes through the presenter, whose LogoutModel reply clears the
 * account, posts LogoutSuccessNotify and closes the screen. EventBus notices from other screens
 * update the nickname, avatar and phone shown here.
 */
package com.brarelix.readbook.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.presenter2.UserPresenter;
import com.brarelix.readbook.model.eventbus.user.BindPhoneSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.LogoutSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.module.user.model.LogoutModel;
import com.brarelix.readbook.module.user.model.UploadImageSucessModel;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.widget.ItemListPopup;
import com.brarelix.readbook.widget.OnItemClickListener;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.album.Album;
import com.calnelor.album.AlbumConfig;
import com.calnelor.album.AlbumFile;
import com.calnelor.album.ResultCallback;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdatePersonalActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout avatarLayout;
    private RelativeLayout nicknameLayout;
    private ImageView avatarImage;
    private TextView nicknameText;
    private TextView phoneText;
    private TextView logoutText;
    private TitleBar titleBar;
    private ItemListPopup avatarDialog;
    private String[] avatarOptions;
    private UserPresenter personalPresenter;
    private String nickname;
    private String phone;
    private String mobilePrefix;

    private void logout() {
        personalPresenter.logout();
    }

    /**
     * Runs only after the server confirms logout; local account data is cleared before other
     * screens are notified.
     */
    private void onLogoutSuccess() {
        AccountUtils.logout(UpdatePersonalActivity.this);
        EventBus.getDefault().post(new LogoutSuccessNotify());
        finish();
    }

    /**
     * Only the first selected file is used, and an empty path uploads nothing.
     */
    private void chooseAvatarFromAlbum() {
        Album.image(this)
                .singleChoice()
                .columnCount(3)
                .camera(false)
                .onResult(new ResultCallback<ArrayList<AlbumFile>>() {
                    @Override
                    public void onResult(@NonNull ArrayList<AlbumFile> result) {
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0).getPath())) {
                            personalPresenter.uploadImage(result.get(0).getPath());
                        }
                    }
                })
                .onCancel(new ResultCallback<String>() {
                    @Override
                    public void onResult(@NonNull String result) {
                        LogUtil.debug("", "result -->" + result);
                    }
                })
                .start();
    }

    /**
     * Position 0 opens the camera and 1 the album; any other position is ignored. avatarOptions
     * must already be loaded, which onCreate does.
     */
    private void showAvatarDialog() {
        avatarDialog = new ItemListPopup(UpdatePersonalActivity.this, avatarOptions, new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                switch (pos) {
                    case 0:
                        takeAvatarPhoto();
                        break;
                    case 1:
                        chooseAvatarFromAlbum();
                        break;
                }
            }
        });
        avatarDialog.showAtLocation((View) findViewById(R.id.ll_mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * A non-empty captured path is uploaded the same way as an album pick, so both reach onResult
     * as UploadImageSucessModel.
     */
    private void takeAvatarPhoto() {
        Album.camera(this)
                .singleChoice()
                .onResult(new ResultCallback<String>() {
                    @Override
                    public void onResult(@NonNull String path) {
                        if (!TextUtils.isEmpty(path)) {
                            personalPresenter.uploadImage(path);
                        }
                    }
                })
                .onCancel(new ResultCallback<String>() {
                    @Override
                    public void onResult(@NonNull String path) {
                        LogUtil.debug("", "result -->" + path);
                    }
                })
                .start();
    }

    /**
     * The current nickname is passed along, and the new one comes back as a UserInfoUpdateNotify
     * of type 1.
     */
    private void openChangeName(String nickname) {
        Intent intent = new Intent(UpdatePersonalActivity.this, ChangeNameActivity.class);
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Quick repeated taps are dropped before any branch runs.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_update_layout_img:
                    // Sets 680 by 800 crop and compress sizes on the shared AlbumConfig instance
                    // before the avatar picker is opened.
                    AlbumConfig.getInstance().setCropSize(680, 800);
                    AlbumConfig.getInstance().setCompressSize(680, 800);
                    showAvatarDialog();
                    break;
                case R.id.rl_update_personal:
                    openChangeName(nicknameText.getText().toString());
                    break;
                case R.id.tv_login_out:
                    logout();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_personal);

        titleBar = findViewById(R.id.title_bar);
        avatarLayout = findViewById(R.id.rl_update_layout_img);
        avatarImage = findViewById(R.id.iv_update_img);
        nicknameLayout = findViewById(R.id.rl_update_personal);

        titleBar.setTitle("");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nicknameText = findViewById(R.id.tv_update_edit_nickname);
        phoneText = findViewById(R.id.tv_bind_phone);
        logoutText = findViewById(R.id.tv_login_out);

        avatarLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        logoutText.setOnClickListener(this);

        personalPresenter = new UserPresenter(this);

        // Missing extras are allowed: no phone leaves the phone label as laid out, and no image
        // URL shows the default head drawable.
        String imgUrl = getIntent().getStringExtra("img_url");
        nickname = getIntent().getStringExtra("nickname");
        phone = getIntent().getStringExtra("phone");
        mobilePrefix = getIntent().getStringExtra("mobile_prefix");
        if (!TextUtils.isEmpty(phone)) {
            phoneText.setText(phone);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.display(this, imgUrl, avatarImage);
        } else {
            avatarImage.setImageResource(R.drawable.img_default_head);
        }
        nicknameText.setText(nickname);

        avatarOptions = getResources().getStringArray(R.array.avatar_person);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoUpdateNotify event) {
        // Type 0 carries a new avatar URL and type 1 a new nickname; other types are ignored.
        int infoType = event.getInfoType();
        switch (infoType) {
            case 0:
                ImageLoader.display(this, event.getImg_url(), avatarImage);
                break;

            case 1:
                nicknameText.setText(event.getNickname());
                break;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindPhoneSuccessNotify event) {
        phoneText.setText(event.getPhone());
    }

    /**
     * A null model is ignored, and a non-zero code shows the server message.
     */
    @Override
    public void onResult(BaseModel t) {
        if (t != null) {
            if (t.code == 0) {
                if (t instanceof UploadImageSucessModel) {
                    UploadImageSucessModel uploadImageSucessModel = (UploadImageSucessModel) t;
                    if (uploadImageSucessModel.data != null) {
                        // The relative path is what the server stores for the profile, while the
                        // absolute path is used for display and for the broadcast to other
                        // screens.
                        personalPresenter.updateAvatar(uploadImageSucessModel.data.relative_path);
                        UserInfoUpdateNotify event1 = new UserInfoUpdateNotify(uploadImageSucessModel.data.absolute_path, 0);
                        EventBus.getDefault().post(event1);
                        ImageLoader.display(this, uploadImageSucessModel.data.absolute_path, avatarImage);
                    }
                } else if (t instanceof LogoutModel) {
                    onLogoutSuccess();
                }
            } else {
                ToastUtil.show(t.msg);
            }
        }
    }
}
