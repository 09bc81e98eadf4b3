/*
 * Checks ZZUserHelper's stored user. With nothing saved it reports no login, user id 0 and an
 * empty token. A saved user reads back in full, and saving null changes nothing. A later save
 * replaces the whole record, so a user without a token is not logged in. clear removes it, and
 * read then returns null.
 */
package cn.elbedor.zzkit.helper;

import com.elbedor.app.aphone.coinmarket.bean.UserBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZZUserHelperTest {

    @Test
    public void storedUserReadsBackUntilCleared() {
        assertFalse(ZZUserHelper.isLogin());
        assertEquals(0, ZZUserHelper.getUserId());
        assertEquals("", ZZUserHelper.getToken());

        Gson gson = new Gson();
        ZZUserHelper.save(gson.fromJson("{userId:7,token:'t7',mobile:'13800138000',balance:12.5}", UserBean.class));
        // Saving null leaves the previously stored user in place, as the checks below confirm.
        ZZUserHelper.save((ZZUserHelper.BaseUserInfo) null);
        assertTrue(ZZUserHelper.isLogin());
        assertEquals(7, ZZUserHelper.getUserId());
        assertEquals("t7", ZZUserHelper.getToken());
        UserBean user = ZZUserHelper.read(UserBean.class);
        assertEquals("13800138000", user.getMobile());
        assertEquals(12.5, user.getBalance(), 0);

        // The new record replaces the old one entirely, so the earlier token is gone.
        ZZUserHelper.save(gson.fromJson("{userId:8}", UserBean.class));
        assertFalse("no token, not logged in", ZZUserHelper.isLogin());
        assertEquals(8, ZZUserHelper.getUserId());

        ZZUserHelper.clear();
        assertFalse(ZZUserHelper.isLogin());
        assertEquals(0, ZZUserHelper.getUserId());
        // After clear nothing is stored, so read returns null.
        assertNull(ZZUserHelper.read(UserBean.class));
    }
}
