/*
 * Shows a store-type BankNumberDialog in a bare activity and types into its number field one
 * character at a time, so the field's input filters see each key. It checks the decimal rules: a
 * lone point becomes "0.", at most three decimals are allowed, any insert is refused once three
 * decimals are present, deleting a digit reopens a place, and whole numbers are unlimited. type()
 * returns the field's text after the keys.
 */
package com.elbedor.app.aphone.coinmarket.user.dialog;

import android.app.Activity;
import android.text.Editable;
import android.widget.EditText;

import com.elbedor.app.aphone.coinmarket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BankNumberDialogTest {

    private static String type(Editable text, String keys) {
        // Appending per character mimics single key presses, rather than pasting the whole string
        // at once.
        for (char key : keys.toCharArray()) {
            text.append(key);
        }
        return text.toString();
    }

    @Test
    public void decimalFilterAllowsThreeDecimals() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BankNumberDialog dialog = new BankNumberDialog(activity, BankNumberDialog.TYPE_STORE);
        dialog.show();
        Editable text = ((EditText) dialog.findViewById(R.id.et_number)).getText();
        assertEquals("a lone point becomes 0.", "0.", type(text, "."));
        // After "0.", typing "1234" keeps "123" and refuses the "4".
        assertEquals("0.123", type(text, "1234"));
        assertEquals("no insert anywhere at three decimals", "0.123", text.insert(0, "9").toString());
        // Removes index 4, the "3" in "0.123", leaving "0.12". Typing "9" then fills the third
        // place and the "8" is refused.
        text.delete(4, 5);
        assertEquals("deleting reopens the fourth place", "0.129", type(text, "98"));
        text.clear();
        // Whole numbers with no point have no length limit here.
        assertEquals("whole numbers are free", "123456", type(text, "123456"));
    }
}
