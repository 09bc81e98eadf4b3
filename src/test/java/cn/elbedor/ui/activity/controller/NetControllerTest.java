/*
 * Tests how NetController ties requests to a screen's life cycle. getData shows the loading dialog
 * unless the caller passes false, and closes it when a request fails, toasting the server's
 * message. After onStop the dialog and the error toast stay hidden, yet the listener still hears
 * each result. After onDestroy a request still in flight never reaches the listener.
 */
package cn.elbedor.ui.activity.controller;

import android.app.Activity;
import android.app.Dialog;

import cn.elbedor.zzkit.zzapi.ZZData;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.api.ShipInfoApi;
import com.elbedor.app.aphone.coinmarket.api.UserInfoApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NetControllerTest extends AppTest {
    /**
     * Records every listener callback in arrival order, as "ok message" or "code message".
     */
    private final List<String> calls = new ArrayList<>();
    private final NetController.OnSuccessListener listener = new NetController.OnSuccessListener() {
        @Override
        public void failed(int code, String errMsg, ZZData data) {
            calls.add(code + " " + errMsg);
        }

        @Override
        public void succeed(String message, ZZData data) {
            calls.add("ok " + message);
        }
    };
    private Activity host;

    @Before
    public void login() throws Exception {
        loginAs("13800138000");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void loadingOnlyWhenAskedAndVisibleFailuresCloseIt() {
        Dialog loading = new Dialog(host);
        // The empty braces create an anonymous subclass of NetController around the host activity
        // and the test's dialog.
        NetController controller = new NetController(host, loading) {
        };
        // The trailing false asks for no loading dialog.
        controller.getData(new UserInfoApi(), null, listener, false);
        assertFalse("not asked", loading.isShowing());
        waitForRequest("User/userInfo", 1);

        // No ship has id 99, so the stub server answers with code 201 and the message checked
        // below.
        Map<String, String> unknownShip = new HashMap<>(Collections.singletonMap("shipId", "99"));
        // Without the flag, getData shows the loading dialog at once, before the answer arrives.
        controller.getData(new ShipInfoApi(), unknownShip, listener);
        assertTrue(loading.isShowing());
        waitForRequest("Ship/shipInfo", 1);
        assertFalse("closed after a failure", loading.isShowing());
        assertEquals("矿艇不存在", ShadowToast.getTextOfLatestToast());

        // After onStop the controller stops showing the dialog and error toasts; the reset clears
        // the earlier toast so the null check below means nothing new appeared.
        controller.onStop();
        ShadowToast.reset();
        controller.getData(new ShipInfoApi(), unknownShip, listener);
        assertFalse("not shown once stopped", loading.isShowing());
        waitForRequest("Ship/shipInfo", 2);
        assertNull("no error shown once stopped", ShadowToast.getTextOfLatestToast());
        // Both failures reach the listener, the one after onStop included; only what the user sees
        // is suppressed.
        assertEquals(Arrays.asList("ok 请求成功", "201 矿艇不存在", "201 矿艇不存在"), calls);
    }

    @Test
    public void destroyCancelsTrackedRequests() {
        // No loading dialog is given, so only request tracking is exercised.
        NetController controller = new NetController(host, null) {
        };
        // The stub server answers under its own lock: holding it keeps the request unanswered
        // until the cancel is done.
        synchronized (server) {
            controller.getData(new UserInfoApi(), null, listener, false);
            controller.onDestroy();
        }
        // Giving the answer 1.5 seconds to arrive and still seeing no callback shows the cancelled
        // request was dropped.
        idle(1500);
        assertTrue(calls.isEmpty());
    }
}
