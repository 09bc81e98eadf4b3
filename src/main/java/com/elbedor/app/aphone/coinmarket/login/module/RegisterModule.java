/*
 * Native module that React Native sees as RegisterModule; its next method completes registration.
 * It stores the user map sent from JavaScript as JSON through ZZUserHelper and posts RegisterOk so
 * LoginActivity closes. It then opens CertificationActivity and finishes the current activity.
 */
package com.elbedor.app.aphone.coinmarket.login.module;

import android.app.Activity;
import android.content.Intent;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.login.RegisterActivity;
import com.elbedor.app.aphone.coinmarket.user.CertificationActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RegisterModule extends ReactContextBaseJavaModule {

    public RegisterModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RegisterModule";
    }

    @ReactMethod
    public void next(ReadableMap data) {
        Activity activity = getCurrentActivity();
        // With no current activity the call does nothing, so the user is not saved and no event is
        // posted.
        if (null != activity) {
            ReadableMap map = data.getMap("user");
            HashMap<String, Object> user = map.toHashMap();
            ZZUserHelper.save(new Gson().toJson(user));
            EventBus.getDefault().post(new RegisterActivity.RegisterOk());
            activity.startActivity(new Intent(activity, CertificationActivity.class));
            activity.finish();
        }
    }

}
