/*
 * Adapter for notice rows: each row uses item_home_notice, and its Holder finds the content and
 * time text views by id. It fills them from a NoticeBean's summary and its log time, formatted by
 * ZZDate.getMonthAndDay.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.ui.adapter.ZZViewHolder;
import cn.elbedor.zzkit.ZZDate;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.NoticeBean;

public class HomeNoticeAdapter extends ZZAdapter<NoticeBean> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_home_notice;
    }

    class Holder extends ZZViewHolder<NoticeBean> {

        TextView content, time;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            // These fields must be set here before updateView runs, since updateView calls setText
            // on them directly.
            content = view.findViewById(R.id.content_textView);
            time = view.findViewById(R.id.time_textView);
        }

        @Override
        public void updateView(int position, NoticeBean bean) {
            content.setText(bean.getSummary());
            time.setText(ZZDate.getMonthAndDay(bean.getLogTime()));

        }
    }

}
