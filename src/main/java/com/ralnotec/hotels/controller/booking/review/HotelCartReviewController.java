/*
 * Runs the hotel booking review screen. It rebuilds a cart review response from its arguments and
 * fills the traveller, contact and price views from it. It also hosts child routers for coupons,
 * wallet and traveller selection. Pressing pay checks the form and saves the entered values to
 * preferences, then sends the traveller profile to the presenter. When that save succeeds,
 * onAddOrUpdateTravellerProfile requests a provisional booking, and
 * handleHotelProvisionalBookingResponse starts payment when that succeeds. Wallet apply and
 * unapply callbacks ask for a fresh booking review, which bookingReview uses to refresh the total
 * and the wallet child. onCreateView must create the disposable and parse the arguments before the
 * view code reads them, and onDestroyView disposes every subscription added since.
 */
package com.ralnotec.hotels.controller.booking.review;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.DeltaCharge;
import com.common.proto.messages.GetCartResponse;
import com.common.proto.messages.PriceDetails;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.BookingPriceDetailBinding;
import com.example.hotels.databinding.HotelCartReviewBinding;
import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;
import com.torverio.hotels.proto.v1.message.BookingReviewRequest;
import com.torverio.hotels.proto.v1.message.Customer;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.torverio.hotels.proto.v1.message.Salutation;
import com.torverio.hotels.proto.v1.message.TravellerProfile;
import com.torverio.hotels.proto.v1.message.TravellerProfileResponse;
import com.torverio.hotels.proto.v1.message.UserTravellerProfile;
import com.torverio.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.AdditionalChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.presenter.HotelBookingPreviewPresenter;
import com.ralnotec.hotels.view.BookingPreviewView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewUtil;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.coupons.controller.NuCouponController;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;
import com.ralnotec.sdk.wallet.NuWalletController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and also receives callbacks from the traveller selection sheet and
 * the wallet child controller, so all three flows change the same fields.
 */
public class HotelCartReviewController
        extends BaseMvpHotelController<HotelCartReviewBinding, BookingPreviewView, HotelBookingPreviewPresenter>
        implements TravellerSelectionController.ITravelerSelectionControllerCallback, BookingPreviewView,
    NuWalletController.Callback {

  /**
   * Bundle key for the serialized CartReviewResponse bytes; getInstance writes them and
   * fetchBundleData parses them back.
   */
  private static final String ARG_BOOKING_RESPONSE = "arg_booking_response";
  /**
   * Bundle key for the partner logo URL that Glide loads into partnerLogo.
   */
  private static final String ARG_PARTNER_URL = "arg_partner_url";
  private static final String TAG = HotelCartReviewController.class.getName();

  /**
   * Filled by the component injection in onControllerViewInitialized and handed to the base class
   * through createPresenter.
   */
  @Inject
  HotelBookingPreviewPresenter hotelBookingPreviewPresenter;

  /**
   * Parsed from the category data of cartReviewResponse; stays null when the arguments are missing
   * or parsing throws. Most of the screen reads it without a null check.
   */
  @Nullable
  private BookingInitiateResponse mBookingInitialResponse;

  /**
   * Starts as a copy of the profile and contact in the booking response, is replaced by a sheet
   * selection, and is rebuilt from the form fields when pay is pressed.
   */
  @Nullable
  private TravellerProfile mTraveller;

  /**
   * Router inside the traveller selection container that hosts the selection sheet.
   */
  private Router travellerRouter;
  /**
   * Router inside couponsContainer; its root is set once, guarded by hasRootController.
   */
  private Router routerCouponsView;

  /**
   * Router inside walletContainer that hosts the wallet child controller.
   */
  private Router routerWalletView;
  private Animation slideDownAnimationFromBottom;
  private Animation slideUpAnimationFromBottom;
  private CompositeDisposable disposable;
  /**
   * Salutation index taken from the checked radio button's tag: 0, 1 and 2 map to Mr, Ms and Mrs
   * in getSalutation and updateSalutation.
   */
  private int mSalutationValue = 0;
  /**
   * Title text sent as the customer title in the provisional booking request; it is set to the
   * nu_mr string before the radio listener exists.
   */
  private String mSalutationTitle;
  /**
   * Empty until fetchBundleData reads the partner URL argument.
   */
  private String mPartnerUrl = "";
  /**
   * Latest cart review; replaced by each bookingReview result, so the price dialog always parses
   * the newest cart.
   */
  private CartReviewResponse cartReviewResponse;
  /**
   * Cart parsed from the last bookingReview response and passed on to the wallet child.
   */
  private GetCartResponse cartData;
  /**
   * Non-null only after attachWalletController has run; bookingReview refreshes the pay label and
   * wallet data only when it is set.
   */
  private NuWalletController walletController;

  public HotelCartReviewController(Bundle args) {
    super(args);
  }

  /**
   * The click payload is ignored; any click opens the coupon screen.
   */
  private void onCouponButtonClick(Object object) throws Exception {
    startCoupon();
  }

  /**
   * Reads the checked button's tag as an int. For example, tag "1" gives value 1, which
   * getSalutation maps to Ms. The value is saved under "user_salutation" so a later visit restores
   * it. A tag that is not numeric is logged and the earlier value and title are kept.
   */
  private void onSalutationChecked(RadioGroup radioGroup, int checkId) {
    RadioButton radioButton = radioGroup.findViewById(checkId);
    if (radioButton.isChecked()) {
      try {

        mSalutationValue = Integer.parseInt(String.valueOf(radioButton.getTag()));
        mSalutationTitle = radioButton.getText().toString();
        NucleiPreferences.getInstance().set("user_salutation", mSalutationValue);
      } catch (NumberFormatException e) {
        Logger.log(e);
      }
    }
  }

  /**
   * Tapping outside the sheet closes it.
   */
  private void onTravellerBoxClick(Object object) throws Exception {
    hideTravellerSelectionController();
  }

  /**
   * A failure in the selection stream closes the sheet first, then logs the error.
   */
  private void onTravellerSelectionError(Throwable t) throws Exception {
    hideTravellerSelectionController();
    Logger.logException("", t);
  }

  /**
   * Coupons are attached only when the SDK flag is on and the router has no root yet. The
   * hasRootController check keeps a second initListener run, from bookingReview, from stacking a
   * new coupon controller.
   */
  private void attachCouponsController() {
    // Check if both Coupon SDK is enabled and coupon screen is not opened
    if (SDKManager.getInstance().getIsCouponsEnabled() && !routerCouponsView.hasRootController()) {
      GetCartResponse getCartResponse = null;
      try {
        // The cart is parsed again from the current review so the coupon controller gets the
        // current cart uid.
        getCartResponse = GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());
      } catch (InvalidProtocolBufferException e) {
        Logger.logException(TAG, e);
      }
      routerCouponsView.setRoot(RouterTransaction.with(NuCouponController.newInstance(getCartResponse.getCartUid())));
    }
  }

  /**
   * Same guard as coupons: the wallet child is created only once per router, even though
   * initListener can run more than once.
   */
  private void attachWalletController() {
    // Check if both Wallet SDK is enabled and wallet screen is not opened
    if (SDKManager.getInstance().getIsWalletEnabled() && !routerWalletView.hasRootController()) {
      GetCartResponse getCartResponse = null;
      try {
        getCartResponse = GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());
      } catch (InvalidProtocolBufferException e) {
        Logger.logException(TAG, e);
      }

      walletController = NuWalletController.newInstance(getCartResponse);
      // Registering this controller routes wallet apply and unapply results to
      // onApplyWalletCashSuccess and onUnApplyWalletCashSuccess.
      walletController.setCallbackListener(this);
      routerWalletView.setRoot(RouterTransaction.with(walletController));
    }
  }

  /**
   * Called only after the traveller profile has been saved, so mTraveller already holds the
   * validated form values and the cart id comes from the booking response. Both fields must be
   * non-null here.
   */
  private ProvisionalBookingRequest buildProvisionalBookingRequest() {
    ProvisionalBookingRequest.Builder builder = ProvisionalBookingRequest.newBuilder();
    // sent booking review cartid
    builder.setCartId(mBookingInitialResponse.getCartId());

    Customer.Builder customer = Customer.newBuilder();
    customer.setTitle(mSalutationTitle);
    customer.setFirstName(mTraveller.getFirstName());
    customer.setLastName(mTraveller.getLastName());

    customer.setEmail(mTraveller.getEmail());
    customer.setMobile(mTraveller.getMobile());

    builder.setCustomerInfo(customer.build());

    return builder.build();
  }

  /**
   * Merges two parts of the booking response: name, id and salutation come from the user traveller
   * profile, and email and mobile come from the user contact. It does nothing when the booking
   * response was not parsed.
   */
  private void createTravellerFromCartResponse() {
    if (mBookingInitialResponse != null) {
      TravellerProfile.Builder traveller = TravellerProfile.newBuilder();
      traveller.setFirstName(mBookingInitialResponse.getUserTravellerProfile().getFirstName());
      traveller.setId(mBookingInitialResponse.getUserTravellerProfile().getId());
      traveller
          .setSalutationValue(mBookingInitialResponse.getUserTravellerProfile().getSalutationValue());
      traveller.setLastName(mBookingInitialResponse.getUserTravellerProfile().getLastName());
      traveller.setEmail(mBookingInitialResponse.getUserContact().getEmail());
      traveller.setMobile(mBookingInitialResponse.getUserContact().getMobile());

      mTraveller = traveller.build();
    }
  }

  /**
   * Each open builds a new selection controller seeded with the current traveller and sets it as
   * the router root, replacing any earlier one. It subscribes to its results, then shows the sheet
   * and slides it up.
   */
  private void onChangeTravellerClick(Object object) throws Exception {
    TravellerSelectionController travellerSelectionController =
        TravellerSelectionController.getInstance(mTraveller);

    travellerSelectionController.setCallback(this);

    travellerRouter.setRoot(RouterTransaction.with(travellerSelectionController));
    subscribeToGetTravellerSelection(travellerSelectionController);
    getViewDataBinding().layoutTravellerSelection.travellerSelectionRoot.setVisibility(View.VISIBLE);
    getViewDataBinding().layoutTravellerSelection.travellerSelectionContainer.startAnimation(slideUpAnimationFromBottom);
  }

  /**
   * Without arguments the fields keep their defaults, and mPartnerUrl stays empty.
   */
  private void fetchBundleData() {
    Bundle bundle = getArgs();
    if (bundle == null) {
      return;
    } else {
      try {
        // The outer response is parsed first because the booking response is nested inside its
        // category data. If either parse throws, the partner URL and traveller steps are skipped.
        cartReviewResponse = CartReviewResponse.parseFrom(bundle.getByteArray(ARG_BOOKING_RESPONSE));
        mBookingInitialResponse = BookingInitiateResponse
            .parseFrom(cartReviewResponse.getCategoryData().getValue());
        mPartnerUrl = bundle.getString(ARG_PARTNER_URL);
        createTravellerFromCartResponse();
      } catch (InvalidProtocolBufferException e) {

      }
    }
  }

  /**
   * The divider stays visible in both states and only its colour changes: the theme's primary
   * colour while focused, gray_light otherwise.
   */
  private void updatePhoneFocusHighlight(View v, boolean hasFocus) {

    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().layoutContactDetails.phoneDivider);
      getViewDataBinding().layoutContactDetails.phoneDivider.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
    } else {
      getViewDataBinding().layoutContactDetails.phoneDivider.setBackgroundColor(getResources().getColor(R.color.gray_light));
      ViewUtils.setVisible(getViewDataBinding().layoutContactDetails.phoneDivider);
    }
  }

  /**
   * Serializes the response to bytes so it can travel in the controller's argument bundle together
   * with the partner URL.
   */
  public static HotelCartReviewController getInstance(CartReviewResponse response, String partnerUrl) {
    Bundle args = new Bundle();
    args.putByteArray(ARG_BOOKING_RESPONSE, response.toByteArray());
    args.putString(ARG_PARTNER_URL, partnerUrl);
    return new HotelCartReviewController(args);
  }

  /**
   * Only indexes 0 to 2 give a Salutation; any other value returns null.
   */
  private Salutation getSalutation(int mSalutationValue) {
    switch (mSalutationValue) {
      case 0:
        return Salutation.Mr;
      case 1:
        return Salutation.Ms;
      case 2:
        return Salutation.Mrs;
      default:
        return null;
    }
  }

  /**
   * Returns the result of hideTravellerBox: false when an open traveller sheet was just closed by
   * this press, true when no sheet was showing.
   */
  public boolean managedPressBack() {
    return hideTravellerBox();
  }

  private boolean hideTravellerBox() {
    // The sheet counts as open only while its root view is VISIBLE; once the slide-down finishes
    // it is GONE.
    boolean visibleFlag = getViewDataBinding().layoutTravellerSelection.travellerSelectionRoot.getVisibility() == View.VISIBLE;
    if (visibleFlag) {
      hideTravellerSelectionController();
    }
    return !visibleFlag;
  }

  /**
   * The listener is set again on each call. The root is hidden only in onAnimationEnd, so the
   * slide-down is seen before the view disappears.
   */
  private void hideTravellerSelectionController() {
    slideDownAnimationFromBottom.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        getViewDataBinding().layoutTravellerSelection.travellerSelectionRoot.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    getViewDataBinding().layoutTravellerSelection.travellerSelectionContainer.startAnimation(slideDownAnimationFromBottom);
  }

  /**
   * Same colour rule as the phone divider, applied to the email divider.
   */
  private void updateEmailFocusHighlight(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().layoutContactDetails.emailDivider);
      getViewDataBinding().layoutContactDetails.emailDivider
          .setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
    } else {
      getViewDataBinding().layoutContactDetails.emailDivider.setBackgroundColor(getResources().getColor(R.color.gray_light));
      ViewUtils.setVisible(getViewDataBinding().layoutContactDetails.emailDivider);
    }
  }

  /**
   * Subscriptions go into the shared disposable, so onDestroyView disposes them with the view.
   */
  private void initChangeTravellerListener() {
    disposable.add(RxViewUtil.click(getViewDataBinding().layoutTravellerDetails.changeTraveller)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onChangeTravellerClick, e -> Logger.logException(TAG, e))
    );
  }

  /**
   * Each of the four input fields drives the highlight of its own divider.
   */
  private void initFocusListener() {
    getViewDataBinding().layoutContactDetails.phone
        .setOnFocusChangeListener((v, hasFocus) -> updatePhoneFocusHighlight(v, hasFocus));
    getViewDataBinding().layoutContactDetails.email
        .setOnFocusChangeListener((v, hasFocus) -> updateEmailFocusHighlight(v, hasFocus));
    getViewDataBinding().layoutTravellerDetails.firstName
        .setOnFocusChangeListener((v, hasFocus) -> updateFirstNameFocusHighlight(v, hasFocus));
    getViewDataBinding().layoutTravellerDetails.lastName
        .setOnFocusChangeListener((v, hasFocus) -> updateLastNameFocusHighlight(v, hasFocus));
  }

  /**
   * Also called from bookingReview, so each call adds another set of click subscriptions to the
   * same disposable. The coupon and wallet children are attached only when their SDK flag is on
   * and their router is still empty.
   */
  private void initListener() {
    //set listener for back button on toolbar
    getViewDataBinding().layoutToolbar.toolbar.setNavigationOnClickListener(view -> {
      // The toolbar back arrow closes the whole hosting activity, not just this controller.
      getActivity().finish();
    });
    //edit button action
    initChangeTravellerListener();
    initTravellerOutsideListener();

    // Opens the price breakdown dialog.
    disposable.add(
        RxViewUtil.click(getViewDataBinding().viewPriceDetails)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPayClickShowDetails, e -> Logger.logException(TAG, e)));

    // call when click on book now button
    disposable.add(
        RxViewUtil.click(getViewDataBinding().paySecurely)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPaySecurelyClick, e -> Logger.logException(TAG, e)));

    disposable.add(
        RxViewUtil.click(getViewDataBinding().layoutCoupon.applyCoupon)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCouponButtonClick, e -> Logger.logException(TAG, e)));

    // A tap on the wallet area takes focus off all four text fields, which also resets their
    // divider colours.
    disposable.add(
        RxViewUtil.click(getViewDataBinding().walletContainer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::clearInputFocus, e -> Logger.logException(TAG, e)));

    // The routers are attached before attachCouponsController and attachWalletController below,
    // because both read their hasRootController state.
    routerCouponsView =
        Conductor.attachRouter(getRouter().getActivity(), getViewDataBinding().couponsContainer, new Bundle());
    routerWalletView =
        Conductor.attachRouter(getRouter().getActivity(), getViewDataBinding().walletContainer, new Bundle());

    if (SDKManager.getInstance().getIsCouponsEnabled()) {
      attachCouponsController();
    }
    if (SDKManager.getInstance().getIsWalletEnabled()) {
      attachWalletController();
    }

    // Opens the coupon list dialog from the toolbar.
    disposable.add(
        RxViewUtil.click(getViewDataBinding().layoutToolbar.couponsList)
            .subscribe(this::onCouponsListClick, e -> Logger.logException(TAG, e)));
  }

  /**
   * Mr is checked and its title is set before the listener is registered, so this first check does
   * not reach onSalutationChecked or write the preference.
   */
  private void initRadioGroupListener() {
    getViewDataBinding().layoutTravellerDetails.salutationMr.setChecked(true);
    mSalutationTitle = getViewDataBinding().getRoot().getResources().getString(R.string.nu_mr);
    getViewDataBinding().layoutTravellerDetails.salutationGroup
        .setOnCheckedChangeListener((radioGroup, checkId) -> onSalutationChecked(radioGroup, checkId));
  }

  /**
   * throttleFirst passes the first tap and drops further taps for one second after it. Errors are
   * logged by message only.
   */
  private void initTravellerOutsideListener() {
    disposable.add(

        RxView.clicks(getViewDataBinding().layoutTravellerSelection.travellerSelectionOutside).throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            this::onTravellerBoxClick,
            e -> Logger.log(TAG, e.getMessage()))
    );


  }

  /**
   * Builds a new dialog on each call. It parses the cart and booking again from
   * cartReviewResponse, so a wallet or coupon change reported through bookingReview shows up.
   */
  private void showBookingDetailDialog() {
    LayoutInflater inflater =
        (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup container = getViewDataBinding().getRoot().findViewById(android.R.id.content);

    BookingPriceDetailBinding viewPriceDetailBinding =
        DataBindingUtil.inflate(inflater, R.layout.nu_booking_price_detail_layout, container, false);

    BookingInitiateResponse bookingInitiateResponse = null;
    GetCartResponse getCartResponse = null;
    try {
      getCartResponse = GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());
      bookingInitiateResponse = BookingInitiateResponse
          .parseFrom(cartReviewResponse.getCategoryData().getValue());
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(TAG, e);
    }
    PriceDetails priceDetails = getCartResponse.getPriceDetails();

    viewPriceDetailBinding.setPriceDetails(getCartResponse.getPriceDetails());

    // The cash row is filled only when the cash message is not blank; the message is parsed as a
    // number for formatting.
    if (bookingInitiateResponse != null && !TextUtils
        .isEmpty(bookingInitiateResponse.getCashMessage().trim())) {
      viewPriceDetailBinding.cashAmount.setText(CommonUtil
          .getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
              Double.valueOf(bookingInitiateResponse.getCashMessage())));
    }
    //if coupon code is available show layout
    if (TextUtils.isEmpty(getCartResponse.getCouponData().getCouponCode())) {
      viewPriceDetailBinding.couponLayout.setVisibility(View.GONE);
    } else {
      viewPriceDetailBinding.couponLayout.setVisibility(View.VISIBLE);
    }

    // This also shows the apply coupon option on the main screen, not only inside the dialog.
    if (SDKManager.getInstance().getIsCouponsEnabled()) {
      //make coupon option visible.
      ViewUtils.setVisible(getViewDataBinding().layoutCoupon.applyCoupon);
      //make coupon option available in dialog
      ViewUtils.setVisible(viewPriceDetailBinding.offersLayout);
    }

    /**
     * Visible wallet details according to wallet value flag
     */
    if (SDKManager.getInstance().getIsWalletEnabled()) {

      //make wallet option available in dialog
      ViewUtils.setVisible(viewPriceDetailBinding.walletAmount);
      ViewUtils.setVisible(viewPriceDetailBinding.walletName);
      ViewUtils.setVisible(viewPriceDetailBinding.offersLayout);

      // This walletAmount text is overwritten further down with a minus-prefixed formatted amount.
      viewPriceDetailBinding.walletAmount.setText(getResources().getString(R.string.nu_rupee_format,
          getCartResponse.getWalletDetails().getWalletAppliedAmount()));
      viewPriceDetailBinding.walletName.setText(getCartResponse.getWalletDetails().getWalletName());
      viewPriceDetailBinding.couponCode.setText(getResources().getString(R.string.nu_coupon_format,
          getCartResponse.getCouponData().getCouponCode()));

    }

    // Tax and discount come from the price details. The discount gets a "-" prefix, and the total
    // uses the modified cart amount, not the base price.
    viewPriceDetailBinding.taxAmount.setText(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(priceDetails.getTax())));
    viewPriceDetailBinding.discountAmount.setText(
        "-" + CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(priceDetails.getDiscount())));
    viewPriceDetailBinding.totalAmount.setText(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(getCartResponse.getModifiedCartAmount())));
    viewPriceDetailBinding.roomType.setText(mBookingInitialResponse.getRoomType());
    viewPriceDetailBinding.walletAmount.setText(
        "-" + CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
            Double.valueOf(getCartResponse.getWalletDetails().getWalletAppliedAmount())));

    // Keeps the text between the first '(' and the first 'N'. For "Stay (2 Nights)" the start
    // index points at '2' and the end at 'N', giving "2 ", which the format turns into "(1 Room(s)
    // x 2  Nights(s))" for one room.
    String travelDate = bookingInitiateResponse.getTravelDate();
    travelDate = travelDate.substring(travelDate.indexOf('(') + 1, travelDate.indexOf('N'));
    String nightDays = String
        .format("(%s Room(s) x %s Nights(s))", mBookingInitialResponse.getTotalNumberOfRooms(),
            travelDate);
    viewPriceDetailBinding.roomNights.setText(nightDays);

    // The charges list is shown only when the cart has at least one item and its first item has
    // additional charges; in every other case it is hidden.
    List<DeltaCharge> additionalChargesList = null;
    if (getCartResponse.getCartItemsList().size() > 0 && (additionalChargesList = getCartResponse
        .getCartItemsList().get(0).getAdditionalChargeList()) != null && additionalChargesList
        .size() != 0) {
      AdditionalChargesAdapter additionalChargesAdapter = new AdditionalChargesAdapter();
      viewPriceDetailBinding.additionalCharges.setAdapter(additionalChargesAdapter);
      viewPriceDetailBinding.additionalCharges.setVisibility(View.VISIBLE);
    } else {
      viewPriceDetailBinding.additionalCharges.setVisibility(View.GONE);
    }

    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    alertDialog.setView(viewPriceDetailBinding.getRoot());
    AlertDialog bookingDialog = alertDialog.create();

    // The close subscription goes into the controller's disposable, so a dialog still open when
    // the view is destroyed loses its close handler.
    disposable.add(RxViewUtil.click(viewPriceDetailBinding.close)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object -> bookingDialog.dismiss(),
            e -> Logger.logException(TAG, e)));
    bookingDialog.show();
  }

  /**
   * Pushes the coupon screen onto the main router using the booking response's cart id, not the
   * cart uid used by the embedded coupon child.
   */
  private void startCoupon() {
    getRouter()
        .pushController(RouterTransaction.with(NuCouponController.newInstance(mBookingInitialResponse.getCartId())));
  }

  /**
   * Each emitted profile goes to onSelectTraveller, an error goes to onTravellerSelectionError,
   * and completion just closes the sheet.
   */
  private void subscribeToGetTravellerSelection(
      TravellerSelectionController travellerSelectionController) {
    disposable.add(travellerSelectionController.getTravellerListPublishSubject()
        .subscribeOn(j.d.j0.a.b())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            this::onSelectTraveller,
            this::onTravellerSelectionError,
            this::hideTravellerSelectionController
        ));
  }

  /**
   * Checking a button fires onSalutationChecked once the radio listener is registered, which also
   * updates mSalutationValue and the stored preference. Values other than 0 to 2 leave the
   * selection unchanged.
   */
  private void updateSalutation(int salutation) {
    switch (salutation) {
      case 0:
        getViewDataBinding().layoutTravellerDetails.salutationMr.setChecked(true);
        break;
      case 1:
        getViewDataBinding().layoutTravellerDetails.salutationMs.setChecked(true);
        break;
      case 2:
        getViewDataBinding().layoutTravellerDetails.salutationMrs.setChecked(true);
        break;
    }
  }

  /**
   * Names are always overwritten. Email is trimmed and mobile is set only when non-empty, so blank
   * profile values keep whatever the fields already hold.
   */
  private void updateTravellerDetails() {
    if (mTraveller == null) {
      return;
    }

    getViewDataBinding().layoutTravellerDetails.firstName.setText(mTraveller.getFirstName());
    getViewDataBinding().layoutTravellerDetails.lastName.setText(mTraveller.getLastName());

    if (!TextUtils.isEmpty(mTraveller.getEmail().trim())) {
      getViewDataBinding().layoutContactDetails.email.setText(mTraveller.getEmail().trim());
    }

    if (!TextUtils.isEmpty(mTraveller.getMobile())) {
      getViewDataBinding().layoutContactDetails.phone.setText(mTraveller.getMobile());
    }

    updateSalutation(mTraveller.getSalutationValue());
  }

  private void onPayClickShowDetails(Object object) throws Exception {
    showBookingDetailDialog();
  }

  /**
   * The analytics event is sent before validation, so it is recorded even when the form is
   * rejected.
   */
  private void onPaySecurelyClick(Object object) throws Exception {
    sendSmartTriggerOnPaySecurelyClick();
    saveTravellerOnCloud();
  }

  private void updateFirstNameFocusHighlight(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().layoutTravellerDetails.firstNameDivider);
      getViewDataBinding().layoutTravellerDetails.firstNameDivider
          .setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
    } else {
      getViewDataBinding().layoutTravellerDetails.firstNameDivider.setBackgroundColor(getResources().getColor(R.color.gray_light));
      ViewUtils.setVisible(getViewDataBinding().layoutTravellerDetails.firstNameDivider);
    }
  }

  /**
   * A stored preference wins over the booking response, which is used only as the default. For
   * example, with response email "a" and stored "b", the field shows "b". With an empty response
   * value and nothing stored, the field is empty.
   */
  private void loadTravellerDetails() {
    //Load Email
    if (TextUtils.isEmpty(mBookingInitialResponse.getUserContact().getEmail())) {
      getViewDataBinding().layoutContactDetails.email
          .setText(NucleiPreferences.getInstance().getString("user_email_id", ""));
    } else {
      getViewDataBinding().layoutContactDetails.email.setText(NucleiPreferences.getInstance()
          .getString("user_email_id", mBookingInitialResponse.getUserContact().getEmail()));
    }

    //Load First Name
    if (TextUtils.isEmpty(mBookingInitialResponse.getUserTravellerProfile().getFirstName())) {
      getViewDataBinding().layoutTravellerDetails.firstName
          .setText(NucleiPreferences.getInstance().getString("user_first_name", ""));
    } else {
      getViewDataBinding().layoutTravellerDetails.firstName.setText(NucleiPreferences.getInstance().getString(
          "user_first_name",
          mBookingInitialResponse.getUserTravellerProfile().getFirstName()));
    }

    //Load Last Name
    if (TextUtils.isEmpty(mBookingInitialResponse.getUserTravellerProfile().getLastName())) {
      getViewDataBinding().layoutTravellerDetails.lastName
          .setText(NucleiPreferences.getInstance().getString("user_last_name", ""));
    } else {
      getViewDataBinding().layoutTravellerDetails.lastName.setText(NucleiPreferences.getInstance().getString(
          "user_last_name",
          mBookingInitialResponse.getUserTravellerProfile().getLastName()));
    }
  }

  private void updateLastNameFocusHighlight(View view, boolean hasFocus) {
    if (hasFocus) {
      ViewUtils.setVisible(getViewDataBinding().layoutTravellerDetails.lastNameDivider);
      getViewDataBinding().layoutTravellerDetails.lastNameDivider
          .setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
    } else {
      getViewDataBinding().layoutTravellerDetails.lastNameDivider.setBackgroundColor(getResources().getColor(R.color.gray_light));
      ViewUtils.setVisible(getViewDataBinding().layoutTravellerDetails.lastNameDivider);
    }
  }

  /**
   * The message argument is ignored; only the progress bar visibility changes.
   */
  @Override
  public void showProgressBar(String message) {
    getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    getViewDataBinding().progressBar.setVisibility(View.GONE);
  }

  /**
   * A picked profile replaces mTraveller completely, refills the form and closes the sheet.
   */
  private void onSelectTraveller(TravellerProfile profile) {
    mTraveller = profile;
    updateTravellerDetails();
    hideTravellerSelectionController();
  }

  @NonNull
  @Override
  public HotelBookingPreviewPresenter createPresenter() {
    return hotelBookingPreviewPresenter;
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_hotel_booking_preview;
  }

  @Override
  public int getBindingVariable() {
    return BR.handler;
  }

  /**
   * Injection runs first so the presenter exists. The animations and traveller router are set up
   * before any sheet can open. The salutation from the profile is applied, then overridden by the
   * stored preference once the radio listener is registered.
   */
  @Override
  public void onControllerViewInitialized(View view) {
    HotelsApplication.getInstance().getComponent().inject(this);

    slideDownAnimationFromBottom =
        AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_down_bottom);
    slideUpAnimationFromBottom =
        AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_up_bottom);

    travellerRouter =
        Conductor.attachRouter(getActivity(), getViewDataBinding().layoutTravellerSelection.travellerSelectionContainer, new Bundle());

    // Needs mBookingInitialResponse to have been parsed by fetchBundleData.
    UserTravellerProfile userProfile = mBookingInitialResponse.getUserTravellerProfile();

    if (userProfile != null) {
      updateSalutation(userProfile.getSalutationValue());
    }

    GetCartResponse getCartResponse = null;
    try {
      getCartResponse = GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(TAG, e);
    }
    // The first total shows the price details price; after a bookingReview refresh it shows the
    // modified cart amount instead.
    String modifiedCardAmountFormat = CommonUtil
        .getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(getCartResponse.getPriceDetails().getPrice());
    getViewDataBinding().totalPrice.setText(modifiedCardAmountFormat);

    loadTravellerDetails();

    //show partner logo
    Glide.with(getActivity())
        .load(getPartnerUrl())
        .into(getViewDataBinding().partnerLogo);

    initRadioGroupListener();
    // The listener is registered by now, so this check goes through onSalutationChecked and writes
    // the same value back to preferences.
    updateSalutation(NucleiPreferences.getInstance().getInt("user_salutation", 0));
    // initialize layout visibility
    initView();

    //initialize listeners
    initListener();
    //initialize focus action listeners
    initFocusListener();

  }

  /**
   * The coupon list button and the wallet container are shown or hidden only by the SDK flags.
   */
  private void initView() {
    // Make coupon options visible according to coupon flag
    getViewDataBinding().layoutToolbar.couponsList.setVisibility(
        SDKManager.getInstance().getIsCouponsEnabled() ? View.VISIBLE : View.GONE);

    // Make wallet options visible according to wallet flag
    getViewDataBinding().walletContainer.setVisibility(
        (SDKManager.getInstance().getIsWalletEnabled()) ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onTapCloseTravellerSelection() {
    hideTravellerSelectionController();
  }

  /**
   * The payment analytics event fires and the progress bar hides before the null check, so both
   * happen even when there is no response.
   */
  @Override
  public void handleHotelProvisionalBookingResponse(
      ProvisionalBookingResponse provisionalBookingResponse) {
    sendSmartTriggerOnPaymentCall();
    hideProgressBar();
    if (provisionalBookingResponse == null) {
      return;
    }

    // Payment flow after provisional booking
    if (provisionalBookingResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      NucleiPaymentInitData paymentInitData = CartReviewUtil.getPaymentInitData(
          provisionalBookingResponse.getPaymentDataMap(),
          17, provisionalBookingResponse.getOrderId()
      );

      NucleiApplication.getInstance().getProviderComponent().getPaymentProvider()
          .providePaymentInterface().startPayment(paymentInitData);
    } else {
      Toast.makeText(getActivity(), provisionalBookingResponse.getStatus().getResponseMessage(),
          Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Second step of the pay chain: the progress bar is shown again and a provisional booking is
   * requested only when the profile save returns SUCCESS. A null response or another code just
   * stops.
   */
  @Override
  public void onAddOrUpdateTravellerProfile(TravellerProfileResponse response) {
    hideProgressBar();

    if (response == null) {
      return;
    }

    if (response.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      showProgressBar(null);
      presenter.hotelProvisionalBooking(buildProvisionalBookingRequest());
    }
  }

  /**
   * The disposable and the parsed argument fields are set before super.onCreateView runs, so code
   * that runs while the view is built can use them.
   */
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    disposable = new CompositeDisposable();
    fetchBundleData();
    return super.onCreateView(inflater, container);
  }

  /**
   * Disposes every subscription collected since onCreateView, including those added by repeated
   * initListener calls and dialogs.
   */
  @Override
  public void onDestroyView(@NonNull View view) {
    super.onDestroyView(view);
    RxUtil.onLifeCycleUnsubscribe(disposable);
  }

  /**
   * Handles a refreshed review after a wallet change. It reloads the animations and traveller
   * router, re-applies the current salutation, replaces cartReviewResponse and shows the modified
   * cart amount, then runs initListener again.
   */
  @Override
  public void bookingReview(CartReviewResponse response) {
    if (response == null)
      return;
    slideDownAnimationFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_down_bottom);
    slideUpAnimationFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.nu_slide_up_bottom);
    travellerRouter = Conductor.attachRouter(getActivity(), getViewDataBinding().layoutTravellerSelection.travellerSelectionContainer, new Bundle());

    UserTravellerProfile userProfile = mBookingInitialResponse.getUserTravellerProfile();
    updateSalutation(mSalutationValue);
    cartReviewResponse = response;

    cartData = null;
    try {
      cartData = GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(TAG, e);
    }
    String modifiedPriceLabel = getResources().getString(R.string.nu_rupee_format, cartData.getModifiedCartAmount());
    getViewDataBinding().totalPrice.setText(modifiedPriceLabel);
    initListener();
    // With the wallet attached, the label is pay_now when the wallet covers the full price (price
    // 2500, wallet applied 2500) and nu_pay_securely otherwise. The wallet child then receives the
    // new cart.
    if (walletController != null) {
      if (cartData.getPriceDetails().getPrice() == cartData.getWalletDetails().getWalletAppliedAmount()) {
        getViewDataBinding().paySecurely.setText(getResources().getString(R.string.pay_now));
      } else {
        getViewDataBinding().paySecurely.setText(getResources().getString(R.string.nu_pay_securely));
      }
      walletController.updateCartData(cartData);
    }

  }

  /**
   * Applying wallet cash changes the cart, so a new booking review is requested for the same cart
   * id; its result arrives in bookingReview.
   */
  @Override
  public void onApplyWalletCashSuccess(ApplyWalletResponse applyWalletResponse) {
    HotelBookingPreviewPresenter applyWalletCashPresender =
        (HotelBookingPreviewPresenter) getPresenter();
    BookingReviewRequest.Builder builder = BookingReviewRequest.newBuilder();
    builder.setCartId(mBookingInitialResponse.getCartId());
    applyWalletCashPresender.bookingReview(builder.build());
  }

  /**
   * Same refresh as applying, so removing wallet cash also updates the total and the pay label.
   */
  @Override
  public void onUnApplyWalletCashSuccess(UnApplyWalletResponse unApplyWalletResponse) {
    HotelBookingPreviewPresenter applyWalletCashPresender =
        (HotelBookingPreviewPresenter) getPresenter();
    BookingReviewRequest.Builder builder = BookingReviewRequest.newBuilder();
    builder.setCartId(mBookingInitialResponse.getCartId());
    applyWalletCashPresender.bookingReview(builder.build());
  }

  private void onCouponsListClick(Object o) {

    openCouponsListController();
  }

  private void clearInputFocus(Object o) {
    getViewDataBinding().layoutContactDetails.email.clearFocus();
    getViewDataBinding().layoutContactDetails.phone.clearFocus();
    getViewDataBinding().layoutTravellerDetails.firstName.clearFocus();
    getViewDataBinding().layoutTravellerDetails.lastName.clearFocus();
  }

  /**
   * Shows the coupon list as a dialog fragment titled with the apply coupon string, using the
   * activity's support fragment manager.
   */
  private void openCouponsListController() {
    CouponsDialogFragment couponsDialogFragment = CouponsDialogFragment
        .newInstanceForList(17,
            getViewDataBinding().getRoot().getResources().getString(R.string.nu_apply_coupon));
    couponsDialogFragment
        .show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), CouponsDialogFragment.class.getSimpleName());
  }

  /**
   * Checks first name, last name, email pattern and phone pattern in that order. The first failure
   * sets an error, focuses that field and stops.
   */
  private void saveTravellerOnCloud() {
    String firstName = getViewDataBinding().layoutTravellerDetails.firstName.getText().toString();
    if (TextUtils.isEmpty(firstName)) {
      setError(getViewDataBinding().layoutTravellerDetails.firstName, R.string.nu_field_empty);
      return;
    }

    String lastName = getViewDataBinding().layoutTravellerDetails.lastName.getText().toString();
    if (TextUtils.isEmpty(lastName)) {
      setError(getViewDataBinding().layoutTravellerDetails.lastName, R.string.nu_field_empty);
      return;
    }

    String email = getViewDataBinding().layoutContactDetails.email.getText().toString().trim();
    if (TextUtils.isEmpty(email) || (!Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
      setError(getViewDataBinding().layoutContactDetails.email, R.string.nu_email_not_valid);
      return;
    }

    String phoneNumber = getViewDataBinding().layoutContactDetails.phone.getText().toString().trim();
    if (TextUtils.isEmpty(phoneNumber) || !Patterns.PHONE.matcher(phoneNumber).matches()) {
      setError(getViewDataBinding().layoutContactDetails.phone, R.string.nu_phone_not_valid);
      return;
    }

    // Preferences are written before the network check, so the entered values are stored and
    // prefilled next time even when the device is offline.
    NucleiPreferences.getInstance().set("user_email_id", email);
    NucleiPreferences.getInstance().set("user_first_name", firstName);
    NucleiPreferences.getInstance().set("user_last_name", lastName);

    if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      Toast.makeText(getActivity(), R.string.nu_no_internet_connection_msg, Toast.LENGTH_SHORT)
          .show();
      return;
    }

    // Builds on the current mTraveller so its id and other fields are kept, and only the form
    // fields change. mTraveller must be non-null here.
    TravellerProfile.Builder travellerBuilder = mTraveller.toBuilder();
    travellerBuilder.setFirstName(firstName);
    travellerBuilder.setLastName(lastName);
    travellerBuilder.setEmail(email);
    travellerBuilder.setMobile(phoneNumber);
    // getSalutation maps the current index to the enum, using 0 (Mr) unless a radio change set
    // another value.
    travellerBuilder.setSalutation(getSalutation(mSalutationValue));

    mTraveller = travellerBuilder.build();

    showProgressBar(null);
    // The result comes back in onAddOrUpdateTravellerProfile, which continues to the provisional
    // booking.
    presenter.addOrUpdateTravellerProfile(mTraveller);
  }

  /**
   * Tracks the pay button press with place, travel date and hotel name as descriptors.
   */
  private void sendSmartTriggerOnPaySecurelyClick() {
    IAnalytics.Builder analyticsBuilder = new IAnalytics.Builder();
    analyticsBuilder.setEventCategory("hotels");
    analyticsBuilder.setDesc1(mBookingInitialResponse.getPlaceName());
    analyticsBuilder.setDesc2(mBookingInitialResponse.getTravelDate());
    analyticsBuilder.setDesc3(mBookingInitialResponse.getHotelName());
    analyticsBuilder.setEventDesc("hotels_booking_review_page_pay_securely_clicked");
    NucleiAnalyticsTracker.track(analyticsBuilder, true);
  }

  /**
   * Tracks the payment call with the same three descriptors, sent whenever a provisional booking
   * response arrives.
   */
  private void sendSmartTriggerOnPaymentCall() {
    IAnalytics.Builder analyticsBuilder = new IAnalytics.Builder();
    analyticsBuilder.setEventCategory("hotels");
    analyticsBuilder.setDesc1(mBookingInitialResponse.getPlaceName());
    analyticsBuilder.setDesc2(mBookingInitialResponse.getTravelDate());
    analyticsBuilder.setDesc3(mBookingInitialResponse.getHotelName());
    analyticsBuilder.setEventDesc("hotels_send_payment_call_to_bank");
    NucleiAnalyticsTracker.track(analyticsBuilder, true);
  }

  /**
   * Shows the error on the field and moves focus to it, which also switches its divider to the
   * focused colour.
   */
  private void setError(EditText editText, int errorStringId) {
    editText.setError(getResources().getString(errorStringId));
    editText.requestFocus();
  }

  /**
   * Null when the arguments could not be parsed.
   */
  public BookingInitiateResponse getBookingInitialResponse() {
    return mBookingInitialResponse;
  }

  public String getPartnerUrl() {
    return mPartnerUrl;
  }
}
