/*
 * Base activity that forwards each lifecycle call to the controllers its subclass supplies,
 * records the latest lifecycle state, and owns one loading dialog. The controller list is fetched
 * once in onCreate and iterated by every later callback; the dialog is built in onCreate and
 * dismissed in onStop.
 */
package cn.elbedor.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import cn.elbedor.ui.activity.controller.IController;

import com.elbedor.app.aphone.cn.directseller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类：控制器生命周期、当前状态、加载框
 */
public class ZZBaseActivity extends FragmentActivity {

    /**
     * Only these four states are recorded, so getCurrentStatus returns null until the first
     * onResume.
     */
    public enum ActivityStatus {
        RESUME, PAUSE, STOP, DESTROY
    }

    /**
     * Set once in onCreate and iterated by every later callback, so getControllers must not return
     * null.
     */
    private List<IController> controllers;

    private ActivityStatus currentStatus;

    private Dialog loadingDialog;

    private String pageName;

    /**
     * Called once in onCreate; subclasses add their controllers to the list from super.
     */
    protected List<IController> getControllers() {
        return new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched after super.onCreate, so the controllers are created once the activity itself
        // is.
        controllers = getControllers();
        for (IController controller : controllers) {
            controller.onCreated();
        }
        initDialog();
    }

    @Override
    protected void onResume() {
        // Set before super and the controllers run, so they already see RESUME; onStop, by
        // contrast, sets STOP only after super.
        currentStatus = ActivityStatus.RESUME;
        super.onResume();
        for (IController controller : controllers) {
            controller.onResume();
        }
    }

    @Override
    protected void onPause() {
        currentStatus = ActivityStatus.PAUSE;
        super.onPause();
        for (IController controller : controllers) {
            controller.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        currentStatus = ActivityStatus.STOP;
        // A loading dialog still showing is dismissed when the screen stops.
        dismissAllDialog();
        for (IController controller : controllers) {
            controller.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        currentStatus = ActivityStatus.DESTROY;
        super.onDestroy();
        for (IController controller : controllers) {
            controller.onDestroy();
        }
    }

    public ActivityStatus getCurrentStatus() {
        return currentStatus;
    }

    protected void initDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.Translucent_NoTitle_Dialog);
            loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//不显示标题
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    protected void showLoadingDialog() {
        // Guarded so that repeated calls while the dialog is up show it only once.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissAllDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public Dialog getLoadingDialog() {
        // Builds the dialog first if initDialog has not run yet.
        if (loadingDialog == null) {
            initDialog();
        }
        return loadingDialog;
    }

    protected void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
