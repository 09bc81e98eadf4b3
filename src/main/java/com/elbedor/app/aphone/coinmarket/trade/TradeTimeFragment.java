/*
 * List page for the live tab. It supplies BaseListFragment with the TradeOrderListApi request, a
 * fixed flag parameter, TradeTimeAdapter for rows, and the parsing of the "tradeOrderList" array
 * into TradeOrderBean items.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.TradeOrderListApi;
import com.elbedor.app.aphone.coinmarket.base.BaseListFragment;
import com.elbedor.app.aphone.coinmarket.bean.TradeOrderBean;
import com.elbedor.app.aphone.coinmarket.trade.adapter.TradeTimeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TradeTimeFragment extends BaseListFragment<TradeOrderBean> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, the first point at which this class touches
        // mRefreshLayout; it sets the pull header's trigger rate to 0.5.
        mRefreshLayout.setHeaderTriggerRate(0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_time;
    }

    @Override
    protected ZZListApi getListApi() {
        return new TradeOrderListApi();
    }

    @Override
    protected ZZAdapter<TradeOrderBean> getAdapter() {
        return new TradeTimeAdapter();
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // The same fixed value is sent with every request; no paging state is added here.
        map.put("flag", "2");
        return map;
    }

    @Override
    protected List<TradeOrderBean> getListData(ZZData data) throws JSONException {
        // The key must match the array name in the response for rows to appear.
        return data.getDataList("tradeOrderList", TradeOrderBean.class);
    }
}
