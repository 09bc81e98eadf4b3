/*
 * Hosts the React Native page RegisterPage under a fixed title. RegisterOk is the empty event that
 * RegisterModule posts to make LoginActivity finish after registration.
 */
package com.elbedor.app.aphone.coinmarket.login;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class RegisterActivity extends BaseRNActivity {
    @Override
    protected String getTitleText() {
        return "注册";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "RegisterPage";
    }

    public static class RegisterOk {
    }
}
