/* Stand-in for React Native (com.facebook.react), whose core is native code: the host classes as the app starts them. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the packages of one JavaScript bundle and, once created, the context and the native modules that they make.
 * With no JavaScript engine here, the bundle is not run: back goes straight to the activity's default handling.
 */
public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private final String bundleAssetName;
    private final String jsMainModulePath;
    private LifecycleState lifecycleState;
    private ReactApplicationContext reactContext;
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private DefaultHardwareBackBtnHandler backBtnHandler;

    private ReactInstanceManager(Builder builder) {
        this.application = builder.application;
        this.packages = builder.packages;
        this.bundleAssetName = builder.bundleAssetName;
        this.jsMainModulePath = builder.jsMainModulePath;
        this.lifecycleState = builder.initialLifecycleState;
        if (builder.currentActivity != null) {
            createReactContext().onHostResume(builder.currentActivity);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Creates the context and asks each package for its native modules, once. */
    public synchronized ReactApplicationContext createReactContext() {
        // Builds the context synchronously on the calling thread, and only once. React Native
        // instead builds it in the background through createReactContextInBackground.
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    nativeModules.put(module.getName(), module);
                }
            }
        }
        return reactContext;
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public List<NativeModule> getNativeModules() {
        return new ArrayList<>(nativeModules.values());
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public String getBundleAssetName() {
        return bundleAssetName;
    }

    public String getJSMainModulePath() {
        return jsMainModulePath;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        backBtnHandler = defaultBackButtonImpl;
        createReactContext().onHostResume(activity);
        lifecycleState = LifecycleState.RESUMED;
    }

    /**
     * The activity argument is ignored here. React Native asserts that it is the current activity.
     */
    public void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    /**
     * This acts whatever activity is passed and leaves the context's activity reference in place.
     * React Native acts only when it is the current activity, and then clears that reference.
     */
    public void onHostDestroy(Activity activity) {
        backBtnHandler = null;
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }

    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    /** No development server here: nothing to show. */
    public void showDevOptionsDialog() {
    }

    public static class Builder {
        Application application;
        Activity currentActivity;
        String bundleAssetName;
        String jsMainModulePath;
        boolean useDeveloperSupport;
        LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;
        final List<ReactPackage> packages = new ArrayList<>();

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setCurrentActivity(Activity activity) {
            this.currentActivity = activity;
            return this;
        }

        public Builder setBundleAssetName(String bundleAssetName) {
            this.bundleAssetName = bundleAssetName;
            return this;
        }

        public Builder setJSMainModulePath(String jsMainModulePath) {
            this.jsMainModulePath = jsMainModulePath;
            return this;
        }

        public Builder addPackages(List<ReactPackage> reactPackages) {
            packages.addAll(reactPackages);
            return this;
        }

        public Builder setUseDeveloperSupport(boolean useDeveloperSupport) {
            this.useDeveloperSupport = useDeveloperSupport;
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState state) {
            this.initialLifecycleState = state;
            return this;
        }

        /**
         * Nothing is checked here. React Native's build fails when no application has been set.
         */
        public ReactInstanceManager build() {
            return new ReactInstanceManager(this);
        }
    }
}
