/*
 * Builds the common request parameter map from device info plus the stored user id and token.
 */
package cn.elbedor.zzkit.helper;

import java.util.Map;

public class AppHelper {
    public static Map<String, String> baseParams() {
        Map<String, String> map = ZZDeviceHelper.getMap();
        map.put("userId", String.valueOf(ZZUserHelper.getUserId()));
        map.put("token", ZZUserHelper.getToken());
        return map;
    }
}
