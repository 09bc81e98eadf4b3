/*
 * Shows a web page in a WebFragment under the shared title bar. The static startActivity overloads
 * pack title, url, pageName and type into intent extras; getTitleText and onCreate read them back
 * under the same keys. initView hands url and type to a new fragment, and back presses go to that
 * fragment first.
 */
package cn.elbedor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.elbedor.ui.fragment.WebFragment;

import com.elbedor.app.aphone.cn.directseller.R;

public class ZZWebActivity extends ZZTitleActivity {

    private WebFragment webFragment;
    private String urlPath;
    private String type;


    public static void startActivity(Context context, String title, String urlPath, String pageName, String type) {
        startActivity(context, title, urlPath, pageName, ZZWebActivity.class, type);
    }

    public static void startActivity(Context context, String title, String urlPath, String pageName) {
        // Uses "url" as the type.
        startActivity(context, title, urlPath, pageName, "url");
    }

    /**
     * cls lets a subclass screen be started with the same extras.
     */
    public static void startActivity(Context context, String title, String urlPath, String pageName, Class<?> cls, String type) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtra("title", title);
        intent.putExtra("url", urlPath);
        intent.putExtra("pageName", pageName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        Intent intent = getIntent();
        // Called from ZZTitleActivity.onCreate, so it reads the intent directly instead of a field
        // set later.
        return intent == null ? null : intent.getStringExtra("title");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            urlPath = intent.getStringExtra("url");
            type = intent.getStringExtra("type");

            String pageName = intent.getStringExtra("pageName");
            setPageName(pageName);
        }
        // This private initView is separate from the parent's private one, which already ran
        // inside super.onCreate.
        initView();
    }


    @Override
    public void onBackPressed() {
        // The fragment reports whether it consumed the press; only when it did not does the
        // activity handle it as usual.
        if (!webFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private void initView() {
        setContentView(R.layout.activity_web);
        webFragment = new WebFragment();
        webFragment.setUrl(urlPath, type);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.web_linearLayout, webFragment);
        transaction.commit();
    }

}
