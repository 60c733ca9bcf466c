/* Stand-in for React Native (com.facebook.react), whose core is native code: the bridge as the app's modules call it. */
package com.facebook.react.bridge;

/** A module of the JavaScript side that native code calls through ReactContext.getJSModule. */
public interface JavaScriptModule {
}
