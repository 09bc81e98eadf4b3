package com.elbedor.app.aphone.coinmarket.trade;

/**
 * Trade side codes, sent by TradeTypeFragment as the type request value.
 */
public interface TypeConstant {

    /** 求购 - 买入 */
    int BUY = 1;
    /** 出售 - 卖出 */
    int SELL = 2;
}
