/*
 * Shows either a URL or an HTML string in a WebView inside a pull-to-refresh layout. setUrl(url,
 * type) stores what to load, and the page is loaded once, on the first onResume or onHiddenChanged
 * in which the fragment is visible and has a url. After each page finishes, and on each later
 * resume, the user's token is passed to the page's setToken script when the page's host matches
 * the stored url's host. Link loads go through onShouldLoad, which hands "hyl" URLs to ZZScheme
 * and loads others in the same WebView. The loading-dialog methods are overridden to drive a
 * progress bar and the refresh header instead of a Dialog.
 */
package cn.elbedor.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.elbedor.zzkit.CopyBoardUtil;
import cn.elbedor.zzkit.ZZScheme;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZWebImage;
import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.cn.directseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebFragment extends MainFragment {

    public static final String HTML_DIRECT = "file:///android_asset/";

    private String urlPath;

    /**
     * "url" loads urlPath as an address; "html" treats urlPath as page markup.
     */
    private String type;

    protected WebView webView;

    protected MaterialProgressBar loadingView;

    SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        webView = rootView.findViewById(R.id.webView);
        loadingView = rootView.findViewById(R.id.web_loading_view);
        refreshLayout = rootView.findViewById(R.id.web_view_refresh);
        // Only pull-down refresh is used, and it reloads the current page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                webView.reload();
            }
        });
        // Configures the WebView before any load, which happens later in onResume or
        // onHiddenChanged.
        initView();
        return rootView;
    }

    /**
     * Only stores the values; the load waits for a visible resume, so this can be called before
     * the view exists.
     */
    public void setUrl(String url, String type) {
        urlPath = url;
        this.type = type;
    }

    private void setUrl() {
        if (webView != null && urlPath != null) {
            // Type values other than these two load nothing.
            switch (type) {
                case "url":
                    webView.loadUrl(urlPath);
                    break;
                case "html":
                    // The empty base URL leaves the page with no host, so isOwnPage has no host to
                    // match for it.
                    webView.loadDataWithBaseURL("", urlPath, "text/html", "UTF-8", null);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If urlPath is still null, isFirst stays true so a later resume or un-hide can still do
        // the first load.
        if (isFirst && !isHidden()) {
            if (urlPath != null) {
                isFirst = false;
                setUrl();
            }
        } else {
            // Any exception, from reading the URL or building the script, is only printed.
            try {
                if (isOwnPage(webView.getUrl())) {
                    ZZUtil.log("setToken once");
                    // A javascript: URL runs setToken in the current page instead of navigating;
                    // the token sits between single quotes.
                    String send = "javascript: setToken ('" + ZZUserHelper.getToken() + "')";
                    webView.loadUrl(send);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by onResume and onHiddenChanged so the first load happens once across both.
     */
    boolean isFirst = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments switched by show/hide, where a resume while hidden skipped the load.
        if (!hidden && isFirst && urlPath != null) {
            isFirst = false;
            setUrl();
        }
    }

    protected void initView() {
        webView.setLongClickable(false);//防止长按时手机震动并复制剪切板
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存模式

        webView.requestFocus();
        webView.setWebViewClient(new ZZWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                onJsMethod(url, message);
                // confirm lets the page's alert call return, and returning true suppresses the
                // WebView's own alert dialog.
                result.confirm();
                return true;
            }
        });
    }

    /**
     * By default the alert text becomes a toast; subclasses override this to treat alerts as calls
     * from the page.
     */
    protected void onJsMethod(String url, String message) {
        ZZUtil.showToast(message);
    }

    @Override
    protected void showLoadingDialog() {
        // The progress bar stays hidden while the refresh layout is in its Loading state.
        if (refreshLayout.getState() != RefreshState.Loading)
            loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void dismissAllDialog() {
        loadingView.setVisibility(View.GONE);
        // Also ends a pull-to-refresh, so one call clears both indicators.
        refreshLayout.finishRefresh();
    }

    public boolean onBackPressed() {
        boolean wentBack = false;
        // Back stops at the page set through setUrl: if the WebView shows exactly urlPath, false
        // is returned and the caller handles back.
        if (webView.canGoBack() && urlPath != null && !urlPath.equals(webView.getUrl())) {
            webView.goBack();
            wentBack = true;
        }
        return wentBack;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    protected boolean onShouldLoad(String url) {
        ZZUtil.log(url);
        // Returns true when the URL was handled here, so the WebView does not load it.
        if (url.startsWith("hyl")) {
            ZZScheme.whatShouldIDo(getContext(), url, new ZZScheme.SchemeListener() {
                @Override
                public void openView(Map<String, String> params) {
                }

                @Override
                public String getTitle() {
                    return "";
                }

                @Override
                public void doOther(String action, Map<String, String> params) {
                    // Actions other than these two are ignored.
                    switch (action) {
                        case "copyShare":
                            // The toast appears only when copyToClip reports success.
                            if (CopyBoardUtil.copyToClip(getContext(), params.get("url"))) {
                                ZZUtil.showToast("分享链接复制成功");
                            }
                            break;
                        case "savePicture":
                            ZZWebImage.download(getContext(), params.get("url"), new ZZWebImage.DownloadListener() {
                                @Override
                                public void download(String msg) {
                                    ZZUtil.showToast(msg);
                                }
                            });
                            break;
                    }
                }
            });
            return true;
        }
        return false;
    }

    public void onPageLoadFinish(WebView webView) {
        try {
            if (isOwnPage(webView.getUrl())) {
                String send = "javascript: setToken ('" + ZZUserHelper.getToken() + "')";
                webView.loadUrl(send);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The token goes only to pages on the host this screen opened; a link followed to another
     * site gets none. An "html" screen loads its page with an empty base URL, so it has no host.
     */
    private boolean isOwnPage(String url) {
        String host = "url".equals(type) ? Uri.parse(urlPath).getHost() : null;
        return url != null && TextUtils.equals(Uri.parse(url).getHost(), host);
    }

    private class ZZWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true in every case stops the WebView's own handling; non-scheme links are
            // loaded again through loadUrl so they open in this WebView.
            if (!onShouldLoad(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // During a pull-to-refresh the refresh header already shows progress, so the progress
            // bar is not shown.
            if (refreshLayout.getState() != RefreshState.Refreshing)
                showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The token is sent before the loading indicators are cleared.
            onPageLoadFinish(view);
            dismissAllDialog();
        }
    }

}
