/*
 * Exposes a React Native method that opens the amount dialog for taking or storing and returns the
 * entered text to JavaScript through a callback. The dialog is built on the current activity,
 * given a listener that forwards the number, then shown.
 */
package com.elbedor.app.aphone.coinmarket.user.module;

import android.app.Activity;

import com.elbedor.app.aphone.coinmarket.user.dialog.BankNumberDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class BankModule extends ReactContextBaseJavaModule {
    public BankModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "BankModule";
    }

    @ReactMethod
    public void inputNumber(String type, final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            BankNumberDialog numberDialog = null;
            // Only "take" and "store" create a dialog. Any other string, or no current activity,
            // shows nothing and never invokes the callback.
            switch (type) {
                case "take":
                    numberDialog = new BankNumberDialog(activity, BankNumberDialog.TYPE_TAKE);
                    break;
                case "store":
                    numberDialog = new BankNumberDialog(activity, BankNumberDialog.TYPE_STORE);
                    break;
                default:
                    break;
            }
            if (numberDialog != null) {
                // An outside tap no longer closes the dialog, so it ends through its own buttons.
                numberDialog.setCanceledOnTouchOutside(false);
                numberDialog.setNumberListener(new BankNumberDialog.NumberListener() {
                    @Override
                    public void onNumber(String number) {
                        // Runs only on confirm with non-empty text, and the dialog dismisses
                        // itself right after this call.
                        callback.invoke(number);
                    }
                });
                numberDialog.show();
            }
        }
    }
}
