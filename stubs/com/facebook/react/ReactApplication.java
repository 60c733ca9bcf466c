/* Stand-in for React Native (com.facebook.react), whose core is native code: the host classes as the app starts them. */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
