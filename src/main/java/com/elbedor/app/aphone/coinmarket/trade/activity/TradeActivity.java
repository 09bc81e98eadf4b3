/*
 * A React Native host screen for creating a buy or sell listing. navi puts the listing type and a
 * matching title into a "bundle" extra, which is then handed back to the base class as the page's
 * bundle and read for the title.
 */
package com.elbedor.app.aphone.coinmarket.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.trade.TypeConstant;

import javax.annotation.Nonnull;

public class TradeActivity extends BaseRNActivity {

    public static void navi(Context context, int tradeType) {
        Intent intent = new Intent(context, TradeActivity.class);
        Bundle bundle = new Bundle();
        // The title is the buy label only when tradeType equals TypeConstant.BUY. Every other
        // value gets the sell label.
        bundle.putString("tradeTypeTitle", tradeType == TypeConstant.BUY ? "买入挂单" : "卖出挂单");
        bundle.putInt("tradeType", tradeType);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "TradePage";
    }

    @Override
    protected Bundle getBundle() {
        return getIntent().getBundleExtra("bundle");
    }

    @Override
    protected String getTitleText() {
        // The title is read from the "bundle" extra, so the activity must be started with that
        // extra, as navi does.
        return getIntent().getBundleExtra("bundle").getString("tradeTypeTitle");
    }
}
