/*
 * Tests the hashrate bubbles on the market tab. The mined entries the server holds for a user show
 * as bubbles, a tap collects one, and the view refills batch by batch until only a hint bubble
 * remains. Each tap sends User/getMinedCurrency with that bubble's minedTime and plays the coin
 * sound, which the test reads from the view's private SoundPool by reflection.
 */
package com.elbedor.app.aphone.coinmarket.market;

import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HashrateFragmentTest extends AppTest {

    /**
     * getDeclaredField sees only fields declared on the runtime class itself, not inherited ones,
     * and throws NoSuchFieldException if the name is absent.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String text(View bubble) {
        return ((TextView) bubble.findViewById(R.id.hashrate_textView)).getText().toString();
    }

    @Test
    public void bubblesAreCollectedBatchByBatchThenAHint() throws Exception {
        loginAs("13800138000");
        // The user's mined list before any tap: 15 entries, shown as a batch of 12 and then a
        // batch of 3.
        JsonArray mined = server.user("13800138000").getAsJsonArray("mined");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        waitForRequest("User/myShipMined", 1);
        ViewGroup bubbles = home.findViewById(R.id.hashrate_layout);
        // The first batch shows 12 of the 15 entries, in the server's order.
        waitFor(() -> bubbles.getChildCount() == 12);
        assertTrue(texts(home).contains("我的算力 0.010/h"));
        assertEquals(mined.get(0).getAsJsonObject().get("miningAmount").getAsString(), text(bubbles.getChildAt(0)));

        SoundPool sound = (SoundPool) field(field(bubbles, "soundPoolHelper"), "soundPool");
        bubbles.getChildAt(0).performClick();
        waitForRequest("User/getMinedCurrency", 1);
        assertEquals(11, bubbles.getChildCount());
        assertEquals(mined.get(0).getAsJsonObject().get("minedTime").getAsString(),
                server.lastParams("User/getMinedCurrency").get("minedTime"));
        assertEquals(14, server.user("13800138000").getAsJsonArray("mined").size());
        assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.coin));

        // Clicks until the layout is empty; this relies on each tap removing its bubble at once,
        // or the loop would never end.
        while (bubbles.getChildCount() > 0) {
            bubbles.getChildAt(0).performClick();
        }
        // The second batch holds the remaining 3 entries, starting at index 12.
        waitFor(() -> bubbles.getChildCount() == 3);
        assertEquals(mined.get(12).getAsJsonObject().get("miningAmount").getAsString(), text(bubbles.getChildAt(0)));
        // The hint bubble that follows the last batch has no click listener, and that ends this
        // loop.
        while (bubbles.getChildCount() > 0 && bubbles.getChildAt(0).hasOnClickListeners()) {
            bubbles.getChildAt(0).performClick();
        }
        // 12 + 3 = 15 collections in all, each with one request and one coin sound, leave the
        // server list empty and only the "mining in progress" hint showing.
        waitForRequest("User/getMinedCurrency", 15);
        assertEquals(1, bubbles.getChildCount());
        assertEquals("正在挖矿中", text(bubbles.getChildAt(0)));
        assertEquals(0, server.user("13800138000").getAsJsonArray("mined").size());
        assertEquals(15, shadowOf(sound).getResourcePlaybacks(R.raw.coin).size());
    }
}
