/*
 * React Native module registered as AlertModule; its alert method shows a ZZDialog with the given
 * title and message and the buttons 确定 and 取消 on the current activity.
 */
package com.elbedor.app.aphone.coinmarket.RN.module;

import android.app.Activity;
import android.view.View;

import cn.elbedor.ui.dialog.ZZDialog;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JS show a native confirm dialog. Only the confirm button invokes the callback; cancel just
 * closes the dialog.
 */
public class AlertModule extends ReactContextBaseJavaModule {
    /**
     * Passing the context to the base class is what lets getCurrentActivity find the foreground
     * activity.
     */
    public AlertModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AlertModule";
    }

    @ReactMethod
    public void alert(final String title, final String message, final Callback callback) {
        // Bridge methods run off the UI thread, so the activity is captured here and the dialog is
        // built inside runOnUiThread.
        final Activity activity = getCurrentActivity();
        // With no foreground activity nothing is shown.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ZZDialog(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositive("确定", new ZZDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Called with no arguments, so JS learns only that confirm was
                                // pressed.
                                callback.invoke();
                            }
                        })
                        .setNegative("取消", null)
                        .show();
            }
        });
    }
}
