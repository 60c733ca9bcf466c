/*
 * Supplies the sign-in screen with country data and mobile-number validation. loadCountryData asks
 * the CountryDataFetcher, which has this presenter as its callback and answers through
 * onCountryDataAvailable. That method stores the list, selects a default country and rebuilds the
 * validator from that country's regex. The stored list and selection then feed the country picker
 * data and the number checks.
 */
package com.ralnotec.onboarding.presenter;

import com.jakewharton.rxbinding2.d.c;
import com.ralnotec.onboarding.view.SignInView;
import com.ralnotec.sdk.datafetcher.CountryDataFetcher;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.model.CountryListAdapterData;
import com.ralnotec.sdk.model.CountryListBo;
import com.ralnotec.sdk.validations.MobileNumValidator;
import com.ralnotec.sdk.validations.ValidationsRes;
import com.ralnotec.sdk.validations.Validator;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;

public class SignInPresenter extends BaseMvpPresenter<SignInView> implements CountryDataFetcher.Callback {
    private CountryBo selectedCountry;
    private CountryListBo countryList;
    private Validator<String> mobileNumberValidator;
    private CountryDataFetcher countryDataFetcher;

    /**
     * Calling code that getDefaultSelection prefers.
     */
    private int INDIA_COUNTRY_CODE = 91;


    public SignInPresenter(SignInView view, io.reactivex.internal.disposables.DisposableContainer compositeDisposable) {
        super(view, compositeDisposable);
        countryDataFetcher = new CountryDataFetcher(this, compositeDisposable);
    }

    private void refreshCountryUi() {
        view.updateCountryDataOnUi(selectedCountry);
    }

    @Override
    public void onCountryDataFailed() {

    }

    //returns the default selection for country data
    private CountryBo getDefaultSelection(CountryListBo countryList) {
        // Returns the first country whose code equals 91, or else the first entry; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        for (CountryBo countryBo: countryList.countries) {
            if(countryBo.countryCode== INDIA_COUNTRY_CODE){
                return countryBo;
            }
        }
        return countryList.countries.get(0);
    }

    /**
     * Needs country data to have arrived first. selectedIndex comes from indexOf, so it is -1 when
     * the selected country equals no list entry.
     */
    public CountryListAdapterData getCountryListControllerData() {
        CountryListAdapterData countryControllerData = new CountryListAdapterData();
        countryControllerData.countries = countryList.countries;
        countryControllerData.selectedIndex = countryControllerData.countries.indexOf(selectedCountry);
        return countryControllerData;
    }

    public CountryBo getSelectedCountry() {
        return selectedCountry;
    }

    public ValidationsRes isValidMobileNumber(String input) {
        return mobileNumberValidator.isValid(input);
    }

    public void loadCountryData() {
        countryDataFetcher.fetchThroughRpcOrDbOrLocalFile("name");
    }

    @Override
    public void onCountryDataAvailable(CountryListBo countryList) {
        this.countryList = countryList;
        updateSelectedCountry(getDefaultSelection(countryList));
        ifViewAttached(() -> refreshCountryUi());
    }

    /**
     * Each selection replaces the validator with one built from that country's validationRegex.
     * Until this has run once, mobileNumberValidator is null, so number checks need country data
     * first.
     */
    public void updateSelectedCountry(CountryBo countryBo) {
        this.selectedCountry = countryBo;
        mobileNumberValidator = new MobileNumValidator(countryBo.validationRegex);
        log("selected country updated! current selection:"+countryBo.name);
    }

    /**
     * Returns false for a null event or an empty e(); otherwise it returns only the boolean from
     * the selected country's validator.
     */
    public boolean isValidMobileNumber(c textChangeEvent) {
        if(textChangeEvent != null && !BasicUtils.isNullOrEmpty(textChangeEvent.e())) {
            return isValidMobileNumber(textChangeEvent.e().toString()).isValid;
        }
        else{
            return false;
        }
    }
}
