/*
 * Builds a three-tab market screen whose tabs and child fragments are handed to a CommonTabLayout
 * that swaps them inside market_frameLayout. onViewCreated finds the views first, then calls init,
 * and only then selects a tab, because selecting needs the tab data to be set already. init pairs
 * three lists by index: the INDICATOR titles, the child fragments and the tags "MarketFragment_0"
 * to "_2". On a fresh start the fragments are created new. After a state restore they are instead
 * looked up by those tags in the child fragment manager, so the order of all three lists must stay
 * the same.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.base.BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 市场
 */

public class MarketFragment extends BaseFragment {

    LinearLayout rootLinearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    CommonTabLayout tabLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootLinearLayout = view.findViewById(R.id.root_linearLayout);
        // Only the top padding is set, to the value from getPaddingTop in the base fragment; the
        // other sides are zeroed.
        rootLinearLayout.setPadding(0, getPaddingTop(), 0, 0);
        tabLayout = view.findViewById(R.id.market_tabLayout);

        init(savedInstanceState);
        // Index 1 opens the second tab, "我的环游链", which shows HashrateFragment.
        tabLayout.setCurrentTab(1);
    }

    private ArrayList<CustomTabEntity> mList;
    private ArrayList<Fragment> mFragments;
    /**
     * Position i here titles fragment i and tag i in init, so adding a tab means adding to all
     * three.
     */
    String[] INDICATOR = {"矿船商城", "我的环游链", "我的矿船"};

    /**
     * A tab entry that carries only a title; both icon ids are 0, and init hides icons with
     * setIconVisible(false).
     */
    private static class Indicator implements CustomTabEntity {

        String title;

        public Indicator(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

    }


    private void init(Bundle bundle) {
        ArrayList<String> tags = new ArrayList<>();
        mFragments = new ArrayList<>();


        tags.add("MarketFragment_0");
        tags.add("MarketFragment_1");
        tags.add("MarketFragment_2");

        tabLayout.setIconVisible(false);

        mList = new ArrayList<>();

        for (String s : INDICATOR) {
            Indicator indicator = new Indicator(s);
            mList.add(indicator);
        }

        // A null bundle means a first creation, so new fragments are built. Otherwise the ones the
        // system restored are reused by tag, so no duplicates are stacked on top of them.
        if (bundle == null) {
            mFragments.add(new BoatFragment());
            mFragments.add(new HashrateFragment());
            mFragments.add(new MinerBoatFragment());
        } else {
            for (int i = 0; i < tags.size(); i++) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tags.get(i));
                mFragments.add(fragment);
            }
        }

        // The flag is true only on a fresh start, telling the tab layout whether the fragments are
        // new or were restored.
        tabLayout.setTabData(mList, getChildFragmentManager(), R.id.market_frameLayout, mFragments, bundle == null ? true : false, tags);
    }
}
