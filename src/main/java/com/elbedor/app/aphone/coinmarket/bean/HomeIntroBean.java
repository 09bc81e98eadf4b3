package com.elbedor.app.aphone.coinmarket.bean;

/**
 * One intro row on the home list: a title and its content.
 */
public class HomeIntroBean {

    String title;
    String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
