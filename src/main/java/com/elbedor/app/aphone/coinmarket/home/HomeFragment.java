/*
 * Home tab: a refreshable list whose header is a HeaderAdUtil holding banner ads and notices.
 * onViewCreated builds the header, turns off load-more and sends the advert and notice requests,
 * and each pull-to-refresh sends both again. Only the notice request ends the refresh, on success
 * or on failure. The marquee flips only while the fragment is started and not hidden.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.AdvertApi;
import com.elbedor.app.aphone.coinmarket.api.NoticeApi;
import com.elbedor.app.aphone.coinmarket.base.BaseListFragment;
import com.elbedor.app.aphone.coinmarket.bean.HomeBannerBean;
import com.elbedor.app.aphone.coinmarket.bean.HomeIntroBean;
import com.elbedor.app.aphone.coinmarket.bean.NoticeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 首页
 */
public class HomeFragment extends BaseListFragment<HomeIntroBean> {

    HeaderViewUtil headerViewUtil;
    HeaderAdUtil headerAdUtil;

    LinearLayout rootLinearLayout;

    AdvertApi advertApi;
    NoticeApi noticeApi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected ZZAdapter<HomeIntroBean> getAdapter() {
        return new HomeIntroAdapter();
    }

    /**
     * Both list hooks return null; this screen's header data comes from getAdvAndNotice.
     */
    @Override
    protected ZZListApi getListApi() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    protected List<HomeIntroBean> getListData(ZZData data) {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLinearLayout = view.findViewById(R.id.root_linearLayout);
        //适配沉浸式
        rootLinearLayout.setPadding(0, getPaddingTop(), 0, 0);
        //头部公告、广告等
        headerAdUtil = new HeaderAdUtil(getContext(), mWrapRecyclerView);
        mWrapRecyclerView.addHeaderView(headerAdUtil.getHead());

        // Both load-more switches are off, so the list never pages.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);

        //头部广告及公告请求
        advertApi = new AdvertApi();
        noticeApi = new NoticeApi();
        getAdvAndNotice();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart comes after onViewCreated, so headerAdUtil already exists here; start flips the
        // marquee only once notices are loaded.
        headerAdUtil.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerAdUtil.stop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding a fragment by transaction does not call onStop, so the marquee is stopped and
        // restarted here as well.
        if (hidden) {
            headerAdUtil.stop();
        } else {
            headerAdUtil.start();
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        getAdvAndNotice();
    }

    private void getAdvAndNotice() {
        //首页广告
        netController.getData(advertApi, null, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String code, ZZData data) throws JSONException {
                List<HomeBannerBean> advertList = data.getDataList("advertList", HomeBannerBean.class);
                headerAdUtil.setAdvertList(advertList);
            }
        },false);
        //首页公告
        netController.getData(noticeApi, null, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String code, ZZData data) throws JSONException {
                List<NoticeBean> noticeList = data.getDataList("noticeList", NoticeBean.class);
                headerAdUtil.setNoticeList(noticeList);
                // refreshComplete runs on both success and failure, so the refresh indicator stops
                // either way.
                refreshComplete();
            }

            @Override
            public void failed(int code, String error, ZZData data) {
                super.failed(code, error, data);
                refreshComplete();
            }
        },false);
    }


}
