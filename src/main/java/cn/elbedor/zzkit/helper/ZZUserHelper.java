/*
 * Keeps the signed-in user as one JSON string under key "user" in the private "userInfo"
 * preferences file. save serializes any BaseUserInfo with Gson. getUserId and getToken parse that
 * string back into a DefaultUser on every call, so they see the latest save. Once clear has wiped
 * the file, they fall back to 0 or an empty string. isLogin treats the user as signed in when
 * ZZValidator.isNotEmpty accepts the stored token.
 */
package cn.elbedor.zzkit.helper;

import android.content.Context;
import android.content.SharedPreferences;

import cn.elbedor.zzkit.ZZValidator;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

public class ZZUserHelper {

    /**
     * Holds the last user saved or read. The getters overwrite it with a fresh parse on each call,
     * so it mirrors storage rather than acting as a cache.
     */
    private static BaseUserInfo baseInfo;

    public interface BaseUserInfo {
        String getToken();

        int getUserId();

        String getUsername();

        String getAvatar();

        String getIdCard();

        String getRealName();

        String getUrgentPhone();

        public void setRealName(String realName);

        public void setIdCard(String idCard);

        public void setUrgentPhone(String urgentPhone);
    }

    private static final String SHARE_NAME = "userInfo";

    private static final String SHARE_USER_KEY = "user";

    /**
     * A null user is ignored and the stored data stays as it was. Gson writes the runtime object's
     * fields, so DefaultUser reads back only those whose names match its own.
     */
    public static void save(BaseUserInfo userInfo) {
        if (userInfo != null) {
            baseInfo = userInfo;
            Gson gson = new Gson();
            String data = gson.toJson(userInfo);
            save(data);
        }
    }

    /**
     * Stores the raw JSON as given, without checking that it parses. apply updates the in-memory
     * preferences at once and writes to disk in the background, so an immediate read sees the new
     * value.
     */
    public static void save(String data) {
        SharedPreferences.Editor editor = getShared().edit();
        editor.putString(SHARE_USER_KEY, data);
        editor.apply();
    }

    private static SharedPreferences getShared(){
        return Utils.getApp().getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * Returns null when nothing is stored. The cast is unchecked, so T must be a supertype of
     * clazz or the caller gets a ClassCastException.
     */
    public static <T> T read(Class<? extends BaseUserInfo> clazz) {
        SharedPreferences shared = getShared();
        String json = shared.getString(SHARE_USER_KEY, "");
        T data = null;
        if (ZZValidator.isNotEmpty(json)) {
            Gson gson = new Gson();
            data = (T) gson.fromJson(json, clazz);
        }

        return data;
    }

    /**
     * Removes every key in the userInfo file, not just the user entry. baseInfo keeps its old
     * value until the next getter call resets it to null.
     */
    public static void clear() {
        getShared().edit().clear().apply();
    }


    public static int getUserId() {
        baseInfo = read(DefaultUser.class);
        if (baseInfo != null) {
            return baseInfo.getUserId();
        }
        return 0;
    }

    public static String getToken() {
        baseInfo = read(DefaultUser.class);
        if (baseInfo != null) {
            return baseInfo.getToken();

        }
        return "";
    }

    public static boolean isLogin() {
        String token = getToken();
        return ZZValidator.isNotEmpty(token);
    }


    /**
     * Serves as the Gson target when reading the stored JSON. Its field names are the JSON keys
     * that get filled.
     */
    private static class DefaultUser implements BaseUserInfo {

        int userId;
        String token;
        String username;
        String avatar;
        String idCard;
        String realName;
        String urgentPhone;

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public int getUserId() {
            return userId;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }


        @Override
        public String getIdCard() {
            return idCard;
        }

        @Override
        public String getRealName() {
            return realName;
        }

        @Override
        public String getUrgentPhone() {
            return urgentPhone;
        }

        @Override
        public void setRealName(String realName) {
            this.realName = realName;
        }

        @Override
        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        @Override
        public void setUrgentPhone(String urgentPhone) {
            this.urgentPhone = urgentPhone;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }


    }
}
