/*
 * Walks one purchase end to end from the home screen: the market tab's boat list, the detail form,
 * the buy on the server, and the order result screen with its two exits. Each screen is built with
 * Robolectric from the intent the previous one started, and the server's records confirm the
 * request parameters and the changed balance and stock. The test ends on the market's third tab, a
 * React Native page, and checks that destroying the home activity also tears down that page's
 * React context.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.user.MinerBoatActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BoatFragmentTest extends AppTest {

    @Test
    public void buyFromTheListOpensDetailThenOrderResult() throws Exception {
        loginAs("13800138000");
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        ViewGroup bottomBar = home.findViewById(R.id.bottom_bar);
        // Child 1 of the bottom bar is the market tab, whose fragment is then looked up under the
        // tag home_1.
        bottomBar.getChildAt(1).performClick();
        idle(100);
        Fragment market = home.getSupportFragmentManager().findFragmentByTag("home_1");
        ((ViewGroup) market.getView().findViewById(R.id.market_tabLayout)).getChildAt(0).performClick();
        waitForRequest("Ship/shipList", 1);
        RecyclerView list = market.getChildFragmentManager().findFragmentByTag("MarketFragment_0")
                .getView().findViewById(R.id.wrap_recycler_view);
        // Waiting for two drawn rows makes row index 1 available to click, while the adapter holds
        // 3 boats.
        waitFor(() -> list.getChildCount() >= 2);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> row = texts(home);
        assertTrue(row.toString(), row.contains("中型矿艇") && row.contains("100.000枚/台"));
        // Row 1's buy button opens the detail of boat 2, which the shipId sent below confirms.
        list.getChildAt(1).findViewById(R.id.buy_textView).performClick();

        Intent detail = nextStarted();
        assertEquals(BoatDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BoatDetailActivity.class, detail).setup().get();
        waitForRequest("Ship/shipInfo", 1);
        assertEquals("2", server.lastParams("Ship/shipInfo").get("shipId"));
        EditText count = screen.findViewById(R.id.buy_number_textView);
        // 3 boats at 100 each give a total of 300.000; after the buy the balance goes 1000 − 300 =
        // 700 and the stock 20 − 3 = 17.
        count.setText("3");
        assertTrue(texts(screen).contains("300.000枚"));
        screen.findViewById(R.id.buy_now_textView).performClick();
        waitForRequest("Ship/buyShip", 1);
        assertEquals("3", server.lastParams("Ship/buyShip").get("number"));
        assertEquals(700.0, ((UserBean) ZZUserHelper.read(UserBean.class)).getBalance(), 1e-9);
        assertEquals(17, server.ship(2).get("inventory").getAsInt());
        // A successful buy closes the form and starts the result screen.
        assertTrue(screen.isFinishing());

        Intent result = nextStarted();
        assertEquals(BoatOkActivity.class.getName(), result.getComponent().getClassName());
        Activity ok = Robolectric.buildActivity(BoatOkActivity.class, result).setup().get();
        List<String> shown = texts(ok);
        assertTrue(shown.toString(), shown.contains("购买数：3台") && shown.contains("300.000枚"));
        // The miner-boat exit finishes the result screen, so a fresh one is built from the same
        // intent to try the back-to-market exit.
        ok.findViewById(R.id.miner_boat_textView).performClick();
        assertEquals(MinerBoatActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ok.isFinishing());
        ok = Robolectric.buildActivity(BoatOkActivity.class, result).setup().get();
        ok.findViewById(R.id.back_market_textView).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((ViewGroup) market.getView().findViewById(R.id.market_tabLayout)).getChildAt(2).performClick();
        idle(100);
        // Tab 2 is a ReactRootView showing MinerBoatPage; its React context is live while the home
        // screen is alive and gone once that screen is destroyed.
        ReactRootView boats = (ReactRootView) market.getChildFragmentManager().findFragmentByTag("MarketFragment_2").getView();
        assertEquals("MinerBoatPage", boats.getPageName());
        ReactInstanceManager rn = boats.getReactInstanceManager();
        assertNotNull(rn.getCurrentReactContext());
        homeScreen.pause().stop().destroy();
        assertNull("the page's React instance ends with it", rn.getCurrentReactContext());
    }
}
