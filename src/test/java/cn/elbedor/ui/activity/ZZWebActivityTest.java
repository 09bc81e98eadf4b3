package cn.elbedor.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elbedor.app.aphone.cn.directseller.R;
import com.elbedor.app.aphone.coinmarket.AppTest;
import com.elbedor.app.aphone.coinmarket.RN.base.RNWebActivity;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZZWebActivityTest extends AppTest {

    @Test
    public void webScreenLoadsHandsTokenFollowsHylLinksAndWalksBack() throws Exception {
        String token = loginAs("13800138000").getToken();
        String base = server.apiBase().replace("/Api/", "/upload/");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap map = new WritableNativeMap();
        map.putString("title", "新手指南");
        map.putString("pageUrl", base + "guide.html");
        // The map's title and pageUrl become the extras of the ZZWebActivity start that the next
        // line picks up.
        RNWebActivity.intentToActivity(from, map);
        Intent intent = nextStarted();
        assertEquals(ZZWebActivity.class.getName(), intent.getComponent().getClassName());

        ZZWebActivity web = Robolectric.buildActivity(ZZWebActivity.class, intent).setup().get();
        assertTrue(texts(web).contains("新手指南"));
        WebView webView = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(base + "guide.html", shadow.getLastLoadedUrl());
        // The shadow does not add loaded URLs to its back history by itself, so each load is
        // pushed here for goBack to walk.
        shadow.pushEntryToHistory(base + "guide.html");
        WebViewClient page = shadow.getWebViewClient();
        // Finishing a page on the API's host makes the screen load a javascript: URL that passes
        // the logged-in token to the page.
        page.onPageFinished(webView, base + "guide.html");
        assertEquals("javascript: setToken ('" + token + "')", shadow.getLastLoadedUrl());

        // The url parameter is URL-encoded in the link, and the screen decodes it before copying,
        // as the clipboard check shows.
        page.shouldOverrideUrlLoading(webView, "hyl://copyShare?url=" + URLEncoder.encode("http://a.b/s?c=1", "UTF-8"));
        assertEquals("分享链接复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://a.b/s?c=1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Saving runs asynchronously. The toast text ends with the saved file's path, which the
        // next lines cut out and compare byte for byte with the served picture.
        page.shouldOverrideUrlLoading(webView, "hyl://savePicture?url=" + base + "avatar1.png");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至".length()));
        assertArrayEquals(server.file(base + "avatar1.png"), Files.readAllBytes(saved.toPath()));

        // An ordinary link on the same host is loaded into this WebView.
        page.shouldOverrideUrlLoading(webView, base + "more.html");
        assertEquals(base + "more.html", shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(base + "more.html");
        TextView back = web.findViewById(R.id.back_textView);
        assertEquals("返回", back.getText().toString());
        // History now holds guide.html then more.html, so back goes to guide.html instead of
        // closing the screen.
        back.performClick();
        assertFalse("the title bar's back walks the page history first", web.isFinishing());
        assertEquals(base + "guide.html", webView.getUrl());
        // With history back at its first entry, back pressed has nothing left to walk and finishes
        // the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
        String other = "https://example.com/next.html";
        page.shouldOverrideUrlLoading(webView, other);
        shadow.pushEntryToHistory(other);
        // No javascript: load follows, so the last loaded URL is still the other host's page.
        page.onPageFinished(webView, other);
        assertEquals("a page of another host gets no token", other, shadow.getLastLoadedUrl());

        // The html type loads the second argument as page data instead of a URL; the URL argument
        // is left empty.
        ZZWebActivity.startActivity(from, "公告", "<p>停机维护</p>", "", "html");
        web = Robolectric.buildActivity(ZZWebActivity.class, nextStarted()).setup().get();
        shadow = shadowOf((WebView) web.findViewById(R.id.webView));
        assertEquals("<p>停机维护</p>", shadow.getLastLoadDataWithBaseURL().data);
    }
}
