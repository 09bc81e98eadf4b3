/*
 * Supplies Setting/isShowTransferCurrency as the path for this ZZApi request.
 */
package com.elbedor.app.aphone.coinmarket.api;

import cn.elbedor.zzkit.zzapi.ZZApi;

public class AppTransferApi extends ZZApi {
    @Override
    protected String getPath() {
        return "Setting/isShowTransferCurrency";
    }
}
