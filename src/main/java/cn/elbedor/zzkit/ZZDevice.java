/*
 * Builds a map of platform, device model, OS release and, when the package lookup succeeds, the
 * app's version name and code; the held context supplies the package manager and package name.
 */
package cn.elbedor.zzkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备及应用信息，随每个请求发送
 */
public class ZZDevice {
    private Context context;

    public ZZDevice(Context context) {
        this.context = context;
    }

    /**
     * A new map on every call, so callers may add their own values to it.
     */
    public Map<String, String> getPhoneInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        // String.valueOf turns a null build field into the text "null" instead of storing null.
        map.put("model", String.valueOf(Build.MODEL));
        map.put("systemVersion", String.valueOf(Build.VERSION.RELEASE));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("versionName", String.valueOf(info.versionName));
            map.put("versionCode", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return map;
    }
}
