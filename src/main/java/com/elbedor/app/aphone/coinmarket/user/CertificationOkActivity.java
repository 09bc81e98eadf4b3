/*
 * Hosts the VerifyPostOkPage React Native page under its title, and on back runs the default back
 * handling and then sends the user to the home screen.
 */
package com.elbedor.app.aphone.coinmarket.user;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;

import javax.annotation.Nonnull;

public class CertificationOkActivity extends BaseRNActivity {

    @Override
    protected String getTitleText() {
        return "实名认证提交成功";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "VerifyPostOkPage";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HomeActivity.goHome(this);
    }
}
