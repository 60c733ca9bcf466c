/* Stand-in for React Native (com.facebook.react), whose core is native code: the bridge as the app's modules call it. */
package com.facebook.react.uimanager;

/** Makes a native view for JavaScript; the app's packages register none of their own. */
public abstract class ViewManager {
    public abstract String getName();
}
