/*
 * Builds and shows ZZDialog message dialogs with a title, a message and up to two buttons. The
 * shorter showMessageDialog overloads fill in null buttons and listeners and alwaysCenter=true,
 * and all of them end in the eight-argument form. The logout dialog is built on top of that form:
 * its positive button clears the stored user through ZZUserHelper and, when asked, opens the login
 * screen through an implicit intent.
 */
package cn.elbedor.ui.dialog.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.elbedor.ui.dialog.ZZDialog;
import cn.elbedor.zzkit.helper.ZZUserHelper;

public class DialogUtil {
    public static void showExitLoginDialog(final Context context) {
        // Defaults to clearing the user without opening a login screen.
        showExitLoginDialog(context, false);
    }

    public static void showExitLoginDialog(final Context context, final boolean needLogin) {
        showMessageDialog(context, "提示", "您确定要退出登录吗？", "退出", new ZZDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is cleared before the intent is sent, so the screen it opens finds no
                // stored user.
                ZZUserHelper.clear();
                if (needLogin) {
                    Intent intent = new Intent();
                    // The action is the package name plus a suffix, e.g. package "a.b" gives
                    // "a.b.user.login". An activity must declare this action with the default
                    // category, or startActivity throws ActivityNotFoundException.
                    intent.setAction(context.getPackageName() + ".user.login");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    context.startActivity(intent);
                }
            }
        }, "取消", null);
    }

    public static void showMessageDialog(Context context, String title, String message, String p) {
        // Single-button form: the positive button has no listener, there is no negative button,
        // and the message is centred.
        showMessageDialog(context, title, message, p, null, null, null);
    }

    public static void showMessageDialog(Context context, String title, String message, String p, final ZZDialog.OnClickListener pListener,
                                         String n, final ZZDialog.OnClickListener nListener) {
        showMessageDialog(context, title, message, p, pListener, n, nListener,true);
    }

    public static void showMessageDialog(Context context, String title, String message, String p, final ZZDialog.OnClickListener pListener,
                                         String n, final ZZDialog.OnClickListener nListener,boolean alwaysCenter) {
        // Each call creates a new dialog and keeps no reference to it, so the caller cannot
        // dismiss it later.
        ZZDialog dialog = new ZZDialog(context);
        dialog.setTitle(title)
                .setMessage(message,alwaysCenter)
                .setPositive(p, pListener)
                .setNegative(n, nListener);
        dialog.show();
    }

}
