/*
 * Trade home screen with three tabs (buy requests, sales, live) that host child list fragments,
 * two buttons that start a buy or sell flow, and a line chart of price points with four summary
 * figures. onViewCreated builds the tabs and configures the chart once. onResume then requests
 * chart data on every resume, and the success callback fills the figures and passes the points to
 * setData, which reuses the chart's first data set after the first load. A failed request, or an
 * empty point list, hides the chart block.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.helper.ZZUserHelper;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.LineInfoApi;
import com.elbedor.app.aphone.coinmarket.base.BaseFragment;
import com.elbedor.app.aphone.coinmarket.bean.ChatLineBean;
import com.elbedor.app.aphone.coinmarket.bean.DotBean;
import com.elbedor.app.aphone.coinmarket.bean.LineBean;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeActivity;
import com.elbedor.app.aphone.coinmarket.trade.chartlistener.SimpleOnChartGestureListener;
import com.elbedor.app.aphone.coinmarket.trade.chartlistener.SimpleOnChartValueSelectedListener;
import com.elbedor.app.aphone.coinmarket.user.MineTradeActivity;
import com.elbedor.app.aphone.coinmarket.util.NumberUtil;
import com.elbedor.app.aphone.coinmarket.util.UserManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class TradeFragment extends BaseFragment {

    /**
     * The tab titles (buy requests, sale, live) are in the same order as the child fragments and
     * tags built in initIndicator.
     */
    private static final String[] INDICATOR = new String[]{"求购", "出售", "实时"};

    @BindView(R.id.indicator)
    CommonTabLayout mIndicator;
    @BindView(R.id.fl_order)
    FrameLayout mFlOrder;
    @BindView(R.id.tv_order_buy)
    TextView mTvOrderBuy;
    @BindView(R.id.tv_order_sell)
    TextView mTvOrderSell;
    /**
     * Not bound by ButterKnife; it is looked up in onViewCreated so that top padding can be
     * applied to it.
     */
    RelativeLayout rootLinearLayout;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Position i here must match tab i and tag i, because the tab layout switches fragments by
     * index.
     */
    private ArrayList<Fragment> mFragments;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_yesterday)
    TextView mTvYesterday;
    @BindView(R.id.tv_high)
    TextView mTvHigh;
    @BindView(R.id.tv_low)
    TextView mTvLow;
    @BindView(R.id.ll_k_line)
    LinearLayout mLLKine;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trader;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLinearLayout = view.findViewById(R.id.root_linearLayout);
        // Only the top is padded, by the base class value; left, right and bottom are set to 0.
        rootLinearLayout.setPadding(0,getPaddingTop(),0,0);
        initIndicator(savedInstanceState);
        initLineChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refreshes the chart. Loads after the
        // first take the reuse branch of setData.
        getLineInfo();
    }

    /*
    * 初始化指示器
    * */
    private void initIndicator(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        // The tags name the child fragments. The same list drives the restore lookup below and is
        // passed to setTabData, so their order must match mFragments.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("TradeFragment_0");
        tags.add("TradeFragment_1");
        tags.add("TradeFragment_2");
        mIndicator.setIconVisible(false);
        mTabEntities = new ArrayList<>();
        for (String title : INDICATOR) {
            Indicator indicator = new Indicator(title);
            mTabEntities.add(indicator);
        }
        // On a fresh start, new buy, sell and live fragments are created in tab order.
        if (savedInstanceState == null) {
            mFragments.add(TradeTypeFragment.newInstance(TypeConstant.BUY));
            mFragments.add(TradeTypeFragment.newInstance(TypeConstant.SELL));
            mFragments.add(new TradeTimeFragment());
        } else {
            // 恢复状态时复用已存在的子 Fragment
            for (int i = 0; i < tags.size(); i++) {
                // On restore, the child manager already holds fragments under these tags. Looking
                // them up keeps the restored instances and their state instead of adding
                // duplicates.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(tags.get(i));
                mFragments.add(fragment);
            }
        }

        // Passing savedInstanceState == null lets the tab layout tell a fresh creation from a
        // restore.
        mIndicator.setTabData(mTabEntities, getChildFragmentManager(), R.id.fl_order, mFragments, savedInstanceState == null, tags);
    }

    /*
    * 初始化折线图
    * */
    private void initLineChart() {

        // The gesture listener clears any highlighted value once a gesture other than a single tap
        // ends.
        mLineChart.setOnChartGestureListener(new OnChartGestureListenerImpl());
        mLineChart.setOnChartValueSelectedListener(new SimpleOnChartValueSelectedListener());

        mLineChart.setDrawGridBackground(false);

        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(true);
        mLineChart.setPinchZoom(true);

        // set an alternative background color
        mLineChart.setBackgroundColor(Color.BLACK);

        LimitLine llXAxis = new LimitLine(20f);
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        XAxis xAxis = mLineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.WHITE);

        // Only grid and colour are set here; the left axis bounds are recomputed for each load in
        // setLineData.
        YAxis leftAxis = mLineChart.getAxisLeft();

        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setTextColor(Color.WHITE);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis shows values.
        mLineChart.getAxisRight().setEnabled(false);
    }


    @OnClick({R.id.tv_order_buy, R.id.tv_order_sell})
    public void onViewClicked(View view) {
        // Both buttons require UserManager.verify to pass; if it does not, the click is ignored
        // here.
        if (!UserManager.verify(getContext())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_order_buy:
                buy();
                break;
            case R.id.tv_order_sell:
                sell();
                break;
        }
    }

    /*
    * 已有求购交易则跳转我的交易
    * 否则跳转求购界面
    * */
    private void buy() {
        UserBean userBean = ZZUserHelper.read(UserBean.class);
        // Only a flag of exactly 1 routes to the user's own trades. Any other value opens a new
        // buy request.
        if (userBean.getHasBuyTrade() == 1) {
            MineTradeActivity.naiv(getContext());
        } else {
            TradeActivity.navi(getContext(), TypeConstant.BUY);
        }
    }

    /*
    * 已有出售交易则跳转我的交易
    * 否则跳转出售界面
    * */
    private void sell() {
        UserBean userBean = ZZUserHelper.read(UserBean.class);
        // Same rule for the sell side: 1 opens the user's trades, any other value opens a new sell
        // request.
        if (userBean.getHasSellTrade() == 1) {
            MineTradeActivity.naiv(getContext());
        } else {
            TradeActivity.navi(getContext(), TypeConstant.SELL);
        }
    }


    /*
    * 请求 K 线图的数据
    * */
    private void getLineInfo() {
        // Requests the chart data with no parameters. On success the payload is parsed into
        // ChatLineBean and drawn.
        netController.getData(new LineInfoApi(), null, new NetController.OnSuccessListener() {
            @Override
            public void succeed(String msg, ZZData data) throws JSONException {
                ChatLineBean chatLineBean = data.getDataObject(ChatLineBean.class);
                setLineData(chatLineBean);
            }

            @Override
            public void failed(int code, String msg, ZZData data) {

                // A failure hides the whole chart block. The null check covers a callback that
                // arrives after unbind has cleared mLLKine.
                if (mLLKine != null) {
                    mLLKine.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    /*
    * 加载数据到 K 线图中
    * */
    private void setLineData(ChatLineBean chatLineBean) {

        // The four figures are set before the null checks below, so they update even when the
        // response has no line data.
        mTvToday.setText(NumberUtil.formatTosepara2NoDot(chatLineBean.getTodayStart()));
        mTvYesterday.setText(NumberUtil.formatTosepara2NoDot(chatLineBean.getYesterdayEnd()));
        mTvHigh.setText(NumberUtil.formatTosepara2NoDot(chatLineBean.getTodayHighest()));
        mTvLow.setText(NumberUtil.formatTosepara2NoDot(chatLineBean.getTodayLowest()));

        LineBean lineBean = chatLineBean.getLine();
        // A missing line or point list returns early and leaves the chart's visibility and
        // previous data unchanged.
        if (lineBean == null) {
            return;
        }
        List<DotBean> dotBeanList = lineBean.getData();
        if (dotBeanList == null) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        List<Float> yList = new ArrayList<>();
        // The x value is the position in the list, so three points get x = 0, 1, 2 and are spaced
        // evenly in response order.
        for (int i = 0; i < dotBeanList.size(); i++) {
            float val = dotBeanList.get(i).getValue();
            yList.add(val);
            Entry entry = new Entry(i, val);
            values.add(entry);
        }

        // This guard keeps Collections.max and Collections.min away from an empty list, on which
        // they would throw.
        if (values.size() > 0) {
            YAxis leftAxis = mLineChart.getAxisLeft();
            // The axis is padded by 0.1 on each side. For example, values 5.0 and 5.3 give an axis
            // from 4.9 to 5.4, so the extremes do not touch the edges.
            leftAxis.setAxisMaximum(Collections.max(yList) + 0.1f);
            leftAxis.setAxisMinimum(Collections.min(yList) - 0.1f);
            setData(values);
            mLLKine.setVisibility(View.VISIBLE);
        } else {
            mLLKine.setVisibility(View.GONE);
        }
    }

    private void setData(ArrayList<Entry> values) {

        LineDataSet set1;

        // Once the chart has a data set, only its values are replaced and both the data and the
        // chart are told to recompute. The styling from the first load is kept.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set1.setColor(Color.parseColor("#ff4140"));
            set1.setLineWidth(1f);
            set1.setDrawCircles(false);
            // Points are joined by smoothed cubic curves with no dot at each point.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            set1.setValueTextColor(Color.WHITE);
            set1.setValueTextSize(9f);

            // no filled area
            set1.setDrawFilled(false);

            set1.setFormLineWidth(2f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            // Value labels are shown with two decimal places.
            set1.setValueFormatter(new DefaultValueFormatter(2));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart.setData(data);
        }
        mLineChart.animateX(0);
        Legend l = mLineChart.getLegend();
        // The legend is disabled after every load, so the single unnamed data set never gets a
        // legend entry.
        l.setEnabled(false);
    }

    /**
     * A text-only tab entry; both icon getters return 0, which matches setIconVisible(false) in
     * initIndicator.
     */
    private static class Indicator implements CustomTabEntity, Serializable {
        private String title;

        Indicator(String title) {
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

    /**
     * Clears the tapped highlight after a drag or zoom, so a stale marker does not stay on moved
     * data.
     */
    private class OnChartGestureListenerImpl extends SimpleOnChartGestureListener {
        @Override
        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            // un-highlight values after the gesture is finished and no single-tap
            if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
                mLineChart.highlightValue(null);
        }
    }
}
