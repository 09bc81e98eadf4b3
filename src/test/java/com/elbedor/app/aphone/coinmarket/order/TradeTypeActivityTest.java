/*
 * Tests the trade-type page opened to sell into trade 2, working through its React Native module.
 * Confirming shows a question dialog, accepting it shows the trade password dialog, and the
 * password reaches the callback, after which pop moves on to the sell order detail. Declining, or
 * leaving the password empty, must pass nothing to the callback. Each test gets a fresh page from
 * the @Before method, and passwords collects every value the callback receives.
 */
package com.elbedor.app.aphone.coinmarket.order;

import android.app.Activity;
import android.app.Dialog;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.order.moudle.TradeTypeModule;
import com.elbedor.app.aphone.coinmarket.trade.TypeConstant;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.clickInDialog;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.enterTradePassword;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.react;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TradeTypeActivityTest extends AppTest {

    private TradeTypeActivity page;
    private TradeTypeModule module;
    private final List<Object> passwords = new ArrayList<>();

    /** Opened as a row of the 求购 list opens it: selling to trade 2. */
    @Before
    public void open() throws Exception {
        // A bare Activity is enough to call navi; the page is then built from the intent it
        // started.
        loginAs("13800138000");
        TradeTypeActivity.navi(Robolectric.buildActivity(Activity.class).setup().get(), TypeConstant.SELL, 2);
        page = Robolectric.buildActivity(TradeTypeActivity.class, nextStarted()).setup().get();
        module = react(page).getNativeModule(TradeTypeModule.class);
    }

    private void confirm() {
        // The text is what the question dialog shows, asking to confirm selling 10.
        module.confirmButtonClick("确认卖出 10 个？", args -> passwords.add(args[0]));
    }

    @Test
    public void confirmsTwiceThenPopsToOrderDetail() throws Exception {
        assertEquals("TradeTypePage", root(page).getPageName());
        // The trade id passed to navi reaches the React page as its tradeId property.
        assertEquals(2, root(page).getAppProperties().getInt("tradeId"));
        assertTrue(texts(page).contains("卖出"));

        confirm();
        clickInDialog("确定");
        enterTradePassword("123456");
        assertEquals(List.of("123456"), passwords);

        WritableMap order = Arguments.createMap();
        order.putString("type", "2");
        // An order of type 2 closes this page and opens the sell-side detail.
        module.pop(order);
        assertTrue(page.isFinishing());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        assertEquals("SellOrderDetailPage", root(detail).getPageName());
    }

    @Test
    public void declineOrEmptyPasswordSendsNothing() {
        confirm();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Declining ("let me think") closes the question without opening a password dialog, so the
        // latest dialog is still the same one.
        clickInDialog("我在想想");
        assertFalse(ask.isShowing());
        assertSame("no password dialog", ask, ShadowDialog.getLatestDialog());

        confirm();
        clickInDialog("确定");
        // An empty password is refused with a toast asking for the trade password, the dialog
        // stays open and the callback receives nothing.
        enterTradePassword("");
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(passwords.isEmpty());
    }
}
