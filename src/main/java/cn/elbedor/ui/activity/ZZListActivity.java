/*
 * Abstract list screen. Subclasses supply the list endpoint, the adapter, the request parameters
 * and the parsing of a response into items. initView wires the RecyclerView, the empty-state view
 * and the pull-to-refresh and load-more gestures. Both gestures send the same list request,
 * flagged as refresh or append. The success listener parses the response and posts LIST_OK, then
 * parserMessage replaces or appends the adapter content according to listApi.isUpdate().
 * onNetFinish closes both refresh indicators once the controller reports that a request has ended.
 */
package cn.elbedor.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.zzkit.helper.HandlerHelper;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import com.elbedor.app.aphone.cn.directseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class ZZListActivity<T> extends ZZTitleActivity {
    protected static final int LIST_OK = 100;
    protected static final int REMOVE_ITEM = 101;
    protected static final int UPDATE_ITEM = 102;
    protected ZZAdapter<T> adapter;
    ZZListApi listApi;
    protected RecyclerView lvNormalList;
    LinearLayout llNoData;
    protected ImageView ivEmptyHint;
    protected TextView tvEmptyHint;
    protected SmartRefreshLayout refreshView;
    TextView backTextView;
    TextView titleTextView;
    protected TextView functionTextView;
    /**
     * When true, every onStart reloads the list instead of only when the adapter is empty.
     */
    private boolean alwaysRefresh = false;

    protected void setAlwaysRefresh(boolean alwaysRefresh) {
        this.alwaysRefresh = alwaysRefresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initView, which looks up views by id. A layout returned
        // from an overridden getLayoutId must contain every id that initView finds.
        setContentView(getLayoutId());
        initView();
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.activity_list_normal;
    }


    /**
     * Needs a view with id list_content in the current layout.
     */
    protected void setContentBackgroundColor(@ColorInt int color) {
        findViewById(R.id.list_content).setBackgroundColor(color);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // adapter is set in initView during onCreate, so it exists here. With alwaysRefresh false,
        // coming back to a filled list keeps its items without a new request.
        if (adapter.isEmpty() || alwaysRefresh) {
            showLoadingDialog();
            refresh();
        }
    }

    private void initView() {
        listApi = getListApi();
        adapter = getAdapter();
        // A new AsyncMessageHandler holds this screen weakly, so that LIST_OK and the other codes
        // reach this class's parserMessage.
        handler = new AsyncMessageHandler(this);
        backTextView = findViewById(R.id.back_textView);
        titleTextView = findViewById(R.id.title_textView);
        functionTextView = findViewById(R.id.function_textView);
        tvEmptyHint = findViewById(R.id.tv_empty_hint);
        ivEmptyHint = findViewById(R.id.iv_empty_hint);
        llNoData = findViewById(R.id.ll_no_data);
        llNoData.setVisibility(View.GONE);
        lvNormalList = findViewById(R.id.lv_normal_list);
        lvNormalList.setLayoutManager(getLayoutManager());
        lvNormalList.setAdapter(adapter);
        // The adapter decides when llNoData is shown; it starts hidden so it does not flash before
        // the first load.
        adapter.setEmpty(llNoData);
        refreshView = findViewById(R.id.list_view_refresh);
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }

    protected void refresh() {
        // true marks a refresh. loadMore sends the same parameters with false, so any paging has
        // to be handled by listApi or getListParams.
        netController.getListData(listApi, getListParams(), onSuccessListener, true);

    }

    protected void loadMore() {
        netController.getListData(listApi, getListParams(), onSuccessListener, false);

    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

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
            // The parsed list travels as msg.obj and is cast back in parserMessage.
            HandlerHelper.handleSuccessMessage(handler, LIST_OK, list);

        }
    };

    protected void setTitle(String title) {
        titleTextView.setText(title);
    }

    protected abstract ZZListApi getListApi();

    protected abstract ZZAdapter<T> getAdapter();

    protected abstract Map<String, String> getListParams();

    protected abstract List<T> getListData(ZZData data) throws JSONException;

    @Override
    protected void onNetFinish(String msg) {
        super.onNetFinish(msg);
        // Both indicators are ended because the request that finished may have been either a
        // refresh or a load-more.
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
    }

    @Override
    protected void parserMessage(Message msg) {
        super.parserMessage(msg);
        switch (msg.what) {
            case LIST_OK:
                List<T> list = (List<T>) msg.obj;
                // If listApi.isUpdate() is true, the new list replaces the adapter's items;
                // otherwise it is appended to them.
                if (listApi.isUpdate()) {
                    adapter.setList(list);
                } else {
                    adapter.addList(list);
                }
                break;
            case REMOVE_ITEM:
                // arg1 carries the adapter position of the item to remove.
                adapter.remove(msg.arg1);
                break;
            // Every other code, UPDATE_ITEM included, only redraws the current data.
            default:
                adapter.notifyListDataSetChanged();
                break;
        }

    }

}
