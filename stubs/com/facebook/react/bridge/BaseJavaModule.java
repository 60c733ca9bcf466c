/* Stand-in for React Native (com.facebook.react), whose core is native code: the bridge as the app's modules call it. */
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
    /** The name JavaScript finds the module under; modules give their own. */
    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
