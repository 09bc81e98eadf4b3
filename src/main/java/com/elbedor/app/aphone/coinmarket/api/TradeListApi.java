/*
 * List request on Trade/tradeList; the inherited isListOk check receives the response's data
 * string and the key tradeList.
 */
package com.elbedor.app.aphone.coinmarket.api;

import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

public class TradeListApi extends ZZListApi {
    @Override
    protected String getPath() {
        return "Trade/tradeList";
    }

    @Override
    protected boolean isListOk(ZZData data) {
        return isListOk(data.getDataString(), "tradeList");
    }
}
