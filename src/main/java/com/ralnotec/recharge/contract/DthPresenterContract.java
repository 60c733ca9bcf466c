/*
 * Declares the view and presenter contract for the Dth recharge screen. It follows the data card
 * contract but has its own setters and its own subscriber id and operator error methods. The
 * presenter takes operators, contacts, deep links, quick recharges, single suggestions and
 * abandoned cart responses. In return it exposes its DthData and its suggested list.
 */
package com.ralnotec.recharge.contract;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.DthData;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.SuggestionData;

import java.util.List;

public interface DthPresenterContract {

  interface View extends MvpView {

    void enableContactBook();

    void updateSubscriberId(String subscriberId);

    void requestAmount();

    void loadAmountView(String amount);

    void showAmountError(String tempString);

    void showAlertFromCart(CartIDResponse cartIDResponse);

    void showMessageFromCartId(String message);

    void showDialogPopUp(String tagName, String s, int message);

    void goToCartReviewPage(String cartId);

    void hideProgressDialog();

    /**
     * Takes a hint text together with an int length.
     */
    void setHintPlaceHolder(String s, int length);

    void loadOperatorImgUrl(String s);

    void loadSubscriberIdView(String s);

    /**
     * The boolean is passed alongside the operator name so the view knows whether a saved
     * subscriber id exists.
     */
    void loadOperatorNameView(String s, boolean hasSavedSubscriberId);

    void onSuggestionDataLoaded(SuggestionData suggestionData);

    void showSubscriberIdError(String message);

    void showOperatorError(String message);

    String getString(int recharge_invalid_plan_amount);

    void setBackgroundBrowsePlan();

  }

  /**
   * Typed on plain MvpView, so implementations must cast the attached view to this contract's
   * View.
   */
  interface Presenter extends MvpPresenter<MvpView> {

    @Override
    void attachView(MvpView view);

    @Override
    void destroy();

    @Override
    void detachView();

    void updateOperator(OperatorData.Operator operator);

    void updateSubscriberId(String subscriberId);

    void updateAmountFromEditText(String value);

    void fetchCartId();

    void fetchDthSuggestions();

    void updateDataFromDeepLink(DeepLinkData deepLinkData);

    void updateDthDataFromQuickRecharge(QuickRecharge quickRecharge);

    void setDthNumberFromContact(ContactData contactData, String data);

    DthData getDthData();

    /**
     * Takes one suggestion, while getSuggestedList returns a plain List rather than a
     * SuggestionData.
     */
    void processSuggestionItemClick(SuggestionData.Suggestion suggestion);

    void updateAmount(OperatorPlans.PlanList amount);

    boolean isToShowSuggestedList();

    List<SuggestionData.Suggestion> getSuggestedList();

    void setHintInEditText(OperatorData.Operator operator);

    void updateAbandonmentCartResponse(AbandonCartResponse cartResponse);

    void updateAbandonmentCartResponseData(boolean isFromCart);

    /**
     * Kept deprecated, matching Mosby 3's split into detachView() and destroy().
     */
    @Deprecated
    void detachView(boolean retainInstance);

    /**
     * These checks return booleans to the caller instead of reporting through the view.
     */
    boolean isValidCombination(String combination);

    boolean isAmountNumberValidate();

    boolean checkSeriesValidateSubscriberId();
  }
}
