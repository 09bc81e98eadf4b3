/*
 * Login screen built on ZZLoginActivity, which sends the request when login is called with the two
 * edit texts; this class supplies the LoginApi, the request parameters and the success handling.
 * On success it parses the returned user JSON into a UserBean and stores it. It then sends the
 * user to certification or home and closes this screen. It listens on EventBus between onCreate
 * and onDestroy so that a finished registration can also close it.
 */
package com.elbedor.app.aphone.coinmarket.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.ZZLoginActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.elbedor.zzkit.zzapi.ZZApi;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.blankj.utilcode.util.EncryptUtils;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.LoginApi;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.user.CertificationActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class LoginActivity extends ZZLoginActivity {

    @BindView(R.id.username_editText)
    EditText usernameEditText;
    @BindView(R.id.password_editText)
    EditText passwordEditText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);// 显示的布局
        ButterKnife.bind(this);
        // Registering is what lets registerOk receive RegisterOk events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);

        ZZUserHelper.clear();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ZZApi getLoginApi() {
        return new LoginApi();
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected Map<String, String> getParams(String account, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("encode", "1");
        // The map holds the MD5 digest of the password as a hex string rather than the typed text,
        // with encode set to "1" alongside it.
        map.put("password", EncryptUtils.encryptMD5ToString(password));
        return map;
    }

    @Override
    protected void loginSuccess(String msg, ZZData data) throws JSONException {
        ZZUtil.showToast(msg);

        String user = data.getJSONObject("data").getString("user");
        UserBean userBean = new Gson().fromJson(user, UserBean.class);
        ZZUserHelper.save(userBean);

        // isFirstLogin runs first and clears its flag whenever it returns true, so the
        // certification check applies only to the first successful login. If that first user's
        // verify status is not -1, a later login with status -1 still goes home.
        if (isFirstLogin() && userBean.getVerifyStatus() == -1) {
            startActivity(new Intent(this, CertificationActivity.class));
        } else {
            HomeActivity.goHome(this);
        }

        finish();
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.login_textView, R.id.register_textView, R.id.forget_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_textView:
                login(usernameEditText, passwordEditText);
                break;
            case R.id.register_textView:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_textView:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    @Subscribe
    public void registerOk(RegisterActivity.RegisterOk e) {
        finish();
    }

    /**
     * 是否第一次登录
     */
    private boolean isFirstLogin() {
        SharedPreferences sharedPreferences = getSharedPreferences("start", MODE_PRIVATE);
        boolean first = sharedPreferences.getBoolean("firstLogin", true);
        // commit writes synchronously, so the flag is already false if another login follows
        // before the activity closes.
        if (first) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstLogin", false);
            editor.commit();
        }
        return first;
    }

}
