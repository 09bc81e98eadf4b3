/*
 * Builds and drives the home screen's ad header: a banner, a notice marquee with a matching notice
 * list, and a fixed grid of six shortcut entries. Either constructor ends in init, which binds the
 * views, sets this object as the click listener for banner, marquee and notice list, and fills the
 * grid. The owner then pushes data in through setAdvertList and setNoticeList, and calls start and
 * stop in step with its own lifecycle. The notice list held in noticeList is shared state: it
 * decides whether the notice section is shown, and both notice click handlers index into it.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.ZZWebActivity;
import cn.elbedor.ui.adapter.OnItemClickListener;
import cn.elbedor.ui.adapter.recycle.divider.DividerItemDecoration;
import cn.elbedor.ui.view.BannerLayout;
import cn.elbedor.ui.view.NoScrollLineGridView;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.HomeBannerBean;
import com.elbedor.app.aphone.coinmarket.bean.NoticeBean;
import com.elbedor.app.aphone.coinmarket.bean.WebBean;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdUtil implements BannerLayout.OnBannerListener, MarqueeView.OnItemClickListener, OnItemClickListener {

    Context context;

    View head;

    @BindView(R.id.home_banner)
    BannerLayout homeBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.divider_top)
    View topDivider;
    @BindView(R.id.notice_layout)
    LinearLayout noticeLayout;
    @BindView(R.id.divider_bottom)
    View bottomDivider;
    @BindView(R.id.home_gridView)
    NoScrollLineGridView gridView;
    @BindView(R.id.notice_recycler)
    RecyclerView recyclerView;


    HomeNoticeAdapter homeNoticeAdapter;

    /**
     * Last list passed to setNoticeList, and null until then; marquee and recycler click positions
     * both index into it.
     */
    List<NoticeBean> noticeList;

    public HeaderAdUtil(Context context, ViewGroup container) {
        this.context = context;
        // The container is used only for layout params (attachToRoot false), so the caller must
        // add getHead() to a parent itself.
        head = LayoutInflater.from(context).inflate(
                R.layout.header_home_ad, container, false);
        init();
    }

    /**
     * Wraps an already inflated header, taking the context from it.
     */
    public HeaderAdUtil(View head) {
        this.context = head.getContext();
        this.head = head;
        init();
    }

    public View getHead() {
        return head;
    }

    private void init() {
        // Binding must come first, since every view field used below is null until it runs.
        ButterKnife.bind(this, head);
        homeBanner.setOnClickBanner(this);
        marqueeView.setOnItemClickListener(this);
        // No data has arrived yet, so noticeList is null and the notice dividers and layout start
        // out GONE.
        hideOrShowView();

        //网址
        HomeWebAdapter homeWebAdapter = new HomeWebAdapter();
        gridView.setAdapter(homeWebAdapter);
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every grid entry shows the same "in development" toast, whatever its position.
                ZZUtil.showToast("功能正在开发，敬请期待");
            }
        });

        // The six entries are fixed in code, each pairing an icon resource with a label, and this
        // order is the grid order.
        List<WebBean> list = new ArrayList<>();
        list.add(new WebBean(R.mipmap.icon_home_news, "新闻资讯"));
        list.add(new WebBean(R.mipmap.icon_home_merchant, "附近商家"));
        list.add(new WebBean(R.mipmap.icon_home_benefit, "公益"));
        list.add(new WebBean(R.mipmap.icon_home_car, "出行计划"));
        list.add(new WebBean(R.mipmap.icon_home_market, "商城"));
        list.add(new WebBean(R.mipmap.icon_home_scenic, "景区特享"));
        homeWebAdapter.setList(list);

        //公告
        homeNoticeAdapter = new HomeNoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration decor = new DividerItemDecoration(context, 1);
        decor.setDividerHeight(1);
        recyclerView.addItemDecoration(decor);
        recyclerView.setAdapter(homeNoticeAdapter);
        homeNoticeAdapter.setOnItemClickListener(this);
    }

    public void setAdvertList(List<HomeBannerBean> advertList){
        homeBanner.setBannerData(advertList);
        // Visibility depends only on noticeList, so this call just reapplies the current notice
        // state; the adverts do not affect it.
        hideOrShowView();
    }

    public void setNoticeList(List<NoticeBean> noticeList){
        // The field must be set before hideOrShowView runs, because that method reads the field
        // and not the parameter.
        this.noticeList = noticeList;
        hideOrShowView();
        homeNoticeAdapter.setList(noticeList);
        // The marquee texts are the notice summaries in list order, so marquee index i is the same
        // notice as noticeList.get(i).
        marqueeView.startWithList(getMarqueeList(noticeList));
    }

    private void hideOrShowView() {
        if (ZZValidator.isEmpty(noticeList)){
            topDivider.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }else {
            topDivider.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null, not an empty list, when the notices are null or empty; otherwise it returns
     * one summary per notice, in the same order.
     */
    private List<String> getMarqueeList(List<NoticeBean> noticeList){
        List<String> info = null;
        if (!ZZValidator.isEmpty(noticeList)) {
            info = new ArrayList<>();
            for (NoticeBean notice : noticeList){
                info.add(notice.getSummary());
            }
        }
        return info;
    }

    public void start(){
        // With no notices there is nothing to flip; the null check covers a marqueeView that the
        // binding's unbind has cleared.
        if (!ZZValidator.isEmpty(noticeList) && marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    public void stop(){
        if (marqueeView != null){
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void clickBanner(BannerLayout.Banner banner) {
        if (banner != null) {
            // The cast holds for banners supplied through setAdvertList, which takes only
            // HomeBannerBean items; a banner with an empty link does nothing on click.
            HomeBannerBean bannerBean = (HomeBannerBean) banner;
            String url = bannerBean.getLink();
            if (!ZZValidator.isEmpty(url)) {
                ZZWebActivity.startActivity(context,
                        bannerBean.getTitle(), url, "");
            }
        }
    }

    @Override
    public void onItemClick(int i, TextView textView) {
        // The notice's content goes where clickBanner passes a URL, together with an extra "html"
        // argument.
        NoticeBean bean = noticeList.get(i);
        ZZWebActivity.startActivity(context,
                bean.getTitle(), bean.getContent(), "", "html");
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions line up with noticeList because setNoticeList hands the adapter that
        // same list.
        NoticeBean bean = noticeList.get(position);
        ZZWebActivity.startActivity(context,
                bean.getTitle(), bean.getContent(), "", "html");
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
