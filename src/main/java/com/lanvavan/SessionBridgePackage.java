/*
 * React Native calls createNativeModules with its application context, and that context is passed
 * into the single RNBridge created here.
 */
package com.lanvavan;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers RNBridge, through which the bundle reports its session, CleverTap and GTM events.
 */
public class SessionBridgePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new RNBridge(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty list, so the package adds no native UI components.
        return Collections.emptyList();
    }
}
