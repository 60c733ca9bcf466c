/*
 * Hosts the recharge home screen inside a Conductor router attached to the layout's container.
 * onCreate sets up the application, the toolbar and the router, and then builds the root
 * controller. setRootController looks at the intent's deep-link flag. If the flag is set, it
 * parses the bundle extras into fields and passes them to HomeController. Otherwise it sets a
 * plain HomeController tagged HOME_CONTROLLER. A new intent replaces the current one, and the root
 * is rebuilt on the main thread. Back is offered to the router first, and the Up button is routed
 * to back. Subscriptions are collected in compositeDisposable and released in onDestroy.
 */
package com.ralnotec.recharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.base.ActionBarProvider;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.controller.HomeController;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@AppDeepLink("/recharge")
public class RechargeLandingActivity extends BaseActivity implements ActionBarProvider {

    private static final String TAG = RechargeLandingActivity.class.getSimpleName();

    private Router router;
    /**
     * A new instance is created each time setRootController runs. onDestroy unsubscribes whichever
     * one is current.
     */
    private CompositeDisposable compositeDisposable;
    private int countryCode;
    private boolean isOperatorSelectionDisabled;

    private static final String KEY_RECHARGE_TYPE = "rechargeType";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    private static final String KEY_RECHARGE_MODE = "recharge_mode";
    private static final String KEY_OPERATOR_ID = "operator_id";
    private static final String KEY_CIRCLE_ID = "circle_id";
    private static final String KEY_OPERATOR_NAME = "operator_name";
    private static final String KEY_OPERATOR_LOGO_URL = "operator_logo_url";
    private static final String KEY_CIRCLE_NAME = "circle_name";
    private static final String KEY_OPERATOR_ALERT_TYPE = "operator_alert";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_OPERATOR_MESSAGE = "operator_msg";
    private static final String KEY_IS_OPERATOR_SELECTION_DISABLED = "is_operator_selection_disabled";
    public static final String HOME_CONTROLLER = "homeController";

    /**
     * These defaults are used when a deep-link bundle lacks a key. The "0" ids parse to operator
     * and circle id 0. Values set by an earlier intent stay in place when a later intent omits the
     * key.
     */
    private String rechargeType = "";
    private String subscriberId = "";
    private String amount = "";
    private int rechargeMode = 1;
    private String operatorId = "0";
    private String circleId = "0";
    private String operatorName = "";
    private String operatorLogoUrl = "";
    private String circleName = "";
    private int alertType = 0;
    private String operatorMessage = "";

    public static final int COUNTRY_INDIA = 91;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The recharge application is set up before super.onCreate, so its components exist before
        // the base activity and the controllers need them.
        RechargeApplication.initialize();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_recharge);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ViewGroup container = findViewById(R.id.controller_container);

        // Passing null instead of savedInstanceState means no earlier back stack is restored. The
        // root is always rebuilt from the intent.
        router = Conductor.attachRouter(this, container, null);

        setRootController();

        Logger.log("On Create View Call in Recharge Landing Activity");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Turns off the partner menu entry before the base class builds the menu.
        this.setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The app provider is notified before super.onDestroy. Subscriptions are released
        // afterwards.
        NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().onActivityBackPressed(this);
        super.onDestroy();
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    /**
     * The emitted integer is ignored. It exists only to fit the subscriber signature used in
     * onNewIntent.
     */
    private void reloadRootController(Integer integer) throws Exception {
        setRootController();
    }

    @Override
    public void onBackPressed() {

        // handleBack returns false when the router has nothing left to pop. Only then does the
        // activity itself handle back.
        if (!router.handleBack()) {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This call and the one in the finally block bracket every path through the method,
        // including the early return.
        h.f.a.a.a.p(item);
        try {
            int id = item.getItemId();
            switch (id) {
                case android.R.id.home:
                    // The home item is handled through a subscription kept in compositeDisposable,
                    // so it is released with the activity. Other items go to the base class.
                    compositeDisposable.add((Observable.just(true)
                            .throttleFirst(1, TimeUnit.SECONDS))
                            .subscribe(this::onHomeUpClicked));
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } finally
        {
            h.f.a.a.a.q();
        }
    }


    /**
     * Up behaves exactly like the back button, including the router check.
     */
    private void onHomeUpClicked(Boolean clicked) throws Exception {

        onBackPressed();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because setRootController reads getIntent(). Without it, the old
        // extras would be used again.
        setIntent(intent);
        Logger.log("On New Intent Call in Recharge Landing Activity");

        // The rebuild is posted to the main thread, and any exception it throws is logged rather
        // than crashing the activity.
        Disposable disposable = Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::reloadRootController,
                Logger::logException);

        compositeDisposable.add(disposable);
    }

    /**
     * Each extra is copied only when its key is present. recharge_mode and country_code arrive as
     * strings and are parsed to int, so a non-numeric value throws NumberFormatException.
     * operator_alert is read as an int.
     */
    private void passDeepLinkHomeController(Intent intent) {

        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            if (bundle.containsKey(KEY_RECHARGE_TYPE)) {
                rechargeType = bundle.getString(KEY_RECHARGE_TYPE);
            }
            if (bundle.containsKey(KEY_SUBSCRIBER_ID)) {
                subscriberId = bundle.getString(KEY_SUBSCRIBER_ID);
            }
            if (bundle.containsKey(KEY_AMOUNT)) {
                amount = bundle.getString(KEY_AMOUNT);
            }
            if (bundle.containsKey(KEY_OPERATOR_ID)) {
                operatorId = bundle.getString(KEY_OPERATOR_ID);
            }
            if (bundle.containsKey(KEY_CIRCLE_ID)) {
                circleId = bundle.getString(KEY_CIRCLE_ID);
            }
            if (bundle.containsKey(KEY_OPERATOR_NAME)) {
                operatorName = bundle.getString(KEY_OPERATOR_NAME);
            }
            if (bundle.containsKey(KEY_OPERATOR_LOGO_URL)){
                operatorLogoUrl = bundle.getString(KEY_OPERATOR_LOGO_URL);
            }

            if (bundle.containsKey(KEY_CIRCLE_NAME)) {
                circleName = bundle.getString(KEY_CIRCLE_NAME);
            }
            if (bundle.containsKey(KEY_RECHARGE_MODE)) {
                rechargeMode = Integer.parseInt(bundle.getString(KEY_RECHARGE_MODE));
            }
            if (bundle.containsKey(KEY_COUNTRY_CODE)) {
                countryCode = Integer.parseInt(bundle.getString(KEY_COUNTRY_CODE));
            }
            if(bundle.containsKey(KEY_OPERATOR_MESSAGE)){
                operatorMessage = bundle.getString(KEY_OPERATOR_MESSAGE);
            }
            if(bundle.containsKey(KEY_OPERATOR_ALERT_TYPE)){
                alertType = bundle.getInt(KEY_OPERATOR_ALERT_TYPE);
            }
            // When the selection-disabled key is absent, countryCode is set to 91, replacing any
            // parsed country_code. When the key is present, countryCode keeps its parsed or
            // earlier value.
            if(bundle.containsKey(KEY_IS_OPERATOR_SELECTION_DISABLED)){
                isOperatorSelectionDisabled = Boolean.parseBoolean(bundle.getString(KEY_IS_OPERATOR_SELECTION_DISABLED));
            }else{
                countryCode = COUNTRY_INDIA;
            }
            // 1 when opened from a notification, 2 otherwise
            int userEntryType = 2;
            // Only the presence of this key matters; its value is never read.
            if(bundle.containsKey("is_user_come_by_notification")){
                userEntryType = 1;
            }
            // operatorId and circleId are parsed to int here, so a non-numeric deep-link id
            // throws. Unlike the other paths, this root is not tagged HOME_CONTROLLER.
            router.setRoot(RouterTransaction.with(HomeController.newInstance(rechargeType, subscriberId,
                    amount, Integer.parseInt(operatorId), Integer.parseInt(circleId), operatorName, circleName, rechargeMode, countryCode, userEntryType,
                    alertType, operatorMessage, isOperatorSelectionDisabled, operatorLogoUrl))

            );
        } else {
            Logger.log(TAG, "Bundle is null");

            // A deep-link flag with no extras falls back to the default home controller.
            router.setRoot(RouterTransaction.with(HomeController.newInstance())
                    .tag(HOME_CONTROLLER));
        }

    }

    private void setRootController() {
        // The container is replaced on every rebuild, including each new intent.
        compositeDisposable = new CompositeDisposable();

        Intent intent = getIntent();
        boolean isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
        if (isDeepLink) {

            passDeepLinkHomeController(intent);

        } else {

            router.setRoot(RouterTransaction.with(HomeController.newInstance())
                    .tag(HOME_CONTROLLER));
        }
    }
}
