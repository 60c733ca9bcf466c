/*
 * Plugs app-wide providers into the activity lifecycle: theme, content wrapping, partner menu
 * entries and back handling all go to providers taken from the application component when the
 * activity is built. Setup and teardown come in pairs. onStart registers the EventBus subscriber
 * and a connectivity receiver, onStop drops the receiver, and onDestroy drops the EventBus
 * subscription, the Rx disposables and the progress dialog. Connectivity broadcasts become
 * edge-triggered onInternetConnected and onInternetDisconnected hooks that subclasses may
 * override. It also offers toolbar setup, keyboard hiding, toasts and two kinds of progress
 * dialog.
 */
package com.ralnotec.sdk.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.res.ResourcesCompat;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.eventbus.SdkExitEvent;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;
import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;
import com.ralnotec.sdk.utilities.IControllerUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.views.NuToast;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Field initializers run during construction, so the application singleton and its provider
     * component must already exist before any subclass is created; the same holds for the
     * schedulers and controller util below.
     */
    protected final IThemeProvider      themeProvider       = NucleiApplication.getInstance()
            .getProviderComponent().getThemeProvider();
    protected final IMenuProvider       menuProvider        = NucleiApplication.getInstance()
            .getProviderComponent().getMenuProvider();
    protected final IBaseAppProvider    iBaseAppProvider    = NucleiApplication.getInstance()
            .getProviderComponent().getBaseAppProvider();
    /**
     * Holds Rx subscriptions tied to this activity, including anything added for the toolbar in
     * setSupportActionBar; it is disposed through RxUtil in onDestroy.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in onCreate and set to null in onDestroy, so the show and hide helpers do nothing
     * before onCreate and after onDestroy.
     */
    protected       ProgressDialog      progressDialog;
    protected final RxSchedulersAbstractBase rxSchedulersAbstractBase = NucleiApplication
            .getInstance().getComponent().getRxSchedular();
    protected final IControllerUtil controllerUtil = NucleiApplication
            .getInstance().getComponent().getControllerUtil();

    private static final String TAG = BaseActivity.class.getName();
    /**
     * Read by onCreateOptionsMenu, which sets it back to true after each menu build, so turning it
     * off affects only the next build.
     */
    private              boolean partnerMenuEnabled     = true;
    private static final int ERROR_DIALOG_REQUEST_CODE = 5001;
    private NucleiDialog fullScreenProgressDialog;
    /**
     * Last connectivity state passed to the hooks. It starts false, so a first connected broadcast
     * fires onInternetConnected and a first disconnected broadcast fires nothing.
     */
    private boolean lastInternetConnected;

    /**
     * Dismisses but keeps the reference, so showProgressDialog can show the same dialog again
     * after onPause.
     */
    private void dismissDialog() {
        if (progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    protected NucleiDialog getFullScreenProgressDialog() {
        return this.fullScreenProgressDialog;
    }

    /**
     * EventBus delivers this while the activity is registered, from onStart until onDestroy;
     * events whose shouldExitSdk is false are ignored.
     */
    @Subscribe
    public void handleSdkExitEvent(SdkExitEvent sdkExitEvent) {
        if (sdkExitEvent.shouldExitSdk) {
            Logger.log("NucleiSdk", "received sdk exit event");
            finish();
        }
    }

    /**
     * Clears the loader text, then dismisses; does nothing if no full-screen dialog was ever
     * created.
     */
    public void hideFullScreenProgressDialog() {
        if (fullScreenProgressDialog != null) {
            fullScreenProgressDialog.setLoaderText("");
            fullScreenProgressDialog.dismiss();
        }
    }

    protected void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the window token of the given view instead of looking up the focused view, so the view
     * must not be null.
     */
    protected void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Built once per onCreate with the SDK message and made non-cancelable, so the back key cannot
     * dismiss it.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.nu_dialog_message));
        progressDialog.setCancelable(false);
    }

    /**
     * Empty hook, called only when a broadcast reports a connection after the last known state was
     * disconnected.
     */
    protected void onInternetConnected() {
    }

    protected void onInternetDisconnected() {
    }

    /**
     * Hides rather than dismisses, so the dialog object lives on until onPause or onDestroy
     * dismisses it.
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Shorthand for the four-argument version with the up button shown and elevation applied.
     */
    protected Toolbar initializeToolbar(String title, int rToolbar) {
        return initializeToolbar(true, title,
                true, rToolbar);
    }

    public void log(String message) {
        Logger.log(this.getClass().getSimpleName(), message);
    }

    public void logException(@NonNull Throwable e) {
        Logger.logException(e);
    }

    @Override
    public void onBackPressed() {
        // The provider is asked first; when it returns true the default back behaviour runs at
        // once and the parent navigation below is skipped.
        boolean intercepted = iBaseAppProvider.onActivityBackPressed(BaseActivity.this);
        if (intercepted) {
            super.onBackPressed();
            return;
        }
        // Null when no parent activity is declared, in which case the default back behaviour runs.
        Intent upIntent = NavUtils.getParentActivityIntent(this);

        // Navigate up to the parent activity, rebuilding the task stack when needed
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent)
                || isTaskRoot())) {

            // Starts the parent and its own parents as a fresh stack. This runs when this activity
            // is the task root or the parent must be recreated in another task, where a plain back
            // press would not reach the parent.
            TaskStackBuilder
                    .create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();

        } else {
            // Exceptions from the default back handling are logged and swallowed, so a failing
            // back press does not crash the activity.
            try {
                super.onBackPressed();
            } catch (Exception e) {
                Logger.log(TAG, e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied after super.onCreate and before a subclass that calls super first
        // sets its content view; then the provider is notified and the progress dialog is built.
        super.onCreate(savedInstanceState);
        this.themeProvider.setTheme(this);
        this.iBaseAppProvider.onActivityCreate();
        this.initProgressDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (shouldAddPartnerMenu()) {
            this.menuProvider.onCreateOptionsMenu(menu, this);
        }
        // Set back here, so a subclass must turn the partner menu off again before every menu
        // rebuild it wants without it.
        setShouldAddPartnerMenu(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before its reference is dropped, then Rx work is disposed and
        // the EventBus subscription removed, all before super.onDestroy.
        dismissDialog();
        this.progressDialog = null;
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        h.f.a.a.a.p(item);
        // The try/finally makes the closing call below run on both return paths and also when
        // handling throws.
        try {
            // The home button goes through onBackPressed, so it gets the same provider and
            // parent-stack handling as the back key.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            } else {
                this.menuProvider.onOptionsItemSelected(item);
                return super.onOptionsItemSelected(item);
            }
        } finally {
            h.f.a.a.a.q();
        }
    }

    @Override
    public void onPause() {
        // Dismissed on pause so the dialog window does not stay up while the activity is in the
        // background.
        dismissDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A heartbeat is sent on every resume and also, through onUserInteraction, on each touch,
        // key or trackball event.
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver registered here is dropped in onStop, but the EventBus subscription lasts
        // until onDestroy; the isRegistered guard stops a second registration on each restart.
        registerEventBus();
        registerNetworkChangeReceiver();
    }

    @Override
    public void onStop() {
        unregisterNetworkChangeReceiver();
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    /**
     * Edge-triggered: a hook fires only when the state flips. Example: broadcasts connected,
     * connected, disconnected fire onInternetConnected once, then onInternetDisconnected once.
     */
    private void postInternetConnectivityEvent(boolean hasConnection) {
        if (hasConnection) {
            if (!lastInternetConnected) {
                lastInternetConnected = true;
                onInternetConnected();
            }
        } else {
            if (lastInternetConnected) {
                lastInternetConnected = false;
                onInternetDisconnected();
            }
        }
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void registerNetworkChangeReceiver() {
        // Each matching broadcast makes the receiver read the network state again instead of
        // reading it from the intent.
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The provider returns the view that is actually set, built from the given layout id.
        super.setContentView(iBaseAppProvider.getContentView(this, layoutResID));
        // The grey is set on the content frame that holds the provider's view, so it shows
        // wherever that view is transparent.
        findViewById(android.R.id.content)
                .setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.nu_grey, getTheme()));
    }

    public void setShouldAddPartnerMenu(boolean shouldPartnerMenuEnabled) {
        this.partnerMenuEnabled = shouldPartnerMenuEnabled;
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        // The toolbar is passed to ViewUtils along with this activity's disposables, so anything
        // added there is disposed in onDestroy.
        ViewUtils.registerForSdkVersion(toolbar, compositeDisposable);
        super.setSupportActionBar(toolbar);
    }

    protected void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public boolean shouldAddPartnerMenu() {
        return partnerMenuEnabled;
    }

    public void showFullScreenProgressDialog() {
        // A new dialog is built only when none exists or the last one is no longer shown, so
        // repeated calls while it is visible do not stack dialogs.
        if (fullScreenProgressDialog == null || !fullScreenProgressDialog.isShown()) {
            fullScreenProgressDialog = NucleiDialog.create(findViewById(android.R.id.content));
            fullScreenProgressDialog.progressBar.setNoLoaderImage();
            fullScreenProgressDialog.show();
        }
    }

    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    protected void showToast(String message) {
        NuToast.show(message);
        }

    protected Toolbar initializeToolbar(boolean displayHomeAsUpEnabled, String title,
                                        boolean isElevated, int rToolbar) {
        Toolbar toolbar = findViewById(rToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
            // Elevation of 10 is set only when asked for and only on API 21 or later; the title
            // and up button are set either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isElevated) {
                getSupportActionBar().setElevation(10f);
            }
        }
        return toolbar;
    }

    protected void showToast(int messageId) {
        NuToast.show(messageId);
    }

    @Override
    public void setContentView(View view) {
        // Same provider wrapping as the layout-id overload, but no grey background is set.
        super.setContentView(iBaseAppProvider.getContentView(this, view));
    }

    private void unregisterNetworkChangeReceiver() {
        // Pairs with the registration in onStart, since unregisterReceiver throws for a receiver
        // that is not registered.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads connectivity from the application context on each broadcast and passes the result on;
     * repeats of the same state are filtered out downstream.
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AndroidUtilities.isNetworkConnected(NucleiApplication.getInstanceContext())) {
                Logger.log(TAG, "Network connected");
                postInternetConnectivityEvent(true);
            } else {
                Logger.log(TAG, "There's no network connectivity");
                postInternetConnectivityEvent(false);
            }
        }
    };
}
