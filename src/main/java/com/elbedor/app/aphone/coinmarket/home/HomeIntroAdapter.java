/*
 * Adapter for intro rows: every view type uses the item_home_intro layout and a Holder, and each
 * Holder shows a HomeIntroBean's title and content.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.ui.adapter.ZZViewHolder;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.HomeIntroBean;

public class HomeIntroAdapter extends ZZAdapter<HomeIntroBean> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_home_intro;
    }

    class Holder extends ZZViewHolder<HomeIntroBean> {

        @BindView(R.id.intro_title_textView)
        TextView introTitleTextView;
        @BindView(R.id.intro_content_textView)
        TextView introContentTextView;
        @BindView(R.id.divider_view)
        View divider;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            // ButterKnife.bind creates HomeIntroAdapter$Holder_ViewBinding for this holder, which
            // fills the three @BindView fields from view; updateView relies on this having run
            // first.
            ButterKnife.bind(this, view);
        }

        @Override
        public void updateView(int position, HomeIntroBean bean) {
            // The divider is bound but not touched here, so it keeps whatever the layout sets.
            introTitleTextView.setText(bean.getTitle());
            introContentTextView.setText(bean.getContent());
        }
    }

}
