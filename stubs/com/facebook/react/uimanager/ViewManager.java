// Stand-in for React Native: a native view exposed to JS (this project exposes none).
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
