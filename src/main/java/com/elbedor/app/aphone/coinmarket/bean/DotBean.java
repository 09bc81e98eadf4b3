package com.elbedor.app.aphone.coinmarket.bean;

/**
 * One price point of a chart line.
 */
public class DotBean {

    float value;

    public float getValue() {
        return value;
    }
}
