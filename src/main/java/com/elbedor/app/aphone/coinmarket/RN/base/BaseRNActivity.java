package com.elbedor.app.aphone.coinmarket.RN.base;

import android.os.Bundle;

import cn.elbedor.ui.activity.ZZTitleActivity;

import com.elbedor.app.aphone.coinmarket.RN.config.ReactInstanceManagerHolder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Hosts the React Native page named by getPageName under the title bar, like ReactFragment does,
 * and passes the activity's resume, pause, destroy and back to React Native.
 */
public abstract class BaseRNActivity extends ZZTitleActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Name of the event that sendMsgToRN emits to the page.
     */
    public static final String EVENT_NAME = "nativeMessage";

    protected ReactRootView mReactRootView;
    ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactRootView = new ReactRootView(this);
        mReactInstanceManager = ReactInstanceManagerHolder.getReactInstanceManagerBuilder().setApplication(getApplication())
                .setCurrentActivity(this).build();
        // The bundle from getBundle becomes the page's initial props.
        mReactRootView.startReactApplication(mReactInstanceManager, getPageName(), getBundle());
        setContentView(mReactRootView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mReactInstanceManager.onHostResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mReactInstanceManager.onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.onHostDestroy(this);
    }

    /**
     * React Native handles back first and calls invokeDefaultOnBackPressed when the page does not.
     */
    @Override
    public void onBackPressed() {
        mReactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Emits EVENT_NAME with {what, data} to the page; dropped while no React context is running.
     */
    protected void sendMsgToRN(int what, String data) {
        ReactContext reactContext = mReactInstanceManager.getCurrentReactContext();
        if (reactContext == null) {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putInt("what", what);
        map.putString("data", data);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_NAME, map);
    }

    /**
     * Subclasses override this to pass initial props; null passes none.
     */
    protected Bundle getBundle() {
        return null;
    }

    protected abstract String getPageName();
}
