/*
 * Exposes one React Native method, finish, under the JS name UpdateTradeModule; it closes the
 * activity that is current at the time of the call.
 */
package com.elbedor.app.aphone.coinmarket.setting.module;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Module of the 修改交易密码 page: finish() closes the current activity.
 */
public class UpdateTradeModule extends ReactContextBaseJavaModule {
    public UpdateTradeModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // This string is the key JavaScript uses in NativeModules; renaming it breaks every JS
        // caller that uses the old name.
        return "UpdateTradeModule";
    }

    @ReactMethod
    public void finish() {
        Activity activity = getCurrentActivity();
        // With no attached activity the call is dropped quietly instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }
}
