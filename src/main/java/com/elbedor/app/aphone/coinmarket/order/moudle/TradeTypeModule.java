/*
 * Native actions for the trade page. confirmButtonClick first shows a sell confirmation carrying
 * the message from JS. Only its positive button opens the trade-password dialog, whose entered
 * password is sent back through the callback. The negative button has no listener, so cancelling
 * never invokes the callback. pop swaps the trade page for the order detail page, passing the JS
 * map as its "bundle" extra.
 */
package com.elbedor.app.aphone.coinmarket.order.moudle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.elbedor.ui.dialog.ZZDialog;

import com.elbedor.app.aphone.coinmarket.RN.util.NativeJSBundleUtil;
import com.elbedor.app.aphone.coinmarket.order.OrderDetailActivity;
import com.elbedor.app.aphone.coinmarket.trade.InputTradePwdDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class TradeTypeModule extends ReactContextBaseJavaModule {


    public TradeTypeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TradeTypeModule";
    }

    //===================[外部接口]===================

    /**
     * 确认卖出 按钮
     */
    @ReactMethod
    public void confirmButtonClick(String msg, final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            // With no foreground activity no dialog can be attached, so the request is dropped and
            // the callback is never called.
            return;
        }

        new ZZDialog.Builder(activity)
                .setTitle("卖出提示")
                .setMessage(msg)
                .setNegative("我在想想", null)
                .setPositive("确定", new ZZDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The password dialog takes its context from the clicked view of the
                        // confirmation dialog, not from the captured activity.
                        new InputTradePwdDialog(view.getContext(), new InputTradePwdDialog.FetchPwdListener() {
                            @Override
                            public void fetchPwd(String pwd) {
                                callback.invoke(pwd);
                            }
                        }).show();
                    }
                })
                .build()
                .show();
    }

    /**
     * 打开订单详情界面并关闭当前界面
     */
    @ReactMethod
    public void pop(ReadableMap readableMap) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent i = new Intent(activity, OrderDetailActivity.class);
        i.putExtra("bundle", NativeJSBundleUtil.toBundle(readableMap));
        activity.startActivity(i);
        // finish comes after startActivity, so pressing back on the detail page skips the finished
        // trade page.
        activity.finish();
    }

}
