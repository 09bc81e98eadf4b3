/*
 * Checks how ZZData reads a response body: the top-level status and message, a named or unnamed
 * object or list under data, and what comes back when a key or data itself is absent. A body that
 * is not JSON must fail in the constructor.
 */
package cn.elbedor.zzkit.zzapi;

import com.elbedor.app.aphone.coinmarket.bean.NoticeBean;
import com.elbedor.app.aphone.coinmarket.bean.UserBean;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ZZDataTest {

    @Test
    public void readsObjectsAndLists() throws Exception {
        ZZData data = new ZZData("{\"status\":200,\"message\":\"ok\",\"data\":{\"user\":{\"mobile\":\"138\",\"auditStatus\":-1},"
                + "\"noticeList\":[{\"title\":\"a\"},{\"title\":\"b\"}]}}");
        assertEquals(200, data.getStatus());
        assertEquals("ok", data.getMessage());
        UserBean user = data.getDataObject("user", UserBean.class);
        assertEquals("138", user.getMobile());
        // The JSON field auditStatus with value -1 is read back through getVerifyStatus.
        assertEquals(-1, user.getVerifyStatus());
        // A key absent under data yields null for an object, and an empty list rather than null
        // for a list.
        assertNull(data.getDataObject("missing", UserBean.class));
        List<NoticeBean> notices = data.getDataList("noticeList", NoticeBean.class);
        assertEquals(2, notices.size());
        assertEquals("b", notices.get(1).getTitle());
        assertTrue(data.getDataList("missing", NoticeBean.class).isEmpty());

        // Without a key, the whole data value is read as one object or as one list.
        assertEquals("138", new ZZData("{\"data\":{\"mobile\":\"138\"}}").getDataObject(UserBean.class).getMobile());
        assertEquals("a", new ZZData("{\"data\":[{\"title\":\"a\"}]}").getDataList(NoticeBean.class).get(0).getTitle());
        ZZData emptyArray = new ZZData("{\"status\":200,\"data\":[]}");
        // When data is an empty array, getDataString gives "{}", and a named list lookup on it is
        // empty.
        assertEquals("{}", emptyArray.getDataString());
        assertTrue(emptyArray.getDataList("noticeList", NoticeBean.class).isEmpty());
        // With no data field at all, getData returns null.
        assertNull(new ZZData("{\"status\":200}").getData());
    }

    @Test
    public void badJsonIsRefused() {
        // An HTML error page makes the constructor throw JSONException; fail() runs only if it
        // does not.
        try {
            new ZZData("<html>502</html>");
            fail();
        } catch (JSONException expected) {
        }
    }
}
