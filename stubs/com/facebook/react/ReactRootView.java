// Stand-in for React Native: the view a page renders into. Starting it creates the manager's context
// and keeps the page name and props (no JS renders here).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;
    private String pageName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String pageName, Bundle initialProperties) {
        this.reactInstanceManager = manager;
        this.pageName = pageName;
        this.appProperties = initialProperties;
        manager.createReactContextIfNeeded(getContext());
    }

    public void setAppProperties(Bundle appProperties) {
        this.appProperties = appProperties;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }

    public String getPageName() {
        return pageName;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
