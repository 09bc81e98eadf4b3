/*
 * Pins how JsonCallback turns an answer into IApiResult calls. Status 200 and 1 succeed. Statuses
 * 401, 202 and -1 become 401, while 201, 0, 403 and 400 become 201, and 404 passes through. A
 * failure inside succeed and a missing body become fixed 201 messages. A network error reports
 * ZZApi.NO_NEED_DO and toasts on the main thread.
 */
package cn.elbedor.zzkit.zzapi;

import android.os.Looper;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    /** What the callback reported: "ok message" or "code message". */
    private static String result(String body, boolean throwOnSuccess) throws JSONException {
        // A one-element array lets the anonymous result write its outcome back.
        String[] out = new String[1];
        // onSuccess is called directly, so the result is set before the method returns.
        new JsonCallback(new IApiResult() {
            @Override
            public void succeed(String message, ZZData data) throws JSONException {
                if (throwOnSuccess) {
                    throw new JSONException("bad");
                }
                out[0] = "ok " + message;
            }

            @Override
            public void failed(int reason, String message, ZZData data) {
                out[0] = reason + " " + message;
            }
        }).onSuccess(new Response<>(body == null ? null : new ZZData(body), null));
        return out[0];
    }

    private static String status(int status) throws JSONException {
        // Builds an answer with the given status, message m and an empty data object.
        return result("{\"status\":" + status + ",\"message\":\"m\",\"data\":{}}", false);
    }

    @Test
    public void mapsEachStatus() throws Exception {
        assertEquals("ok m", status(200));
        assertEquals("ok m", status(1));
        for (int needLogin : new int[]{401, 202, -1}) {
            assertEquals("401 m", status(needLogin));
        }
        for (int fail : new int[]{201, 0, 403, 400}) {
            assertEquals("201 m", status(fail));
        }
        assertEquals("404 m", status(404));
        // A JSONException thrown from succeed is caught and reported as a failure with code 201.
        assertEquals("201 数据解析错误", result("{\"status\":200,\"message\":\"m\"}", true));
        // A response without a body is reported as a 201 failure.
        assertEquals("201 数据处理失败", result(null, false));
    }

    @Test
    public void networkErrorIsNoNeedDoAndToasts() {
        String[] out = new String[1];
        new JsonCallback(new IApiResult() {
            @Override
            public void succeed(String message, ZZData data) {
                out[0] = "ok";
            }

            @Override
            public void failed(int reason, String message, ZZData data) {
                out[0] = reason + message;
            }
        }).onError(new Response<>(null, new ConnectException()));
        // The reported text equals just the code, so the message passed with NO_NEED_DO is empty.
        assertEquals(String.valueOf(ZZApi.NO_NEED_DO), out[0]);
        // The toast is shown through the main looper, so it exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // utilcode's ToastUtils shows its own view holding the text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("网络连接失败，请连接网络....", text.getText().toString());
    }
}
