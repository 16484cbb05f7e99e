/*
 * Downloads an installer package to a file on a worker thread, then hands it to the system
 * installer. startDownload snapshots the URL, path and listener set through the builder chain, so
 * later setter calls don't reach a running download. Every listener call is posted to the main
 * thread through one handler, in the order onStart, any onLoading, then exactly one of onComplete,
 * onFail or onCancel. The latest call sits in a static field so cancelDownload can stop it from
 * anywhere, and the permission helpers decide before installAPK whether the user must first allow
 * installs from this app.
 */
package com.brarelix.readbook.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.brarelix.readbook.update.activityresult.ActivityResultCallback;
import com.brarelix.readbook.update.activityresult.ActivityResultHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 安装包的下载和安装：with(activity).setApkUrl(..).setApkPath(..).setCallBack(..).startDownload()
 * 下载到指定路径，回调在主线程；安装前检查“安装未知应用”权限，安装时把安装包交给系统安装器。
 */
public class InstallUtils {

    /**
     * Byte counts are passed as totalSize and currentSize; onLoading is only called when the
     * server states a positive length.
     */
    public interface DownloadListener {
        void onStart();

        void onLoading(long totalSize, long currentSize);

        void onComplete(String apkPath);

        void onFail(Exception e);

        void onCancel();
    }

    public interface InstallListener {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    /**
     * One client for all instances, so every download shares its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * post() sends every listener call through this main-looper handler, so listeners may update
     * views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 正在进行的下载，取消时用
    private static Call currentCall;

    /**
     * startDownload uses these three as they are, with no null checks, so all of them must be set
     * before it is called.
     */
    private String apkUrl;
    private String apkPath;
    private DownloadListener listener;

    /**
     * Each call returns a new instance, so settings never carry over from one download to the
     * next.
     */
    public static InstallUtils with(Activity activity) {
        return new InstallUtils();
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public InstallUtils setCallBack(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void startDownload() {
        // The call is built and stored as currentCall on the caller's thread before the worker
        // starts, so cancelDownload can reach it at once.
        final Call call = client.newCall(new Request.Builder().url(apkUrl).build());
        currentCall = call;
        // Copies into finals so the worker and the posted runnables keep the values of this start
        // even if the instance is changed later.
        final DownloadListener callback = listener;
        final String path = apkPath;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        // execute() blocks, so the whole transfer runs on its own named thread instead of the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(call, path, callback);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(path);
                        }
                    });
                } catch (final Exception e) {
                    // Cancelling makes execute() or the stream read throw, so a cancel also lands
                    // here; isCanceled separates it, and the listener gets onCancel instead of
                    // onFail.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (call.isCanceled()) {
                                callback.onCancel();
                            } else {
                                callback.onFail(e);
                            }
                        }
                    });
                } finally {
                    // Clears the field only if it still holds this call; a newer startDownload may
                    // have replaced it, and clearing that one would leave cancelDownload unable to
                    // stop it.
                    if (currentCall == call) {
                        currentCall = null;
                    }
                }
            }
        }, "apk-download").start();
    }

    /**
     * Streams the body to path in chunks of up to 8192 bytes, creating missing parent folders
     * first; a non-2xx status or a missing body throws, for example "HTTP 404", and the
     * try-with-resources closes the response and both streams on every path.
     */
    private static void download(Call call, String path, final DownloadListener callback) throws IOException {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; then no progress is posted,
            // only onStart and the final callback.
            final long total = body.contentLength();
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            byte[] buffer = new byte[8192];
            long current = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // Posts one onLoading per chunk; for example, a 20000-byte body read as 8192,
                    // 8192 and 3616 bytes reports 8192, 16384 and 20000.
                    final long loaded = current;
                    if (total > 0) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLoading(total, loaded);
                            }
                        });
                    }
                }
            }
        }
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Stops the most recently started download still running, and does nothing if there is none;
     * the worker then reports onCancel.
     */
    public static void cancelDownload() {
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Android 8.0起安装别的应用要用户允许“安装未知应用”
     */
    public static void checkInstallPermission(Activity activity, PermissionListener listener) {
        // Before Android O there is nothing to grant, so the answer is always granted; from O on,
        // the package manager gives the user's current choice for this app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || activity.getPackageManager().canRequestPackageInstalls()) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }

    /**
     * 打开本应用的“安装未知应用”设置页，回来后再检查一次
     */
    public static void openInstallPermissionSetting(final Activity activity, final PermissionListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            listener.onGranted();
            return;
        }
        // The settings page for this package; resultCode is ignored and the state is read again
        // from the package manager, so the listener hears the real choice.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        new ActivityResultHelper(activity).launch(intent, new ActivityResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                checkInstallPermission(activity, listener);
            }
        });
    }

    /**
     * onSuccess only means the installer screen was started, not that installing finished; a
     * missing file or any exception from building the URI or starting the activity goes to onFail.
     */
    public static void installAPK(Activity activity, String apkPath, InstallListener listener) {
        try {
            File file = new File(apkPath);
            if (!file.exists()) {
                throw new FileNotFoundException(apkPath);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".update.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
            listener.onSuccess();
        } catch (Exception e) {
            listener.onFail(e);
        }
    }
}
