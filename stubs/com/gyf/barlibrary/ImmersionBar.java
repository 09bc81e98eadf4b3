// Stand-in for ImmersionBar 2 (com.gyf.barlibrary): dark status-bar text through the window's light-status-bar flag.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public class ImmersionBar {
    private Activity activity;
    private boolean darkFont;
    private float alpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** alpha: how dark the bar gets where dark text is not possible (before Android 6.0). */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.alpha = alpha;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only Android's own light-status-bar flag is set; ImmersionBar also drives
            // vendor-specific dark-font settings on some devices.
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && darkFont) {
            activity.getWindow().setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        }
    }

    public void destroy() {
        activity = null;
    }
}
