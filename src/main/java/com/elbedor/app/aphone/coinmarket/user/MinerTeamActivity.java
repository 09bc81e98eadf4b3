/*
 * Hosts the TeamInfoPage React Native page under the title from getTitleText; everything else
 * comes from BaseRNActivity.
 */
package com.elbedor.app.aphone.coinmarket.user;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;

import javax.annotation.Nonnull;

public class MinerTeamActivity extends BaseRNActivity {
    @Nonnull
    @Override
    protected String getPageName() {
        return "TeamInfoPage";
    }

    @Override
    protected String getTitleText() {
        return "我的联盟";
    }
}
