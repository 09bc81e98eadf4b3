/*
 * Base class for endpoint classes: a subclass supplies a path. The request methods merge the
 * caller's parameters with AppHelper's base parameters, resolve the URL against baseUrl and send
 * the request through OkGo with a JsonCallback. Every send first passes checkParameters, which
 * reports a failure and stops when the device is offline. Requests are tagged with an object so
 * that cancel can drop them; the overloads without an object use this instance as the tag.
 * downloadFile is a separate static helper built on OkDownload.
 */
package cn.elbedor.zzkit.zzapi;

import android.content.Context;
import android.graphics.Bitmap;

import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.helper.AppHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.elbedor.app.aphone.cn.directseller.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 接口请求基类
 */
public abstract class ZZApi {
    /**
     * Read once from getPath in the constructor.
     */
    String path;
    public static final int TYPE_POST = 1;
    public static final int TYPE_GET = 2;

    /**
     * Reason codes for IApiResult.failed: checkParameters sends NET_ERROR, and NEED_LOGIN,
     * NEED_RE_LOGIN, NET_FAIL and DATA_OK are matched against the body's status in JsonCallback.
     */
    public static final int PARAMS_ERROR = -99;
    public static final int NET_ERROR = -100;
    public static final int NEED_LOGIN = 401;

    public static final int NEED_RE_LOGIN = 202;

    public static final int NET_FAIL = 201;
    public static final int DATA_OK = 200;
    /**
     * Also used by ZZData as the marker for a status that has not been read yet.
     */
    public static final int NO_NEED_DO = -199;

    protected abstract String getPath();

    /**
     * The API address: the system property zzapi.base where set, else the server's.
     */
    public static String baseUrl() {
        // Read on every call, so setting the property affects the next request.
        return System.getProperty("zzapi.base", "http://203.0.113.10/Api/");
    }

    /**
     * Any value other than TYPE_POST selects GET in request; requestFiles and requestFile always
     * POST.
     */
    protected int type() {
        return TYPE_POST;
    }

    public ZZApi() {
        // getPath runs from the superclass constructor, before subclass field initialisers, so it
        // must not depend on subclass instance fields.
        path = getPath();
    }

    /**
     * 以当前对象为标志发起请求
     */
    public void request(Map<String, String> map, IApiResult iApiResult) {
        request(ZZApi.this, map, iApiResult);
    }


    /**
     * 根据请求类型，发起请求，并绑定Activitiy等对象标志
     *
     * @param object
     * @param map
     * @param iApiResult
     */
    public void request(Object object, Map<String, String> map, IApiResult iApiResult) {
        //检查网络状态
        if (!checkParameters(map, iApiResult)) {
            // When offline, checkParameters has already called failed with NET_ERROR, so nothing
            // is sent.
            return;
        }
        // Caller entries are put after the base parameters, so a key present in both is sent with
        // the caller's value.
        Map<String, String> mapNew = AppHelper.baseParams();
        if (map != null) {
            mapNew.putAll(map);
        }

        String url  = path;
        // Absolute URLs are used as given; a relative path such as "user/info" becomes baseUrl() +
        // "user/info".
        if (!path.startsWith("http")){
            url = baseUrl() + path;
        }

        ZZUtil.log(url);
        if (type() == TYPE_POST) {
            OkGo.<ZZData>post(url)       // 请求方式和请求url
                    .tag(object)                       // 请求的 tag, 主要用于取消对应的请求
                    .params(mapNew)
                    .execute(new JsonCallback(iApiResult));
        } else {
            OkGo.<ZZData>get(url)       // 请求方式和请求url
                    .tag(object)                       // 请求的 tag, 主要用于取消对应的请求
                    .params(mapNew)
                    .execute(new JsonCallback(iApiResult));
        }
    }

    /**
     * 文件上传到地址
     *
     * @param map
     * @param key
     * @param files
     * @param iApiResult
     */
    public void requestFiles(Map<String, String> map, String key, List<File> files, IApiResult iApiResult) {
        requestFiles(ZZApi.this, map, key, files, iApiResult);
    }

    /**
     * 请求文件上传
     *
     * @param object
     * @param map
     * @param key
     * @param files
     * @param iApiResult
     */
    public void requestFiles(Object object, Map<String, String> map, String key, List<File> files, IApiResult iApiResult) {
        if (!checkParameters(map, iApiResult)) {
            return;
        }
        Map<String, String> mapNew = AppHelper.baseParams();
        if (map != null) {
            mapNew.putAll(map);
        }
        String url  = path;
        if (!path.startsWith("http")){
            url = baseUrl() + path;
        }
        // Every file goes as a multipart part under the same key.
        OkGo.<ZZData>post(url)       // 请求方式和请求url
                .tag(object)
                .params(mapNew)
                .addFileParams(key, files)
                .execute(new JsonCallback(iApiResult));
    }

    /**
     * 请求文件上传
     *
     * @param map
     * @param files
     * @param iApiResult
     */
    public void requestFile(Map<String, String> map, Map<String, File> files, IApiResult iApiResult) {
        if (!checkParameters(map, iApiResult)) {
            return;
        }
        Map<String, String> mapNew = AppHelper.baseParams();
        if (map != null) {
            mapNew.putAll(map);
        }
        String url  = path;
        if (!path.startsWith("http")){
            url = baseUrl() + path;
        }
        // Tagged with this instance rather than a caller object, so only cancel() or cancel(this)
        // drops this request.
        PostRequest<ZZData> post = OkGo.<ZZData>post(url)       // 请求方式和请求url
                .tag(this)
                .params(mapNew);
        Set<Map.Entry<String, File>> set = files.entrySet();
        // Each map entry adds one file part named by its key.
        for (Map.Entry<String, File> fileEntry : set) {
            post.params(fileEntry.getKey(), fileEntry.getValue());
        }
        post.execute(new JsonCallback(iApiResult));
    }

    /**
     * 将位图转为文件并上传
     *
     * @param key
     * @param bitmap
     * @param iApiResult
     */
    public void requestBitmapWithFile(Context context, Map<String, String> map, String key, Bitmap bitmap, IApiResult iApiResult) {
        requestBitmapWithFile(ZZApi.this, context, map, key, bitmap, iApiResult);
    }

    /**
     * 将位图转为文件并上传
     *
     * @param key
     * @param bitmap
     * @param iApiResult
     */
    public void requestBitmapWithFile(Object object, Context context, Map<String, String> map, String key, Bitmap bitmap, IApiResult iApiResult) {
        // The network is checked before the image is written, so an offline call leaves no file;
        // requestFiles checks again afterwards.
        if (!checkParameters(map, iApiResult)) {
            return;
        }
        // The name comes from ZZDate.getDateName and the file goes in the cache directory; an
        // existing file with that name is replaced.
        String fileName = ZZDate.getDateName() + ".jpg";
        File imgFile = new File(context.getCacheDir(),
                fileName);

        if (imgFile.exists()) {
            imgFile.delete();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile));
            // The stream is flushed and closed before the upload starts, so requestFiles sends the
            // complete JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            List<File> files = new ArrayList<>();
            files.add(imgFile);
            requestFiles(object, map, key, files, iApiResult);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected boolean checkParameters(Map<String, String> map, IApiResult iApiResult) {
        if (map != null) {
            ZZUtil.log("map = " + map.toString());
        }
        // With a null callback, going offline still blocks the request, but no failure is
        // reported.
        boolean connected = NetworkUtils.isConnected();
        if (!connected && iApiResult != null) {
            iApiResult.failed(NET_ERROR, Utils.getApp().getString(R.string.error_net_hint), null);
        }
        return connected;
    }

    /**
     * 通过对象取消访问
     */
    public void cancel() {
        cancel(ZZApi.this);
    }

    /**
     * 根据对象标识取消访问
     *
     * @param tag
     */
    public void cancel(Object tag) {
        // Drops every pending OkGo request that carries this tag, including requests from other
        // ZZApi instances that used the same tag.
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 下载文件
     *
     * @param url
     */
    public static DownloadTask downloadFile(String url, DownloadListener downloadListener) {
        GetRequest<File> request = OkGo.<File>get(url);
        // The task is keyed by the URL, keeps the URL as extra1, is persisted with save and has
        // the listener attached; it is returned without being started here.
        DownloadTask task = OkDownload.request(url, request)
                .extra1(url)
                .save()
                .register(downloadListener);
        return task;
    }
}
