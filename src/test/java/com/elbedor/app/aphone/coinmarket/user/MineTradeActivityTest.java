/*
 * Opens My Trades as a React page and drives navigation through its MineTradeModule. goTrade opens
 * the trade page with its type and sell title. That page's ensureTrade asks for confirmation in a
 * dialog, then hands the typed trade password to its callback. An uncertified user gets a toast
 * and no page. A list item opens trade detail with its title and id. The detail page emits a
 * nativeMessage on resume, and its module opens order detail. The user logged in by open() passes
 * the gate.
 */
package com.elbedor.app.aphone.coinmarket.user;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.order.OrderDetailActivity;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeActivity;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeDetailActivity;
import com.elbedor.app.aphone.coinmarket.trade.reactmodule.TradeDetailModule;
import com.elbedor.app.aphone.coinmarket.trade.reactmodule.TradeModule;
import com.elbedor.app.aphone.coinmarket.user.module.MineTradeModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.clickInDialog;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.enterTradePassword;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.react;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My Trades and the trade and trade detail pages it opens. */
public class MineTradeActivityTest extends AppTest {

    /**
     * Set afresh by open() before each test, from the page built there.
     */
    private MineTradeModule mine;

    @Before
    public void open() throws Exception {
        loginAs("13800138000");
        MineTradeActivity page = Robolectric.buildActivity(MineTradeActivity.class).setup().get();
        assertEquals("MineTradePage", root(page).getPageName());
        mine = react(page).getNativeModule(MineTradeModule.class);
    }

    @Test
    public void goTradeIsGatedAndItsPageConfirmsWithTradePassword() throws Exception {
        mine.goTrade("2");
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, nextStarted()).setup().get();
        assertEquals("TradePage", root(trade).getPageName());
        // The string "2" given to goTrade arrives as the integer tradeType 2.
        assertEquals(2, root(trade).getAppProperties().getInt("tradeType"));
        assertTrue(texts(trade).contains("卖出挂单"));

        TradeModule module = react(trade).getNativeModule(TradeModule.class);
        // The lambda cannot assign a local variable, so it writes into a one-element array.
        String[] password = new String[1];
        module.ensureTrade("确认卖出 10 个？", args -> password[0] = (String) args[0]);
        clickInDialog("确定");
        // The password is entered only after the confirmation dialog is accepted.
        enterTradePassword("123456");
        assertEquals("123456", password[0]);
        module.finish();
        assertTrue(trade.isFinishing());

        // The same module is reused after switching users, so the gate must read the stored user
        // at call time.
        loginAs("13900139000");
        mine.goTrade("1");
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void itemOpensDetailWhichTellsThePageOnEveryResume() throws Exception {
        WritableMap item = Arguments.createMap();
        item.putString("tradeDetailTitle", "卖出详情");
        item.putInt("tradeId", 1);
        mine.naviToTradeDetail(item);
        ActivityController<TradeDetailActivity> detail =
                Robolectric.buildActivity(TradeDetailActivity.class, nextStarted()).setup();
        ReactContext react = react(detail.get());
        assertEquals("TradeDetailPage", root(detail.get()).getPageName());
        assertEquals(1, root(detail.get()).getAppProperties().getInt("tradeId"));
        assertTrue(texts(detail.get()).contains("卖出详情"));
        // setup() already resumed the page once, so this makes the second resume. The two events
        // are one per resume, and the second must be a nativeMessage with what 0.
        detail.pause().resume();
        List<Object[]> events = react.getEmittedEvents();
        assertEquals(2, events.size());
        assertEquals("nativeMessage", events.get(1)[0]);
        assertEquals(0, ((ReadableMap) events.get(1)[1]).getInt("what"));

        WritableMap order = Arguments.createMap();
        order.putString("type", "2");
        react.getNativeModule(TradeDetailModule.class).naviOrderDetail(order);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
