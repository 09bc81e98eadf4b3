/*
 * React Native module registered as FindPasswordModule; its finish method closes whichever
 * activity is in the foreground, letting the page leave itself.
 */
package com.elbedor.app.aphone.coinmarket.login.module;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Module of the 忘记登录密码 page: finish() closes the current activity.
 */
public class FindPasswordModule extends ReactContextBaseJavaModule {
    public FindPasswordModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "FindPasswordModule";
    }

    @ReactMethod
    public void finish() {
        Activity activity = getCurrentActivity();
        // Without a current activity the call does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
