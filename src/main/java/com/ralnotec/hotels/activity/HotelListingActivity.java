/*
 * Shows hotel search results in a Conductor router and opens a hotel's summary when a result is
 * picked. onCreate first injects preferences. fetchBundle then builds the search from intent
 * extras or saved preferences, and a passed Location can replace its coordinates, area name and
 * dates. Only then is the router attached and the listing screen set as root with the search and
 * route, after which a search analytics event is sent. As the listing callback,
 * moveToHotelDetailScreen records a click event and starts HotelsSummaryActivity with a summary
 * request model.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelListingItem;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.hotels.listener.IHotelListingControllerCallback;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;

import org.parceler.Parcels;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@HotelDeepLink("/hotelList")
public class HotelListingActivity extends BaseActivity implements IHotelListingControllerCallback {

    /**
     * The same tag is used when setting the root and when looking the controller up in
     * onBackPressed.
     */
    public static final String LISTING_TAG = "listing_route";

    private static final String TAG = HotelListingActivity.class.getSimpleName();
    private static final String ARG_LOC = "arg_lat";
    private static final String ARG_ROUTE = "arg_route";

    /**
     * Current search, filled by fetchBundle, used by initRouter and both analytics methods, and
     * replaced by moveToHotelDetailScreen.
     */
    private HotelSearch mHotelSearch;
    private Router hotelListingRouter;
    private String mHotelListingRoute;

    @Inject
    public HotelCustomPreferences hotelCustomPreferences;

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.controller_hotel_listing);
        // The router is attached without restoring any saved state.
        hotelListingRouter = Conductor.attachRouter(activity, container, null);
    }

    /**
     * The search is wrapped with Parceler under "search_request_data". A null search leaves that
     * extra out, so fetchBundle falls back to the saved preference.
     */
    public static Intent getNewIntent(WeakReference<Context> contextWeakReference, HotelSearch hotelSearch, String route) {
        Intent intent = new Intent(contextWeakReference.get(), HotelListingActivity.class);
        if (hotelSearch != null) {
            intent.putExtra("search_request_data", Parcels.wrap(hotelSearch));
        }
        intent.putExtra(ARG_ROUTE, route);
        return intent;
    }

    /**
     * When a location is given, fetchBundle uses it to turn the search into a one-night search
     * around that point.
     */
    public static Intent getNewIntent(WeakReference<Context> contextWeakReference ,
                                      HotelSearch hotelSearch, Location location, String route) {
        Intent intent = getNewIntent(contextWeakReference, hotelSearch, route);
        if(location!=null){
            intent.putExtra(ARG_LOC, location);
        }
        return intent;
    }

    /**
     * Must run before initRouter, because the listing screen is built from mHotelSearch and
     * mHotelListingRoute. It also needs injection to be done, since it reads and writes
     * hotelCustomPreferences.
     */
    private void fetchBundle() {
        if (getIntent() == null) {
            return;
        }
        mHotelListingRoute = getIntent().getStringExtra(ARG_ROUTE);
        Parcelable parcelable = getIntent().getParcelableExtra("search_request_data");
        if (parcelable != null) {
            mHotelSearch = Parcels.unwrap(parcelable);
        } else {
            // Falls back to the search saved under "pref_hotel_search", the same key written below
            // when a location is passed.
            mHotelSearch = getHotelSearchFromPref();
        }
        Location location = getIntent().getParcelableExtra(ARG_LOC);
        if (location != null) {
            mHotelSearch.setLat(location.getLatitude());
            mHotelSearch.setLng(location.getLongitude());

            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // Asks for at most one address; the sub-locality of that first result becomes the
                // search's location text.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses.size() > 0) {
                    mHotelSearch.setLocation(addresses.get(0).getSubLocality());
                }
            } catch (IOException e) {
                // On either exception the error is logged. The search keeps the new coordinates
                // and its previous location text, and the code below still runs.
                Logger.log(TAG, "address: .", e);
            } catch (NullPointerException e) {
                Logger.log(TAG, "address: .", e);
            }


            // A location search is reset to one night from today to tomorrow; for example, a
            // search made on the 10th covers the 10th to the 11th. It is then saved, so later
            // launches without extras restore it.
            Date currentDate = CalendarUtils.getToday();
            Date tomorrowDate = CalendarUtils.addDays(currentDate, 1);
            mHotelSearch.setFromDate(currentDate);
            mHotelSearch.setToDate(tomorrowDate);
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
        }
    }

    /**
     * The anonymous TypeToken subclass supplies the HotelSearch type to the preference reader, and
     * the result is cast to HotelSearch.
     */
    private HotelSearch getHotelSearchFromPref() {
        Type type = new TypeToken<HotelSearch>() {

        }.getType();
        return (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search", type);
    }

    private void initRouter() {
        // The root is set once, so an existing listing screen is not replaced.
        if (!hotelListingRouter.hasRootController()) {
            HotelListingController presenter = HotelListingController.getInstance(mHotelSearch,
                    mHotelListingRoute);
            hotelListingRouter.setRoot(RouterTransaction.with(presenter).tag(LISTING_TAG));
        }

    }

    /**
     * Sends the click event with desc1 as the search location, desc2 as the check-in date in
     * year-month-day form, and desc3 as the clicked hotel's title.
     */
    private void sendSmartTriggerOnItemClick(HotelListingItem hotelListingItem) {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setDesc1(mHotelSearch.getLocation());
        builder.setDesc2(CalendarUtils.dateToString(mHotelSearch.getFromDate(),
                DateTimeUtils.TimeFormats.YYYY_MM_DD.getFormat()));
        builder.setDesc3(hotelListingItem.getHotelItemData().getTitle());
        builder.setEventDesc("hotels_listing_item_clicked");
        NucleiAnalyticsTracker.track(builder, true);
    }

    /**
     * Called at the end of onCreate, so this event is sent each time the activity is created.
     */
    private void sendSmartTriggerOnSearchClicked() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setDesc1(mHotelSearch.getLocation());
        builder.setDesc2(CalendarUtils.dateToString(mHotelSearch.getFromDate(),
                DateTimeUtils.TimeFormats.YYYY_MM_DD.getFormat()));
        builder.setEventDesc("hotels_landing_search_hotels_clicked");

        NucleiAnalyticsTracker.track(builder, true);
    }

    @Override
    public void moveToHotelDetailScreen(HotelListingItem hotelListingItem, HotelSearch hotelSearch) {
        // Adopts the search passed in by the controller, so later events and requests use the
        // search the user last ran.
        mHotelSearch = hotelSearch;
        sendSmartTriggerOnItemClick(hotelListingItem);
        HotelSummaryRequestModel requestModel = new HotelSummaryRequestModel();
        requestModel.setHotelId(hotelListingItem.getHotelItemData().getHotelId());
        requestModel.setHotelSearchModel(hotelSearch);
        requestModel.setImageUrl(hotelListingItem.getHotelItemData().getImageUrl());
        requestModel.setHotelName(hotelListingItem.getHotelItemData().getTitle());
        requestModel.setTripAdvisorRating(hotelListingItem.getHotelItemData().getRatingData().getRating());
        requestModel.setHotelLocation(hotelListingItem.getHotelItemData().getSubtitle());
        // The coordinates come from the search, not from the listing item; only the distance comes
        // from the item.
        requestModel.setLat(hotelSearch.getLat());
        requestModel.setLng(hotelSearch.getLng());
        requestModel.setDistance(hotelListingItem.getHotelItemData().getDistance());

        Intent intent = HotelsSummaryActivity.getNewIntent(new WeakReference<>(this), requestModel);
        // CLEAR_TOP with SINGLE_TOP means a summary activity already in the task has the
        // activities above it cleared and receives this intent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        HotelListingController controller = (HotelListingController) hotelListingRouter.getControllerWithTag(LISTING_TAG);
        // Same back handling as the cart screen. The activity's default back runs only when the
        // tagged controller exists, managedPressBack returns true, and the router does not handle
        // the press.
        if (controller != null && controller.managedPressBack() && !hotelListingRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_hotel_listing);

        // Injection comes before fetchBundle because fetchBundle may read or write
        // hotelCustomPreferences.
        HotelsApplication.getInstance().getComponent().inject(this);

        fetchBundle();
        attachRouter(this, savedInstanceState);
        initRouter();
        sendSmartTriggerOnSearchClicked();
    }
}
