/*
 * Base for per-screen data controllers: lifecycle callbacks flip flags saying whether results may
 * still be shown or saved, and AsyncMessageHandler passes messages to parserMessage only while the
 * controller is still reachable and showing.
 */
package cn.elbedor.ui.activity.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 用于数据处理的类
 */

public class BaseController implements IController {
    protected Context context;
    /**
     * canShowContent and canShowToast are true from onResume until onStop, canSave from onCreated
     * until onDestroy; all three start true.
     */
    protected boolean canShowContent = true;
    protected boolean canShowToast = true;
    protected boolean canSave = true;

    public BaseController(Context context) {
        this.context = context;
    }

    @Override
    public void onCreated() {
        canSave = true;
    }

    @Override
    public void onResume() {
        canShowContent = true;
        canShowToast = true;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        canShowContent = false;
        canShowToast = false;
    }

    @Override
    public void onDestroy() {
        canSave = false;
    }


    protected static class AsyncMessageHandler extends Handler {
        /**
         * The weak reference keeps queued messages from holding the controller; once it is
         * collected, messages are dropped.
         */
        WeakReference<BaseController> mControllerReference;

        public AsyncMessageHandler(BaseController controller) {
            mControllerReference = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            final BaseController controller = mControllerReference.get();
            if (controller != null && controller.canShowToast) {
                controller.parserMessage(msg);
            }
        }
    }

    protected void parserMessage(Message msg) {

    }


}
