/*
 * Modal dialog that asks for the trade password and hands it to a callback supplied by the caller.
 * onCreate inflates the layout and binds views with ButterKnife, then paints rounded backgrounds
 * in code, so the bindings must exist before the drawables are applied. Pressing OK reads the
 * field, rejects an empty entry with a toast, and otherwise calls FetchPwdListener.fetchPwd and
 * closes. The forgot-password link closes the dialog and opens UpdateTradeActivity, and every
 * close goes through dismiss, which hides the soft keyboard first.
 */
package com.elbedor.app.aphone.coinmarket.trade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.zzkit.ZZUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.setting.UpdateTradeActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class InputTradePwdDialog extends Dialog {

    @BindView(R.id.ll_dialog_root)
    AutoLinearLayout mLlDialogRoot;
    @BindView(R.id.et_trade_pwd)
    EditText mEtTradePwd;
    /**
     * Receives the typed password; when it is null, pressing OK does nothing and the dialog stays
     * open.
     */
    private FetchPwdListener mFetchPwdListener;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;

    public InputTradePwdDialog(@NonNull Context context, FetchPwdListener listener) {
        // The listener is only stored here, because the views are not bound until onCreate runs.
        super(context, R.style.Translucent_HALF);
        mFetchPwdListener = listener;
    }

    public interface FetchPwdListener {
        /**
         * Called at most once per OK press, with non-empty text, just before the dialog dismisses.
         */
        public void fetchPwd(String pwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_trade_pwd);
        // Binding must come before the background setup below, which dereferences the bound views.
        ButterKnife.bind(this);
        GradientDrawable gdRoot = new GradientDrawable();
        // The radius is 3 dp converted to pixels, so the corners look the same at every screen
        // density.
        gdRoot.setCornerRadius(SizeUtils.dp2px(3));
        gdRoot.setColor(Color.WHITE);
        mLlDialogRoot.setBackground(gdRoot);

        GradientDrawable gdInput = new GradientDrawable();
        gdInput.setCornerRadius(SizeUtils.dp2px(3));
        gdInput.setColor(Color.parseColor("#f7f8f8"));
        // The stroke width is a raw 1 pixel rather than dp, so the border gets thinner on dense
        // screens.
        gdInput.setStroke(1, Color.parseColor("#dcdcdc"));
        mEtTradePwd.setBackground(gdInput);
    }


    @OnClick({R.id.tv_ok, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (mFetchPwdListener != null) {
                    String pwd = mEtTradePwd.getText().toString();
                    // Only a zero-length field is rejected; whitespace passes through. On
                    // rejection the toast asks for the trade password and the dialog stays open
                    // for another try.
                    if (TextUtils.isEmpty(pwd)) {
                        ZZUtil.showToast("请输入交易密码");
                        return;
                    }
                    // The callback runs before dismiss, so the listener sees the dialog still
                    // showing.
                    mFetchPwdListener.fetchPwd(pwd);
                    dismiss();
                }
                break;
            case R.id.tv_forget_pwd:
                // Dismissing first hides the keyboard while the field still has its window token;
                // the activity is then started from the clicked view's context.
                dismiss();
                view.getContext().startActivity(new Intent(view.getContext(), UpdateTradeActivity.class));
                break;
        }
    }

    @Override
    public void dismiss() {
        // The soft keyboard is hidden on every dismiss, including the forgot-password path, while
        // the input still has its window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no input service is returned, the keyboard step is skipped but the dialog still
        // closes.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtTradePwd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.dismiss();
    }
}
