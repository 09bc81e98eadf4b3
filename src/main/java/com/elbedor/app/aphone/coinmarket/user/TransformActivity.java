/*
 * Hosts the TransferPage React Native page under the title from getTitleText; everything else
 * comes from BaseRNActivity.
 */
package com.elbedor.app.aphone.coinmarket.user;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class TransformActivity extends BaseRNActivity {
    @Override
    protected String getTitleText() {
        return "代币转账";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "TransferPage";
    }
}
