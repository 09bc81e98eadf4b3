/*
 * Gives JavaScript two entry points into native trading screens, each doing nothing when no
 * activity is current. One converts a ReadableMap into a Bundle for the detail screen. The other
 * gates the trade screen behind the user's verification state.
 */
package com.elbedor.app.aphone.coinmarket.user.module;

import android.app.Activity;

import com.elbedor.app.aphone.coinmarket.RN.util.NativeJSBundleUtil;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeActivity;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeDetailActivity;
import com.elbedor.app.aphone.coinmarket.util.UserManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class MineTradeModule extends ReactContextBaseJavaModule {
    public MineTradeModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "MineTradeModule";
    }

    @ReactMethod
    public void naviToTradeDetail(ReadableMap map) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            TradeDetailActivity.navi(activity, NativeJSBundleUtil.toBundle(map));
        }
    }

    @ReactMethod
    public void goTrade(String tradeType) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // When verify returns false it has already shown a toast or opened the account screen,
            // so this only stops.
            if (!UserManager.verify(activity)) {
                return;
            }
            // tradeType must be decimal integer text such as "1", or parseInt throws
            // NumberFormatException.
            TradeActivity.navi(activity, Integer.parseInt(tradeType));
        }
    }
}
