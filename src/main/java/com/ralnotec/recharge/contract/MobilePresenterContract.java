/*
 * Declares the view and presenter contract for the mobile recharge screen, the largest of these
 * contracts. Beyond the data card flow it adds country selection, number length and series checks,
 * merchant data and quick recharge lists. The presenter exposes its models through getters:
 * MobileData, the operator, countries, validation data, the sub-category item and suggestions. The
 * view exposes setters for text, hints, alerts, dialogs and the amount field's state.
 */
package com.ralnotec.recharge.contract;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.MobileData;
import com.ralnotec.recharge.model.MobileDatacard;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.SubCategoryItem;
import com.ralnotec.recharge.model.SuggestionData;

import java.util.HashMap;
import java.util.List;

public interface MobilePresenterContract {

  interface View extends MvpView {

    void clearValidationErrorMessage();

    void updateMobileText(String text, int idHint);

    void updateUnderLineText(String validationNumber);

    void showErrorMsg();

    void removeBrowseColorTextAndBg();

    void showErrorData();

    void onSuggestionDataLoaded(SuggestionData suggestionData);

    /**
     * Overloaded: this form takes an int, and the one further down takes a ready string.
     */
    void updateOperatorCircleText(int recharge_amount);

    void requestAmount();

    void showSoftAlert();

    void showDialogPopUp(String tag, String message, int pay_now);

    void clearOperatorCircleErrorNotSelected();

    void showAlertFromCart(CartIDResponse cartIDResponse);

    void goToCartReviewPage(String cartId);

    void updateAmountText(String message);

    void showMessage(String message);

    void setMobileNumberHint(String hint);

    /**
     * Takes a field name and an int; unlike most view methods, it passes no text to display.
     */
    void operatorAndCircleAnalytic(String field, int another_number);

    void updateOperatorCircleLabelText(int hint);

    void updateOperatorCircleText(String tvOperatorName);

    void clearHardAlert();

    void showOperatorCircleErrorNotSelected(String message);

    void showOperatorCircleErrorFromServer();

    void showValidationErrorMessage(String message);

    void showHardAlert(String message);

    void enableOrFocusAmountEditText();

    void setMobileNumberNameCountry();

    /**
     * One boolean both enables and disables the amount field.
     */
    void enableDisableAmountField(boolean isEnabled);

    void hideProgress();

    void onSelectedCountry(Country selectedCountry);

    void setBrowsePlanBackground();

    void updateRechargeType(int selectedId);

    void visibleRadioSpecialGroup();

    /**
     * Lets the presenter resolve a string by int resource id through the view, without holding a
     * Context.
     */
    String getString(int recharge_invalid_plan_amount);

    void loadOperatorImgUrl(String url);
  }

  /**
   * Typed on plain MvpView, so an implementation must cast the attached view before calling this
   * contract's View methods.
   */
  interface Presenter extends MvpPresenter<MvpView> {

    @Override
    void attachView(MvpView view);

    @Override
    void destroy();

    @Override
    void detachView();

    /**
     * updateOperator and updateOperatorData take the same Operator type; the contract does not
     * tell them apart.
     */
    void updateOperator(OperatorData.Operator operator);

    void updateCountryCode(Country selectedCountry);

    /**
     * Deprecated as in Mosby 3, where detachView() and destroy() replace the flag.
     */
    @Deprecated
    void detachView(boolean retainInstance);

    void checkOperatorCircle();

    void checkValidations(String number, String postfix);

    void updateOperatorCircleData(OperatorData.Operator operator, CircleData.Circle circle);

    void removeOperatorAndCircleValue();

    void validationCheckNumber(String number);

    void setNumberFromContact(ContactData contactData, String contact);

    void validationCheckAmount(String number);

    void updateViewFromAbandonmentCart(boolean isFromCart);

    void updateAbandonmentCartData(AbandonCartResponse data);

    void setEditTextMaxLength();

    void updateOperatorData(OperatorData.Operator operator);

    void fetchMobileSuggestions();

    void fetchCartId();

    void updateDataFromDeepLink(DeepLinkData deepLinkModel);

    void updateQuickRechargeData(QuickRecharge quickRecharge);

    OperatorData.Operator getOperator();

    List<Country> getCountryList();

    /**
     * Takes the country list as an argument, separate from the list that getCountryList returns.
     */
    void selectCountryFromCode(int countryCode, List<Country> countryList);

    List<MobileDatacard> getValidationData();

    void updateSuggestionData(SuggestionData.Suggestion suggestion);

    void processSuggestionItemClick(SuggestionData.Suggestion suggestion);

    void updateSelectedRadioRechargeType(int selectedId);

    void updateSelectedRadio(int selectedId);

    SubCategoryItem getSubCategoryItem();

    /**
     * Returns a boolean for the given subscriber id, unlike validationCheckNumber, which returns
     * nothing.
     */
    boolean validationsCheckSeries(String subscriberId);

    MobileData getMobileData();

    /**
     * Merchant data arrives as a HashMap from String to Integer.
     */
    void updateMerchantData(HashMap<String, Integer> data);

    boolean isToShowSuggestedList();

    List<SuggestionData.Suggestion> getSuggestedList();

    boolean isSpecialRechargeTypeAvailable();

    boolean isGetBSNLPostPaidBill();

    void fetchBsnlBillAmount();

    boolean isBillFetchRequired();


    /**
     * Quick recharges come back as a plain List, with suggestions kept apart in getSuggestionData.
     */
    List<QuickRecharge> getQuickRechargeList();

    SuggestionData getSuggestionData();

    void fetchOperatorCircleFromUrl(String url);
  }
}
