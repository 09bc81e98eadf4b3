/*
 * Feeds Message objects to HandlerHelper.parserOtherMessage and checks what each code makes the
 * app do. Code -100 shows a network error dialog, and a second -100 while one is up adds no other.
 * Codes 401 and 202 clear the stored user and start the login action. Codes -99, 201 and 400 toast
 * the message text, and 500 does nothing visible.
 */
package cn.elbedor.zzkit.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbedor.app.aphone.coinmarket.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandlerHelperTest {

    /**
     * A fresh activity is built for each test instance, so started activities and dialogs do not
     * carry over between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Wraps a code and payload into a Message, the form the helper reads.
     */
    private void handle(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        HandlerHelper.parserOtherMessage(activity, msg);
    }

    @Test
    public void netErrorShowsOneDialogAtATime() {
        handle(-100, null);
        handle(-100, null);
        // Two -100 messages in a row still leave only one dialog shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertTrue(shows(first.getWindow().getDecorView(), "网络连接失败，请检查网络后重试"));
        first.dismiss();
        // The dismissal is let through the main looper before the next -100, after which a new
        // dialog appears.
        shadowOf(Looper.getMainLooper()).idle();
        handle(-100, null);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Recursive search for a TextView showing exactly the given text; the loop stops at the first
     * match.
     */
    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && text.equals(((TextView) view).getText().toString());
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void loginCodesClearUserAndOpenLoginOthersToastOrNothing() {
        for (int code : new int[]{401, 202}) {
            UserBean user = new UserBean();
            // A token is set so the user counts as logged in before the code is handled.
            user.setToken("t");
            ZZUserHelper.save(user);
            handle(code, "请先登录");
            assertFalse(ZZUserHelper.isLogin());
            Intent login = shadowOf(activity).getNextStartedActivity();
            // Login is opened by an implicit action built from the package name, with the default
            // category.
            assertEquals(activity.getPackageName() + ".user.login", login.getAction());
            assertTrue(login.hasCategory(Intent.CATEGORY_DEFAULT));
        }
        for (int code : new int[]{-99, 201, 400}) {
            handle(code, "提示" + code);
            assertEquals("提示" + code, ShadowToast.getTextOfLatestToast());
        }
        handle(500, "其他");
        // Only the three codes above produced toasts; 500, 401 and 202 showed none.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
