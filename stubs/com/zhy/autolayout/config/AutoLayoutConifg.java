// Stand-in for AutoLayout (com.zhy.autolayout): the config; this project sets no design size, so nothing is scaled.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measure against the whole device screen; only matters once a design size is set (none is). */
    public void useDeviceSize() {
    }
}
