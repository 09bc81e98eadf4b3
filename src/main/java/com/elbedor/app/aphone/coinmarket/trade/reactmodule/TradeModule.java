/*
 * Exposes a native sell confirmation flow to JavaScript. ensureTrade shows a dialog with the given
 * message, and confirming it opens a trade password dialog whose entered password is passed back
 * through the JS callback. finish closes the current Activity. With no current Activity neither
 * call does anything, so the callback is never invoked.
 */
package com.elbedor.app.aphone.coinmarket.trade.reactmodule;

import android.app.Activity;
import android.view.View;

import cn.elbedor.ui.dialog.ZZDialog;

import com.elbedor.app.aphone.coinmarket.trade.InputTradePwdDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class TradeModule extends ReactContextBaseJavaModule {
    public TradeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TradeModule";
    }

    @ReactMethod
    public void finish() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @ReactMethod
    public void ensureTrade(String message, final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // The negative button gets no listener, so choosing it leaves the callback uninvoked;
            // only a password fetched after the positive button reaches JavaScript.
            new ZZDialog.Builder(activity).setTitle("卖出提示").setMessage(message).setNegative("我在想想", null).setPositive("确定", new ZZDialog.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new InputTradePwdDialog(v.getContext(), new InputTradePwdDialog.FetchPwdListener() {
                        @Override
                        public void fetchPwd(String pwd) {
                            callback.invoke(pwd);
                        }
                    }).show();
                }
            }).build().show();
        }
    }
}
