/*
 * Splits an in-page link into an action and URL-decoded query parameters by plain string slicing,
 * then hands them to a SchemeListener: the openView action goes to openView, any other action to
 * doOther with its name.
 */
package cn.elbedor.zzkit;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理网页中的 hyl://action?k=v&... 链接
 */
public class ZZScheme {

    public interface SchemeListener {
        void openView(Map<String, String> params);

        String getTitle();

        void doOther(String action, Map<String, String> params);
    }

    /**
     * "hyl://copyShare?url=http%3A%2F%2Fa.b" calls doOther("copyShare", {url=http://a.b}); the action openView
     * calls openView(params). Other links are ignored.
     */
    public static void whatShouldIDo(Context context, String url, SchemeListener listener) {
        // Only the text prefix hyl is checked.
        if (url == null || !url.startsWith("hyl") || listener == null) {
            return;
        }
        String rest = url.substring(url.indexOf(':') + 1);
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        int q = rest.indexOf('?');
        String action = q < 0 ? rest : rest.substring(0, q);
        if (action.endsWith("/")) {
            action = action.substring(0, action.length() - 1);
        }
        Map<String, String> params = new HashMap<>();
        if (q >= 0) {
            // Empty pairs from "&&" are skipped, a pair without '=' gets an empty value, and a
            // repeated key keeps its last value: "a=1&&b&a=2" gives {a=2, b=""}.
            for (String pair : rest.substring(q + 1).split("&")) {
                if (pair.length() == 0) {
                    continue;
                }
                int e = pair.indexOf('=');
                params.put(decode(e < 0 ? pair : pair.substring(0, e)), e < 0 ? "" : decode(pair.substring(e + 1)));
            }
        }
        if ("openView".equals(action)) {
            listener.openView(params);
        } else {
            listener.doOther(action, params);
        }
    }

    /**
     * URLDecoder also turns '+' into a space; a malformed percent escape throws
     * IllegalArgumentException, and the raw text is kept.
     */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
