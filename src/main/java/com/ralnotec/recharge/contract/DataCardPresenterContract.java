/*
 * Declares the view and presenter contract for the data card recharge screen. The presenter
 * methods take typed input such as QuickRecharge, ContactData, DeepLinkData, AbandonCartResponse
 * and single suggestions. The view methods cover field text, alerts, dialogs and navigation to
 * cart review. Several view methods come in show and clear pairs for the same message. Beyond the
 * Mosby attach and detach lifecycle, the interfaces set no call order.
 */
package com.ralnotec.recharge.contract;

import com.torverio.recharge.proto.messages.v1.GetBillResponse;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.DataCardData;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.SuggestionData;

public interface DataCardPresenterContract {

  /**
   * Extends Mosby's MvpView, so a presenter receives it through attachView.
   */
  interface View extends MvpView {

    /**
     * Pairs with showValidationErrorMessage; clearHardAlert and
     * clearOperatorCircleErrorNotSelected pair with their show methods in the same way.
     */
    void clearValidationErrorMessage();

    void updateSubscriberId(String subscriberId, String msg);

    void updateRechargeType(int selectedId);

    void requestAmount();

    void enableContactBook();

    void updateAmount(String text);

    void showAlertFromCart(CartIDResponse cartIDResponse);

    void showAlertFromCartError();

    void showMessageFromCartId(String message);

    void showDialogPopUp(String tagName, String s, int message);

    void showOperatorCircleErrorFromServer();

    void clearHardAlert();

    void showValidationErrorMessage(String message);

    void showHardAlert(String message);

    void goToCartReviewPage(String cartId);

    void onEnableOrDisableAmount(boolean isEnabled);

    void hideProgressDialog();

    void onSuggestionDataLoaded(SuggestionData suggestionData);

    void visibleRadioSpecialGroup();

    void onBsnlBillFetchError();

    /**
     * Receives the generated proto GetBillResponse directly, not an app model.
     */
    void onBsnlBillFetched(GetBillResponse getBillResponse);

    void clearOperatorCircleErrorNotSelected();

    void showOperatorCircleErrorNotSelected(String s);

    void updateOperatorCircleText(int recharge_amount);

    void updateOperatorAndCircle(String text);

    /**
     * Lets the presenter resolve a string by its int resource id through the view, so the
     * presenter needs no Context of its own.
     */
    String getString(int recharge_invalid_plan_amount);

    void setDisableBackgroundBrowseBtnBG();

    void updateOperatorCircleLabelText(int subscriberIdLabel);

    void loadOperatorImgUrl(String url);

    void updateOperatorAndCircleFromURl();

    void showCursorOnEdtAmount();

    void setBackgroundPlanBorder();
  }

  /**
   * Typed on plain MvpView rather than on this contract's View, so attachView accepts any MvpView.
   * An implementation must cast before it can call the View methods.
   */
  interface Presenter extends MvpPresenter<MvpView> {

    void updateQuickRechargeData(QuickRecharge quickRecharge);

    @Override
    void attachView(MvpView view);

    @Override
    void destroy();

    @Override
    void detachView();

    /**
     * Deprecated as in Mosby 3, where detachView() and destroy() take over the two cases this flag
     * selected.
     */
    @Deprecated
    void detachView(boolean retainInstance);

    void checkValidation();

    void validationCheckAmount(String str);

    void checkOperatorCircle();

    void validationDataCardNumber(String str);

    void updateOperatorCircle(OperatorData.Operator operator, CircleData.Circle circle);

    void removeOperatorAndCircleValue();

    void updateViewFromAbandonmentCart(boolean isFromCart);

    void updateAbandonmentCartData(AbandonCartResponse cartResponse);

    /**
     * Takes a whole OperatorPlans.PlanList, while updateAmountFromEditText takes the raw typed
     * string.
     */
    void updateAmount(OperatorPlans.PlanList amount);

    void updateSuggestionData(SuggestionData.Suggestion suggestion);

    void fetchCartId();

    void fetchDataCardSuggestions();

    void updateDataFromDeepLink(DeepLinkData deepLinkData);

    void updateSelectedRadioRechargeType(int selectedId);

    void updateSelectedRadio(int selectedId);

    void setDataCardNumberFromContact(ContactData contactData, String str);

    void updateAmountFromEditText(String value);

    void updateOperator(OperatorData.Operator operator);

    void updateSubscriberId(String value);

    /**
     * getDataCard and getSuggestionData hand the presenter's current models to the caller.
     */
    DataCardData getDataCard();

    void fetchOperatorCircleFromUrl(String url);

    boolean isToShowSuggestedList();

    SuggestionData getSuggestionData();

    boolean isSpecialRechargeTypeAvailable();

    boolean isGetBSNLPostPaidBill();

    void fetchBsnlBillAmount();

    boolean isBillFetchRequired();

    boolean validateStartingOfNumber(String str);
  }
}
