/*
 * Fills the third market tab with the React Native page registered as "MinerBoatPage".
 */
package com.elbedor.app.aphone.coinmarket.market;

import com.elbedor.app.aphone.coinmarket.RN.base.ReactFragment;

/**
 * ReactNative我的矿船页面 Fragment
 */

public class MinerBoatFragment extends ReactFragment {

    @Override
    protected String getPageName() {
        return "MinerBoatPage";
    }


}
