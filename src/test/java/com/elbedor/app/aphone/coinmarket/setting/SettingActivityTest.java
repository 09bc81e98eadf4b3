/*
 * Tests the settings screen: its three page links, the app update check against the server's
 * version, and logging out. Dialog buttons are found by their text through a depth-first search of
 * the latest dialog's view tree, and started activities are read back from the queue of started
 * intents. The update check runs twice, first with the installed version code below the server's
 * and then with it raised to match.
 */
package com.elbedor.app.aphone.coinmarket.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbedor.ui.activity.ZZWebActivity;
import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    /**
     * Returns the class name of the activity the click started; if nothing was started,
     * getComponent on a null intent throws.
     */
    private static String opened(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(50); // lets ButterKnife's click debouncing end
        return nextStarted().getComponent().getClassName();
    }

    /** The view showing that text in the latest dialog. */
    private static View inDialog(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose text equals the
     * given text exactly, or null; unlike TradeScreens.find it does not skip hidden views.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the loop condition lets a view that is not a group end the loop
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pagesUpdateCheckAndLogout() throws Exception {
        loginAs("13800138000");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(UpdatePasswordActivity.class.getName(), opened(activity, R.id.update_login_textView));
        assertEquals(UpdateTradeActivity.class.getName(), opened(activity, R.id.update_trade_textView));
        assertEquals(ZZWebActivity.class.getName(), opened(activity, R.id.about_us_textView));

        // Server version 2 is newer than the installed 1: dialog, download, installer.
        activity.findViewById(R.id.update_app_textView).performClick();
        // The check runs asynchronously, and waiting for a ZZDialog tells the update dialog apart
        // from any earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ZZDialog);
        assertNotNull(inDialog("发现新版本 1.1.0"));
        inDialog("立即更新").performClick();
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = nextStarted()) != null);
        // The installer intent views the downloaded app.apk under the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString().endsWith("/app.apk"));

        // Installed version 2: nothing newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        // The same click now ends with the "already the latest version" toast instead of a dialog.
        activity.findViewById(R.id.update_app_textView).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.logout_textView).performClick();
        // Confirming the logout dialog clears the login and returns to LoginActivity.
        inDialog("退出").performClick();
        idle(50); // ends ButterKnife's click debouncing (a static flag) before the next test
        assertFalse(ZZUserHelper.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
