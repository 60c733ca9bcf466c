/*
 * Holds the home screen's loaded data so Mosby can put it back on the view after the view is
 * recreated. saveInstanceState wraps four values into a Bundle with Parceler: the validation
 * response, the country list, the quick recharge response and the sub-category list.
 * restoreInstanceState unwraps the same four keys into the fields through the setters. The abandon
 * cart response and the suggestion data are held in memory only and are never written to the
 * bundle. apply hands only the validation response to the view; the other values are read back
 * through the getters.
 */
package com.ralnotec.recharge.viewState;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.recharge.contract.HomePresenterContract;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.SubCategoryItem;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.model.ValidationDataResponse;

import java.util.List;

import org.parceler.Parcels;

public class HomeControllerViewState implements RestorableViewState<HomePresenterContract.View> {
    /**
     * Bundle keys, which must match between saveInstanceState and restoreInstanceState; the
     * sub-category key's text differs from its constant's name, so change both places together.
     */
    private static final String KEY_VALIDATION = "key_validation";
    private static final String KEY_COUNTRY = "key_country";
    private static final String KEY_QUICK_RECHARGE = "key_quick_recharge";
    private static final String KEY_SUBCATEGORY_LIST = "key_subcategory_item";
    private ValidationDataResponse validationResponse;
    private List<Country> countryList;
    private QuickRechargeResponse quickRechargeResponse;
    private List<SubCategoryItem> subCategoryItemList;
    private SuggestionData suggestionData;


    public AbandonCartResponse getAbandonCartResponse() {
        return abandonCartResponse;
    }

    private AbandonCartResponse abandonCartResponse;

    public List<Country> getCountryList() {
        return countryList;
    }

    public QuickRechargeResponse getQuickRechargeResponse() {
        return quickRechargeResponse;
    }

    public List<SubCategoryItem> getSubCategoryItemList() {
        return subCategoryItemList;
    }

    public SuggestionData getSuggestionData() {
        return suggestionData;
    }

    public ValidationDataResponse getValidationResponse() {
        return validationResponse;
    }

    @Override
    public RestorableViewState<HomePresenterContract.View> restoreInstanceState(Bundle bundle) {

        // Each field is taken from the bundle alone, so any value set through a setter before
        // restore is overwritten.
        setValidationResponse(Parcels.unwrap(bundle.getParcelable(KEY_VALIDATION)));
        setCountryList(Parcels.unwrap(bundle.getParcelable(KEY_COUNTRY)));
        setQuickRechargeResponse(Parcels.unwrap(bundle.getParcelable(KEY_QUICK_RECHARGE)));
        setSubCategoryItemList(Parcels.unwrap(bundle.getParcelable(KEY_SUBCATEGORY_LIST)));
        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {

        // Parcels.wrap turns each model or list into a Parcelable so it can be stored under its
        // key.
        bundle.putParcelable(KEY_VALIDATION, Parcels.wrap(validationResponse));
        bundle.putParcelable(KEY_COUNTRY, Parcels.wrap(countryList));
        bundle.putParcelable(KEY_QUICK_RECHARGE, Parcels.wrap(quickRechargeResponse));
        bundle.putParcelable(KEY_SUBCATEGORY_LIST, Parcels.wrap(subCategoryItemList));
    }

    public void setAbandonCartResponse(AbandonCartResponse abandonCartResponse) {
        this.abandonCartResponse = abandonCartResponse;
    }

    public void setCountryList(List<Country> countryList) {
        this.countryList = countryList;
    }

    public void setQuickRechargeResponse(QuickRechargeResponse quickRechargeResponse) {
        this.quickRechargeResponse = quickRechargeResponse;
    }

    public void setSubCategoryItemList(List<SubCategoryItem> subCategoryItemList) {
        this.subCategoryItemList = subCategoryItemList;
    }

    public void setSuggestionData(SuggestionData suggestionData) {
        this.suggestionData = suggestionData;
    }

    public void setValidationResponse(ValidationDataResponse validationResponse) {
        this.validationResponse = validationResponse;
    }

    @Override
    public void apply(HomePresenterContract.View view, boolean b) {

        // Only the validation response reaches the view here; the country, quick recharge,
        // sub-category, suggestion and abandon cart data are not pushed by apply.
        view.setContent(validationResponse);
    }
}
