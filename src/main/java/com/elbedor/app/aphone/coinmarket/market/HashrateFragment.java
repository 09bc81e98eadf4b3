/*
 * Loads the user's hashrate entries and total mining rate, then shows the entries in a
 * HashrateLayout in batches of at most 12. The list received from the server is kept in
 * hashrateList, and hasOtherHashrate hands its next batch to the layout on the layout's message
 * queue and keeps the rest. The layout can call hasOtherHashrate itself through DeleteListener to
 * pull the next batch. Reloads happen in onResume while the fragment is visible, with no loading
 * indicator, and when it is shown again, with one.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.HashrateApi;
import com.elbedor.app.aphone.coinmarket.base.BaseFragment;
import com.elbedor.app.aphone.coinmarket.bean.HashrateBean;
import com.elbedor.app.aphone.coinmarket.widget.HashrateLayout;

import java.util.List;

import org.json.JSONException;

public class HashrateFragment extends BaseFragment implements HashrateLayout.DeleteListener {
    HashrateLayout hashrateLayout;
    TextView hashrateTextView;
    HashrateApi hashrateApi;
    /**
     * Holds the entries not yet given to the layout; each batch handed over removes them, and the
     * field becomes null once everything has been shown.
     */
    List<HashrateBean> hashrateList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hashrate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hashrateLayout = view.findViewById(R.id.hashrate_layout);
        hashrateLayout.setDeleteListener(this);
        hashrateTextView = view.findViewById(R.id.hashrate_textView);
        hashrateApi = new HashrateApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getHashrateList(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getHashrateList(true);
        }
    }

    private void getHashrateList(boolean isShowLoading) {
        // No request parameters are sent; the last argument chooses whether a loading indicator is
        // shown.
        netController.getData(hashrateApi, null, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String msg, ZZData data) throws JSONException {
                hashrateList = data.getDataList("list", HashrateBean.class);
                // An empty or missing list makes hasOtherHashrate return false, so the hint view
                // is added instead; a non-empty list queues its first batch.
                if (!hasOtherHashrate()) {
                    hashrateLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            hashrateLayout.addHintView();
                        }
                    });
                }
                // The total comes straight from "totalMiningRate" in the response's "data" object,
                // e.g. 3.14159 is shown as "我的算力 3.142/h".
                double total = data.getJSONObject("data").getDouble("totalMiningRate");
                hashrateTextView.setText(String.format("我的算力 %.3f/h", total));
            }
        }, isShowLoading);
    }

    @Override
    public boolean hasOtherHashrate() {
        boolean isHaveOther;
        if (ZZValidator.isEmpty(hashrateList)) {
            isHaveOther = false;
        } else {
            // A reload that lands before this runs replaces the list; its own post shows it.
            final List<HashrateBean> list = hashrateList;
            hashrateLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (hashrateList == list) {
                        // Example: with 30 entries, successive calls show entries 0–11, then
                        // 12–23, leaving 6; the next call shows those 6 and sets the list to null,
                        // and the call after that returns false. Each remainder is a subList view
                        // of the list received from the server.
                        if (hashrateList.size() > 12) {
                            hashrateLayout.setHashrateList(hashrateList.subList(0, 12));
                            hashrateList = hashrateList.subList(12, hashrateList.size());
                        } else {
                            hashrateLayout.setHashrateList(hashrateList);
                            hashrateList = null;
                        }
                    }
                }
            });
            isHaveOther = true;
        }
        return isHaveOther;
    }
}
