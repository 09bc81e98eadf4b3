/*
 * Opens a screen hosting the React Native page UpdatePasswordPage under a fixed title, and passes
 * BaseRNActivity a bundle whose integer "type" is 3.
 */
package com.elbedor.app.aphone.coinmarket.login;

import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class ForgetActivity extends BaseRNActivity {

    @Override
    protected String getTitleText() {
        return "忘记登录密码";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "UpdatePasswordPage";
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        return bundle;
    }
}
