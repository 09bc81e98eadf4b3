/*
 * Renders TradeOrderBean items as rows of item_trade_time with a single view type. ZZAdapter asks
 * this class for a holder and a layout id. Each holder keeps its four text views in fields from
 * initView, and updateView sets their text from one bean.
 */
package com.elbedor.app.aphone.coinmarket.trade.adapter;

import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.ui.adapter.ZZViewHolder;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.TradeOrderBean;
import com.elbedor.app.aphone.coinmarket.trade.TypeConstant;
import com.elbedor.app.aphone.coinmarket.util.NumberUtil;
import com.elbedor.app.aphone.coinmarket.util.PhoneEncryptUtil;

/**
 * Live orders, one per row: who, side, amount and price.
 */
public class TradeTimeAdapter extends ZZAdapter<TradeOrderBean> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        // Every viewType gets the same holder kind.
        return new Holder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        // The layout id does not depend on viewType, so all rows share item_trade_time.
        return R.layout.item_trade_time;
    }

    class Holder extends ZZViewHolder<TradeOrderBean> {

        TextView user, type, number, price;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            // Kept in fields so that updateView only sets text.
            user = view.findViewById(R.id.tv_order_user);
            type = view.findViewById(R.id.tv_order_type);
            number = view.findViewById(R.id.tv_order_number);
            price = view.findViewById(R.id.tv_order_price);
        }

        @Override
        public void updateView(int position, TradeOrderBean bean) {
            // With 11 digits the mask starts at index (11-4)/2 = 3, so 13912345678 shows as
            // 139****5678; null or a shorter value is shown as given.
            user.setText(PhoneEncryptUtil.phoneReplace(bean.getMobile()));
            // Only TypeConstant.BUY shows as a buy; every other type value shows as a sell.
            type.setText(bean.getType() == TypeConstant.BUY ? "买入" : "卖出");
            // %d needs an integral value from getNumber, or String.format throws
            // IllegalFormatConversionException.
            number.setText(String.format("数量 %d", bean.getNumber()));
            price.setText(String.format("单价 %s", NumberUtil.formatTosepara2(bean.getPrice())));
        }
    }

}
