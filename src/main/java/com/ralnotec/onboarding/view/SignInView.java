/*
 * Sign-in screen contract: loader control and display of the selected country.
 */
package com.ralnotec.onboarding.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.sdk.model.CountryBo;

public interface SignInView extends MvpView {
    void showLoader();
    void hideLoader();
    void updateCountryDataOnUi(CountryBo countryBo);
}
