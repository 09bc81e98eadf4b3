package com.elbedor.app.aphone.coinmarket.bean;

/**
 * One live deal from Trade/tradeOrderList. type is 1 (buy) or 2 (sell).
 */
public class TradeOrderBean {

    int type;
    String mobile;
    int number;
    double price;

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }
}
