/*
 * Dialog whose title, message and two buttons are built in code inside a white 280dp column; each
 * text view stays hidden until it is given non-empty text. The setters return the dialog for
 * chaining, and Builder wraps the same calls around one instance. A button click calls the
 * optional listener, then dismisses the dialog.
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容、确定和取消按钮，布局由代码生成
 */
public class ZZDialog extends Dialog {

    public interface OnClickListener {
        void onClick(View v);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeView;
    private final TextView positiveView;

    public ZZDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pixel sizes below are dp times density: at density 2, 20dp of padding is 40 px, with the
        // cast truncating.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (8 * dp));
        // Each text starts hidden, so a dialog left without a title shows no empty row.
        titleView = addText(root, 18, Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        messageView = addText(root, 15, Gravity.CENTER);
        messageView.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        LinearLayout buttons = new LinearLayout(context);
        // Buttons sit at the end of the row; the negative button is added first, so it appears
        // before the positive one.
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        negativeView = addText(buttons, 16, Gravity.CENTER);
        negativeView.setTextColor(Color.GRAY);
        positiveView = addText(buttons, 16, Gravity.CENTER);
        positiveView.setTextColor(Color.parseColor("#1E88E5"));
        negativeView.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        positiveView.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        // 280dp wide; the height follows the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A hidden text view; setting its text shows it.
     */
    private TextView addText(LinearLayout parent, int sp, int gravity) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(gravity);
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view; any other text shows it.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public ZZDialog setTitle(String title) {
        setText(titleView, title);
        return this;
    }

    /**
     * Centred while it fits on one line, else aligned to the start.
     */
    public ZZDialog setMessage(String message) {
        return setMessage(message, false);
    }

    public ZZDialog setMessage(String message, boolean alwaysCenter) {
        setText(messageView, message);
        // Reset to centred on each call, so a short message that follows a long one is centred
        // again.
        messageView.setGravity(Gravity.CENTER);
        if (!alwaysCenter) {
            // Posted so the check runs after layout, when getLineCount reflects wrapping at the
            // dialog's width.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    // A message that wraps to more than one line is aligned to the start.
                    if (messageView.getLineCount() > 1) {
                        messageView.setGravity(Gravity.START);
                    }
                }
            });
        }
        return this;
    }

    /**
     * An empty text hides the button; a click calls the listener (if any), then closes the dialog.
     */
    public ZZDialog setPositive(String text, OnClickListener listener) {
        setButton(positiveView, text, listener);
        return this;
    }

    public ZZDialog setNegative(String text, OnClickListener listener) {
        setButton(negativeView, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final OnClickListener listener) {
        setText(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses after the listener even when none is set, so a null listener simply
                // closes the dialog.
                dismiss();
            }
        });
    }

    /**
     * The dialog is created in the constructor, and build returns that same instance each time.
     */
    public static class Builder {
        private final ZZDialog dialog;

        public Builder(Context context) {
            dialog = new ZZDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            // Uses the default, so a multi-line message is aligned to the start.
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositive(String text, OnClickListener listener) {
            dialog.setPositive(text, listener);
            return this;
        }

        public Builder setNegative(String text, OnClickListener listener) {
            dialog.setNegative(text, listener);
            return this;
        }

        public ZZDialog build() {
            return dialog;
        }
    }
}
