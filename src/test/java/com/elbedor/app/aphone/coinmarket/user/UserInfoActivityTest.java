/*
 * Starts from the user info React page and opens the trade-account form through UserInfoModule.
 * The test fills the form, picks a bank and supplies a QR picture through a faked gallery result,
 * then saves. Save first asks for confirmation: cancel sends nothing, and confirm uploads. The
 * test then checks what the fake server stored, that the form finished, the account status in the
 * locally stored user, and that the info page's properties now carry the submitted values.
 */
package com.elbedor.app.aphone.coinmarket.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.trade.activity.ImproveTradeAccountActivity;
import com.elbedor.app.aphone.coinmarket.user.module.UserInfoModule;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.click;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.clickInDialog;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.react;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.root;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTest {

    /**
     * Each form row is a compound item, so the lookup goes to the row by id and then to its inner
     * input.
     */
    private static void type(Activity form, int item, String text) {
        ((EditText) form.findViewById(item).findViewById(R.id.et_input_msg)).setText(text);
    }

    @Test
    public void infoPageOpensImproveFormWhoseSubmitIsStoredAndShown() throws Exception {
        loginAs("13700137000");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        assertEquals("UserInfoPage", root(info).getPageName());
        Bundle props = root(info).getAppProperties();
        assertEquals("李四", props.getString("realname"));
        // Before submitting, the page is told no trade info exists.
        assertFalse(props.getBoolean("isSubmitTradeInfo"));

        react(info).getNativeModule(UserInfoModule.class).improveButtonClick();
        ImproveTradeAccountActivity form =
                Robolectric.buildActivity(ImproveTradeAccountActivity.class, nextStarted()).setup().get();
        type(form, R.id.account_wx, "lisi_wx");
        type(form, R.id.trade_pwd, "654321");
        type(form, R.id.trade_again_pwd, "654321");
        tap(form.findViewById(R.id.tv_bank));
        // Accepts the picker's current choice, and the chosen bank name is then shown on the row.
        clickInDialog("OK");
        assertEquals("上海浦发银行", ((TextView) form.findViewById(R.id.tv_bank)).getText().toString());

        // The WeChat QR code comes from the gallery.
        File qr = new File(form.getCacheDir(), "qr.png");
        // Copies the picture already stored for another fake-server user, so the form receives a
        // real, decodable image.
        Files.write(qr.toPath(), server.file(server.user("13800138000").get("wxPicture").getAsString()));
        click(form.findViewById(R.id.upload_wx), "上传微信二维码");
        // Answers the gallery intent the form started, passing the file's Uri as if the user had
        // picked it.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        // The test treats tv_again becoming visible as the sign that the picture has been taken
        // in.
        waitFor(() -> form.findViewById(R.id.tv_again).getVisibility() == View.VISIBLE);

        // Save asks first: cancel sends nothing, confirm uploads.
        tap(form.findViewById(R.id.tv_save_account_info));
        clickInDialog("取消");
        // Allows time for a request that should not exist before checking that none arrived.
        idle(200);
        assertNull(server.lastParams("User/updateTradeInfo"));
        tap(form.findViewById(R.id.tv_save_account_info));
        clickInDialog("确认");
        waitForRequest("User/updateTradeInfo", 1);
        JsonObject stored = server.user("13700137000");
        assertEquals("lisi_wx", stored.get("wxAccount").getAsString());
        assertEquals("654321", stored.get("tradePassword").getAsString());
        assertEquals("上海浦发银行", stored.get("bankName").getAsString());
        assertEquals(1, stored.get("isSubmitTradeInfo").getAsInt());
        String wxPicture = stored.get("wxPicture").getAsString();
        // The uploaded QR picture is stored as a non-empty file.
        assertTrue(server.file(wxPicture).length > 0);
        assertTrue(form.isFinishing());
        // Account status 1 in the locally stored user reflects the successful submit.
        assertEquals(1, ((UserBean) ZZUserHelper.read(UserBean.class)).getAccountStatus());

        // ImproveOk refreshes the info page from the stored user.
        props = root(info).getAppProperties();
        assertTrue(props.getBoolean("isSubmitTradeInfo"));
        assertEquals("lisi_wx", props.getString("wxAccount"));
        assertEquals(wxPicture, props.getString("wxPicture"));
        // Tears down the info page at the end of the test.
        controller.destroy();
    }
}
