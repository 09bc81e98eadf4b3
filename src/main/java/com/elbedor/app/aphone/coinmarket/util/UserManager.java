/*
 * Decides from the stored user record whether the user may trade.
 */
package com.elbedor.app.aphone.coinmarket.util;

import android.content.Context;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.trade.activity.ImproveTradeAccountActivity;

/**
 * User manager
 */
public final class UserManager {

    private UserManager() {

    }

    /**
     * Returns true only when verifyStatus is 1 and accountStatus is non-zero. Status 1 with
     * accountStatus 0 opens the trade account screen and returns false. Statuses 0 and 2, and any
     * other value, show a toast and return false.
     */
    public static boolean verify(Context context) {
        boolean isBind = false;
        UserBean userBean = ZZUserHelper.read(UserBean.class);
        int verifyStatu = userBean.getVerifyStatus();
        switch (verifyStatu) {
            case 0:
                ZZUtil.showToast("实名认证审核中");
                break;
            case 1:
                if (userBean.getAccountStatus() == 0){
                    ImproveTradeAccountActivity.navi(context);
                }else {
                    isBind = true;
                }
                break;
            case 2:
                ZZUtil.showToast("实名认证未通过");
                break;
            default:
                ZZUtil.showToast("请先完成实名认证");
                break;
        }
        return isBind;
    }
}
