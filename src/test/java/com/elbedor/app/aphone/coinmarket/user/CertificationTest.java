/*
 * Walks real-name certification from the React page to Home. The page's VerifyModule starts the
 * capture page. A first capture made while offline shows a hint dialog, and a second capture
 * uploads an avatar. The test decodes that avatar to check it was cropped to the centred square
 * and scaled to 300 by 300. The success page then opens Home with CLEAR_TOP, and pressing back on
 * the first page also leads Home. root() and rn() read BaseRNActivity's private React root view by
 * reflection, and MinerPagesTest reuses them.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.home.HomeActivity;
import com.elbedor.app.aphone.coinmarket.user.module.VerifyModule;
import com.elbedor.app.aphone.coinmarket.user.module.VerifyOkModule;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertificationTest extends AppTest {

    static ReactRootView root(Activity activity) throws Exception {
        // Reflection fails with NoSuchFieldException if the field in BaseRNActivity is renamed.
        Field field = BaseRNActivity.class.getDeclaredField("mReactRootView");
        field.setAccessible(true);
        return (ReactRootView) field.get(activity);
    }

    static ReactContext rn(Activity activity) throws Exception {
        return root(activity).getReactInstanceManager().getCurrentReactContext();
    }

    @Test
    public void faceIsCroppedScaledUploadedThenSuccessPageLeadsHome() throws Exception {
        loginAs("13900139000");
        // A portrait picture: red bands above and below a centred blue square.
        BufferedImage picture = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 480, 640);
        g.setColor(java.awt.Color.BLUE);
        g.fillRect(0, 80, 480, 480);
        File file = File.createTempFile("face", ".jpg");
        ImageIO.write(picture, "jpg", file);
        // The picture file reaches the capture code through the cameraview.picture system
        // property.
        System.setProperty("cameraview.picture", file.getPath());

        Activity page = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals("UpdatePasswordPage", root(page).getPageName());
        // The page receives type 2 through its launch properties.
        assertEquals(2, root(page).getAppProperties().getInt("type"));
        rn(page).getNativeModule(VerifyModule.class).next();
        Intent capture = nextStarted();
        assertEquals(VerifyActivity.class.getName(), capture.getComponent().getClassName());

        Activity verify = Robolectric.buildActivity(VerifyActivity.class, capture).setup().get();
        View take = verify.findViewById(R.id.start_camera);
        ConnectivityManager network = (ConnectivityManager) verify.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored for the second capture.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline for the first capture.
        shadowOf(network).setActiveNetworkInfo(null);
        take.performClick();
        // The button becoming enabled again marks the end of the failed attempt, so the dialog can
        // be read.
        waitFor(take::isEnabled);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(texts(hint.getWindow().getDecorView()).contains("网络连接失败，请检查网络后重试"));
        hint.dismiss();
        shadowOf(network).setActiveNetworkInfo(online);
        take.performClick();
        waitForRequest("User/updateAvatar", 1);
        byte[] sent = server.file(server.lastParams("User/updateAvatar").get("avatar"));
        BufferedImage avatar = ImageIO.read(new ByteArrayInputStream(sent));
        // A 480-pixel square scaled to 300 pixels is a factor of 0.625.
        assertEquals(300, avatar.getWidth());
        assertEquals(300, avatar.getHeight());
        // The samples sit two pixels inside two corners and at the centre. Any red band left by
        // the crop would show up at a corner.
        for (int[] p : new int[][]{{2, 2}, {150, 150}, {297, 297}}) {
            java.awt.Color color = new java.awt.Color(avatar.getRGB(p[0], p[1]));
            assertTrue("only the blue square is kept", color.getBlue() > 200 && color.getRed() < 60);
        }
        // After the upload the fake server holds auditStatus 0, the under-review state that
        // UserManagerTest covers.
        assertEquals(0, server.user("13900139000").get("auditStatus").getAsInt());
        waitFor(verify::isFinishing);
        Intent ok = nextStarted();
        assertEquals(CertificationOkActivity.class.getName(), ok.getComponent().getClassName());

        Activity okPage = Robolectric.buildActivity(CertificationOkActivity.class, ok).setup().get();
        assertEquals("VerifyPostOkPage", root(okPage).getPageName());
        rn(okPage).getNativeModule(VerifyOkModule.class).enterHome();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masks the flags so that only CLEAR_TOP is compared, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Back on the certification page both finishes it and starts Home.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
