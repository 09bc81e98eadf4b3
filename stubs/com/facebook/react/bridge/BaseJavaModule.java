// Stand-in for React Native: base of Java native modules.
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
    public void onCatalystInstanceDestroy() {
    }
}
