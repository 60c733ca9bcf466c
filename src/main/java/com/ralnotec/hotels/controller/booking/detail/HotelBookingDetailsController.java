/*
 * Loads one hotel booking by order id through the injected presenter and fills the booking details
 * screen from the reply. onCreateView reads the booking type from the arguments.
 * onControllerViewInitialized injects dependencies and builds the views, toolbar and click
 * listeners. onNewViewStateInstance builds the request from the arguments and either loads or
 * reports a network error. setContent keeps a successful reply in mBookingDetailResponse, and the
 * later click handlers for call, directions, hotel details, cancel, policy info and amenities all
 * read that shared field. The full amenity list opens in a child router above an overlay, and a
 * RESULT_OK from the cancel screen closes the host activity.
 */
package com.ralnotec.hotels.controller.booking.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerBookingDetailsBinding;
import com.torverio.hotels.proto.v1.message.Amenities;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingDetailResponse;
import com.torverio.proto.message.ResponseCode;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.adapter.HotelBookingAmenityAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.presenter.BookingDetailsPresenter;
import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.hotels.view.BookingDetailsView;
import com.ralnotec.hotels.viewstate.BookingDetailViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import analytics.ui.click.callback.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.c0.a;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * This controller is used to fetch booking details from the server and display on the details page.
 */
public class HotelBookingDetailsController extends BaseMvpLceHotelController<androidx.databinding.ViewDataBinding, BookingDetailsView, BookingDetailsPresenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<BookingDetailsView>, BookingDetailResponse> implements BookingDetailsView {

  /**
   * Bundle keys that getInstance writes and that fetchBundleData and buildBookingDetailRequest
   * read back.
   */
  private static final String ARG_BOOKING_TYPE = "arg_booking_type";
  private static final String ARG_ORDER_ID = "arg_order_id";
  /**
   * Passed with the cancel intent; onActivityResult does not compare it, so any RESULT_OK result
   * is handled the same way.
   */
  private static final int REQUEST_CODE = 100;
  private static final String TAG = HotelBookingDetailsController.class.getSimpleName();

  /**
   * createPresenter returns this field as it is, so it holds nothing until the inject call in
   * onControllerViewInitialized has run.
   */
  @Inject
  public BookingDetailsPresenter mPresenter;
  private a disposable;
  private Toolbar mToolBar;

  /**
   * Child router attached in initView to the amenity frame; showAmenitiesContainer sets its root
   * and hideAmenityListContainer pops it with handleBack.
   */
  private Router amenityRouter;
  private RecyclerView mAmenityRecyclerView;
  private HotelBookingAmenityAdapter mHotelAmenityAdapter;

  /**
   * Set only in setContent, and only when the reply's status is SUCCESS; until then it is null and
   * the handlers that read it must guard for that.
   */
  private BookingDetailResponse mBookingDetailResponse;
  /**
   * Captured in onCreateOptionsMenu; updateRoomDetails enables or disables it from showCancel, and
   * skips it while it is still null.
   */
  private MenuItem mMenuItem;
  /**
   * Read from the arguments in onCreateView, before initToolbar uses it to decide whether a menu
   * is inflated.
   */
  private int mBookingType;

  public HotelBookingDetailsController(Bundle args) {
    super(args);
    // With RETAIN_DETACH, Conductor keeps the view while the controller is detached instead of
    // destroying it, so the bindings and listeners made in onControllerViewInitialized stay with
    // it.
    setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    disposable = new a();
  }

  /**
   * Runs inside the fromCallable in populateAmenityAndShowList, on the io scheduler, and reads the
   * stored reply rather than a parameter.
   */
  private List<Amenities> getAmenities() throws Exception {
    return mBookingDetailResponse.getAmenitiesList();
  }

  /**
   * The image URL is a plain concatenation with no separator added, so a base of "img/" and an
   * image of "wifi.png" give "img/wifi.png".
   */
  private HotelAmenityModel toAmenityModel(Amenities amenities) throws Exception {
    HotelAmenityModel model = new HotelAmenityModel();
    model.setAmenityTitle(amenities.getText());
    model.setImageUrl(mBookingDetailResponse.getImageBaseUrl() + amenities.getImage());
    return model;
  }

  /**
   * Emits one model per amenity in list order; the toList in populateAmenityAndShowList gathers
   * them back into one list.
   */
  private ObservableSource<HotelAmenityModel> toAmenityModels(List<Amenities> amenities) throws Exception {
    return Observable.fromIterable(amenities).map(amenity -> toAmenityModel(amenity));
  }

  /**
   * Returns null when the controller has no arguments, and the presenter is then handed that null;
   * a missing order-id key gives a null order id.
   */
  private BookingDetailRequest buildBookingDetailRequest() {
    if (getArgs() == null) {
      return null;
    }

    String orderId = getArgs().getString(ARG_ORDER_ID);
    BookingDetailRequest.Builder builder = BookingDetailRequest.newBuilder();
    builder.setOrderId(orderId);
    return builder.build();
  }

  private void onAmenityOutsideTap(Object o) throws Exception {
    hideAmenityContainer();
  }

  private void fetchBundleData() {
    mBookingType = getArgs().getInt(ARG_BOOKING_TYPE);
  }

  private void onAmenityButtonClick(Object o) throws Exception {
    populateAmenityAndShowList();
  }

  /**
   * Builds search criteria for the hotel summary screen from the stored reply; the total guest
   * count goes in as the adult count.
   */
  private HotelSearch getHotelSearch() {
    if (mBookingDetailResponse == null) {
      return null;
    }
    HotelSearch hotelSearch = new HotelSearch();
    hotelSearch.setAdultCount(mBookingDetailResponse.getTotalNumberOfGuests());
    hotelSearch.setRoomCount(mBookingDetailResponse.getTotalNumberOfRooms());

    // Date(long) reads its value as milliseconds since the epoch, so the check-in and check-out
    // fields are used as millisecond timestamps.
    Date checkInDate = new Date(mBookingDetailResponse.getCheckinDate());
    Date checkOutDate = new Date(mBookingDetailResponse.getCheckoutDate());
    Date todayDate = CalendarUtils.getToday();
    Date tomorrowDate = CalendarUtils.addDays(todayDate, 1);

    // Only a check-in strictly after todayDate keeps the booked dates. A past check-in, or one
    // equal to todayDate, becomes today to tomorrow. For example, a stay that began yesterday is
    // searched from today for one night.
    if (checkInDate.after(todayDate)) {
      hotelSearch.setFromDate(checkInDate);
      hotelSearch.setToDate(checkOutDate);
    } else {
      hotelSearch.setFromDate(todayDate);
      hotelSearch.setToDate(tomorrowDate);
    }

    hotelSearch.setLng(mBookingDetailResponse.getLongitude());
    hotelSearch.setLat(mBookingDetailResponse.getLatitude());
    return hotelSearch;
  }

  /**
   * Marks the request as coming from booking details. Long.parseLong throws NumberFormatException
   * when the hotel id string is not a whole number.
   */
  private HotelSummaryRequestModel getHotelSummaryModel() {

    HotelSummaryRequestModel requestModel = new HotelSummaryRequestModel();
    requestModel.setHotelSearchModel(getHotelSearch());
    requestModel.setFromBookingDetails(true);
    requestModel.setImageUrl(mBookingDetailResponse.getHotelImageUrl());
    requestModel.setHotelName(mBookingDetailResponse.getHotelName());
    requestModel.setHotelLocation(mBookingDetailResponse.getAddress());
    requestModel.setRoomType(mBookingDetailResponse.getHotelTag());
    requestModel.setHotelId(Long.parseLong(mBookingDetailResponse.getHotelId()));
    return requestModel;
  }

  /**
   * Factory that packs the order id and booking type into the argument bundle read later by
   * fetchBundleData and buildBookingDetailRequest.
   */
  public static HotelBookingDetailsController getInstance(String orderId, int bookingType) {
    Bundle args = new Bundle();
    args.putString(ARG_ORDER_ID, orderId);
    args.putString(ARG_ORDER_ID, orderId);
    args.putInt(ARG_BOOKING_TYPE, bookingType);
    return new HotelBookingDetailsController(args);
  }

  /**
   * Returns true when the container was already hidden, so nothing was done, and false when it was
   * open and has just been closed.
   */
  private boolean hideAmenityContainer() {
    boolean containerVisible =
            ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListContainer.getVisibility() == View.VISIBLE;
    if (containerVisible) {
      hideAmenityListContainer();
    }
    return !containerVisible;
  }

  /**
   * Hides the container and pops the amenity list controller from the child router in the same
   * step, so the router and the container's visibility stay in step.
   */
  private void hideAmenityListContainer() {
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListContainer.setVisibility(View.GONE);
    amenityRouter.handleBack();
  }

  /**
   * A tap on the dimmed overlay around the amenity list closes it; errors in this stream are only
   * logged.
   */
  private void initAmenityListBoxOutsideListener() {
    disposable.c(com.jakewharton.rxbinding2.view.RxView.clicks(((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListOverlay)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> onAmenityOutsideTap(o), e -> {
              Logger.log(TAG, e.getMessage());
            }));
  }

  /**
   * Uses mToolBar for the navigation listener, so initToolbar must already have run;
   * onControllerViewInitialized calls them in that order.
   */
  private void initListener() {
    disposable.c(RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.amenitiesLayout.moreAmenitiesButton)
            .subscribe(o -> onAmenityButtonClick(o),
            e -> Logger.logException(TAG, e)));

    disposable.c(RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).callHotelButton).subscribe(o -> onCallHotelClick(o),
            e -> Logger.logException(TAG, e)));

    // ClickTracker.onClickExit sits in a finally block, so the tracker's enter and exit stay
    // paired even if finish throws.
    mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ClickTracker.onClickEnter(view);
        try {
          getActivity().finish();
        } finally {
          ClickTracker.onClickExit();
        }
      }
    });

    disposable.c(RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).directionButton).subscribe(o -> onDirectionClick(o),
            e -> Logger.logException(TAG, e)));

    disposable.c(RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).viewHotelDetailButton).subscribe(o -> onHotelDetailClick(o),
            e -> Logger.logException(TAG, e)));

    disposable.c(RxViewUtil.click(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.cancellationInfoButton)
            .subscribe(o -> onInfoButtonClick(o),
            e -> Logger.logException(TAG, e)));

    //retry layout retry click listener
    disposable.c(com.jakewharton.rxbinding2.view.RxView.clicks(((NuControllerBookingDetailsBinding) getViewDataBinding()).errorLayout.btnTryAgain)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> onRetryClick(o),
                    e -> Logger.logException(TAG, e)));
    // Registers the overlay-tap handler last, together with the other view listeners.
    initAmenityListBoxOutsideListener();
  }

  /**
   * mToolBar is assigned before the early return, so booking types 2 and 3 still have a toolbar
   * for the navigation and menu listeners, just with no menu inflated.
   */
  private void initToolbar() {
    mToolBar = ((NuControllerBookingDetailsBinding) getViewDataBinding()).toolbarLayout.toolbar;
    // booking types 2 and 3 get no menu
    if (mBookingType == 2 ||
            mBookingType == 3) {
      return;
    }

    // After inflating, the menu is passed to menuProvider with the host activity.
    mToolBar.inflateMenu(R.menu.nu_booking_details_menu);
    menuProvider.onCreateOptionsMenu(mToolBar.getMenu(),
            getActivity());
  }

  /**
   * Every toolbar menu click goes to onMenuItemSelected, which reports whether it was handled.
   */
  private void initToolbarListener() {
    this.mToolBar.setOnMenuItemClickListener(item -> {
      return onMenuItemSelected(item);
    });
  }

  /**
   * Attaches the amenity child router through the host activity into a frame inside this
   * controller's layout, and gives the adapter only a weak reference to the activity.
   */
  private void initView() {
    ChangeHandlerFrameLayout amenityFrame = ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListFrame;
    amenityRouter = Conductor.attachRouter(getRouter().getActivity(), amenityFrame, new Bundle());
    mAmenityRecyclerView = ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.amenitiesLayout.amenitiesRecyclerView;
    mHotelAmenityAdapter = new HotelBookingAmenityAdapter(new WeakReference<>(getActivity()));
    mAmenityRecyclerView.setAdapter(mHotelAmenityAdapter);

    ((NuControllerBookingDetailsBinding) getViewDataBinding()).callHotelButton.setEnabled(false);
  }

  /**
   * When offline, the tap does nothing and the error layout stays on screen; otherwise the layout
   * is hidden before the presenter retries.
   */
  private void onRetryClick(Object e) throws Exception {
    if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      return;
    }

    ((NuControllerBookingDetailsBinding) getViewDataBinding()).errorLayout.setVisibility(View.GONE);
    getPresenter().retry();
  }

  private void onCallHotelClick(Object o) throws Exception {
    onClickCallHotelBtn();
  }

  /**
   * Opens only the first call-to-action deeplink; an empty list leaves the tap with no effect.
   */
  private void onClickCallHotelBtn() {
    if (mBookingDetailResponse.getCallToActionsList() != null &&
            mBookingDetailResponse.getCallToActionsList().size() > 0) {
      DeepLinkHandler.openDeeplink(mBookingDetailResponse.getCallToActionsList().get(0).getDeeplink());
    }
  }

  /**
   * Builds a navigation intent for the stored coordinates and pins it to one maps app package.
   */
  private void onClickDirection() {
    double latitude = mBookingDetailResponse.getLatitude();
    double longitude = mBookingDetailResponse.getLongitude();
    String uriFormat = "google.navigation:q=%s,%s";
    // The %s conversion formats each double with Double.toString, not locale rules, so 12.97 and
    // 77.59 give "google.navigation:q=12.97,77.59".
    String stringUri = String.format(uriFormat, latitude, longitude);
    Uri gmmIntentUri = Uri.parse(stringUri);
    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    mapIntent.setPackage("com.google.android.apps.maps");
    startActivity(mapIntent);
  }

  /**
   * Does nothing before a successful reply has been stored; otherwise it opens the summary screen
   * with the model from getHotelSummaryModel.
   */
  private void onClickViewHotelDetail() {
    if (mBookingDetailResponse == null) {
      return;
    }
    HotelSummaryRequestModel requestModel = getHotelSummaryModel();
    startActivity(HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()),
            requestModel));
  }

  /**
   * Opens the cancel screen with a summary of the booking and waits for its result under
   * REQUEST_CODE. It does nothing until a successful reply has been stored.
   */
  private void onTapCancelBooking() {
    if (mBookingDetailResponse == null) {
      return;
    }

    // Room tag times room count; for example "Deluxe" and 2 rooms give "Deluxe x 2".
    String guestDetails = String.format("%s x %s", mBookingDetailResponse.getHotelTag(),
            mBookingDetailResponse.getTotalNumberOfRooms());

    Date checkInDate = new Date(mBookingDetailResponse.getCheckinDate());
    Date checkoutDate = new Date(mBookingDetailResponse.getCheckoutDate());

    final String checkInDateStr = CalendarUtils.convertDateToString(checkInDate, "dd MMM");
    final String checkoutDateStr = CalendarUtils.convertDateToString(checkoutDate, "dd MMM");

    final String startDate = String.format("%s, %s", checkInDateStr, HotelCalendarUtils.getYear(checkInDate));
    final String endDate = String.format("%s, %s", checkoutDateStr, HotelCalendarUtils.getYear(checkoutDate));

    // Gives a range shaped like "dd MMM, year - dd MMM, year", the same date format that
    // updateCheckInOutDetails puts on screen.
    final String travellingTimeRange = String.format("%s - %s", startDate, endDate);

    BookingData bookingData = BookingData.newBuilder().setHotelName2(
            mBookingDetailResponse.getTitle()).setImageUrl2(mBookingDetailResponse.getHotelImageUrl()).setGuestDetail2(
            guestDetails).setTravelDate2(travellingTimeRange).setOrderId5(mBookingDetailResponse.getBookingId()).build();

    Intent intent = BookingCancelActivity.getNewIntent(new WeakReference<>(getActivity()),
            bookingData, mBookingDetailResponse.getTransactionId(),
            mBookingDetailResponse.getCancellationPolicyData().getDescription(), false);

    startActivityForResult(intent, REQUEST_CODE);
  }

  /**
   * Any RESULT_OK from a launched activity is passed on to the host activity, which then finishes,
   * closing this screen.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    }
  }

  /**
   * Shows the cancellation policy text as the title and its description as the message. Lollipop
   * and later use the AppCompat light alert theme; older versions use the default dialog theme.
   */
  private void onTapInfoButton() {
    AlertDialog.Builder builder;
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      builder = new AlertDialog.Builder(getActivity(),
              R.style.Theme_AppCompat_Light_Dialog_Alert);
    } else {
      builder = new AlertDialog.Builder(getActivity());
    }

    builder.setTitle(mBookingDetailResponse.getCancellationPolicyData().getText());
    builder.setMessage(mBookingDetailResponse.getCancellationPolicyData().getDescription());
    builder.setNegativeButton(R.string.nu_close, (dialog, which) -> dialog.dismiss());
    builder.create().show();
  }

  private void onDirectionClick(Object o) throws Exception {
    onClickDirection();
  }

  /**
   * Builds the amenity models on the io scheduler from the full list, not the four shown inline,
   * then hands the collected list to showAmenitiesContainer on the main thread.
   */
  private void populateAmenityAndShowList() {
    disposable.c(Observable.fromCallable(() -> getAmenities()).flatMap(amenities ->
            toAmenityModels(amenities)).toList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(amenityModels -> showAmenitiesContainer(amenityModels)));
  }

  private void onHotelDetailClick(Object o) throws Exception {
    onClickViewHotelDetail();
  }

  /**
   * setRoot replaces any amenity list shown earlier, so opening it again shows the current models
   * only once.
   */
  private void showAmenitiesContainer(List<HotelAmenityModel> amenityModels) {
    HotelAmenityListController parent = HotelAmenityListController.getInstance(amenityModels);
    amenityRouter.setRoot(RouterTransaction.with(parent));
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).amenityListContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Fills every section from one reply. It is called only from setContent, after the reply is
   * stored.
   */
  private void updateBookingDetails(BookingDetailResponse bookingDetailResponse) {
    ImageView partnerLogo = ((NuControllerBookingDetailsBinding) getViewDataBinding()).partnerLayout.partnerLogo;
    Glide.with(getActivity()).load(bookingDetailResponse.getPartnerIconUrl()).into(partnerLogo);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).partnerLayout.partnerText.setText(bookingDetailResponse.getPartnerText());
    updateHotelDetail(bookingDetailResponse);
    updateRoomDetails(bookingDetailResponse);
    updateHotelAmenity(bookingDetailResponse.getAmenitiesList(),
            bookingDetailResponse.getImageBaseUrl());
    updateCheckInOutDetails(bookingDetailResponse);
    String salutation = bookingDetailResponse.getSalutation().name();
    String name = String.format("%s %s", bookingDetailResponse.getFirstName(),
            bookingDetailResponse.getLastName());
    // The salutation enum constant's name, a period, then first and last name; a constant MR with
    // "A" and "B" gives "MR. A B".
    String fullName = salutation + ". " + name;

    ((NuControllerBookingDetailsBinding) getViewDataBinding()).guestNameText.setText(fullName);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).guestEmailText.setText(bookingDetailResponse.getEmail());
    // The mobile row and its label are hidden both for an empty value and for the literal text
    // "null" in any letter case.
    if (TextUtils.isEmpty(bookingDetailResponse.getMobileNumber()) ||
            bookingDetailResponse.getMobileNumber().equalsIgnoreCase("null")) {
      ((NuControllerBookingDetailsBinding) getViewDataBinding()).guestMobileText.setVisibility(View.GONE);
      ((NuControllerBookingDetailsBinding) getViewDataBinding()).guestMobileLabel.setVisibility(View.GONE);
    } else {
      ((NuControllerBookingDetailsBinding) getViewDataBinding()).guestMobileText.setText(bookingDetailResponse.getMobileNumber());
    }
  }

  private void updateCheckInOutDetails(BookingDetailResponse bookingDetailResponse) {
    Date checkInDate = new Date(bookingDetailResponse.getCheckinDate());
    Date checkoutDate = new Date(bookingDetailResponse.getCheckoutDate());

    final String checkInDateStr = CalendarUtils.convertDateToString(checkInDate, "dd MMM");
    final String checkoutDateStr = CalendarUtils.convertDateToString(checkoutDate, "dd MMM");

    final String startDate = String.format("%s, %s", checkInDateStr, HotelCalendarUtils.getYear(checkInDate));
    final String endDate = String.format("%s, %s", checkoutDateStr, HotelCalendarUtils.getYear(checkoutDate));
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.checkInDateText.setText(startDate);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.checkOutDateText.setText(endDate);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.checkInTimeText.setText(bookingDetailResponse.getCheckinTime());
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.checkOutTimeText.setText(bookingDetailResponse.getCheckoutTime());
    // A zero-day interval is shown as one night, so a same-day stay reads "1N" and a three-day
    // interval reads "3N".
    long nightsStay = HotelCalendarUtils.getDayInterval(checkInDate, checkoutDate);
    String nightsText = String.format("%sN", nightsStay == 0 ? 1 : nightsStay);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).checkInOutLayout.nightCountText.setText(nightsText);
  }

  /**
   * Hides the whole amenities block when there is no adapter or no amenities; otherwise it shows
   * at most four inline.
   */
  private void updateHotelAmenity(List<Amenities> amenitiesList, String imageBaseUrl) {
    if (mHotelAmenityAdapter == null || amenitiesList == null ||
            amenitiesList.size() == 0) {
      ViewUtils.setGone(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.amenitiesLayout.getRoot());
      return;
    }

    List<Amenities> amenities = amenitiesList;
    final int amenitiesSize = amenities.size();
    // With more than four, only the first four are shown and the button gets the remainder; seven
    // amenities show four and "+3 More". With exactly four, the remainder is zero and the button
    // text is left as it is.
    if (amenities.size() >= 4) {
      amenities = amenities.subList(0, 4);
      final int remainingCount = amenitiesSize - 4;
      if (remainingCount > 0) {
        String text = String.format("+%s More", remainingCount);
        ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.amenitiesLayout.moreAmenitiesButton.setText(text);
      }
    }
    mHotelAmenityAdapter.updateBaseUrl(imageBaseUrl);
    mHotelAmenityAdapter.updateData(amenities);
  }

  /**
   * Loads the hotel image with a placeholder, then fills the booking id, hotel name and address
   * lines.
   */
  private void updateHotelDetail(BookingDetailResponse bookingDetailResponse) {
    ImageUtils.loadImageWithImagePlaceholder(((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.hotelImage,
            bookingDetailResponse.getHotelImageUrl(),
            R.drawable.nu_placeholder_icon_small);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.bookingIdText.setText(bookingDetailResponse.getBookingId());
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.hotelNameText.setText(bookingDetailResponse.getHotelName());
    String address = bookingDetailResponse.getAddress();
    // The address is split on a literal '$'. For "12 Main St$Downtown$City", the area reads
    // "Downtown,City" (comma, no space) and the address line reads "12 Main St". With two
    // segments, only the second becomes the area; with one, the area text is left unchanged.
    String[] addressLines = address.split("\\$");

    if (addressLines.length > 2) {
      String shortAddress = String.format("%s,%s", addressLines[1], addressLines[2]);
      ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.hotelAreaText.setText(shortAddress);
    } else if (addressLines.length > 1) {
      ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelDetailLayout.hotelAreaText.setText(addressLines[1]);
    }

    ((NuControllerBookingDetailsBinding) getViewDataBinding()).hotelAddressText.setText(addressLines[0]);
  }

  /**
   * showCancel controls both the cancel menu item and, together with non-empty policy text,
   * whether the policy layout is visible.
   */
  private void updateRoomDetails(BookingDetailResponse bookingDetailResponse) {
    final boolean canCancel = bookingDetailResponse.getShowCancel();
    //enable/disable menu cancel option
    if (mMenuItem != null) {
      mMenuItem.setEnabled(canCancel);
    }

    // Boolean.parseBoolean is true only for "true" in any letter case, so any other subText,
    // including null, hides the info button.
    if (!Boolean.parseBoolean(bookingDetailResponse.getCancellationPolicyData().getSubText())) {
      ViewUtils.setGone(((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.cancellationInfoButton);
    }

    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.cancellationPolicyLayout.setVisibility(
            canCancel && !TextUtils.isEmpty(bookingDetailResponse.getCancellationPolicyData().getText()) ?
            View.VISIBLE : View.GONE);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.roomTypeText.setText(bookingDetailResponse.getHotelTag());
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.bedTypeText.setText(bookingDetailResponse.getBedType());
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.guestCountText.setText(
            String.valueOf(bookingDetailResponse.getTotalNumberOfGuests()));
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.roomCountText.setText(
            String.valueOf(bookingDetailResponse.getTotalNumberOfRooms()));
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.cancellationPolicyText.setText(
            bookingDetailResponse.getCancellationPolicyData().getText());
    String policy = String.format("(%s)", bookingDetailResponse.getCancellationPolicyData().getSubText());
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.roomLabel.setText(R.string.nu_room);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.guestLabel.setText(R.string.nu_guest);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).roomDetailsLayout.cancellationPolicySubText.setText(policy);
  }

  private void onInfoButtonClick(Object o) throws Exception {
    onTapInfoButton();
  }

  /**
   * The cancel item starts the cancel flow, share is consumed without any action, and help opens a
   * fixed help deeplink; any other item goes to the base class.
   */
  private boolean onMenuItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.nu_cancel_hotel_bookings) {
      onTapCancelBooking();
      return true;
    }

    if (itemId == R.id.nu_share) {
      return true;
    }

    if (itemId == R.id.help) {
      DeepLinkHandler.openDeeplink("torverio://torverio/common/help/category?category_id=17");
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public com.hannesdorfmann.mosby3.mvp.viewstate.ViewState createViewState() {
    return new BookingDetailViewState();
  }

  @Override
  public int getBindingVariable() {
    return BindingVariables.bookingDetails;
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_booking_details;
  }

  /**
   * Network and no-content states both use the same errorView; the error type set in onError,
   * onNetworkError and onNoContent (0, 1 and 2) is what tells them apart.
   */
  @Override
  public int getNetworkErrorViewId() {
    return R.id.errorView;
  }

  @Override
  public int getNoContentViewId() {
    return R.id.errorView;
  }

  /**
   * Injection has to come first because createPresenter and the init methods depend on injected
   * fields, and initToolbar has to come before initListener because initListener uses mToolBar.
   */
  @Override
  public void onControllerViewInitialized(View view) {
    HotelsApplication.getInstance().getComponent().inject(this);
    initView();
    initToolbar();
    initListener();
    initToolbarListener();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Grabs the cancel item so updateRoomDetails can enable or disable it once a reply arrives.
    mMenuItem = menu.findItem(R.id.nu_cancel_hotel_bookings);
    super.onCreateOptionsMenu(menu, inflater);
  }

  // reads the bundle arguments before the view is inflated
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
    fetchBundleData();
    return super.onCreateView(inflater, parent);
  }

  /**
   * Makes the error layout visible with error type 0 after the base handling.
   */
  @Override
  public void onError(Throwable e) {
    Logger.log(TAG, "onError " + e.toString());
    super.onError(e);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).errorLayout.setVisibility(View.VISIBLE);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).errorLayout.setErrorType(0);
  }

  /**
   * Sets error type 1 but does not change the error layout's visibility itself.
   */
  @Override
  public void onNetworkError(Throwable e) {
    Logger.log(TAG, " onNetworkError " + e.toString());
    super.onNetworkError(e);
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).errorLayout.setErrorType(1);
  }

  /**
   * The request is set on the presenter before any load. When offline, no load is attempted and
   * onNetworkError gets a fresh Exception; onRetryClick is the way to load later.
   */
  @Override
  public void onNewViewStateInstance() {
    getPresenter().setBookingDetailRequest(buildBookingDetailRequest());
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getPresenter().loadData();
    } else onNetworkError(new Exception());
  }

  @Override
  public void onNoContent() {
    super.onNoContent();
    ((NuControllerBookingDetailsBinding) getViewDataBinding()).errorLayout.setErrorType(2);
  }

  @Override
  public BookingDetailsPresenter createPresenter() {
    return mPresenter;
  }

  /**
   * Left empty, so this controller draws no progress indicator of its own.
   */
  @Override
  public void hideProgressBar() {

  }

  @Override
  public void onViewStateInstanceRestored(boolean viewStateInstanceRestored) {

  }

  @Override
  public void showProgressBar(String message) {

  }

  /**
   * Narrows the base presenter to BookingDetailsPresenter for the retry and
   * setBookingDetailRequest calls.
   */
  @Override
  public BookingDetailsPresenter getPresenter() {
    return (BookingDetailsPresenter) super.getPresenter();
  }

  @Override
  public BookingDetailViewState getViewState() {
    return (BookingDetailViewState) super.getViewState();
  }

  /**
   * The base class gets the reply first. A null reply, or one whose status is not SUCCESS, goes to
   * onError and keeps any earlier stored reply. A SUCCESS reply is stored, enables the call button
   * and is rendered.
   */
  public void setContent(BookingDetailResponse bookingDetailResponse) {
    super.setContent(bookingDetailResponse);
    if (bookingDetailResponse == null) {
      onError(new Exception());
      return;
    }

    ((NuControllerBookingDetailsBinding) getViewDataBinding()).errorLayout.setVisibility(View.GONE);

    if (bookingDetailResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      mBookingDetailResponse = bookingDetailResponse;
      ((NuControllerBookingDetailsBinding) getViewDataBinding()).callHotelButton.setEnabled(true);
      updateBookingDetails(bookingDetailResponse);
    } else {
      onError(new Exception());
    }
  }
}
