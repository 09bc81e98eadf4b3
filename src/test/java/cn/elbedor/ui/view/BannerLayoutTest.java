/*
 * Checks how BannerLayout reacts to its data. An empty or null list hides it. One banner shows it
 * without dot indicators. Several banners add one dot each and turn the pager automatically on the
 * main looper.
 */
package cn.elbedor.ui.view;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.elbedor.app.aphone.coinmarket.bean.HomeBannerBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerLayoutTest {

    @Test
    public void hiddenWhenEmptyOnlySeveralBannersTurnWithDots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerLayout layout = new BannerLayout(activity);
        activity.setContentView(layout);
        // The layout's first child holds the ViewPager at index 0 and the dot row at index 1.
        ViewGroup convenient = (ViewGroup) layout.getChildAt(0);
        ViewPager pager = (ViewPager) convenient.getChildAt(0);
        ViewGroup dots = (ViewGroup) convenient.getChildAt(1);

        layout.setBannerData(Collections.<HomeBannerBean>emptyList());
        assertEquals(View.GONE, layout.getVisibility());

        layout.setBannerData(banners(1));
        assertEquals(View.VISIBLE, layout.getVisibility());
        // A single banner gets no dots.
        assertEquals(0, dots.getChildCount());

        layout.setBannerData(banners(3));
        assertEquals(3, dots.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        // A little over three seconds of main-looper time turns the pager exactly one page, from 0
        // to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, pager.getCurrentItem());

        layout.setBannerData(null);
        assertEquals(View.GONE, layout.getVisibility());
    }

    /**
     * Builds count banners with Gson, each with a distinct link l0, l1, and so on.
     */
    private static List<HomeBannerBean> banners(int count) {
        HomeBannerBean[] banners = new HomeBannerBean[count];
        for (int i = 0; i < count; i++) {
            // Gson accepts the single-quoted, unquoted-key JSON used here.
            banners[i] = new Gson().fromJson("{logo:'',link:'l" + i + "'}", HomeBannerBean.class);
        }
        return Arrays.asList(banners);
    }
}
