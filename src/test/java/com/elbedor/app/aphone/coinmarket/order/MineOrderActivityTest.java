/*
 * Drives the order screens through their React Native modules directly, without the page's script:
 * a buy-side order row opens the buy order detail, whose module saves the order's QR picture and
 * asks for the trade password. Each callback is a lambda that stores its first argument in answer,
 * which the test then waits on or reads.
 */
package com.elbedor.app.aphone.coinmarket.order;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.order.moudle.MyOrdersModule;
import com.elbedor.app.aphone.coinmarket.order.moudle.OrderDetailModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.enterTradePassword;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.react;
import static com.elbedor.app.aphone.coinmarket.trade.TradeScreens.root;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class MineOrderActivityTest extends AppTest {

    @Test
    public void orderOpensItsSidesDetailWhichSavesQrCodeAndConfirmsWithPassword() throws Exception {
        loginAs("13800138000");
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        assertEquals("MyOrdersPage", root(orders).getPageName());
        WritableMap item = Arguments.createMap();
        item.putString("type", "1");
        // An item of type 1 opens the detail showing BuyOrderDetailPage.
        react(orders).getNativeModule(MyOrdersModule.class).myOrdersItemClick(item);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        assertEquals("BuyOrderDetailPage", root(detail).getPageName());

        OrderDetailModule module = react(detail).getNativeModule(OrderDetailModule.class);
        String qr = server.user("13800138000").get("wxPicture").getAsString();
        // Two slots, because the lambdas need an effectively final holder to hand back the saved
        // path and the password.
        String[] answer = new String[2];
        module.saveQRCode(qr, args -> answer[0] = (String) args[0]);
        waitFor(() -> answer[0] != null);
        String prefix = "图片已保存至";
        // The answer is the "image saved to" prefix followed by a file path, and that file's bytes
        // must equal the server's copy of the picture.
        assertEquals(prefix, answer[0].substring(0, prefix.length()));
        assertArrayEquals(server.file(qr), Files.readAllBytes(new File(answer[0].substring(prefix.length())).toPath()));

        // Confirming opens the trade password dialog, and what is typed there comes back through
        // this callback.
        module.confirmButtonClick(args -> answer[1] = (String) args[0]);
        enterTradePassword("123456");
        assertEquals("123456", answer[1]);
    }
}
