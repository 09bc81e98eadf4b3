/*
 * Opens the same "UpdatePasswordPage" as UpdatePasswordActivity, but for the trade password.
 */
package com.elbedor.app.aphone.coinmarket.setting;

import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

/**
 * 修改交易密码
 */

public class UpdateTradeActivity extends BaseRNActivity {

    @Override
    protected String getTitleText() {
        return "修改交易密码";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "UpdatePasswordPage";
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        // Type 1 marks the trade-password case; the login screen sends 0 with the same mobile
        // value.
        bundle.putInt("type", 1);
        bundle.putString("mobile", "13800000000");
        return bundle;
    }

}
