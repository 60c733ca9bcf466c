/*
 * Runs the OTP step of signup for the SignupData passed in its args: on view setup it requests an
 * OTP, then validates typed codes, calls the signup API and stores the result. OtpVerifyPresenter
 * does the validation, network calls and logging, and reports back through onSignupTokenAvailable
 * and the loader methods. The hosting activity must implement Callback, which supplies the
 * loaders, back navigation and the post-signup step. Every Rx subscription made here goes into
 * lifecycle.
 */
package com.ralnotec.onboarding.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.ralnotec.onboarding.R;
import com.ralnotec.onboarding.presenter.OtpVerifyPresenter;
import com.ralnotec.onboarding.view.OtpVerifyView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.exception.ListenerNotAttachedException;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.SignupData;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.validations.ValidationsRes;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import org.parceler.Parcels;

public class OtpVerifyController extends BaseController implements OtpVerifyView {

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped SignupData that
     * initComponents reads back.
     */
    private static String KEY_SIGNUP_DATA = "key-signup-data";

    private NuTextView tvMobileNumber;
    private View tvChangeNumber;
    private NuEditText etOtp;
    private View tvResendTrigger;
    private NuTextView tvOtpDelayMsg;
    private Button btnVerify;
    private OtpVerifyPresenter presenter;
    private Callback callback;

    public interface Callback {
        void hideLoader();

        void showLoader();

        void onSignupSuccess();

        void onBackPressed();

        Activity getActivity();

    }

    public static OtpVerifyController newInstance(SignupData signupData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SIGNUP_DATA, Parcels.wrap(signupData));
        return new OtpVerifyController(bundle);
    }

    public OtpVerifyController(Bundle args) {
        super(args);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_otp_varify;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Order matters: the callback must exist before listeners use it, the presenter before
        // views are wired, and the views before setupListenersNData reads and binds them; the OTP
        // request is sent before any listener is attached.
        attacheListener();
        initComponents();
        initViews(view);
        presenter.generateOtp();
        setupListenersNData();
    }

    private void attacheListener() {
        // Fails fast with ListenerNotAttachedException when there is no activity or it does not
        // implement Callback.
        if (getActivity() == null || !(getActivity() instanceof Callback)) {
            throw new ListenerNotAttachedException("");
        }
        callback = (Callback) getActivity();
    }

    private void goBackToEditMobileNumber() {
        callback.onBackPressed();
    }

    private void initComponents() {
        SignupData signupData = Parcels.unwrap(getArgs().getParcelable(KEY_SIGNUP_DATA));
        presenter = new OtpVerifyPresenter(this, lifecycle, signupData);
    }

    private void initViews(View view) {
        tvMobileNumber = view.findViewById(R.id.mobile_number);
        tvChangeNumber = view.findViewById(R.id.change_number);
        etOtp = view.findViewById(R.id.et_otp);
        btnVerify = view.findViewById(R.id.verify_button);
        tvResendTrigger = view.findViewById(R.id.tv_resend_otp);
        tvOtpDelayMsg = view.findViewById(R.id.tv_otp_delay);
    }

    private boolean onOtpEditorAction(View v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Submits only when the button is enabled, that is, when the last text change passed
            // validation; returning false leaves other keys and the disabled case to default
            // handling.
            if (btnVerify.isEnabled()) {
                onVerifyButtonClick();
                return true;
            }
        }
        return false;
    }

    private void onOtpTextChange(boolean valid) {
        btnVerify.setEnabled(valid);
        // Only a valid code hides the keyboard and moves focus to the button; an invalid one just
        // disables the button.
        if (valid) {
            AndroidUtilities.hideKeyboard(callback.getActivity());
            btnVerify.requestFocus();
        }
    }

    private void onResendClick() {
        presenter.onRetryOtpClick();
        // Shows the delay message after a resend; onVerifyButtonClick hides it again.
        ViewUtils.setVisible(tvOtpDelayMsg);
    }

    private void onVerifyButtonClick() {
        ViewUtils.setInVisible(tvOtpDelayMsg);
        String otp = etOtp.getText().toString();
        // The code is validated again on click; an offline device gets a no-internet toast, and an
        // invalid code shows the validator's error message instead of calling the API.
        ValidationsRes validationsRes = presenter.isValidOtp(otp);
        if (validationsRes.isValid) {
            if (!AndroidUtilities.hasNetworkConnectivity()) {
                showToast(R.string.nu_no_internet);
            } else {
                presenter.callSignUpApi(otp);
            }
        } else {
            showToast(validationsRes.errorMsg);
        }

    }

    @Override
    public void onSignupTokenAvailable(String token) {
        // Country code and mobile number are saved before the token, and success is reported only
        // from setAuthToken's completion callback, so the host navigates after the token is
        // stored.
        UserManager.getInstance().setCountry(presenter.getSignUpData().country.countryCode);
        UserManager.getInstance().setMobile(presenter.getSignUpData().mobileNumber);
        UserManager.getInstance().setAuthToken(token, () -> notifySignupSuccess());
    }

    private void notifySignupSuccess() {
        callback.onSignupSuccess();
    }

    private void setupListenersNData() {
        ViewUtils.setText(tvMobileNumber, presenter.getMobileNumberWithCountry());
        addClickListener(tvChangeNumber, () -> goBackToEditMobileNumber());
        setupOtpEditText();
        addClickListener(btnVerify, () -> onVerifyButtonClick());
        addClickListener(tvResendTrigger, () -> onResendClick());
    }

    private void setupOtpEditText() {
        etOtp.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etOtp.setOnEditorActionListener(((v, actionId, event) -> onOtpEditorAction(v, actionId, event)));
        lifecycle.add(RxViewUtil.textChange(etOtp).map(presenter::isValidOtp)
                .subscribe(valid -> onOtpTextChange(valid)));
    }

    public void addClickListener(View v, ViewFunction viewFunction) {
        // Each click subscription is kept in lifecycle; errors on the stream go to the presenter's
        // logException.
        lifecycle.add(RxViewUtil.click(v).subscribe((_v) ->
                        viewFunction.call(),
                (error) -> {
                    presenter.logException(error);
                })
        );
    }

    @Override
    public void hideLoader() {
        // Showing and hiding the loader is delegated to the host activity.
        callback.hideLoader();
    }

    @Override
    public void showLoader() {
        callback.showLoader();
    }

}
