/*
 * Runs network requests for a screen on top of the BaseController lifecycle flags. Each request
 * method records its ZZApi so onDestroy can cancel them all, and passes the caller's
 * OnSuccessListener wrapped in a DefaultResult. DefaultResult hands failures to HandlerHelper
 * while content can show, forwards the result to the listener, then calls finish, which closes the
 * loading dialog.
 */
package cn.elbedor.ui.activity.controller;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.helper.HandlerHelper;
import cn.elbedor.zzkit.zzapi.IApiResult;
import cn.elbedor.zzkit.zzapi.ZZApi;
import cn.elbedor.zzkit.zzapi.ZZData;
import cn.elbedor.zzkit.zzapi.ZZListApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 用于网络请求操作
 */

public abstract class NetController extends BaseController {
    /**
     * Optional; when null, showLoading and dismissLoading do nothing.
     */
    private Dialog dialog;
    /**
     * Each distinct api passed in, kept until onDestroy cancels them; entries are not removed when
     * a request ends.
     */
    private List<ZZApi> apiList;

    protected NetController(Context context, Dialog dialog) {
        super(context);
        this.dialog = dialog;
        apiList = new ArrayList<>();
    }

    public void getData(ZZApi api, Map<String, String> paramMap, OnSuccessListener onSuccessListener) {
        // Shows the loading dialog by default.
        getData(api, paramMap, onSuccessListener, true);
    }

    /**
     * The api is tracked before requesting so it can still be cancelled; the loading dialog
     * shows before the request, so a failure reported at once (no network) still closes it.
     */
    public void getData(ZZApi api, Map<String, String> paramMap, OnSuccessListener onSuccessListener, boolean isShowLoading) {
        addApiToList(api);
        if (isShowLoading) {
            showLoading();
        }
        api.request(paramMap, new DefaultResult(onSuccessListener));
    }

    public void getListData(ZZListApi api, Map<String, String> paramMap, OnSuccessListener onSuccessListener, boolean isRefresh,boolean isShowLoading){
        addApiToList(api);
        // isRefresh picks a refresh or a loadMore call on the same api; both report through
        // DefaultResult.
        if (isRefresh){
            api.refresh(paramMap,new DefaultResult(onSuccessListener));
        }else {
            api.loadMore(paramMap,new DefaultResult(onSuccessListener));
        }
        if (isShowLoading){
           showLoading();
        }
    }

    public void getListData(ZZListApi api, Map<String, String> paramMap, OnSuccessListener onSuccessListener, boolean isRefresh) {
        // List requests show no loading dialog by default.
        getListData(api, paramMap, onSuccessListener,isRefresh,false);
    }

    /**
     * pathList must not be null; each path becomes a File in the same order, unchecked. Upload
     * methods open no dialog, but finish still closes one already open.
     */
    public void uploadFiles(ZZApi api, Map<String, String> paramMap, String key, List<String> pathList, OnSuccessListener onSuccessListener) {
        addApiToList(api);
        List<File> fileList = new ArrayList<>();
        for (String path:pathList){
            fileList.add(new File(path));
        }
        api.requestFiles(paramMap,key,fileList,new DefaultResult(onSuccessListener));
    }

    public void uploadFile(ZZApi api,Map<String, String> paramMap, Map<String, File> fileMap,OnSuccessListener onSuccessListener){
        addApiToList(api);
        api.requestFile(paramMap,fileMap,new DefaultResult(onSuccessListener));
    }

    public void uploadBitmap(ZZApi api,Map<String, String> paramMap, String key, Bitmap bitmap,OnSuccessListener onSuccessListener){
        addApiToList(api);
        api.requestBitmapWithFile(context,paramMap,key,bitmap,new DefaultResult(onSuccessListener));
    }

    protected void showLoading() {
        // Shown only between onResume and onStop and never twice, so concurrent requests share one
        // dialog, which the first finish closes.
        if (canShowContent && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void dismissLoading() {
        // No lifecycle check, so a result arriving after onStop still closes the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    private void addApiToList(ZZApi api) {
        if (api != null) {
            if (apiList == null) {
                apiList = new ArrayList<>();
            }
            // contains uses equals, so an api passed twice is tracked and cancelled once.
            if (!apiList.contains(api)) {
                apiList.add(api);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super runs first, so canSave is already false when the apis are cancelled.
        if (!ZZValidator.isEmpty(apiList)) {
            for (ZZApi api : apiList) {
                api.cancel();
            }
        }
    }

    public abstract static class OnSuccessListener {
        /**
         * Default does nothing, so callers override failure only when needed.
         */
        public void failed(int code, String errMsg, ZZData data) {

        }

        /**
         * A JSONException thrown here passes up through DefaultResult.succeed before finish is
         * called.
         */
        public abstract void succeed(String message, ZZData data) throws JSONException;
    }

    /**
     * Called after each success or failure result; an override should call super to keep closing
     * the dialog.
     */
    public void finish(ZZData data) {
        dismissLoading();
    }

    /**
     * Inner class so it reads the outer controller's canShowContent and context and calls its
     * finish.
     */
    private class DefaultResult implements IApiResult {
        OnSuccessListener onSuccessListener ;

        private DefaultResult(OnSuccessListener onSuccessListener) {
            this.onSuccessListener = onSuccessListener;
        }

        @Override
        public void failed(int code, String errMsg, ZZData data) {
            // code goes in what and errMsg in obj; HandlerHelper gets them only while content can
            // show, but the listener and then finish run in each case.
            if (canShowContent) {
                Message message = Message.obtain();
                message.what = code;
                message.obj = errMsg;
                HandlerHelper.parserOtherMessage(context, message);
            }
            onSuccessListener.failed(code,errMsg,data);
            finish(data);
        }

        @Override
        public void succeed(String message, ZZData data) throws JSONException {
                onSuccessListener.succeed(message, data);
                finish(data);
        }

        class NetResultRunnable implements Runnable{
            String message ;
            ZZData data;

            private NetResultRunnable(String message, ZZData data) {
                this.message = message;
                this.data = data;
            }

            @Override
            public void run() {
                if (onSuccessListener!=null){
                    try {
                        onSuccessListener.succeed(message,data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }







}
