/*
 * Exposes two calls to JavaScript under the module name returned by getName, both acting on the
 * current Activity. One closes it; the other opens the order detail screen with the JS map
 * converted into an Android Bundle. Both do nothing when no Activity is current.
 */
package com.elbedor.app.aphone.coinmarket.trade.reactmodule;

import android.app.Activity;
import android.content.Intent;

import com.elbedor.app.aphone.coinmarket.RN.util.NativeJSBundleUtil;
import com.elbedor.app.aphone.coinmarket.order.OrderDetailActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class TradeDetailModule extends ReactContextBaseJavaModule {
    public TradeDetailModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TradeDetailModule";
    }

    @ReactMethod
    public void finish() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @ReactMethod
    public void naviOrderDetail(ReadableMap map) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            // OrderDetailActivity receives the converted map under the extra key "bundle".
            intent.putExtra("bundle", NativeJSBundleUtil.toBundle(map));
            activity.startActivity(intent);
        }
    }
}
