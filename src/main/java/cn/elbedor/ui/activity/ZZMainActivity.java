/*
 * Base activity that locks portrait orientation, sets dark status-bar text through ImmersionBar,
 * and adds a network controller to the controllers from ZZBaseActivity. When that controller
 * finishes a request it calls onNetFinish, which closes all dialogs by default. Results reach the
 * UI through AsyncMessageHandler. It holds the activity weakly and passes messages to
 * parserMessage only while the activity is neither destroyed nor finishing.
 */
package cn.elbedor.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.elbedor.ui.activity.controller.IController;
import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ZZMainActivity extends ZZBaseActivity {

    ImmersionBar mImmersionBar;
    protected NetController netController;
    protected AsyncMessageHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        handler = new AsyncMessageHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    protected List<IController> getControllers() {
        List<IController> controllers = super.getControllers();
        // netController is created here rather than in onCreate, so subclasses that override
        // getControllers must call super or it stays null.
        netController = new NetController(this, getLoadingDialog()) {
            @Override
            public void finish(ZZData data) {
                super.finish(data);
                // A null result still ends the request with an empty string, so onNetFinish runs
                // either way.
                if (data == null)
                    ZZMainActivity.this.onNetFinish("");
                else
                    ZZMainActivity.this.onNetFinish(data.toString());

            }


        };
        controllers.add(netController);
        return controllers;
    }

    protected void parserMessage(Message msg) {
    }

    /**
     * Overrides should call super so that dialogs are still dismissed when a request ends.
     */
    protected void onNetFinish(String msg) {
        dismissAllDialog();
    }

    private class NetResultRunnable implements Runnable {
        String message;
        ZZData data;

        private NetResultRunnable(String message, ZZData data) {
            this.message = message;
            this.data = data;
        }

        @Override
        public void run() {

        }
    }

    /**
     * Static and holding only a weak reference, so pending messages do not keep a closed activity
     * in memory.
     */
    protected static class AsyncMessageHandler extends Handler {
        WeakReference<ZZMainActivity> mActivityReference;

        public AsyncMessageHandler(ZZMainActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ZZMainActivity activity = mActivityReference.get();
            if (activity != null) {
                // Messages that arrive after destruction or during finishing are dropped, so
                // parserMessage never runs on a torn-down screen.
                if (activity.getCurrentStatus() == ZZBaseActivity.ActivityStatus.DESTROY)
                    return;
                if (activity.getWindowManager() != null && !activity.isFinishing()) {
                    //能处理的handleMessage
                    activity.parserMessage(msg);
                }
            }
        }
    }


}
