/*
 * Drives a data card recharge form. It keeps one DataCardData as the shared form state, fills it
 * from quick recharge, suggestion, deep link, contact, abandoned cart or operator lookup input,
 * and pushes the values back to the view. checkValidation runs a chain of checks, each writing the
 * shared isAllValidationDone flag, and later checks run only while that flag is still true. Number
 * and amount rules come from the MobileDatacard list passed in at construction, and only entries
 * whose countryCode is 91 are checked. Network calls use RechargeApi with a bearer token read once
 * in the constructor, or the gRPC IRechargeService for the BSNL bill, and their results return to
 * the view through observers or lambdas.
 */
package com.ralnotec.recharge.presenter;

import com.torverio.recharge.proto.messages.v1.GetBillRequest;
import com.torverio.recharge.proto.messages.v1.GetBillResponse;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.contract.DataCardPresenterContract;
import com.ralnotec.recharge.grpc.rpc.IRechargeService;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.AmountValidation;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.DataCardData;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.MobileDatacard;
import com.ralnotec.recharge.model.OperatorCircleResponse;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.SubCategoryItem;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.recharge.utils.PhoneNumberDetect;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.dagger.module.NetworkModule;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Every public method reads and writes the same dataCard instance, so the order in which the view
 * calls the update methods and checkValidation decides which values get validated and sent.
 */
public class DataCardControllerPresenter implements DataCardPresenterContract.Presenter {
    private static final String TAG = DataCardControllerPresenter.class.getSimpleName();
    private RxSchedulersAbstractBase rxSchedulersAbstractBase;
    /**
     * Only the cart id request is added to this container; the other requests are subscribed
     * without it.
     */
    private CompositeDisposable lifecycle;
    /**
     * Built once in the constructor as "Bearer " followed by the auth token at that moment; every
     * RechargeApi call here sends this value, so a token that changes later is not picked up.
     */
    private String token;
    /**
     * Stays null until the suggestion observer receives a non-empty list.
     */
    private SuggestionData suggestionData;
    /**
     * Single mutable form state shared by every update, validation and request method; getDataCard
     * hands out this same instance rather than a copy.
     */
    private DataCardData dataCard;
    /**
     * Set only through updateAbandonmentCartData and read only by updateViewFromAbandonmentCart.
     */
    private AbandonCartResponse abandonmentCartResponse;

    private DataCardPresenterContract.View view;
    /**
     * Exact subscriber id length that isGetBSNLPostPaidBill requires before a BSNL bill fetch is
     * allowed.
     */
    private int subscriberIdLength;
    /**
     * Per-country validation config; the number, amount, bill-fetch and special-type lookups all
     * scan this list.
     */
    private List<MobileDatacard> mobileDatacardList;
    /**
     * Circle id meaning no circle chosen: updateOperatorAndCircleData writes it in every mode
     * other than 1, and the mode 1 checks treat it the same as 0.
     */
    private static final int CIRCLE_ID_FOR_POSTPAID = 100;
    /**
     * Compared case-insensitively with dataCard.operatorName.
     */
    private static final String BSNL_TEXT = "bsnl";
    private RechargeApi rechargeApi;
    private IRechargeService iRechargeService;
    private SubCategoryItem subCategoryItem;

    /**
     * Reads the auth token and the recharge service from singletons, so both must be ready before
     * the presenter is created; dataCard starts as a fresh empty instance.
     */
    public DataCardControllerPresenter(DataCardPresenterContract.View view, List<MobileDatacard> mobileDatacardList, CompositeDisposable lifecycle, RxSchedulersAbstractBase rxSchedulersAbstractBase, RechargeApi rechargeApi, int subscriberIdLength,
                                       SubCategoryItem subCategoryItem) {
        this.view = view;
        this.mobileDatacardList = mobileDatacardList;
        this.lifecycle = lifecycle;
        this.subscriberIdLength = subscriberIdLength;
        this.subCategoryItem = subCategoryItem;
        dataCard = new DataCardData();
        this.rxSchedulersAbstractBase = rxSchedulersAbstractBase;
        this.rechargeApi = rechargeApi;
        token = "Bearer " + UserManager.getInstance().getAuthToken();
        iRechargeService = RechargeApplication.getInstance().getComponent().getRechargeService();

    }

    /**
     * Only the first config entry with countryCode 91 is used, because the method returns from
     * inside the loop on both outcomes. For example, if series holds "9", the id "9812" passes,
     * sets the flag and clears the error, while "1812" shows the series message, clears the flag
     * and returns false.
     */
    @Override
    public boolean validateStartingOfNumber(String subscriberId) {
        for (MobileDatacard item : mobileDatacardList) {
            if (item.countryCode == 91) {
                if (isValidNumberStarting(subscriberId, item)) {
                    dataCard.isAllValidationDone = true;
                    view.clearValidationErrorMessage();
                } else {
                    dataCard.isAllValidationDone = false;
                    view.showValidationErrorMessage(item.mobileDataCardValidation.numberValidation.sMessage);
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    // check all dataCard related validation here

    @Override
    public void checkValidation() {

        // A null id and an empty id both show the same prompt and stop the chain by clearing the
        // flag.
        if (dataCard.subscriberId == null) {
            view.showValidationErrorMessage(view.getString(R.string.nu_please_enter_datacard_number));
            getDataCard().isAllValidationDone = false;
        } else if (dataCard.subscriberId.length() == 0) {
            view.showValidationErrorMessage(view.getString(R.string.nu_please_enter_datacard_number));
            getDataCard().isAllValidationDone = false;
        } else {
            // The return value is not used here; the result reaches the gates below through
            // isAllValidationDone.
            validateStartingOfNumber(dataCard.subscriberId);
        }

        // Each gate re-reads the flag because the step before it may have cleared it, so a bad
        // starting digit skips the length, operator and amount checks.
        if (getDataCard().isAllValidationDone) {
            validationDataCardNumber(dataCard.subscriberId);
        }

        if (getDataCard().isAllValidationDone) {
            checkOperatorCircle();
        }

        // The amount is checked only once an operator is known, since the min and max limits are
        // looked up by operatorId.
        if (getDataCard().isAllValidationDone && getDataCard().operatorId > 0) {
            view.clearOperatorCircleErrorNotSelected();
            validationCheckAmount(dataCard.amount);
        }
    }


    @Override
    public boolean isToShowSuggestedList() {
        // True only after the suggestion observer has stored a list with at least one entry.
        return !BasicUtils.isNullOrEmpty(suggestionData.suggestionList);
    }


    @Override
    public void updateQuickRechargeData(QuickRecharge quickRecharge) {
        int rechargeMode = quickRecharge.rechargeMode;
        dataCard.rechargeMode = rechargeMode;
        dataCard.subscriberId = quickRecharge.number;
        dataCard.operatorName = quickRecharge.operatorName;
        dataCard.operatorId = quickRecharge.operatorId;
        dataCard.circleId = quickRecharge.circleId;
        dataCard.circleName = quickRecharge.circleName;

        // The amount is copied only in mode 1; in other modes the amount already in dataCard
        // stays.
        if (rechargeMode == 1) {
            dataCard.amount = String.valueOf(quickRecharge.amount);
        }

        if (view != null) {
            view.setBackgroundPlanBorder();
        }

        // updateView redraws operator and circle text first, then the number and the amount.
        updateView();
    }

    // Update data card from suggestion data
    @Override
    public void updateSuggestionData(SuggestionData.Suggestion suggestion) {
        // suggestion.tag becomes the display name that updateView passes to
        // view.updateSubscriberId.
        dataCard.name = suggestion.tag;
        dataCard.subscriberId = suggestion.number;
        dataCard.circleName = suggestion.circleName;
        dataCard.circleId = suggestion.circleId;
        dataCard.operatorName = suggestion.operatorName;
        dataCard.operatorId = suggestion.operatorId;
        dataCard.rechargeMode = suggestion.rechargeType;
        dataCard.countryCode = suggestion.countryCode;
        // The view is asked for the amount before updateView pushes number, operator and amount;
        // with no view nothing is redrawn but dataCard is still filled.
        if (view != null) {
            view.requestAmount();
            view.setBackgroundPlanBorder();
            updateView();
        } else {
            Logger.log(TAG, "Update SuggestionData :- View null");
        }
    }

    @Override
    public void updateDataFromDeepLink(DeepLinkData deepLinkData) {
        // The name is not set here, so updateSubscriberId shows whatever name dataCard already
        // holds.
        dataCard.subscriberId = deepLinkData.subscriberId;
        dataCard.operatorId = deepLinkData.operatorId;
        dataCard.circleId = deepLinkData.circleId;
        dataCard.countryCode = deepLinkData.countryCode;
        dataCard.amount = deepLinkData.amount;
        dataCard.rechargeMode = deepLinkData.rechargeMode;
        dataCard.operatorName = deepLinkData.operatorName;
        dataCard.circleName = deepLinkData.circleName;

        view.updateSubscriberId(dataCard.subscriberId, dataCard.name);
        view.updateAmount(dataCard.amount);
        view.updateRechargeType(dataCard.rechargeMode);
        // Called last so the operator and circle text reflect the fields just copied; outside mode
        // 1 it also replaces the deep link circle with CIRCLE_ID_FOR_POSTPAID and an empty name.
        updateOperatorAndCircleData();
    }


    //Update Data If user come from Abandonment Cart
    @Override
    public void updateViewFromAbandonmentCart(boolean isRechargeAgain) {
        // The name is blanked so the number is shown without a contact name.
        dataCard.name = "";
        // Requires updateAbandonmentCartData to have stored a response first, because every field
        // is read from it.
        dataCard.rechargeMode = getAbandonmentCartResponse().getRechargeMode();
        dataCard.subscriberId = getAbandonmentCartResponse().getSubtitle();
        dataCard.operatorName = getAbandonmentCartResponse().getOperatorName();
        dataCard.operatorId = getAbandonmentCartResponse().getOperatorId();
        dataCard.circleId = getAbandonmentCartResponse().getCircleId();
        dataCard.circleName = getAbandonmentCartResponse().getCircleName();

        // The saved amount is restored only when this is not a repeat recharge and the amount is
        // positive: isRechargeAgain false with amount 199 shows "199", while amount 0 leaves the
        // current amount in place.
        if (!isRechargeAgain && getAbandonmentCartResponse().getAmount() > 0) {
            dataCard.amount = String.valueOf(getAbandonmentCartResponse().getAmount());
            view.updateAmount(dataCard.amount);
        }

        if (view != null) {
            view.setBackgroundPlanBorder();
        }

        updateView();

    }


    // Fetch all suggestions

    @Override
    public void fetchDataCardSuggestions() {
        // The subcategory id comes from the "data_card" preference with default 0, and the results
        // reach getSuggestionObserver after the IO-to-main transformer.
        rechargeApi.fetchMobileSuggestions(String.valueOf(dataCard.countryCode), String.valueOf(NucleiPreferences.getInstance().getInt("data_card", 0)), token)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(getSuggestionObserver());
    }

    // fetch Operator and circle through URL

    @Override
    public void fetchOperatorCircleFromUrl(String mobileNumber) {
        // Uses the same country code, preference value and token as the suggestion call; the reply
        // fills the operator and circle fields in getOperator_circle_response.
        rechargeApi.fetchOperatorCircleFromApi(String.valueOf(dataCard.countryCode), mobileNumber, NucleiPreferences.getInstance().getInt("data_card", 0), token)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(getOperator_circle_response());
    }

    // Fetch cart id
    @Override
    public void fetchCartId() {
        // Category 1 and the preference subcategory are written into dataCard before it is passed
        // to the API, so the request carries them with the rest of the form state.
        dataCard.categoryId = 1;
        dataCard.subCategoryId = NucleiPreferences.getInstance().getInt("data_card", 0);

        // Kept in lifecycle so that disposing the container drops a pending cart request.
        lifecycle.add(rechargeApi.fetchCartIdDataCard(dataCard, token)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(cartIDResponse -> cartIDResponse(cartIDResponse), t -> onCartIDResponseErrorHandle(t))
        );
    }


    /**
     * Any failure logs the message, closes the progress dialog and shows the generic cart alert.
     */
    private void onCartIDResponseErrorHandle(Throwable e) {

        Logger.log(TAG, e.getMessage());

        view.hideProgressDialog();
        view.showAlertFromCartError();

    }


    private void cartIDResponse(CartIDResponse cartIDResponse) {

        // Navigation needs both a cart UID and no alert; a UID that arrives together with an alert
        // still shows the alert.
        if (cartIDResponse.cartUID != null && cartIDResponse.alertResponse == null) {
            view.goToCartReviewPage(cartIDResponse.cartUID);
        } else {
            view.showAlertFromCart(cartIDResponse);
        }

    }


    /**
     * Returns isRechargeTypeAvailable of the first amount rule matching the current country code
     * and operator, and false when no rule matches.
     */
    @Override
    public boolean isSpecialRechargeTypeAvailable() {

        for (MobileDatacard item : mobileDatacardList) {
            if (item.countryCode == dataCard.countryCode) {
                for (AmountValidation amountValidation : item.mobileDataCardValidation.amountValidation) {
                    if (amountValidation.operatorId == dataCard.operatorId) {
                        return amountValidation.isRechargeTypeAvailable;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void checkOperatorCircle() {
        String errorMessage;

        // With no operator, mode 1 asks for operator and circle and mode 2 for the operator only;
        // any other mode shows no message but still fails.
        if (dataCard.operatorId == 0) { //if  operator is not available
            if (dataCard.rechargeMode == 1) {
                errorMessage = view.getString(R.string.nu_please_select_operator_n_circle);
                view.showOperatorCircleErrorNotSelected(errorMessage);
            } else if (dataCard.rechargeMode == 2) {
                errorMessage = view.getString(R.string.nu_please_select_operator);
                view.showOperatorCircleErrorNotSelected(errorMessage);
            }
            dataCard.isAllValidationDone = false;
        } else if ((dataCard.circleId == 0 || dataCard.circleId == CIRCLE_ID_FOR_POSTPAID) && dataCard.rechargeMode == 1) {
            errorMessage = view.getString(R.string.nu_please_select_circle);
            dataCard.isAllValidationDone = false;
            view.showOperatorCircleErrorNotSelected(errorMessage);
        } else {
            dataCard.isAllValidationDone = true;
            view.clearOperatorCircleErrorNotSelected();
        }
    }

    /**
     * Operator and circle come from one selection, and the refresh right after redraws the
     * combined label.
     */
    @Override
    public void updateOperatorCircle(OperatorData.Operator item, CircleData.Circle selectedCircle) {
        dataCard.operatorName = item.name;
        dataCard.operatorId = item.id;
        dataCard.circleName = selectedCircle.name;
        dataCard.circleId = selectedCircle.id;
        dataCard.operatorUrl = item.logo;
        updateOperatorAndCircleData();
    }

    @Override
    public void updateAmountFromEditText(String amount) {
        // A typed amount drops the merchantProdMap stored by updateAmount, so that map only stays
        // while the amount came from a plan.
        dataCard.merchantProdMap = null;
        if (amount.length() > 0) {
            dataCard.amount = amount;
        } else {
            dataCard.amount = "";
        }
    }

    // update the selected operator
    @Override
    public void updateOperator(OperatorData.Operator operator) {
        // Circle fields are left as they were; in mode 1 the refresh shows the select-circle
        // prompt if none is set.
        dataCard.operatorName = operator.name;
        dataCard.operatorId = operator.id;
        dataCard.operatorUrl = operator.logo;
        updateOperatorAndCircleData();
    }

    @Override
    public void updateAmount(OperatorPlans.PlanList amount) {

        // Stores the plan amount in user currency as text, so a plan of 249 becomes "249".
        dataCard.amount = String.valueOf(amount.amount.userCurrency);

        if (view != null) {
            view.updateAmount(dataCard.amount);
        } else {
            Logger.log(TAG, "UpdateAmount View Null");
        }

        // Keeps the plan's product map next to the amount until a typed amount clears it.
        dataCard.merchantProdMap = amount.merchantProdMap;

    }


    @Override
    public void validationCheckAmount(String amount) {
        // Rejects null, an empty string, a leading dot and any value not above zero, so "0" or
        // ".5" show the amount error and clear the flag.
        if (amount == null || amount.isEmpty() || amount.charAt(0) == '.' || !(Double.parseDouble(amount) > 0.0)) {
            dataCard.isAllValidationDone = false;
            String errorMessage = view.getString(R.string.nu_enter_amount_error);
            view.showHardAlert(errorMessage);
        } else {
            // Only entries with countryCode 91 supply limits, matched by operatorId; when no rule
            // matches, the flag keeps the value left by the earlier checks and dataCard.amount is
            // not changed here.
            for (MobileDatacard item : mobileDatacardList) {
                if (item.countryCode == 91) {
                    for (AmountValidation amountValidation : item.mobileDataCardValidation.amountValidation) {
                        if (amountValidation.operatorId == dataCard.operatorId) {
                            // Limits apply only in mode 1. With min 10 and max 1000, "5" shows the
                            // min message, "2000" the max message, and "50" is stored and passes;
                            // in mode 2 any positive amount passes.
                            if (Double.parseDouble(String.valueOf(amountValidation.minRechargeAmt)) > Double.parseDouble(amount) && dataCard.rechargeMode == 1) {
                                dataCard.isAllValidationDone = false;
                                view.showHardAlert(amountValidation.minRechargeMessage);
                                return;
                            } else {
                                // Each passing check stores the amount and clears the alert, so a
                                // later failing check has to return to keep the flag false.
                                dataCard.amount = amount;
                                dataCard.isAllValidationDone = true;
                                view.clearHardAlert();
                            }

                            if (Double.parseDouble(String.valueOf(amountValidation.maxRechargeAmt)) < Double.parseDouble(amount) && dataCard.rechargeMode == 1) {
                                dataCard.isAllValidationDone = false;
                                view.showHardAlert(amountValidation.maxRechargeMessage);
                                return;
                            } else {
                                dataCard.amount = amount;
                                dataCard.isAllValidationDone = true;
                                view.clearHardAlert();
                            }
                        }
                    }
                } else {
                    Logger.log(TAG, "Not validate with other countries");
                }
            }
        }
    }

    @Override
    public void updateSubscriberId(String number) {
        // Stores the number without any check; checkValidation validates it later.
        dataCard.subscriberId = number;
    }

    /**
     * Only logs when there is no view. In mode 1 the stored amount is shown, and in other modes
     * the cursor is moved to the amount field.
     */
    private void updateView() {
        if (view != null) {
            updateOperatorAndCircleData();
            view.updateSubscriberId(dataCard.subscriberId, dataCard.name);
            view.visibleRadioSpecialGroup();
            if (dataCard.rechargeMode == 1) {
                view.updateAmount(dataCard.amount);
            } else {
                view.showCursorOnEdtAmount();
            }
        } else {
            Logger.log(TAG, "Update View  is NUll");
        }
    }

    // Set Data card Number from Contact Book

    @Override
    public void setDataCardNumberFromContact(ContactData contactData, String countryCode) {
        if (view != null) {
            // Numbers of two characters or fewer are ignored and leave dataCard unchanged.
            if (!contactData.number.isEmpty() && contactData.number.length() > 2) {
                String mcc = countryCode;
                PhoneNumberDetect phoneNumberDetect = new PhoneNumberDetect(contactData.number, mcc);
                // PhoneNumberDetect derives the subscriber id from the raw contact number and the
                // given country code.
                dataCard.subscriberId = phoneNumberDetect.getMobileNumber();
                dataCard.name = contactData.name;
                view.updateSubscriberId(dataCard.subscriberId, dataCard.name);
                view.enableContactBook();
            } else {
                Logger.log(TAG, "ContactData number is empty");
            }
        } else {
            Logger.log(TAG, "Set DataCard Number from contact view null");
        }

    }

    // update and check for all Operator and Circle from view and within presenter.
    private void updateOperatorAndCircleData() {
        if (view != null) {
            // Mode 1 has three states: neither operator nor circle gives the placeholder and a
            // disabled browse button; an operator without a circle gives "Operator - select
            // circle"; otherwise "Operator - Circle" with the plan border.
            if (dataCard.rechargeMode == 1) {
                if ((dataCard.operatorId == 0 && (dataCard.circleId == 0 || dataCard.circleId == CIRCLE_ID_FOR_POSTPAID))) {
                    view.updateOperatorCircleText(R.string.nu_select_operator_n_circle);
                    view.setDisableBackgroundBrowseBtnBG();
                    view.updateOperatorCircleLabelText(R.string.nu_empty_text);
                } else if (dataCard.operatorId > 0 && (dataCard.circleId == 0 || dataCard.circleId == CIRCLE_ID_FOR_POSTPAID)) {
                    String circleText = view.getString(R.string.nu_select_circle);
                    view.updateOperatorAndCircle(dataCard.operatorName + " - " + circleText);
                    view.loadOperatorImgUrl(dataCard.operatorUrl);
                    view.setDisableBackgroundBrowseBtnBG();
                    view.updateOperatorCircleLabelText(R.string.nu_select_operator_n_circle);
                } else {
                    view.updateOperatorAndCircle(dataCard.operatorName + " - " + dataCard.circleName);
                    view.loadOperatorImgUrl(dataCard.operatorUrl);
                    view.setBackgroundPlanBorder();
                    view.updateOperatorCircleLabelText(R.string.nu_select_operator_n_circle);
                }
            } else {
                // Outside mode 1 the circle is forced to the no-circle id and an empty name, so a
                // circle picked earlier is dropped when the user switches away from mode 1.
                dataCard.circleId = CIRCLE_ID_FOR_POSTPAID;
                dataCard.circleName = "";
                if (dataCard.operatorId > 0) {
                    view.updateOperatorAndCircle(dataCard.operatorName);
                    view.loadOperatorImgUrl(dataCard.operatorUrl);
                    view.updateOperatorCircleLabelText(R.string.nu_select_operator);
                } else {
                    view.updateOperatorCircleText(R.string.nu_select_operator);
                    view.updateOperatorCircleLabelText(R.string.nu_empty_text);
                }
            }

        } else {
            Logger.log(TAG, "Update Operator and Circle View Null");
        }
    }


    // Select the pre / post paid from view and store in presenter
    @Override
    public void updateSelectedRadio(int rechargeType) {
        // Changing the mode redraws the operator label at once; leaving mode 1 also clears the
        // circle.
        dataCard.rechargeMode = rechargeType;
        updateOperatorAndCircleData();
    }

    @Override
    public void updateSelectedRadioRechargeType(int rechargeType) {
        // rechargeType is a separate field from rechargeMode and triggers no redraw.
        dataCard.rechargeType = rechargeType;
    }


    // remove operator and circle value
    @Override
    public void removeOperatorAndCircleValue() {
        // Zero ids and empty names send updateOperatorAndCircleData into its placeholder branch.
        dataCard.operatorId = 0;
        dataCard.operatorName = "";
        dataCard.circleId = 0;
        dataCard.circleName = "";
        dataCard.operatorUrl = "";
        view.visibleRadioSpecialGroup();
        updateOperatorAndCircleData();
    }


    // check whether bill can be fetched or not from number
    @Override
    public boolean isBillFetchRequired() {

        // Same lookup as isSpecialRechargeTypeAvailable, returning isBillFetchRequired of the
        // first matching rule and false when none matches.
        for (MobileDatacard item : mobileDatacardList) {
            if (item.countryCode == dataCard.countryCode) {
                for (AmountValidation amountValidation : item.mobileDataCardValidation.amountValidation) {
                    if (amountValidation.operatorId == dataCard.operatorId) {
                        return amountValidation.isBillFetchRequired;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Compares the number length with the min and max lengths of each entry with countryCode 91,
     * storing the number and clearing the error when a check passes, and otherwise showing that
     * check's message; the max-length check runs second, so its outcome is what the flag holds
     * afterwards.
     */
    @Override
    public void validationDataCardNumber(String number) {

        for (MobileDatacard item : mobileDatacardList) {
            if (item.countryCode == 91) {
                if (item.mobileDataCardValidation.numberValidation.minLength >= number.length()) {
                    dataCard.isAllValidationDone = true;
                    dataCard.subscriberId = number;
                    view.clearValidationErrorMessage();
                } else {
                    dataCard.isAllValidationDone = false;
                    view.showValidationErrorMessage(item.mobileDataCardValidation.numberValidation.minLMessage);
                }

                if (item.mobileDataCardValidation.numberValidation.maxLength == number.length()) {
                    dataCard.isAllValidationDone = true;
                    dataCard.subscriberId = number;
                    view.clearValidationErrorMessage();
                } else {
                    dataCard.isAllValidationDone = false;
                    view.showValidationErrorMessage(item.mobileDataCardValidation.numberValidation.maxLMessage);
                }
            }
        }


    }

    @Override
    public DataCardData getDataCard() {
        // Returns the live instance, so a caller's changes affect later validation and requests.
        return dataCard;
    }

    // fetch bill for postpaid bsnl
    @Override
    public void fetchBsnlBillAmount() {

        // The request carries the subscriber id, the operator id and the "data_card" preference
        // subcategory.
        GetBillRequest request = GetBillRequest.newBuilder().setMobileNumber2(dataCard.subscriberId)
                .setOperator2(dataCard.operatorId)
                .setSubcategoryId2(NucleiPreferences.getInstance().getInt("data_card", 0)).build();

        // A result goes to processBsnlBillData and an error to bsnlBillErrorHandling.
        iRechargeService.getFetchBill(request)

                .subscribe(billResponse -> {
                    processBsnlBillData(billResponse);
                }, error -> bsnlBillErrorHandling(error));

    }

    /*
     * Process the bsnl bill data
     * */
    private void processBsnlBillData(GetBillResponse getBillResponse) {
        // Drops the result when there is no view; otherwise it shows the bill and enables or
        // disables the amount field according to getPartialPayAllowed.
        if(view!=null)
        {
            if (getBillResponse != null) {
                view.onBsnlBillFetched(getBillResponse);
                view.onEnableOrDisableAmount(getBillResponse.getPartialPayAllowed());
            } else {
                view.onBsnlBillFetchError();
            }
        }
    }

    private void bsnlBillErrorHandling(Throwable throwable) {
        // Any failure shows the view's bill error without logging.
        view.onBsnlBillFetchError();
    }


    // check for Bsnl postpaid user
    @Override
    public boolean isGetBSNLPostPaidBill() {
        // All four conditions must hold: operator name "bsnl" in any case, mode 2, and an id of
        // exactly subscriberIdLength characters. With a length of 10, "BSNL", mode 2 and a
        // 10-digit id give true, while a 9-digit id gives false.
        return getDataCard().operatorName != null && getDataCard().operatorName.equalsIgnoreCase(BSNL_TEXT) &&
                getDataCard().rechargeMode == 2 &&
                getDataCard().subscriberId != null && dataCard.subscriberId.length() == subscriberIdLength;
    }


    // save abandonment cart response object
    @Override
    public void updateAbandonmentCartData(AbandonCartResponse abandonCartResponse) {
        // Must run before updateViewFromAbandonmentCart, which reads this object.
        this.abandonmentCartResponse = abandonCartResponse;
    }

    public AbandonCartResponse getAbandonmentCartResponse() {
        return abandonmentCartResponse;
    }

    // get the selected SubCategoryItem given during initialization
    public SubCategoryItem getSubCategoryItem ()
    {
        return subCategoryItem;
    }

    /**
     * Each call builds a new observer; only responses with a non-empty list are stored and passed
     * to the view.
     */
    private Observer<SuggestionData> getSuggestionObserver() {
        return new Observer<SuggestionData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SuggestionData suggestionData) {
                if (isValidSuggestionData(suggestionData)) {
                    DataCardControllerPresenter.this.suggestionData = suggestionData.clone();
                    if (!BasicUtils.isNullOrEmpty(suggestionData.suggestionList)) {
                        view.onSuggestionDataLoaded(DataCardControllerPresenter.this.suggestionData);
                    } else {
                        DataCardControllerPresenter.this.suggestionData = new SuggestionData();
                        view.onSuggestionDataLoaded(DataCardControllerPresenter.this.suggestionData);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the suggestions stored earlier stay as they were.
                Logger.log(TAG, e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "onComplete: call Suggestion");
            }
        };
    }

    private boolean isValidSuggestionData(SuggestionData suggestionData) {
        return !BasicUtils.isNullOrEmpty(suggestionData.suggestionList);
    }

    private Observer<OperatorCircleResponse> getOperator_circle_response() {
        return new Observer<OperatorCircleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OperatorCircleResponse operatorCircleResponse) {

                // A non-null response overwrites the operator and circle fields before the view
                // refresh, so updateOperatorAndCircleData draws the looked-up values.
                if (operatorCircleResponse != null) {
                    // update the operator circle id,name and circle name , operator url
                    dataCard.operatorName = operatorCircleResponse.operatorName;
                    dataCard.operatorId = operatorCircleResponse.operatorId;
                    dataCard.circleName = operatorCircleResponse.circleName;
                    dataCard.circleId = operatorCircleResponse.circleId;
                    dataCard.operatorUrl = operatorCircleResponse.operatorLogoUrl;

                    if(view!=null)
                    {
                        view.setBackgroundPlanBorder();
                        updateOperatorAndCircleData();
                        view.updateOperatorAndCircleFromURl();
                        view.visibleRadioSpecialGroup();
                    }
                    else {
                        Logger.log(TAG, "Operator and Circle from server view null");
                    }
                } else {

                    view.showOperatorCircleErrorFromServer();
                    Logger.log(TAG, "Operator Circle Response null");
                }


            }

            @Override
            public void onError(Throwable e) {

                // A network failure shows the same server error as a null response.
                view.showOperatorCircleErrorFromServer();
                Logger.log(TAG, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * An empty number passes; otherwise the first character, as a one-character string, must be
     * contained in series.
     */
    private boolean isValidNumberStarting(String number, MobileDatacard mobileRechargeItemList) {
        if (!number.isEmpty()) {
            return mobileRechargeItemList.mobileDataCardValidation.numberValidation.series
                    .contains(String.valueOf(number.charAt(0)));
        } else {
            return true;
        }
    }

    @Override
    public SuggestionData getSuggestionData() {
        // Null until a non-empty suggestion list has arrived.
        return suggestionData;
    }

    /**
     * view is set only in the constructor, and these lifecycle hooks change neither it nor
     * lifecycle.
     */
    @Override
    public void attachView(com.hannesdorfmann.mosby3.mvp.MvpView viewObject) {

    }
    @Override
    public void detachView(boolean retainInstance) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void destroy() {

    }

}
