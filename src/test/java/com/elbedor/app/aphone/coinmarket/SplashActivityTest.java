/*
 * Checks where the splash screen goes after its delay, by launching it through the shared launch
 * helper. A first run opens login even for a logged-in user. A later run opens home for a
 * logged-in user, passing the launch extras on, and opens login otherwise. A later run is marked
 * by writing first=false to the start preferences before launch.
 */
package com.elbedor.app.aphone.coinmarket;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Before
    public void allow() {
        // Both permissions are granted before every test in this class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * The looper is idled for 1900 ms and nothing has started yet. The back press is then ignored,
     * and another 200 ms, which passes 2 s, brings the next activity, which is returned.
     */
    private Intent launch(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull("waits two seconds", nextStarted());
        splash.get().onBackPressed();
        assertFalse("back is ignored", splash.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return nextStarted();
    }

    @Test
    public void firstRunOpensLoginEvenWhenLoggedIn() throws Exception {
        loginAs("13800138000");
        Intent next = launch(null);
        // The login screen is opened by action name, so the action is resolved through the package
        // manager to check that LoginActivity handles it.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".user.login", next.getAction());
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void laterRunOfLoggedInUserOpensHomeWithLaunchExtras() throws Exception {
        // commit writes synchronously, so the flag is in place before the splash screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("start", Context.MODE_PRIVATE)
                .edit().putBoolean("first", false).commit();
        loginAs("13800138000");
        Intent next = launch(new Intent().putExtra("push", "7"));
        assertEquals(HomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
        // The push extra given to the splash screen reaches the home Intent unchanged.
        assertEquals("7", next.getStringExtra("push"));
    }

    @Test
    public void laterRunLoggedOutOpensLogin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("start", Context.MODE_PRIVATE)
                .edit().putBoolean("first", false).commit();
        Intent next = launch(null);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".user.login", next.getAction());
    }
}
