/*
 * Connects ImproveTradeAccountActivity to its layout. It finds each required view, casts it and
 * stores it in the activity's fields, and it routes clicks on the bank label and the save button
 * to onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners.
 */
package com.elbedor.app.aphone.coinmarket.trade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.widget.TradeAccountInputItem;
import com.elbedor.app.aphone.coinmarket.widget.TradeAccountPicItem;

public class ImproveTradeAccountActivity_ViewBinding implements Unbinder {
    private ImproveTradeAccountActivity target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View tvBankView;
    private View saveAccountInfoView;

    @UiThread
    public ImproveTradeAccountActivity_ViewBinding(ImproveTradeAccountActivity target) {
        // With no root view given, the activity's decor view is used, so every id is looked up in
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImproveTradeAccountActivity_ViewBinding(final ImproveTradeAccountActivity target, View source) {
        this.target = target;

        target.mAccountWx = Utils.findRequiredViewAsType(source, R.id.account_wx, "field 'mAccountWx'", TradeAccountInputItem.class);
        target.mAccountAli = Utils.findRequiredViewAsType(source, R.id.account_ali, "field 'mAccountAli'", TradeAccountInputItem.class);
        target.mTradePwd = Utils.findRequiredViewAsType(source, R.id.trade_pwd, "field 'mTradePwd'", TradeAccountInputItem.class);
        target.mTradeAgainPwd = Utils.findRequiredViewAsType(source, R.id.trade_again_pwd, "field 'mTradeAgainPwd'", TradeAccountInputItem.class);
        target.mUploadWx = Utils.findRequiredViewAsType(source, R.id.upload_wx, "field 'mUploadWx'", TradeAccountPicItem.class);
        target.mUploadAli = Utils.findRequiredViewAsType(source, R.id.upload_ali, "field 'mUploadAli'", TradeAccountPicItem.class);
        target.mBankDeposite = Utils.findRequiredViewAsType(source, R.id.bank_deposit, "field 'mBankDeposite'", TradeAccountInputItem.class);
        target.mBankCode = Utils.findRequiredViewAsType(source, R.id.bank_code, "field 'mBankCode'", TradeAccountInputItem.class);
        target.mBankCodeAgain = Utils.findRequiredViewAsType(source, R.id.bank_code_again, "field 'mBankCodeAgain'", TradeAccountInputItem.class);

        View view;
        // tv_bank serves both as the tvBank field and as a click source. It is looked up once,
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        tvBankView = view;
        // The debouncing wrapper drops rapid repeat taps, so one tap opens the picker or the save
        // dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_save_account_info, "method 'onViewClicked'");
        saveAccountInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImproveTradeAccountActivity target = this.target;
        // Clearing target first makes a second unbind call fail right here, rather than null out
        // fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountWx = null;
        target.mAccountAli = null;
        target.mTradePwd = null;
        target.mTradeAgainPwd = null;
        target.mUploadWx = null;
        target.mUploadAli = null;
        target.mBankDeposite = null;
        target.mBankCode = null;
        target.mBankCodeAgain = null;
        target.tvBank = null;

        tvBankView.setOnClickListener(null);
        tvBankView = null;
        saveAccountInfoView.setOnClickListener(null);
        saveAccountInfoView = null;
    }
}
