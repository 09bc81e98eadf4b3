/*
 * Holds one record's mined amount, mined time and display text, and getText falls back to the
 * amount when no text is present.
 */
package com.elbedor.app.aphone.coinmarket.bean;

import cn.elbedor.zzkit.ZZValidator;

public class HashrateBean {

    double miningAmount;
    String minedTime;
    String text;

    // falls back to the mining amount when no text is set
    public String getText() {
        // The fallback uses String.valueOf(double), which prints an amount of 1.5 as "1.5" but
        // switches to exponent form outside roughly 0.001 to 10 million, for example 0.0001
        // becomes "1.0E-4".
        return ZZValidator.isEmpty(text) ? String.valueOf(miningAmount) : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMinedTime() {
        return minedTime;
    }

    public void setMinedTime(String minedTime) {
        this.minedTime = minedTime;
    }

    public double getMiningAmount() {
        return miningAmount;
    }

    public void setMiningAmount(double miningAmount) {
        this.miningAmount = miningAmount;
    }
}
