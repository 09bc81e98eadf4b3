/*
 * Supplies device information as string parameters from one ZZDevice. That ZZDevice is created
 * lazily from the application context and reused by both methods.
 */
package cn.elbedor.zzkit.helper;

import cn.elbedor.zzkit.ZZDevice;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class ZZDeviceHelper {
    private static ZZDevice phone;

    public static Map<String, String> getMap() {
        if (phone == null) {
            phone = new ZZDevice(Utils.getApp());
        }
        Map<String, String> params = phone.getPhoneInfo();
        return params;
    }

    public static Map<String, String> addMap(Map<String, String> map) {
        if (phone == null) {
            phone = new ZZDevice(Utils.getApp());
        }
        if (map == null) {
            map = new HashMap<>();
        }
        // Device entries overwrite caller keys of the same name. The caller's own map is modified
        // and returned.
        map.putAll(
                phone.getPhoneInfo()
        );

        return map;
    }
}
