/* Stand-in for Expo unimodules' React adapter: a React package over the Expo packages, whose native modules need
   the Expo native core, so it registers none. */
package org.unimodules.adapters.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistryAdapter implements ReactPackage {
    private final ReactModuleRegistryProvider provider;

    public ModuleRegistryAdapter(ReactModuleRegistryProvider provider) {
        this.provider = provider;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
