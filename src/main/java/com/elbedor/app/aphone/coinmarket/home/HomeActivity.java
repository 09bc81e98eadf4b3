/*
 * Hosts the app's main screen, a bottom bar of four tabs, each backed by a fragment shown in the
 * home_content container. onCreate builds the tab entries and fragments: it creates new fragments
 * on a fresh start and looks them up by tag after a restore. The user record is fetched again on
 * every resume and whenever the fourth tab is selected or reselected; a fetched user is posted on
 * EventBus for views such as HeaderViewUtil and saved through ZZUserHelper. Back needs two presses
 * within two seconds to finish.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import cn.elbedor.ui.activity.ZZMainActivity;
import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.UserInfoApi;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.market.MarketFragment;
import com.elbedor.app.aphone.coinmarket.trade.TradeFragment;
import com.elbedor.app.aphone.coinmarket.user.UserFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * HomeActivity，框架主界面页面控制器
 */

public class HomeActivity extends ZZMainActivity implements OnTabSelectListener {
    /**
     * Row i holds the two icons for tab i, paired with BOTTOM_BAR_TEXT[i]; initView loops over
     * BOTTOM_BAR_TEXT.length, so this array needs at least that many rows.
     */
    private static final int[][] TABS = {
            {R.mipmap.icon_home_red, R.mipmap.icon_home_gray},
            {R.mipmap.icon_boat_red, R.mipmap.icon_boat_gray},
            {R.mipmap.icon_trade_red, R.mipmap.icon_trade_gray},
            {R.mipmap.icon_user_red, R.mipmap.icon_user_gray}};

    private static final String[] BOTTOM_BAR_TEXT = new String[]{
            "首页", "矿艇", "交易", "我的"};

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private CommonTabLayout bottomBar;
    private ArrayList<Fragment> mFragments = null;

    private ArrayList<CustomTabEntity> mBottomBarTabs;

    private UserInfoApi userInfoApi;

    public static void goHome(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bottomBar = findViewById(R.id.bottom_bar);
        userInfoApi = new UserInfoApi();
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUser();
    }

    private void refreshUser(){
        //更新用户信息
        netController.getData(userInfoApi, null, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String code, ZZData data) {
                UserBean user = data.getDataObject("user", UserBean.class);
                if (user != null) {
                    EventBus.getDefault().post(user);
                }
                ZZUserHelper.save(user);
            }
        },false);
    }

    private void initView(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();

        // The tags are positional: tags.get(i) names the fragment at mFragments index i. A restore
        // finds each fragment by that tag, so this order, the add order below and the tab order
        // must agree.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("home_0");
        tags.add("home_1");
        tags.add("home_2");
        tags.add("home_3");

        mBottomBarTabs = new ArrayList<>();

        for (int i = 0; i < BOTTOM_BAR_TEXT.length; i++) {
            mBottomBarTabs.add(new BottomBarEntity(BOTTOM_BAR_TEXT[i], TABS[i][0], TABS[i][1]));
        }

        bottomBar.setOnTabSelectListener(this);

        // After a restore the fragment manager already holds the earlier fragments, so they are
        // looked up rather than created again.
        if (savedInstanceState == null) {
            mFragments.add(new HomeFragment());
            mFragments.add(new MarketFragment());
            mFragments.add(new TradeFragment());
            mFragments.add(new UserFragment());
        } else {
            for (int i = 0; i < tags.size(); i++) {
                Fragment baseFragment = getSupportFragmentManager().findFragmentByTag(tags.get(i));
                mFragments.add(baseFragment);
            }
        }
        //初始化底部菜单条
        bottomBar.setTabData(mBottomBarTabs, getSupportFragmentManager(), R.id.home_content, mFragments,
                savedInstanceState != null ? false : true, tags);
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // The user tab refreshes account data each time it is selected or reselected; the
                // other tabs do nothing extra.
                refreshUser();
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                refreshUser();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The menu key is consumed with no action, since the switch falls through to return
            // true.
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // Example: a press at time t shows the toast and stores t. A press at t+1500 ms
                // falls within 2000 and finishes; a press at t+2500 shows the toast again and
                // restarts the window.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    ZZUtil.showToast("再按一次退出");
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }


}
