/*
 * Checks the shared title bar arrangement. The boat detail screen shows the bar with its title,
 * and its own layout sits inside the content container. The login screen hides the bar but still
 * places its layout in the same container.
 */
package cn.elbedor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.login.LoginActivity;
import com.elbedor.app.aphone.coinmarket.market.BoatDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ZZTitleActivityTest extends AppTest {

    @Test
    public void titleBarShowsTitleOrHidesAndContentGoesBelow() throws Exception {
        loginAs("13800138000");
        // The boat detail screen needs a boatId extra; 1 is the ship the stub server knows.
        BoatDetailActivity boat = Robolectric.buildActivity(BoatDetailActivity.class,
                new Intent().putExtra("boatId", 1)).setup().get();
        assertEquals(View.VISIBLE, boat.findViewById(R.id.title_bar_layout).getVisibility());
        assertEquals("购买详情", ((TextView) boat.findViewById(R.id.title_textView)).getText().toString());
        ViewGroup content = boat.findViewById(R.id.content_view);
        // The detail screen's own widgets are found inside content_view, which shows its layout
        // was placed there.
        assertNotNull(content.findViewById(R.id.buy_number_textView));
        // The detail screen sends Ship/shipInfo when it starts, and the test lets that request
        // finish before building the next screen.
        waitForRequest("Ship/shipInfo", 1);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.title_bar_layout).getVisibility());
        assertNotNull(((ViewGroup) login.findViewById(R.id.content_view)).findViewById(R.id.username_editText));
    }
}
