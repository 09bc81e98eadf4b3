/*
 * A React Native host screen for a trade's details. The caller supplies the whole bundle,
 * including "tradeDetailTitle" for the title bar, and a message with code 0 is sent to the page
 * each time the screen resumes.
 */
package com.elbedor.app.aphone.coinmarket.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class TradeDetailActivity extends BaseRNActivity {

    /**
     * The bundle is passed through as it is, so any keys the page needs, such as
     * "tradeDetailTitle", must already be in it.
     */
    public static void navi(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getIntent().getBundleExtra("bundle").getString("tradeDetailTitle");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one and each return from another screen,
        // and sends code 0 with no payload.
        sendMsgToRN(0, null);
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "TradeDetailPage";
    }

    @Override
    protected Bundle getBundle() {
        return getIntent().getBundleExtra("bundle");
    }
}
