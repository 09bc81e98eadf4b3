// Stand-in for AutoLayout (com.zhy.autolayout): scaling helper; with no design size set, sizes stay as laid out.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Would scale the view by screen / design size; no design size is set here, so the view is left as it is. */
    public static void auto(View view) {
    }
}
