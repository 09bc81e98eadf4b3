/*
 * List request on Trade/tradeOrderList; the inherited isListOk check receives the response's data
 * string and the key tradeOrderList.
 */
package com.elbedor.app.aphone.coinmarket.api;

import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

public class TradeOrderListApi extends ZZListApi {
    @Override
    protected String getPath() {
        return "Trade/tradeOrderList";
    }

    @Override
    protected boolean isListOk(ZZData data) {
        return isListOk(data.getDataString(), "tradeOrderList");
    }
}
