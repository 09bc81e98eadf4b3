/*
 * Base fragment that connects a pull-to-refresh layout and a recycler view to a paged list
 * request. Subclasses supply the adapter, the request parameters, the response parser and the list
 * API. initView, run from onViewCreated, fetches the API and adapter once and sends pull-down to
 * refresh and pull-up to loadMore; onResume and onHiddenChanged can also start a refresh. Both
 * paths call netController.getListData, whose success callback parses the response and posts it to
 * the handler as LIST_OK. parserMessage then replaces or appends the adapter's items according to
 * listApi.isUpdate(), and onNetFinish closes both loading indicators.
 */
package com.elbedor.app.aphone.coinmarket.base;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.zzkit.helper.HandlerHelper;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.widget.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * <p>描述：ListFragment基类</p>
 * <p>
 * <p>
 * 功能：<br/>
 * 1. 抽取刷新框架，提供通用接口: adapter, parser, api <br/>
 * 2. 子类无需关注refreshLayout和adapter<br/>
 */

public abstract class BaseListFragment<T> extends BaseFragment {
    /**
     * These views must already be bound when initView runs, since it dereferences each of them
     * without a null check.
     */
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wrap_recycler_view)
    protected WrapRecyclerView mWrapRecyclerView;
    @BindView(R.id.iv_empty_hint)
    protected ImageView ivEmptyHint;
    @BindView(R.id.tv_empty_hint)
    protected TextView tvEmptyHint;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    protected ClassicsFooter mFooterView;
    protected ZZAdapter<T> adapter;

    /**
     * The what codes read by parserMessage; UPDATE_ITEM has no case of its own and reaches the
     * default branch, as does any other unknown code, which only calls notifyListDataSetChanged.
     */
    protected static final int LIST_OK = 100;
    protected static final int REMOVE_ITEM = 101;
    protected static final int UPDATE_ITEM = 102;

    /**
     * When false, autoRefresh loads only while the adapter is empty; when true, every resume or
     * un-hide reloads the list.
     */
    private boolean alwaysRefresh = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_list;
    }

    ZZListApi listApi;

    /**
     * Runs only when the fragment is visible, both adapter and listApi exist, and the list is
     * empty or alwaysRefresh is set; for example, an adapter holding 5 rows with alwaysRefresh
     * false does nothing here.
     */
    private void autoRefresh() {
        if (adapter != null && !isHidden() && listApi != null && (adapter.isEmpty() || alwaysRefresh)) {
            showLoadingDialog();
            refresh();
        }
    }

    public void setAlwaysRefresh(boolean alwaysRefresh) {
        this.alwaysRefresh = alwaysRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        autoRefresh();
    }

    /**
     * listApi and adapter must be fetched before the recycler view and the listeners use them; a
     * null adapter leaves the recycler view without one, and llNoData starts hidden but is
     * registered as the empty view.
     */
    private void initView() {
        llNoData.setVisibility(View.GONE);

        listApi = getListApi();
        adapter = getAdapter();
        mWrapRecyclerView.setLayoutManager(getLayoutManager());

        ivEmptyHint.setImageResource(R.drawable.image_icon_empty);
        tvEmptyHint.setText("暂无内容");
        mWrapRecyclerView.addEmptyView(llNoData);
        if (adapter != null) {
            mWrapRecyclerView.setAdapter(adapter);
        }

        mFooterView = (ClassicsFooter) LayoutInflater.from(getContext()).inflate(R.layout.view_ptr_footer, null);
        mRefreshLayout.setRefreshFooter(mFooterView);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    /**
     * Override to change the arrangement; the default is a LinearLayoutManager built from the
     * fragment's context.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Passes true to getListData, while loadMore passes false; both read getParams afresh on each
     * call and do nothing when getListApi returned null.
     */
    protected void refresh() {
        if (listApi != null) {
            netController.getListData(listApi, getParams(), onSuccessListener, true);
        }
    }

    protected void loadMore() {
        if (listApi != null) {
            netController.getListData(listApi, getParams(), onSuccessListener, false);
        }
    }

    /**
     * Instead of changing the adapter here, it hands the parsed list to the handler so that
     * parserMessage applies it.
     */
    @SuppressWarnings("unchecked")
    NetController.OnSuccessListener onSuccessListener = new NetController.OnSuccessListener() {

        @Override
        public void succeed(String message, ZZData data) throws JSONException {
            List<T> list = null;
            // A parse failure posts nothing, so the shown list stays as it is.
            try {
                list = getListData(data);
            } catch (Exception e) {
                return;
            }
            HandlerHelper.handleSuccessMessage(handler, LIST_OK, list);
        }
    };


    /**
     * Both indicators are closed whichever request just ended, so one call covers refresh and
     * load-more.
     */
    @Override
    protected void onNetFinish(String msg) {
        super.onNetFinish(msg);
        refreshComplete();
    }

    protected void refreshComplete() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }


    /**
     * LIST_OK replaces the items when listApi.isUpdate() is true and appends them otherwise;
     * REMOVE_ITEM removes the row at position msg.arg1.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void parserMessage(Message msg) {
        super.parserMessage(msg);

        switch (msg.what) {
            case LIST_OK:
                List<T> list = (List<T>) msg.obj;
                if (listApi.isUpdate()) {
                    adapter.setList(list);
                } else {
                    adapter.addList(list);
                }
                break;
            case REMOVE_ITEM:
                adapter.remove(msg.arg1);
                break;
            default:
                adapter.notifyListDataSetChanged();
                break;
        }

    }

    // ===============abstract====================
    protected abstract ZZAdapter<T> getAdapter();

    /**
     * Called on every refresh and loadMore, so the map can carry the current page or filter.
     */
    protected abstract Map<String, String> getParams();

    /**
     * Any exception thrown here, JSONException included, drops the response without a LIST_OK
     * post.
     */
    protected abstract List<T> getListData(ZZData data) throws JSONException;

    /**
     * Called once, in initView; returning null turns off refresh, loadMore and autoRefresh.
     */
    protected abstract ZZListApi getListApi();
    // ===============abstract====================

}
