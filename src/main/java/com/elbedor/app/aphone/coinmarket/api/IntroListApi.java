/*
 * List request on Setting/getIndexSetting whose isListOk returns false for every response,
 * whatever its data.
 */
package com.elbedor.app.aphone.coinmarket.api;

import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

public class IntroListApi extends ZZListApi {
    @Override
    protected String getPath() {
        return "Setting/getIndexSetting";
    }

    @Override
    protected boolean isListOk(ZZData data) {
        return false;
    }
}
