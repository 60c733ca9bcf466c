/*
 * Hosts the hotels landing screen as three Conductor routers, each bound to its own container:
 * search, landing content and a room/guest picker panel. Clicks from the search controller open
 * the listing activity, while lists submitted by the room/guest controller are pushed back into
 * the search controller, which is found by its tag. The picker panel's visibility doubles as
 * state: back presses and detach read it to decide whether the panel is open. onCreate must create
 * the disposable container and coupon subject before initView and initListener, since both add
 * subscriptions to them. The toolbar menu opens bookings, transactions, coupons and help.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.listener.HotelSearchControllerCallback;
import com.ralnotec.hotels.listener.IHotelRoomGuestControllerCallback;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;

import analytics.instrumentation.callback.click.ClickTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import j.d.k0.b;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@AppDeepLink("/hotels")
public class HotelsLandingActivity extends BaseActivity implements HotelLandingController.IHotelLandingControllerCallback,
        HotelSearchControllerCallback, IHotelRoomGuestControllerCallback, ActionBarProvider, ILocationPickerListener {

    private static final String TAG = HotelsLandingActivity.class.getSimpleName();
    /**
     * Set on the search root in initView and used to look it up in updateHotelSearch, updateSearch
     * and updateHotelConfig, so all of these must use the same value.
     */
    private static final String HOTEL_SEARCH_CONTROLLER_TAG= "hotel_search_controller";

    /**
     * Collects every subscription made here; it is created in onCreate and handed to RxUtil in
     * onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Fed with true by the coupons menu item; initListener keeps only the first event per second,
     * so rapid taps open one dialog.
     */
    private b<Boolean> couponClickSubject;
    /**
     * Replaced with a fresh copy in attachRoomGuestController and with the submitted list in
     * updateHotelSearch.
     */
    private List<RoomGuestModel> mRoomGuestModelList;
    private Toolbar mToolBar;
    private HotelLandingController mHotelLandingController;

    /**
     * Each router stays null until attachRouter runs from initView.
     */
    private Router hotelSearchRouter;
    private Router hotelLandingRouter;
    private Router hotelRoomGuestRouter;

    /**
     * The referent must still be alive here, since get() returns null once it is collected.
     */
    public static Intent getNewIntent(WeakReference<Context> contextWeakReference) {
        Intent intent = new Intent(contextWeakReference.get(), HotelsLandingActivity.class);
        return intent;
    }

    /**
     * Each router is given null saved state, and initView sets fresh roots right after, so this
     * must run after setContentView has created the containers.
     */
    private void attachRouter(Activity host, Bundle savedInstanceState) {
        ViewGroup searchViewContainer = (ViewGroup) findViewById(R.id.controller_hotel_search);
        ViewGroup landingContainer = (ViewGroup) findViewById(R.id.controller_hotel_landing);
        ViewGroup roomGuestContainer = (ViewGroup) findViewById(R.id.controller_hotel_room_guest);
        hotelSearchRouter = Conductor.attachRouter(host, searchViewContainer, null);
        hotelLandingRouter =Conductor.attachRouter(host, landingContainer, null);
        hotelRoomGuestRouter =Conductor.attachRouter(host, roomGuestContainer, null);
    }

    private void initListener() {
        // The back icon is found from the toolbar's root view; its click finishes the activity,
        // and stream errors are logged rather than thrown.
        compositeDisposable.add(RxViewUtil.click(mToolBar.getRootView().findViewById(R.id.iv_hotel_booking_back))
                .subscribe(this::onBackClick, e -> Logger.logException(TAG, e)));

        compositeDisposable.add(couponClickSubject.throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCouponClick, Logger::logException));
    }

    private void initView(Bundle savedInstanceState) {
        mToolBar = (Toolbar) findViewById(R.id.tb_hotel_booking);
        // Inflate the menu; this adds items to the action bar if it is present.
        mToolBar.inflateMenu(R.menu.nu_hotel_landing_menu);
        // Makes the toolbar the action bar, so onCreateOptionsMenu and onOptionsItemSelected act
        // on its menu.
        setSupportActionBar(mToolBar);
        attachRouter(this, null);

        HotelSearchController hotelSearchController = HotelSearchController.getInstance("normal_search", null);
        // The tag is what later lookups use, and the click subscription is added right after so
        // search clicks reach launchListingActivity.
        hotelSearchRouter.setRoot(RouterTransaction.with(hotelSearchController).tag(HOTEL_SEARCH_CONTROLLER_TAG));
        subscribeToSearchHotelsBtnClick(hotelSearchController);

        // Kept in a field so onActivityResult can forward results to it.
        mHotelLandingController = new HotelLandingController(savedInstanceState);
        hotelLandingRouter.setRoot(RouterTransaction.with(mHotelLandingController));
    }

    private void launchListingActivity(HotelSearch model) {
        Intent listingIntent = HotelListingActivity.getNewIntent(new WeakReference<Context>(this), model, "hotel_search");
        // CLEAR_TOP with SINGLE_TOP reuses a listing activity already at the top of its task
        // instead of stacking a second one.
        listingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(listingIntent);
    }

    private void launchTransactionsActivity() {
        TransactionHistoryActivity.start(this, 17, "hotels",
                true);
    }

    /**
     * Signature fits an Rx consumer of click events; the event value is ignored.
     */
    private void onBackClick(Object o) throws Exception {
        finish();
    }

    private void openCouponsListController() {
        // The dialog title is the coupons header string with the hotels label inserted.
        CouponsDialogFragment couponsDialogFragment = CouponsDialogFragment.newInstanceForList(17, String.format(getString(R.string.nu_coupons_header), getString(R.string.nu_hotels_label)) );
        couponsDialogFragment.show(getSupportFragmentManager(), CouponsDialogFragment.class.getSimpleName());
    }

    private void onCouponClick(Boolean o) throws Exception {
        openCouponsListController();
    }

    /**
     * Runs from onCreate, so it fires again each time the activity is recreated.
     */
    private void sendSmartTrigger() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setEventDesc("hotels_landing_page_shown");
        NucleiAnalyticsTracker.track(builder, true);
    }

    /**
     * Submitted lists reach updateHotelSearch on the main thread, at most one per second; each
     * call adds another subscription that lasts until onDestroy.
     */
    private void subscribeToRoomGuestSubmitAction(RoomGuestController controller) {
        compositeDisposable.add(controller.getRoomGuestSubmitSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> updateHotelSearch(list),
                        e -> Logger.logException(TAG, e)));
    }

    /**
     * Only the first search click in each one-second window opens a listing, which keeps double
     * taps from launching two screens.
     */
    private void subscribeToSearchHotelsBtnClick(HotelSearchController controller) {
        compositeDisposable.add(controller.getSearchHotelsClickSubject()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(hotelSearch -> launchListingActivity(hotelSearch),
                    e -> Logger.logException(TAG, e)));
    }

    /**
     * Stores the list, then forwards it only if the tagged search controller is still in the
     * router; otherwise the update is dropped.
     */
    private void updateHotelSearch(List<RoomGuestModel> roomGuestModel) {
        this.mRoomGuestModelList = roomGuestModel;
        HotelSearchController controller = (HotelSearchController) hotelSearchRouter
                .getControllerWithTag(HOTEL_SEARCH_CONTROLLER_TAG);
        if (controller != null) {
            controller.updateHotelSearch(roomGuestModel);
        }
    }

    /**
     * Called from onResume and detachRoomGuestController so the search controller refreshes its
     * shown search.
     */
    private void updateSearch() {
        HotelSearchController controller = (HotelSearchController) hotelSearchRouter
                .getControllerWithTag(HOTEL_SEARCH_CONTROLLER_TAG);
        if (controller != null) {
            controller.updateModifiedSearch();
        }
    }

    @Override
    public void attachRoomGuestController(List<RoomGuestModel> roomGuestModelList, int adultCount,
                                          int childCount, int childAgeDialogCount) {
        // Copies the caller's list so later changes to it do not alter the stored one.
        mRoomGuestModelList = new ArrayList<>();
        mRoomGuestModelList.addAll(roomGuestModelList);
        // Showing the container is what onBackPressed later reads as the panel being open.
        findViewById(R.id.controller_hotel_room_guest).setVisibility(View.VISIBLE);
        RoomGuestController roomGuestController;
        if (mRoomGuestModelList == null) {
            roomGuestController =
                    RoomGuestController
                            .getInstance(adultCount, childCount, childAgeDialogCount);
        } else {
            roomGuestController = RoomGuestController.getInstance(mRoomGuestModelList);
        }
        // Subscribed before the controller is set as root, so no submission is missed.
        subscribeToRoomGuestSubmitAction(roomGuestController);
        // setRoot replaces any earlier root in this router, so repeat attaches show a single
        // picker.
        hotelRoomGuestRouter.setRoot(RouterTransaction.with(roomGuestController)
                .tag(RoomGuestController.class.getName())
                .popChangeHandler(new com.bluelinelabs.conductor.j.e())
                .pushChangeHandler(new com.bluelinelabs.conductor.j.e()));
    }

    @Override
    public void detachRoomGuestController() {
        // Hidden first, so a later back press no longer treats the panel as open; then search is
        // refreshed and the picker root is popped.
        findViewById(R.id.controller_hotel_room_guest).setVisibility(View.GONE);
        updateSearch();
        hotelRoomGuestRouter.handleBack();
    }

    @Override
    public void hideOtherViewsOnAttach() {
        // Hides toolbar and landing content so the attached picker has the screen.
        mToolBar.setVisibility(View.GONE);
        findViewById(R.id.controller_hotel_landing).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(TAG, "onActivityResult in HotelsLandingActivity");
        // A location controller in the search router, tagged with its class name, gets the result
        // first; the landing controller gets it only when none is found, so exactly one receives
        // it.
        Controller controller =
                hotelSearchRouter.getControllerWithTag(HotelLocationControllerComponent.class.getName());
        if (controller != null) {
            controller.onActivityResult(requestCode, resultCode, data);
        } else if (mHotelLandingController != null) {
            mHotelLandingController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With the picker open, back only closes it. Otherwise the routers are asked in order
        // search, landing, room/guest; the empty branch means one handled it, and the default back
        // runs only if none did.
        boolean isRoomGuestAttached = findViewById(R.id.controller_hotel_room_guest).getVisibility() == View.VISIBLE;
        if (isRoomGuestAttached) {
            detachRoomGuestController();
        } else if (hotelSearchRouter.handleBack() || hotelLandingRouter.handleBack() || hotelRoomGuestRouter.handleBack()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initView looks up views.
        setContentView(R.layout.nu_activity_hotel_booking_layout);

        compositeDisposable = new CompositeDisposable();
        couponClickSubject = b.d();
        initView(savedInstanceState);
        initListener();
        sendSmartTrigger();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.nu_hotel_landing_menu, menu);
        MenuItem couponsItem = menu.findItem(R.id.menu_item_coupons);
        // Coupons visibility follows the SDK flag each time the menu is built.
        couponsItem.setVisible(SDKManager.getInstance().getIsCouponsEnabled());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
        super.onDestroy();
    }

    @Override
    public void onFailedFetchConfig() {
        // Hides the search form when the config fetch fails.
        findViewById(R.id.controller_hotel_search).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Enter and exit are paired; the finally block runs exit on every return or exception.
        ClickTracker.enterOptionsItemSelected(item);
        try{
            if (item.getItemId() == R.id.bookings) {
                startActivity(new Intent(this, HotelBookingsActivity.class));
                return true;
            }
            else if (item.getItemId() == R.id.menu_my_transaction) {
                launchTransactionsActivity();
                return true;
            }
            else if (item.getItemId() == R.id.menu_item_coupons) {
                // Goes through the subject so the one-second throttle applies.
                couponClickSubject.onNext(true);
                return true;
            }
            else if (item.getItemId() == R.id.help) {
                DeepLinkHandler.openDeeplink("exampleapp://app.example/common/help/category?category_id=17");
                return true;
            }
            return super.onOptionsItemSelected(item);
        }finally {
            ClickTracker.exitOptionsItemSelected();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the search form each time the screen returns to the foreground, for example
        // coming back from the listing.
        updateSearch();
    }

    @Override
    public void showOtherViewsOnDetach() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.nu_scroll);
        // Posted so it runs after layout; fling(0) stops any running fling before scrolling to the
        // top.
        scrollView.post(() -> {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
        });
        mToolBar.setVisibility(View.VISIBLE);
        findViewById(R.id.controller_hotel_landing).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateHotelConfig(HotelsConfigResponse configResponse) {
        HotelSearchController controller = (HotelSearchController) hotelSearchRouter
                .getControllerWithTag(HOTEL_SEARCH_CONTROLLER_TAG);
        if (controller != null) {
            // Config is dropped if the search controller is not attached.
            controller.updateHotelConfig(configResponse);
        }

    }
}
