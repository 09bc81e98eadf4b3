package com.elbedor.app.aphone.coinmarket.bean;

/**
 * One notice from Notice/getNoticeList. content is HTML; logTime is "yyyy-MM-dd HH:mm:ss".
 */
public class NoticeBean {

    String title;
    String summary;
    String content;
    String logTime;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getLogTime() {
        return logTime;
    }
}
