/*
 * Checks TextPicker's options dialog. Empty options make show do nothing. With real options,
 * confirming reports the index and text of the selected entry to the completion callback and
 * closes the picker. The OK button is found by its text anywhere in the dialog's view tree.
 */
package cn.elbedor.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextPickerTest {

    @Test
    public void newOptionsReplaceTheDefaultsAndEmptyOptionsShowNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextPicker picker = new TextPicker(activity);
        // An empty option array makes show a no-op, so the picker never reports showing.
        picker.setOptions(new String[0]);
        picker.show();
        assertFalse(picker.isShowing());

        List<String> picked = new ArrayList<>();
        picker.setOptions(new String[]{"工商银行", "建设银行"});
        // The callback receives the selected index and its option text.
        picker.setOnComplete((index, item) -> picked.add(index + " " + item));
        picker.show();
        assertTrue(picker.isShowing());
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(android.R.string.ok)).performClick();
        // Confirming without moving the selection reports the first option, index 0.
        assertEquals(Collections.singletonList("0 工商银行"), picked);
        assertFalse(picker.isShowing());
    }

    /**
     * Depth-first search for a Button whose text equals the given string. It returns the first
     * match in child order, or null if none is found.
     */
    private static View button(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled button text still
        // matches.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
