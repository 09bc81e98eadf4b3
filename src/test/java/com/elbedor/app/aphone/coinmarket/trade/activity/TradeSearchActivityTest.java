/*
 * Searches trades by keyword against the fake server. It checks the keyword and type sent with the
 * request, and that the list shows trades whose masked numbers end in the keyword. It also checks
 * that an empty keyword sends nothing, whether from the button, a pull down or a pull up. open()
 * logs in, builds the page and idles before each test so startup work has settled.
 */
package com.elbedor.app.aphone.coinmarket.trade.activity;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TradeSearchActivityTest extends AppTest {

    private TradeSearchActivity search;

    @Before
    public void open() throws Exception {
        loginAs("13800138000");
        search = Robolectric.buildActivity(TradeSearchActivity.class).setup().get();
        idle(300);
    }

    private SmartRefreshLayout refresh() {
        return search.findViewById(R.id.list_view_refresh);
    }

    /** A finger drag on the list: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private void pull(int dy) {
        // All three events share one down time t, and event i is stamped t + i. For pull(300),
        // DOWN lands at y 200, and both MOVE and UP land at y 500.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            refresh().dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 10, 200 + (i == 0 ? 0 : dy), 0));
        }
        // Gives the refresh layout time to run or cancel its refresh or load-more animation before
        // the state is read.
        idle(300);
    }

    @Test
    public void listsTradesOfEitherSideByKeyword() {
        search.mEtEdit.setText("12345678");
        tap(search.mTvSearch);
        waitForRequest("Trade/tradeList", 1);
        assertEquals("12345678", server.lastParams("Trade/tradeList").get("keyword"));
        // Type "0" is what the search sends, and the assertions below expect trades from both
        // sides in the result.
        assertEquals("0", server.lastParams("Trade/tradeList").get("type"));
        List<String> shown = texts(search);
        assertTrue(shown.contains("135****5678"));
        assertTrue(shown.contains("137****5678"));
        // A trade whose number does not end in the keyword must be left out.
        assertFalse(shown.contains("135****9999"));
    }

    @Test
    public void emptyKeywordSendsNothing() {
        // Neither the start, the search button, a pull down nor a pull up asks the server.
        tap(search.mTvSearch);
        pull(300);
        // The layout is back at rest, so the pull did not leave a refresh running.
        assertEquals(RefreshState.None, refresh().getState());
        pull(-300);
        assertEquals(RefreshState.None, refresh().getState());
        // No tradeList request was made by the button or either pull.
        assertNull(server.lastParams("Trade/tradeList"));
    }
}
