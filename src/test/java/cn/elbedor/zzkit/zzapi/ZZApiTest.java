/*
 * Tests ZZApi's request paths against the stub server. A screen request carries base params
 * (token, userId, platform, device model) and keeps the loading dialog up until answered. With no
 * active network, all four request forms send nothing and report NET_ERROR. File and bitmap
 * uploads reach the server with their bytes and the base params.
 */
package cn.elbedor.zzkit.zzapi;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.TextView;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.AvatarApi;
import com.elbedor.app.aphone.coinmarket.api.UpdateTradeInfoApi;
import com.elbedor.app.aphone.coinmarket.api.UserInfoApi;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.market.BoatDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZZApiTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each outcome in order, as "ok message" or "code message".
     */
    private final IApiResult result = new IApiResult() {
        @Override
        public void succeed(String message, ZZData data) {
            calls.add("ok " + message);
        }

        @Override
        public void failed(int reason, String message, ZZData data) {
            calls.add(reason + " " + message);
        }
    };

    @Test
    public void screenRequestSendsBaseParamsWithLoadingUntilAnswered() throws Exception {
        UserBean user = loginAs("13800138000");
        BoatDetailActivity screen = Robolectric.buildActivity(BoatDetailActivity.class,
                new Intent().putExtra("boatId", 1)).setup().get();
        // The detail screen's loading dialog is taken right after it starts its Ship/shipInfo
        // request.
        Dialog loading = screen.getLoadingDialog();
        waitForRequest("Ship/shipInfo", 1);
        // By now the dialog is closed, so the shown-dialogs history is what proves it appeared
        // while the request ran.
        assertTrue("shown while the request ran", ShadowDialog.getShownDialogs().contains(loading));
        assertFalse("closed after the answer", loading.isShowing());
        assertEquals("小型矿艇", ((TextView) screen.findViewById(R.id.name_textView)).getText().toString());
        // The server received the base params alongside the screen's own shipId.
        Map<String, String> p = server.lastParams("Ship/shipInfo");
        assertEquals("1", p.get("shipId"));
        assertEquals(user.getToken(), p.get("token"));
        assertEquals(String.valueOf(user.getUserId()), p.get("userId"));
        assertEquals("android", p.get("platform"));
        assertEquals(Build.MODEL, p.get("model"));
    }

    @Test
    public void offlineNothingIsSentAndEachFormReportsTheNetworkError() throws Exception {
        loginAs("13800138000");
        // Clearing the active network makes the app see itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        File file = new File(app.getCacheDir(), "qr.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The four calls cover a plain request, a list of files, a map of named files and a bitmap
        // written to a file.
        new UserInfoApi().request(null, result);
        new AvatarApi().requestFiles(null, "avatar", Collections.singletonList(file), result);
        new UpdateTradeInfoApi().requestFile(null, Collections.singletonMap("wxPicture", file), result);
        new AvatarApi().requestBitmapWithFile(app, null, "avatar", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), result);
        // One second of idle time gives any stray request a chance to reach the server.
        idle(1000);
        assertEquals(1, server.requests().size()); // the login only
        // Each form reports once, in call order, with NET_ERROR and the same message.
        assertEquals(Collections.nCopies(4, ZZApi.NET_ERROR + " 网络连接失败，请检查网络后重试"), calls);
    }

    @Test
    public void uploadsCarryFilesAndBaseParams() throws Exception {
        UserBean user = loginAs("13800138000");
        File qr = new File(app.getCacheDir(), "qr.png");
        byte[] bytes = {9, 8, 7, 6};
        Files.write(qr.toPath(), bytes);
        // Text params go in the first map and files in the second, keyed by the field name the
        // server receives.
        new UpdateTradeInfoApi().requestFile(Collections.singletonMap("wxAccount", "wx1"),
                Collections.singletonMap("wxPicture", qr), result);
        waitForRequest("User/updateTradeInfo", 1);
        Map<String, String> p = server.lastParams("User/updateTradeInfo");
        assertEquals("wx1", p.get("wxAccount"));
        assertEquals(user.getToken(), p.get("token"));
        // The server returns a reference to the uploaded file under the field name, and its bytes
        // match the local file.
        assertArrayEquals(bytes, server.file(p.get("wxPicture")));

        // The bitmap is written to a .jpg file before upload; the 8 by 6 size survives the round
        // trip.
        new AvatarApi().requestBitmapWithFile(app, null, "avatar", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888), result);
        waitForRequest("User/updateAvatar", 1);
        p = server.lastParams("User/updateAvatar");
        assertEquals(String.valueOf(user.getUserId()), p.get("userId"));
        assertTrue(p.get("avatar").endsWith(".jpg"));
        byte[] jpeg = server.file(p.get("avatar"));
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(Arrays.asList(8, 6), Arrays.asList(sent.getWidth(), sent.getHeight()));
        // The two uploads succeed in the order they were sent, each with its own server message.
        assertEquals(Arrays.asList("ok 提交成功", "ok 提交成功，等待审核"), calls);
    }
}
