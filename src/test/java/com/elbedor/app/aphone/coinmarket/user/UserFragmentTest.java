/*
 * Opens Home's Me tab for three users and checks the header, the certification gate on eight items
 * and which page each item opens. GATED and OPENS are parallel arrays, so the i-th item must open
 * the i-th class. openMeTab saves a stale balance, notes how many requests came before, builds
 * Home and taps the fourth bottom tab. It then waits for two more user-info requests and one
 * transfer-switch request, and returns the view of the fragment tagged home_3. The first user is
 * uncertified, the second certified, and the third has the transfer row hidden.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbedor.ui.activity.ZZWebActivity;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.order.MineOrderActivity;
import com.elbedor.app.aphone.coinmarket.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UserFragmentTest extends AppTest {
    /**
     * Order matters: GATED[i] must open OPENS[i]. The share item, last in the list, opens a web
     * page.
     */
    private static final int[] GATED = {R.id.user_info_textView, R.id.user_team_textView, R.id.user_boat_textView,
            R.id.user_bank_textView, R.id.user_guadan_textView, R.id.user_dingdan_textView, R.id.user_transform_textView,
            R.id.user_share_textView};
    private static final Class<?>[] OPENS = {UserInfoActivity.class, MinerTeamActivity.class, MinerBoatActivity.class,
            MinerBankActivity.class, MineTradeActivity.class, MineOrderActivity.class, TransformActivity.class,
            ZZWebActivity.class};

    private ActivityController<HomeActivity> home;

    private int count(String path) {
        // Request records are matched on the path followed by a space, so a longer path that
        // starts with the same text is not counted.
        return (int) server.requests().stream().filter(r -> r.startsWith(path + " ")).count();
    }

    /** Opens the Me tab with a stale stored balance; the header must show the server's after the user request. */
    private View openMeTab(String mobile) throws Exception {
        UserBean stale = loginAs(mobile);
        // A balance of 5 is saved locally, so the header only shows the expected figures once the
        // server's user has replaced it.
        stale.setBalance(5);
        ZZUserHelper.save(stale);
        // Counts are taken before Home is built because earlier calls in the same test have
        // already made these requests. The waits below target those counts plus the new ones.
        int users = count("User/userInfo"), transfers = count("Setting/isShowTransferCurrency");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((ViewGroup) home.get().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        waitForRequest("User/userInfo", users + 2);
        waitForRequest("Setting/isShowTransferCurrency", transfers + 1);
        return home.get().getSupportFragmentManager().findFragmentByTag("home_3").getView();
    }

    /** ButterKnife takes one click per main-looper pass. */
    private static void click(View me, int id) {
        me.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View me, int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    @Test
    public void headerVerifyGateAndItems() throws Exception {
        View me = openMeTab("13900139000");
        assertEquals("请先完成实名认证", text(me, R.id.verify_status_textView));
        assertEquals("50.000", text(me, R.id.coin_number_textView));
        click(me, R.id.verify_textView);
        assertEquals(CertificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        for (int id : GATED) {
            // Resets toasts so the previous item's message cannot satisfy this item's check.
            ShadowToast.reset();
            click(me, id);
            assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
            // A gated item must show the toast and start no page.
            assertNull(nextStarted());
        }
        click(me, R.id.user_setting_textView);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(me, R.id.user_download_textView);
        Intent web = nextStarted();
        assertEquals(ZZWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://203.0.113.10/Index/download", web.getStringExtra("url"));
        // The first Home is torn down so the next openMeTab builds a fresh one.
        home.pause().stop().destroy();

        me = openMeTab("13800138000");
        assertEquals("欢迎您 13800138000", text(me, R.id.username_textView));
        assertEquals("我的邀请码： CM100001", text(me, R.id.invitation_textView));
        assertEquals("1,000.000", text(me, R.id.coin_number_textView));
        assertEquals("1,240.00", text(me, R.id.price_number_textView));
        assertEquals(View.GONE, me.findViewById(R.id.verify_textView).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.transform_linearLayout).getVisibility());
        // Each click starts exactly one page. After the loop, web holds the last one, the share
        // page.
        for (int i = 0; i < GATED.length; i++) {
            click(me, GATED[i]);
            web = nextStarted();
            assertEquals(OPENS[i].getName(), web.getComponent().getClassName());
        }
        assertEquals("http://203.0.113.10/Index/share/userId/1", web.getStringExtra("url"));

        home.pause().stop().destroy();

        me = openMeTab("13700137000");
        // For this user the server's transfer switch hides the transfer row.
        assertEquals(View.GONE, me.findViewById(R.id.transform_linearLayout).getVisibility());
    }
}
