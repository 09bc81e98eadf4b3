/*
 * Drives the picture chooser screen through each way it can end. A gallery pick posts one TResult
 * on the default EventBus carrying the builder's type, position and picked path. A cancelled
 * camera shot, the cancel button and the back key each finish the screen without posting anything.
 * Each test starts the chooser the way the builder does, by taking the intent the caller recorded
 * and building the activity from it. It collects posted results through its own subscriber, which
 * it registers before and unregisters after every test.
 */
package cn.elbedor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elbedor.app.aphone.cn.directseller.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZZPictureChooseActivityTest {
    /**
     * Filled only by onResult; JUnit makes a new test instance per test, so each test starts with
     * an empty list.
     */
    private final List<ZZPictureChooseActivity.TResult> results = new ArrayList<>();
    private Activity caller;

    /**
     * EventBus delivers each posted TResult here, so the assertions can count and inspect what the
     * chooser sent back.
     */
    @Subscribe
    public void onResult(ZZPictureChooseActivity.TResult result) {
        results.add(result);
    }

    @Before
    public void setUp() {
        // Storage and camera permissions are granted on the application before any chooser is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The default EventBus is shared by the whole process, so this subscriber must be
        // unregistered in tearDown or it would keep receiving results from later tests.
        EventBus.getDefault().register(this);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Starts the chooser as the builder does; returns it showing its dialog. */
    private ZZPictureChooseActivity open(ZZPictureChooseActivity.Builder builder) {
        // The builder starts the chooser from the caller activity, and Robolectric records that
        // start instead of running it.
        builder.start();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ZZPictureChooseActivity.class.getName(), intent.getComponent().getClassName());
        // Building the chooser from the recorded intent carries the builder's extras into it.
        // Setup leaves the chooser showing its dialog.
        return Robolectric.buildActivity(ZZPictureChooseActivity.class, intent).setup().get();
    }

    @Test
    public void galleryPickIsPostedWithTypeAndPosition() throws Exception {
        // The two numbers passed here come back unchanged as the result's type (3) and position
        // (2) at the check below.
        ZZPictureChooseActivity chooser = open(ZZPictureChooseActivity.builder(caller, 3, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("设置图片", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Choosing the gallery closes the dialog and starts an ACTION_PICK request for a result.
        dialog.findViewById(R.id.choose).performClick();
        assertFalse(dialog.isShowing());

        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(chooser.getCacheDir(), "picked.jpg");
        // A small real file is written so that the returned file URI points at something that
        // exists.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The result is handed straight back to the chooser. The posted TResult is checked on the
        // next line, so it is delivered synchronously within this call.
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, results.size());
        assertEquals(Arrays.asList(3, 2), Arrays.asList(results.get(0).getType(), results.get(0).getPosition()));
        // The file URI comes back as the file's absolute path, in a list of one.
        assertEquals(Collections.singletonList(picture.getAbsolutePath()), results.get(0).getImagePaths());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void cameraCancelAndBackEachCloseWithoutResult() {
        // This form of the builder takes only one number.
        ZZPictureChooseActivity chooser = open(ZZPictureChooseActivity.builder(caller, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // A cancelled capture with no data intent is enough to make the chooser finish.
        shadowOf(chooser).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        assertTrue(chooser.isFinishing());

        // Each open builds a fresh chooser, so the three ways of closing are checked
        // independently.
        chooser = open(ZZPictureChooseActivity.builder(caller, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(chooser.isFinishing());

        chooser = open(ZZPictureChooseActivity.builder(caller, 1));
        // Only the key-down half of the back key is sent first, to show that the dialog does not
        // close the screen on it.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("acts on key-up", chooser.isFinishing());
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(chooser.isFinishing());
        // None of the three closing paths posted a TResult.
        assertTrue(results.isEmpty());
    }
}
