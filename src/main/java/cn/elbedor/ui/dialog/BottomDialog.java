/*
 * Dialog anchored to the bottom of the screen with a transparent background, no title, a window
 * animation style and, by default, full screen width. The width is read from ScreenUtils at
 * construction, can be replaced with setWidth, and is applied only when setView runs, so setWidth
 * must be called before setView.
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.elbedor.app.aphone.cn.directseller.R;

public class BottomDialog extends Dialog {

    /**
     * Zero means the window keeps the width from its own attributes.
     */
    private int width = 0;

    public BottomDialog(Context context) {
        super(context);
        width = getWidth();
    }

    public BottomDialog(Context context, int theme) {
        super(context, theme);
        width = getWidth();
    }


    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        width = getWidth();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    protected void setView(View view) {


        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.setBackgroundDrawable(new ColorDrawable(0));

            // 去掉Dialog顶部的title
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setWindowAnimations(R.style.Bottom_Dialog); // 添加动画


            // Content is set after requestFeature because a window rejects feature requests once
            // its content has been added.
            window.setContentView(view);

            if (width != 0) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = width;
                window.setAttributes(lp);
            }
        }
    }

    private int getWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the dialog or pressing back dismisses it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
