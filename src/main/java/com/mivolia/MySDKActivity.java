/*
 * Hosts a React Native screen for the SDK, built from a bundled JavaScript asset and the packages
 * listed in onCreate, with the intent's JSON payload passed in as the initial "userdata" prop. It
 * forwards the back button and the pause, resume and destroy lifecycle calls to its
 * ReactInstanceManager. It also registers itself with SdkActivityController, which MainBridge uses
 * to finish or recreate it.
 */
package com.mivolia;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.DiscoverPackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import com.mivolia.modules.ModuleList;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.unimodules.adapters.react.ModuleRegistryAdapter;
import org.unimodules.adapters.react.ReactModuleRegistryProvider;

public class MySDKActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    private ReactInstanceManager reactInstanceManager;
    private ReactRootView reactRootView;
    private final ReactModuleRegistryProvider unimodulesAdapter = new ReactModuleRegistryProvider(new ModuleList().getModules(), null);
    private JSONObject payload;

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to JavaScript first; if JavaScript does not consume one, React calls
        // invokeDefaultOnBackPressed, which runs the normal back behaviour.
        if (this.reactInstanceManager != null) {
            this.reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent.hasExtra("payload")) {
            try {
                payload = new JSONObject(
                        intent.getStringExtra("payload")
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        CryptoHelper.setActivity(this);
        reactRootView = new ReactRootView(this);
        List<ReactPackage> packages = new DiscoverPackageList(getApplication()).getPackages();
        packages.addAll(Arrays.asList(new ReactPackage[]{new ModuleRegistryAdapter(unimodulesAdapter)}));
        packages.add(new AdapterPackage());

        // Loads JavaScript from the packaged asset with developer support off and starts the
        // instance in the RESUMED state, since the activity is already coming to the foreground.
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(this)
                .setBundleAssetName("discover.android.bundle")
                .setJSMainModulePath("index")
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();

        Bundle pros = new Bundle();
        String message = "MyClass.getView() \u2014From SDK " + payload.toString();
        pros.putString("userdata", payload.toString());
        // "Discover" must match the component name registered by the JavaScript bundle.
        reactRootView.startReactApplication(reactInstanceManager, "Discover", pros);
        setContentView(reactRootView);
        SdkActivityController.getInstance().setActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        if (this.reactRootView != null) {
            this.reactRootView.unmountReactApplication();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            // Passing this activity as the back-button handler lets React call
            // invokeDefaultOnBackPressed here.
            reactInstanceManager.onHostResume(this, this);
        }
    }
}
