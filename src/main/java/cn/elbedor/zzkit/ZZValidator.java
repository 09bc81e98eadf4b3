/*
 * Null-or-empty checks for strings and collections; a string of spaces counts as not empty.
 */
package cn.elbedor.zzkit;

import java.util.Collection;

/**
 * 判空工具
 */
public class ZZValidator {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
