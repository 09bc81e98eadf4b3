/*
 * Adapter for boat listing rows: every row uses item_boat, and its Holder binds eight views
 * through ButterKnife in initView. updateView fills them from a MinerBoatBean with formatted
 * counts, prices and rates. The buy button opens BoatDetailActivity for the boat at the row's
 * position.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.ui.adapter.ZZViewHolder;
import cn.elbedor.zzkit.ZZWebImage;

import com.blankj.utilcode.util.SpanUtils;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.MinerBoatBean;

public class BoatAdapter extends ZZAdapter<MinerBoatBean> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_boat;
    }

    class Holder extends ZZViewHolder<MinerBoatBean> {

        @BindView(R.id.inventory_textView)
        TextView inventoryTextView;
        @BindView(R.id.logo_imageView)
        ImageView logoImageView;
        @BindView(R.id.name_textView)
        TextView nameTextView;
        @BindView(R.id.price_textView)
        TextView priceTextView;
        @BindView(R.id.rate_textView)
        TextView rateTextView;
        @BindView(R.id.productivityPerMonth_textView)
        TextView productivityPerMonthTextView;
        @BindView(R.id.lifeCycle_textView)
        TextView lifeCycleTextView;
        @BindView(R.id.buy_textView)
        TextView buyTextView;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void updateView(final int position, MinerBoatBean bean) {

            // The inventory label is built in two parts: SpanUtils colors the prefix gray
            // (#888888), then the count is appended uncolored, so an inventory of 12 ends in
            // "12台".
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("库存 ");
            spanUtils.setForegroundColor(Color.parseColor("#888888"));
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(spanUtils.create());
            stringBuilder.append(String.format("%d台", bean.getInventory()));
            inventoryTextView.setText(stringBuilder);

            ZZWebImage.display(bean.getLogo(), logoImageView);
            nameTextView.setText(bean.getName());
            // %.3f needs a floating-point value and rounds to three decimals with the default
            // locale's separator, so a price of 1.5 shows as 1.500. The %d formats need integer
            // types, or String.format throws.
            priceTextView.setText(String.format("%.3f枚/台", bean.getPrice()));
            rateTextView.setText(String.format("%.3f枚/时", bean.getRate()));
            productivityPerMonthTextView.setText(String.format("约%s枚", bean.getDailyProduction()));
            lifeCycleTextView.setText(String.format("%d天", bean.getLifeCycle()));

            // Each bind replaces the previous listener, so a recycled view never keeps another
            // row's handler. The item is looked up by position at click time, and navigation is
            // skipped when getItem returns null.
            buyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MinerBoatBean minerBoatBean = BoatAdapter.this.getItem(position);
                    if (minerBoatBean != null) {
                        BoatDetailActivity.intentActivity(v.getContext(), minerBoatBean.getMinerBoatId());
                    }
                }
            });
        }
    }

}
