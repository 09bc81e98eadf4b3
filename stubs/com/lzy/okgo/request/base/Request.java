// Stand-in for OkGo (com.lzy.okgo): common part of GET/POST requests; execute() enqueues the call on okhttp's worker threads.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Entries with a null value are not sent. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) if (e.getValue() != null) params.put(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    /** The okhttp request, tagged with tag() so OkGo.cancelTag finds it. */
    public abstract okhttp3.Request buildRequest();

    public void execute(final AbsCallback<T> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Every HTTP status, 404 and 5xx included, goes to convertResponse here, whereas
                // OkGo reports 404 and 5xx through onError without converting.
                T body = null;
                Throwable error = null;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    error = t;
                } finally {
                    response.close();
                }
                deliver(call, callback, body, error);
            }
        });
    }

    private void deliver(final Call call, final AbsCallback<T> callback, final T body, final Throwable error) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                Response<T> response = new Response<>(body, error);
                if (error == null) callback.onSuccess(response);
                else callback.onError(response);
            }
        });
    }
}
