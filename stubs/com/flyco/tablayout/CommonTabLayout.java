// Stand-in for FlycoTabLayout CommonTabLayout (as forked here): a row of tabs (icon + title) that shows one fragment
// at a time in a container; a tap selects its tab.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Tabs are equal-width TextViews with fixed selected and unselected colours and the icon above the
 * title. A tap on another tab calls setCurrentTab and then onTabSelect, while a tap on the current
 * tab only calls onTabReselect. Each switch commits one transaction that shows the current
 * fragment and hides the rest. Before setTabData, setCurrentTab only records the index.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xffff4140, UNSELECTED_COLOR = 0xff999999;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private int currentTab;
    private boolean iconVisible = true;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        updateTabs();
    }

    /**
     * Builds one tab per entity. With add, the fragments are added to the container under the tags; otherwise they are
     * the ones the manager already holds (restored by tag; null ones are skipped). The current one is shown, the others hidden.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabs, FragmentManager fm, int containerViewId,
                           ArrayList<Fragment> fragments, boolean add, ArrayList<String> tags) {
        this.tabs = tabs;
        this.fragmentManager = fm;
        this.fragments = fragments;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; add && i < fragments.size(); i++) {
            transaction.add(containerViewId, fragments.get(i), tags.get(i));
        }
        showCurrent(transaction);
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (fragmentManager != null) showCurrent(fragmentManager.beginTransaction());
        updateTabs();
    }

    private void showCurrent(FragmentTransaction transaction) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment == null) continue;
            if (i == currentTab) transaction.show(fragment);
            else transaction.hide(fragment);
        }
        transaction.commit();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabs.get(i);
            int icon = !iconVisible ? 0 : selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setSelected(selected);
        }
    }
}
