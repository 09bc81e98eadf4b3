/*
 * Hosts the MinerBoatPage React Native page under the title from getTitleText; everything else
 * comes from BaseRNActivity.
 */
package com.elbedor.app.aphone.coinmarket.user;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class MinerBoatActivity extends BaseRNActivity {
    @Override
    protected String getTitleText() {
        return "我的矿艇";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "MinerBoatPage";
    }
}
