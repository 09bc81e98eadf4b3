/*
 * Settings screen whose five text rows are bound by ButterKnife to onViewClicked, which dispatches
 * on the view id. Two rows open the React Native screens for changing the login or trade password.
 * One opens the about page in a web activity. One checks for an app update. The last asks for
 * confirmation before logging out.
 */
package com.elbedor.app.aphone.coinmarket.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.ZZTitleActivity;
import cn.elbedor.ui.activity.ZZWebActivity;
import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.zzkit.AppUpdate;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.login.LoginActivity;

/**
 * 设置
 */

public class SettingActivity extends ZZTitleActivity {

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must follow setContentView, since it looks up the clicked views in the inflated
        // layout.
        ButterKnife.bind(this);


    }

    /**
     * Created on the first update tap and reused on later taps, so repeated taps share one
     * AppUpdate.
     */
    AppUpdate appUpdate;

    @OnClick({R.id.update_login_textView, R.id.update_trade_textView, R.id.about_us_textView, R.id.update_app_textView, R.id.logout_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_login_textView:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;

            case R.id.update_trade_textView:
                startActivity(new Intent(this, UpdateTradeActivity.class));
                break;
            case R.id.about_us_textView:
                ZZWebActivity.startActivity(this, "关于我们", "http://203.0.113.10/Index/aboutUs", "");
                break;
            case R.id.update_app_textView:
                if (null == appUpdate) {
                    // netController comes from the ZZTitleActivity base class.
                    appUpdate = new AppUpdate(this, netController);
                }
                appUpdate.checkVersionAndUpdate();
                break;
            case R.id.logout_textView:
                // Logging out happens only through the dialog's "退出" button; "取消" has no listener
                // and only closes the dialog.
                new ZZDialog(this)
                        .setTitle("提示")
                        .setMessage("您确定要退出登录吗？")
                        .setPositive("退出", new ZZDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                logout();
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                break;
        }
    }

    /**
     * Clears the stored user data through ZZUserHelper and then opens the login screen.
     */
    private void logout() {
        ZZUserHelper.clear();
        startActivity(new Intent(this, LoginActivity.class));
    }

}
