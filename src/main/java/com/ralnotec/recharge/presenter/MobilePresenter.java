/*
 * Runs a mobile recharge form. One MobileData object holds the form's state, and it is filled from
 * suggestions, quick recharges, contacts, deep links, abandoned carts and operator/circle picks,
 * with matching text and labels pushed to the view. checkValidations chains the series, length,
 * operator/circle and amount checks; each check writes isAllValidationDone, and the next check
 * reads it to decide whether to run. Per-country rules come from the MobileDatacard list, matched
 * on country code and then operator id. Network results arrive on the main thread through RxJava
 * and update MobileData and the view. The constructor needs a non-empty country list, because init
 * reads its first entry.
 */
package com.ralnotec.recharge.presenter;

import android.text.TextUtils;

import com.torverio.recharge.proto.messages.v1.GetBillRequest;
import com.torverio.recharge.proto.messages.v1.GetBillResponse;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.contract.MobilePresenterContract;
import com.ralnotec.recharge.grpc.rpc.IRechargeService;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.AmountValidation;
import com.ralnotec.recharge.model.BSNLBillData;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.MobileData;
import com.ralnotec.recharge.model.MobileDatacard;
import com.ralnotec.recharge.model.OperatorCircleResponse;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.SubCategoryItem;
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

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class MobilePresenter implements MobilePresenterContract.Presenter {
    private static final String TAG = MobilePresenter.class.getSimpleName();
    /**
     * Sentinel circle id that counts as "no circle chosen". Every check treats it like 0, and it
     * is written whenever the form is not in radio 1 with country code 91.
     */
    private static final int CIRCLE_ID_FOR_POSTPAID = 100;
    private MobilePresenterContract.View view;
    private List<Country> countries;
    private MobileData mobileData;
    private OperatorData.Operator operator;
    private AbandonCartResponse abandonmentCartResponse;
    private QuickRechargeResponse quickRechargeResponse;
    private SubCategoryItem subCategoryItem;
    private SuggestionData suggestionData;
    private RxSchedulersAbstractBase rxSchedulersAbstractBase;
    private RechargeApi rechargeApi;
    /**
     * Set only by setEditTextMaxLength. Until that runs it stays 0, so isGetBSNLPostPaidBill is
     * false for any non-empty number.
     */
    private int numberLength;
    /**
     * Shared disposable set passed in by the caller. Only the bill-fetch and cart-id subscriptions
     * are added to it; the suggestion and operator/circle subscriptions are not.
     */
    private CompositeDisposable lifecycle;
    private List<MobileDatacard> mobileDatacardList;
    /**
     * Built once when the presenter is created, so a token that changes later is not seen by this
     * instance's API calls.
     */
    private String token = "Bearer " + UserManager.getInstance().getAuthToken();
    private IRechargeService iRechargeService;

    /**
     * Stores the collaborators and then runs init. The countries list must hold at least one
     * entry.
     */
    public MobilePresenter(MobilePresenterContract.View view, List<Country> countries,
                           List<MobileDatacard> mobileDatacardList,
                           QuickRechargeResponse quickRechargeResponse,
                           SubCategoryItem subCategoryItem, CompositeDisposable lifecycle,
                           RxSchedulersAbstractBase rxSchedulersAbstractBase, RechargeApi rechargeApi) {
        this.view = view;
        this.mobileDatacardList = mobileDatacardList;
        this.quickRechargeResponse = quickRechargeResponse;
        this.countries = countries;
        this.subCategoryItem = subCategoryItem;
        this.lifecycle = lifecycle;
        this.rxSchedulersAbstractBase = rxSchedulersAbstractBase;
        this.rechargeApi = rechargeApi;
        this.init();
    }

    private void init() {
        mobileData = new MobileData();
        // The first country in the list supplies the starting country code and currency code.
        updateCountryCode(countries.get(0));
        // Looked up from the application's component graph rather than injected through the
        // constructor; fetchBsnlBillAmount uses it for the bill request.
        iRechargeService = RechargeApplication.getInstance().getComponent().getRechargeService();
    }

    private Observer<SuggestionData> getSuggestionObserver() {
        return new Observer<SuggestionData>() {
            // The Disposable is not kept or added to lifecycle, so this subscription is not
            // cancelled with the others.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SuggestionData data) {
                // A response whose suggestion list is empty or missing is ignored, and the
                // previous suggestionData stays in place.
                if (isValidSuggestionData(data)) {
                    // The clone becomes the presenter's suggestionData, and
                    // updateSuggestionDataIfAvailable sets flag URLs on that object before it goes
                    // to the view.
                    suggestionData = data.clone();
                    if (!BasicUtils.isNullOrEmpty(data.suggestionList)) {
                        updateSuggestionDataIfAvailable();
                        view.onSuggestionDataLoaded(suggestionData);
                    } else {
                        suggestionData = new SuggestionData();
                        view.onSuggestionDataLoaded(suggestionData);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the view gets no callback, so any earlier suggestions
                // stay visible.
                Logger.log(TAG, e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "onComplete: call Suggestion");
            }
        };
    }

    private void bsnlBillErrorHandling(Throwable e) {
        // Any failure of the bill fetch hides progress, empties the amount field and shows the
        // generic error.
        view.hideProgress();
        view.updateAmountText("");
        view.showErrorMsg();
    }

    private boolean isValidSuggestionData(SuggestionData data) {
        return !BasicUtils.isNullOrEmpty(data.suggestionList);
    }

    /**
     * Sets a flag URL on each suggestion from the country whose phoneCode equals its countryCode.
     * For example, a suggestion with country code 91 takes the mediaUrl of the country with
     * phoneCode 91. The loop does not stop at a match, so if two countries share a code, the later
     * one's URL wins.
     */
    private void updateSuggestionDataIfAvailable() {
        if (suggestionData != null && suggestionData.suggestionList.size() > 0) {
            for (SuggestionData.Suggestion suggestion : suggestionData.suggestionList) {
                for (Country country : countries) {
                    if (country.phoneCode == suggestion.countryCode) {
                        suggestion.setFlagUrl(country.mediaUrl);
                    }
                }
            }

        } else {
            // Replacing missing data with an empty SuggestionData keeps getSuggestedList and
            // isToShowSuggestedList from reading a null object afterwards.
            suggestionData = new SuggestionData();
            Logger.log(TAG, "countries or suggestion data is corrupt");
        }

    }

    @Override
    public boolean isToShowSuggestedList() {
        return !BasicUtils.isNullOrEmpty(suggestionData.suggestionList);
    }

    @Override
    public List<SuggestionData.Suggestion> getSuggestedList() {
        return suggestionData.suggestionList;
    }

    @Override
    public SuggestionData getSuggestionData() {
        return suggestionData;
    }

    @Override
    public void updateSuggestionData(SuggestionData.Suggestion suggestion) {
        // Copies every suggestion field over the form state, which replaces any earlier operator,
        // circle and mode choice.
        mobileData.name = suggestion.tag;
        mobileData.mobile = suggestion.number;
        mobileData.circleName = suggestion.circleName;
        mobileData.circleId = suggestion.circleId;
        mobileData.operatorName = suggestion.operatorName;
        mobileData.operatorId = suggestion.operatorId;
        mobileData.radioBtnSelected = suggestion.rechargeType;
        mobileData.countryCode = suggestion.countryCode;
        if (view != null) {
            view.requestAmount();
            view.setBrowsePlanBackground();
            // The value 4 is passed to view.updateMobileText as the operation type. The callers
            // use 2 for contacts, 3 for deep links, 4 for suggestions, 5 for quick recharges and 6
            // for abandoned carts.
            updateView(4);
        } else {
            Logger.log(TAG, "Update SuggestionData :- View null");
        }
    }

    @Override
    public void updateMerchantData(HashMap<String, Integer> merchantProdMap) {
        mobileData.merchantProdMap = merchantProdMap;
    }

    @Override
    public MobileData getMobileData() {
        return mobileData;
    }

    @Override
    public void updateQuickRechargeData(QuickRecharge quickRecharge) {
        mobileData.name = quickRecharge.tag;
        mobileData.mobile = quickRecharge.number;
        mobileData.radioBtnSelected = quickRecharge.rechargeMode;
        mobileData.circleName = quickRecharge.circleName;
        mobileData.circleId = quickRecharge.circleId;
        mobileData.operatorName = quickRecharge.operatorName;
        mobileData.operatorId = quickRecharge.operatorId;
        mobileData.countryCode = quickRecharge.countryCode;
        mobileData.operatorUrl = quickRecharge.operatorUrl;
        // The numeric amount is stored as text, which is the form the amount field and
        // validationCheckAmount use.
        mobileData.amount = String.valueOf(quickRecharge.amount);
        if (view != null) {
            view.setBrowsePlanBackground();
            updateView(5);

            // In radio mode 1 the saved amount is shown as it is; in any other mode the amount
            // field is focused so the user can type a new one.
            if (mobileData.radioBtnSelected == 1) {
                view.updateAmountText(mobileData.amount);
            } else {
                view.enableOrFocusAmountEditText();
            }
            // The analytics label is just the operator name when no real circle is set (0 or the
            // sentinel), and "operator-circle" otherwise. For example, circleId 5 gives
            // "Op-Circle". The value 3 is the source tag passed to the view.
            if (mobileData.circleId == 0 || mobileData.circleId == CIRCLE_ID_FOR_POSTPAID) {
                view.operatorAndCircleAnalytic(mobileData.operatorName, 3);
            } else {
                view.operatorAndCircleAnalytic(mobileData.operatorName
                        + "-" + mobileData.circleName, 3);
            }
        } else {
            Logger.log(TAG, "UpdateQuickRecharge:- View Null");
        }
    }

    @Override
    public void setNumberFromContact(ContactData contactData, String countryIso) {

        // PhoneNumberDetect splits the raw contact number into a country code and a local number,
        // using countryIso as the default region.
        PhoneNumberDetect phoneNumberDetect = new PhoneNumberDetect(contactData.number, countryIso);
        int countryCodeFromContact = phoneNumberDetect.getCountryCode();
        // Number and name are stored before the country check, so a contact that is then rejected
        // still replaces them in mobileData.
        mobileData.mobile = phoneNumberDetect.getMobileNumber();
        mobileData.name = contactData.name;
        // Only contacts with country code 91 are applied to the form and the country selector; any
        // other code shows the support-limit message.
        if (countryCodeFromContact == 91) {
            mobileData.countryCode = countryCodeFromContact;
            selectCountryFromCode(countryCodeFromContact, countries);
            if (view != null) {
                view.updateUnderLineText(contactData.name);
                view.updateMobileText(phoneNumberDetect.getMobileNumber(), 2);
                view.setMobileNumberNameCountry();
            } else {
                Logger.log(TAG, "Set Number from Contact:- View Is null");
            }
        } else {
            view.showMessage(NucleiApplication.getString(R.string.recharge_indian_support_text));
        }
    }

    @Override
    public void selectCountryFromCode(int countryCode, List<Country> countryList) {
        if (countryCode != 0) {
            for (Country country : countryList) {
                if (country.phoneCode == countryCode) {
                    view.onSelectedCountry(country);
                    return;
                }
            }
        } else {
            Logger.log(TAG, "Country list not found");
        }
    }

    @Override
    public void updateDataFromDeepLink(DeepLinkData deepLinkData) {
        String mobileNumber = deepLinkData.subscriberId;
        mobileData.mobile = mobileNumber;
        mobileData.operatorId = deepLinkData.operatorId;
        mobileData.circleId = deepLinkData.circleId;
        mobileData.countryCode = deepLinkData.countryCode;
        mobileData.amount = deepLinkData.amount;
        mobileData.radioBtnSelected = deepLinkData.rechargeMode;
        mobileData.operatorName = deepLinkData.operatorName;
        mobileData.circleName = deepLinkData.circleName;
        view.updateMobileText(mobileNumber, 3);
        view.updateAmountText(mobileData.amount);
        view.updateRechargeType(mobileData.radioBtnSelected);
        // If the linked mode is not radio 1 with code 91, this call resets circleId to the
        // sentinel and empties circleName, dropping the linked circle.
        updateSelectedRadio(mobileData.radioBtnSelected);

    }

    /**
     * Fills the form from the abandoned cart; the cart's amount is applied only when
     * skipAmount is false and the amount is positive.
     */

    @Override
    public void updateViewFromAbandonmentCart(boolean skipAmount) {
        // The name is emptied, so updateView shows no contact name under the number.
        // updateAbandonmentCartData must have been called first, or every getter below reads from
        // null.
        mobileData.name = "";
        mobileData.mobile = getAbandonmentCartResponse().getSubtitle();
        mobileData.radioBtnSelected = getAbandonmentCartResponse().getRechargeMode();
        mobileData.circleName = getAbandonmentCartResponse().getCircleName();
        mobileData.circleId = getAbandonmentCartResponse().getCircleId();
        mobileData.operatorName = getAbandonmentCartResponse().getOperatorName();
        mobileData.operatorId = getAbandonmentCartResponse().getOperatorId();
        mobileData.countryCode = getAbandonmentCartResponse().getCountryCode();
        mobileData.operatorUrl = getAbandonmentCartResponse().getOperatorImageUrl();
        if (!skipAmount && getAbandonmentCartResponse().getAmount() > 0) {
            mobileData.amount = String.valueOf(getAbandonmentCartResponse().getAmount());
            view.updateAmountText(mobileData.amount);
        }
        // The value 6 tags this update as coming from an abandoned cart when updateView passes it
        // to the mobile field.
        updateView(6);
    }


    @Override
    public void fetchBsnlBillAmount() {
        GetBillRequest.Builder builder = GetBillRequest.newBuilder();
        builder.setMobileNumber2(mobileData.mobile);
        builder.setOperator2(mobileData.operatorId);
        builder.setSubcategoryId2(NucleiPreferences.getInstance().getInt("mobile", 0));

        GetBillRequest billRequest = builder.build();
        lifecycle.add(iRechargeService.getFetchBill(billRequest)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(this::fetchedBillResponse, this::bsnlBillErrorHandling)
        );

    }

    private void bsnlBillData(BSNLBillData bsnlBillData) {
        if (view != null) {
            view.hideProgress();
            if (bsnlBillData != null) {
                if (bsnlBillData.billAmount > 0) {
                    view.updateAmountText(String.valueOf(bsnlBillData.billAmount));
                } else {
                    String title = view.getString(R.string.nu_note);
                    String des = bsnlBillData.message;
                    view.showDialogPopUp(title, des, 1);
                    view.updateAmountText("");
                }
            } else {
                view.showErrorMsg();
            }
        }
    }

    /**
     * A positive bill amount fills the amount field. Zero or less shows the server's message in a
     * dialog under the "note" title and empties the field.
     */
    private void fetchedBillResponse(GetBillResponse getBillResponse) {
        if (view != null) {
            view.hideProgress();
            if (getBillResponse.getBillAmount() > 0) {
                view.updateAmountText(String.valueOf(getBillResponse.getBillAmount()));
            } else {
                String title = view.getString(R.string.nu_note);
                String des = getBillResponse.getMessage();
                view.showDialogPopUp(title, des, 1);
                view.updateAmountText("");
            }
            // Runs for every reply, so the partial-pay flag decides whether the user may edit the
            // amount, whatever the amount was.
            view.enableDisableAmountField(getBillResponse.getPartialPayAllowed());
        }
    }

    /**
     * True only when an operator is set, radio mode 2 is chosen and the number is exactly
     * numberLength long. For example, with numberLength 10, "98765" (length 5) gives false.
     */
    @Override
    public boolean isGetBSNLPostPaidBill() {
        return getMobileData().operatorName != null
                && getMobileData().operatorId > 0
                && getMobileData().radioBtnSelected == 2
                && mobileData.mobile != null
                && mobileData.mobile.length() == numberLength;
    }

    @Override
    public void updateOperatorCircleData(OperatorData.Operator operator,
                                         CircleData.Circle circle) {
        // Sets operator and circle together and labels the field "operator - circle". The label
        // logic in updateOperatorAndCircleAccordingToRadioButton is not run here.
        mobileData.operatorId = operator.id;
        mobileData.operatorName = operator.name;
        mobileData.circleId = circle.id;
        mobileData.circleName = circle.name;
        mobileData.operatorUrl = operator.logo;

        if (view != null) {
            view.updateOperatorCircleText(mobileData.operatorName
                    + " - " + mobileData.circleName);
            view.loadOperatorImgUrl(mobileData.operatorUrl);
            view.updateOperatorCircleLabelText(R.string.nu_select_operator_n_circle);
        } else {
            Logger.log(TAG, "UpdateOperatorCircleData :- view Null");
        }
    }

    @Override
    public void updateOperatorData(OperatorData.Operator operator) {
        this.operator = operator;
        mobileData.operatorName = operator.name;
        mobileData.operatorId = operator.id;
        mobileData.operatorUrl = operator.logo;
        if (view != null) {
            view.updateOperatorCircleText(operator.name);
            view.loadOperatorImgUrl(mobileData.operatorUrl);
            view.updateOperatorCircleLabelText(R.string.nu_select_operator);
        } else {
            Logger.log(TAG, "UpdateOperatorData :-  view NUll");
        }

    }

    @Override
    public void updateOperator(OperatorData.Operator operator) {
        this.operator = operator;
    }


    @Override
    public void updateAbandonmentCartData(AbandonCartResponse abandonmentCartResponse) {
        this.abandonmentCartResponse = abandonmentCartResponse;
    }

    @Override
    public void updateSelectedRadio(int selectedRadio) {
        mobileData.radioBtnSelected = selectedRadio;

        if (view != null) {
            updateOperatorAndCircleAccordingToRadioButton();
        } else {
            Logger.log(TAG, "Update Selected Radio :- View Null");
        }
    }

    @Override
    public void updateSelectedRadioRechargeType(int rechargeType) {
        // Kept apart from radioBtnSelected; none of the checks in this class read it.
        mobileData.rechargeType = rechargeType;
    }

    @Override
    public void updateCountryCode(Country country) {
        // Also used by init, so mobileData starts with the first listed country's phone and
        // currency codes.
        mobileData.countryCode = country.phoneCode;
        mobileData.currencyCode = country.currencyCode;
    }

    /**
     * for the UI form selected radioId
     */
    private void updateOperatorAndCircleAccordingToRadioButton() {
        // Only radio mode 1 with country code 91 uses a circle. Here a missing operator asks for
        // both, an operator without a circle shows "Op - select circle", and a full pair shows "Op
        // - Circle" with the browse-plan styling.
        if (mobileData.radioBtnSelected == 1
                && mobileData.countryCode == 91) {
            //show both operator and circle if circleId is 0 or CIRCLE_ID_FOR_POSTPAID
            if (mobileData.operatorId == 0 &&
                    (mobileData.circleId == 0 || mobileData.circleId == CIRCLE_ID_FOR_POSTPAID)) {
                view.updateOperatorCircleText(R.string.nu_select_operator_n_circle);
                view.removeBrowseColorTextAndBg();
                view.updateOperatorCircleLabelText(R.string.nu_empty_text);
                //show SELECT-CIRCLE if operator is present and circle -> 0 or CIRCLE_ID_FOR_POSTPAID
            } else if (mobileData.operatorId > 0 &&
                    (mobileData.circleId == 0
                            || mobileData.circleId == CIRCLE_ID_FOR_POSTPAID)) {
                view.updateOperatorCircleText(mobileData.operatorName
                        + " - " + view.getString(R.string.nu_select_circle));
                view.loadOperatorImgUrl(mobileData.operatorUrl);
                view.updateOperatorCircleLabelText(R.string.nu_select_operator_n_circle);
                view.removeBrowseColorTextAndBg();
            } else {
                view.setBrowsePlanBackground();
                view.updateOperatorCircleText(mobileData.operatorName
                        + " - " + mobileData.circleName);
                view.loadOperatorImgUrl(mobileData.operatorUrl);
                view.updateOperatorCircleLabelText(R.string.nu_select_operator_n_circle);
            }
        } else {
            // Every other mode or country drops the circle and sets the sentinel, so
            // checkOperatorCircle will not ask for a circle. If the user switches back to radio 1,
            // the label asks for the circle again.
            mobileData.circleName = "";
            mobileData.circleId = CIRCLE_ID_FOR_POSTPAID;
            if (mobileData.operatorId == 0) {
                view.updateOperatorCircleText(R.string.nu_select_operator);
                view.updateOperatorCircleLabelText(R.string.nu_empty_text);
            } else {
                view.updateOperatorCircleText(mobileData.operatorName);
                view.loadOperatorImgUrl(mobileData.operatorUrl);
                view.updateOperatorCircleLabelText(R.string.nu_select_operator);
            }
        }
    }

    /**
     * Returns null until updateAbandonmentCartData has run.
     */
    public AbandonCartResponse getAbandonmentCartResponse() {
        return abandonmentCartResponse;
    }

    @Override
    public OperatorData.Operator getOperator() {
        return operator;
    }

    @Override
    public List<Country> getCountryList() {
        return countries;
    }

    @Override
    public SubCategoryItem getSubCategoryItem() {
        return subCategoryItem;
    }

    @Override
    public List<MobileDatacard> getValidationData() {
        return mobileDatacardList;
    }

    @Override
    public boolean isSpecialRechargeTypeAvailable() {
        for (MobileDatacard mobileDatacard : mobileDatacardList) {
            if (mobileDatacard.countryCode == mobileData.countryCode) {
                for (AmountValidation amountValidation
                        : mobileDatacard.mobileDataCardValidation.amountValidation) {
                    if (amountValidation.operatorId == mobileData.operatorId) {
                        return amountValidation.isRechargeTypeAvailable;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isBillFetchRequired() {

        for (MobileDatacard mobileDatacard : mobileDatacardList) {
            if (mobileDatacard.countryCode == mobileData.countryCode) {
                for (AmountValidation amountValidation
                        : mobileDatacard.mobileDataCardValidation.amountValidation) {
                    if (amountValidation.operatorId == mobileData.operatorId) {
                        return amountValidation.isBillFetchRequired;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public List<QuickRecharge> getQuickRechargeList() {
        // Reads from the response given to the constructor.
        return quickRechargeResponse.quickRechargeList;
    }

    /**
     * Shared redraw after a bulk fill: recharge type, name, number with its source tag, the
     * special radio group, then the mode-dependent operator/circle labels.
     */
    private void updateView(int operationType) {
        view.updateRechargeType(mobileData.radioBtnSelected);
        view.updateUnderLineText(mobileData.name);
        view.updateMobileText(mobileData.mobile, operationType);
        view.visibleRadioSpecialGroup();
        updateOperatorAndCircleAccordingToRadioButton();
    }

    @Override
    public void checkValidations(String mobileNumber, String amount) {
        // Records whether the operator/circle stage passed, because the amount stage runs only
        // after a pass.
        boolean isOperatorAndCircleFromServer = false;
        // An empty number sets the flag to false, which skips every later stage.
        if (mobileNumber == null || mobileNumber.length() == 0) {
            view.showValidationErrorMessage(view.getString(R.string.nu_enter_mobile_number));
            mobileData.isAllValidationDone = false;
        } else {
            // If no datacard matches the country, this returns false without touching the flag, so
            // the next stages follow whatever value the flag already had.
            validationsCheckSeries(mobileNumber);
        }


        if (getMobileData().isAllValidationDone) {
            validationCheckNumber(mobileNumber);
        }
        if (getMobileData().isAllValidationDone) {
            checkOperatorCircle();
            isOperatorAndCircleFromServer = getMobileData().isAllValidationDone;
        }

        // The amount is checked only when the operator/circle stage passed and an operator id is
        // set. So a non-91 form with no operator never reaches the amount rules.
        if (isOperatorAndCircleFromServer
                && getMobileData().operatorId != 0) {
            validationCheckAmount(amount);
        }
    }

    @Override
    public void checkOperatorCircle() {
        if (mobileData.operatorId == 0
                && mobileData.countryCode == 91) {
            if (mobileData.radioBtnSelected == 1) {
                String errorMsg = view.getString(R.string.nu_please_select_operator_n_circle);
                getMobileData().isAllValidationDone = false;
                view.showOperatorCircleErrorNotSelected(errorMsg);
            } else if (mobileData.radioBtnSelected == 2) {
                String errorMsg = view.getString(R.string.nu_please_select_operator);
                view.showOperatorCircleErrorNotSelected(errorMsg);
                getMobileData().isAllValidationDone = false;
            }
        } else if (mobileData.operatorId > 0
                && mobileData.countryCode == 91) {
            if ((mobileData.circleId == 0
                    || mobileData.circleId == CIRCLE_ID_FOR_POSTPAID)
                    && mobileData.radioBtnSelected == 1) {
                String errorMsg = view.getString(R.string.nu_please_select_circle);
                getMobileData().isAllValidationDone = false;
                view.showOperatorCircleErrorNotSelected(errorMsg);
            } else {
                view.clearOperatorCircleErrorNotSelected();
                getMobileData().isAllValidationDone = true;
            }
        } else {
            view.clearOperatorCircleErrorNotSelected();
            getMobileData().isAllValidationDone = true;
        }

        // For other countries the first block always passes, and this check then fails the form
        // when no operator is set. For example, country code 1 with operatorId 0 first gets true
        // and a cleared error, then false with "select operator".
        if (mobileData.operatorId == 0
                && mobileData.countryCode != 91) {
            String errorMsg = view.getString(R.string.nu_please_select_operator);
            getMobileData().isAllValidationDone = false;
            view.showOperatorCircleErrorNotSelected(errorMsg);
        }
    }

    @Override
    public void processSuggestionItemClick(SuggestionData.Suggestion selectedSuggestion) {
        if (view != null) {
            // The view is checked first, so updateSuggestionData, which redraws the form, runs
            // only with a view attached.
            updateSuggestionData(selectedSuggestion);
            view.updateUnderLineText(getMobileData().name);
            // The loop does not stop, so every country with the matching code is sent to the view,
            // and the last one is the one that stays selected.
            for (Country country : countries) {
                if (country.phoneCode == getMobileData().countryCode) {
                    view.onSelectedCountry(country);
                }
            }
        } else {
            Logger.log(TAG, "ProcessSuggestionItem :- View Null");
        }
    }

    @Override
    public void fetchMobileSuggestions() {
        // Sends the country code and the "mobile" subcategory preference as strings, with the
        // bearer token. getSuggestionObserver handles the results.
        rechargeApi.fetchMobileSuggestions(String.valueOf(mobileData.countryCode),
                String.valueOf(NucleiPreferences.getInstance().getInt("mobile", 0)), token)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(getSuggestionObserver());
    }

    @Override
    public void fetchOperatorCircleFromUrl(String url) {
        // Asks the server to detect operator and circle for the given url value, the current
        // country code and the "mobile" subcategory. The reply is handled by the observer from
        // getOperator_circle_response.
        rechargeApi.fetchOperatorCircleFromApi(String.valueOf(mobileData.countryCode), url,
                NucleiPreferences.getInstance().getInt("mobile", 0), token)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(getOperator_circle_response());
    }

    private Observer<OperatorCircleResponse> getOperator_circle_response() {
        return new Observer<OperatorCircleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OperatorCircleResponse operatorCircleResponse) {
                if (operatorCircleResponse != null) {
                    // All five fields are copied before the name is checked, so a reply with an
                    // empty operator name still replaces the form's operator and circle values.
                    mobileData.operatorName = operatorCircleResponse.operatorName;
                    mobileData.operatorId = operatorCircleResponse.operatorId;
                    mobileData.circleName = operatorCircleResponse.circleName;
                    mobileData.circleId = operatorCircleResponse.circleId;
                    mobileData.operatorUrl = operatorCircleResponse.operatorLogoUrl;
                    if (view != null) {
                        // TextUtils.isEmpty also returns true for null, so this test passes only
                        // for a non-empty name. The analytics source tag here is 2.
                        if (operatorCircleResponse.operatorName != null
                                && !TextUtils.isEmpty(operatorCircleResponse.operatorName)) {
                            view.operatorAndCircleAnalytic(mobileData.operatorName
                                    + "-" + mobileData.circleName, 2);
                            view.setBrowsePlanBackground();
                            updateOperatorAndCircleAccordingToRadioButton();
                            view.visibleRadioSpecialGroup();
                        } else {
                            view.showOperatorCircleErrorFromServer();
                        }
                    } else {
                        Logger.log(TAG, "Operator and Circle from server view null");
                    }
                } else {
                    view.showOperatorCircleErrorFromServer();
                    Logger.log(TAG, "Operator Circle Response null");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures show the same server-detection error as an empty or null reply.
                view.showOperatorCircleErrorFromServer();
                Logger.log(TAG, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }

    @Override
    public void validationCheckAmount(String amount) {
        // An empty amount or one starting with '.' is rejected before any parsing. Other text must
        // parse as a double, or Double.parseDouble throws NumberFormatException out of this
        // method.
        if (amount.isEmpty() || amount.charAt(0) == '.') {
            mobileData.isAllValidationDone = false;
            view.showHardAlert(view.getString(R.string.nu_enter_amount_error));
        } else {
            for (MobileDatacard mobileDatacard : mobileDatacardList) {
                if (mobileDatacard.countryCode == mobileData.countryCode) {
                    for (AmountValidation amountValidation : mobileDatacard.mobileDataCardValidation.amountValidation) {
                        if (amountValidation.operatorId == mobileData.operatorId) {
                            if (view != null) {
                                // In radio mode 2 an amount of zero is rejected. In radio mode 1
                                // the rule's minimum and maximum apply. The limits go through
                                // String.valueOf and are then parsed, so any numeric field type
                                // works.
                                if ((double) 0 == Double.parseDouble(amount) && mobileData.radioBtnSelected == 2) {
                                    mobileData.isAllValidationDone = false;
                                    view.showHardAlert(view.getString(R.string.nu_please_enter_valid_amount_postpaid));
                                    return;
                                }
                                if (Double.parseDouble(String.valueOf(amountValidation.minRechargeAmt))
                                        > Double.parseDouble(amount)
                                        && mobileData.radioBtnSelected == 1) {
                                    mobileData.isAllValidationDone = false;
                                    Logger.log("showvalidation", "" + amountValidation.minRechargeMessage);
                                    view.showHardAlert(amountValidation.minRechargeMessage);
                                    return;
                                } else {
                                    // mobileData.amount is written once the minimum check passes,
                                    // so it is written again below. With min 10 and max 1000, "5"
                                    // shows the minimum message, "50" is stored and passes, and
                                    // "2000" is stored but ends with the flag false and the
                                    // maximum message.
                                    mobileData.isAllValidationDone = true;
                                    mobileData.amount = amount;
                                    view.clearHardAlert();
                                }
                                if (Double.parseDouble(String.valueOf(amountValidation.maxRechargeAmt)) < Double.parseDouble(amount)
                                        && mobileData.radioBtnSelected == 1) {
                                    mobileData.isAllValidationDone = false;
                                    view.showHardAlert(amountValidation.maxRechargeMessage);
                                    return;
                                } else {
                                    mobileData.isAllValidationDone = true;
                                    mobileData.amount = amount;
                                    view.clearHardAlert();
                                }

                            } else {
                                Logger.log(TAG, "Check Amount Validation View Null");
                            }
                        }
                        // Runs for every amount rule of the matching country, whether or not its
                        // operator matched. If no operator matches, the flag stays as it was.
                        view.clearOperatorCircleErrorNotSelected();
                    }
                }
            }
        }
    }

    @Override
    public boolean validationsCheckSeries(String mobileNumber) {
        boolean booleanSeries = false;
        if (view != null) {
            if (mobileNumber.length() > 0) {
                for (MobileDatacard mobileDatacard : mobileDatacardList) {
                    if (mobileDatacard.countryCode == mobileData.countryCode) {
                        booleanSeries = isSeriesContainsValue(mobileNumber, mobileDatacard);
                        if (booleanSeries) {
                            mobileData.isAllValidationDone = true;
                            view.clearValidationErrorMessage();
                        } else {
                            mobileData.isAllValidationDone = false;
                            view.showValidationErrorMessage(mobileDatacard.mobileDataCardValidation.numberValidation.sMessage);
                        }
                        return booleanSeries;
                    }
                }

            } else {
                mobileData.isAllValidationDone = true;
                view.clearValidationErrorMessage();
                booleanSeries = true;
            }

        } else {
            Logger.log(TAG, "Check Series Validation");
        }
        return booleanSeries;

    }

    private boolean isSeriesContainsValue(String mobileNumber, MobileDatacard mobileDatacard) {
        return mobileDatacard.mobileDataCardValidation.numberValidation.series.
                contains(String.valueOf(mobileNumber.charAt(0)));
    }

    @Override
    public void validationCheckNumber(String mobileNumber) {
        // Both length checks write the flag and the error message, and the maxLength check runs
        // second. So the final result is that the number length must equal maxLength: with
        // maxLength 10, a 10-digit number passes and a 9-digit one shows maxLMessage.
        for (MobileDatacard mobileDatacard : mobileDatacardList) {
            if (mobileDatacard.countryCode == mobileData.countryCode) {
                if (view != null) {
                    if (mobileDatacard.mobileDataCardValidation.numberValidation.minLength >= mobileNumber.length()) {
                        mobileData.isAllValidationDone = true;
                        mobileData.mobile = mobileNumber;
                        view.clearValidationErrorMessage();
                    } else {
                        mobileData.isAllValidationDone = false;
                        view.showValidationErrorMessage(mobileDatacard.mobileDataCardValidation.numberValidation.minLMessage);
                    }
                    if (mobileDatacard.mobileDataCardValidation.numberValidation.maxLength == mobileNumber.length()) {
                        mobileData.isAllValidationDone = true;
                        mobileData.mobile = mobileNumber;
                        view.clearValidationErrorMessage();
                    } else {
                        mobileData.isAllValidationDone = false;
                        view.showValidationErrorMessage(mobileDatacard.mobileDataCardValidation.numberValidation.maxLMessage);
                    }

                } else {
                    Logger.log(TAG, "Check number Validation View null");
                }
            }
        }
    }

    @Override
    public void detachView(boolean isConfigChange) {

    }

    @Override
    public void setEditTextMaxLength() {
        for (MobileDatacard mobileDatacard : mobileDatacardList) {
            if (mobileDatacard.countryCode == mobileData.countryCode) {
                numberLength = mobileDatacard.mobileDataCardValidation.numberValidation.maxLength;
                view.setMobileNumberHint(String.valueOf(numberLength));
            } else {
                Logger.log(TAG, "Set Edit Text Max Length :- view Null");
            }
        }
    }

    @Override
    public void attachView(com.hannesdorfmann.mosby3.mvp.MvpView view) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void destroy() {
    }

    @Override
    public void removeOperatorAndCircleValue() {
        mobileData.operatorId = 0;
        mobileData.operatorName = "";
        mobileData.circleId = 0;
        mobileData.circleName = "";
        mobileData.operatorUrl = "";
        view.visibleRadioSpecialGroup();
        updateOperatorAndCircleAccordingToRadioButton();
    }

    @Override
    public void fetchCartId() {
        // The subcategory comes from the "mobile" preference, and categoryType is fixed at 1
        // before the whole mobileData is sent to create the cart.
        mobileData.subCategoryId = NucleiPreferences.getInstance().getInt("mobile", 0);
        mobileData.categoryType = 1;
        lifecycle.add(rechargeApi.fetchCartIdMobile(mobileData, token)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(this::cartIDResponse, this::onCartIDResponseErrorHandle));
    }

    /**
     * A failed cart request hides progress and shows the generic data error.
     */
    private void onCartIDResponseErrorHandle(Throwable error) {
        Logger.log(TAG, error.getMessage());
        view.hideProgress();
        view.showErrorData();
    }

    private void cartIDResponse(CartIDResponse response) {
        // The view opens the cart review only when a cart id came back and no alert came with it.
        // Any other reply is shown as an alert from the response.
        if (response.cartUID != null && response.alertResponse == null) {
            view.goToCartReviewPage(response.cartUID);
        } else {
            view.showAlertFromCart(response);
        }
    }


}
