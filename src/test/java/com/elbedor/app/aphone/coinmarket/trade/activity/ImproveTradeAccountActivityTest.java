/*
 * Drives the trade-account form through its save checks in order, repairing one field at a time,
 * and expects each save tap to show the next refusal toast. The run ends with every text field
 * valid but no QR picture chosen. At that point it checks that no dialog opened and that no update
 * request reached the fake server.
 */
package com.elbedor.app.aphone.coinmarket.trade.activity;

import android.widget.EditText;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.widget.TradeAccountInputItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ImproveTradeAccountActivityTest extends AppTest {

    private ImproveTradeAccountActivity form;

    /**
     * Taps save and reads the newest toast. A tap that shows no toast would return the previous
     * text, but each expected message differs from the one before, so a silent tap still fails the
     * next assertion.
     */
    private String save() {
        tap(form.findViewById(R.id.tv_save_account_info));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(TradeAccountInputItem item, String text) {
        ((EditText) item.findViewById(R.id.et_input_msg)).setText(text);
    }

    @Test
    public void eachCheckRefusesInTurnAndSendsNothing() throws Exception {
        loginAs("13700137000");
        form = Robolectric.buildActivity(ImproveTradeAccountActivity.class).setup().get();
        // With nothing filled in, the WeChat-account check is the first to refuse.
        assertEquals("请输入微信号", save());
        type(form.mAccountWx, "lisi_wx");
        type(form.mTradePwd, "12345");
        type(form.mTradeAgainPwd, "12345");
        // Both entries match but have five digits, so the six-digit trade password rule refuses.
        assertEquals("交易密码为六位数字", save());
        type(form.mTradePwd, "123456");
        type(form.mTradeAgainPwd, "123465");
        // The second entry swaps the last two digits, so the two passwords differ.
        assertEquals("两次输入的密码不一致", save());
        type(form.mTradeAgainPwd, "123456");
        type(form.mBankCode, "6222020000000001");
        type(form.mBankCodeAgain, "6222020000000010");
        assertEquals("两次输入的银行卡号不一致", save());
        type(form.mBankCodeAgain, "6222020000000001");
        // Every text field now passes, so only the missing QR picture is left to refuse.
        assertEquals("请上传微信二维码", save());
        assertNull(ShadowDialog.getLatestDialog());
        // Waits long enough for a stray request to arrive before asserting that none was sent.
        idle(200);
        assertNull(server.lastParams("User/updateTradeInfo"));
    }
}
