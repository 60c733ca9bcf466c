/*
 * Registers the module with React Native: once the app adds this package to its package list, it
 * yields one RNReactNativeLibraryModule and no view managers.
 */
package com.cyralia.imobile;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNReactNativeLibraryPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // A new module instance is built for each context passed in.
    return Arrays.<NativeModule>asList(new RNReactNativeLibraryModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
