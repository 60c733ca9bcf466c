/*
 * Hosts a web-based payment screen: a local HTML page runs in a view inside dui_container, and a
 * JS bridge is exposed to it. onCreate sets the layout, registers a connectivity receiver and
 * binds the IPC service. It then builds the view, attaches the bridge as "JBridge" and loads
 * base.html. Lifecycle events, back presses, activity results and network changes are passed to
 * the page through the bridge. The mystique, bridge, serviceConnection and networkReceiver fields
 * hold what onPause (when finishing) and onDestroy release.
 */
package in.dortarix.mpin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import in.dortarix.android_lib.SdkLauncher;
import in.dortarix.android_lib.core.SdkInitializer;
import in.dortarix.android_lib.core.SdkLogger;
import in.dortarix.android_lib.utils.AssetUtils;
import in.dortarix.android_lib.utils.SessionManager;
import in.dortarix.mystique.MystiqueListener;
import in.dortarix.mystique.MystiqueView;
import in.dortarix.mpin.services.DortarixIPC;

public class PayActivity2 extends AppCompatActivity {
    /**
     * Extras of the launching intent, handed to createDui as the client bundle; may be null.
     */
    protected Bundle extras;
    /**
     * Set true only when the service connects and never cleared in this class.
     */
    protected boolean serviceBound;
    /**
     * Assigned only once the service actually connects, so the unbind calls in onPause and
     * onDestroy run only for an established connection; cleared again on disconnect.
     */
    protected ServiceConnection serviceConnection;
    protected MystiqueView mystique;
    protected MPinJsInterface bridge;
    /**
     * While false, onBackPressed falls through to the default behaviour instead of notifying the
     * page.
     */
    boolean backPressAllowed = false;
    /**
     * Set back to null after unregistering so onPause and onDestroy do not unregister the same
     * receiver twice.
     */
    protected NetworkStateReceiver networkReceiver;

    public DortarixIPC getIpcService() {
        return DortarixIPC.getInstance();
    }

    /**
     * Initializes SDK info, logger, assets and the session from clientBundle, then returns a new
     * view inside dui_container whose log callback goes to SdkLogger. The layout must already be
     * set, and a null clientBundle fails at putString, which onCreate's catch then logs.
     */
    public MystiqueView createDui(Bundle clientBundle, SdkLauncher personalDui) throws Exception {
        try {
            // A failure here is ignored; onCreate overwrites mystique with this method's return
            // value anyway.
            mystique = personalDui.createView(null, null, "mpin", getString(R.string.mpin_version));
        } catch (Exception anException) {
        }
        SdkInitializer.setSdkInfo("mpin", getString(R.string.mpin_version));
        SdkInitializer.localAssets = getResources().getBoolean(R.bool.using_local_assets);
        // Put into the bundle before startSession so that the session sees sdkName "mpin".
        clientBundle.putString("sdkName", "mpin");
        SdkLogger.init(getApplicationContext());
        AssetUtils.initialize();
        SessionManager.startSession(clientBundle, this);
        FrameLayout duiContainer = (FrameLayout) findViewById(R.id.dui_container);
        return new MystiqueView(this,
                duiContainer,
                null,
                null,
                new MystiqueListener() {
                    @Override
                    public void onLog(String identifier, String val) {
                        SdkLogger.printInfo("PayActivity", identifier + " " + val);
                    }
                });
    }

    protected void allowBackPress() {
        backPressAllowed = true;
    }

    // Binds to the IPC service only when no instance is running yet
    void bindDortarixService() {
        // When an instance already exists, nothing is bound, serviceConnection stays null and no
        // unbind happens later.
        if (DortarixIPC.getInstance() == null) {
            bindService(
                    new Intent(this, DortarixIPC.class),
                    new android.content.ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName className, IBinder service) {
                            // The connection is recorded only here, not at bind time, so a bind
                            // that never connects leaves nothing to unbind.
                            serviceConnection = this;
                            serviceBound = true;
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName arg0) {
                            serviceConnection = null;
                        }
                    },
                    Context.BIND_AUTO_CREATE
            );
        }
    }

    protected void registerNetworkReceiver() {
        IntentFilter networkfilter = new IntentFilter();
        networkfilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkStateReceiver();
        registerReceiver(networkReceiver, networkfilter);
    }

    /**
     * Returns the result string under the "data" extra with RESULT_OK before handing the activity
     * to ExitActivity.closeTask.
     */
    void finishWithData(String result) {
        Intent data = new Intent();
        data.putExtra("data", result);
        setResult(Activity.RESULT_OK, data);
        ExitActivity.closeTask(this);
    }

    protected void setPayLayout() {
        setContentView(R.layout.activity_pay);
    }

    protected void unregisterNetworkReceiver() {
        unregisterReceiver(networkReceiver);
        networkReceiver = null;
    }

    protected void init() {
        registerNetworkReceiver();
        bindDortarixService();
    }

    protected class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SdkLogger.logDebug("NetworkStateReceiver", "Network connectivity change");
            if (bridge != null) {
                // The page receives the state as the string "true" or "false".
                boolean connectivity = SessionManager.isNetworkAvailable(context);
                bridge.invokeJs("onNetworkChange", String.valueOf(connectivity));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the bridge only after super has handled them, and are dropped if the
        // bridge was never created.
        if (bridge != null) bridge.handleActivityResult(requestCode, resultCode, data);
    }

    // Back presses go to the JS layer once it has allowed it
    @Override
    public void onBackPressed() {
        if (bridge != null && backPressAllowed) {
            // The page decides what happens next; the activity does not finish itself here.
            bridge.invokeJs("onBackPressed");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must come first because createDui looks up dui_container in it.
        setPayLayout();
        init();

        extras = getIntent().getExtras();
        try {
            // SDK state is terminated before a new view is built, as it is again on teardown.
            SdkInitializer.terminate();
            SdkLauncher personalDui = new SdkLauncher() {
                @Override
                public boolean isGodelDebuggable() {
                    return getResources().getBoolean(R.bool.sdk_debuggable);
                }

                @Override
                public boolean isLocalAssets() {
                    return getResources().getBoolean(R.bool.using_local_assets);
                }

                @Override
                public int getContainerId() {
                    return R.id.dui_container;
                }
            };
            // The view returned by createDui replaces any view created inside it.
            mystique = createDui(extras, personalDui);
            SessionManager.setAttribute("bank", getResources().getString(R.string.bank));
            bridge = new MPinJsInterface(this, mystique);
            // Added before loadUrl so scripts on the loaded page can reach JBridge.
            mystique.addJavascriptInterface(bridge, "JBridge");
            mystique.loadUrl("file:///android_asset/base.html");
            // setWebContentsDebuggingEnabled exists from API 19, and it is turned on only when
            // sdk_debuggable is true.
            if (Build.VERSION.SDK_INT >= 19 && getResources().getBoolean(R.bool.sdk_debuggable)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            if (extras != null) {
                SdkLogger.printDebug("PayActivity", "onCreate: " + extras.getString("data"));
            }
        } catch (Exception anException) {
            // On any failure the activity stays open with whatever was set up before the
            // exception.
            SdkLogger.logException("PayActivity", "This happened while initing: ", anException);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mystique != null) {
            mystique.destroy();
            mystique = null;
        }

        if (bridge != null) {
            // Event names are sent as quoted JS string literals, e.g. 'onDestroy'.
            bridge.invokeJs("onActivityLifeCycleEvent", "'onDestroy'");
            bridge.submitAllLogs();
        }

        if (serviceConnection != null) {
            try {
                // An unbind failure is swallowed; this is the path taken when onPause already
                // unbound, because it leaves serviceConnection set.
                unbindService(serviceConnection);
            } catch (Exception anException) {
            }
        }

        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        SdkInitializer.terminate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bridge != null) bridge.invokeJs("onActivityLifeCycleEvent", "'onPause'");

        // A finishing activity is torn down here already; nulling mystique and networkReceiver
        // keeps onDestroy from repeating those steps.
        if (isFinishing()) {
            if (mystique != null) {
                mystique.destroy();
                mystique = null;
            }
            if (bridge != null) {
                bridge.submitAllLogs();
            }
            if (serviceConnection != null) unbindService(serviceConnection);
            if (networkReceiver != null) unregisterNetworkReceiver();
            SdkInitializer.terminate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bridge != null) bridge.invokeJs("onActivityLifeCycleEvent", "'onResume'");
    }
}
