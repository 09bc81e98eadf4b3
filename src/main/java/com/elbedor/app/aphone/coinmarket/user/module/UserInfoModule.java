/*
 * Bridges a JavaScript button to the native screen where the user completes trade account details.
 * That screen is started from the current activity with an explicit intent.
 */
package com.elbedor.app.aphone.coinmarket.user.module;

import android.app.Activity;
import android.content.Intent;

import com.elbedor.app.aphone.coinmarket.trade.activity.ImproveTradeAccountActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class UserInfoModule extends ReactContextBaseJavaModule {
    public UserInfoModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "UserInfoModule";
    }

    @ReactMethod
    public void improveButtonClick() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // No result comes back to JavaScript, so the caller cannot learn whether the form was
            // finished.
            Intent intent = new Intent(activity, ImproveTradeAccountActivity.class);
            activity.startActivity(intent);
        }
    }
}
