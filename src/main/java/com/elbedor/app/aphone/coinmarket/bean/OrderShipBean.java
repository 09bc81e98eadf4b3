/*
 * Read-only order record set by JSON deserialization and read through getters.
 */
package com.elbedor.app.aphone.coinmarket.bean;

import java.io.Serializable;

/**
 * The order Ship/buyShip answers under "shipOrder"; Serializable so it travels in an intent.
 */
public class OrderShipBean implements Serializable {

    /**
     * Every field is part of the Java serialized form; with no serialVersionUID declared, changing
     * the fields changes the computed id.
     */
    String shipOrderNo;
    String logTime;
    String name;
    String logo;
    int number;
    double price;
    double totalPrice;

    public String getShipOrderNo() {
        return shipOrderNo;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
