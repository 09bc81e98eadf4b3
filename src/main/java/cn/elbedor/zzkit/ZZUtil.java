/*
 * Static helpers over Android: toasts shown with the application context from Utils.getApp, debug
 * logging under one tag, and a runtime-permission check.
 */
package cn.elbedor.zzkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 常用工具：提示、日志、权限
 */
public class ZZUtil {
    private static final String TAG = "ZZUtil";

    /**
     * Shows a short toast with the application context; from another thread it is posted to the main looper.
     */
    public static void showToast(final String message) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
            }
        };
        // Toasts must be created on a looper thread, so the caller's looper decides between
        // showing now and posting to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void log(String message) {
        // String.valueOf keeps Log.d from getting null; a null message logs as "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static boolean hasPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED; a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
