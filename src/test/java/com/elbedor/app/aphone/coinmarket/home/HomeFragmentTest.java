/*
 * Runs the home fragment for a logged-in user after its notice and advert requests are answered.
 * It checks that only the advert with a link opens the web screen, and that notices in the marquee
 * and in the list open their HTML in it. It also checks that an unfinished shortcut shows a toast
 * and that a pull-down repeats both requests. assertWeb reads the next started Intent, so each
 * click that should open the web screen is checked before the next click.
 */
package com.elbedor.app.aphone.coinmarket.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.elbedor.ui.activity.ZZWebActivity;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.HomeBannerBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeFragmentTest extends AppTest {

    /**
     * The web screen gets its title, a url and a type: url for links, html when the url extra
     * holds the HTML itself.
     */
    private static void assertWeb(String title, String url, String type) {
        Intent web = nextStarted();
        assertEquals(ZZWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(type, web.getStringExtra("type"));
    }

    /** A pull from below the banner, which takes a touch that lands while it turns a page. */
    private static void drag(View view, float dy) {
        // The gesture is one touch sequence: down 10 px above the bottom, moves to half and then
        // all of dy, and up 30 ms after it starts.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    @Test
    public void bannerNoticesShortcutsAndPullToRefresh() throws Exception {
        loginAs("13800138000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment is inspected only once both its notice and advert requests have been
        // answered.
        waitForRequest("Notice/getNoticeList", 1);
        waitForRequest("Advert/getByName", 1);
        View page = home.getSupportFragmentManager().findFragmentByTag("home_0").getView();

        // Two adverts: only the one with a link opens the web screen.
        ViewPager pager = findPager(page.findViewById(R.id.home_banner));
        assertEquals(2, pager.getAdapter().getCount());
        // Every page of the banner is clicked, yet only one web screen starts, so the nextStarted
        // call after assertWeb is null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        // The guide link is the server's base with /Api/ replaced by /upload/guide.html.
        assertWeb("新手指南", server.apiBase().replace("/Api/", "/upload/guide.html"), "url");
        assertNull(nextStarted());

        String second = "<h3>新矿艇上线</h3><p>大型矿艇今日上线，数量有限。</p>";
        ViewGroup marquee = page.findViewById(R.id.marqueeView);
        assertEquals(3, marquee.getChildCount());
        // The marquee shows the second notice as plain text, without its title tags or its final
        // full stop, while the click passes the whole HTML on.
        assertEquals("大型矿艇今日上线，数量有限", ((TextView) marquee.getChildAt(1)).getText().toString());
        marquee.getChildAt(1).performClick();
        assertWeb("新矿艇上线", second, "html");

        RecyclerView list = page.findViewById(R.id.notice_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        // Item 1 of the notice list opens the same notice as marquee item 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertWeb("新矿艇上线", second, "html");

        GridView grid = page.findViewById(R.id.home_gridView);
        // Grid item 2 opens nothing and only shows a toast.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("功能正在开发，敬请期待", ShadowToast.getTextOfLatestToast());

        // A 600 px pull starting below the banner triggers a refresh, which sends both requests a
        // second time.
        drag(page.findViewById(R.id.refreshLayout), 600);
        waitForRequest("Notice/getNoticeList", 2);
        waitForRequest("Advert/getByName", 2);

        // The header is inflated on its own here, so clickBanner is tested apart from the
        // fragment, with a banner parsed from JSON.
        HeaderAdUtil wrapped = new HeaderAdUtil(LayoutInflater.from(home).inflate(R.layout.header_home_ad, null));
        wrapped.clickBanner(new Gson().fromJson("{title:'公告',link:'https://example.com/a.html'}", HomeBannerBean.class));
        assertWeb("公告", "https://example.com/a.html", "url");
    }

    /**
     * Returns the first ViewPager found depth-first, or null if the tree holds none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
