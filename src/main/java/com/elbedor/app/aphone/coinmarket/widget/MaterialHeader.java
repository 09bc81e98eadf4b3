/*
 * Wraps one indeterminate ProgressBar, centred inside a FrameLayout, and returns itself from
 * getView so SmartRefreshLayout uses this layout as the header. setColorSchemeColors is the only
 * way to change the spinner's colour and returns the header for chaining.
 */
package com.elbedor.app.aphone.coinmarket.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-to-refresh header: a centred spinning progress circle.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progressBar;

    public MaterialHeader(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its natural size, centred both
        // ways within the header's bounds.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Tints the spinner with the first colour given.
     */
    public MaterialHeader setColorSchemeColors(int... colors) {
        // An empty call leaves the tint unchanged; every colour after the first is ignored.
        if (colors.length > 0) {
            // setIndeterminateTintList exists from API level 21.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    public View getView() {
        // The header is its own view, so the refresh layout adds this FrameLayout directly.
        return this;
    }
}
