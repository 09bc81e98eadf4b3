package com.elbedor.app.aphone.coinmarket.bean;

import cn.elbedor.ui.view.BannerLayout;

/**
 * One home advert from Advert/getByName; a null or empty link means the banner opens nothing.
 */
public class HomeBannerBean implements BannerLayout.Banner {

    String title;
    String link;
    String logo;

    public String getTitle() {
        return title;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public String getLogo() {
        return logo;
    }
}
