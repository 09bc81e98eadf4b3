// Stand-in for React Native: the host lifecycle states.
package com.facebook.react.common;

public enum LifecycleState {
    RESUMED
}
