/*
 * Lets the JavaScript screen close the activity hosting it by finishing whatever activity is
 * current. Nothing happens when none is current.
 */
package com.elbedor.app.aphone.coinmarket.user.module;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class TransferModule extends ReactContextBaseJavaModule {
    public TransferModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "TransferModule";
    }

    @ReactMethod
    public void finish() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
