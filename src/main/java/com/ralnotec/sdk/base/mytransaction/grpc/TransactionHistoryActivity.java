/*
 * Hosts the transaction history screen in a Conductor router. It builds a launch bundle from
 * either the explicit start extras or deep-link extras, then sets as root either a single-category
 * controller or a tabbed pager controller. EventBus events set a reload flag; each onResume with
 * the flag set rebuilds the root controller. The activity registers with EventBus in onStart and
 * unregisters only in onDestroy.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.deeplink.UserDeepLink;
import com.ralnotec.sdk.eventbus.OrderUpdateEvent;
import com.ralnotec.sdk.model.ReloadTransactionData;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@UserDeepLink("/transactions")
public class TransactionHistoryActivity extends BaseActivity implements ActionBarProvider {

  /**
   * These values equal the literal keys "categoryId" and "hideTabs" used in extractBundleData, so
   * the deep-link path writes the same keys that attachController reads.
   */
  public static final String CATEGORY_NAME = "categoryName";
  public static final String CATEGORY_ID = "categoryId";

  private static final String KEY_HIDE_TABS = "hideTabs";
  /**
   * Explicit starts nest all arguments in one bundle under this extra, which is how
   * extractBundleData tells them apart from deep-link launches.
   */
  private static final String EXPLICIT_BUNDLE_DATA = "bundle_data";
  private Router router;
  /**
   * Once set to true, it stays true, and each resume rebuilds the controller, until a
   * ReloadTransactionData event carries false.
   */
  private boolean isReload;

  public static void start(Context context, int categoryId, String categoryName) {
    start(context, categoryId, categoryName, false);
  }

  public static void start(Context context, int categoryId, String categoryName,
      boolean hideTabs) {
    Intent intent = new Intent(context, TransactionHistoryActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(CATEGORY_NAME, categoryName);
    // The id travels as a string and is turned back into an int with Integer.parseInt in
    // attachController; the deep-link path also supplies it as a string.
    bundle.putString(CATEGORY_ID, String.valueOf(categoryId));
    bundle.putBoolean(KEY_HIDE_TABS, hideTabs);
    intent.putExtra(EXPLICIT_BUNDLE_DATA, bundle);
    context.startActivity(intent);
  }

  @Subscribe
  public void OnReloadTransactionData(ReloadTransactionData data) {
    // This event can turn reloading on or off.
    isReload = data.item;
  }

  @Subscribe
  public void handleOrderCancelled(final OrderUpdateEvent event) {
    // An order update can only turn reloading on; an event with shouldUpdateData false leaves the
    // flag as it is.
    if (event.shouldUpdateData) {
      isReload = event.shouldUpdateData;
    }
  }

  @Override
  public void onBackPressed() {
    // The router gets the back press first, for example to pop a pushed controller; the activity
    // handles it only when the router has nothing to pop.
    if (!router.handleBack()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.nu_activity_transaction_history_actvity);
    initializeToolbar(getString(R.string.nu_title_activity_recharge_transaction_history_actvity),
        R.id.toolbar);
    // Passing null as saved state means the router restores no back stack of its own, and
    // attachController then sets a fresh root.
    router = Conductor.attachRouter(this, findViewById(R.id.controller_transaction_history), null);
    attachController(extractBundleData());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_transaction, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Because unregistering happens only here, events that arrive while the activity is stopped
    // still set isReload, and onResume then acts on it.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up arrow goes through onBackPressed, so the router again gets the first
      // chance to handle back.
      compositeDisposable.add(Observable.just(true)
          .throttleFirst(1, TimeUnit.SECONDS)
          .subscribe(this::navigateBack));
    }
    // The home item opens the landing deep link and clears the current task.
    if (item.getItemId() == R.id.transaction_home) {
      DeepLinkHandler.openDeeplinkClearTaskNewTask("exampleapp://exampleapp.example/common/landing");
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The app's menu provider removes the my-transaction entry from this screen's menu.
    NucleiApplication.getInstance().getProviderComponent().getMenuProvider()
        .hideMyTransactionInContextMenu(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-attaching replaces the root controller with a new one, so the list loads again from the
    // start.
    if (isReload) {
      attachController(extractBundleData());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs each time the activity returns to the foreground, while unregistering happens
    // only in onDestroy, so this check prevents a second registration.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  private void attachController(Bundle bundleData) {
    BaseMvpLceController controller;
    // With hideTabs true, categoryId must be present and numeric; otherwise requireNonNull or
    // parseInt throws. For example, {categoryId:"5", hideTabs:true} builds the category controller
    // for 5, and any other bundle goes whole to the pager controller.
    if (bundleData.containsKey(KEY_HIDE_TABS) && bundleData.getBoolean(KEY_HIDE_TABS)) {
      String cAtId = bundleData.getString(CATEGORY_ID);
      Objects.requireNonNull(cAtId);
      controller = TransactionHistoryCategoryController.newInstance(Integer.parseInt(cAtId));

    } else {
      controller = new TransactionHistoryPagerController(bundleData);
    }
    // setRoot replaces the whole back stack with this one controller.
    router.setRoot(RouterTransaction.with(controller));
  }

  private Bundle extractBundleData() {
    Bundle bundle = getIntent().getBundleExtra(EXPLICIT_BUNDLE_DATA);
    if (bundle == null) {
      bundle = new Bundle();
      // Deep-link extras are copied only when is_deep_link_flag is true. hideTabs arrives as text,
      // and Boolean.valueOf gives true only for "true" in any letter case; any other text, or
      // null, gives false.
      if (getIntent().getBooleanExtra("is_deep_link_flag", false)
          && getIntent().getExtras() != null) {
        Bundle deepLinkBundle = getIntent().getExtras();
        if (deepLinkBundle.containsKey("categoryId")) {
          bundle.putString("categoryId", deepLinkBundle.getString("categoryId"));
        }
        if (deepLinkBundle.containsKey("hideTabs")) {
          bundle.putBoolean("hideTabs", Boolean.valueOf(deepLinkBundle.getString("hideTabs")));
        }
      }
    }
    // Never null; when neither path applies the bundle is empty, and attachController then picks
    // the pager controller.
    return bundle;
  }

  /**
   * The emitted value is ignored; the signature only has to fit the subscribe consumer.
   */
  private void navigateBack(Boolean navigate) throws Exception {
    onBackPressed();
  }
}
