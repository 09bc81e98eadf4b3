/*
 * Hosts the MineTradePage React Native page, started through naiv. Each time the activity resumes,
 * including its first showing, it sends message code 0 with no payload to that page.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.content.Context;
import android.content.Intent;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class MineTradeActivity extends BaseRNActivity {

    public static void naiv(Context context) {
        Intent intent = new Intent(context, MineTradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "我的挂单";
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendMsgToRN(0, null);
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "MineTradePage";
    }
}
