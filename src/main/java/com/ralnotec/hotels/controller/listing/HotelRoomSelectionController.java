/*
 * Shows the rooms of one hotel, lets the user pick one, and starts a booking for it. getInstance
 * packs the search, hotel name and serialized details response into the argument bundle, and
 * onCreateView unpacks them before the view is built. Once the view exists the controller injects
 * its presenter and wires the list adapter, the toolbar and the partner strip. The adapter reports
 * room choice, amenity requests and policy taps back through the callback methods. The book button
 * turns the chosen room and the search into a BookingInitiateRequest for the presenter, whose
 * reply opens the cart review screen.
 */
package com.ralnotec.hotels.controller.listing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.common.proto.messages.CartReviewResponse;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelRoomSelectionBinding;
import com.torverio.hotels.proto.v1.message.AgeOfChildren;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.GuestDetail;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;
import com.torverio.hotels.proto.v1.message.HotelRoomDetail;
import com.torverio.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelCartReviewActivity;
import com.ralnotec.hotels.adapter.HotelRoomSelectionAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.listener.IOnClickShowMore;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.presenter.HotelRoomSelectionPresenter;
import com.ralnotec.hotels.view.HotelRoomSelectionView;
import com.ralnotec.hotels.viewstate.HotelRoomSelectionViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.shimmer.ShimmerRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Implements the adapter's selection and show-more callbacks as well as the presenter's view
 * interface, so the adapter and the presenter both call back into this class.
 */
public class HotelRoomSelectionController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, HotelRoomSelectionView, HotelRoomSelectionPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HotelRoomSelectionView>, HotelDetailsResponse> implements IHotelRoomOptionSelectionCallback,
        IOnClickShowMore, HotelRoomSelectionView {

    /**
     * Set only by the component inject call in onControllerViewInitialized; createPresenter
     * returns this field, so it stays null until that injection has run.
     */
    @Inject
    HotelRoomSelectionPresenter mHotelRoomSelectionPresenter;

    /**
     * These keys are written by getInstance and read back by fetchBundleData, so both sides must
     * use the same constants.
     */
    private static final String ARG_HOTEL_DETAIL_RES = "arg_hotel_room";
    private static final String ARG_HOTEL_SEARCH = "arg_hotel_search";
    private static final String ARG_HOTEL_NAME = "arg_hotel_name";
    private static final String STANDARD_DATE_FORMAT = "EEE MMM dd hh:mm:ss z YYYY";

    private ShimmerRecyclerView mRoomSelectionRV;
    private HotelSearch mHotelSearch;
    private HotelDetailsResponse mHotelDetailsResponse;
    private HotelRoomSelectionAdapter adapter;
    /**
     * Child router attached to the amenity container in initViews; it hosts the amenity list
     * controller, and handleBack on it pops that list.
     */
    private Router amenityRouter;
    private String hotelName;
    /**
     * Room the user last confirmed in onChooseRoom; while it is null, buildBookingInitiateRequest
     * returns null and the book button only shows a toast.
     */
    private HotelRoom hotelRoomOption;
    /**
     * Holds the outside-click and amenity-mapping subscriptions and is disposed in onDestroy; the
     * book-button subscription goes into the base class's compositeDisposable instead.
     */
    private final CompositeDisposable mDisposable;
    private static final String TAG = HotelRoomSelectionController.class.getSimpleName();

    public HotelRoomSelectionController(Bundle bundle) {
        super(bundle);
        // RETAIN_DETACH keeps the view, and with it the binding, adapter and child router, when
        // the controller is detached rather than rebuilding it on reattach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        mDisposable = new CompositeDisposable();
    }

    /**
     * A null or empty URL returns early, leaving whatever image the view already shows.
     */
    public static void bindUrlWithImageView(ImageView imageView, String imageUrl) {

        if (TextUtils.isEmpty(imageUrl))
            return;

        ImageUtils.loadImageWithImagePlaceholder(imageView, imageUrl, R.drawable.nu_placeholder_icon_large);
    }


    /**
     * Returns null when no room is selected; otherwise combines the selected room, the search and
     * the details response into one request.
     */
    private BookingInitiateRequest buildBookingInitiateRequest() {
        if (hotelRoomOption == null)
            return null;

        // Current offset from UTC, daylight saving included
        int timeZone = TimeZone.getDefault().getRawOffset() + TimeZone.getDefault().getDSTSavings();

        // The default-zone offset computed above is added to both dates below; for a zone of
        // UTC+5:30 with no daylight saving it is 19,800,000 ms.
        Calendar nuCalendar = Calendar.getInstance(TimeZone.getDefault());
        nuCalendar.setTime(mHotelSearch.getFromDate());

        Calendar nuCalendarTo = Calendar.getInstance(TimeZone.getDefault());
        nuCalendarTo.setTime(mHotelSearch.getToDate());

        BookingInitiateRequest.Builder roomInitiateRequest = BookingInitiateRequest.newBuilder();

        int policiesSize = mHotelDetailsResponse.getSummaryData().getPoliciesList().size();
        String checkInPolicies = "";
        String checkoutPolicies = "";
        // With zero or one policy both times go out as empty strings; with two or more, entry 0 is
        // taken as check-in and entry 1 as check-out.
        if (policiesSize > 1) {
            try {
                checkInPolicies = mHotelDetailsResponse.getSummaryData().getPolicies(0).getSubtext();
                checkoutPolicies = mHotelDetailsResponse.getSummaryData().getPolicies(1).getSubtext();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }


        // Adding the offset shifts the epoch time so that it reads as local wall-clock time in
        // UTC: local midnight in UTC+5:30 is 18:30 UTC the day before, and adding 19,800,000 ms
        // gives 00:00 UTC on the check-in date.
        roomInitiateRequest.setCheckinDate((nuCalendar.getTimeInMillis() + timeZone));
        roomInitiateRequest.setCheckoutDate((nuCalendarTo.getTimeInMillis() + timeZone));
        roomInitiateRequest.setCheckInTime(checkInPolicies);
        roomInitiateRequest.setCheckOutTime(checkoutPolicies);
        roomInitiateRequest.setHotelId(mHotelDetailsResponse.getHotelId());

        roomInitiateRequest.setNumberOfRooms(mHotelSearch.getRoomCount());
        roomInitiateRequest.setPartnerId(mHotelDetailsResponse.getPartnerId());
        roomInitiateRequest.setRoomTypeCode(hotelRoomOption.getRoomId());
        roomInitiateRequest.setLatitude(mHotelSearch.getLat());
        roomInitiateRequest.setLongitude(mHotelSearch.getLng());

        // Adds one guest detail per room entry, in list order, carrying that room's adult count,
        // child count and child ages; a null or empty list sends no guest details.
        if (!BasicUtils.isNullOrEmpty(mHotelSearch.getRoomGuestModelList())) {
            for (RoomGuestModel item : mHotelSearch.getRoomGuestModelList()) {
                List<AgeOfChildren> ageOfChildrenList = new ArrayList<>();
                for (ChildrenModel.ChildrenAge ages : item.getChildrenModel().getChildAgeList()) {
                    AgeOfChildren ageOfChildren = AgeOfChildren.newBuilder().setAge(ages.getAge()).build();
                    ageOfChildrenList.add(ageOfChildren);
                }
                GuestDetail.GuestDetailBuilder guestDetail = GuestDetail.newBuilder()
                        .addAllAgeOfChildren2(ageOfChildrenList)
                        .setNumberOfAdults2(item.getAdultModel().getCount())
                        .setNumberOfChildren2(item.getChildrenModel().getChildCount());

                roomInitiateRequest.addGuestDetail(guestDetail);

            }
        }

        return roomInitiateRequest.build();

    }

    /**
     * Ignores the click event and throws away the boolean result, so a tap outside the list has no
     * effect unless the list is showing.
     */
    private void hideAmenityOnOutsideClick(Object event) throws Exception {
        hideAmenityContainer();
    }

    /**
     * Rebuilds the search with Parceler and the details response from its byte form. A parse error
     * is caught and ignored, so mHotelDetailsResponse keeps its previous value.
     */
    private void fetchBundleData() {
        mHotelSearch = Parcels.unwrap(getArgs().getParcelable(ARG_HOTEL_SEARCH));
        hotelName = getArgs().getString(ARG_HOTEL_NAME);
        try {
            mHotelDetailsResponse = HotelDetailsResponse.parseFrom(getArgs().getByteArray(ARG_HOTEL_DETAIL_RES));
        } catch (InvalidProtocolBufferException e) {
        }
    }

    private void onBookButtonClicked(Object event) throws Exception {
        onClickSelectRoom();
    }

    /**
     * The details response is stored as its serialized bytes and read back with parseFrom in
     * fetchBundleData.
     */
    public static HotelRoomSelectionController getInstance(HotelSearch hotelSearch, String hotelName,
                                                           HotelDetailsResponse hotelDetailsResponse) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(ARG_HOTEL_DETAIL_RES, hotelDetailsResponse.toByteArray());
        bundle.putParcelable(ARG_HOTEL_SEARCH, Parcels.wrap(hotelSearch));
        bundle.putString(ARG_HOTEL_NAME, hotelName);
        return new HotelRoomSelectionController(bundle);
    }

    // Hides the amenity list if shown; returns true when it was not shown
    private boolean hideAmenityContainer() {
        // The amenity list counts as shown only when its visibility is VISIBLE; INVISIBLE and GONE
        // both count as hidden.
        boolean amenityContainerVisible = ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityListContainer.getVisibility() == View.VISIBLE;
        if (amenityContainerVisible) {
            hideAmenityListContainer();
        }

        return !amenityContainerVisible;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_room_selection;
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.roomSelection;
    }

    @Override
    public void onViewStateInstanceRestored(boolean b) {

    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public ViewState createViewState() {
        return new HotelRoomSelectionViewState();
    }

    /**
     * Returns the injected instance rather than building a presenter here.
     */
    @Override
    public HotelRoomSelectionPresenter createPresenter() {
        return mHotelRoomSelectionPresenter;
    }


    /**
     * The progress bar is hidden first, so it goes away even for a null or failed response; only
     * SUCCESS leads on to the cart review screen.
     */
    @Override
    public void handleInitiateBookingResponse(CartReviewResponse cartReviewResponse) {
        hideProgressBar();
        if (cartReviewResponse == null)
            return;

        if (cartReviewResponse.getResponseStatus().getResponseCode() == ResponseCode.SUCCESS) {
            // The partner image URL is the base URL followed directly by the extension; for
            // example "img/partner" and ".png" give "img/partner.png".
            startActivity(HotelCartReviewActivity.getIntent(new WeakReference<Context>(getActivity()), cartReviewResponse, String.format("%s%s", mHotelDetailsResponse.getSummaryData().getPartnerImgBaseUrl(), mHotelDetailsResponse.getSummaryData().getPartnerImageExt())));
        }

    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.error_view;
    }

    /**
     * Only hides the progress bar; no message is shown to the user.
     */
    @Override
    public void onErrorInitiateBooking() {
        hideProgressBar();
    }

    /**
     * Injection comes first so that the presenter field is set. initViews must run before the
     * listeners, because it creates amenityRouter and the adapter.
     */
    @Override
    public void onControllerViewInitialized(View view) {

        HotelsApplication.getInstance().getComponent().inject(this);

        initViews();
        initListener();
        updateToolBarDetail();
        setPartnerData();
    }

    /**
     * Hides the container and then pops the amenity controller from the child router.
     */
    private void hideAmenityListContainer() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityListContainer.setVisibility(View.GONE);
        amenityRouter.handleBack();
    }

    /**
     * throttleFirst lets through the first tap in each one-second window and drops the rest. An
     * error is logged and ends the subscription, after which later taps are ignored.
     */
    private void initAmenityListBoxOutsideListener() {
        mDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityOutsideView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    hideAmenityOnOutsideClick(o);
                }, throwable -> {
                    Logger.log(TAG, throwable.getMessage());
                }));
    }

    /**
     * The toolbar's back arrow pops this controller from the parent router.
     */
    private void initListener() {

        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.toolbar.setNavigationOnClickListener(v -> getRouter().handleBack());
        compositeDisposable.add(RxViewUtil.click(((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).bookButton)
                .subscribe(o -> {
                    onBookButtonClicked(o);
                }, throwable -> {
                    Logger.logException(TAG, throwable);
                }));

    }

    /**
     * The child router is attached with an empty Bundle as its saved state. The adapter gets this
     * controller as both its selection and show-more callback, along with the room list and image
     * base URL from the details response.
     */
    private void initViews() {

        ChangeHandlerFrameLayout amenityChildContainer = ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityChildContainer;
        amenityRouter = Conductor.attachRouter(getRouter().getActivity(), amenityChildContainer, new Bundle());

        initAmenityListBoxOutsideListener();

        mRoomSelectionRV = ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView;
        mRoomSelectionRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new HotelRoomSelectionAdapter(this,
                mHotelDetailsResponse.getRoomsListList(), this,
                mHotelDetailsResponse.getSummaryData().getImgBaseUrl());
        mRoomSelectionRV.setAdapter(adapter);

    }

    /**
     * Shows placeholder rows built from the item animation layout in place of the real list.
     */
    private void loadShimmerAnimation() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.setAnimLayoutReference(R.layout.nu_hotel_item_anim_view);
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.showShimmerAdapter();
    }

    @Override
    public void onDestroy() {
        // Disposes this controller's own subscriptions before the base class tears down.
        RxUtil.onLifeCycleUnsubscribe(mDisposable);
        super.onDestroy();
    }

    /**
     * Looks up the static check map under the room id joined to the title, so room "R1" titled
     * "Deluxe" uses key "R1Deluxe". The room is stored and its price shown only when that entry is
     * true.
     */
    @Override
    public void onChooseRoom(HotelRoom room) {
        if (HotelRoomSelectionAdapter.isCheckedStatus
                .get(room.getRoomId() + room.getTitle())) {
            hotelRoomOption = room;
            setRoomPrice();
        }
    }

    @Override
    public void onClickShowMore(HotelRoomDetail hotelRoomDetail, String imgBaseUrl) {
        populateAmenityAndShowList(hotelRoomDetail, imgBaseUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Runs before the base view creation so the search, hotel name and details response are
        // already set when the view is initialized.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    /**
     * Checks run in this order: no room selected gives the select-room toast, and no network gives
     * the offline toast without showing progress. Only then does the progress bar show, the
     * analytics event fire and the booking request go out. The reply arrives through
     * handleInitiateBookingResponse or onErrorInitiateBooking, and both hide the progress bar.
     */
    private void onClickSelectRoom() {

        BookingInitiateRequest request = buildBookingInitiateRequest();
        if (request == null) {
            Toast.makeText(getActivity(), R.string.nu_room_select_message, Toast.LENGTH_SHORT).show();
        } else {

            if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
                Toast.makeText(getActivity(), R.string.nu_no_internet_connection_msg, Toast.LENGTH_SHORT).show();
                return;
            }

            showProgressBar(null);
            sendSmartTrigger();
            mHotelRoomSelectionPresenter.initiateBooking(request);
        }

    }

    /**
     * Maps each amenity to a HotelAmenityModel on the io thread, prefixing its image path with the
     * base URL (for example "img/" and "wifi.png" give "img/wifi.png"), then shows the list on the
     * main thread. A room with no amenities still shows the container, holding an empty list.
     */
    private void populateAmenityAndShowList(HotelRoomDetail hotelRoomDetail, String imgBaseUrl) {
        mDisposable.add(Observable.fromCallable(hotelRoomDetail::getAmenitiesListList)
                .flatMap(amenityModels -> Observable.fromIterable(amenityModels)
                        .map(amenityModel1 -> {
                            HotelAmenityModel hotelAmenityModel = new HotelAmenityModel();
                            hotelAmenityModel.setAmenityTitle(amenityModel1.getAmenityTitle());
                            hotelAmenityModel.setImageUrl(imgBaseUrl + amenityModel1.getImageUrl());
                            return hotelAmenityModel;
                        }))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotelSummaryModels -> {
                    showAmenitiesContainer(hotelSummaryModels);

                }, throwable -> {
                    Logger.logException(TAG, throwable);
                }));
    }

    /**
     * Records the book tap with the search location, the check-in date formatted as
     * year-month-day, and the hotel name.
     */
    private void sendSmartTrigger() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setDesc1(mHotelSearch.getLocation());
        builder.setDesc2(CalendarUtils.dateToString(mHotelSearch.getFromDate(),
                DateTimeUtils.TimeFormats.YYYY_MM_DD.getFormat()));
        builder.setDesc3(hotelName);
        builder.setEventDesc("hotels_details_book_cta_clicked");

        NucleiAnalyticsTracker.track(builder, true);
    }

    /**
     * The message argument is ignored; only the progress bar's visibility changes.
     */
    @Override
    public void showProgressBar(String message) {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRoomInfo(Policy policy) {
        showPolicyInfolDialog(policy);
    }


    public void setContent(HotelDetailsResponse hotelDetailsResponse) {
        super.setContent(hotelDetailsResponse);
    }

    /**
     * The sold-by text comes from the partner text, while the logo loads from the partner image
     * base URL alone, without the extension that handleInitiateBookingResponse appends.
     */
    private void setPartnerData() {
        if (mHotelDetailsResponse == null) {
            return;
        }

        String partnerImageUrlExt = mHotelDetailsResponse.getSummaryData().getPartnerText();
        TextView partnerText = (TextView) ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).partnerLayout.findViewById(R.id.sold_by);
        partnerText.setText(partnerImageUrlExt);
        ImageView imageView = (ImageView) ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).partnerLayout.findViewById(R.id.sold_by_image);
        Glide.with(imageView.getContext()).load(mHotelDetailsResponse.getSummaryData().getPartnerImgBaseUrl()).into(imageView);
    }

    /**
     * Only called from onChooseRoom after hotelRoomOption is set. The price line is the "book for"
     * label, a space, and the room's final price.
     */
    private void setRoomPrice() {

        if (mHotelDetailsResponse == null || mHotelDetailsResponse.getCtaData() == null)
            return;

        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).priceText.setText(getString(R.string.nu_label_book_for)
                + " " + hotelRoomOption.getFinalPrice());
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).ctaLabelText.setText(mHotelDetailsResponse.getCtaData().getCtaLabel());

    }

    /**
     * setRoot replaces any amenity list shown before, so only the latest room's amenities are on
     * the stack before the container is made visible.
     */
    private void showAmenitiesContainer(List<HotelAmenityModel> amenityModelList) {
        HotelAmenityListController hotelListingController = HotelAmenityListController.getInstance(amenityModelList);
        amenityRouter.setRoot(RouterTransaction.with(hotelListingController));
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).amenityListContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the cancellation popup and fills in the policy's title and description; the close
     * button dismisses the dialog.
     */
    private void showPolicyInfolDialog(Policy policy) {

        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = null;
        if (layoutInflater != null) {
            popupView = layoutInflater.inflate(R.layout.nu_popup_room_cancelation_info, null);
        }

        final AlertDialog.Builder popDialog = new AlertDialog.Builder(getActivity());
        popDialog.setView(popupView);

        final AlertDialog popUpDialog = popDialog.create();

        NuTextView rule_title = popupView.findViewById(R.id.nu_title);
        NuTextView rule_message = popupView.findViewById(R.id.nu_des);
        NuTextView cancelButton = popupView.findViewById(R.id.btn_close);

        rule_title.setText(policy.getTitle());
        rule_message.setText(policy.getDescription());

        cancelButton.setOnClickListener(v -> popUpDialog.dismiss());

        popUpDialog.show();
    }

    /**
     * Hides the placeholder rows shown by loadShimmerAnimation.
     */
    private void stopShimmerAnimation() {
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.setAnimLayoutReference(R.layout.nu_hotel_item_anim_view);
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).roomSelectionRecyclerView.hideShimmerAdapter();
    }

    /**
     * Does nothing without a search. Otherwise the dates show as "from - to", and the room and
     * guest labels are not pluralized, so a room count of 2 shows "2 Room".
     */
    private void updateToolBarDetail() {
        if (mHotelSearch == null) return;

        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.toolbarTitle.setText(hotelName);
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.toolbarDates.setText(String.format("%s - %s",
                mHotelSearch.getFromDateStr(),
                mHotelSearch.getToDateStr()));

        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.toolbarRooms.setText(String.format("%s" + " Room",
                mHotelSearch.getRoomCount()));
        ((NuControllerHotelRoomSelectionBinding) getViewDataBinding()).toolbarLayout.toolbarGuests.setText(String.format("%s" + " Guest",
                mHotelSearch.getTotalGuest()));
    }


}
