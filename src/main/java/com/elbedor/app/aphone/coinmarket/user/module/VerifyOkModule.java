/*
 * Returns the user to the home screen when JavaScript calls enterHome.
 */
package com.elbedor.app.aphone.coinmarket.user.module;

import android.app.Activity;
import android.content.Intent;

import cn.elbedor.zzkit.ZZUtil;

import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class VerifyOkModule extends ReactContextBaseJavaModule {

    public VerifyOkModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "VerifyOkModule";
    }

    @ReactMethod
    public void enterHome() {
        ZZUtil.log("enterHome");
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, HomeActivity.class);
            // If a HomeActivity already exists in the task, CLEAR_TOP finishes every activity
            // stacked above it, so screens opened after home are removed from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
