/*
 * Renders TradeBean listings as rows of item_trade_type with one view type. On each bind the
 * holder fills the user, amount and price text, works out the opposite side of the listing, labels
 * the action view with it and sets a row click. That click passes the opposite side and the trade
 * id to TradeTypeActivity.navi.
 */
package com.elbedor.app.aphone.coinmarket.trade.adapter;

import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.ui.adapter.ZZViewHolder;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.TradeBean;
import com.elbedor.app.aphone.coinmarket.order.TradeTypeActivity;
import com.elbedor.app.aphone.coinmarket.trade.TypeConstant;
import com.elbedor.app.aphone.coinmarket.util.NumberUtil;
import com.elbedor.app.aphone.coinmarket.util.PhoneEncryptUtil;

/**
 * One trade per row: who, amount, price and what a tap does. A tap opens the trade-type page for
 * the other side of the trade: selling to a 求购 trade, buying from an 出售 trade.
 */
public class TradeTypeAdapter extends ZZAdapter<TradeBean> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        // Every row uses this layout, whatever viewType is.
        return R.layout.item_trade_type;
    }

    class Holder extends ZZViewHolder<TradeBean> {

        TextView user, number, price, action;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            // Kept in fields so that binding only sets text and the click.
            user = view.findViewById(R.id.tv_trade_user);
            number = view.findViewById(R.id.tv_trade_number);
            price = view.findViewById(R.id.tv_trade_price);
            action = view.findViewById(R.id.tv_trade_type);
        }

        @Override
        public void updateView(int position, TradeBean bean) {
            // The middle four of an 11-digit number are masked; null or a shorter value passes
            // through.
            user.setText(PhoneEncryptUtil.phoneReplace(bean.getMobile()));
            number.setText(String.format("数量 %d", bean.getNumber()));
            price.setText(String.format("单价 %s", NumberUtil.formatTosepara2(bean.getPrice())));
            // Flips the side: a BUY listing gives SELL, and any other type gives BUY. For example,
            // a listing of type BUY shows 卖出 and opens the page with SELL.
            final int type = bean.getType() == TypeConstant.BUY ? TypeConstant.SELL : TypeConstant.BUY;
            // Copied into finals so the listener captures this bind's values, not whatever the
            // recycled holder shows later.
            final int tradeId = bean.getTradeId();
            action.setText(type == TypeConstant.BUY ? "买入" : "卖出");
            // A new listener replaces the old one on every bind, so a reused row never opens the
            // trade it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the tapped view's context to start the page.
                    TradeTypeActivity.navi(v.getContext(), type, tradeId);
                }
            });
        }
    }

}
