/*
 * Tests the trade tab of the home screen: its price figures and chart, the three lists behind the
 * indicator, paging with pull gestures, and where each tap leads depending on the logged-in user.
 * openTradeTab logs in, opens the tab and waits for its first line and list requests, then calls
 * nextStarted until it returns null, so each later call reflects one tap. Taps go through
 * TradeScreens, which idles the main looper before and after each click so ButterKnife does not
 * drop it.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.order.TradeTypeActivity;
import com.elbedor.app.aphone.coinmarket.trade.activity.ImproveTradeAccountActivity;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeActivity;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeSearchActivity;
import com.elbedor.app.aphone.coinmarket.user.MineTradeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.click;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.tap;

/** A phone-sized screen (the default one leaves the lists no room under the chart). */
@Config(qualifiers = "w360dp-h800dp")
public class TradeFragmentTest extends AppTest {

    /**
     * Set by openTradeTab, which every test must call first.
     */
    private HomeActivity home;
    private TradeFragment trade;

    private void openTradeTab(String mobile) throws Exception {
        loginAs(mobile);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.bottom_bar), "交易");
        trade = (TradeFragment) home.getSupportFragmentManager().findFragmentByTag("home_2");
        waitForRequest("Line/lineInfo", 1);
        waitForRequest("Trade/tradeList", 1);
        while (nextStarted() != null) ;
    }

    /** A finger drag on the list's refresh layout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private void pull(String tag, int dy) {
        // The tag names the indicator page's child fragment, such as TradeFragment_0 for the first
        // page.
        Fragment list = trade.getChildFragmentManager().findFragmentByTag(tag);
        View layout = list.getView().findViewById(R.id.refreshLayout);
        // Pulling up needs the list at its end (a user scrolls it there first).
        list.getView().findViewById(R.id.wrap_recycler_view).scrollBy(0, dy < 0 ? 10000 : -10000);
        idle(100);
        // The four events share one down time t and are 1 ms apart; only the first sits at y 200,
        // the rest at 200 + dy, so for dy = -300 the down is at 200 and the two moves and the up
        // are at -100, a 300-pixel drag upward.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 10, 200 + (i == 0 ? 0 : dy), 0));
        }
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tradeTabShowsLineAndListsAndOpensPages() throws Exception {
        openTradeTab("13800138000");
        // These are the values the test server's Line/lineInfo returns; the chart holds 6 points.
        assertEquals("1.19", trade.mTvToday.getText().toString());
        assertEquals("1.16", trade.mTvYesterday.getText().toString());
        assertEquals("1.27", trade.mTvHigh.getText().toString());
        assertEquals("1.19", trade.mTvLow.getText().toString());
        assertEquals(6, trade.mLineChart.getData().getDataSetByIndex(0).getEntryCount());

        // 求购 list: type 1, paged by pulling up, refreshed from page 1 by pulling down.
        assertEquals("1", server.lastParams("Trade/tradeList").get("type"));
        assertTrue(texts(home).contains("数量 100"));
        // A pull up asks for page 2, and the pull down after it asks for page 1 again.
        pull("TradeFragment_0", -300);
        waitForRequest("Trade/tradeList", 2);
        assertEquals("2", server.lastParams("Trade/tradeList").get("pageNo"));
        pull("TradeFragment_0", 300);
        waitForRequest("Trade/tradeList", 3);
        assertEquals("1", server.lastParams("Trade/tradeList").get("pageNo"));

        // "Sell" switches to list type 2, whose rows show quantity 80; "live" then loads
        // Trade/tradeOrderList with flag 2.
        click(trade.mIndicator, "出售");
        waitForRequest("Trade/tradeList", 4);
        assertEquals("2", server.lastParams("Trade/tradeList").get("type"));
        assertTrue(texts(home).contains("数量 80"));
        click(trade.mIndicator, "实时");
        waitForRequest("Trade/tradeOrderList", 1);
        assertEquals("2", server.lastParams("Trade/tradeOrderList").get("flag"));
        assertTrue(texts(home).contains("数量 10"));

        // A row opens the trade-type page for the other side; search opens the search screen.
        click(trade.mIndicator, "求购");
        idle(300);
        // TradeScreens.find skips hidden views, so this finds the row on the buy-request page now
        // shown and climbs to its clickable parent.
        click(trade.getView(), "数量 100");
        Intent row = nextStarted();
        assertEquals(TradeTypeActivity.class.getName(), className(row));
        // A row of the buy-request list opens the page to sell into that row's trade, id 2.
        assertEquals(TypeConstant.SELL, row.getBundleExtra("bundle").getInt("type"));
        assertEquals(2, row.getBundleExtra("bundle").getInt("tradeId"));
        click(trade.getView(), "搜索挂单");
        assertEquals(TradeSearchActivity.class.getName(), className(nextStarted()));

        // No own buy trade: the buy form; an own sell trade: My Trades.
        tap(trade.mTvOrderBuy);
        Intent buy = nextStarted();
        assertEquals(TradeActivity.class.getName(), className(buy));
        // The form's side is sent in the bundle under tradeType, whereas a row sends it under
        // type.
        assertEquals(TypeConstant.BUY, buy.getBundleExtra("bundle").getInt("tradeType"));
        tap(trade.mTvOrderSell);
        assertEquals(MineTradeActivity.class.getName(), className(nextStarted()));
    }

    @Test
    public void buyAndSellAreGatedByVerify() throws Exception {
        // 13900139000 is not verified: buy is refused with the "complete real-name verification
        // first" toast, and nothing starts.
        openTradeTab("13900139000");
        ShadowToast.reset();
        tap(trade.mTvOrderBuy);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The user changes without the tab being reopened, and the next tap already follows the
        // new login, here opening the trade account form.
        loginAs("13700137000");
        tap(trade.mTvOrderSell);
        assertEquals(ImproveTradeAccountActivity.class.getName(), className(nextStarted()));
    }
}
