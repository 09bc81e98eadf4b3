/*
 * React Native module registered as ToastModule; show forwards the message to ZZUtil.showToast.
 */
package com.elbedor.app.aphone.coinmarket.RN.module;

import cn.elbedor.zzkit.ZZUtil;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JS show a native toast.
 */
public class ToastModule extends ReactContextBaseJavaModule {
    public ToastModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ToastModule";
    }

    @ReactMethod
    public void show(String message) {
        // showToast posts to the main looper, since bridge calls arrive on another thread.
        ZZUtil.showToast(message);
    }
}
