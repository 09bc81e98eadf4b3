// Stand-in for React Native: a map passed between JS and Java.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    String getString(String name);

    int getInt(String name);

    double getDouble(String name);

    boolean getBoolean(String name);

    ReadableMap getMap(String name);

    /** A copy; nested maps become HashMaps. */
    HashMap<String, Object> toHashMap();
}
