package com.elbedor.app.aphone.coinmarket.bean;

/**
 * One shortcut of the home grid: a local icon and its label.
 */
public class WebBean {

    int logoId;
    String name;

    public WebBean(int logoId, String name) {
        this.logoId = logoId;
        this.name = name;
    }

    public int getLogoId() {
        return logoId;
    }

    public String getName() {
        return name;
    }
}
