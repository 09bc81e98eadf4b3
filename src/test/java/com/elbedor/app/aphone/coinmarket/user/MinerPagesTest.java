/*
 * Covers three miner pages hosted in React. The team module's share opens a web page whose URL
 * ends with the user's id. The bank module's inputNumber opens a number dialog titled for "take"
 * or "store". That dialog refuses empty input with a toast and stays open. OK answers the callback
 * with the typed text, and close answers nothing. The transfer module's finish ends its activity.
 * click() idles the main looper around each tap.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.elbedor.ui.activity.ZZWebActivity;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.user.module.BankModule;
import com.elbedor.app.aphone.coinmarket.user.module.TeamInfoModule;
import com.elbedor.app.aphone.coinmarket.user.module.TransferModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.elbedor.app.aphone.coinmarket.user.CertificationTest.root;
import static com.elbedor.app.aphone.coinmarket.user.CertificationTest.rn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MinerPagesTest extends AppTest {

    /** Lets the dialog lay out first, as it has when a user taps it. */
    private static void click(Dialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(id).performClick();
        // The second idle runs the work posted by the click, such as the dismissal, before the
        // test reads dialog state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teamSharesLinkBankAnswersAmountsTransferFinishes() throws Exception {
        UserBean user = loginAs("13800138000");

        Activity team = Robolectric.buildActivity(MinerTeamActivity.class).setup().get();
        assertEquals("TeamInfoPage", root(team).getPageName());
        rn(team).getNativeModule(TeamInfoModule.class).shareButtonClick();
        Intent share = nextStarted();
        assertEquals(ZZWebActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("推广码分享", share.getStringExtra("title"));
        assertTrue(share.getStringExtra("url").endsWith("/Index/share/userId/" + user.getUserId()));

        Activity bank = Robolectric.buildActivity(MinerBankActivity.class).setup().get();
        assertEquals("BankPage", root(bank).getPageName());
        // Collects callback answers from both dialogs. Only the first should add one, so the list
        // should end up holding exactly "12.5".
        List<Object> answers = new ArrayList<>();
        rn(bank).getNativeModule(BankModule.class).inputNumber("take", args -> answers.add(args[0]));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("取出", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog, R.id.tv_ok);
        assertEquals("请输入取出数量", ShadowToast.getTextOfLatestToast());
        assertTrue("empty keeps the dialog", dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_number)).setText("12.5");
        click(dialog, R.id.tv_ok);
        assertFalse(dialog.isShowing());

        rn(bank).getNativeModule(BankModule.class).inputNumber("store", args -> answers.add(args[0]));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("存入", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_number)).setText("3");
        // Closing with "3" typed must not answer, so the list keeps only the earlier value.
        click(dialog, R.id.im_close);
        assertFalse("closing answers nothing", dialog.isShowing());
        assertEquals(List.of("12.5"), answers);

        Activity transfer = Robolectric.buildActivity(TransformActivity.class).setup().get();
        assertEquals("TransferPage", root(transfer).getPageName());
        rn(transfer).getNativeModule(TransferModule.class).finish();
        assertTrue(transfer.isFinishing());
    }
}
