/*
 * Hosts the React Native page "MyOrdersPage" under the title 我的订单, giving the base activity only
 * those two strings.
 */
package com.elbedor.app.aphone.coinmarket.order;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

/**
 * 我的订单
 */

public class MineOrderActivity extends BaseRNActivity {

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "MyOrdersPage";
    }
}
