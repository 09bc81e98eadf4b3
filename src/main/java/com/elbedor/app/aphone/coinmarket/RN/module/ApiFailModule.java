/*
 * Lets JavaScript hand a failure code and message to native handling: failMessage logs, packs the
 * code into Message.what and the text into Message.obj, and passes the message to
 * HandlerHelper.parserOtherMessage on the current activity's UI thread.
 */
package com.elbedor.app.aphone.coinmarket.RN.module;

import android.app.Activity;
import android.os.Message;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.helper.HandlerHelper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ApiFailModule extends ReactContextBaseJavaModule {
    public ApiFailModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ApiFailModule";
    }

    @ReactMethod
    public void failMessage(int code, String errorMsg) {
        ZZUtil.log("----------failMessage---------");
        Activity currentActivity = getCurrentActivity();
        // When no activity is in the foreground the failure is only logged and then dropped.
        if (currentActivity != null) {
            // Message.obtain takes a message from Android's shared pool rather than allocating a
            // new one.
            Message msg = Message.obtain();
            msg.what = code;
            msg.obj = errorMsg;
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HandlerHelper.parserOtherMessage(currentActivity, msg);
                }
            });
        }
    }
}
