/*
 * React Native calls createNativeModules to collect the bridge modules; here the list holds a
 * single EncryptionModule, built without the context.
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
 * Registers EncryptionModule, which encrypts the bundle's requests and decrypts their answers.
 */
public class AnalyticsBridgePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new EncryptionModule());
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty list, so the package adds no native UI components.
        return Collections.emptyList();
    }
}
