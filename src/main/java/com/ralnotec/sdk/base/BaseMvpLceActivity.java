/*
 * Base activity for MVP/LCE screens that ties app-wide providers into the activity lifecycle.
 * onCreate applies the theme and notifies the base app provider. onStart registers with the
 * default EventBus and with a connectivity receiver that only logs. onStop drops the receiver,
 * while onDestroy leaves EventBus and releases compositeDisposable. Back and up navigation ask the
 * base app provider first, then fall back to rebuilding the parent task stack when one is needed.
 * Helpers cover the toolbar, a progress dialog, toasts and pushing Conductor controllers with
 * fixed change handlers.
 */
package com.ralnotec.sdk.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.b;
import com.bluelinelabs.conductor.j.e;
import com.ralnotec.archbase.activity.MvpLceActivity;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.eventbus.SdkExitEvent;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;
import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Any activity which needs presenter layer should extend this class
 *
 * @param <V> The view on which all the operation are to be done
 * @param <P> The presenter of the view
 * @param <T> The type of the loaded data
 */
public abstract class BaseMvpLceActivity<V extends MvpLceView<T>, P extends MvpLcePresenter<V, T>, T>
        extends MvpLceActivity<V, P, T> {

    /**
     * Fully qualified class name, so log lines from every subclass share this one tag.
     */
    private static final String TAG = BaseMvpLceActivity.class.getName();

    /**
     * Read once per onCreateOptionsMenu and reset to true right after, so
     * setShouldAddPartnerMenu(false) suppresses the partner menu only for the next menu creation.
     */
    private boolean partnerMenuEnabled = true;

    /**
     * Holds the last dialog made by showProgressDialog and stays assigned after dismissal, which
     * is why hideProgressDialog may dismiss the same dialog again from onPause and onDestroy.
     */
    private NucleiDialog progressDialog;

    /**
     * Registered in onStart and unregistered in onStop for CONNECTIVITY_ACTION; it only logs, and
     * it reads the current state from the application context rather than from the broadcast.
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean networkConnected = AndroidUtilities.isNetworkConnectedOrConnecting(NucleiApplication.getInstanceContext());
            if (networkConnected) {
                Logger.log(TAG, "Network connected");
            } else {
                if (intent.getBooleanExtra(ConnectivityManager
                        .EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Logger.log(TAG, "There's no network connectivity");
                } else {
                    Logger.log(TAG, "There's no network connectivity");
                }
            }
        }
    };

    /**
     * All three providers are resolved from the application's provider component when the activity
     * is constructed, so NucleiApplication must be initialized before any subclass is
     * instantiated.
     */
    protected final IThemeProvider themeProvider = NucleiApplication.getInstance().getProviderComponent()
            .getThemeProvider();
    protected final IMenuProvider menuProvider = NucleiApplication.getInstance().getProviderComponent()
            .getMenuProvider();
    protected final IBaseAppProvider iBaseAppProvider = NucleiApplication.getInstance().getProviderComponent()
            .getBaseAppProvider();

    /**
     * Subscriptions owned by this activity; it is handed to ViewUtils.registerForSdkVersion for
     * each toolbar and released through RxUtil.onLifeCycleUnsubscribe in onDestroy.
     */
    protected final j.d.c0.a compositeDisposable = new j.d.c0.a();

    /**
     * Scheduler source from the application component, offered to subclasses.
     */
    protected final RxSchedulersAbstractBase rxSchedulersAbstractBase = NucleiApplication.getInstance()
            .getComponent()
            .getRxSchedular();

    /**
     * The isRegistered check keeps repeated onStart calls harmless, since EventBus throws when a
     * subscriber registers twice.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on every onStart, and onStop undoes it, so the activity holds one registration per
     * started period.
     */
    private void registerNetworkChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void unregisterNetworkChangeReceiver() {
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    /**
     * Delivered while registered, that is from onStart until onDestroy, so an event with
     * shouldExitSdk set finishes every such activity, including stopped ones in the back stack;
     * events without the flag are ignored.
     */
    @Subscribe
    public void handleSdkExitEvent(SdkExitEvent event) {
        if (event.shouldExitSdk) {
            Logger.log("NucleiSdk", "received sdk exit event");
            finish();
        }
    }

    @Override
    public abstract com.hannesdorfmann.mosby3.mvp.viewstate.ViewState createViewState();

    /**
     * Safe to call when no dialog was ever shown.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shorthand that enables both home-as-up and elevation.
     */
    protected void initializeToolbar(String title, int toolbarId) {
        initializeToolbar(true, title, true, toolbarId);
    }

    @Override
    public abstract void onNewViewStateInstance();

    /**
     * The base app provider decides first: when it returns true, default back handling runs and
     * nothing else happens.
     */
    @Override
    public void onBackPressed() {
        if (iBaseAppProvider.onActivityBackPressed(this)) {
            super.onBackPressed();
            return;
        }

        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // A parent exists only if one is declared for this activity; the parent stack is started
        // when the up task must be recreated or this activity is the task root, so back lands on
        // the parent instead of leaving the app.
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot())) {

            // Start the parent activity through a task stack
            TaskStackBuilder taskBuilder = TaskStackBuilder.create(this);
            taskBuilder.addNextIntentWithParentStack(upIntent);
            taskBuilder.startActivities();

        } else {
            // Default back handling runs here with any exception logged rather than thrown.
            try {
                super.onBackPressed();
            } catch (Exception exception) {
                Logger.log(TAG, exception);
            }
        }
    }

    /**
     * The theme is applied after super.onCreate, and then the base app provider is told the
     * activity was created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeProvider.setTheme(this);
        iBaseAppProvider.onActivityCreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (shouldAddPartnerMenu()) {
            menuProvider.onCreateOptionsMenu(menu, this);
        }
        // Resets the flag so the opt-out applies to this one menu creation only.
        setShouldAddPartnerMenu(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The dialog is dismissed before super.onDestroy; EventBus unregistration comes here rather
     * than in onStop so that stopped activities still receive exit events.
     */
    @Override
    public void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
        unregisterEventBus();
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    /**
     * The calls at entry and in the finally block bracket the whole handler, so the closing call
     * runs on every return path, including the early return for home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        h.f.a.a.a.p(item);
        try {
            switch (item.getItemId()) {
                // Home/up takes the same path as back, including the provider check and the
                // parent-stack logic.
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }

            // Every other item is offered to menuProvider first; its result is not used, and the
            // super result is returned.
            menuProvider.onOptionsItemSelected(item);
            return super.onOptionsItemSelected(item);
        } finally {
            h.f.a.a.a.q();
        }
    }

    @Override
    public void onPause() {
        hideProgressDialog();
        super.onPause();
    }

    /**
     * Sends a heartbeat on each resume; onUserInteraction sends one on every touch or key as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        NucleiAnalyticsTracker.sendNucleiHeartBeat();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
        registerNetworkChangeReceiver();
    }

    /**
     * Only the connectivity receiver is dropped here; EventBus stays registered until onDestroy.
     */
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
     * Uses new e() instances for both push and pop.
     */
    public void pushController(Router router, Controller controller) {
        final RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new e());
        transaction.popChangeHandler(new e());
        router.pushController(transaction);
    }

    /**
     * The layout id goes to the base app provider, and whatever it returns is what actually gets
     * set as content.
     */
    @Override
    public void setContentView(int resId) {
        super.setContentView(iBaseAppProvider.getContentView(this, resId));
    }

    public void setRoot(Router router, Controller controller) {
        final RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new e());
        transaction.popChangeHandler(new e());
        router.setRoot(transaction);
    }

    public void setShouldAddPartnerMenu(boolean shouldAddPartnerMenu) {
        partnerMenuEnabled = shouldAddPartnerMenu;
    }

    /**
     * Every toolbar set here, including the one from initializeToolbar, is registered with
     * compositeDisposable, so its subscription ends in onDestroy.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        ViewUtils.registerForSdkVersion(toolbar, compositeDisposable);
        super.setSupportActionBar(toolbar);
    }

    /**
     * Does nothing when no action bar is set.
     */
    protected void setTitle(String titleStringId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleStringId);
        }
    }

    public boolean shouldAddPartnerMenu() {
        return partnerMenuEnabled;
    }

    /**
     * On a router with no root, the controller becomes the root with no change handlers; otherwise
     * it is pushed with b(false) for both push and pop.
     */
    public void showPopup(Router router, Controller controller) {
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(controller));
        } else {
            RouterTransaction transaction = RouterTransaction.with(controller);
            transaction.pushChangeHandler(new b(false));
            transaction.popChangeHandler(new b(false));
            router.pushController(transaction);
        }
    }

    /**
     * A new dialog is made only when none exists or the current one is not shown, so repeated
     * calls while one is visible do not stack dialogs.
     */
    protected void showProgressDialog() {
        if (progressDialog == null || !progressDialog.isShown()) {
            progressDialog = NucleiDialog.create(getContentView());
            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.show();
        }
    }

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    protected void showToast(String toastText) {
        Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toolbarId view must be in the current content view, so setContentView must run first;
     * elevation is applied only on Lollipop or later and only when setElevation is true.
     */
    protected void initializeToolbar(boolean displayHomeAsUp, String title, boolean setElevation, int toolbarId) {
        final Toolbar toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUp);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && setElevation) {
                getSupportActionBar().setElevation(10);
            }
        }
    }

    protected void showToast(int toastStringId) {
        Toast.makeText(getApplicationContext(), toastStringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The single changeHandler instance serves both the push and the pop of this transaction.
     */
    public void pushController(Router router, Controller controller, ControllerChangeHandler changeHandler) {
        final RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(changeHandler);
        transaction.popChangeHandler(changeHandler);
        router.pushController(transaction);
    }
}
