/*
 * Gives the order detail page two JS-callable actions, each reporting back through a one-shot
 * React Native Callback. saveQRCode downloads the image at the given url and returns the
 * downloader's message. confirmButtonClick shows a trade-password dialog and returns the entered
 * password. If there is no current activity, both return early and the callback is never invoked,
 * so the JS side gets no reply.
 */
package com.elbedor.app.aphone.coinmarket.order.moudle;

import android.app.Activity;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZWebImage;

import com.elbedor.app.aphone.coinmarket.trade.InputTradePwdDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 订单详情界面交互接口
 */

public class OrderDetailModule extends ReactContextBaseJavaModule {

    public OrderDetailModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "OrderDetailModule";
    }

    //===================[外部接口]===================

    /**
     * 订单详情 保存二维码
     */
    @ReactMethod
    public void saveQRCode(String url, Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Logs the url before the download starts.
        ZZUtil.log(url);
        ZZWebImage.download(activity, url, new ZZWebImage.DownloadListener() {
            @Override
            public void download(String msg) {
                // A React Native Callback may be invoked only once, so this listener must report a
                // single result per download.
                callback.invoke(msg);
            }
        });
    }

    /**
     * 订单详情 确认按钮，输入交易密码后回调
     */
    @ReactMethod
    public void confirmButtonClick(final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }

        new InputTradePwdDialog(activity, new InputTradePwdDialog.FetchPwdListener() {
            @Override
            public void fetchPwd(String pwd) {
                // The password goes back to JS as plain text; this module does no checking of it.
                callback.invoke(pwd);
            }
        }).show();
    }
}
