/*
 * Checks the server for a newer app version and, when one exists, offers it, downloads the APK and
 * opens the system installer on it. getUpdateMsg sets busy and sends an asynchronous request. A
 * newer version code leads to showDialog, and confirming there leads to downLoad. downLoadFile
 * streams the body on an OkHttp thread and posts every callback back through the main-thread
 * handler. busy stays set from the check until the dialog is dismissed without a download, or
 * until the download's end callback runs, so repeated checks are ignored in between.
 */
package com.galbetor.anquanmanager.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.dialog.DownLoadApkDialog;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.HttpFileCallBack;
import com.galbetor.anquanmanager.http.OkHttp;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App update: asks the server for the newest version, offers it when its version code is above the
 * installed one, downloads the APK with a progress dialog and hands it to the package installer.
 */
public class UpdateAppManager {
    /**
     * Has to match the authority of a FileProvider declared in the manifest, whose paths must
     * cover the download directory, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.galbetor.anquanmanager.fileprovider";
    /**
     * One client shared by every instance, so connection pools are reused across update checks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Activity activity;
    private final CApplication cApplication;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * True from a check until its dialog or download is over; the home screen asks several times
     * in a row, and only one check runs at a time.
     */
    private boolean busy = false;
    /**
     * Set when a download starts so the dialog's dismiss listener leaves busy alone; the
     * download's end callback clears both flags.
     */
    private boolean downloading = false;

    public UpdateAppManager(Activity activity, CApplication cApplication) {
        this.activity = activity;
        this.cApplication = cApplication;
    }

    /**
     * Reply of GetAppVersion: {VersionCode: int, VersionName, Content, Url}; Url is absolute or a
     * path under the server address.
     */
    public void getUpdateMsg() {
        if (busy) {
            return;
        }
        busy = true;
        // The request is asynchronous, so busy is set before it is sent; a second call made while
        // it is pending returns at the check above.
        OkHttp.get(cApplication.getConfigUrl() + Config.GetAppVersion).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // A missing or non-numeric VersionCode reads as 0 and so is not above any
                    // positive installed code.
                    int versionCode = json.optInt("VersionCode");
                    if (versionCode > currentVersionCode() && !activity.isFinishing()) {
                        String url = json.optString("Url");
                        // A relative path is appended to the server address, for example
                        // "/apk/app.apk" becomes getConfigUrl() + "/apk/app.apk"; "https" links
                        // also start with "http" and stay unchanged.
                        if (!url.startsWith("http")) {
                            url = cApplication.getConfigUrl() + url;
                        }
                        showDialog(json.optString("VersionName"), json.optString("Content"), url);
                        // Returning here keeps busy set; the dialog's dismissal or the end of the
                        // download clears it.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when there is no newer version, the activity is finishing, or parsing or
                // the package lookup threw.
                busy = false;
            }

            @Override
            public void error(String error) {
                busy = false;
            }
        });
    }

    /**
     * The NameNotFoundException propagates into the catch in success, which then clears busy.
     */
    private int currentVersionCode() throws PackageManager.NameNotFoundException {
        return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
    }

    private void showDialog(String versionName, String content, final String url) {
        DownLoadApkDialog dialog = new DownLoadApkDialog(activity, R.style.DownLoadApkDialog, content,
                new DownLoadApkDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only the submit button calls this.
                        downLoad(url);
                    }
                });
        dialog.setTitle(versionName).setPositiveButton("立即更新").setNegativeButton("以后再说");
        // If the dismissal follows the confirm click, downloading is already true and busy stays
        // set until the download ends; a plain dismissal frees the next check.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!downloading) {
                    busy = false;
                }
            }
        });
        dialog.show();
    }

    private void downLoad(String url) {
        downloading = true;
        // getExternalFilesDir can return null when external storage is unavailable; the cache
        // directory is the fallback.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        // The fixed name means each download overwrites the APK left by the previous one.
        downLoadFile(url, new File(dir, "update.apk"), new HttpFileCallBack() {
            @Override
            public void start() {
                progressDialog.show();
            }

            @Override
            public void progress(int percent) {
                progressDialog.setProgress(percent);
            }

            @Override
            public void success(File file) {
                install(file);
            }

            @Override
            public void error(String error) {
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void end() {
                progressDialog.dismiss();
                // The last callback of a download, run after either success or error, so the
                // manager is ready for the next check.
                downloading = false;
                busy = false;
            }
        });
    }

    /**
     * Saves the body of url into file, calling back on the main thread: start, progress (0-100;
     * stays 0 when the size is unknown), then success or error, then end.
     */
    private void downLoadFile(String url, final File file, final HttpFileCallBack callBack) {
        // Runs synchronously on the caller's thread before the URL is parsed, so even an invalid
        // URL gets a matching error and end.
        callBack.start();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callBack.error("下载地址不正确");
            callBack.end();
            return;
        }
        // OkHttp runs these callbacks on its own thread, so every step that touches the UI is
        // posted to the main handler.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callBack, null, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    post(callBack, null, "下载失败(" + response.code() + ")");
                    return;
                }
                // contentLength is -1 when the server sends no length, and the percentage then
                // stays 0.
                long total = response.body().contentLength();
                long read = 0;
                int last = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // With total 1,000,000 the first 8192 bytes give 819,200,000 / 1,000,000 =
                        // 0; the long arithmetic keeps read * 100 from overflowing on large files.
                        final int percent = total > 0 ? (int) (read * 100 / total) : 0;
                        // Posting only when the value changes limits progress updates to about one
                        // per percent instead of one per buffer.
                        if (percent != last) {
                            last = percent;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.progress(percent);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    post(callBack, null, "下载失败，请检查网络");
                    return;
                }
                // Because it is queued on the same handler after every progress post, success is
                // delivered after the last progress update.
                post(callBack, file, null);
            }
        });
    }

    /**
     * A non-null file means success, otherwise error with the given message; end always follows in
     * the same runnable, so the dialog closes in both cases.
     */
    private void post(final HttpFileCallBack callBack, final File file, final String error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    callBack.success(file);
                } else {
                    callBack.error(error);
                }
                callBack.end();
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7, handing a file: URI to another app throws for apps targeting that
            // level, so the APK is exposed through a content URI.
            uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        } else {
            // The installer before Android 7 takes file: URIs only.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and the new-task flag starts it
        // as its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
