/*
 * Shows a hotel's detail screen as a Conductor controller. It reads a wrapped
 * HotelSummaryRequestModel from its arguments, hands a HotelDetailsRequest built from it to the
 * injected presenter, and fills the booking, amenity, gallery, policy and direction sections when
 * setContent gets a successful response. Click streams from the layout are subscribed through the
 * disposable field. They lead to controllers pushed on the router (room selection, room and guest
 * picker, gallery, cancellation policy), to the calendar activity, or to a maps app. Changing
 * dates or guests rewrites the HotelSearch held in the request model, redraws the booking panel
 * and fetches the details again.
 */
package com.ralnotec.hotels.controller.summary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelSummaryBindingBase;
import com.torverio.hotels.proto.v1.message.HotelAmenity;
import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;
import com.torverio.hotels.proto.v1.message.HotelGalleryImageData;
import com.torverio.hotels.proto.v1.message.HotelRoomData;
import com.torverio.hotels.proto.v1.message.HotelSummaryData;
import com.torverio.hotels.proto.v1.message.Policy;
import com.torverio.proto.message.ResponseCode;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelLandmarkAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryAmenityAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryGalleryAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryPolicyAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.gallery.HotelGalleryPagerController;
import com.ralnotec.hotels.controller.gallery.HotelGalleryPreviewController;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController;
import com.ralnotec.hotels.controller.policy.CancellationPolicyController;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.HotelSummaryToolbarDetail;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.model.UserHotelGalleryListModel;
import com.ralnotec.hotels.presenter.HotelSummaryPresenter;
import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.hotels.view.HotelSummaryView;
import com.ralnotec.hotels.viewstate.HotelSummaryViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.c0.a;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * The screen's state lives in mHotelRequestModel (what was searched) and mHotelDetailResponse
 * (what the server returned). mHotelRequestModel is set in onCreateView before the view is built.
 * mHotelDetailResponse stays null until the first successful setContent, so the click handlers
 * that read it rely on content having loaded.
 */
public class HotelSummaryController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, HotelSummaryView, HotelSummaryPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HotelSummaryView>, HotelDetailsResponse> implements HotelSummaryView {
    /**
     * Request code used by openCalendarPickerHotels; onActivityResult acts only on results
     * carrying this code, so other activity results pass through untouched.
     */
    private static final int CALENDAR_REQUEST_CODE = 101;
    /**
     * Argument
     */
    private static final String ARG_HOTEL_SUMMARY = "arg_hotel_summary";
    private static final String TAG = HotelSummaryController.class.getName();
    private HotelSummaryAmenityAdapter mHotelSummaryAmenityAdapter;
    private HotelSummaryGalleryAdapter mHotelSummaryGalleryAdapter;
    private HotelSummaryPolicyAdapter mHotelSummaryPolicyAdapter;
    private HotelLandmarkAdapter mHotelLandMarkAdapter;
    /**
     * Last successful details response, kept for later clicks that need prices, images,
     * coordinates, amenities or the cancellation policy after the first render.
     */
    private HotelDetailsResponse mHotelDetailResponse;
    /**
     * Unwrapped from the arguments in fetchBundleData; its HotelSearch object is changed in place
     * by date and guest edits, so later requests and pushed controllers see the new values.
     */
    private HotelSummaryRequestModel mHotelRequestModel;

    /**
     * Created with the controller and reached by other code through
     * getToolbarDetailPublishSubject. This class only completes it and then sets it to null in
     * onDestroy, so the getter returns null after destruction.
     */
    private PublishSubject<HotelSummaryToolbarDetail> toolbarDetailPublishSubject = PublishSubject.create();

    /**
     * Filled by the component injection in onControllerViewInitialized; createPresenter hands back
     * this field, so it is null if the presenter is created before that injection runs.
     */
    @Inject
    public HotelSummaryPresenter mHotelSummaryPresenter;

    /**
     * Every click and Rx subscription made by this controller is passed to this holder through c,
     * and onDestroy hands it to RxUtil.onLifeCycleUnsubscribe.
     */
    private a disposable;

    /**
     * Injected store read under the key "pref_room_guest" as a JSON list of RoomGuestModel when no
     * in-memory room list exists yet.
     */
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;

    /**
     * Child router attached to the amenities overlay container in initAdapter; the full amenity
     * list is set as its root, and hideAmenityListContainer calls handleBack on it.
     */
    private Router amenityRouter;

    /**
     * Room and guest choices used to seed the picker; starts null, falls back to the stored
     * preference, and is replaced by each submission from the picker.
     */
    private List<RoomGuestModel> mRoomGuestModelList;

    /**
     * Builds the controller with the request model wrapped by Parceler under ARG_HOTEL_SUMMARY,
     * which is the only way fetchBundleData can get it back.
     */
    public static HotelSummaryController getInstance(HotelSummaryRequestModel hotelSummaryRequestModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_HOTEL_SUMMARY, Parcels.wrap(hotelSummaryRequestModel));

        return new HotelSummaryController(bundle);
    }

    public HotelSummaryController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view when the controller is detached, so the bound adapters and
        // list contents survive going to a pushed screen and coming back.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // The holder is created here, not in the view setup, so subscriptions from every later
        // view step share one holder that onDestroy releases.
        disposable = new a();
    }

    @Override
    public HotelSummaryPresenter createPresenter() {
        return mHotelSummaryPresenter;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_summary;
    }

    /**
     * Injection comes first because the presenter and the preference store are null until it runs.
     * The adapters must exist before the listeners, since subscribeToClickMoreGalleryPic reads the
     * gallery adapter's subject. The toolbar and booking panel are drawn at once from the request
     * model, before any response arrives.
     */
    @Override
    public void onControllerViewInitialized(View view) {
        HotelsApplication.getInstance().getComponent().inject(this);

        initAdapter();
        initListener();
        updateToolBarDetails(mHotelRequestModel.getHotelName(), mHotelRequestModel.getHotelLocation());
        updateBookingDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // Unwraps the request model before the base class builds the view, because the view setup
        // reads mHotelRequestModel straight away.
        fetchBundleData();
        return super.onCreateView(inflater, group);
    }

    /**
     * Starts the first detail load when no earlier view state exists; restored states come through
     * onViewStateInstanceRestored, which loads nothing.
     */
    @Override
    public void onNewViewStateInstance() {
        fetchHotelSummary();
    }


    /**
     * A response counts as content only when it is non-null and its status code is SUCCESS. In the
     * else branch data.getStatus() is read for the error title, which assumes data is present.
     */
    public void setContent(HotelDetailsResponse data) {
        super.setContent(data);
        if(data != null && data.getStatus().getResponseCode() == ResponseCode.SUCCESS){
            ((HotelSummaryBindingBase) getViewDataBinding()).errorView.setVisibility(View.GONE);
            // Opened from booking details, the screen is read-only, so room selection and the
            // booking edit area are hidden; otherwise both are shown again in case an earlier
            // state hid them.
            if (mHotelRequestModel.isFromBookingDetails()){
                ((HotelSummaryBindingBase) getViewDataBinding()).selectRoomButton.setVisibility(View.GONE);
                ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.editContainer.setVisibility(View.GONE);
            } else{
                ((HotelSummaryBindingBase) getViewDataBinding()).selectRoomButton.setVisibility(View.VISIBLE);
                ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.editContainer.setVisibility(View.VISIBLE);
            }
            // Stored before the section updates, because the later click handlers read this field
            // rather than the parameter.
            mHotelDetailResponse = data;
            contentView.setVisibility(View.VISIBLE);
            // Amenity images are relative paths; the image base URL from the same summary is
            // passed so the adapter can form full addresses.
            updateHotelAmenity(mHotelDetailResponse.getSummaryData().getAmenitiesListList(), mHotelDetailResponse.getSummaryData().getImgBaseUrl());
            updateHotelDetail(mHotelDetailResponse.getSummaryData());
            // A null hotel image list skips the gallery, leaving the cover and preview from any
            // earlier response on screen.
            List<HotelGalleryImageData> hotelGalleryImageDataList = mHotelDetailResponse.getSummaryData().getImagesByHotelList();
            if (hotelGalleryImageDataList != null) {
                updateHotelGallery(hotelGalleryImageDataList);
            }
            updatePolicyDetails(mHotelDetailResponse.getSummaryData().getPoliciesList());
            updatePolicyDetails(mHotelDetailResponse.getSummaryData().getPoliciesList());
            updateDirectionDetails(mHotelDetailResponse.getSummaryData().getAddress(), mHotelDetailResponse.getSummaryData().getLandmarksList());
            // The price arrives as a string; Float.valueOf throws NumberFormatException on a
            // non-numeric value. Example: "2499.5" gives 2499.5, which is positive, so the button
            // reads the "select room from" label, a space, then the formatted amount.
            float priceVal = Float.valueOf(mHotelDetailResponse.getCtaData().getPrice());
            String noRoomAvailableMsg = getResources().getString(R.string.nu_no_room_available);
            String payAmt = "";
            // A zero or negative price means no room can be offered at that price: the button
            // background changes colour and the price text is hidden. The empty payAmt is still
            // set, which clears any price left from an earlier load.
            if (priceVal > 0) {
                String actualPrice = CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal((double) priceVal);
                payAmt = getString(R.string.nu_select_room_from_label).concat(" ").concat(actualPrice);
            }else {
                ((HotelSummaryBindingBase) getViewDataBinding()).selectRoomButton.setBackgroundColor(getResources().getColor(R.color.immersive_background));
                ((HotelSummaryBindingBase) getViewDataBinding()).priceText.setVisibility(View.GONE);
            }
            ((HotelSummaryBindingBase) getViewDataBinding()).priceText.setText(payAmt);
            ((HotelSummaryBindingBase) getViewDataBinding()).ctaLabelText.setText(mHotelDetailResponse.getCtaData().getCtaLabel());
        } else {
            ((HotelSummaryBindingBase) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
            ((HotelSummaryBindingBase) getViewDataBinding()).errorView.setErrorType(0);
            ((HotelSummaryBindingBase) getViewDataBinding()).errorView.setTitle(data.getStatus().getResponseMessage());
        }
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);
    }

    @Override
    public HotelSummaryViewState createViewState() {
        return new HotelSummaryViewState();
    }

    @Override
    public HotelSummaryPresenter getPresenter() {
        // Narrows the base presenter type so retry and the summary-specific methods are available
        // without a cast at each call site.
        return (HotelSummaryPresenter) super.getPresenter();
    }

    @Override
    public HotelSummaryViewState getViewState() {
        return (HotelSummaryViewState) super.getViewState();
    }

    /**
     * Intentionally empty; with the view retained on detach the bound views already hold the last
     * content, so nothing is reloaded or redrawn here.
     */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    @Override
    public int getNetworkErrorViewId() {
        // Tells the base LCE controller which view to treat as the network error view: the same
        // errorView that setContent and the error callbacks configure.
        return R.id.errorView;
    }

    @Override
    public void showProgressBar(String loadingMsg) {
        // The message is ignored; only the loading view is toggled.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Chooses between the full gallery and a single-image preview by page number. Example: page 2
     * opens the preview on the hotel image list at position 2, while page 4 or higher opens the
     * pager with both user and hotel lists. A null model does nothing.
     */
    @Override
    public void showHotelGallery(UserHotelGalleryListModel userHotelGalleryListModel, int pageNumber) {
        if (userHotelGalleryListModel == null) {
            return;
        }

        if (pageNumber >= 4) {
            showGalleryContainer(userHotelGalleryListModel.getUserHotelGalleryList(), userHotelGalleryListModel.getHotelGalleryModelList());
        } else {
            Parcelable imageList = Parcels.wrap(userHotelGalleryListModel.getHotelGalleryModelList());
            showGalleryPreviewController(imageList, "hotel_photo", pageNumber);
        }
    }

    /**
     * After the base handling, the select-room button is greyed and made unclickable, so a failed
     * load cannot push room selection with a missing response. Error type 0 is the same value
     * setContent uses for a failed status.
     */
    @Override
    public void onError(Throwable e) {
        Logger.log(TAG,"onError listing "+e.toString());
        super.onError(e);
        ((HotelSummaryBindingBase) getViewDataBinding()).selectRoomButton.setBackgroundColor(getResources().getColor(R.color.gray_dark));
        ((HotelSummaryBindingBase) getViewDataBinding()).selectRoomButton.setClickable(false);
        ((HotelSummaryBindingBase) getViewDataBinding()).errorView.setErrorType(0);

    }

    /**
     * Error type 1 marks the error view for the network case, set after the base handling;
     * fetchHotelSummary also routes here when no connection is found before a request.
     */
    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG," onNetworkError listing "+e.toString());
        super.onNetworkError(e);
        ((HotelSummaryBindingBase) getViewDataBinding()).errorView.setErrorType(1);
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.controller;
    }

    /**
     * Reacts only to the calendar request code with RESULT_OK. The returned CalendarRequest
     * carries check-in in tab1 and check-out in tab2. A null date leaves that side of the search
     * unchanged. The shared HotelSearch is changed in place, then the panel is redrawn and details
     * are fetched for the new dates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALENDAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            HotelSearch hotelSearch = mHotelRequestModel.getHotelSearchModel();
            CalendarRequest request = (CalendarRequest) data.getSerializableExtra("CALENDAR_REQUEST");
            Date checkInDate = request.tab1.date;
            Date checkOutDate = request.tab2.date;
            if (checkInDate != null) {
                hotelSearch.setFromDate(checkInDate);
            }
            if (checkOutDate != null) {
                hotelSearch.setToDate(checkOutDate);
            }
            updateHotelUI(hotelSearch);
            fetchHotelSummary();
        }
    }

    @Override
    public void onDestroy() {
        // Completing before setting the field to null tells any subscriber obtained from the
        // getter that the stream has ended, instead of leaving it waiting.
        toolbarDetailPublishSubject.onComplete();
        toolbarDetailPublishSubject = null;
        // Releases every subscription in the holder before the base teardown, so click and picker
        // streams cannot call back into a destroyed controller.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    public PublishSubject<HotelSummaryToolbarDetail> getToolbarDetailPublishSubject() {
        return toolbarDetailPublishSubject;
    }

    /**
     * Pushes room selection with the current search, hotel name and last response;
     * mHotelDetailResponse is null until a successful setContent.
     */
    public void selectRoom() {
        HotelRoomSelectionController hotelRoomSelectionController = HotelRoomSelectionController.getInstance(mHotelRequestModel.getHotelSearchModel(), mHotelRequestModel.getHotelName(), mHotelDetailResponse);
        getRouter().pushController(RouterTransaction.with(hotelRoomSelectionController));
    }

    /**
     * Static helper that leaves the image view unchanged when the URL is null or empty; otherwise
     * it loads the URL with the large placeholder shown meanwhile.
     */
    public static void bindUrlWithImageView(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageUtils.loadImageWithImagePlaceholder(view, url, R.drawable.nu_placeholder_icon_large);
    }


    /**
     * Creates the amenity child router and the four list adapters. Policy and landmark lists turn
     * off nested scrolling so they scroll with the enclosing page instead of on their own.
     */
    private void initAdapter() {
        ChangeHandlerFrameLayout amenitiesListContainer = ((HotelSummaryBindingBase) getViewDataBinding()).amenitiesListContainer;
        Bundle bundle = new Bundle();
        // An empty bundle is passed as saved state, so the child router starts with no controllers
        // each time the view is set up.
        amenityRouter = Conductor.attachRouter(getRouter().getActivity(),amenitiesListContainer,bundle);

        mHotelSummaryGalleryAdapter = new HotelSummaryGalleryAdapter(new WeakReference(getActivity()));
        ((HotelSummaryBindingBase) getViewDataBinding()).galleryLayout.galleryRecyclerView.setAdapter(mHotelSummaryGalleryAdapter);
        // Must follow creation of the gallery adapter, because the subscription reads that
        // adapter's click subject.
        subscribeToClickMoreGalleryPic();

        mHotelSummaryAmenityAdapter = new HotelSummaryAmenityAdapter(new WeakReference(getActivity()));
        ((HotelSummaryBindingBase) getViewDataBinding()).amenityLayout.amenityRecyclerView.setAdapter(mHotelSummaryAmenityAdapter);
        RecyclerView policyRV = ((HotelSummaryBindingBase) getViewDataBinding()).policyLayout.policyRecyclerView;
        policyRV.setNestedScrollingEnabled(false);
        mHotelSummaryPolicyAdapter = new HotelSummaryPolicyAdapter();
        policyRV.setAdapter(mHotelSummaryPolicyAdapter);
        RecyclerView recyclerView = ((HotelSummaryBindingBase) getViewDataBinding()).directionLayout.landmarkRecyclerView;
        recyclerView.setNestedScrollingEnabled(false);
        mHotelLandMarkAdapter = new HotelLandmarkAdapter();
        recyclerView.setAdapter(mHotelLandMarkAdapter);
    }

    /**
     * Connects each clickable area to its handler, each subscription going into the shared holder
     * with errors logged. Date, nights and room-guest areas are wired only when the screen is not
     * opened from booking details, matching the edit area setContent hides in that mode.
     */
    private void initListener() {
        disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).amenityLayout.moreAmenityText)
                .subscribe((o) -> onMoreAmenityClicked(o), e1 -> Logger.logException(TAG, e1)));

        initAmenityListBoxOutsideListener();

        ((HotelSummaryBindingBase) getViewDataBinding()).toolbarLayout.toolbar.setNavigationOnClickListener(view -> getActivity().finish());

        disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).selectRoomButton)
                .subscribe((o) -> onSelectRoomClicked(o), e1 -> Logger.logException(TAG, e1)));

        disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).directionLayout.directionButton)
                .subscribe((o) -> onDirectionClicked(o), e1 -> Logger.logException(TAG, e1)));

        if (!mHotelRequestModel.isFromBookingDetails()) {
            disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.checkInLayout)
                    .subscribe((o) -> onCheckInClicked(o), e1 -> Logger.logException(TAG, e1)));

            disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.checkOutLayout)
                    .subscribe((o) -> onCheckOutClicked(o), e1 -> Logger.logException(TAG, e1)));

            disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.nightsText)
                    .subscribe((o) -> onNightsClicked(o), e1 -> Logger.logException(TAG, e1)));

            disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.roomGuestLayout)
                    .subscribe((o) -> onRoomGuestClicked(o), e1 -> Logger.logException(TAG, e1)));

            disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.roomGuestInfoLayout)
                    .subscribe((o) -> onRoomGuestInfoClicked(o), e1 -> Logger.logException(TAG, e1)));
        }

        disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).policyLayout.cancellationPolicy)
                .subscribe((o) -> onCancellationPolicyClicked(o), e1 -> Logger.logException(TAG, e1)));

        disposable.c(RxViewUtil.click(((HotelSummaryBindingBase) getViewDataBinding()).galleryLayout.coverImage)
                .subscribe((o) -> onMoreGalleryClicked(o), e1 -> Logger.logException(TAG, e1)));

        initRetryListener();
    }

    /**
     * Retry taps are observed on the main thread because the handler changes view visibility.
     */
    private void initRetryListener() {
        disposable.c(RxView.clicks(((HotelSummaryBindingBase) getViewDataBinding()).errorView.btnTryAgain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryClicked,
                        e -> Logger.logException(TAG, e)));
    }

    /**
     * Retries only when a network is available; offline taps are ignored and the error view stays
     * visible.
     */
    private void onRetryClicked(Object o) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((HotelSummaryBindingBase) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    private void onDirectionClicked(Object o) throws Exception {
        onClickDirection();
    }

    private void onRoomGuestInfoClicked(Object o) throws Exception {
        onClickRoomGuestView();
    }

    private void onRoomGuestClicked(Object o) throws Exception {
        onClickRoomGuestView();
    }

    private void onSelectRoomClicked(Object o) throws Exception {
        onClickSelectRoom();
    }

    private void onCancellationPolicyClicked(Object o) throws Exception {
        onClickCancellationPolicy();
    }

    private void onMoreGalleryClicked(Object o) throws Exception {
        onClickMoreGalleryPic(0);
    }

    /**
     * Nights and check-out both open the calendar on tab 1 (check-out), while check-in uses tab 0;
     * nothing happens when the request model has no search.
     */
    private void onNightsClicked(Object o) throws Exception {
        if (mHotelRequestModel.getHotelSearchModel() != null) {
            showCalendarHotels(1, mHotelRequestModel.getHotelSearchModel().getFromDate(), mHotelRequestModel.getHotelSearchModel().getToDate());
        }
    }

    private void onCheckOutClicked(Object o) throws Exception {
        if (mHotelRequestModel.getHotelSearchModel() != null) {
            showCalendarHotels(1, mHotelRequestModel.getHotelSearchModel().getFromDate(), mHotelRequestModel.getHotelSearchModel().getToDate());
        }
    }

    private void onCheckInClicked(Object o) throws Exception {
        if (mHotelRequestModel.getHotelSearchModel() != null) {
            showCalendarHotels(0, mHotelRequestModel.getHotelSearchModel().getFromDate(), mHotelRequestModel.getHotelSearchModel().getToDate());
        }
    }

    /**
     * The adapter emits a zero-based preview index; adding one skips the cover image, which owns
     * page 0 through onMoreGalleryClicked. Example: the third preview tile (index 2) asks for page
     * 3.
     */
    private void onGalleryPageClicked(Integer pageNumber) throws Exception {
        onClickMoreGalleryPic(pageNumber.intValue() + 1);
    }

    private void onMoreAmenityClicked(Object o) throws Exception {
        onClickMoreAmenity();
    }

    /**
     * throttleFirst passes the first tap and drops further taps for one second, so a quick double
     * tap cannot close the overlay and then act on what lies beneath.
     */
    private void initAmenityListBoxOutsideListener() {
        disposable.c(
                RxView.clicks(((HotelSummaryBindingBase) getViewDataBinding()).amenityListOutside)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> onAmenityOutsideClicked(o), e1 -> Logger.log(TAG, e1.getMessage())));
    }

    private void onAmenityOutsideClicked(Object o) throws Exception {
        hideAmenityContainer();
    }

    /**
     * Asks the presenter to build gallery models only when the summary has at least one user image
     * or hotel image.
     */
    private void onClickMoreGalleryPic(int pageNumber) {
        if (mHotelDetailResponse.getSummaryData().getImagesByUserList().size() > 0 || mHotelDetailResponse.getSummaryData().getImagesByHotelList().size() > 0) {
            mHotelSummaryPresenter.generateUserHotelGalleryModels(mHotelDetailResponse.getSummaryData(), pageNumber);
        }
    }

    private void onClickSelectRoom() {
        HotelRoomSelectionController hotelRoomSelectionController = HotelRoomSelectionController.getInstance(mHotelRequestModel.getHotelSearchModel(), mHotelRequestModel.getHotelName(), mHotelDetailResponse);
        getRouter().pushController(RouterTransaction.with(hotelRoomSelectionController));
    }

    /**
     * The room list is looked up in memory first, then in stored preferences. If both are empty
     * the picker starts from the plain room, adult and child counts of the search. Caching in the
     * picker is turned off, and its submissions are taken by subscribeToRoomGuestSubmitAction.
     */
    private void onClickRoomGuestView() {
        if (mRoomGuestModelList == null) {
            Type type = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.getObject("pref_room_guest", type);
        }
        RoomGuestController roomGuestController;
        if (mRoomGuestModelList == null) {
            roomGuestController = RoomGuestController.getInstance(mHotelRequestModel.getHotelSearchModel().getRoomCount(), mHotelRequestModel.getHotelSearchModel().getAdultCount(), mHotelRequestModel.getHotelSearchModel().getChildCount());
        } else {
            roomGuestController = RoomGuestController.getInstance(mRoomGuestModelList);
        }

        roomGuestController.setShouldCacheData(false);
        subscribeToRoomGuestSubmitAction(roomGuestController);
        RouterTransaction roomGuestTransaction = RouterTransaction.with(roomGuestController);
        // Tagging the transaction with the picker's class name lets the router find this
        // controller by that tag.
        roomGuestTransaction.tag(RoomGuestController.class.getName());
        roomGuestTransaction.popChangeHandler(new com.bluelinelabs.conductor.j.e());
        roomGuestTransaction.pushChangeHandler(new com.bluelinelabs.conductor.j.e());
        getRouter().pushController(roomGuestTransaction);
    }

    /**
     * Pushes the cancellation policy screen with the URL and description from the last response's
     * cancellation data.
     */
    private void onClickCancellationPolicy() {
        CancellationPolicyController hotelCancellationPolicyController = CancellationPolicyController.getInstance(mHotelDetailResponse.getSummaryData().getCancelPolicyData().getUrl(), mHotelDetailResponse.getSummaryData().getCancelPolicyData().getCancelDescription());
        getRouter().pushController(RouterTransaction.with(hotelCancellationPolicyController));
    }

    /**
     * Builds a google.navigation URI from the hotel coordinates and limits the intent to the
     * Google Maps app package. Example: latitude 12.97 and longitude 77.59 give
     * "google.navigation:q=12.97,77.59".
     */
    private void onClickDirection() {
        double lat = mHotelDetailResponse.getSummaryData().getLatitude();
        double lng = mHotelDetailResponse.getSummaryData().getLongitude();
        Uri gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s,%s", lat, lng));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    private void onClickMoreAmenity() {
        populateAmenityAndShowList();
    }

    /**
     * Hides the overlay and calls handleBack on the child router, so the amenity list controller
     * is popped as well as hidden.
     */
    private void hideAmenityListContainer() {
        ((HotelSummaryBindingBase) getViewDataBinding()).amenityListOverlay.setVisibility(View.GONE);
        amenityRouter.handleBack();
    }

    /**
     * Returns true when the overlay was not visible and nothing was hidden, and false when it
     * closed the overlay.
     */
    private boolean hideAmenityContainer() {
        boolean isAmenityListVisible = ((HotelSummaryBindingBase) getViewDataBinding()).amenityListOverlay.getVisibility() == View.VISIBLE;
        if (isAmenityListVisible) {
            hideAmenityListContainer();
        }
        return !isAmenityListVisible;
    }

    /**
     * A missing request model leaves the booking panel as laid out.
     */
    private void updateBookingDetails() {
        if (mHotelRequestModel == null) {
            return;
        }
        HotelSearch hotelSearchModel = mHotelRequestModel.getHotelSearchModel();
        updateHotelUI(hotelSearchModel);
    }

    private void updateToolBarDetails(String title, String subTitle) {
        ((HotelSummaryBindingBase) getViewDataBinding()).toolbarLayout.titleText.setText(title);
        updateAddress(subTitle);
    }

    /**
     * A null policy list keeps whatever the adapter showed before.
     */
    private void updatePolicyDetails(List<Policy> policyList) {
        if (policyList == null) {
            return;
        }
        mHotelSummaryPolicyAdapter.updateData(policyList);
    }

    /**
     * The address is always written; landmarks are updated only when the list is non-null.
     */
    private void updateDirectionDetails(String address, List<String> landmarkList) {
        ((HotelSummaryBindingBase) getViewDataBinding()).directionLayout.addressText.setText(address);
        if (landmarkList != null) {
            mHotelLandMarkAdapter.updateData(landmarkList);
        }
    }

    /**
     * A location with '$' is shown from its second part onward. Example: "X$Y$Z" shows "Y,Z", and
     * "X$Y" shows "Y". "X$" splits to one part because trailing empty strings are dropped, so
     * nothing is set and the subtitle keeps its old text.
     */
    private void updateAddress(String subTitle) {
        // Location parts are separated by '$'
        if (subTitle.contains("$")) {
            String[] str = subTitle.split("\\$");
            if (str.length > 2) {
                ((HotelSummaryBindingBase) getViewDataBinding()).toolbarLayout.subtitleText.setText(String.format("%s,%s", str[1], str[2]));
            } else if (str.length > 1) {
                ((HotelSummaryBindingBase) getViewDataBinding()).toolbarLayout.subtitleText.setText(str[1]);
            }
        } else {
            ((HotelSummaryBindingBase) getViewDataBinding()).toolbarLayout.subtitleText.setText(subTitle);
        }
    }

    /**
     * Bundles the user photos, hotel photos, toolbar title and location, and the room price for
     * the gallery pager, which also receives this controller and the request model.
     */
    private void showGalleryContainer(List<HotelGalleryModel> userList, List<HotelGalleryModel> hotelList) {
        HotelSummaryToolbarDetail toolbarDetail = new HotelSummaryToolbarDetail();
        toolbarDetail.setHotelName(mHotelRequestModel.getHotelName());
        toolbarDetail.setHotelLocation(mHotelRequestModel.getHotelLocation());
        Bundle bundle = new Bundle();
        Parcelable userListParcel = Parcels.wrap(userList);
        Parcelable hotelListParcel = Parcels.wrap(hotelList);
        Parcelable toolbarDetailParcel = Parcels.wrap(toolbarDetail);
        bundle.putParcelable("arg_user_photos", userListParcel);
        bundle.putParcelable("arg_hotel_photos", hotelListParcel);
        bundle.putParcelable("arg_toolbar_details", toolbarDetailParcel);
        bundle.putString("arg_room_price", mHotelDetailResponse.getCtaData().getPrice());
        HotelGalleryPagerController hotelGalleryPagerController = HotelGalleryPagerController.getInstance(bundle, this, mHotelRequestModel);
        getRouter().pushController(RouterTransaction.with(hotelGalleryPagerController));
    }

    /**
     * Opens the single-image preview at the given position, passing along the current price, this
     * controller and the request model.
     */
    private void showGalleryPreviewController(Parcelable photoList, String title, int position) {
        HotelGalleryPreviewController previewController = HotelGalleryPreviewController.getInstance(photoList, title, position, mHotelDetailResponse.getCtaData().getPrice(), this, mHotelRequestModel);
        getRouter().pushController(RouterTransaction.with(previewController));
    }

    /**
     * Amenity conversion runs on the io scheduler: the list is read, each amenity becomes a model
     * with a full image URL, the models are collected into one list, and the result is delivered
     * on the main thread to fill and show the overlay.
     */
    private void populateAmenityAndShowList() {
        disposable.c(Observable.fromCallable(() -> getAmenitiesFromSummary())
                .flatMap((Function<? super List<HotelAmenity>, ? extends ObservableSource<? extends HotelAmenityModel>>)
                        hotelAmenityList -> toAmenityModels(hotelAmenityList)).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelList -> showAmenitiesContainer(modelList), e -> Logger.logException(TAG, e)));
    }

    private List<HotelAmenity> getAmenitiesFromSummary() throws Exception {
        return mHotelDetailResponse.getSummaryData().getAmenitiesListList();
    }

    private ObservableSource<HotelAmenityModel> toAmenityModels(List<HotelAmenity> hotelAmenityList)
            throws Exception {
        return Observable.fromIterable(hotelAmenityList)
                .map(amenityList -> toAmenityModel(amenityList));
    }

    /**
     * The image address is the summary's base URL joined directly to the amenity's path. Example:
     * base "B/" and path "wifi.png" give "B/wifi.png"; no separator is added.
     */
    private HotelAmenityModel toAmenityModel(HotelAmenity hotelAmenity)
            throws Exception {
        HotelAmenityModel hotelAmenityModel = new HotelAmenityModel();
        hotelAmenityModel.setAmenityTitle(hotelAmenity.getAmenityTitle());
        hotelAmenityModel.setImageUrl(mHotelDetailResponse.getSummaryData().getImgBaseUrl() + hotelAmenity.getImageUrl());
        return hotelAmenityModel;
    }

    /**
     * Setting the list as the root of the child router replaces any earlier list before the
     * overlay is made visible.
     */
    private void showAmenitiesContainer(List<HotelAmenityModel> hotelAminityList) {
        HotelAmenityListController hotelAmenityListController = HotelAmenityListController.getInstance(hotelAminityList);
        amenityRouter.setRoot(RouterTransaction.with(hotelAmenityListController));
        ((HotelSummaryBindingBase) getViewDataBinding()).amenityListOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Fills title, stars, partner block and TripAdvisor rating. A star rating that is empty or "0"
     * shows "Hotel Star Rating: N/A"; "4" shows "4 Star Hotel".
     */
    private void updateHotelDetail(HotelSummaryData hotelSummaryData) {
        ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.hotelTitle.setText(hotelSummaryData.getTitle());
        if (TextUtils.isEmpty(hotelSummaryData.getHotelStarRating()) || hotelSummaryData.getHotelStarRating().equals("0")) {
            ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.starRatingText.setText("Hotel Star Rating: N/A");
        } else {
            ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.starRatingText.setText(String.format("%s Star Hotel", hotelSummaryData.getHotelStarRating()));
        }

        ImageView supplierImageIV = ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.partnerImage;
        // The partner logo address joins the base URL and the extension string with no separator.
        String supplierImageUrl = String.format("%s%s", hotelSummaryData.getPartnerImgBaseUrl(), hotelSummaryData.getPartnerImageExt());
        Glide.with(supplierImageIV.getContext()).load(supplierImageUrl).into(supplierImageIV);

        ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.partnerText.setText(hotelSummaryData.getPartnerText());

        // The rating comes from the request model, not the response. Empty or zero gives the
        // unavailable icon, a transparent background and the raw text; "4.5" becomes "4.5/5" on a
        // green background. A non-numeric value makes Float.valueOf throw.
        String tripAdvisorRating = mHotelRequestModel.getTripAdvisorRating();
        if (TextUtils.isEmpty(tripAdvisorRating) || Float.valueOf(tripAdvisorRating) == 0) {
            ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.tripAdvisorIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.nu_hotels_tripadvisor_icon_na));
            ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingLayout.setBackgroundColor(0);
        } else {
            ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.tripAdvisorIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.nu_hotels_tripadvisor_icon));
            tripAdvisorRating = String.format("%s/5", tripAdvisorRating);
            ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingLayout.setBackgroundColor(((HotelSummaryBindingBase) getViewDataBinding()).getRoot().getResources().getColor(R.color.nu_green_rating));
        }

        ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.tripAdvisorLayout.ratingText.setText(tripAdvisorRating);
    }

    /**
     * The first image becomes the cover. The preview strip is filled only with more than four
     * images, using images two to five and the full count. Example: with 9 images, indices 1 to 4
     * are shown alongside the count 9.
     */
    private void updateHotelGallery(List<HotelGalleryImageData> hotelGalleryImageDataList) {
        if (hotelGalleryImageDataList != null && hotelGalleryImageDataList.size() > 0) {
            String coverImg = hotelGalleryImageDataList.get(0).getGalleryUrl();
            int galleryCount = hotelGalleryImageDataList.size();
            ImageUtils.loadImageWithImagePlaceholder(((HotelSummaryBindingBase) getViewDataBinding()).galleryLayout.coverImage, coverImg, R.drawable.nu_placeholder_icon_small);
            if (hotelGalleryImageDataList.size() > 4) {
                List<HotelGalleryImageData> previewGalleryImage = hotelGalleryImageDataList.subList(1, 5);
                mHotelSummaryGalleryAdapter.updateHotelGallery(previewGalleryImage, galleryCount);
            }
        }
    }

    /**
     * Up to four amenities are shown inline, and any surplus is offered as a "more" label.
     * Example: 7 amenities show the first 4 with "+3 More"; exactly 4 show all with no label text
     * set; 3 show all as is.
     */
    private void updateHotelAmenity(List<HotelAmenity> hotelAmenityList, String baseUrl) {
        if (mHotelSummaryAmenityAdapter == null || hotelAmenityList == null) {
            return;
        }
        int amenityCount = hotelAmenityList.size();
        if (amenityCount >= 4) {
            hotelAmenityList = hotelAmenityList.subList(0, 4);

            int amenityRemaining = amenityCount - 4;

            if (amenityRemaining > 0) {
                String buttonTitle = String.format("+%s More", amenityRemaining);
                ((HotelSummaryBindingBase) getViewDataBinding()).amenityLayout.moreAmenityText.setText(buttonTitle);
            }
        }

        mHotelSummaryAmenityAdapter.updateBaseUrl(baseUrl);
        mHotelSummaryAmenityAdapter.updateData(hotelAmenityList);
    }

    /**
     * Redraws the booking panel from the search: dates with years, nights as "3 N", room count,
     * guests as adults plus children, and distance to one decimal. Example: 2 adults and 1 child
     * show 3 guests; a distance of 2.36 shows "2.4 km away".
     */
    private void updateHotelUI(HotelSearch hotelSearchModel) {
        if (hotelSearchModel == null) {
            return;
        }

        String checkIn = String.format("%s, %s", hotelSearchModel.getFromDateStr(), hotelSearchModel.getCheckInYear());
        String checkout = String.format("%s, %s", hotelSearchModel.getToDateStr(), hotelSearchModel.getCheckOutYear());

        ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.checkInDateText.setText(checkIn);
        ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.checkOutDateText.setText(checkout);

        String stayLengthText = String.format("%s N", hotelSearchModel.getTripDayCount());
        ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.nightsText.setText(stayLengthText);
        ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.roomCountText.setText(String.valueOf(hotelSearchModel.getRoomCount()));

        ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.guestLabel.setText(R.string.nu_guest);
        ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.roomLabel.setText(R.string.nu_room);

        int guestCount = hotelSearchModel.getAdultCount() + hotelSearchModel.getChildCount();
        ((HotelSummaryBindingBase) getViewDataBinding()).bookingDetails.guestCountText.setText(String.valueOf(guestCount));

        ((HotelSummaryBindingBase) getViewDataBinding()).hotelDetailLayout.distanceText.setText(String.format("%.1f km away", mHotelRequestModel.getDistance()));
    }

    /**
     * Wraps the calendar request under "CALENDAR_REQUEST", the same key onActivityResult reads the
     * edited request back from.
     */
    private void showCalendarHotels(int selectedTab, Date checkInDate, Date checkOutDate) {
        CalendarRequest request = HotelCalendarUtils.getRequestData(selectedTab, checkInDate, checkOutDate);
        Bundle extras = new Bundle();
        extras.putSerializable("CALENDAR_REQUEST", request);
        openCalendarPickerHotels(extras);
    }

    private void openCalendarPickerHotels(Bundle extras) {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, CALENDAR_REQUEST_CODE);
    }

    /**
     * The page index from the adapter's subject is handled on the main thread because the handler
     * pushes controllers.
     */
    private void subscribeToClickMoreGalleryPic() {
        disposable.c(mHotelSummaryGalleryAdapter.getClickMoreClickSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pageNumber) -> onGalleryPageClicked(pageNumber), e1 -> Logger.logException(TAG, e1)));
    }

    /**
     * Each list the picker submits is taken on the main thread and applied to the search through
     * updateHotelSearch.
     */
    private void subscribeToRoomGuestSubmitAction(RoomGuestController roomGuestController) {
        disposable.c(roomGuestController.getRoomGuestSubmitSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((roomGuestList) -> updateHotelSearch(roomGuestList), e1 -> Logger.logException(TAG, e1)));
    }

    /**
     * Stores the submitted list, then rebuilds the search totals. Example: rooms with 2 adults and
     * 1 child and with 1 adult give 2 rooms, 3 adults and 1 child. The panel is then redrawn and
     * details fetched again with the new room list.
     */
    private void updateHotelSearch(List<RoomGuestModel> roomGuestModelList) {
        mRoomGuestModelList = roomGuestModelList;
        mHotelRequestModel.getHotelSearchModel().setRoomGuestModelList(mRoomGuestModelList);
        int roomCount = roomGuestModelList.size();
        int totalAdultCount = 0;
        int totalChildCount = 0;
        for (RoomGuestModel roomGuestModel : roomGuestModelList) {
            totalAdultCount += roomGuestModel.getAdultModel().getCount();
            totalChildCount += roomGuestModel.getChildrenModel().getChildCount();
        }

        HotelSearch hotelSearch = mHotelRequestModel.getHotelSearchModel();
        hotelSearch.setRoomCount(roomCount);
        hotelSearch.setAdultCount(totalAdultCount);
        hotelSearch.setChildCount(totalChildCount);

        updateHotelUI(hotelSearch);
        fetchHotelSummary();
    }

    /**
     * Without arguments the model stays null; the null checks in updateBookingDetails and
     * buildHotelDetailRequest cover that case.
     */
    private void fetchBundleData() {
        Bundle bundle = getArgs();
        if (bundle == null) {
            return;
        }
        mHotelRequestModel = (HotelSummaryRequestModel) Parcels.unwrap(bundle.getParcelable(ARG_HOTEL_SUMMARY));
    }

    /**
     * The request is given to the presenter before the connection check, so a later retry has it.
     * Offline, onNetworkError is called directly instead of loading.
     */
    private void fetchHotelSummary() {
        HotelDetailsRequest request = buildHotelDetailRequest();
        mHotelSummaryPresenter.setHotelDetailsRequest(request);
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            mHotelSummaryPresenter.loadData();
        } else {
            onNetworkError(new Exception());
        }
    }

    /**
     * Times are sent as epoch milliseconds shifted by the device zone's raw offset plus its DST
     * savings. Example: a zone at UTC+5:30 without daylight time adds 19,800,000 ms. Returns null
     * when there is no request model.
     */
    private HotelDetailsRequest buildHotelDetailRequest() {
        if (mHotelRequestModel == null) {
            return null;
        }
        int timeZoneOffset = (TimeZone.getDefault().getRawOffset() + TimeZone.getDefault().getDSTSavings());
        Calendar checkinDate = Calendar.getInstance(TimeZone.getDefault());
        checkinDate.setTime(mHotelRequestModel.getHotelSearchModel().getFromDate());

        Calendar checkOutDate = Calendar.getInstance(TimeZone.getDefault());
        checkOutDate.setTime(mHotelRequestModel.getHotelSearchModel().getToDate());

        HotelDetailsRequest.Builder detailsRequestBuilder = HotelDetailsRequest.newBuilder();
        detailsRequestBuilder.setCheckInTime(mHotelRequestModel.getHotelSearchModel().getFromDate().getTime() + timeZoneOffset);
        detailsRequestBuilder.setHotelId(mHotelRequestModel.getHotelId());
        detailsRequestBuilder.setCheckOutTime(mHotelRequestModel.getHotelSearchModel().getToDate().getTime() + timeZoneOffset);
        detailsRequestBuilder.addAllRoomsList(getHotelRoomList(mHotelRequestModel.getHotelSearchModel().getRoomGuestModelList()));
        return detailsRequestBuilder.build();
    }

    /**
     * Uses the search's room list, else the stored preference, else an empty list. A room with no
     * adult model counts 0 adults, and one with no children model sends an empty age list.
     */
    private List<HotelRoomData> getHotelRoomList(List<RoomGuestModel> roomGuestModelList) {
        if (roomGuestModelList == null) {
            Type type = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            roomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.getObject("pref_room_guest", type);
        }

        List<HotelRoomData> roomDataList = new ArrayList<>();
        if (roomGuestModelList == null || roomGuestModelList.size() == 0) {
            return roomDataList;
        }

        for (RoomGuestModel roomGuestModel : roomGuestModelList) {
            HotelRoomData.Builder roomDataBuilder = HotelRoomData.newBuilder();
            roomDataBuilder.setAdultCount2(roomGuestModel.getAdultModel() == null ? 0 : roomGuestModel.getAdultModel().getCount());
            roomDataBuilder.addAllChildrenAgeList2(roomGuestModel.getChildrenModel() == null ? new ArrayList<>() : roomGuestModel.getChildrenModel().getAgeList());
            roomDataList.add(roomDataBuilder.build());
        }

        return roomDataList;
    }
}
