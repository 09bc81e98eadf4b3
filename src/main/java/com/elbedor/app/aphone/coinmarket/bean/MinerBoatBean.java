/*
 * Read-only boat record filled by Gson; a key absent from the JSON leaves its field at 0 or null.
 */
package com.elbedor.app.aphone.coinmarket.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One boat on sale, from Ship/shipList and Ship/shipInfo. The server names the id shipId.
 */
public class MinerBoatBean {

    /**
     * The annotation ties the JSON key to this field, so renaming the field or its getter does not
     * change what is read.
     */
    @SerializedName("shipId") int minerBoatId;
    String name;
    String logo;
    double price;
    double rate;
    double dailyProduction;
    int lifeCycle;
    int inventory;

    public int getMinerBoatId() {
        return minerBoatId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public double getPrice() {
        return price;
    }

    public double getRate() {
        return rate;
    }

    public double getDailyProduction() {
        return dailyProduction;
    }

    public int getLifeCycle() {
        return lifeCycle;
    }

    public int getInventory() {
        return inventory;
    }
}
