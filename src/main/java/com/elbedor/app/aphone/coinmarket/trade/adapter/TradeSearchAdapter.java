package com.elbedor.app.aphone.coinmarket.trade.adapter;

/**
 * Search results are trades of either side, shown and opened like the buy and sell lists.
 */
public class TradeSearchAdapter extends TradeTypeAdapter {
}
