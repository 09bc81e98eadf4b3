/*
 * Supplies User/updateAvatar as the path for this ZZApi request.
 */
package com.elbedor.app.aphone.coinmarket.api;

import cn.elbedor.zzkit.zzapi.ZZApi;

public class AvatarApi extends ZZApi {
    @Override
    protected String getPath() {
        return "User/updateAvatar";
    }
}
