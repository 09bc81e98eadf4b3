/*
 * Checks each branch of UserManager.verify against a stored user built from JSON holding only
 * auditStatus and isSubmitTradeInfo. With 1 and 1, it passes silently. With 1 and 0, it fails and
 * opens the trade-account form with no toast. Any other auditStatus fails with a toast that
 * depends on the value and opens no page. verifyAs resets toasts first, so each check sees only
 * its own message.
 */
package com.elbedor.app.aphone.coinmarket.util;

import android.app.Activity;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.trade.activity.ImproveTradeAccountActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private boolean verifyAs(int auditStatus, int isSubmitTradeInfo) {
        ShadowToast.reset();
        // Gson leaves all other UserBean fields at their defaults.
        ZZUserHelper.save(new Gson().fromJson("{\"auditStatus\":" + auditStatus + ",\"isSubmitTradeInfo\":"
                + isSubmitTradeInfo + "}", UserBean.class));
        return UserManager.verify(activity);
    }

    @Test
    public void verifyBranches() {
        assertTrue(verifyAs(1, 1));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertFalse(verifyAs(1, 0));
        assertEquals(ImproveTradeAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the form is the only sign of this branch, since no toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        assertFalse(verifyAs(0, 1));
        assertEquals("实名认证审核中", ShadowToast.getTextOfLatestToast());
        assertFalse(verifyAs(2, 1));
        assertEquals("实名认证未通过", ShadowToast.getTextOfLatestToast());
        // Status -1 matches neither 0 nor 2 and gets the general message.
        assertFalse(verifyAs(-1, 1));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        // The form intent was already taken above, so this shows that none of the three refusals
        // started a page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
