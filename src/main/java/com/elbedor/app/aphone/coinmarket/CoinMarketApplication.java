package com.elbedor.app.aphone.coinmarket;

import cn.elbedor.ui.BaseApplication;

/**
 * The application: BaseApplication's start as it is.
 */
public class CoinMarketApplication extends BaseApplication {
}
