/*
 * A white horizontal row that inflates a title label and a text field into itself and binds them
 * with ButterKnife. Setters change the title, the hint and the input mode, and getInputMsg reads
 * back the typed text. The shorter constructors chain to the three-argument one, so inflating and
 * binding run once per instance.
 */
package com.elbedor.app.aphone.coinmarket.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbedor.app.aphone.coinmarket.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 信息输入条目
 */
public class TradeAccountInputItem extends AutoLinearLayout {
    public TradeAccountInputItem(Context context) {
        this(context, null);
    }

    public TradeAccountInputItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_input_msg)
    EditText mEtInputMsg;

    public TradeAccountInputItem(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Inflating must come before ButterKnife.bind, which looks up tv_title and et_input_msg
        // among the inflated children.
        inflate(context, R.layout.view_trade_account_input,this);
        ButterKnife.bind(this);

    }

    public void setTitleText(String title){
        mTvTitle.setText(title);
    }

    public void setInputMagHint(String hint){
        mEtInputMsg.setHint(hint);
    }

    /**
     * Replaces any existing input filters with a single length cap; maxLength 6 allows six digits,
     * shown masked.
     */
    public void setPassWordInputType(int maxLength){
        mEtInputMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                (maxLength)});
        mEtInputMsg.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_VARIATION_PASSWORD);

    }

    /**
     * Returns the current text, an empty string when nothing has been typed.
     */
    public String getInputMsg(){
        return mEtInputMsg.getText().toString();
    }
}
