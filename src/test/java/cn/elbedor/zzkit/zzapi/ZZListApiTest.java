/*
 * Drives list paging through NetController.getListData against the stub server and checks the
 * pageNo and pageSize each request sends. Every succeed or failed callback is recorded as a string
 * in results, so a test can wait for it and then assert on it. The tests cover paging forward,
 * stopping on the last empty page, and resetting on refresh. They also check how a refused first
 * page, a refused later page and a logged-out user are reported.
 */
package cn.elbedor.zzkit.zzapi;

import android.app.Activity;

import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.api.TradeListApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ZZListApiTest extends AppTest {
    /**
     * The controller is built on a real Robolectric activity so that its callbacks and toasts run
     * on the main looper that waitFor idles.
     */
    private final NetController netController = new NetController(
            Robolectric.buildActivity(Activity.class).setup().get(), null) {
    };
    private final List<String> results = new ArrayList<>();
    /**
     * Each answer becomes "ok <message>" or "<code> <message>", so one list records both kinds in
     * arrival order.
     */
    private final NetController.OnSuccessListener listener = new NetController.OnSuccessListener() {
        @Override
        public void succeed(String message, ZZData data) {
            results.add("ok " + message);
        }

        @Override
        public void failed(int code, String errMsg, ZZData data) {
            results.add(code + " " + errMsg);
        }
    };

    /** Requests a page and returns the pageNo sent. */
    private String page(ZZListApi api, String path, boolean refresh) {
        // Counts the earlier requests on this path so that the wait below targets exactly the one
        // this call sends.
        int count = (int) server.requests().stream().filter(r -> r.startsWith(path + " ")).count();
        netController.getListData(api, new HashMap<>(), listener, refresh);
        waitForRequest(path, count + 1);
        waitFor(() -> results.size() > count);
        // The pageNo is read from what the server received, not from the api object.
        return server.lastParams(path).get("pageNo");
    }

    @Test
    public void pagesFromOneAndStaysOnTheLastEmptyPage() throws Exception {
        loginAs("13800138000");
        TradeListApi api = new TradeListApi();
        // Traced with 9 trades and pageSize 4: refresh sends 1, and the next three requests send
        // 2, 3 and 4. Page 4 is empty, so another request stays at 4, and refresh returns to 1.
        api.setPageSize(4); // nine trades: pages of 4, 4, 1, then none
        assertEquals("1", page(api, "Trade/tradeList", true));
        assertEquals("4", server.lastParams("Trade/tradeList").get("pageSize"));
        // isUpdate is true after a refresh and false after a request for more.
        assertTrue(api.isUpdate());
        assertEquals("2", page(api, "Trade/tradeList", false));
        assertFalse(api.isUpdate());
        assertEquals("3", page(api, "Trade/tradeList", false));
        assertEquals("4", page(api, "Trade/tradeList", false));
        assertEquals("4", page(api, "Trade/tradeList", false));
        assertEquals("1", page(api, "Trade/tradeList", true));
        assertTrue(api.isUpdate());
        for (String result : results) {
            // Every answer in this run, the empty page included, came through succeed.
            assertEquals("ok 请求成功", result);
        }
    }

    @Test
    public void failedRefreshIsReportedAsSuccessOtherFailuresAsFailures() throws Exception {
        loginAs("13800138000");
        ZZListApi refused = new ZZListApi() { // answers 201 "矿艇不存在" without a shipId
            @Override
            protected String getPath() {
                return "Ship/shipInfo";
            }

            @Override
            protected boolean isListOk(ZZData data) {
                return true;
            }
        };
        page(refused, "Ship/shipInfo", true);
        // A refused refresh still arrives through succeed, carrying the server's message.
        assertEquals("ok 矿艇不存在", results.get(0));
        // The refused refresh did not move the page, so loading more sends pageNo 1 again. This
        // time the 201 arrives through failed and is also shown as a toast.
        assertEquals("1", page(refused, "Ship/shipInfo", false));
        assertEquals("201 矿艇不存在", results.get(1));
        assertEquals("矿艇不存在", ShadowToast.getTextOfLatestToast());

        // With the stored user cleared, the request is reported through failed as 401 "请先登录".
        ZZUserHelper.clear();
        page(new TradeListApi(), "Trade/tradeList", true);
        assertEquals("401 请先登录", results.get(2));
    }
}
