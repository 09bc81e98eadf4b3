/*
 * List request on Ship/shipList; the inherited isListOk check receives the response's data string
 * and the key shipList.
 */
package com.elbedor.app.aphone.coinmarket.api;

import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

public class BoatListApi extends ZZListApi {
    @Override
    protected String getPath() {
        return "Ship/shipList";
    }

    @Override
    protected boolean isListOk(ZZData data) {
        return isListOk(data.getDataString(), "shipList");
    }
}
