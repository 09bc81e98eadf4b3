/*
 * Opens the buy or sell trade page "TradeTypePage". navi packs type, tradeId and a title chosen
 * from the type into one Bundle under the "bundle" extra and starts the activity. getBundle hands
 * that Bundle to the page and getTitleText reads the title back from it. The activity should be
 * started only through navi: without the extra, getBundleExtra returns null and getTitleText
 * throws.
 */
package com.elbedor.app.aphone.coinmarket.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.trade.TypeConstant;

import javax.annotation.Nonnull;

public class TradeTypeActivity extends BaseRNActivity {

    /**
     * type:
     *          1、买入
     *          其他、卖出
     */

    public static void navi(Context context, int type, int tradeId) {
        Intent i = new Intent(context, TradeTypeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("tradeId", tradeId);
        // The title is fixed here at launch, so the bar text always matches the type sent to the
        // page.
        bundle.putString("orderTypeTitle", type == TypeConstant.BUY ? "买入" : "卖出");
        i.putExtra("bundle", bundle);

        context.startActivity(i);
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "TradeTypePage";
    }

    @Override
    protected Bundle getBundle() {
        return getIntent().getBundleExtra("bundle");
    }

    @Override
    protected String getTitleText() {
        return getIntent().getBundleExtra("bundle").getString("orderTypeTitle");
    }

}
