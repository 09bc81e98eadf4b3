/*
 * Runs the React page registered as "WebPage" inside BaseRNActivity. The intent's "pageUrl" extra
 * becomes the page's launch props, and the "title" extra becomes its title. Back presses are sent
 * to the JavaScript side as message code 0.
 */
package com.elbedor.app.aphone.coinmarket.RN.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.elbedor.ui.activity.ZZWebActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.facebook.react.bridge.ReadableMap;

import javax.annotation.Nonnull;

public class RNWebActivity extends BaseRNActivity {
    /**
     * Despite its name, this opens ZZWebActivity rather than this class, passing the map's "title"
     * and "pageUrl" strings and an empty string as the last argument.
     */
    public static void intentToActivity(Context ctx,ReadableMap readableMap) {
        ZZWebActivity.startActivity(ctx,readableMap.getString("title"),readableMap.getString("pageUrl"),"");
    }

    @Override
    protected String getTitleText() {
        Intent intent = getIntent();
        // With no intent, the title is null.
        return intent == null ? null : intent.getStringExtra("title");
    }

    @Nonnull
    @Override
    protected String getPageName() {
        return "WebPage";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView(){
    }

    @Override
    protected Bundle getBundle(){
        Bundle bundle = new Bundle();
        String pageUrl = getIntent().getStringExtra("pageUrl");
        ZZUtil.log(pageUrl);
        bundle.putString("pageUrl",pageUrl);
        return bundle;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back behavior does not run here; the JavaScript side
        // receives code 0 with no payload instead.
        sendMsgToRN(0, null);
    }
}
