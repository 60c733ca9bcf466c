/*
 * Shows a hotel booking's cancellation screen as a Conductor controller: it fetches the order's
 * cancellation metadata and lets the user confirm the cancellation. The booking proto, transaction
 * id and policy text travel in the args bundle built by getInstance and are read back in
 * onCreateView. onControllerViewInitialized then injects the presenter, builds the views, wires
 * listeners and requests metadata. The presenter calls back into handleOrderMetaDataResponse and
 * handleConfirmCancelResponse, which fill the header, the charges list and the policy note, or
 * push the cancelled-booking screen. Click subscriptions share one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.torbetra.commonservice.proto.messages.PaymentData;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.BookingCancellationBinding;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.CancelResponse;
import com.torverio.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.BookingCancelChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.util.HotelOrderMetaDataParser;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class BookingCancellationController extends BaseMvpHotelController<BookingCancellationBinding, HotelBookingCancellationView, BookingCancellationPresenter>
        implements HotelBookingCancellationView {

  /**
   * Set by inject(this) in onControllerViewInitialized, and createPresenter returns this same
   * field, so it stays null until that injection has run.
   */
  @Inject
  BookingCancellationPresenter bookingCancellationPresenter;

  /**
   * Bundle keys shared by getInstance, which writes the args, and onCreateView, which reads them
   * back.
   */
  private static final String ARG_BOOKING_DATA = "arg_booking_data";
  private static final String ARG_TRANSACTION_ID = "arg_transaction_id";
  private static final String ARG_CANCEL_POLICY_TEXT = "arg_cancel_policy_text";

  private static final String TAG = BookingCancellationController.class.getName();

  private BookingCancelChargesAdapter mAdapter;

  private BookingData mBookingData;
  private String mTransactionId;
  private String cancellationPolicyText;

  /**
   * Collects the click subscriptions from initListener, populatePolicyData and the error retry
   * path; it is created in the constructor, so it exists before any view is built.
   */
  private CompositeDisposable disposable;
  /**
   * Obtained in initializeDependencies and passed to the presenter on every metadata request.
   */
  private IOrderDetailsService orderDetailsService;

  public BookingCancellationController(Bundle args) {
    super(args);
    // With RETAIN_DETACH, Conductor keeps this view when the controller is detached, for example
    // while BookingCancelledController is pushed on top.
    setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    disposable = new CompositeDisposable();
  }

  @Override
  public int getBindingVariable() {
    return BindingVariables.bookingCancellationView;
  }

  @Override
  public BookingCancellationPresenter createPresenter() {
    return bookingCancellationPresenter;
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_booking_cancellation;
  }

  public String getTitle() {
    return getResources().getString(R.string.nu_cancel_hotel_booking);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {

    if (getArgs() != null) {
      byte[] byteArray = getArgs().getByteArray(ARG_BOOKING_DATA);
      cancellationPolicyText = getArgs().getString(ARG_CANCEL_POLICY_TEXT);
      // The transaction id is read only when the booking bytes are present and parse; otherwise
      // mBookingData and mTransactionId stay null.
      if (byteArray != null) {
        try {
          mBookingData = BookingData.parseFrom(byteArray);
          mTransactionId = getArgs().getString(ARG_TRANSACTION_ID);
        } catch (InvalidProtocolBufferException e) {
        }
      }
    }

    // The argument fields are set before super builds the view, so the init steps that run after
    // view creation can read them.
    return super.onCreateView(inflater, container);
  }

  @Override
  public void onControllerViewInitialized(View view) {
    HotelsApplication.getInstance().getComponent().inject(this);
    // initializeDependencies must run before the first getOrderMetaData, because the request
    // passes orderDetailsService to the presenter.
    initView();
    initListener();
    initializeDependencies();

    // Without a network no request is sent and only the error view's type is set; the try-again
    // button retries later.
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getOrderMetaData();
    } else {
      getViewDataBinding().errorView.setErrorType(1);
    }
  }

  @Override
  public void handleOrderMetaDataResponse(OrderMetadataResponse response) {
    hideProgressBar();
    // A response whose category attribute list is empty triggers another metadata request instead
    // of showing data.
    if (response.getCategoryData() == null
            || response.getCategoryData().getCategoryAttributesList().size() == 0) {
      getOrderMetaData();
    } else {
      if (response != null
              && response.getStatus().getResponseCode() != ResponseCode.FAILED) {
        populateHotelData(HotelOrderMetaDataParser.getBookingInfo(response));
        populatePricingData(HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(response));
        populatePolicyData(HotelOrderMetaDataParser.getCancellationPolicyNote(response));
        // The hotel layout was hidden in initView, so it appears only after all three populate
        // steps have run.
        showHotelData(true);
      } else {
        getViewDataBinding().errorView.setErrorType(0);
        ViewUtils.setVisible(getViewDataBinding().errorView);
        disposable.add(RxViewUtil.click(getViewDataBinding().errorView.btnTryAgain).subscribe(this::onErrorRetryClicked));
      }
    }
  }


  @Override
  public void handleConfirmCancelResponse(CancelResponse response) {
    hideProgressBar();
    if (response == null) return;

    // Only SUCCESS moves on to the cancelled screen; any other code re-enables the cancel button,
    // which confirmBookingCancellationAction disabled, and toasts the server's message.
    if (response.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      attachBookingCancelledController(response.getIconUrl());
    } else {
      getViewDataBinding().cancelBookingButton.setClickable(true);
      Toast.makeText(getActivity(), response.getStatus().getResponseMessage(), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void handleOrderStateResponse(OrderStateResponse response) {

  }

  @Override
  public void showProgressBar(String nuLoadingMsg) {
    getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    getViewDataBinding().progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onError(Throwable e) {
    hideProgressBar();
  }

  @Override
  public BookingCancellationPresenter getPresenter() {
    return (BookingCancellationPresenter) super.getPresenter();
  }

  /**
   * The booking is stored in the bundle as protobuf bytes, and onCreateView parses it back with
   * BookingData.parseFrom.
   */
  public static BookingCancellationController getInstance(BookingData bookingData, String transactionId, String cancellationPolicyText) {
    Bundle args = new Bundle();
    args.putByteArray(ARG_BOOKING_DATA, bookingData.toByteArray());
    args.putString(ARG_TRANSACTION_ID, transactionId);
    args.putString(ARG_CANCEL_POLICY_TEXT, cancellationPolicyText);

    return new BookingCancellationController(args);
  }

  /**
   * Every metadata fetch goes through this method, so the spinner shows before the presenter call;
   * the response and error callbacks hide it again.
   */
  private void getOrderMetaData() {
    showProgressBar(null);
    bookingCancellationPresenter.getOrderMetaData(orderDetailsService, buildOrderMetaDataRequest());
  }

  private void initListener() {

    // Back navigation finishes the hosting activity rather than popping this controller off the
    // router.
    getViewDataBinding().toolbarLayout.toolbar.setNavigationOnClickListener(v -> trackNavigationClick(this, v));

    // Both button streams switch to the main thread before touching views, and errors in either
    // stream are only logged.
    disposable.add(RxView.clicks(getViewDataBinding().cancelBookingButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCancelButtonClicked, e -> Logger.log(TAG, e.getMessage()))
    );

    disposable.add(RxView.clicks(getViewDataBinding().errorView.btnTryAgain)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTryAgainClicked, e -> Logger.logException(TAG, e))
    );

  }

  private void onTryAgainClicked(Object aVoid) throws Exception {
    // With no network the click does nothing and the error view stays visible.
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getViewDataBinding().errorView.setVisibility(View.GONE);
      getOrderMetaData();
    }
  }

  private void closeOnNavigationClick(View v) {
    getActivity().finish();
  }

  private void initView() {
    // Hidden until handleOrderMetaDataResponse calls showHotelData(true).
    showHotelData(false);

    RecyclerView recyclerView = getViewDataBinding().chargesRecyclerView;
    recyclerView.setNestedScrollingEnabled(false);

    mAdapter = new BookingCancelChargesAdapter();
    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
    recyclerView.setAdapter(mAdapter);
  }

  private void initializeDependencies() {
    orderDetailsService = NucleiApplication.getInstance().getComponent().getOrderDetailsService();
  }

  private void populateHotelData(GetOrderMetaDataGeneralInfo generalInfo) {
    // A null general info leaves every header field untouched.
    if (generalInfo == null) {
      return;
    }
    ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().partnerLogo, generalInfo.getPartnerImageUrl(), R.drawable.nu_placeholder_icon_small);
    getViewDataBinding().bookingId.setText(generalInfo.getBookingId());
    // The transaction id and hotel image come from the args, not from the metadata response.
    getViewDataBinding().transactionId.setText(mTransactionId);

    ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().hotelInfoLayout.hotelImage, mBookingData.getImageUrl(), R.drawable.nu_placeholder_icon_small);
    getViewDataBinding().hotelInfoLayout.hotelName.setText(generalInfo.getHotelName());
    getViewDataBinding().hotelInfoLayout.stayPeriod.setText(generalInfo.getStayPeriod());
    getViewDataBinding().hotelInfoLayout.roomInfo.setText(generalInfo.getRoomInfo());

  }

  private void populatePolicyData(String policyNote) {
    getViewDataBinding().policyNote.setText(policyNote);
    // The policy link opens a dialog built from the args' policy text, not from policyNote.
    disposable.add(RxViewUtil.click(getViewDataBinding().viewPolicyLink).subscribe(this::onPolicyLinkClicked));
  }

  private void populatePricingData(List<GetOrderMetaDataPricingInfo> pricingInfoList) {
    mAdapter.updateCharges(pricingInfoList);
  }

  private void populatePaymentData(PaymentData paymentData) {
  }

  private void onPolicyLinkClicked(Object aVoid) throws Exception {
    onViewCancellationPolicyClicked();
  }

  /**
   * The request asks for the order keyed by the transaction id, with the "cancellation_data"
   * category flag set to "true" and a fixed category id.
   */
  private OrderMetadataRequest buildOrderMetaDataRequest() {
    OrderMetadataRequest.Builder requestBuilder = OrderMetadataRequest.newBuilder();
    requestBuilder.setOrderId(mTransactionId);
    requestBuilder.putCategoryData("cancellation_data", "true");
    requestBuilder.setCategoryId(17);

    return requestBuilder.build();
  }

  private void hideKeyboardFromActivity() {
    AndroidUtilities.hideKeyboard(getActivity());
  }

  private void onViewCancellationPolicyClicked() {
    AlertDialog.Builder builder;
    // On API 21 and later the dialog uses an explicit AppCompat light alert theme; earlier
    // versions take the activity's default dialog theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
    } else {
      builder = new AlertDialog.Builder(getActivity());
    }

    builder.setTitle(NucleiApplication.getString(R.string.nu_cancellation_policy));
    builder.setMessage(cancellationPolicyText);
    builder.setNegativeButton(R.string.nu_close, (dialog, which) -> dialog.dismiss());

    // Create the AlertDialog
    AlertDialog dialog = builder.create();

    dialog.show();
  }

  private void confirmBookingCancellation() {
    // An untitled custom dialog holds the feedback field and the confirm view; dismissing it in
    // any way schedules the keyboard to be hidden.
    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.nu_booking_cancel_alert_layout);
    TextView mConfirmCancelView = (TextView) dialog.findViewById(R.id.tv_confirm_cancel);
    final EditText mUserFeedBackView = (EditText) dialog.findViewById(R.id.et_user_feedback);

    mConfirmCancelView.setOnClickListener(v -> trackConfirmCancelClick(this, mUserFeedBackView, dialog, v));

    dialog.setOnDismissListener(this::onDialogDismissed);

    dialog.show();
  }

  private void onDialogDismissed(DialogInterface dialog) {
    (new Handler()).postDelayed(this::hideKeyboardFromActivity, 500);
  }

  private void confirmBookingCancellationAction(EditText mUserFeedBackView, Dialog dialog, View v) {
    hideKeyBoard(mUserFeedBackView);
    String feedBack = mUserFeedBackView.getText().toString();
    // Empty feedback shows a field error and keeps the dialog open. Otherwise the cancel button is
    // made unclickable until a non-SUCCESS response re-enables it, and only then is the dialog
    // dismissed.
    if (TextUtils.isEmpty(feedBack)) {
      mUserFeedBackView.setError(getResources().getString(R.string.nu_field_empty));
    } else {
      getViewDataBinding().cancelBookingButton.setClickable(false);
      confirmBookingCancel(feedBack);
      dialog.dismiss();
    }
  }

  protected void hideKeyBoard(EditText editText) {
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  private void confirmBookingCancel(String feedBack) {
    // Without a network only a toast is shown and no cancel request is sent.
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      showProgressBar(null);
      bookingCancellationPresenter.cancelBooking(CancelRequest.newBuilder()
              .setOrderId(mTransactionId).build());
    } else {
      Toast.makeText(getActivity(), R.string.nu_no_internet_connection_msg, Toast.LENGTH_SHORT).show();
    }
  }

  private void attachBookingCancelledController(String cancelIconUrl) {
    // Pushes the cancelled-booking screen on the same router, passing the icon URL from the cancel
    // response.
    BookingCancelledController controller = BookingCancelledController
            .getInstance(mBookingData, mTransactionId, cancelIconUrl);
    getRouter().pushController(RouterTransaction.with(controller));
  }

  private void onCancelButtonClicked(Object aVoid) throws Exception {
    confirmBookingCancellation();
  }

  /**
   * Reached only from the error view that a FAILED metadata response shows.
   */
  private void onErrorRetryClicked(Object aVoid) throws Exception {
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getOrderMetaData();
    } else {
      getViewDataBinding().errorView.setErrorType(1);
    }
  }

  private void showHotelData(boolean flag) {
    if (flag) {
      ViewUtils.setVisible(getViewDataBinding().hotelDataLayout);
    } else {
      ViewUtils.setInVisible(getViewDataBinding().hotelDataLayout);
    }
  }

  @Override
  public void onDestroy() {
    // Disposing ends every click subscription; the field is then nulled, so nothing may add to it
    // after destroy.
    disposable.dispose();
    disposable = null;
    super.onDestroy();
  }

  // Runs the click inside the click instrumentation's enter/exit calls
  private static void trackConfirmCancelClick(BookingCancellationController controller, EditText mUserFeedBackView, Dialog dialog, View v) {
    h.f.a.a.a.g(v);
    // The finally block makes the exit call run even when the confirm action throws.
    try {
      controller.confirmBookingCancellationAction(mUserFeedBackView, dialog, v);
    } finally {
      h.f.a.a.a.h();
    }
  }

  // Runs the click inside the click instrumentation's enter/exit calls
  private static void trackNavigationClick(BookingCancellationController controller, View v) {
    h.f.a.a.a.g(v);
    // The finally block makes the exit call run even when finishing the activity throws.
    try {
      controller.closeOnNavigationClick(v);
    } finally {
      h.f.a.a.a.h();
    }
  }
}
