// Stand-in for React Native: a native module bound to the page's ReactApplicationContext.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule extends BaseJavaModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /** The activity the manager was set with or last resumed with; null once it is destroyed. */
    protected final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }
}
