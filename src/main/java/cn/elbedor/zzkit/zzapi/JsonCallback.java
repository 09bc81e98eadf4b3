/*
 * Parses each OkGo response body into a ZZData and routes it to an IApiResult according to the
 * body's status field. convertResponse builds the object, and onSuccess maps each status to
 * succeed or to failed with a normalised reason. onError reports transport failures as NO_NEED_DO
 * and shows a toast chosen by exception type. A null IApiResult suppresses the callbacks but not
 * the toasts.
 */
package cn.elbedor.zzkit.zzapi;

import cn.elbedor.zzkit.ZZUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;

import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.security.auth.login.LoginException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 拿到okgo请求的结果，按状态码进行一次处理
 */
public class JsonCallback extends AbsCallback<ZZData> {

    IApiResult iApiResult;

    public JsonCallback(IApiResult iApiResult) {
        this.iApiResult = iApiResult;
    }



    @Override
    public ZZData convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // The body can be read only once, so its text is kept, logged and parsed from this one
        // string; text that is not a JSON object makes the ZZData constructor throw out of this
        // method.
        String string = body.string();
        ZZUtil.log(string);
        ZZData data = new ZZData(string);
        return data;
    }


    @Override
    public void onSuccess(com.lzy.okgo.model.Response<ZZData> response) {
        if (iApiResult != null) {
            ZZData data = response.body();
            if (data != null) {

                String message = data.getMessage();

                int status = data.getStatus();
                ZZUtil.log("status = " + status);

                // Several statuses collapse into one reason: a body with status 202 or -1 reaches
                // failed with 401 (NEED_LOGIN), and 0, 400 or 403 reach failed with 201
                // (NET_FAIL).
                switch (status) {
                    case ZZApi.NEED_LOGIN:
                    case ZZApi.NEED_RE_LOGIN:
                    case -1:
                        iApiResult.failed(ZZApi.NEED_LOGIN, message, data);
                        break;
                    case ZZApi.NET_FAIL:
                        iApiResult.failed(status, message, data);
                        break;
                    case 0:
                    case 403:
                    case 400:
                        iApiResult.failed(ZZApi.NET_FAIL, message, data);
                        break;
                    case 1:
                    case ZZApi.DATA_OK:
                        // Any exception thrown inside the caller's succeed, not only a JSON error,
                        // becomes failed(NET_FAIL), so succeed may have partly run before failed
                        // is called.
                        try {
                            iApiResult.succeed(message, data);
                        } catch (Exception e) {
                            iApiResult.failed(ZZApi.NET_FAIL, "数据解析错误", data);
                        }
                        break;
                    // Unlisted statuses pass through unchanged, including NO_NEED_DO when the body
                    // had no readable status.
                    default:
                        iApiResult.failed(status, message, data);
                        break;
                }

            } else {
                iApiResult.failed(ZZApi.NET_FAIL, "数据处理失败", data);
            }

        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<ZZData> response) {
        if (iApiResult != null) {
            // The failure reaches the callback with an empty message and null data; the text the
            // user sees comes from the toast below.
            iApiResult.failed(ZZApi.NO_NEED_DO, "", null);
        }
        Throwable throwable = response.getException();
        // ConnectException is a subclass of SocketException, so it must be tested before the
        // silent SocketException branch, or connection failures would show nothing.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            ToastUtils.showLong("网络连接失败，请连接网络....");
        } else if (throwable instanceof SocketTimeoutException) {
            ToastUtils.showLong("网络请求超时");
        } else if (throwable instanceof HttpRetryException) {
            ToastUtils.showLong("服务器拒绝请求");
        } else if (throwable instanceof SocketException) {
            // 连接异常不提示
        } else if (throwable instanceof LoginException) {
            ToastUtils.showShort(throwable.getMessage());
        } else {
            ToastUtils.showShort("网络错误！" + throwable);
        }
    }
}
