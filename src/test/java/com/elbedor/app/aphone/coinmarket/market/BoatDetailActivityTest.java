/*
 * Tests the boat purchase form: how the count field is normalised, how the total follows it, and
 * which counts stop a purchase either before the request or at the server. open logs in as
 * 13800138000, opens boat 1 and waits for its info request, then keeps the count and total views
 * in fields for the tests to drive. buy resets toasts first, so each check sees only the message
 * from that click.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class BoatDetailActivityTest extends AppTest {
    private Activity screen;
    private EditText count;
    private TextView total;

    private void open() throws Exception {
        loginAs("13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoatDetailActivity.class).putExtra("boatId", 1);
        screen = Robolectric.buildActivity(BoatDetailActivity.class, intent).setup().get();
        waitForRequest("Ship/shipInfo", 1);
        count = screen.findViewById(R.id.buy_number_textView);
        total = screen.findViewById(R.id.total_price_textView);
    }

    private void buy() {
        ShadowToast.reset();
        screen.findViewById(R.id.buy_now_textView).performClick();
        idle(300);
    }

    @Test
    public void countRulesAndTotal() throws Exception {
        open();
        // At a unit price of 10, the typed 7 gives 70.000; a typed 0 is cleared to empty, and the
        // total drops to 0.
        count.setText("007");
        assertEquals("leading zeros dropped", "7", count.getText().toString());
        assertEquals("70.000枚", total.getText().toString());
        count.setText("0");
        assertEquals("", count.getText().toString());
        assertEquals("0枚", total.getText().toString());
        buy();
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());

        // Setting 7 first fixes a last good total, so the test can show that a count too large to
        // parse leaves that total unchanged.
        count.setText("7");
        count.setText("99999999999");
        assertEquals("unparsable count keeps the last total", "70.000枚", total.getText().toString());
        buy();
        assertEquals("请输入有效的购买数量", ShadowToast.getTextOfLatestToast());
        // Neither rejected count sends a purchase or opens another screen.
        assertNull(server.lastParams("Ship/buyShip"));
        assertNull(nextStarted());
    }

    @Test
    public void refusedPurchaseStaysOnTheForm() throws Exception {
        open();
        // 101 × 10 = 1010.000; the server refuses the order against a stock of 100, the form stays
        // open and the balance stays at 1000.
        count.setText("101");
        assertEquals("1010.000枚", total.getText().toString());
        buy();
        waitForRequest("Ship/buyShip", 1);
        assertEquals("库存不足，仅剩100台", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(nextStarted());
        assertEquals(1000.0, server.user("13800138000").get("balance").getAsDouble(), 1e-9);
    }
}
