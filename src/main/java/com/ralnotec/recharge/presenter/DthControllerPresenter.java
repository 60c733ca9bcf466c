/*
 * Holds the state of one DTH recharge form in a DthData object and keeps the view in step as the
 * user types, picks an operator or plan, or arrives from a quick recharge, deep link, suggestion,
 * contact or abandoned cart. Operator rules come from the dthValidation list, of which only
 * entries with country code 91 are read; they drive the input hint, the note and the subscriber-id
 * and amount checks. isValidCombination runs those checks in order, then fetchCartId posts dthData
 * to the cart endpoint and routes the reply to cart review or an alert. Suggestions are fetched
 * separately and cached for the list getters.
 */
package com.ralnotec.recharge.presenter;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.contract.DthPresenterContract;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.Dth;
import com.ralnotec.recharge.model.DthData;
import com.ralnotec.recharge.model.DthValidation;
import com.ralnotec.recharge.model.NumberValidation;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.recharge.utils.PhoneNumberDetect;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.dagger.module.NetworkModule;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.disposables.CompositeDisposable;
import j.d.c0.b;
import j.d.u;

import java.util.List;

public class DthControllerPresenter implements DthPresenterContract.Presenter {

    private static final String TAG = DthControllerPresenter.class.getSimpleName();
    private DthPresenterContract.View view;
    private DthData dthData;
    private List<Dth> dthValidation;
    private boolean isOperatorSelectionDisabled = false;
    /**
     * Built once when the presenter is created, so a token the user gets later is not picked up by
     * this instance.
     */
    private String token = "Bearer " + UserManager.getInstance().getAuthToken();
    /**
     * Cart requests are added here so that disposing the container cancels them along with the
     * screen.
     */
    private CompositeDisposable lifecycle;
    private String dthNote;
    private RechargeApi rechargeApi;
    private RxSchedulersAbstractBase rxSchedulersAbstractBase;
    private SuggestionData suggestionData;
    /**
     * Set by updateAbandonmentCartResponse and read by updateAbandonmentCartResponseData, which
     * needs it to be set first.
     */
    private AbandonCartResponse abandonmentCartResponse;

    public DthControllerPresenter(DthPresenterContract.View contractView, List<Dth> dthValidation, CompositeDisposable lifecycle,
                                  RxSchedulersAbstractBase rxSchedulersAbstractBase, RechargeApi rechargeApi) {
        this.view = contractView;
        this.dthValidation = dthValidation;
        this.lifecycle = lifecycle;
        this.rechargeApi = rechargeApi;
        this.rxSchedulersAbstractBase = rxSchedulersAbstractBase;
        // Starts with an empty DthData; every update method below writes into this one object,
        // which getDthData hands out directly.
        this.dthData = new DthData();
    }

    /**
     * Pushes the four displayed fields from dthData to the view in one go; used after bulk updates
     * so the screen matches the stored state.
     */
    private void updateView() {
        if (view != null) {
            view.loadSubscriberIdView(dthData.subscriberId);
            view.loadOperatorNameView(dthData.operatorName, isOperatorSelectionDisabled);
            view.loadOperatorImgUrl(dthData.operatorLogo);
            view.loadAmountView(dthData.amount);
        } else {
            Logger.log(TAG, "UpdateView :- view Null");
        }
    }

    @Override
    public DthData getDthData() {
        return dthData;
    }

    @Override
    public void updateSubscriberId(String subscriberId) {
        dthData.subscriberId = subscriberId;
    }

    /**
     * Copies name, id and logo from the chosen operator, then refreshes only the operator name and
     * logo views, leaving subscriber id and amount untouched.
     */
    @Override
    public void updateOperator(OperatorData.Operator selectedProduct) {
        dthData.operatorName = selectedProduct.name;
        dthData.operatorId = selectedProduct.id;
        dthData.operatorLogo = selectedProduct.logo;

        if (view != null) {
            view.loadOperatorNameView(dthData.operatorName, isOperatorSelectionDisabled);
            view.loadOperatorImgUrl(dthData.operatorLogo);
        } else {
            Logger.log(TAG, "Update Operator view null");
        }
    }

    /**
     * Stores the typed text as the amount without parsing it; isAmountNumberValidate parses it
     * later.
     */
    @Override
    public void updateAmountFromEditText(String enteredSubscriberId) {
        dthData.amount = enteredSubscriberId;
    }

    @Override
    public void updateAmount(OperatorPlans.PlanList planList) {
        // The plan's userCurrency amount is turned into text, so the form shows and later parses
        // whatever String.valueOf produces for it.
        dthData.amount = String.valueOf(planList.amount.userCurrency);

        if (view != null) {
            view.loadAmountView(dthData.amount);
        } else {
            Logger.log(TAG, "update Amount View null");
        }

        // The plan's merchant product map is stored so that the cart request carries the chosen
        // plan, not just its amount.
        dthData.merchantProdMap = planList.merchantProdMap;
    }

    /**
     * Fills the form from a saved quick recharge; the operator logo is not copied, so updateView
     * shows whatever logo dthData already held.
     */
    @Override
    public void updateDthDataFromQuickRecharge(QuickRecharge quickRecharge) {
        dthData.subscriberId = quickRecharge.number;
        dthData.operatorId = quickRecharge.operatorId;
        dthData.operatorName = quickRecharge.operatorName;
        dthData.amount = String.valueOf(quickRecharge.amount);

        if (view != null) {
            view.setBackgroundBrowsePlan();
        }
        updateView();
    }

    /**
     * Fills the form from a deep link, including whether the operator may be changed, and sets
     * hint and note for the linked operator first.
     */
    @Override
    public void updateDataFromDeepLink(DeepLinkData deepLinkData) {
        dthData.subscriberId = deepLinkData.subscriberId;
        dthData.amount = deepLinkData.amount;
        dthData.operatorId = deepLinkData.operatorId;
        dthData.operatorName = deepLinkData.operatorName;
        dthData.operatorLogo = deepLinkData.operatorLogoUrl;
        isOperatorSelectionDisabled = deepLinkData.isOperatorSelectionDisabled;
        updateValidation(dthData.operatorId);

        view.updateSubscriberId(dthData.subscriberId);
        view.loadAmountView(dthData.amount);
        view.loadOperatorNameView(dthData.operatorName, isOperatorSelectionDisabled);
        view.loadOperatorImgUrl(dthData.operatorLogo);

        // An operator id of 0 means none was linked, so the browse-plan background is only set
        // when a real operator is present.
        if (dthData.operatorId > 0) {
            view.setBackgroundBrowsePlan();
        }
    }

    /**
     * Finds the rule for the given operator among country 91 entries, stores its note and sets the
     * input hint and max length; if several rules match, the last one wins, and with no match
     * nothing changes.
     */
    public void updateDthNote(int operatorId) {
        /*
         * Update placeholder as well as dthNote
         * */
        for (Dth dth : dthValidation) {
            if (dth.countryCode == 91) {
                for (DthValidation validation : dth.dthValidation) {
                    if (validation.operatorId == operatorId) {
                        NumberValidation validationNumber = validation.numberValidation;
                        dthNote = validationNumber.dthNote;
                        if (validation.placeHolderDth != null && validation.placeHolderDth.placeHolderText != null) {
                            view.setHintPlaceHolder(validation.placeHolderDth.placeHolderText, validationNumber.maxLength);
                        } else {
                            // With no placeholder text in the rule, the default subscriber-id
                            // prompt is used with the rule's max length.
                            view.setHintPlaceHolder(view.getString(R.string.nu_enter_subscriber_id), validation.numberValidation.maxLength);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same lookup as updateDthNote; the deep link path calls this one.
     */
    public void updateValidation(int operatorId) {
        /*
         * Update placeholder as well as dthNote
         * */
        for (Dth dth : dthValidation) {
            if (dth.countryCode == 91) {
                for (DthValidation validation : dth.dthValidation) {
                    if (validation.operatorId == operatorId) {
                        NumberValidation validationNumber = validation.numberValidation;
                        dthNote = validationNumber.dthNote;
                        if (validation.placeHolderDth != null && validation.placeHolderDth.placeHolderText != null) {
                            view.setHintPlaceHolder(validation.placeHolderDth.placeHolderText, validationNumber.maxLength);
                        } else {
                            view.setHintPlaceHolder(view.getString(R.string.nu_enter_subscriber_id), validation.numberValidation.maxLength);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * Same lookup as updateDthNote, keyed by the id of the operator the user selected.
     */
    @Override
    public void setHintInEditText(OperatorData.Operator product) {
        /*
         * Update placeholder as well as dthNote
         * */
        for (Dth dth : dthValidation) {
            if (dth.countryCode == 91) {
                for (DthValidation validation : dth.dthValidation) {
                    if (validation.operatorId == product.id) {
                        NumberValidation validationNumber = validation.numberValidation;
                        dthNote = validationNumber.dthNote;
                        if (validation.placeHolderDth != null && validation.placeHolderDth.placeHolderText != null) {
                            view.setHintPlaceHolder(validation.placeHolderDth.placeHolderText, validationNumber.maxLength);
                        } else {
                            view.setHintPlaceHolder(view.getString(R.string.nu_enter_subscriber_id), validationNumber.maxLength);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void fetchCartId() {
        // Fixed values that mark this cart as a DTH recharge; subCategoryId falls back to 0 when
        // the "dth" preference is absent.
        dthData.categoryType = 1;
        dthData.subCategoryId = NucleiPreferences.getInstance().getInt("dth", 0);
        dthData.rechargeTpe = 1;
        dthData.rechargeMode = 1;
        // Runs on the IO scheduler and delivers on the main thread via the transformer, so both
        // callbacks may touch the view.
        lifecycle.add(
                rechargeApi.fetchCartIdDth(dthData, token)
                        .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                        .compose(NetworkModule.common())
                        .subscribe(cartIDResponse -> cartIDResponse(cartIDResponse),
                                throwable -> onCartIDResponseErrorHandle(throwable))
        );
    }

    private void cartIDResponse(CartIDResponse cartIDResponse) {
        // A cart id counts as success only when no alert came with it; any alert, or a missing id,
        // sends the whole response to the alert dialog.
        if (cartIDResponse.cartUID != null && cartIDResponse.alertResponse == null) {
            view.goToCartReviewPage(cartIDResponse.cartUID);
        } else {
            view.showAlertFromCart(cartIDResponse);
        }
    }

    /**
     * Network or parse failures are only logged; the user sees the progress dialog hidden and a
     * generic technical-issue dialog.
     */
    private void onCartIDResponseErrorHandle(Throwable throwable) {
        Logger.log(TAG, throwable.getMessage());
        view.hideProgressDialog();
        view.showDialogPopUp(NucleiApplication.getInstanceContext().getString(R.string.nu_techniacl_issue),
                NucleiApplication.getInstanceContext().getString(R.string.nu_technical_issue_desc), 0);
    }

    /**
     * Checks run in a fixed order: operator chosen, subscriber id not empty, series, length, then
     * amount. The first failure shows its own error and returns false, so later errors stay hidden
     * until it is fixed. The emptiness check uses the argument, while the series and length checks
     * read dthData.subscriberId.
     */
    @Override
    public boolean isValidCombination(final String enteredSubscriberId) {
        // check First operator is select or not
        if (dthData.operatorId == 0) {
            String dthOperatorSelect = view.getString(R.string.nu_please_select_operator);
            view.showOperatorError(dthOperatorSelect);
            return false;
        } else {
            // Passing an empty string clears an operator error left from an earlier attempt.
            view.showOperatorError("");
        }
        // check subscriber id is empty or not
        if (enteredSubscriberId.isEmpty()) {
            String numberError = view.getString(R.string.nu_subscriber_id_error);
            view.showSubscriberIdError(numberError);
            return false;
        }
        if (!checkSeriesValidateSubscriberId()) {
            return false;
        }

        if (!checkNumberValidateSubscriberID()) {
            return false;
        }
        if (dthData.amount != null && !dthData.amount.isEmpty()) {
            return isAmountNumberValidate();
        } else {
            String numberError = view.getString(R.string.nu_enter_amount_error);
            view.showAmountError(numberError);
            return false;
        }

    }

    /**
     * This method will checkSeriesValidate Subscriber Id
     * if some Opearator id have series in (dthValidation) then result depends on that
     */

    @Override
    public boolean checkSeriesValidateSubscriberId() {
        // For the rule of the current operator, the first character of the subscriber id must be
        // in the series list. For example, an id starting with 3 passes only if the series
        // contains "3". An empty or null id skips the check, and an operator with no rule passes.
        if (dthData != null) {
            for (Dth dth : dthValidation) {
                if (dth.countryCode == 91) {
                    for (DthValidation types : dth.dthValidation) {
                        if (types.operatorId == dthData.operatorId) {
                            Logger.log("msg", dthData.operatorId + "");
                            if (dthData.subscriberId == null || dthData.subscriberId.isEmpty()) {
                                continue;
                            }
                            if (types.numberValidation.series.contains(String.valueOf(dthData.subscriberId.charAt(0)))) {
                                view.showSubscriberIdError("");
                            } else {
                                Logger.log("msg in else", types.numberValidation.sMessage + "");
                                view.showSubscriberIdError(types.numberValidation.sMessage);
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * This method will checkNumberValidate Subscriber Id
     * if some Opearator id have minLength, maxLength and minLMessage , maxLMessage
     * in (dthValidation) then result depends on that
     */

    private boolean checkNumberValidateSubscriberID() {
        // Both bounds are inclusive: with minLength 10 and maxLength 12, an id of 11 characters
        // passes, while 9 shows minLMessage. dthData.subscriberId is read without a null check, so
        // it must be set whenever the operator has a rule.
        for (Dth dth : dthValidation) {
            if (dth.countryCode == 91) {
                for (DthValidation numberValidation : dth.dthValidation) {
                    if (numberValidation.operatorId == dthData.operatorId) {
                        if (numberValidation.numberValidation.minLength <= dthData.subscriberId.length()) {
                            view.showSubscriberIdError("");
                        } else {
                            view.showSubscriberIdError(numberValidation.numberValidation.minLMessage);
                            return false;
                        }
                        if (numberValidation.numberValidation.maxLength >= dthData.subscriberId.length()) {
                            view.showSubscriberIdError("");
                        } else {
                            view.showSubscriberIdError(numberValidation.numberValidation.maxLMessage);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * This method will isAmountNumberValidate
     * if some Opearator id have minRechargeAmt, maxRechargeAmt and minRechargeMessage, maxRechargeMessage
     * in (dthValidation) then result depends on that
     */

    @Override
    public boolean isAmountNumberValidate() {
        // The amount text is parsed as a double, so text that is not a number throws
        // NumberFormatException. Zero or negative amounts get the enter-amount error. Bounds are
        // inclusive: with minRechargeAmt 100 and maxRechargeAmt 5000, "99" shows
        // minRechargeMessage and "100" passes. An operator with no rule accepts any positive
        // amount.
        if (dthData.amount != null && Double.parseDouble(dthData.amount) > 0) {
            for (Dth dth : dthValidation) {
                if (dth.countryCode == 91) {
                    for (DthValidation amountValidation : dth.dthValidation) {
                        if (amountValidation.operatorId == dthData.operatorId) {
                            if (amountValidation.amountValidation.minRechargeAmt <= Double.parseDouble(dthData.amount)) {
                                view.showAmountError("");
                            } else {
                                view.showAmountError(amountValidation.amountValidation.minRechargeMessage);
                                return false;
                            }
                            if (amountValidation.amountValidation.maxRechargeAmt >= Double.parseDouble(dthData.amount)) {
                                view.showAmountError("");
                            } else {
                                view.showAmountError(amountValidation.amountValidation.maxRechargeMessage);
                                return false;
                            }
                        }
                    }
                }
            }
        } else {
            String enterAmount = view.getString(R.string.nu_enter_amount_error);
            view.showAmountError(enterAmount);
            return false;
        }
        return true;
    }

    @Override
    public void setDthNumberFromContact(ContactData contactData, String dialingCode) {
        // Numbers of two characters or fewer are ignored, and only logged.
        if (!contactData.number.isEmpty() && contactData.number.length() > 2) {
            // PhoneNumberDetect receives the raw number and the dialing code; the number it
            // returns is stored and shown, and then the contact book is enabled again.
            PhoneNumberDetect details = new PhoneNumberDetect(contactData.number, dialingCode);
            updateSubscriberId(details.getMobileNumber());
            view.updateSubscriberId(details.getMobileNumber());
            view.enableContactBook();
        } else {
            Logger.log(TAG, "In Dth not able to get Contact Number");
        }

    }

    @Override
    public void processSuggestionItemClick(SuggestionData.Suggestion suggestionItem) {
        if (view != null) {
            updateSuggestionData(suggestionItem);
        } else {
            Logger.log(TAG, "ProcessSuggestionItem :- View Null");
        }
    }

    /**
     * Copies a saved suggestion into the form: the tag becomes the name and rechargeType becomes
     * rechargeMode. No amount is copied, so the view is asked to request one.
     */
    private void updateSuggestionData(SuggestionData.Suggestion suggestion) {
        dthData.name = suggestion.tag;
        dthData.subscriberId = suggestion.number;
        dthData.circleId = suggestion.circleId;
        dthData.operatorName = suggestion.operatorName;
        dthData.operatorId = suggestion.operatorId;
        dthData.rechargeMode = suggestion.rechargeType;
        dthData.countryCode = suggestion.countryCode;

        if (view != null) {
            view.requestAmount();
            view.setBackgroundBrowsePlan();
            updateView();
        } else {
            Logger.log(TAG, "Update SuggestionData :- View null");
        }

    }

    /**
     * suggestionData is only set by a non-empty suggestion response, so this and getSuggestedList
     * must not be called before one has arrived.
     */
    @Override
    public boolean isToShowSuggestedList() {
        return !BasicUtils.isNullOrEmpty(suggestionData.suggestionList);
    }

    @Override
    public void fetchDthSuggestions() {
        // Uses dthData.countryCode, which a suggestion may have set and which otherwise keeps its
        // default. Results go to the observer below, not to lifecycle.
        rechargeApi.fetchMobileSuggestions(String.valueOf(dthData.countryCode), String.valueOf(NucleiPreferences.getInstance().getInt("dth", 0)), token)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(getSuggestionObserver());
    }

    @Override
    public List<SuggestionData.Suggestion> getSuggestedList() {
        return suggestionData.suggestionList;
    }

    @Override
    public void attachView(com.hannesdorfmann.mosby3.mvp.MvpView view) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void detachView(boolean retainInstance) {

    }

    private u<SuggestionData> getSuggestionObserver() {
        return new u<SuggestionData>() {
            @Override
            public void onSubscribe(b disposable) {
            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "onComplete: call Suggestion");
            }

            @Override
            public void onNext(SuggestionData suggestionData) {

                // Responses with a null or empty list are dropped, leaving the earlier cached data
                // in place and the view unchanged.
                if (isValidSuggestionData(suggestionData)) {
                    // The stored value is the result of clone(), kept apart from the object that
                    // was delivered.
                    DthControllerPresenter.this.suggestionData = suggestionData.clone();
                    if (!BasicUtils.isNullOrEmpty(suggestionData.suggestionList)) {
                        view.onSuggestionDataLoaded(DthControllerPresenter.this.suggestionData);
                    } else {
                        DthControllerPresenter.this.suggestionData = new SuggestionData();
                        view.onSuggestionDataLoaded(DthControllerPresenter.this.suggestionData);
                    }
                }
            }

            // Failures are only logged; the view is not told, so the suggestion list just stays as
            // it was.
            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e.getMessage());
            }
        };
    }

    private boolean isValidSuggestionData(SuggestionData suggestionData) {
        return !BasicUtils.isNullOrEmpty(suggestionData.suggestionList);
    }

    /**
     * Set by the last hint or validation lookup that matched an operator; null until one has.
     */
    public String getDthNote() {
        return dthNote;
    }

    @Override
    public void updateAbandonmentCartResponse(AbandonCartResponse abandonmentCartResponse) {
        this.abandonmentCartResponse = abandonmentCartResponse;
    }

    @Override
    public void updateAbandonmentCartResponseData(boolean disableAmount) {
        // The abandoned cart's subtitle is used as the subscriber id, along with its operator id
        // and name.
        dthData.subscriberId = getAbandonmentCartResponse().getSubtitle();
        dthData.operatorId = getAbandonmentCartResponse().getOperatorId();
        dthData.operatorName = getAbandonmentCartResponse().getOperatorName();

        // The amount is copied only when it is not disabled and is positive; otherwise the current
        // amount in dthData is kept.
        if (!disableAmount && getAbandonmentCartResponse().getAmount() > 0) {
            dthData.amount = String.valueOf(getAbandonmentCartResponse().getAmount());
        }
        if (view != null) {
            view.setBackgroundBrowsePlan();
        }
        updateView();
    }

    public AbandonCartResponse getAbandonmentCartResponse() {
        return this.abandonmentCartResponse;
    }
}
