/*
 * Loads drawables by resource id through the application context from Utils.getApp, so callers
 * need no Context of their own. The private constructor prevents instantiation.
 */
package com.elbedor.app.aphone.coinmarket.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/***
 * @Description: 获取资源的工具类
 */
public final class ResourceUtil {

    private ResourceUtil() {}

    /**
     * 获取资源里的图片, 兼容android5.0以下
     */
    public static Drawable getDrawable(@DrawableRes int drawable) {
        return ContextCompat.getDrawable(Utils.getApp(), drawable);
    }
}
