/*
 * Activity that hosts a React Native application named LanvaVan from the bundled asset
 * index-lanvavan.android.bundle. onCreate builds the ReactInstanceManager from the listed packages
 * plus two bridge packages, then starts the app with a launch bundle that carries the
 * lanvaVanParams intent extra. Building that bundle also sends a handshaking_bridge event through
 * EventDispatcher, so only listeners registered before this activity is created receive it. The
 * lifecycle, back button and key callbacks forward to the instance manager when it exists.
 */
package com.lanvavan;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.MoneyCoachPackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LanvaVanActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    private ReactInstanceManager reactInstanceManager;
    private PermissionListener permissionListener;
    private ReactRootView rootView;

    /**
     * Only lanvaVanParams goes into the returned bundle; every other value built here goes only
     * into the dispatched event.
     */
    protected Bundle createLaunchBundle() {
        Bundle bundle = new Bundle();
        Intent lanvavanIntent = getIntent();
        // Read as a JSON object string below, and passed to JavaScript unchanged.
        String lanvavanParams = lanvavanIntent.getStringExtra("lanvaVanParams");

        Date currentTime = Calendar.getInstance().getTime();
        // Month names follow the device default locale, so the timestamp text differs between
        // languages.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss", Locale.getDefault());
        String currentTimeFormatted = dateFormat.format(currentTime);

        String android_version = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        Bundle params = new Bundle();
        params.putString("eventCategory", "Handshaking_bridge");
        params.putString("eventAction", "Handshaking_bridge");
        params.putString("eventLabel", "Handshaking_bridge");

        params.putString("sdk_version", "4.4");
            String deviceInfo = "android";
            // Produces text of the form android, release, model, manufacturer, joined with single
            // spaces.
            params.putString("device_info", deviceInfo + ' ' + android_version + ' ' + model + ' ' + manufacturer);
            params.putString("timestamp", currentTimeFormatted);

            try {
                // getString throws on the first missing key and the catch ignores it, so fields
                // set earlier stay. For example, if GAFedId is absent, login_status is set but
                // user_id, client_id and segment are not.
                JSONObject params_json = new JSONObject(lanvavanParams);
                params.putString("login_status", params_json.getString("login_status"));
                params.putString("user_id", params_json.getString("GAFedId"));
                params.putString("client_id", params_json.getString("client_id"));
                params.putString("segment", params_json.getString("Segment"));
            }catch (JSONException exception){

            }
            // Runs synchronously inside the startReactApplication call, so listeners get this
            // event before the React app starts.
            EventDispatcher.dispatchGtmEvent("handshaking_bridge", params);

        bundle.putString("lanvaVanParams", lanvavanParams);

        return bundle;
    }

    /**
     * This override and the two below only delegate to the inherited implementations.
     */
    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    @Override
    public int checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass directly, so React Native's fallback does not re-enter
        // onBackPressed and loop back into JavaScript.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The press goes to React Native first, which calls invokeDefaultOnBackPressed when
        // JavaScript does not handle it.
        ReactInstanceManager reactInstanceManager2 = this.reactInstanceManager;
        if (reactInstanceManager2 != null) {
            reactInstanceManager2.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootView = new ReactRootView(this);
        // The returned list must support add, because two more packages are appended to it.
        List packages = new MoneyCoachPackageList(getApplication()).getPackages();
        packages.add(new SessionBridgePackage());
        packages.add(new AnalyticsBridgePackage());
        // Starting in RESUMED marks the host as active from creation; onResume then calls
        // onHostResume with this activity as the back button handler.
        this.reactInstanceManager = ReactInstanceManager.builder().setApplication(getApplication()).setCurrentActivity(this).setBundleAssetName("index-lanvavan.android.bundle").setJSMainModulePath("index").addPackages(packages).setInitialLifecycleState(LifecycleState.RESUMED).build();
        // The module name must match the component registered in JavaScript.
        this.rootView.startReactApplication(this.reactInstanceManager, "LanvaVan", createLaunchBundle());
        setContentView(this.rootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance manager learns that the host is gone before the root view unmounts the
        // application.
        ReactInstanceManager reactInstanceManager2 = this.reactInstanceManager;
        if (reactInstanceManager2 != null) {
            reactInstanceManager2.onHostDestroy(this);
        }
        ReactRootView reactRootView = this.rootView;
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only key code 82 opens the developer options dialog; any other key, or a missing
        // instance manager, falls through to the default handling.
        if (keyCode != 82) {
            return super.onKeyUp(keyCode, event);
        }
        if (this.reactInstanceManager == null) {
            return super.onKeyUp(keyCode, event);
        }
        this.reactInstanceManager.showDevOptionsDialog();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReactInstanceManager reactInstanceManager2 = this.reactInstanceManager;
        if (reactInstanceManager2 != null) {
            reactInstanceManager2.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactInstanceManager reactInstanceManager2 = this.reactInstanceManager;
        if (reactInstanceManager2 != null) {
            reactInstanceManager2.onHostResume(this, this);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // The listener is stored first, then the request goes to the two-argument Activity
        // overload.
        this.permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permissionName) {
        return super.shouldShowRequestPermissionRationale(permissionName);
    }

}
