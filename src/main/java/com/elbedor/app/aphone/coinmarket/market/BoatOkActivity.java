/*
 * Shows a completed boat order, read from the serializable "orderDetail" extra that
 * BoatDetailActivity passes in. initView fills the order number, order time, logo, name, quantity,
 * unit price and total. Either of the two buttons opens the user's boat list or returns home, and
 * then this screen closes.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.ZZTitleActivity;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZWebImage;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.OrderShipBean;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.user.MinerBoatActivity;

public class BoatOkActivity extends ZZTitleActivity {
    @BindView(R.id.order_number_textView)
    TextView orderNumberTextView;
    @BindView(R.id.order_time_textView)
    TextView orderTimeTextView;
    @BindView(R.id.logo_imageView)
    ImageView logoImageView;
    @BindView(R.id.name_textView)
    TextView nameTextView;
    @BindView(R.id.buy_number_textView)
    TextView buyNumberTextView;
    @BindView(R.id.price_textView)
    TextView priceTextView;
    @BindView(R.id.total_price_textView)
    TextView totalPriceTextView;
    OrderShipBean orderShipBean;

    /**
     * Packs the order into the Intent as a Serializable under "orderDetail", the key that initView
     * reads back.
     */
    public static void intentActivity(Context context, OrderShipBean orderShipBean) {
        Intent intent = new Intent();
        intent.setClass(context, BoatOkActivity.class);
        intent.putExtra("orderDetail", orderShipBean);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "购买成功";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boat_ok);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        orderShipBean = (OrderShipBean) getIntent().getSerializableExtra("orderDetail");
        // If the extra is missing, every view keeps the content defined in its layout.
        if (orderShipBean != null) {
            orderNumberTextView.setText(String.format("订单号：%s", orderShipBean.getShipOrderNo()));
            // The order's log time is formatted down to the minute by ZZDate.
            orderTimeTextView.setText(String.format("下单时间：%s", ZZDate.getDateYearToMinute(orderShipBean.getLogTime())));
            ZZWebImage.display(orderShipBean.getLogo(), logoImageView);
            nameTextView.setText(orderShipBean.getName());
            buyNumberTextView.setText(String.format("购买数：%d台", orderShipBean.getNumber()));
            // Unit price and total are shown with three decimals, e.g. 12.5 becomes "12.500枚".
            priceTextView.setText(String.format("售价：%.3f枚/台", orderShipBean.getPrice()));
            totalPriceTextView.setText(String.format("%.3f枚", orderShipBean.getTotalPrice()));
        }
    }

    @OnClick({R.id.miner_boat_textView, R.id.back_market_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miner_boat_textView:
                startActivity(new Intent(this, MinerBoatActivity.class));
                break;
            case R.id.back_market_textView:
                HomeActivity.goHome(this);
                break;
        }
        // Runs after either button, so this screen closes whichever destination was chosen.
        finish();
    }
}
