/* Stand-in for React Native (com.facebook.react), whose core is native code: the bridge as the app's modules call it. */
package com.facebook.react.bridge;

import com.facebook.react.ReactPackage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The native modules of the packages, by the name JavaScript finds them under. */
public class NativeModuleRegistry {
    private final Map<String, JavaModuleWrapper> modules = new HashMap<>();

    public NativeModuleRegistry(ReactApplicationContext context, List<? extends ReactPackage> packages) {
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), new JavaModuleWrapper(module));
            }
        }
    }

    public boolean hasModule(String name) {
        return modules.containsKey(name);
    }

    public JavaModuleWrapper getModule(String name) {
        return modules.get(name);
    }
}
