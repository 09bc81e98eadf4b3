/*
 * Exercises the native modules that React Native pages call inside real activities. Each module is
 * reached through the activity's current ReactContext. The first test follows one flow: register
 * from login, store a user, read the user back through callbacks, save fields, show a toast,
 * confirm an alert, handle API failures, and have the page modules close their activities. The
 * second test checks that the loading dialog counts its shows. The callback results land in the
 * shared list got, so the order of calls sets the expected list.
 */
package com.elbedor.app.aphone.coinmarket.RN.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.elbedor.app.aphone.coinmarket.login.ForgetActivity;
import com.elbedor.app.aphone.coinmarket.login.LoginActivity;
import com.elbedor.app.aphone.coinmarket.login.RegisterActivity;
import com.elbedor.app.aphone.coinmarket.login.module.FindPasswordModule;
import com.elbedor.app.aphone.coinmarket.login.module.RegisterModule;
import com.elbedor.app.aphone.coinmarket.setting.UpdatePasswordActivity;
import com.elbedor.app.aphone.coinmarket.setting.UpdateTradeActivity;
import com.elbedor.app.aphone.coinmarket.setting.module.UpdateLoginModule;
import com.elbedor.app.aphone.coinmarket.setting.module.UpdateTradeModule;
import com.elbedor.app.aphone.coinmarket.user.CertificationActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SharedModulesTest extends AppTest {

    /**
     * The root view is a private field of BaseRNActivity, so reflection is used to reach the React
     * instance manager and its current context.
     */
    private static ReactContext rn(Activity activity) throws Exception {
        Field field = BaseRNActivity.class.getDeclaredField("mReactRootView");
        field.setAccessible(true);
        return ((ReactRootView) field.get(activity)).getReactInstanceManager().getCurrentReactContext();
    }

    /**
     * Depth-first, this clicks every TextView whose text matches exactly, and it does not stop at
     * the first match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Takes alternating key and value strings. An odd count throws ArrayIndexOutOfBoundsException
     * on the missing value.
     */
    private static WritableNativeMap map(String... keyValues) {
        WritableNativeMap map = new WritableNativeMap();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.putString(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void modulesAnswerPagesAndActOnTheApp() throws Exception {
        List<Object> got = new ArrayList<>();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_textView).performClick();
        Intent opened = nextStarted();
        // The started Intent is reused below to build the register screen just as the app would
        // launch it.
        assertEquals(RegisterActivity.class.getName(), opened.getComponent().getClassName());
        Activity register = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();
        BaseUserModule user = rn(register).getNativeModule(BaseUserModule.class);
        // No user is stored yet, so the callback gets false and the login action is started.
        user.showLoginPageIfNeeds(args -> got.add(args[0]));
        assertEquals(register.getPackageName() + ".user.login", nextStarted().getAction());
        WritableNativeMap data = new WritableNativeMap();
        data.putMap("user", map("token", "t1", "mobile", "13600136000"));
        // The user map is the only input. The token t1 is stored, certification is started, and
        // both register and login finish.
        rn(register).getNativeModule(RegisterModule.class).next(data);
        assertEquals("t1", ZZUserHelper.getToken());
        assertEquals(CertificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());
        assertTrue("login closes on RegisterOk", login.isFinishing());

        String token = loginAs("13800138000").getToken();
        Activity page = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ReactContext ctx = rn(page);
        user = ctx.getNativeModule(BaseUserModule.class);
        user.isLogin(args -> got.add(((ReadableMap) args[0]).getBoolean("isLogin")));
        user.getToken(args -> got.add(((ReadableMap) args[0]).getString("token")));
        user.getUser(args -> got.add(((ReadableMap) args[0]).getString("mobile")
                + " " + ((ReadableMap) args[0]).getString("balance")));
        user.showLoginPageIfNeeds(args -> got.add(args[0]));
        // The list is traced in order: false from the earlier check while logged out, then isLogin
        // true, the token, mobile and balance, and finally true from showLoginPageIfNeeds. That
        // last call starts no activity.
        assertEquals(List.of(false, true, token, "13800138000 1000.0", true), got);
        assertNull(nextStarted());
        // The three fields are merged into the stored user, and the later checks show that balance
        // and the login token survive.
        user.saveUserInfo(map("realName", "张三", "idCard", "110101199001011234", "urgentPhone", "13500135000"));
        user.saveBalance("12.5");
        UserBean saved = ZZUserHelper.read(UserBean.class);
        assertEquals("张三", saved.getRealName());
        assertEquals("110101199001011234", saved.getIdCard());
        assertEquals(12.5, saved.getBalance(), 0);
        assertEquals(token, saved.getToken());

        ctx.getNativeModule(ToastModule.class).show("已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // The dialog shows only after the main looper runs. Clicking its 确定 button dismisses it
        // and calls the callback.
        ctx.getNativeModule(AlertModule.class).alert("提示", "确定卖出？", args -> got.add("confirmed"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        clickText(alert.getWindow().getDecorView(), "确定");
        assertFalse(alert.isShowing());
        assertEquals("confirmed", got.get(got.size() - 1));

        ApiFailModule fail = ctx.getNativeModule(ApiFailModule.class);
        // Code 201 only shows the message as a toast.
        fail.failMessage(201, "余额不足");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Code 401 logs the user out and opens login, even with an empty message.
        fail.failMessage(401, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ZZUserHelper.isLogin());
        assertEquals(page.getPackageName() + ".user.login", nextStarted().getAction());

        // Each page module's finish closes the activity that hosts it.
        ctx.getNativeModule(UpdateLoginModule.class).finish();
        assertTrue(page.isFinishing());
        Activity trade = Robolectric.buildActivity(UpdateTradeActivity.class).setup().get();
        rn(trade).getNativeModule(UpdateTradeModule.class).finish();
        assertTrue(trade.isFinishing());
        Activity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        rn(forget).getNativeModule(FindPasswordModule.class).finish();
        assertTrue(forget.isFinishing());
    }

    /**
     * Two shows need two dismisses: after the first dismiss the dialog is still up, and only the
     * second closes it.
     */
    @Test
    public void loadingStaysUpUntilEveryShowIsDismissed() throws Exception {
        BaseRNActivity page = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        LoadingModule loading = rn(page).getNativeModule(LoadingModule.class);
        Dialog dialog = page.getLoadingDialog();
        loading.showLoading();
        loading.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        loading.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("one request still loading", dialog.isShowing());
        loading.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
