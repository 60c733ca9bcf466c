package com.ralnotec.onboarding.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnotec.onboarding.R;
import com.ralnotec.onboarding.presenter.SignInPresenter;
import com.ralnotec.onboarding.view.SignInView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.exception.ListenerNotAttachedException;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.model.SignupData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.validations.ValidationsRes;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.k0.b;

/**
 * Sign-in screen that collects the mobile number and country, validates them, and hands SignupData
 * to the host to open the OTP screen. The country picker is a CountryListController with this
 * controller as its callback.
 */
public class SignInController extends BaseController implements CountryListController.Callback,
        SignInView {

    private NuEditText etMobileNumber;
    private View tick;
    private ImageView ivPartnerLogo;
    private NuTextView tvCountryCode;
    private ImageView ivCountryFlag;
    private Button btnSubmit;
    private SignInPresenter loginPresenter;
    /**
     * Taps on the flag or the code are sent through this subject, and its subscriber opens the
     * country list. Both taps emit TRUE, and the value is not inspected.
     */
    private b<Boolean> showCountriesSubject;
    private Callback callback;

    public interface Callback {
        void moveToVerifyOtpScreen(SignupData signupData);

        void hideLoader();

        void showLoader();

        Activity getActivity();
    }

    public static SignInController newInstance() {
        Bundle bundle = new Bundle();
        return new SignInController(bundle);
    }

    public SignInController(Bundle args) {
        super(args);
    }

    /**
     * Returns the layout resource id to inflate and maintain as the view for this Controller.
     */
    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_signin_controller;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Order matters: callback must be set before loadCountryData calls showLoader through it.
        // loginPresenter must exist before setupMobileNumberEditText maps text through it. The
        // views must exist before country data arrives to fill them.
        attacheListener();
        initComponents();
        initViews(view);
        loadCountryData();
    }

    /**
     * To attach the callbacks of interface, to pass the data from a controller to activity
     */
    private void attacheListener() {
        if (getActivity() == null || !(getActivity() instanceof Callback)) {
            // The host activity must implement Callback; otherwise ListenerNotAttachedException is
            // thrown while the view is built.
            throw new ListenerNotAttachedException("");
        }
        callback = (Callback) getActivity();
    }

    /**
     * To initialize the object of the presenter class and the subjects
     */
    private void initComponents() {
        loginPresenter = new SignInPresenter(this, lifecycle);
        showCountriesSubject = b.d();
        // Subscribed here, before initViews attaches the click listeners that emit into the
        // subject.
        subscribeCountryListSubject();
    }

    /**
     * This method is to just setup all the views on the signin screen
     *
     * @param view onControllerViewInitialized view which is passed, all the elements are initialized with the view
     */
    private void initViews(View view) {
        ivPartnerLogo = view.findViewById(R.id.iv_partner_logo);
        tick = view.findViewById(R.id.iv_tick);
        initCountryFlagNCode(view);
        setupMobileNumberEditText(view);
        setupSubmitButton(view);
    }

    private void loadCountryData() {
        // The loader stays up until updateCountryDataOnUi hides it.
        showLoader();
        loginPresenter.loadCountryData();
    }

    /**
     * To get the signup data, encapsulating mobile number, selected country, device id,
     * partner key and locale
     *
     * @param mobileNumber mobile number entered by the user
     * @return Singup Data
     */
    private SignupData getSignupData(String mobileNumber) {
        SignupData signupData = new SignupData();
        signupData.mobileNumber = mobileNumber;
        // The country is whatever loginPresenter holds as selected at submit time.
        // onCountryBoSelection keeps it current.
        signupData.country = loginPresenter.getSelectedCountry();
        signupData.deviceId = AndroidUtilities.getDeviceId();
        // Relies on SDK config data being present, which NucleiOnBoardingActivity.start checks
        // before opening the screen.
        signupData.partnerKey = SDKManager.getInstance().getSDKConfigData().sdkPartnerKey;
        signupData.locale = NucleiApplication.getInstanceContext().getResources().getConfiguration().locale;
        return signupData;
    }

    /**
     * This function is to check if the value entered in the mobile number field is right or not
     * Note that this value is checked through the presenter
     */
    private void onLoginButtonClick() {
        String mobileNumber = etMobileNumber.getText().toString();
        ValidationsRes validationsRes = loginPresenter.isValidMobileNumber(mobileNumber);
        if (validationsRes.isValid) {
            // Connectivity is checked only after the number passes validation, so a validation
            // message takes precedence over the offline toast.
            if (!AndroidUtilities.hasNetworkConnectivity()) {
                showToast(R.string.nu_no_internet);
            } else {
                callback.moveToVerifyOtpScreen(getSignupData(mobileNumber));
            }
        } else {
            showToast(validationsRes.errorMsg);
        }
    }

    /**
     * On the done action or enter key in the mobile number field, submits the number if the
     * submit button is enabled.
     *
     * @param v        calling view
     * @param actionId id to get the action implemented by the current view
     * @param event    passed key event
     * @return whether the action was handled
     */
    private boolean onMobileEditorAction(View v, int actionId, KeyEvent event) {
        // The done action or hardware Enter submits only while the button is enabled. Otherwise
        // false is returned so the editor's default handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (btnSubmit.isEnabled()) {
                onLoginButtonClick();
                return true;
            }
        }
        return false;
    }

    /**
     * To enable the submit button and show the tick when the mobile number is valid
     *
     * @param valid boolean showing if the mobile number is valid or not
     */
    private void onMobileNumberTextChange(boolean valid) {
        // The tick and the enabled state of the submit button both follow the latest validation
        // result.
        btnSubmit.setEnabled(valid);
        if (valid) {
            ViewUtils.setVisible(tick);
        } else {
            ViewUtils.setInVisible(tick);
        }
    }

    /**
     * To subscribe to the changes in show country subject
     */
    private void subscribeCountryListSubject() {
        lifecycle.add(showCountriesSubject.subscribe(showCountry -> {
            showCountriesListController(showCountry);
        }, loginPresenter::logException));
    }

    /**
     * whenever the country is to be selected this function calls the CountryListController which has
     * RecyclerView of the CountriesList.
     *
     * @param showCountry boolean value to show the country
     */
    private void showCountriesListController(Boolean showCountry) {
        // The keyboard is hidden before the country list is pushed over this screen.
        AndroidUtilities.hideKeyboard(callback.getActivity());
        // Passing this routes the chosen country back to onCountryBoSelection. The callback is
        // held in memory only, not in the controller's args.
        CountryListController countryListController = CountryListController.newInstance(loginPresenter
                .getCountryListControllerData(), this);
        iControllerUtil.pushController(getRouter(), countryListController, false, 3);
    }

    /**
     * To initialize the circular icon showing the country flag and country code drop down button
     *
     * @param view contains the reference to the view
     */
    private void initCountryFlagNCode(View view) {
        ivCountryFlag = view.findViewById(R.id.iv_country_flag);
        tvCountryCode = view.findViewById(R.id.tv_country_code);
        addClickListener(ivCountryFlag, () -> onCountryFlagClick());
        addClickListener(tvCountryCode, () -> onCountryCodeClick());
    }


    /**
     * To setup the mobile number field, validating the entered number through the presenter
     *
     * @param view contains the reference to the parent view
     */
    private void setupMobileNumberEditText(View view) {
        etMobileNumber = view.findViewById(R.id.et_mobile);
        etMobileNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etMobileNumber.setOnEditorActionListener(((v, actionId, event) -> onMobileEditorAction(v, actionId, event)));
        // Every text change is validated by the presenter, and the result drives the submit button
        // and the tick.
        lifecycle.add(RxViewUtil.textChange(etMobileNumber).map(loginPresenter::isValidMobileNumber)
                .subscribe(valid -> {
                    onMobileNumberTextChange(valid);
                }));
    }

    /**
     * Setting up the submit button and its click listener.
     *
     * @param view contains the reference to the fetches view
     */
    private void setupSubmitButton(View view) {
        btnSubmit = view.findViewById(R.id.btn_submit);
        addClickListener(btnSubmit, () -> onLoginButtonClick());
    }

    /**
     * To show the country list when the country flag is clicked
     */
    private void onCountryFlagClick() {
        showCountriesSubject.onNext(Boolean.TRUE);
    }

    /**
     * To show the country list when the country code is clicked
     */
    private void onCountryCodeClick() {
        showCountriesSubject.onNext(Boolean.TRUE);
    }

    @Override
    public void hideLoader() {
        callback.hideLoader();
    }

    @Override
    public void showLoader() {
        callback.showLoader();
    }

    @Override
    public void onCountryBoSelection(CountryBo countryBo) {
        // The presenter is updated first so that a later getSignupData uses the new country. The
        // UI is updated after that.
        loginPresenter.updateSelectedCountry(countryBo);
        updateCountryDataOnUi(countryBo);
    }

    public void addClickListener(View v, ViewFunction viewFunction) {
        // Errors in the click stream go to loginPresenter.logException.
        lifecycle.add(RxViewUtil.click(v).subscribe((_v) ->
                        viewFunction.call(),
                (error) -> {
                    loginPresenter.logException(error);
                })
        );
    }

    @Override
    public void updateCountryDataOnUi(CountryBo countryBo) {
        // This also hides the loader shown by loadCountryData. The flag is shown only when the
        // activity is attached and mediaUrl is non-empty; otherwise it is removed from the layout.
        hideLoader();
        if (getActivity() != null && !BasicUtils.isNullOrEmpty(countryBo.mediaUrl)) {
            ViewUtils.setVisible(ivCountryFlag);
            Glide.with(getActivity()).load(countryBo.mediaUrl).into(ivCountryFlag);
        } else {
            ViewUtils.setGone(ivCountryFlag);
        }
        String countryCode = CommonUtils.getFormattedCountryCode(countryBo.countryCode);
        // The code label is removed from the layout when formatting yields null or an empty
        // string.
        if (BasicUtils.isNullOrEmpty(countryCode)) {
            ViewUtils.setGone(tvCountryCode);
        } else {
            ViewUtils.setText(tvCountryCode, countryCode);
        }
    }

}
