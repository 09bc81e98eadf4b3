// Stand-in for SmartRefreshLayout 1.x ClassicsFooter: a LinearLayout with a "加载更多" text, inflatable from XML.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        // One fixed title for every state; the library footer swaps its text and icon as the state
        // changes.
        title.setText("加载更多");
        addView(title);
    }

    @Override
    public View getView() {
        return this;
    }
}
