/*
 * Hosts the React Native page named by getPageName with a type of 2 in its initial props, and
 * sends the user to the home screen after the default back handling.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.os.Bundle;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;

import javax.annotation.Nonnull;

public class CertificationActivity extends BaseRNActivity {
    @Override
    protected String getTitleText() {
        return "实名认证";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "UpdatePasswordPage";
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        return bundle;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HomeActivity.goHome(this);
    }
}
