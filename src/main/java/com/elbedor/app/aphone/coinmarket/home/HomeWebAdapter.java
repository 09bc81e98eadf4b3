/*
 * Adapter for web-link rows: every row uses item_home_web, and its Holder finds an icon and a name
 * view by id and fills them from a WebBean.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZAdapter;
import cn.elbedor.ui.adapter.ZZViewHolder;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.WebBean;

public class HomeWebAdapter extends ZZAdapter<WebBean> {

    @Override
    protected ZZViewHolder getViewHolderByViewType(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected int getLayoutIdByViewType(int viewType) {
        return R.layout.item_home_web;
    }

    class Holder extends ZZViewHolder<WebBean> {

        ImageView icon;
        TextView name;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            icon = view.findViewById(R.id.web_icon_imageView);
            name = view.findViewById(R.id.web_name_textView);
        }

        @Override
        public void updateView(int position, WebBean bean) {
            // getLogoId goes to setImageResource, so it must be a drawable resource id packaged
            // with the app, not an image URL like the logos BoatAdapter loads through ZZWebImage.
            icon.setImageResource(bean.getLogoId());
            name.setText(bean.getName());
        }
    }

}
