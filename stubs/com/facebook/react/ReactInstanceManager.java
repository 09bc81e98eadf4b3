// Stand-in for React Native: owns the page's ReactApplicationContext (the modules of every package)
// and passes the host activity's lifecycle to it. No JS runs, so back presses go straight to the host.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;

public class ReactInstanceManager {
    private final List<ReactPackage> packages;
    private final Application application;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private ReactApplicationContext reactContext;

    ReactInstanceManager(List<ReactPackage> packages, Application application, Activity currentActivity) {
        this.packages = packages;
        this.application = application;
        this.currentActivity = currentActivity;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Creates the context once (over the application, else the given view's) with every package's modules. */
    ReactContext createReactContextIfNeeded(Context viewContext) {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(application != null ? application : viewContext.getApplicationContext());
            reactContext.onHostResume(currentActivity);
            for (ReactPackage reactPackage : packages) {
                List<NativeModule> modules = reactPackage.createNativeModules(reactContext);
                reactContext.addNativeModules(modules);
            }
        }
        return reactContext;
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        currentActivity = activity;
        backBtnHandler = handler;
        if (reactContext != null) {
            reactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            backBtnHandler = null;
            if (reactContext != null) {
                reactContext.onHostDestroy();
            }
        }
    }

    /** Ends the page's context and lets go of the activity. */
    public void destroy() {
        onHostDestroy(currentActivity);
        reactContext = null;
    }

    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }
}
