/*
 * Shows an order's detail page in React Native. It picks the buy or the sell page from the "type"
 * value in the intent's "bundle" extra, and passes that same bundle on as the page's data.
 */
package com.elbedor.app.aphone.coinmarket.order;

import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.trade.TypeConstant;

import javax.annotation.Nonnull;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseRNActivity {

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nonnull
    @Override
    protected String getPageName() {
        //交易类型：1、买入       其他、卖出
        String type = getIntent().getBundleExtra("bundle").getString("type");
        // "type" is read as a String and parsed, so a missing or non-numeric value throws here.
        // For example "1", when it equals TypeConstant.BUY, gives "BuyOrderDetailPage", and any
        // other number gives the sell page.
        return Integer.parseInt(type) == TypeConstant.BUY ? "BuyOrderDetailPage" : "SellOrderDetailPage";
    }

    @Override
    protected Bundle getBundle() {
        return getIntent().getBundleExtra("bundle");
    }
}
