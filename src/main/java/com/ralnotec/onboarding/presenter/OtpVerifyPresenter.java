/*
 * Drives OTP verification for a sign-up: it requests an OTP, resends it on retry, validates typed
 * codes, and submits a code to obtain an auth token for the view. Every request uses headers and
 * bodies built from the SignupData passed in. The header map and the OTP-request body are built
 * once in the constructor, while the submit body is rebuilt per call to carry the OTP. Network
 * results come back through private callbacks that hide the loader and reach the view only through
 * ifViewAttached.
 */
package com.ralnotec.onboarding.presenter;

import com.jakewharton.rxbinding2.d.c;
import com.ralnotec.onboarding.R;
import com.ralnotec.onboarding.validations.OtpValidator;
import com.ralnotec.onboarding.view.OtpVerifyView;
import com.ralnotec.sdk.model.SignUpResponse;
import com.ralnotec.sdk.model.SignupData;
import com.ralnotec.sdk.validations.ValidationsRes;
import com.ralnotec.sdk.validations.Validator;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OtpVerifyPresenter extends BaseMvpPresenter<OtpVerifyView> {

    private HashMap<String, String> headerParams;
    private final Map<String, String> requestParamsGenerateOtp;
    private SignupData signupData;
    private Validator<String> otpValidator;


    /**
     * signupData is stored before the maps are built because both builders read its mobile number,
     * partner key, device id and country code.
     */
    public OtpVerifyPresenter(OtpVerifyView view, io.reactivex.internal.disposables.DisposableContainer compositeDisposable, SignupData signupData) {
        super(view, compositeDisposable);
        this.signupData = signupData;
        this.headerParams = getHeaderParams();
        this.requestParamsGenerateOtp = getGenerateOtpRequestParams();
        otpValidator = new OtpValidator();
    }

    private void onGenerateOtpSuccess(Object response) throws Exception {
        log("OTP request made");
    }

    private void onGenerateOtpFailure(Throwable throwable) throws Exception {
        logException(throwable);
    }


    /**
     * Shared by generateOtp and onRetryOtpClick, so an initial request and a resend send the same
     * body.
     */
    private Map<String, String> getGenerateOtpRequestParams() {
        Map<String, String> param = new HashMap<>();
        param.put("mobile", signupData.mobileNumber);
        param.put("partner_key", signupData.partnerKey);
        param.put("country_code", String.valueOf(signupData.country.countryCode));
        param.put("device_id", signupData.deviceId);
        return param;
    }

    /**
     * The device id goes under two header names, and the country code is sent as its decimal
     * string, e.g. 91 becomes "91".
     */
    private HashMap<String,String> getHeaderParams() {
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("device_identifier", signupData.deviceId);
        headerParams.put("X-DEVICE-ID", signupData.deviceId);
        headerParams.put("COUNTRY-CODE", String.valueOf(signupData.country.countryCode));
        headerParams.put("mobile-number", signupData.mobileNumber);
        return headerParams;
    }

    private Map<String, String> getSubmitOtpRequestParams(String otp) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", signupData.mobileNumber);
        params.put("partner_key", signupData.partnerKey);
        params.put("country_code", String.valueOf(signupData.country.countryCode));
        params.put("device_id", signupData.deviceId);
        params.put("otp", otp);
        return params;
    }

    private void showErrorToast(Throwable error) {
        view.showToast(error.getMessage());
    }

    private void onSignupTokenReceived(SignUpResponse response) {
        view.onSignupTokenAvailable(response.authToken);
    }

    private void showGenericErrorToast() {
        view.showToast(R.string.nu_err_msg_generic);
    }

    private void onRequestOtpAgainFailure(Throwable throwable) {
        ifViewAttached(this.view::hideLoader);
        logException(throwable);
    }

    private void onRequestOtpAgainSuccess(Object response) {
        ifViewAttached(this.view::hideLoader);
        log("o"+ response.toString());
    }

    private void onSubmitOtpError(Throwable error) {
        ifViewAttached(this.view::hideLoader);
        ifViewAttached(() -> showErrorToast(error));
    }

    /**
     * A response counts as success only when authToken is neither null nor empty; an empty token
     * is logged and shown as the generic error text instead of being passed on.
     */
    private void onSubmitOtpResponse(SignUpResponse response) {
        ifViewAttached(this.view::hideLoader);
        if(!BasicUtils.isNullOrEmpty(response.authToken)) {
            ifViewAttached(() -> onSignupTokenReceived(response));
        } else {
            log("access token null or empty");
            ifViewAttached(() -> showGenericErrorToast());
        }
    }

    /**
     * Shows the loader before submitting; whichever of onSubmitOtpResponse or onSubmitOtpError
     * runs hides it again.
     */
    public void callSignUpApi(String otp) {
        ifViewAttached(this.view::showLoader);
        compositeDisposable.add(userApi.submitOtp(headerParams, getSubmitOtpRequestParams(otp))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(schedulars.getIOToMainTransformer())
                .subscribe(
                        response -> onSubmitOtpResponse(response),
                        error -> onSubmitOtpError(error)
                ));
    }

    /**
     * Unlike the resend path, no loader is shown, and both outcomes only log, so the view is never
     * told how the request ended.
     */
    public void generateOtp() {
        compositeDisposable.add(userApi.generateOtp(headerParams,requestParamsGenerateOtp)
                .compose(schedulars.getIOToMainTransformer())
                .subscribe(
                        response -> onGenerateOtpSuccess(response),
                        error -> onGenerateOtpFailure(error)
                ));
    }

    /**
     * Formats with the sign-up locale, e.g. code 44 and "1234567" give "+44 1234567".
     */
    public String getMobileNumberWithCountry() {
        return String.format(signupData.locale, "+%d %s", signupData.country.countryCode, signupData.mobileNumber);
    }

    public SignupData getSignUpData() {
        return signupData;
    }

    public ValidationsRes isValidOtp(String otp){
        return otpValidator.isValid(otp);
    }

    /**
     * Returns false for a null event or a null or empty e(); otherwise it checks the string form
     * of e() against the six-digit rule and returns only the boolean.
     */
    public boolean isValidOtp(c textChangeEvent) {
        if(textChangeEvent != null && !BasicUtils.isNullOrEmpty(textChangeEvent.e())) {
            return isValidOtp(textChangeEvent.e().toString()).isValid;
        }
        else{
            return false;
        }
    }

    /**
     * Resends with the same headers and body as generateOtp; the loader shown here is hidden in
     * both the success and the failure callback.
     */
    public void onRetryOtpClick() {
        ifViewAttached(this.view::showLoader);
        compositeDisposable.add(userApi.resendOtpRequest(headerParams, requestParamsGenerateOtp)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(schedulars.getIOToMainTransformer())
                .subscribe(
                        response -> onRequestOtpAgainSuccess(response),
                        error -> onRequestOtpAgainFailure(error))
        );
    }
}
