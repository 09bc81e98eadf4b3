/*
 * Two-choice dialog that reuses the avatar layout, relabels its two option buttons with texts from
 * the caller, and reports every click to a single ClickListener. The title and labels are stored
 * in fields and written to the views in onCreate, and each click dismisses the dialog after the
 * listener has run.
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.elbedor.zzkit.ZZValidator;

import com.elbedor.app.aphone.cn.directseller.R;

public class ChooseDialog extends Dialog implements View.OnClickListener {

    String name = "设置头像", positive, negative;
    ClickListener clickListener;
    /**
     * These fields are filled in onCreate and stay null until the dialog is first created.
     */
    TextView choose, camera, cancel, title;

    public ChooseDialog(Context context, int theme) {
        super(context, theme);
    }

    public ChooseDialog(Context context, String name) {
        super(context);
        this.name = name;
    }

    public ChooseDialog(Context context, String name, String positive, String negative, int theme) {
        super(context, theme);
        this.name = name;
        this.positive = positive;
        this.negative = negative;
    }

    public ChooseDialog(Context context, boolean cancelable,
                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public void setTitle(String name) {
        this.name = name;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_me_avatar);
        choose = findViewById(R.id.choose);
        camera = findViewById(R.id.camera);
        cancel = findViewById(R.id.cancel);
        title = findViewById(R.id.title);
        choose.setOnClickListener(this);
        camera.setOnClickListener(this);
        cancel.setOnClickListener(this);
        title.setText(name);
        // The negative label is applied only when a positive label is present. For example,
        // passing only a negative label leaves both buttons with their layout texts.
        if (!ZZValidator.isEmpty(positive)) {
            choose.setText(positive);
            if (!ZZValidator.isEmpty(negative))
                camera.setText(negative);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the clicked view, so it must tell choose, camera and cancel apart
        // by id. When no listener is set, a click only dismisses the dialog.
        if (clickListener != null)
            clickListener.click(v);
        dismiss();
    }

    public interface ClickListener {
        void click(View v);
    }
}
