/*
 * Copies plain text to the system clipboard and reports whether it did.
 */
package cn.elbedor.zzkit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板
 */
public class CopyBoardUtil {

    /**
     * Puts the text on the clipboard; false for empty text.
     */
    public static boolean copyToClip(Context context, String text) {
        if (ZZValidator.isEmpty(text)) {
            return false;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; that case also reports false.
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
