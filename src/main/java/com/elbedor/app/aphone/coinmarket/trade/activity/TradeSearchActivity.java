package com.elbedor.app.aphone.coinmarket.trade.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.elbedor.ui.activity.ZZListActivity;
import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.TradeListApi;
import com.elbedor.app.aphone.coinmarket.bean.TradeBean;
import com.elbedor.app.aphone.coinmarket.trade.adapter.TradeSearchAdapter;
import com.elbedor.app.aphone.coinmarket.widget.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Trade order search list. Refresh is skipped while the keyword box is empty, and load-more until
 * a keyword has been searched.
 */
public class TradeSearchActivity extends ZZListActivity<TradeBean> {

    @BindView(R.id.et_edit)
    EditText mEtEdit;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    private Unbinder mBind;

    /**
     * The keyword of the last search; its pages keep it, whatever is typed since.
     */
    private String mKeyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ButterKnife.bind(this);
        ivEmptyHint.setImageResource(R.drawable.image_icon_empty);
        tvEmptyHint.setText("暂无内容");
        // The header spinner colour is opaque black (ARGB 0xff000000).
        refreshView.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(0xff000000));
        refreshView.setRefreshFooter((ClassicsFooter) LayoutInflater.from(this).inflate(R.layout.view_ptr_footer, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        mBind.unbind();
    }

    @Override
    protected String getTitleText() {
        return "搜索挂单";
    }

    @Override
    protected ZZListApi getListApi() {
        return new TradeListApi();
    }

    @Override
    protected ZZAdapter<TradeBean> getAdapter() {
        return new TradeSearchAdapter();
    }

    @Override
    protected Map<String, String> getListParams() {
        Map<String, String> map = new HashMap<>();
        // The keyword is the one searched last, so paging stays within its results. "type" is
        // always sent as "0".
        map.put("keyword", mKeyword);
        map.put("type", String.valueOf(0));
        return map;
    }

    @Override
    protected List<TradeBean> getListData(ZZData data) throws JSONException {
        return data.getDataList("tradeList", TradeBean.class);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        refresh();
    }

    @Override
    protected void refresh() {
        // With an empty keyword no request is sent. Dialogs and the refresh spinner are closed so
        // the pull-to-refresh does not stay running.
        if (TextUtils.isEmpty(mEtEdit.getText().toString())) {
            dismissAllDialog();
            refreshView.finishRefresh();
            return;
        }
        mKeyword = mEtEdit.getText().toString();
        super.refresh();
    }

    @Override
    protected void loadMore() {
        // Same guard for paging, on the searched keyword, ending the load-more spinner instead.
        if (TextUtils.isEmpty(mKeyword)) {
            dismissAllDialog();
            refreshView.finishLoadMore();
            return;
        }
        super.loadMore();
    }
}
