// Stand-in for React Native: a Java module reachable from JS under its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
