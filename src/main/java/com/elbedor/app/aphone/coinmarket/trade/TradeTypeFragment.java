/*
 * List page for one side of the market, buy or sell, chosen by the int passed to newInstance.
 * onCreateView reads that int from the arguments into mType before the base view is built.
 * getParams later sends it as the "type" parameter to TradeListApi, and rows are parsed from the
 * "tradeList" array and shown by TradeTypeAdapter. A search label opens TradeSearchActivity.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.TradeListApi;
import com.elbedor.app.aphone.coinmarket.base.BaseListFragment;
import com.elbedor.app.aphone.coinmarket.bean.TradeBean;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeSearchActivity;
import com.elbedor.app.aphone.coinmarket.trade.adapter.TradeTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TradeTypeFragment extends BaseListFragment<TradeBean> {
    /**
     * Holds the side as text; for example, TypeConstant.SELL (2) becomes "2".
     */
    private String mType;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    /**
     * The side is kept in the arguments, so it survives recreation.
     */
    public static TradeTypeFragment newInstance(int type) {
        Bundle args;
        args = new Bundle();
        // The key "type" must match the one read back in onCreateView.
        args.putInt("type", type);
        TradeTypeFragment fragment = new TradeTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This requires arguments set by newInstance; a fragment built with the plain constructor
        // has none.
        mType = String.valueOf(getArguments().getInt("type"));
        // Set before super.onCreateView, so the flag is in place when the base class builds its
        // view.
        setAlwaysRefresh(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setHeaderTriggerRate(0.5f);
    }

    @Override
    protected ZZListApi getListApi() {
        return new TradeListApi();
    }

    @Override
    protected ZZAdapter<TradeBean> getAdapter() {
        return new TradeTypeAdapter();
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // The stored side is the only parameter this class adds to each list request.
        map.put("type", mType);
        return map;
    }

    @Override
    protected List<TradeBean> getListData(ZZData data) throws JSONException {
        return data.getDataList("tradeList", TradeBean.class);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Search opens its own screen; the current side is not passed to it.
        startActivity(new Intent(getContext(), TradeSearchActivity.class));
    }
}
