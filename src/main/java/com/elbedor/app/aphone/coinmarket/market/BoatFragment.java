/*
 * Shows the list of boats through the shared list-fragment base. This class only provides the
 * layout, the list API, the adapter, the request parameters and how to pull rows from a response.
 * Paging is switched off, so the list only reloads as a whole.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.BoatListApi;
import com.elbedor.app.aphone.coinmarket.base.BaseListFragment;
import com.elbedor.app.aphone.coinmarket.bean.MinerBoatBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BoatFragment extends BaseListFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With both load-more switches off, the list never asks the server for further pages.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boat;
    }

    @Override
    protected ZZListApi getListApi() {
        return new BoatListApi();
    }

    @Override
    protected ZZAdapter getAdapter() {
        return new BoatAdapter();
    }

    @Override
    protected Map<String, String> getParams() {
        // The boat list request carries no parameters.
        return new HashMap<>();
    }

    @Override
    protected List getListData(ZZData zzData) throws JSONException {
        // Rows are read from the "shipList" array of the response as MinerBoatBean objects.
        return zzData.getDataList("shipList", MinerBoatBean.class);
    }
}
