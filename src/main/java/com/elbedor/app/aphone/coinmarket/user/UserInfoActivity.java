/*
 * Hosts the UserInfoPage React Native page with props built from the locally stored user record.
 * It rebuilds those props whenever an ImproveOk event arrives on the default EventBus.
 * Registration in onCreate and unregistration in onDestroy bound the period in which that refresh
 * can happen.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.os.Bundle;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.trade.activity.ImproveTradeAccountActivity;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseRNActivity {
    @Override
    protected String getTitleText() {
        return "个人信息";
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "UserInfoPage";
    }

    @Override
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        // The stored user is read afresh on each call, so the refresh handler picks up whatever
        // has been saved since the page opened.
        UserBean userBean = ZZUserHelper.read(UserBean.class);


        bundle.putString("realname", userBean.getRealName());
        bundle.putString("idCard", userBean.getIdCard());
        bundle.putString("mobile", userBean.getMobile());
        // Only an account status of exactly 1 counts as submitted trade info; 0, 2 or any other
        // value gives false.
        bundle.putBoolean("isSubmitTradeInfo", userBean.getAccountStatus() == 1);
        bundle.putString("wxAccount", userBean.getWxAccount());
        bundle.putString("alipayAccount", userBean.getAlipayAccount());
        bundle.putString("wxPicture", userBean.getWxQR());
        bundle.putString("alipayPicture", userBean.getAlipayQR());
        bundle.putString("country", userBean.getCountry());
        bundle.putString("bankName",userBean.getBankName());
        bundle.putString("bankNo",userBean.getBankNo());
        bundle.putString("branchBankName",userBean.getBranchBankName());
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void needRefresh(ImproveTradeAccountActivity.ImproveOk ok) {
        mReactRootView.setAppProperties(getBundle());
    }
}
