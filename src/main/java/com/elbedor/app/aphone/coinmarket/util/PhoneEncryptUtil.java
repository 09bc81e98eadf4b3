package com.elbedor.app.aphone.coinmarket.util;

/**
 * Masks phone numbers for display.
 */
public class PhoneEncryptUtil {

    /**
     * Replaces the middle four digits with "****": 13800138000 gives "138****8000". Null and
     * strings shorter than 11 characters are returned unchanged.
     */
    public static String phoneReplace(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        int start = (mobile.length() - 4) / 2;
        return mobile.substring(0, start) + "****" + mobile.substring(start + 4);
    }
}
