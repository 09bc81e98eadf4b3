/*
 * Formats amounts as text with two or three decimals, with or without thousands grouping. Any
 * value below half of the last digit, including zero and all negatives, yields a fixed zero
 * string. Other values go through DecimalFormat with its default half-even rounding and the
 * default locale's symbols.
 */
package com.elbedor.app.aphone.coinmarket.util;

import java.text.DecimalFormat;

public class NumberUtil {

    public static String formatTosepara2(double data) {
        String result;
        if (data == 0 || data < 0.005) {
            result = "0.00";
        } else {
            DecimalFormat df = new DecimalFormat("#,###.00");
            result = df.format(data);
            // The pattern has no required integer digit, so 0.5 formats as ".50" and becomes
            // "0.50". 1234.5 gives "1,234.50".
            if (result != null && result.startsWith(".")) {
                result = "0" + result;
            }
        }
        return result;
    }

    public static String formatTosepara3(double data) {
        String result;
        if (data == 0 || data < 0.0005) {
            result = "0.000";
        } else {
            DecimalFormat df = new DecimalFormat("#,###.000");
            result = df.format(data);
            if (result != null && result.startsWith(".")) {
                result = "0" + result;
            }
        }
        return result;
    }

    /**
     * 无逗号保留小数点后两位
     */
    public static String formatTosepara2NoDot(double data) {
        String result;
        if (data == 0 || data < 0.005) {
            result = "0.00";
        } else {
            // The "0.00" pattern always has an integer digit and no grouping, so 1234.5 gives
            // "1234.50".
            DecimalFormat df = new DecimalFormat("0.00");
            result = df.format(data);
        }
        return result;
    }

    /**
     * 无逗号保留小数点后三位
     */
    public static String formatTosepara3NoDot(double data) {
        String result;
        if (data == 0 || data < 0.0005) {
            result = "0.000";
        } else {
            DecimalFormat df = new DecimalFormat("0.000");
            result = df.format(data);
        }
        return result;
    }
}
