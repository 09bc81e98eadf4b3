// Stand-in for React Native: holds the JS event emitter interface (ReactContext.getJSModule).
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
