/*
 * Opens the shared React Native page "UpdatePasswordPage" for the login password. Its data is type
 * 0 and a fixed mobile number.
 */
package com.elbedor.app.aphone.coinmarket.setting;

import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

/**
 * 修改登录密码
 */

public class UpdatePasswordActivity extends BaseRNActivity {

    @Override
    protected String getTitleText() {
        return "修改登录密码";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "UpdatePasswordPage";
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        // The page is the same one UpdateTradeActivity opens; type 0 here and 1 there is the only
        // difference in the data passed.
        bundle.putInt("type", 0);
        bundle.putString("mobile", "13800000000");
        return bundle;
    }



}
