/*
 * Tests the library's password-change screen through a minimal subclass that builds its three
 * EditTexts in code and supplies the title, API and request parameters. Four invalid inputs are
 * fed in turn; each must show its own toast and none may reach the stub server. Then the input is
 * made valid, and the test checks that both passwords are sent, the success toast appears and the
 * screen finishes only after the reply.
 */
package cn.elbedor.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.elbedor.zzkit.zzapi.ZZApi;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.api.UserInfoApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ZZChangePasswordActivityTest extends AppTest {

    /** The app's password pages are React Native, so a minimal screen on the library base. */
    public static class ChangeActivity extends ZZChangePasswordActivity {
        EditText oldP, newP, repeatP;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            // The hints match the refusal toasts checked below, so a message is easy to trace back
            // to the field it names.
            oldP = field(layout, "请输入旧密码");
            newP = field(layout, "请输入新密码");
            repeatP = field(layout, "请再次输入新密码");
            setContentView(layout);
        }

        private EditText field(LinearLayout layout, String hint) {
            EditText text = new EditText(this);
            text.setHint(hint);
            layout.addView(text);
            return text;
        }

        @Override
        protected String getTitleText() {
            return "修改密码";
        }

        @Override
        protected ZZApi getChangeApi() {
            return new UserInfoApi(); // any call the stub server answers with success
        }

        @Override
        protected Map<String, String> getParams(String oldP, String newP) {
            Map<String, String> map = new HashMap<>();
            map.put("oldPassword", oldP);
            map.put("newPassword", newP);
            return map;
        }
    }

    @Test
    public void eachRefusalToastsThenValidInputIsSentAndCloses() throws Exception {
        loginAs("13800138000");
        // setup() runs the lifecycle through resume, so onCreate has built the three fields before
        // the test uses them.
        ChangeActivity screen = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        // Each row gives old, new and repeat values plus the expected toast; each breaks exactly
        // one rule, in the order empty old, empty new, empty repeat, then mismatch.
        String[][] refused = {{"", "b", "b", "请输入旧密码"}, {"a", "", "b", "请输入新密码"},
                {"a", "b", "", "请再次输入新密码"}, {"a", "b", "c", "两次输入密码不相同"}};
        for (String[] r : refused) {
            screen.oldP.setText(r[0]);
            screen.newP.setText(r[1]);
            screen.repeatP.setText(r[2]);
            // update is called directly with the three fields instead of through a button.
            screen.update(screen.oldP, screen.newP, screen.repeatP);
            assertEquals(r[3], ShadowToast.getTextOfLatestToast());
        }
        // Gives any request that a refused input might have started time to reach the server, so
        // the null check below means something.
        idle(300);
        assertNull("nothing sent", server.lastParams("User/userInfo"));

        // The last refused row left a, b, c; setting repeat to b makes all three fields valid.
        screen.repeatP.setText("b");
        screen.update(screen.oldP, screen.newP, screen.repeatP);
        // The screen is still open at this point because closing waits for the server's reply.
        assertFalse(screen.isFinishing());
        // Blocks until one request to this path has arrived, so the parameter checks do not race
        // the request.
        waitForRequest("User/userInfo", 1);
        assertEquals("a", server.lastParams("User/userInfo").get("oldPassword"));
        assertEquals("b", server.lastParams("User/userInfo").get("newPassword"));
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        // Finishing comes after the success toast, which shows the screen closes only once the
        // reply has been handled.
        assertTrue(screen.isFinishing());
    }
}
