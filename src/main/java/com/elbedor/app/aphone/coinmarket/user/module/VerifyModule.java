/*
 * Moves from the JavaScript verification flow to the native VerifyActivity when next is called.
 */
package com.elbedor.app.aphone.coinmarket.user.module;

import android.app.Activity;
import android.content.Intent;

import cn.elbedor.zzkit.ZZUtil;

import com.elbedor.app.aphone.coinmarket.user.VerifyActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class VerifyModule extends ReactContextBaseJavaModule {

    public VerifyModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "VerifyModule";
    }

    @ReactMethod
    public void next() {
        // This runs before the activity check, so the message is logged even when no activity is
        // current and nothing opens.
        ZZUtil.log("实名认证成功");
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, VerifyActivity.class);
            activity.startActivity(intent);
        }
    }
}
