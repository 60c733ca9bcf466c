/*
 * Screen contract for OTP entry: the presenter toggles a loader, hands over the token, and shows
 * toasts.
 */
package com.ralnotec.onboarding.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface OtpVerifyView extends MvpView {
    void showLoader();
    void hideLoader();
    void onSignupTokenAvailable(String accessToken);
    void showToast(String message);
    void showToast(int stringId);
}
