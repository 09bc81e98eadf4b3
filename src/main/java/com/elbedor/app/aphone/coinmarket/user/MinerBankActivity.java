/*
 * Hosts the BankPage React Native page under the title from getTitleText; everything else comes
 * from BaseRNActivity.
 */
package com.elbedor.app.aphone.coinmarket.user;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class MinerBankActivity extends BaseRNActivity {

    @Nonnull
    @Override
    protected String getPageName() {
        return "BankPage";
    }

    @Override
    protected String getTitleText() {
        return "环游链池";
    }
}
