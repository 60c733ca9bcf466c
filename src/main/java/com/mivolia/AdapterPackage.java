/*
 * React Native calls createNativeModules with its application context, and that context is passed
 * into the single MainBridge created here.
 */
package com.mivolia;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers MainBridge, the Discover bundle's bridge to the host (crypto, session, tracking, deep links).
 */
public class AdapterPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new MainBridge(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty list, so the package adds no native UI components.
        return Collections.emptyList();
    }
}
