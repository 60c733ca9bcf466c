/*
 * Collects the donor details a program requires and turns them into a cart. newInstance packs the
 * amount and program id into the arguments, which are read back when the view is created, and a
 * fresh view state makes the presenter load the form. setContent builds one UserFormEditText per
 * server field into views and notes which ones hold street, city, state, country and pincode.
 * Typing and suggestion taps go to the presenter, and placeDetailData fills the address fields.
 * Proceed validates every field, shows an overlay and asks the presenter for a cart, then opens
 * cart review or shows an error.
 */
package com.ralnotec.donation.controller;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetra.commonservice.proto.messages.LocationResponse;
import com.bluelinelabs.conductor.Controller;
import com.torverio.donation.v1.messages.CartCreationRequest;
import com.torverio.donation.v1.messages.CartCreationResponse;
import com.torverio.donation.v1.messages.UserFormData;
import com.torverio.donation.v1.messages.UserFromResponse;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.donation.R;
import com.ralnotec.donation.activity.DonationCartReviewActivtiy;
import com.ralnotec.donation.contract.DonationUserFormContract;
import com.ralnotec.donation.customView.UserFormEditText;
import com.ralnotec.donation.presenter.DonationUserFormPresenter;
import com.ralnotec.donation.viewstate.DonationUserFormViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the form contract's view callbacks and the field listener that reports typing and
 * suggestion taps.
 */
public class DonationUserFormController extends BaseMvpLceController<DonationUserFormContract.View, com.hannesdorfmann.mosby3.mvp.MvpPresenter<DonationUserFormContract.View>, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<DonationUserFormContract.View>, UserFromResponse>
        implements DonationUserFormContract.View, UserFormEditText.UserFormEditTextListener {
    private Button btnProceed;
    private ErrorView errorView;
    private LinearLayout linearLayoutView;
    private FrameLayout progressBarHolder;
    /**
     * amount and programCauseId come from the bundle built by newInstance and go into the cart
     * request unchanged.
     */
    private double amount;
    private int programCauseId;
    private static final String KEY_AMOUNT = "key_amount";
    private static final String KEY_PROGRAM_CAUSE_ID = "key_program_cause_id";
    /**
     * Holds the form fields in the order they were built; each entry is a UserFormEditText, and
     * the position fields below index into this list.
     */
    private List<View> views;
    /**
     * Each holds the index in views of one address field, set in populateDataUI; a later entry
     * with a matching label overwrites an earlier one.
     */
    private int positionForSearchResult, positionForCity, positionForState,
            positionForCountry, positionForPincode;

    public DonationUserFormController(Bundle args) {
        super(args);
    }

    private void onProceedClicked(Object o) throws Exception {
        proceedBtnClicked();
    }

    private void extractData() {
        // views is recreated on each view initialization, before populateDataUI fills it.
        views = new ArrayList<>();
        amount = getArgs().getDouble(KEY_AMOUNT);
        programCauseId = getArgs().getInt(KEY_PROGRAM_CAUSE_ID);
    }

    private void onRetryClicked(Object h) throws Exception {
        getPresenter().retry();
    }

    private CartCreationRequest getRequest() {
        List<UserFormData> userFormDataList = new ArrayList<>();
        // Each field's server data is copied into a fresh UserFormData, with the text the user
        // typed added as the user-entered value.
        for (View view : views) {
            UserFormEditText userFormEditText = (UserFormEditText) view;
            UserFormData userFormData = userFormEditText.getUserFormData();
            UserFormData.Builder builder = UserFormData.newBuilder();
            builder.setId(userFormData.getId());
            builder.setValue(userFormData.getValue());
            builder.setUserEnteredValue(userFormEditText.getUserEnterValue());
            builder.setFieldTypeEnum(userFormData.getFieldTypeEnum());
            builder.setRegEx(userFormData.getRegEx());
            builder.setErrorMessage(userFormData.getErrorMessage());
            userFormDataList.add(builder.build());
        }

        CartCreationRequest.CartCreationRequestBuilder request =
                CartCreationRequest.newBuilder();
        // Always sent as a one-time donation; for example, newInstance(500.0, 12) yields amount
        // 500.0 and program NGO id 12.
        request.setAmount2(amount);
        request.setOneTime2(true);
        request.setProgramNgoId2(programCauseId);
        request.addAllUserFormData2(userFormDataList);

        return request.build();
    }

    private void hideProgressBarHolder() {
        progressBarHolder.setVisibility(View.GONE);
    }

    private boolean onEditorActionKey(TextView v, int actionId, KeyEvent event) {
        // Only the Next action is consumed; returning false for the others lets the framework
        // handle Done, Send and the rest as usual.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            onNextActionKeyBoardPressed();
            return true;
        }
        return false;
    }

    private void initView(View v) {
        errorView = v.findViewById(R.id.errorView);
        linearLayoutView = v.findViewById(R.id.linearView);
        btnProceed = v.findViewById(R.id.btnUserFormProceed);
        progressBarHolder = v.findViewById(R.id.progressBarHolder);
    }

    public static DonationUserFormController newInstance(double amount, int programCauseId) {
        Bundle bundle = new Bundle();
        bundle.putDouble(KEY_AMOUNT, amount);
        bundle.putInt(KEY_PROGRAM_CAUSE_ID, programCauseId);
        DonationUserFormController donationUserFormController = new DonationUserFormController(bundle);
        return donationUserFormController;
    }

    // Moves focus from the focused field to the one after it
    private void onNextActionKeyBoardPressed() {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).hasFocus()) {
                views.get(i).clearFocus();
                View nextView = views.get(i + 1);
                if (nextView instanceof UserFormEditText) {
                    UserFormEditText nextEditText = (UserFormEditText) nextView;
                    // Focus goes to the inner EditText of the next field's text input layout, not
                    // to the wrapper view.
                    requestFocus(nextEditText.getTextInputLayout().getEditText());
                    return;
                }
                break;
            }
        }
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_donation_user_form;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_user_details_title);
    }

    @Override
    public boolean handleBack() {
        // The keyboard is hidden before the base class handles the back press.
        AndroidUtilities.hideKeyboard(getActivity());
        return super.handleBack();
    }

    @Override
    public void onAttach(View view) {
        setTitle();
        super.onAttach(view);
    }

    @Override
    public void onAutoSuggestedList(List<AutoCompleteData> dataList) {
        ((UserFormEditText) views.get(positionForSearchResult))
                .setAdapterData(dataList);
    }

    // Builds one field per form entry and remembers where the address fields are
    private void populateDataUI(UserFromResponse userFromResponse) {
        int i = 0;
        for (UserFormData userFormData : userFromResponse.getUserFormDataList()) {
            UserFormEditText editText = new UserFormEditText(getActivity());
            setEditorActionListener(editText);
            editText.setListenerAndData(this, userFormData);

            // Labels are lowercased and tested in this order, so "Street Address" counts as street
            // and "City/State" as city; an entry matching none is not treated as an address field.
            if (userFormData.getValue().toLowerCase().contains("street")) {
                positionForSearchResult = i;
            } else if (userFormData.getValue().toLowerCase().contains("city")) {
                positionForCity = i;
            } else if (userFormData.getValue().toLowerCase().contains("state")) {
                positionForState = i;
            } else if (userFormData.getValue().toLowerCase().contains("country")) {
                positionForCountry = i;
            } else if (userFormData.getValue().toLowerCase().contains("pincode")) {
                positionForPincode = i;
            }
            // The field is added to the layout and to views together, and i counts the built
            // fields, so each recorded position equals that field's index in views.
            linearLayoutView.addView(editText);
            ++i;
            views.add(editText);

        }

        views.get(0).clearFocus();
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // RETAIN_DETACH keeps the built form and its typed values while the controller is
        // detached.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // extractData must run first, because it creates views and reads the arguments that later
        // steps and the cart request use.
        extractData();
        initView(view);
        setClickListener();
        sendSmartForDonationFormScreenLanded();
    }

    @Override
    public void onError(Throwable e) {
        // With connectivity, error type 0 is shown. Otherwise onNetworkError sets type 1, and both
        // base handlers run.
        errorView.setVisibility(View.VISIBLE);

        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setErrorType(0);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
        super.onError(e);
    }

    @Override
    public void onNetworkError(Throwable e) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(1);
        super.onNetworkError(e);
    }

    @Override
    public void onNewViewStateInstance() {
        // The form definition is requested only when no earlier view state exists.
        getPresenter().loadData();
    }

    private void proceedBtnClicked() {
        // Every field is checked before anything is sent. The overlay shown here is hidden again
        // in createCartData or errorForCreateCart.
        if (validateAllFields()) {
            showProgressBarHolder();
            getPresenter().createCart(getRequest());
        }

    }

    private void requestFocus(EditText editText) {
        editText.requestFocus();
    }

    private void sendSmartForDonationFormScreenLanded() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_user_form_screen_landed");
        NucleiAnalyticsTracker.track(builder, true);
    }

    private void sendSmartForDonationFormScreenShown() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_user_form_screen_shown");
        NucleiAnalyticsTracker.track(builder, true);
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    private void setClickListener() {
        this.compositeDisposable.c(RxViewUtil.click(this.btnProceed).subscribe(this::onProceedClicked));
        this.compositeDisposable.c(RxViewUtil.click(this.errorView.btnTryAgain).subscribe(this::onRetryClicked));
        // Swallows clicks so the form underneath can't be used while loading
        this.compositeDisposable.c(RxViewUtil.click(this.progressBarHolder).subscribe(h -> {

        }));
    }

    private void setEditorActionListener(UserFormEditText editText) {
        // The listener is attached to the field's inner EditText, where keyboard actions are
        // reported.
        editText.getEditText().setOnEditorActionListener((v, actionId, event) -> onEditorActionKey(v, actionId, event));
    }

    private void showProgressBarHolder() {
        progressBarHolder.setVisibility(View.VISIBLE);
    }

    private boolean validateAllFields() {
        // Every field is validated without stopping at the first failure. With 5 fields of which 4
        // pass, count is 4 and the result is false; an empty form gives 0 == 0 and passes.
        int count = 0;
        for (View view : views) {
            UserFormEditText temp = (UserFormEditText) view;
            if (temp.validateRegex()) {
                count++;
            }
        }
        return (count == views.size());
    }


    @Override
    public MvpPresenter createPresenter() {
        // The presenter receives the amount field when it is created.
        return new DonationUserFormPresenter(amount);
    }

    @Override
    public ViewState createViewState() {
        return new DonationUserFormViewState();
    }

    @Override
    public DonationUserFormPresenter getPresenter() {
        return (DonationUserFormPresenter) super.getPresenter();
    }

    @Override
    public DonationUserFormViewState getViewState() {
        return (DonationUserFormViewState) super.getViewState();
    }

    public void setContent(UserFromResponse data) {
        super.setContent(data);
        // Stored in the view state before the fields are built; the shown event then fires each
        // time content arrives.
        getViewState().setUserFormResponse(data);
        populateDataUI(data);
        sendSmartForDonationFormScreenShown();
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewStateRetained) {

    }

    @Override
    public void onSuggestedItemClick(AutoCompleteData dat) {
        // The chosen suggestion goes to the presenter so it can look up the place behind it.
        getPresenter().getPlaceData(dat);
    }

    @Override
    public void onTextChangeListener(String currentString) {
        // Each text change sends the whole current string to the presenter for address
        // autocomplete.
        getPresenter().autoCompleteAddress(currentString);
    }

    @Override
    public void placeDetailData(LocationResponse location) {
        // The session token is renewed before the fields are filled. Route fills the street field
        // and closes its suggestions, while locality, first-level administrative area, country and
        // postal code fill the city, state, country and pincode fields.
        getPresenter().updateSessionToken();
        ((UserFormEditText) views.get(positionForSearchResult))
                .setDataInAutoText(location.getRoute());
        ((UserFormEditText) views.get(positionForSearchResult)).hideSuggestion();
        ((UserFormEditText) views.get(positionForCity))
                .setDataInAutoText(location.getLocality());
        ((UserFormEditText) views.get(positionForState))
                .setDataInAutoText(location.getAdministrativeAreaLevel1());
        ((UserFormEditText) views.get(positionForCountry))
                .setDataInAutoText(location.getCountry());
        ((UserFormEditText) views.get(positionForPincode))
                .setDataInAutoText(location.getPostalCode());
    }

    @Override
    public void createCartData(CartCreationResponse cartCreationResponse) {
        // The overlay is hidden before cart review starts with the new cart id.
        hideProgressBarHolder();
        DonationCartReviewActivtiy.start(getActivity(), cartCreationResponse.getCartId());
    }

    @Override
    public void errorForCreateCart() {
        // On failure the overlay is hidden and a generic message is shown; the form keeps its
        // values so Proceed can be tapped again.
        hideProgressBarHolder();
        showToast(getString(R.string.nu_err_msg_generic));
    }
}
