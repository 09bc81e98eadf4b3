/*
 * Adds to BaseFragment a NetController tied to the shared loading dialog, plus a Handler for
 * posted messages. When a network call completes, the controller's finish passes the result as
 * text to onNetFinish, which hides the loading dialog. Subclasses override onNetFinish and
 * parserMessage to act on results and messages. The handler holds the fragment weakly and drops
 * messages once the view is destroyed.
 */
package cn.elbedor.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import cn.elbedor.ui.activity.controller.IController;
import cn.elbedor.ui.activity.controller.NetController;
import cn.elbedor.zzkit.zzapi.ZZData;

import com.blankj.utilcode.util.BarUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainFragment extends BaseFragment{

    /**
     * Created after super.onViewCreated, so it is still null while getControllers and the
     * controllers' onCreated run.
     */
    protected AsyncMessageHandler handler;

    protected NetController netController;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new AsyncMessageHandler(this);
    }

    @Override
    protected List<IController> getControllers() {
        List<IController> controllers = super.getControllers();
        // getLoadingDialog builds the dialog here because this runs before BaseFragment's
        // initDialog.
        netController = new NetController(getContext(), getLoadingDialog()) {
            @Override
            public void finish(ZZData data) {
                super.finish(data);
                // A missing result becomes an empty string, so onNetFinish is not handed null for
                // it.
                if (data == null) {
                    onNetFinish("");
                } else {
                    onNetFinish(data.toString());
                }
            }
        };
        controllers.add(netController);
        return controllers;
    }

    public static class AsyncMessageHandler extends Handler {
        /**
         * Weak so a queued message does not keep the fragment reachable.
         */
        WeakReference<MainFragment> mFragmentReference;
        public AsyncMessageHandler(MainFragment fragment) {
            mFragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MainFragment fragment = mFragmentReference.get();
            if (fragment != null && fragment.getCurrentStatus() != BaseFragment.FragmentStatus.DESTROY) {
                // Messages are passed on only while the hosting activity still has a window.
                if (fragment.getActivity().getWindow() != null) {
                    fragment.parserMessage(msg);
                }
            }
        }
    }

    protected void parserMessage(Message msg){}

    protected void onNetFinish(String json){
        // Overrides should call super, or the loading indicator is never hidden after a request.
        dismissAllDialog();
    }

    protected int getPaddingTop() {
        // Gives the status bar height from KITKAT on and 0 below that.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? BarUtils.getStatusBarHeight() : 0;
    }

}
