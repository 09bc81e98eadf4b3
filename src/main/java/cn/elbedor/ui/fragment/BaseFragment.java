/*
 * Forwards the fragment lifecycle to a list of IController objects and owns one lazily built
 * loading Dialog. Subclasses supply controllers by overriding getControllers, which is read in
 * onViewCreated. Each later callback (resume, pause, stop, destroy view) records a FragmentStatus
 * and then calls the matching controller method in list order. The loading dialog is built on
 * first need by initDialog or getLoadingDialog and is hidden on stop.
 */
package cn.elbedor.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import cn.elbedor.ui.activity.controller.IController;

import com.elbedor.app.aphone.cn.directseller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 */

public class BaseFragment extends Fragment {

    public enum FragmentStatus {
        RESUME, PAUSE, STOP, DESTROY
    }

    private List<IController> controllers;

    /**
     * Stays null until the first onResume, since no state exists for earlier steps.
     */
    private FragmentStatus currentStatus;

    private Dialog loadingDialog;

    private String pageName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    protected List<IController> getControllers() {
        // Returns a fresh mutable list so subclasses can call super and add to it, as MainFragment
        // does.
        return new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read again each time a view is created, so a recreated view gets a new set of
        // controllers.
        controllers = getControllers();
        for (IController controller : controllers) {
            controller.onCreated();
        }
        // initDialog builds only while loadingDialog is null, so this call and the ones in
        // onResume and onPause do nothing once it exists.
        initDialog();
    }

    @Override
    public void onResume() {
        currentStatus = FragmentStatus.RESUME;
        super.onResume();
        for (IController controller : controllers) {
            controller.onResume();
        }
        initDialog();

    }

    @Override
    public void onPause() {
        currentStatus = FragmentStatus.PAUSE;
        super.onPause();
        for (IController controller : controllers) {
            controller.onPause();
        }
        initDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        currentStatus = FragmentStatus.STOP;
        // Hides the loading dialog whenever the fragment stops; the Dialog object is kept and
        // reused.
        dismissAllDialog();
        for (IController controller : controllers) {
            controller.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // DESTROY marks the view's destruction, not the fragment's; MainFragment's handler checks
        // it to drop messages.
        currentStatus = FragmentStatus.DESTROY;
        super.onDestroyView();
        for (IController controller : controllers) {
            controller.onDestroy();
        }
    }

    public FragmentStatus getCurrentStatus() {
        return currentStatus;
    }

    protected void setLoadingDialog(View loadingView) {
        // Does nothing until the dialog exists; a null view keeps the dialog_loading layout.
        if (loadingView != null && loadingDialog != null) {
            loadingDialog.setContentView(loadingView);
        }
    }

    protected void initDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext(), R.style.Translucent_NoTitle_Dialog);
            // Window features must be requested before content is set, so this must stay ahead of
            // setContentView.
            loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//不显示标题
            loadingDialog.setContentView(R.layout.dialog_loading);
            // Only outside touches are ignored; the dialog can still be cancelled in other ways.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }


    protected void showLoadingDialog(){
        // Skips show when already visible, so repeated calls display it once.
        if (loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    protected void dismissAllDialog(){
        if (loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public Dialog getLoadingDialog() {
        // Needed because MainFragment.getControllers asks for the dialog from onViewCreated,
        // before BaseFragment calls initDialog.
        if (loadingDialog==null){
            initDialog();
        }
        return loadingDialog;
    }

    protected void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
