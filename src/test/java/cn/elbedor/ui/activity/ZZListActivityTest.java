/*
 * Checks that the trade search screen keeps its no-data view hidden until a search has been
 * answered. After a logged-in user types a keyword and taps search, the screen waits for the
 * Trade/tradeList request. It then shows the no-data view and the empty-content text.
 */
package cn.elbedor.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.trade.activity.TradeSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ZZListActivityTest extends AppTest {

    @Test
    public void emptyViewFollowsTheAnswer() throws Exception {
        loginAs("13800138000");
        TradeSearchActivity screen = Robolectric.buildActivity(TradeSearchActivity.class).setup().get();
        View empty = screen.findViewById(R.id.ll_no_data);
        assertEquals("hidden before any answer", View.GONE, empty.getVisibility());
        EditText keyword = screen.findViewById(R.id.et_edit);

        keyword.setText("00000000");
        screen.findViewById(R.id.tv_search).performClick();
        // The checks below need the search answer to have come back, so the test waits for the
        // first Trade/tradeList request before it looks at the view.
        waitForRequest("Trade/tradeList", 1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(texts(screen).contains("暂无内容"));
    }
}
