/*
 * Shows a hotel summary through one Conductor router whose root is a HotelSummaryController.
 * Callers build the intent with getNewIntent, which wraps a HotelSummaryRequestModel with
 * Parceler; initView unwraps it under the same key and sets it as root. Back presses go to the
 * router first.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;

import io.reactivex.disposables.CompositeDisposable;

import org.parceler.Parcels;

import java.lang.ref.WeakReference;

@HotelDeepLink("/hotelSummary")
public class HotelsSummaryActivity extends BaseActivity implements ILocationPickerListener {

    private static final String TAG = HotelsSummaryActivity.class.getSimpleName();

    /**
     * Shared by getNewIntent and initView; both must use it for the model to arrive.
     */
    private static final String ARG_HOTEL_SUMMARY = "arg_hotel_summary";

    /**
     * Filled by fetchBundleData from the "arg_request" extra; null when that extra is absent.
     */
    private Bundle requestBundle;
    private CompositeDisposable compositeDisposable;
    private Router hotelPagerRouter;
    private HotelSummaryRequestModel hotelSummaryRequestModel;

    public static Intent getNewIntent(WeakReference<Context> contextWeakReference, HotelSummaryRequestModel hotelSummaryRequestModel) {
        Intent intent = new Intent(contextWeakReference.get(), HotelsSummaryActivity.class);
        // The model is wrapped so it can travel as a Parcelable and must be read back with
        // Parcels.unwrap.
        intent.putExtra(ARG_HOTEL_SUMMARY,
                Parcels.wrap(hotelSummaryRequestModel));
        return intent;
    }

    private void attachRouter(Activity host, Bundle savedInstanceState) {
        ViewGroup pagerContainer = (ViewGroup) findViewById(R.id.controller_hotel_pager);
        // The router is attached with null saved state.
        hotelPagerRouter = Conductor.attachRouter(host, pagerContainer, null);
    }

    private void fetchBundleData() {
        if (getIntent() == null) {
            return;
        }
        requestBundle = getIntent().getBundleExtra("arg_request");
    }

    private void initView(Bundle savedInstanceState) {
        initListener();
        attachRouter(this, savedInstanceState);

        // If the router already has a root, it is kept rather than stacking a second summary.
        if (hotelPagerRouter.hasRootController()) {
            return;
        }
        HotelSummaryController hotelSummaryController =
                HotelSummaryController.getInstance((HotelSummaryRequestModel)Parcels.unwrap(getIntent().getParcelableExtra(ARG_HOTEL_SUMMARY)));
        hotelPagerRouter.setRoot(RouterTransaction.with(hotelSummaryController));
    }

    private void initListener() {}

    @Override
    public void onBackPressed() {
        // The activity's default back runs only when the router has nothing left to pop.
        if (!hotelPagerRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_hotel_summary_layout);
        fetchBundleData();
        compositeDisposable = new CompositeDisposable();
        initView(savedInstanceState);
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable = null;
    }

    /**
     * Listener callbacks left empty; this screen has no other views to hide or show.
     */
    @Override
    public void hideOtherViewsOnAttach() {

    }

    @Override
    public void showOtherViewsOnDetach() {

    }
}
