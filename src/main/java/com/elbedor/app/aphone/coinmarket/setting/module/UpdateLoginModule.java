/*
 * Exposes one React Native method, finish, under the JS name UpdateLoginModule; it closes the
 * activity that is current when JavaScript calls it.
 */
package com.elbedor.app.aphone.coinmarket.setting.module;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Module of the 修改登录密码 page: finish() closes the current activity.
 */
public class UpdateLoginModule extends ReactContextBaseJavaModule {
    public UpdateLoginModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JavaScript looks this module up by this exact string, so it must differ from every other
        // registered module's name.
        return "UpdateLoginModule";
    }

    @ReactMethod
    public void finish() {
        Activity activity = getCurrentActivity();
        // getCurrentActivity is null while no activity is attached to the React context, so a late
        // call from JS does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
