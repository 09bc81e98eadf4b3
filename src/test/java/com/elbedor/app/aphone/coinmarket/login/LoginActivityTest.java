/*
 * Robolectric tests of the login screen: its input checks, its links to the register and
 * reset-password screens, the login request itself and which screen a successful login opens. Each
 * test drives a real LoginActivity by filling its two EditTexts and clicking its views, then reads
 * the latest toast, the requests recorded by the test server and the intents the app started. The
 * login helper wraps the order every login here needs: set both fields, click, wait until the
 * activity is finishing, and only then take the started intent.
 */
package com.elbedor.app.aphone.coinmarket.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.user.CertificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /**
     * Takes an id that must exist in the activity's layout; findViewById returning null would make
     * performClick throw here.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(50); // lets ButterKnife's click debouncing end
    }

    /**
     * Builds its own LoginActivity each time and always uses the password 123456, so only the
     * mobile varies between calls.
     */
    private Intent login(String mobile) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_editText)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password_editText)).setText("123456");
        click(activity, R.id.login_textView);
        // The login finishes asynchronously and the activity finishing marks its end, so the
        // started intent is read only after this wait.
        waitFor(activity::isFinishing);
        return nextStarted();
    }

    @Test
    public void checksFieldsLogsInAndOpensCertificationOnFirstUnverifiedLogin() {
        // Both fields start empty, so this first click fails on the mobile check.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.login_textView);
        // An empty mobile is reported first ("please enter the mobile number"); the password is
        // checked only once a mobile is set.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.username_editText)).setText("13900139000");
        click(activity, R.id.login_textView);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither failed check reaches the server.
        assertTrue(server.requests().isEmpty());

        // The register and forget-password links each start one activity, and the null check after
        // them shows nothing else was queued.
        click(activity, R.id.register_textView);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.forget_textView);
        assertEquals(ForgetActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());

        ((EditText) activity.findViewById(R.id.password_editText)).setText("123456");
        click(activity, R.id.login_textView);
        waitFor(activity::isFinishing);
        // The login request carries this 32-hex-digit value as its password, not the typed 123456.
        assertEquals("E1DB6F0379E148A24BE84916D1457BD0", server.lastParams("User/login").get("password"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login stores the user through ZZUserHelper, with the mobile typed and the
        // token the server holds for that mobile.
        UserBean stored = ZZUserHelper.read(UserBean.class);
        assertEquals("13900139000", stored.getMobile());
        assertEquals(server.user("13900139000").get("token").getAsString(), stored.getToken());
        // For 13900139000, this login leads to CertificationActivity rather than the home screen.
        assertEquals(CertificationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineLoginClosesLoadingAndShowsTheNetworkHint() {
        // The current network info is kept so it can be put back later in the test; clearing it
        // simulates being offline.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_editText)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.password_editText)).setText("123456");
        // Offline, the click must not leave the loading dialog showing, must show a ZZDialog with
        // the system-prompt title and the "network connection failed" message, and must send no
        // request.
        click(activity, R.id.login_textView);
        assertFalse(activity.getLoadingDialog().isShowing());
        ZZDialog hint = (ZZDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(texts(hint.getWindow().getDecorView()).containsAll(Arrays.asList("系统提示", "网络连接失败，请检查网络后重试")));
        assertTrue(server.requests().isEmpty());

        // Dismissing the hint and restoring the saved network lets the same activity log in on its
        // next click.
        hint.dismiss();
        shadowOf(network).setActiveNetworkInfo(online);
        click(activity, R.id.login_textView);
        waitFor(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void verifiedOrLaterLoginOpensHome() {
        // In this test both 13800138000 and 13900139000 reach HomeActivity.
        assertEquals(HomeActivity.class.getName(), login("13800138000").getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), login("13900139000").getComponent().getClassName());
    }
}
