/*
 * Data holder that pairs one LineBean series with four daily price figures: today's start,
 * yesterday's close, today's high and today's low. It has only plain getters and setters with no
 * checks, so the doubles stay 0 and line stays null until they are set.
 */
package com.elbedor.app.aphone.coinmarket.bean;

public class ChatLineBean {

    private LineBean line;
    private double todayStart;
    private double yesterdayEnd;
    private double todayHighest;
    private double todayLowest;

    public LineBean getLine() {
        return line;
    }

    public void setLine(LineBean line) {
        this.line = line;
    }

    public double getTodayStart() {
        return todayStart;
    }

    public void setTodayStart(double todayStart) {
        this.todayStart = todayStart;
    }

    public double getYesterdayEnd() {
        return yesterdayEnd;
    }

    public void setYesterdayEnd(double yesterdayEnd) {
        this.yesterdayEnd = yesterdayEnd;
    }

    public double getTodayHighest() {
        return todayHighest;
    }

    public void setTodayHighest(double todayHighest) {
        this.todayHighest = todayHighest;
    }

    public double getTodayLowest() {
        return todayLowest;
    }

    public void setTodayLowest(double todayLowest) {
        this.todayLowest = todayLowest;
    }

    /**
     * line is printed through its own toString; LineBean does not override it, so that part shows
     * Object's class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "ChatLineBean{" +
                "line=" + line +
                ", todayStart=" + todayStart +
                ", yesterdayEnd=" + yesterdayEnd +
                ", todayHighest=" + todayHighest +
                ", todayLowest=" + todayLowest +
                '}';
    }
}
