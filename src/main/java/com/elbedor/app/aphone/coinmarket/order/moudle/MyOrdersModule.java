/*
 * A native module that JavaScript reaches under the name "MyOrdersModule". When an order row is
 * tapped, the JS data map is turned into a Bundle and OrderDetailActivity is opened with it as the
 * "bundle" extra. There it chooses the buy or sell detail page and becomes that page's initial
 * data. The map must therefore hold a numeric "type" string.
 */
package com.elbedor.app.aphone.coinmarket.order.moudle;

import android.app.Activity;
import android.content.Intent;

import com.elbedor.app.aphone.coinmarket.RN.util.NativeJSBundleUtil;
import com.elbedor.app.aphone.coinmarket.order.OrderDetailActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * 我的订单界面交互接口
 */

public class MyOrdersModule extends ReactContextBaseJavaModule {

    public MyOrdersModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MyOrdersModule";
    }

    //===================[外部接口]===================


    /**
     * 导航订单详情界面
     *
     * @param readableMap 数据字典，作为 bundle 传给订单详情界面
     */
    @ReactMethod
    public void myOrdersItemClick(ReadableMap readableMap) {
        Activity activity = getCurrentActivity();
        // With no current activity there is nothing to start from, so the tap is dropped silently.
        if (activity == null) {
            return;
        }

        Intent i = new Intent(activity, OrderDetailActivity.class);
        i.putExtra("bundle", NativeJSBundleUtil.toBundle(readableMap));
        activity.startActivity(i);
    }

}
