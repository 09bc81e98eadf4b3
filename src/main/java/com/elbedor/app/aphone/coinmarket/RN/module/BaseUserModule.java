/*
 * Exposes the stored user record to JavaScript as the native module BaseUserModule, with every
 * read and write going through ZZUserHelper. getUser, getToken and isLogin each invoke their
 * callback once with a map built from the stored UserBean or the login state. saveUserInfo and
 * saveBalance read the stored UserBean, change a few fields and save it back, so they change
 * nothing while no user is stored. showLoginPageIfNeeds opens the login screen through an implicit
 * intent when the user is not logged in. saveUserInfo, saveBalance and showLoginPageIfNeeds return
 * without doing anything when no activity is in the foreground; showLoginPageIfNeeds then never
 * invokes its callback.
 */
package com.elbedor.app.aphone.coinmarket.RN.module;

import android.app.Activity;
import android.content.Intent;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

public class BaseUserModule extends ReactContextBaseJavaModule {

    public BaseUserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BaseUserModule";
    }

    /**
     * 获取当前用户信息；
     *
     * @param callback
     */
    @ReactMethod
    public void getUser(Callback callback) {
        WritableMap data = new WritableNativeMap();
        UserBean userBean = ZZUserHelper.read(UserBean.class);
        /** 这里的字段是RN端不要改之，否则RN端获取不到user对象 */
        if (userBean != null) {
            data.putString("token", userBean.getToken());
            data.putString("username", userBean.getUsername());
            data.putString("avatar", userBean.getAvatar());
            // userId goes out as an int, while every other user field except balance goes out as a
            // string.
            data.putInt("userId", userBean.getUserId());
            data.putString("idCard", userBean.getIdCard());
            data.putString("realName", userBean.getRealName());
            data.putString("urgentPhone", userBean.getUrgentPhone());
            data.putString("mobile", userBean.getMobile());
            // The double balance is sent as String.valueOf text, so 12.5 arrives as "12.5" and 100
            // as "100.0".
            data.putString("balance", String.valueOf(userBean.getBalance()));
        }
        // isLogin is always present, even when no user is stored and the other keys are left out
        // of the map.
        data.putBoolean("isLogin", ZZUserHelper.isLogin());
        callback.invoke(data);
    }

    @ReactMethod
    public void getToken(Callback callback) {
        // The token is wrapped in a map under the key token rather than passed to the callback on
        // its own.
        WritableMap data = new WritableNativeMap();
        String token = ZZUserHelper.getToken();
        data.putString("token", token);
        callback.invoke(data);
    }

    /**
     * 判断当前用户是否已经登录；
     *
     * @param callback
     */
    @ReactMethod
    public void isLogin(Callback callback) {
        WritableMap data = new WritableNativeMap();
        data.putBoolean("isLogin", ZZUserHelper.isLogin());
        callback.invoke(data);
    }

    /**
     * 保存实名认证等信息；
     *
     * @param map
     */
    @ReactMethod
    public void saveUserInfo(ReadableMap map) {
        // Nothing is saved without a foreground activity or a stored user; only these three
        // fields of the stored info change.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            // The stored record is read as UserBean and handled through its BaseUserInfo type; it
            // is written back as a whole with ZZUserHelper.save.
            ZZUserHelper.BaseUserInfo baseUserInfo = ZZUserHelper.read(UserBean.class);
            if (baseUserInfo != null) {
                baseUserInfo.setRealName(map.getString("realName"));
                baseUserInfo.setIdCard(map.getString("idCard"));
                baseUserInfo.setUrgentPhone(map.getString("urgentPhone"));
                ZZUserHelper.save(baseUserInfo);
            }
        }
    }

    /**
     * 如果未登录则打开登录页面；
     *
     * @param callback 如果已经登录返回true, 否则false
     */
    @ReactMethod
    public void showLoginPageIfNeeds(Callback callback) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            // The callback gets a bare boolean here, not a map like the other read methods.
            if (ZZUserHelper.isLogin()) {
                callback.invoke(true);
            } else {
                Intent intent = new Intent();
                // The login screen is resolved by the action packageName + ".user.login" in the
                // default category, e.g. com.example.app.user.login for package com.example.app;
                // if no activity matches, startActivity throws ActivityNotFoundException.
                intent.setAction(currentActivity.getPackageName() + ".user.login");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                currentActivity.startActivity(intent);
                // false is reported as soon as the login screen is launched, not after the user
                // finishes logging in.
                callback.invoke(false);
            }
        }
    }

    /**
     * 更新余额；
     *
     * @param balance 余额
     */
    @ReactMethod
    public void saveBalance(String balance) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            UserBean userBean = ZZUserHelper.read(UserBean.class);
            // balance must be a decimal string, or Double.parseDouble throws
            // NumberFormatException. Nothing is saved while no user is stored.
            if (userBean != null) {
                userBean.setBalance(Double.parseDouble(balance));
                ZZUserHelper.save(userBean);
            }
        }
    }
}
