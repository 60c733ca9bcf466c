/*
 * Hosts the donation landing screen, reached through the /donation and /causeDetails deep links,
 * as a Conductor router whose root is a DonationLandingController. The root controller receives
 * the intent's extras only when the intent is flagged as a deep link. A new intent rebuilds the
 * root on the main thread.
 */
package com.ralnotec.donation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.donation.R;
import com.ralnotec.donation.controller.DonationLandingController;
import com.ralnotec.donation.deeplink.DonationDeepLink;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.n_2;

@DonationDeepLink("/causeDetails")
@AppDeepLink("/donation")
public class DonationLandingActivity extends BaseActivity
    implements ActionBarProvider {

  private Router router;
  private Bundle bundle;

  private void attachRouter(Activity activity, Bundle savedInstanceState) {
    // The router lives in controller_container, so the layout must be set before this call, as
    // onCreate does.
    router = Conductor.attachRouter(activity, (ViewGroup) findViewById(R.id.controller_container), null);

    setRootController();
  }

  private void setRootController() {
    // Without is_deep_link_flag the controller gets an empty bundle, and any other extras are
    // ignored.
    if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
      bundle = getIntent().getExtras();
    } else {
      bundle = new Bundle();
    }

    router.setRoot(RouterTransaction.with(DonationLandingController
      .newInstance(bundle)));
  }

  @Override
  public void onBackPressed() {
    // The router gets the first chance to handle back; the activity's own back handling runs only
    // when the router does not handle it.
    if (!router.handleBack()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_donation_landing);

    initializeToolbar(getString(R.string.nu_title_activity_donation_landing), R.id.toolbar);
    attachRouter(this, savedInstanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    setShouldAddPartnerMenu(false);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);

    // setIntent comes first so setRootController reads the new extras; the emitted 1 is ignored
    // and only schedules the reset on the main thread.
    compositeDisposable.add(n_2.just(1)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::resetRootController, Logger::logException));
  }

  private void resetRootController(Integer integer) throws Exception {
    setRootController();
  }
}
