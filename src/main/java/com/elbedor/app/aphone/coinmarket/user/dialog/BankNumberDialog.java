/*
 * Shows a modal amount-entry dialog whose title and hint come from a store or take type given at
 * construction. onCreate inflates the layout, binds the views and installs a filter that caps the
 * decimal part at three digits. Confirming non-empty text hands the raw string to the registered
 * NumberListener and then closes the dialog. The close button only closes it.
 */
package com.elbedor.app.aphone.coinmarket.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.elbedor.app.aphone.coinmarket.R;

public class BankNumberDialog extends Dialog {

    private static final int DECIMAL_DIGITS = 3;// 小数点后3位
    public static final int TYPE_STORE = 1;//存入
    public static final int TYPE_TAKE = -1;//取出

    NumberListener numberListener;

    public BankNumberDialog(@NonNull Context context, int type) {
        super(context, R.style.Translucent_NoTitle);
        this.type = type;
    }

    /**
     * Read in onCreate. Values other than TYPE_STORE and TYPE_TAKE leave the title and hint as the
     * layout defines them.
     */
    int type;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_number)
    EditText etNumber;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bank_input);
        // Binding has to follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);

        etNumber.setFilters(new InputFilter[]{lengthFilter});

        switch (type) {
            case TYPE_STORE:
                tvTitle.setText("存入");
                etNumber.setHint("请输入存入数量");
                break;
            case TYPE_TAKE:
                tvTitle.setText("取出");
                etNumber.setHint("请输入取出数量");
                break;
            default:
                break;
        }
    }

    private InputFilter lengthFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A leading dot becomes "0.", so typing "." into an empty field yields "0.".
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = dest.toString();
            // Splitting on the dot turns "1.234" into ["1", "234"]. That second part already has
            // DECIMAL_DIGITS characters, so the insertion is refused by returning an empty
            // replacement, while "1.23" still accepts one more. "12." splits to just ["12"], so no
            // limit applies yet. Deletions still go through, because their replacement is already
            // empty.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                if (dotValue.length() == DECIMAL_DIGITS) {
                    return "";
                }
            }
            return null;
        }
    };

    @OnClick({R.id.tv_ok, R.id.im_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                String number = etNumber.getText().toString();
                // Blank input shows the current hint as a toast and leaves the dialog open.
                if (ZZValidator.isEmpty(number)) {
                    ZZUtil.showToast(etNumber.getHint().toString());
                    return;
                }
                if (numberListener != null) {
                    numberListener.onNumber(number);
                }
            // The confirm case has no break, so after reporting the number it also reaches
            // dismiss. The close button arrives here directly without reporting.
            default:
                dismiss();
        }
    }

    public void setNumberListener(NumberListener numberListener) {
        this.numberListener = numberListener;
    }

    public interface NumberListener {
        void onNumber(String number);
    }

}
