/*
 * Describes one chart line by an integer id, date and log-time strings, and its list of DotBean
 * points. The setter stores the given list reference, so the caller and this bean share the same
 * List instance.
 */
package com.elbedor.app.aphone.coinmarket.bean;

import java.util.List;

public class LineBean {

    private int lineId;
    private String lineDate;
    private String logTime;
    private List<DotBean> data;

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getLineDate() {
        return lineDate;
    }

    public void setLineDate(String lineDate) {
        this.lineDate = lineDate;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public List<DotBean> getData() {
        return data;
    }

    public void setData(List<DotBean> data) {
        this.data = data;
    }
}
