// Stand-in for OkGo (com.lzy.okgo): the request callback; convertResponse runs on the worker thread, the rest on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Called instead of onSuccess when the call fails or convertResponse throws. */
    public void onError(Response<T> response) {
    }
}
