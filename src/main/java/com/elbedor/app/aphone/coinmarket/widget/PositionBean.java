/*
 * Center point in px where HashrateLayout places one child.
 */
package com.elbedor.app.aphone.coinmarket.widget;

public class PositionBean {
    int x;
    int y;
}
