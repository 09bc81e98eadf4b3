package com.elbedor.app.aphone.coinmarket.bean;

/**
 * One open trade from Trade/tradeList. type is TypeConstant.BUY (1) or SELL (2); mobile is who
 * placed it, number the amount and price the unit price.
 */
public class TradeBean {

    int tradeId;
    int type;
    String mobile;
    int number;
    double price;

    public int getTradeId() {
        return tradeId;
    }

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
