/*
 * Runs the home screen for a logged-in user and checks three things. The user is fetched again
 * from User/userInfo on start, on each selection of the 我的 tab and on resume. Each bottom tab
 * shows its fragment and hides the other three. The first back press only warns, and the second
 * finishes the activity. Request counts on User/userInfo rise by one at each step, so the order of
 * steps fixes the expected counts.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.market.MarketFragment;
import com.elbedor.app.aphone.coinmarket.trade.TradeFragment;
import com.elbedor.app.aphone.coinmarket.user.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends AppTest {

    /**
     * The fragments are tagged home_0 to home_3 in tab order. Only the fragment at index shown may
     * be visible, and all the others must be hidden.
     */
    private static void assertShown(HomeActivity home, int shown) {
        Class<?>[] types = {HomeFragment.class, MarketFragment.class, TradeFragment.class, UserFragment.class};
        for (int i = 0; i < types.length; i++) {
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("home_" + i);
            assertEquals(types[i], fragment.getClass());
            assertEquals("tab " + i, i != shown, fragment.isHidden());
        }
    }

    @Test
    public void tabsShowTheirFragmentsUserIsRefreshedAndBackTwiceExits() throws Exception {
        UserBean user = loginAs("13800138000");
        // An old name is stored first, so reading 张三 after the first userInfo answer proves the
        // stored user was replaced.
        user.setRealName("旧名");
        ZZUserHelper.save(user);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitForRequest("User/userInfo", 1);
        assertEquals("张三", ZZUserHelper.<UserBean>read(UserBean.class).getRealName());

        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        String[] titles = {"首页", "矿艇", "交易", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertShown(home, 0);
        bar.getChildAt(1).performClick();
        // The tab switch needs the looper to run before the fragments are checked.
        idle(100);
        assertShown(home, 1);
        bar.getChildAt(3).performClick();
        // Opening the 我的 tab fetches the user again, for a second request.
        waitForRequest("User/userInfo", 2);
        assertShown(home, 3);
        // Tapping 我的 again while it is selected fetches a third time, and a pause followed by a
        // resume fetches a fourth.
        bar.getChildAt(3).performClick();
        waitForRequest("User/userInfo", 3);
        controller.pause().resume();
        waitForRequest("User/userInfo", 4);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the toast. The second press, straight
        // after it, finishes the activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
