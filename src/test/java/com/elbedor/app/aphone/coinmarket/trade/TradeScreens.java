package com.elbedor.app.aphone.coinmarket.trade;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.RN.base.BaseRNActivity;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the trade screens: a screen's RN page, taps by shown text, dialogs. */
public final class TradeScreens {
    private TradeScreens() {
    }

    public static ReactRootView root(Activity activity) throws Exception {
        Field field = BaseRNActivity.class.getDeclaredField("mReactRootView");
        field.setAccessible(true);
        return (ReactRootView) field.get(activity);
    }

    /** The running RN context of the screen: its modules and the events sent to its page. */
    public static ReactContext react(Activity activity) throws Exception {
        return root(activity).getReactInstanceManager().getCurrentReactContext();
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown text, or the clickable view (e.g. a list row) holding it; the next tap comes a frame later. */
    public static void click(View parent, String text) {
        View v = find(parent, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /** A tap on a drawn view, the next a frame later (ButterKnife drops clicks within one frame, or all of them
     *  after a click on a view not yet drawn). */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Types into the trade password dialog (the latest dialog) and taps its OK. */
    public static void enterTradePassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_trade_pwd)).setText(password);
        tap(dialog.findViewById(R.id.tv_ok));
    }
}
