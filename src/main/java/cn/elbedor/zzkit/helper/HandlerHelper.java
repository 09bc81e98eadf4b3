/*
 * Turns Handler messages from network calls into UI reactions, and posts such messages. The
 * handleSuccessMessage overloads put a code and a payload into a pooled Message and send it to a
 * Handler. parserOtherMessage reads the received Message's what. Depending on that code, it shows
 * one shared error dialog, clears stored user data and opens the login screen, or toasts the
 * message text.
 */
package cn.elbedor.zzkit.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.zzapi.ZZApi;

import com.elbedor.app.aphone.cn.directseller.R;

public class HandlerHelper {
    /**
     * Shared across calls so repeated network errors reuse one dialog instead of stacking several.
     * It keeps the Context it was first built with until it is dismissed.
     */
    @SuppressLint("StaticFieldLeak")
    private static ZZDialog dialog;

    public static void parserOtherMessage(Context context, Message msg) {
        if (context != null) {
            Intent intent = new Intent();
            switch (msg.what) {
                case ZZApi.NET_ERROR: {
                    if (dialog == null)
                        dialog = new ZZDialog(context);
                    dialog.setMessage(context.getString(R.string.error_net_hint));
                    dialog.setTitle(context.getString(R.string.system_hint));
                    dialog.setPositive(context.getString(R.string.positive), null);
                    // Resetting the static on dismiss lets the next error build a new dialog for
                    // the current context.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            HandlerHelper.dialog = null;
                        }
                    });
                    if (dialog != null && !dialog.isShowing())
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            dialog = null;
                        }
                    break;
                }
                case ZZApi.NEED_LOGIN:
                case ZZApi.NEED_RE_LOGIN: {
                    ZZUserHelper.clear();
                    // This is an implicit intent. It resolves only if an activity declares this
                    // action, the package name plus ".user.login", with the default category.
                    intent.setAction(context.getPackageName() + ".user.login");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    context.startActivity(intent);
                    break;
                }

                case ZZApi.PARAMS_ERROR:
                case ZZApi.NET_FAIL:
                case 400: {
                    // msg.obj must be a String here, or the cast throws ClassCastException.
                    final String message = (String) msg.obj;
                    ZZUtil.showToast(message);
                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * reason becomes msg.what, so the receiving Handler tells failures from successes only by that
     * code.
     */
    public static void handleFailedMessage(@NonNull Handler handler, int reason, @NonNull String message) {
        handleSuccessMessage(handler, reason, message);
    }

    public static void handleSuccessMessage(@NonNull Handler handler, int what, @NonNull Object message) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    public static void handleSuccessMessage(@NonNull Handler handler, int what, int arg1, @NonNull Object message) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = message;
            msg.arg1 = arg1;
            handler.sendMessage(msg);
        }
    }
}
