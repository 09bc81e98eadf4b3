/*
 * Shows and hides one shared loading dialog for JavaScript and counts showLoading calls not yet
 * matched by dismissLoading. The dialog is dismissed only when that count drops to zero or below.
 * It is taken from the first ZZBaseActivity that asks and reused until the React instance is
 * destroyed, when dismissLoading runs once more and the dialog reference is dropped.
 */
package com.elbedor.app.aphone.coinmarket.RN.module;

import android.app.Dialog;

import cn.elbedor.ui.activity.ZZBaseActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class LoadingModule extends ReactContextBaseJavaModule {

    private Dialog dialog;
    
    private int count;

    public LoadingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        dismissLoading();
        dialog = null;
    }

    @Override
    public String getName() {
        return "loadingModule";
    }

    @ReactMethod
    public void showLoading() {
        // The current activity must be a ZZBaseActivity, otherwise the cast throws
        // ClassCastException.
        ZZBaseActivity currentActivity = (ZZBaseActivity) getCurrentActivity();
        if (currentActivity != null) {
            count++;
            // The dialog is fetched only once, and later calls reuse it even when another activity
            // is in front.
            if (dialog == null) {
                dialog = currentActivity.getLoadingDialog();
            }
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(dialog != null){
                        dialog.show();
                    }
                }
            });
        }
    }

    @ReactMethod
    public void dismissLoading() {
        ZZBaseActivity currentActivity = (ZZBaseActivity) getCurrentActivity();
        if (currentActivity != null) {
            count--;
            // Example: two showLoading calls give count 2; the first dismissLoading leaves 1 and
            // keeps the dialog up, and the second reaches 0 and dismisses it.
            if (count <= 0) {
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }
    }

}
