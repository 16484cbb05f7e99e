/*
 * Runs the launch screen. It fetches a splash banner and then version data, and either shows an
 * update dialog or shows the banner with a skip countdown before opening MainActivity. A banner
 * answer in onResult, successful or not, triggers the version request, so the version data arrives
 * second and decides what happens next. When an update exists, the dialog leads through a
 * storage-permission request, an in-app download through InstallUtils reporting to
 * downloadListener, an install-permission check and the install; when internal_setup is not 1, the
 * download URL opens in a browser instead. The dialog buttons and the download callbacks share the
 * fields apkPath, apkReady and downloading. Declining a forced update (must_update 1) kills the
 * process, while declining any other update calls goToMain.
 */
package com.brarelix.readbook.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dobest.analyticssdk.BaseSdk;
import com.brarelix.readbook.R;
import com.brarelix.readbook.dialog.UpdateDialog;
import com.brarelix.readbook.model.VersionModel;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.update.InstallUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.FileHelper;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.date.DateUtils;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calnelor.baselib.activity.BaseFragmentActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.common.AppManager;
import com.calnelor.baselib.network.NetworkManager;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.math.BigDecimal;

/**
 * Splash启动页活动
 * 展示启动图片、处理版本更新、广告展示等功能
 */
public class SplashActivity extends BaseFragmentActivity {

    // 更新对话框
    private UpdateDialog updateDialog;
    // 版本信息模型
    private VersionModel versionModel;
    // 下载地址
    private String downloadUrl;
    /**
     * Path of the update APK. showVersionUpdate builds it from the version name and onComplete
     * replaces it with the path the download reports; a failed, cancelled or declined download
     * deletes it.
     */
    private String apkPath = null;
    // 是否准备就绪
    private boolean apkReady = false;
    // 是否在下载
    private boolean downloading = false;
    /**
     * Null whenever no countdown is running, because cancelCountdown clears it after cancelling.
     */
    private CountDownTimer countDownTimer;
    // 是否强制更新
    private int mustUpdate;
    /**
     * Copied from internal_setup: 1 means download and install inside the app; any other value
     * opens downloadUrl in a browser.
     */
    private int internalSetup;
    /**
     * Used only to ask for WRITE_EXTERNAL_STORAGE before the first download.
     */
    private RxPermissions permissions;

    /**
     * 下载APK文件
     * 同步方法，防止同时调用
     */
    private synchronized void startApkDownload() {
        // An empty URL makes the call a no-op, so the dialog stays as it is.
        if (!TextUtils.isEmpty(downloadUrl)) {
            LogUtil.debug("ttt", "downloadApk updateApkUrl = " + downloadUrl);
            if (NetworkManager.isNetworkAvailable(this)) {
                // Together with synchronized, this flag turns a second tap during a running
                // download into a no-op; the listener callbacks clear it when the download ends.
                if (!downloading) {
                    downloading = true;
                    updateDialog.showProgressView();
                    // downloadListener must already exist here, which holds because onCreate runs
                    // initDownloadListener before any update dialog can appear.
                    InstallUtils.with(this)
                            .setApkUrl(downloadUrl)
                            .setApkPath(apkPath)
                            .setCallBack(downloadListener)
                            .startDownload();
                }
            } else {
                // With no network the flag is reset so the next tap can try again.
                downloading = false;
                ToastUtil.showToast(R.string.net_error);
            }
        }
    }

    // 下载监听器，处理下载进度和结果
    private InstallUtils.DownloadListener downloadListener;
    // 启动图片
    private ImageView splashImage;
    // 倒计时文本
    private TextView timeCountView;
    // 图片URL
    private String bannerUrl;
    // 图片模型
    private BannerModel bannerModel;

    /**
     * Created in onCreate; only its banner and version requests are issued from this activity.
     */
    private NovelPresenter presenter;

    /**
     * Builds the callbacks that keep the dialog's progress view, apkReady, apkPath and downloading
     * in step with the InstallUtils download.
     */
    private void initDownloadListener() {
        // 下载进度监听
        downloadListener = new InstallUtils.DownloadListener() {
            @Override
            public void onStart() {
                LogUtil.debug("ttt", "InstallUtils onStart");
                // Only this callback checks for a missing dialog; the others assume
                // showVersionUpdate has created it.
                if (updateDialog != null) {
                    updateDialog.updateProgress(0);
                    updateDialog.showProgressView();
                    downloading = true;
                }
            }

            @Override
            public void onLoading(long totalSize, long currentSize) {
                // ratio gives a fraction with two decimals, scaled to a percent: 512 of 1024 bytes
                // gives 0.50, so progress is 50.
                int progress = (int) (ratio(currentSize, totalSize, 2) * 100);
                LogUtil.debug("ttt", "InstallUtils onLoading current = " + currentSize + ",total = " + totalSize + ",progress = " + progress);
                updateDialog.updateProgress(progress);
            }

            @Override
            public void onComplete(String apkPath1) {
                LogUtil.debug("ttt", "InstallUtils onComplete");
                // The path InstallUtils reports replaces the one built from the version name, so
                // later installs use the file actually written.
                apkPath = apkPath1;
                updateDialog.updateProgress(100);
                updateDialog.onDownloadComplete();
                // Marking the file ready makes a later positive click go straight to the
                // install-permission check instead of downloading again.
                apkReady = true;
                // 请求安装权限
                requestInstallPermission();
                downloading = false;
            }

            @Override
            public void onFail(Exception e) {
                // Clearing apkReady and deleting the partial file means the next positive click
                // starts a fresh download.
                apkReady = false;
                LogUtil.debug("ttt", "InstallUtils onFail e" + e.getMessage());
                ToastUtil.showToast(R.string.download_fail);
                updateDialog.onDownloadFailed();
                FileHelper.deleteRecursively(apkPath);
                updateDialog.updateProgress(0);
                downloading = false;
            }

            @Override
            public void onCancel() {
                // Same cleanup as a failure, without the failure toast or the dialog's failure
                // state.
                apkReady = false;
                LogUtil.debug("ttt", "InstallUtils cancle");
                FileHelper.deleteRecursively(apkPath);
                updateDialog.updateProgress(0);
                downloading = false;
            }
        };
    }

    // 计算两个数的比率
    public static float ratio(long a, long b, int scales) {
        // b must not be zero, because BigDecimal.divide throws ArithmeticException on a zero
        // divisor.
        if (scales < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Long.toString keeps the values exact; the quotient rounds half up to the
        // given number of decimals, so 1 of 3 with scale 2 gives 0.33.
        BigDecimal bd1 = new BigDecimal(Long.toString(a));
        BigDecimal bd2 = new BigDecimal(Long.toString(b));
        return bd1.divide(bd2, scales, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    // 初始化Presenter和权限
    private void initPresenterAndPermissions() {
        permissions = new RxPermissions(this);
        presenter = new NovelPresenter(this);
        // Starts the request chain: the banner answer in onResult then asks for the version data.
        presenter.getBannersPos8();
        initDownloadListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transparentStatusBar = true;
        super.onCreate(savedInstanceState);
        // 检查应用是否已经启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // These globals are filled before any request is made.
        AppConfig.deviceId = ClickUtil.getDeviceId();
        AppConfig.versionName = ClickUtil.getVersionName();


        splashImage = findViewById(R.id.iv_splash);
        timeCountView = findViewById(R.id.tv_time_count);

        initPresenterAndPermissions();

        // 点击开屏图跳转
        splashImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防快速点击
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // A tap does nothing until a banner with at least one entry has arrived.
                if (bannerModel != null && bannerModel.data != null &&
                        bannerModel.data.size() > 0) {
                    // The countdown is cancelled first so its onFinish cannot start MainActivity a
                    // second time.
                    cancelCountdown();
                    AnalyticsTracker.trackSplashAdClick(SplashActivity.this);
                    goToMainWithBanner();
                }
            }
        });

        // 点击倒计时跳过
        timeCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防快速点击
                if (ClickUtil.isFastClick()) {
                    return;
                }
                cancelCountdown();
                goToMain();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening MainActivity after this activity is
        // gone, and dismissing removes the update dialog with it.
        cancelCountdown();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    // 请求安装权限
    private void requestInstallPermission() {
        // Called once a download completes and when the user taps install on an APK that is
        // already complete.
        InstallUtils.checkInstallPermission(this, new InstallUtils.PermissionListener() {
            @Override
            public void onGranted() {
                // 已授权，开始安装
                installApk(apkPath);
            }

            @Override
            public void onDenied() {
                // 权限拒绝，显示设置对话框
                final AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InstallUtils.openInstallPermissionSetting(SplashActivity.this, new InstallUtils.PermissionListener() {
                                    @Override
                                    public void onGranted() {
                                        installApk(apkPath);
                                    }

                                    @Override
                                    public void onDenied() {
                                        // Refusing in the settings screen ends the update, with
                                        // the same outcome as the dialog's negative button.
                                        updateDialog.dismiss();
                                        if (mustUpdate == 1) {
                                            // 必须更新
                                            AppManager.getInstance().finishAllActivities();
                                            Process.killProcess(Process.myPid());
                                        } else {
                                            goToMain();
                                        }
                                    }
                                });
                            }
                        }).create();
                dialog.show();
            }
        });
    }

    // 安装APK
    private void installApk(String apkPath) {
        InstallUtils.installAPK(this, apkPath, new InstallUtils.InstallListener() {
            @Override
            public void onFail(Exception e) {
                LogUtil.debug("ttt", "installApk onFail e = " + e.getMessage());
                ToastUtil.showToast(R.string.install_failed);
                // 安装失败，打开下载页面
                ClickUtil.openBrowser(SplashActivity.this, downloadUrl);
            }

            @Override
            public void onSuccess() {
                // 等待安装中
                AppManager.getInstance().finishAllActivities();
                ToastUtil.showToast(R.string.installing_apk);
            }
        });
    }

    // 取消更新
    private void onUpdateCancelled() {
        updateDialog.dismiss();
        // Cancelling the download and deleting the file leaves no partial APK behind for the next
        // launch.
        InstallUtils.cancelDownload();
        FileHelper.deleteRecursively(apkPath);
        if (mustUpdate == 1) {
            // 必须更新
            AppManager.getInstance().finishAllActivities();
            Process.killProcess(Process.myPid());
        } else {
            goToMain();
        }
    }

    // 跳转到主页
    private void goToMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if (versionModel != null) {
            // "index" maps to tab 0 and "bookCart" to tab 1; any other value, or no version data,
            // adds no extra.
            if (versionModel.data.first_page.equals("index")) {
                intent.putExtra("first_page_index", 0);
            } else if (versionModel.data.first_page.equals("bookCart")) {
                intent.putExtra("first_page_index", 1);
            }
        }
        startActivity(intent);
        finish();
    }

    // 跳转到主页并传递banner信息
    private void goToMainWithBanner() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if (versionModel != null) {
            if (versionModel.data.first_page.equals("index")) {
                intent.putExtra("first_page_index", 0);
            } else if (versionModel.data.first_page.equals("bookCart")) {
                intent.putExtra("first_page_index", 1);
            }
        }
        if (bannerModel != null) {
            if (bannerModel.data != null && bannerModel.data.size() > 0) {
                // Only the first banner entry is used, the same one whose picture was shown.
                intent.putExtra("redirect_type", bannerModel.data.get(0).redirect_type);
                intent.putExtra("link_url", bannerModel.data.get(0).link_url);
            }
        }
        startActivity(intent);
        finish();
    }

    // 开始启动页倒计时
    private void startSplashCountdown() {
        // Runs 3.5 s and ticks each second; the text shows 2s when the remaining time is in (1000,
        // 2000] and 1s when it is in [0, 1000], so a tick at 1500 ms shows "跳过 2s".
        countDownTimer = new CountDownTimer(3500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Exactly 3500 or 3000 ms shows 3s; remaining times that match none of the ranges
                // leave the text unchanged.
                if (millisUntilFinished == 3500 || millisUntilFinished == 3000) {
                    timeCountView.setText("跳过 3s");
                } else if (millisUntilFinished >= 0 && millisUntilFinished <= 1000) {
                    timeCountView.setText("跳过 1s");
                } else if (millisUntilFinished > 1000 && millisUntilFinished <= 2000) {
                    timeCountView.setText("跳过 2s");
                }
            }

            @Override
            public void onFinish() {
                // When the timer ends normally it goes straight to MainActivity.
                timeCountView.setText("跳过 1s");
                // 显示主页
                goToMain();
            }
        }.start();
    }

    // 显示版本更新对话框
    private void showVersionUpdate() {
        // 记录启动时间
        AppConfigPrefs.getInstance().putLong("prev_open_time", DateUtils.getCurrentTimeMillis() / 1000);

        if (versionModel.data != null) {
            // 设置应用状态
            AppConfig.solicit = versionModel.data.solicit;
            // A new version hides the skip text and blocks the countdown, so MainActivity opens
            // only after the dialog's buttons are used.
            if (versionModel.data.has_latest_version == 1) {
                // 有新版本
                timeCountView.setVisibility(View.GONE);
                downloadUrl = versionModel.data.download_url;
                String versionName = versionModel.data.app_version;
                String description = versionModel.data.update_log;
                mustUpdate = versionModel.data.must_update;
                internalSetup = versionModel.data.internal_setup;

                // Older update files are removed before the path for this version is built.
                FileHelper.deleteOldUpdates(versionName);
                apkPath = FileHelper.getUpdateApkPath(versionName);

                // 检查APK文件是否有效
                apkReady = FileHelper.isFileSizeValid(apkPath, versionModel.data.file_size);

                String updateString = apkReady ? getString(R.string.click_install)
                        : getString(R.string.dialog_notify_positive);

                // 显示更新对话框
                updateDialog = new UpdateDialog(SplashActivity.this, getString(R.string.have_new_version),
                        getString(R.string.version_coode_number) + versionName,
                        description, updateString, getString(R.string.dialog_notify_negative),
                        versionModel.data.must_update != 1);
                updateDialog.setOnUpdateClickListener(new UpdateDialog.OnUpdateClickListener() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onPositive(String content) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }

                        // In-app setup downloads only after storage permission is granted; when
                        // the APK is already complete it goes straight to the install-permission
                        // check.
                        if (internalSetup == 1) {
                            if (!apkReady) {
                                // APK文件还未下载
                                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                //同意了
                                                LogUtil.debug("ttt", "onPositive downloadApk updateApkUrl = ");
                                                startApkDownload();
                                            } else {
                                                //没有同意
                                                ToastUtil.showText("您需要开启权限");
                                            }
                                        });
                            } else {
                                // 请求安装权限
                                requestInstallPermission();
                            }
                        } else {
                            ClickUtil.openBrowser(SplashActivity.this, downloadUrl);
                        }
                    }

                    @Override
                    public void onNegative() {
                        onUpdateCancelled();
                    }
                });
                updateDialog.show();
            } else {
                // With no update, the banner is shown with a countdown when bannerUrl was set,
                // otherwise MainActivity opens at once.
                if (!TextUtils.isEmpty(bannerUrl)) {
                    // 加载开屏图
                    ImageLoader.loadImage(SplashActivity.this, bannerUrl, splashImage);
                    // 启动倒计时
                    startSplashCountdown();
                } else {
                    goToMain();
                }
            }
        }
    }

    // 取消倒计时
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are reported only when reporting is enabled.
        if (AnalyticsTracker.isReportingEnabled()) {
            BaseSdk.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AnalyticsTracker.isReportingEnabled()) {
            BaseSdk.onResume(this);
        }
    }

    /**
     * 根据上次打开时间请求版本信息
     */
    public void loadBannerByOpenTime() {
        // Sends the previous open time, or 0 on the first launch, with the version request.
        long preOpenTime = AppConfigPrefs.getInstance().getLong("prev_open_time", 0);
        presenter.getVersionData(preOpenTime);
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // A code of 0 marks success; a banner fills bannerUrl from its first entry and then
        // requests version data, and version data drives showVersionUpdate.
        if (baseModel.code == 0) {
            if (baseModel instanceof VersionModel) {
                versionModel = (VersionModel) baseModel;
                showVersionUpdate();
            } else if (baseModel instanceof BannerModel) {
                bannerModel = (BannerModel) baseModel;
                if (bannerModel.data != null && bannerModel.data.size() > 0) {
                    bannerUrl = bannerModel.data.get(0).pic_url;
                    timeCountView.setVisibility(View.VISIBLE);
                } else {
                    // 没有开屏图时隐藏倒计时
                    timeCountView.setVisibility(View.GONE);
                }

                loadBannerByOpenTime();
            }
        } else {
            // A failed banner still leads to the version request, so startup goes on without an
            // image; a failed version request opens MainActivity. Both cases toast the server
            // message.
            if (baseModel instanceof BannerModel) {
                loadBannerByOpenTime();
            } else if (baseModel instanceof VersionModel) {
                goToMain();
            }
            ToastUtil.showText(baseModel.msg);
        }
    }

    @Override
    public void onRequestError(Throwable e) {
        super.onRequestError(e);
        // A request error for either the banner or the version data opens MainActivity directly.
        goToMain();
    }
}
