/*
 * Opens an in-app web page for sharing a promotion code when JavaScript calls shareButtonClick.
 */
package com.elbedor.app.aphone.coinmarket.user.module;

import android.app.Activity;

import cn.elbedor.ui.activity.ZZWebActivity;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class TeamInfoModule extends ReactContextBaseJavaModule {
    public TeamInfoModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "TeamInfoModule";
    }

    @ReactMethod
    public void shareButtonClick() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // The page address is built by appending the user id read from ZZUserHelper, and the
            // last argument is passed empty.
            ZZWebActivity.startActivity(activity, "推广码分享", "http://203.0.113.10/Index/share/userId/" + ZZUserHelper.getUserId(), "");
        }
    }
}
