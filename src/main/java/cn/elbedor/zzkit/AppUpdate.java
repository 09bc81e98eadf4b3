/*
 * Checks the server for a newer build and offers to install it. checkVersionAndUpdate fetches
 * version data through the NetController. When the server's versionCode beats the installed one, a
 * ZZDialog offers the update. Its positive button downloads the package through ZZApi and, once
 * the download finishes, hands the file to the system installer.
 */
package cn.elbedor.zzkit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.zzkit.zzapi.ZZApi;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查新版本，下载并安装
 */
public class AppUpdate {
    private Context context;
    private NetController netController;

    public AppUpdate(Context context, NetController netController) {
        this.context = context;
        this.netController = netController;
    }

    /**
     * Asks Setting/getVersion; a newer versionCode than the installed one offers the update in a dialog, otherwise
     * a toast says this is the newest version.
     */
    public void checkVersionAndUpdate() {
        netController.getData(new ZZApi() {
            @Override
            protected String getPath() {
                return "Setting/getVersion";
            }
        }, null, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String message, ZZData data) throws JSONException {
                JSONObject version = new JSONObject(data.getDataString());
                // A missing versionCode reads as 0, which never beats an installed code of 0 or
                // more.
                if (version.optInt("versionCode") > currentVersionCode()) {
                    showUpdateDialog(version.optString("versionName"), version.optString("content"), version.optString("url"));
                } else {
                    ZZUtil.showToast("已是最新版本");
                }
            }
        });
    }

    private int currentVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package lookup fails, so any positive server code counts as newer.
            return 0;
        }
    }

    private void showUpdateDialog(String versionName, String content, final String url) {
        new ZZDialog(context)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content, false)
                .setPositive("立即更新", new ZZDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button downloads; the negative one has no listener and
                        // just closes the dialog.
                        download(url);
                    }
                })
                .setNegative("以后再说", null)
                .show();
    }

    private void download(String url) {
        ZZUtil.showToast("正在下载新版本");
        // The download is created with this listener and started at once; only an error and the
        // finished file are acted on.
        ZZApi.downloadFile(url, new DownloadListener(url) {
            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onError(Progress progress) {
                ZZUtil.showToast("下载失败");
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // The finished file goes straight to the installer.
                install(file);
            }
        }).start();
    }

    /**
     * Opens Android's installer on the file; from API 24 through the app's FileProvider.
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.elbedor.app.aphone.coinmarket.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed to start an activity from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
