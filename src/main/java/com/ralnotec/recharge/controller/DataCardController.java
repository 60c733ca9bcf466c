/*
 * Drives a data-card recharge form: a ten-digit subscriber number, an operator and circle, an
 * amount, prepaid or postpaid, and top-up or special for some operators.
 * onControllerViewInitialized creates a DataCardControllerPresenter, which holds the card model
 * and its validation and takes this controller as its View. It then binds the views and only after
 * that attaches the listeners that call the presenter, so that order must hold. Picker screens,
 * dialogs, deep links and the quick-recharge and abandoned-cart tiles report back through the
 * implemented callbacks. Proceed validates, fetches a cart id and opens cart review, and proceed
 * and back each send an analytics event built from the event_ fields.
 */
package com.ralnotec.recharge.controller;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.torverio.recharge.proto.messages.v1.AlertType;
import com.torverio.recharge.proto.messages.v1.GetBillResponse;
import com.google.android.material.textfield.TextInputLayout;
import com.linearlistview.LinearListView;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.permissionhelper.PermissionHandler;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.activity.RechargeCartReviewActivity;
import com.ralnotec.recharge.adapter.SuggestionListAdapter;
import com.ralnotec.recharge.contract.DataCardPresenterContract;
import com.ralnotec.recharge.interfaces.AbandonmentCartUpdateUICallBack;
import com.ralnotec.recharge.interfaces.AlertCallBackPerformListener;
import com.ralnotec.recharge.interfaces.DeepLinkDataCallBack;
import com.ralnotec.recharge.interfaces.DialogSoftAlertCallBack;
import com.ralnotec.recharge.interfaces.HandleProgressCallBack;
import com.ralnotec.recharge.interfaces.QuickRechargeDataListener;
import com.ralnotec.recharge.interfaces.SelectCircleCallBack;
import com.ralnotec.recharge.interfaces.SelectOperatorCallBack;
import com.ralnotec.recharge.interfaces.SelectPlanCallBack;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.CartAlertResponse;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.DataCardData;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.MobileDatacard;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.SubCategoryItem;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.recharge.presenter.DataCardControllerPresenter;
import com.ralnotec.recharge.utils.DecimalDigitsInputFilter;
import com.ralnotec.recharge.utils.RechargeUtils;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Timed;

import j.d.k0.b;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Each implemented interface is a callback entry point: the operator, circle and plan screens
 * pushed from here return the user's choice, and the dialogs, deep-link handler, quick-recharge
 * list and abandoned-cart tile report through the others.
 */
public class DataCardController extends BaseController
        implements DataCardPresenterContract.View,
        AbandonmentCartUpdateUICallBack,
        AlertCallBackPerformListener,
        DeepLinkDataCallBack,
        DialogSoftAlertCallBack,
        QuickRechargeDataListener,
        SelectCircleCallBack,
        SelectOperatorCallBack,
        SelectPlanCallBack {


    private static final String BSNL_TEXT = "bsnl";
    private static final String COUNTRY_CODE = "91";

    /**
     * Argument and deep-link bundle keys. onDeepLinkDataCallback reads the mode, amount, country
     * code, subscriber, operator, circle and name keys. The static newInstance factory writes the
     * remaining keys, and initComponent reads them back.
     */
    private static final String KEY_RECHARGE_MODE = "recharge_mode";
    private static final String KEY_DATA_VALIDATION = "key_data_validation";
    private static final String KEY_DATA_QUICK_RECHARGE = "key_data_quick_recharge";
    private static final String KEY_RECHARGE_OPEN_VIA = "key_recharge_open_via";
    private static final String KEY_RECHARGE_TYPE = "recharge_type";
    private static final String KEY_RECHARGE_AMOUNT = "amount";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    private static final String KEY_OPERATOR_ID = "operator_id";
    private static final String KEY_CIRCLE_ID = "circle_id";
    private static final String KEY_OPERATOR_NAME = "operator_name";
    private static final String KEY_CIRCLE_NAME = "circle_name";
    private static final String KEY_SUBCATEGORY_ITEM = "key_subcategory_item";

    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    private static final int REQUEST_DATA_PICK_CONTACT = 100;
    private static final String TAG = "DataCardController";
    /**
     * A number of exactly this length makes the subscriber text watcher try operator and circle
     * detection and the BSNL postpaid bill lookup; the same value is handed to the presenter.
     */
    private static final int SUBSCRIBER_ID_LENGTH = 10;
    /**
     * A circle id equal to this blocks the plan browser in openPlanController, just as a circle id
     * of 0 does.
     */
    private static final int CIRCLE_ID_FOR_POSTPAID = 100;
    /**
     * Milliseconds between two debounced back presses below which the activity is finished;
     * isWithinExitTimeout compares the measured gap against it.
     */
    private static final long EXIT_TIMEOUT = 2 * 1000;
    private NuTextView txtCurrencyCodeDataCard;
    private DataCardControllerPresenter presenter;
    private NuEditText edtAmountDataCard;
    private NuEditText edtDataCardNumber;
    private RadioGroup radioGroupDataCard;
    private LinearLayout linearCollapseExpandLayout;
    private NuTextView txtHardAlertDataCard;
    private NuTextView txtNameSubscriberID;
    private NuTextView txtSoftAlertAmount;
    private Button btnProceedToRecharge;
    private LinearListView linearListViewSuggestion;
    private SuggestionListAdapter adapter;
    private ImageView imgCrossIcon;
    private NuTextView tvLabelOperatorCircle;
    /**
     * Supplies the IO-to-main transformer used when contact data is extracted, and is also passed
     * to the presenter.
     */
    private RxSchedulersAbstractBase rxScheduarBase;
    /**
     * handleBack pushes true into this source, and the chain built in registerBackButtonClick
     * turns those pushes into the toast-then-exit behaviour.
     */
    private b<Boolean> backButtonClickSource = b.d();
    /**
     * Supplied through the four-argument constructor and subscribed in setObserver; with the
     * no-argument constructor these stay null.
     */
    private b<Boolean> dataCardCollapseState;
    /**
     * Handed to the plan pager controller; every true it emits adds one to
     * event_browse_plan_error.
     */
    private b<Boolean> browsePlanError = b.d();
    private b<Boolean> isDataCardFTU;
    private b<Boolean> isLandingCouponOpen;
    private NuTextView txtErrorSubscriberId;
    private NuTextView txtBrowsePlanDataCard;
    private ImageView imgOpenContact;
    /**
     * True while the next debounced back press should show the exit toast. backClickFunctionality
     * clears it, and isWithinExitTimeout sets it again when the gap between presses reaches
     * EXIT_TIMEOUT.
     */
    private boolean clickCounter = true;
    private TextInputLayout tilCustomInput;
    private ImageView imgOperatorIcon;
    private RadioButton radioBtnPrePaid;
    private RadioButton radioBtnPostPaid;
    private RelativeLayout relativeView;
    private RelativeLayout relativeSuggestionList;
    private View viewEdtDataCardNumberLine;
    private View viewAmountLine;
    private View viewLineOperator;
    private RadioGroup radioGroupSpecial;
    private RadioButton radioBtnTopUp;
    private RadioButton radioBtnSpecial;
    private NuTextView txtOperatorCircleDataCard;
    private List<MobileDatacard> dataCardValidation;
    /**
     * Set by showExpandedState and never cleared in this class, so once the card has been
     * expanded, later collapse signals leave it expanded.
     */
    private boolean isExpanded = false;
    /**
     * Static, so every instance shares it. onControllerViewInitialized uses it as the target
     * controller when none is set, and the loader and abandoned-cart helpers act only when a
     * target exists.
     */
    private static HomeController homeController;
    private View viewRadioGroupSpecial;
    /**
     * Remembers that an abandoned-cart tile opened the plan browser, so onSelectedPlan knows to
     * finish that flow once a plan comes back.
     */
    private boolean isAbandonmentCartClicked = false;
    /**
     * Values for the analytics slots sent by sendSmartTrigger. The *_entry fields record how each
     * value was filled (Manual, Suggestion, PhoneBook, Quick Recharge and so on), and the path
     * that filled a value last overwrites its label.
     */
    private String event_action,
            event_source = "",
            event_mobile,
            event_operator,
            event_circle,
            event_recharge_amount,
            event_mobile_entry,
            event_operator_entry,
            event_circle_entry,
            event_recharge_amount_entry,
            event_quick_recharge = "No",
            event_abandonment_cart = "No",
            event_couponIconClicked = "No";
    /**
     * Counters sent as text in the last two analytics slots. The first grows on every true from
     * browsePlanError, the second on every type 2 cart alert.
     */
    private int event_browse_plan_error = 0, event_invalid_plan_error = 0;
    private SubCategoryItem subCategoryItem;
    private QuickRechargeResponse quickRechargeResponse;
    private NuTextView txtErrorOperatorCircleError;
    private boolean isCountryIndia = true;
    /**
     * 1 means the screen was opened from a notification; any other value, including the default 0
     * when the key is absent, counts as the home tile.
     */
    private int rechargeOpenVia;
    /**
     * Cart id kept between the cart response and the alert callbacks, so the review activity can
     * still start after the user answers the dialog.
     */
    private String cartUID;

    /**
     * Only stores the home controller in the static field. It must be called before an instance's
     * view is initialized for that instance to get a target controller when none was set.
     */
    public static void newInstance(HomeController targetController) {
        DataCardController.homeController = targetController;
    }

    private DataCardController(HomeController homeController) {
        DataCardController.homeController = homeController;
    }

    public DataCardController() {
    }

    /**
     * The three streams are kept as given and subscribed later in setObserver; args carry the
     * values packed by the static newInstance factory.
     */
    public DataCardController(Bundle args, b<Boolean> dataCardCollapseState,
                              b<Boolean> isDataCardFTU, b<Boolean> isLandingCouponOpen) {
        super(args);
        this.dataCardCollapseState = dataCardCollapseState;
        this.isDataCardFTU = isDataCardFTU;
        this.isLandingCouponOpen = isLandingCouponOpen;

    }

    private void hideSuggestionList(Object s) throws Exception {
        relativeSuggestionList.setVisibility(View.GONE);
    }


    private void onOperatorCircleClicked(Object s) throws Exception {
        openOperatorCircleController();
    }

    private void onBrowsePlanClicked(Object s) throws Exception {
        openPlanController();
    }

    private void onProceedClicked(Object s) throws Exception {
        proceedToNext();
    }

    private void onClearSubscriberClicked(Object s) throws Exception {
        clearEditTextSubscriberId();
    }

    private void onContactClicked(Object s) throws Exception {
        checkContactPermission();
    }

    /**
     * Applies the animator's current colour to all three underlines together, so they flash in
     * step.
     */
    private void updateLineColors(ValueAnimator valueAnimator) {
        viewEdtDataCardNumberLine.setBackgroundColor((int) valueAnimator.getAnimatedValue());
        viewAmountLine.setBackgroundColor((int) valueAnimator.getAnimatedValue());
        viewLineOperator.setBackgroundColor((int) valueAnimator.getAnimatedValue());
    }

    /**
     * Shows the back-press toast only while clickCounter is true, so repeated quick presses do not
     * stack toasts.
     */
    private void backClickFunctionality() {
        isAllFieldEmpty();
        if (clickCounter) {
            clickCounter = false;
            showToast(getResources().getString(R.string.nu_back_press_msg));
            Logger.log(TAG, "Press me");
        }
    }

    private void browsePlanShowError(Boolean aBoolean) {
        if (aBoolean) {
            event_browse_plan_error++;
        }
    }

    private void btnEnableOrDisable() {
        btnProceedToRecharge.setEnabled(isBtnEnable());
    }

    /**
     * Prepaid shows the browse-plan link and recharge wording. Postpaid hides the link and
     * switches the hint and the button to bill-payment wording. Any other id leaves the texts
     * unchanged.
     */
    private void changeCTAButtonText(int checkedId) {
        if (checkedId == R.id.radioPrepaid) {
            ViewUtils.setVisibility(txtBrowsePlanDataCard, View.VISIBLE);
            tilCustomInput.setHint(getResources().getString(R.string.nu_enterAmount));
            btnProceedToRecharge.setText(R.string.nu_proceedToRecharge);
        } else if (checkedId == R.id.radioPostpaid) {
            ViewUtils.setVisibility(txtBrowsePlanDataCard, View.GONE);
            tilCustomInput.setHint(getResources().getString(R.string.nu_enterBillAmount));
            btnProceedToRecharge.setText(R.string.nu_proceedToPayBill);
        }
    }

    /**
     * The contact picker is launched only from the permission listener, once the result reports
     * the permission status.
     */
    private void checkContactPermission() {
        PermissionHandler.request(getActivity(), new String[]{Manifest.permission.READ_CONTACTS})
                .setListener(permissionResults -> onContactPermissionResult(permissionResults));
    }

    /**
     * Resets the contact icon tint, the number and name fields and the card's subscriber id, and
     * hides the operator logo. The empty text also fires the number watcher, which clears the
     * operator, circle and amount.
     */
    private void clearEditTextSubscriberId() {
        AndroidUtilities.setCustomColorForImageView(imgOpenContact,
                R.color.gray_dark, getActivity());
        edtDataCardNumber.setText("");
        txtNameSubscriberID.setText("");
        presenter.getDataCard().subscriberId = "";
        imgOperatorIcon.setVisibility(View.GONE);
        txtNameSubscriberID.setVisibility(View.INVISIBLE);
    }

    /**
     * Turning focusability off drops focus from the number field, which fires its focus listener
     * and hides the suggestions. Turning it back on keeps the field tappable for later edits.
     */
    private void clearFocus() {
        edtDataCardNumber.setFocusableInTouchMode(false);
        edtDataCardNumber.setFocusable(false);
        edtDataCardNumber.setCursorVisible(false);
        edtDataCardNumber.setFocusableInTouchMode(true);
        edtDataCardNumber.setFocusable(true);
    }

    /**
     * Reads the READ_CONTACTS status from the results map. Status 0 opens the contact picker with
     * REQUEST_DATA_PICK_CONTACT, status -2 goes to the blocked-permission dialog, and any other
     * status does nothing. A null or empty map is ignored.
     */
    private void onContactPermissionResult(HashMap permResults) {
        if (!BasicUtils.isNullOrEmpty(permResults)) {
            int status = (int) permResults.get(Manifest.permission.READ_CONTACTS);
            switch (status) {
                case 0:
                    startActivityForResult(AndroidUtilities.getContactIntent(), REQUEST_DATA_PICK_CONTACT);
                    break;

                case -2:
                    showPermissionPopup();
                    break;
                default:
                    break;
            }

        }
    }

    private void onContactPermissionDenied() {

    }

    private void disableCtaButton() {
        btnProceedToRecharge.setEnabled(false);
    }

    /**
     * Keeps the presenter's amount current on every change and re-runs amount validation once an
     * operator is known.
     */
    private void edtAmountDataCardTextListener() {
        edtAmountDataCard.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                presenter.updateAmountFromEditText(editable.toString());
                txtCurrencyCodeDataCard.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                // An emptied amount clears the hard alert. Validation needs an operator, so while
                // operatorId is 0, typing only updates the amount.
                if (editable.toString().length() == 0) {
                    clearHardAlert();
                }

                if (editable.toString().length() > 0 && presenter.getDataCard().operatorId > 0) {
                    presenter.validationCheckAmount(editable.toString());
                }

                // Runs for every text change, including setText calls from plan, quick-recharge or
                // bill results, so callers that want another label must assign it afterwards.
                event_recharge_amount_entry = "Manual";
                btnEnableOrDisable();
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit, typed or programmatic, drops the card's merchantProdMap before the new
                // text is processed.
                presenter.getDataCard().merchantProdMap = null;
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
        });
    }

    private void edtAmountFocusListener() {
        edtAmountDataCard.setOnFocusChangeListener((view, aBoolean) -> onAmountFocusChanged(view, aBoolean));
    }

    private void edtDataCardNumberClickListener() {
        edtDataCardNumber.setOnClickListener(view -> {
            edtDataCardNumber.requestFocus();
            edtDataCardNumber.setCursorVisible(true);
        });
    }

    private void edtDataCardNumberEditorListener() {
        edtDataCardNumber.setOnEditorActionListener(
                (view, actionId, keyEvent) ->
                        onNumberEditorAction(view, actionId, keyEvent));
    }

    private void edtDataCardNumberFocusListener() {
        edtDataCardNumber.setOnFocusChangeListener((view, aBoolean) -> onSubscriberFocusChanged(view, aBoolean));
    }

    private void edtDataCardNumberTextListener() {
        edtDataCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                // The presenter sees every change first; the branches below then drive visibility
                // and lookups from the new length.
                presenter.updateSubscriberId(s.toString());
                if (s.toString().length() > 0) {
                    ViewUtils.setVisibility(imgCrossIcon, View.VISIBLE);
                    showExpandedState();
                    linearListViewSuggestion.setVisibility(View.VISIBLE);
                    edtMobileShowSuggestionFilter(s.toString());
                    presenter.validateStartingOfNumber(s.toString());
                    clearHardAlert();
                } else {
                    linearListViewSuggestion.setVisibility(View.GONE);
                    txtErrorSubscriberId.setText("");
                    ViewUtils.setVisibility(imgCrossIcon, View.GONE);
                    ViewUtils.setVisibility(txtErrorSubscriberId, View.INVISIBLE);
                    ViewUtils.setVisibility(tvLabelOperatorCircle, View.INVISIBLE);
                    clearOperatorCircleErrorNotSelected();
                    setDisableBackgroundBrowseBtnBG();
                    presenter.removeOperatorAndCircleValue();
                    removeAmountFieldData();
                }

                // Detection runs only when no operator name is set yet, the number has exactly
                // SUBSCRIBER_ID_LENGTH characters and the presenter reports all validation done.
                // The tenth typed digit of a fresh number triggers it; editing a number that
                // already has an operator does not.
                if ((getDataCardData().operatorName == null || getDataCardData().operatorName.isEmpty()) && s.toString().length() == SUBSCRIBER_ID_LENGTH &&
                        presenter.getDataCard().isAllValidationDone) {
                    presenter.fetchOperatorCircleFromUrl(s.toString());
                }

                // At full length the name line is shown and a BSNL bill fetch is attempted;
                // getBSNLPostpaidBill itself checks whether its conditions hold.
                if (s.toString().length() == SUBSCRIBER_ID_LENGTH) {
                    txtNameSubscriberID.setVisibility(View.VISIBLE);
                    getBSNLPostpaidBill();
                }


                event_mobile_entry = "Manual";
                btnEnableOrDisable();

            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }


        });
    }

    /**
     * Acts only while the number field has focus, so text set after clearFocus, as in
     * updateSubscriberId, does not reopen the list. A filter result of 0 or an empty query hides
     * the list; without an adapter only the outer container is hidden.
     */
    private void edtMobileShowSuggestionFilter(String s) {
        if (edtDataCardNumber.hasFocus()) {
            if (adapter != null) {
                if (adapter.filter(s) == 0 || s.length() == 0) {
                    relativeSuggestionList.setVisibility(View.GONE);
                    ViewUtils.setVisibility(linearListViewSuggestion, View.GONE);
                } else {
                    relativeSuggestionList.setVisibility(View.VISIBLE);
                    ViewUtils.setVisibility(linearListViewSuggestion, View.VISIBLE);
                }
            } else {
                relativeSuggestionList.setVisibility(View.GONE);
            }
        }
    }

    private void enableCtaButton() {
        btnProceedToRecharge.setEnabled(true);
    }

    /**
     * Gaining focus darkens the currency code and colours the underline with the primary colour.
     * Losing focus greys the underline, and greys the currency code only if no amount was entered.
     */
    private void onAmountFocusChanged(View view, boolean aBoolean) {
        if (aBoolean) {
            txtCurrencyCodeDataCard.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            viewAmountLine.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        } else {
            viewAmountLine.setBackgroundColor(getResources().getColor(R.color.color_grey_underline));
            if (edtAmountDataCard.getText().toString().isEmpty()) {
                txtCurrencyCodeDataCard.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));
            }
        }
    }

    /**
     * Fetches a bill only when an operator name is set, the presenter says a fetch is required,
     * postpaid is checked and the card has a subscriber id. During the fetch the special group is
     * hidden, the keyboard closed, the loader shown and the amount locked. Otherwise the amount
     * field is re-enabled, so every call also settles that field's enabled state.
     */
    private void getBSNLPostpaidBill() {

        if (presenter.getDataCard().operatorName != null && presenter.isBillFetchRequired()
                && radioGroupDataCard.getCheckedRadioButtonId() == R.id.radioPostpaid
                && (presenter.getDataCard().subscriberId != null && !presenter.getDataCard().subscriberId.isEmpty())) {
            viewRadioGroupSpecial.setVisibility(View.GONE);
            AndroidUtilities.hideKeyboard(getActivity());
            showFullPageLoader();
            presenter.fetchBsnlBillAmount();
            edtAmountDataCard.setEnabled(false);
        } else {
            edtAmountDataCard.setEnabled(true);
        }
    }

    private DataCardData getDataCardData() {
        return presenter.getDataCard();
    }

    private String getDataCardNumber() {
        return edtDataCardNumber.getText().toString().trim();
    }

    /**
     * Reads the data_card preference with 0 as fallback; the same key supplies the subcategory id
     * to the plan, operator and suggestion screens.
     */
    private int getSubcategoryId() {
        NucleiPreferences sharedPreferences = NucleiPreferences.getInstance();
        return sharedPreferences.getInt("data_card", 0);
    }

    /**
     * On the keyboard's Next action, the full number is validated only if its starting digits pass
     * the presenter's check. Returning false leaves the action unconsumed, so the default Next
     * handling still runs.
     */
    private boolean onNumberEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (presenter.validateStartingOfNumber(getDataCardNumber().trim())) {
                presenter.validationDataCardNumber(getDataCardNumber().trim());
            }
        }
        return false;
    }

    private void hideExpandedState() {
        linearCollapseExpandLayout.setVisibility(View.GONE);
    }

    /**
     * Pops the top controller of this router, then asks the target to hide its full-page progress.
     * With no target nothing happens, and a target that does not implement HandleProgressCallBack
     * fails the cast.
     */
    private void hideFullPageLoader() {
        Controller controller = getTargetController();
        if (controller != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) controller).hideProgressFullPage();
        }
    }

    /**
     * Must run before any listener is attached, because they all call the presenter created here.
     * The validation list and subcategory item unwrapped from args go straight to the presenter.
     */
    private void initComponent() {
        dataCardValidation = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_VALIDATION));
        quickRechargeResponse = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_QUICK_RECHARGE));
        subCategoryItem = Parcels.unwrap(getArgs().getParcelable(KEY_SUBCATEGORY_ITEM));
        rxScheduarBase = NucleiApplication.getInstance().getComponent().getRxSchedular();
        RechargeApi rechargeApi = RechargeApplication.getInstance().getComponent().getRechargeApi();
        presenter = new DataCardControllerPresenter(this, dataCardValidation, lifecycle,
                rxScheduarBase, rechargeApi, SUBSCRIBER_ID_LENGTH, subCategoryItem);
        rechargeOpenVia = getArgs().getInt(KEY_RECHARGE_OPEN_VIA, 0);
        if (rechargeOpenVia == 1) {
            event_source = "Notifcation";
        } else {
            event_source = "Home Tile";
        }
    }

    /**
     * Binds views by id. The special-recharge group is an included layout, so its group and
     * buttons are looked up inside it with the same radioGroup, radioPrepaid and radioPostpaid ids
     * as the main group, then relabelled top-up and special.
     */
    private void initView() {

        relativeView = (RelativeLayout) findView(R.id.contentView);
        relativeSuggestionList = (RelativeLayout) findView(R.id.relativeDataCardSuggestion);
        edtDataCardNumber = (NuEditText) findView(R.id.edtDatacardNumber);
        edtAmountDataCard = (NuEditText) findView(R.id.edtEnterAmountDC);
        txtOperatorCircleDataCard = (NuTextView) findView(R.id.txtOperatorCircleDC);
        txtNameSubscriberID = (NuTextView) findView(R.id.txtShowNameFromContact);
        txtCurrencyCodeDataCard = (NuTextView) findView(R.id.txt_currency_codeDC);
        txtBrowsePlanDataCard = (NuTextView) findView(R.id.txtBrowsePlanDC);
        linearCollapseExpandLayout = (LinearLayout) findView(R.id.linearCollapseExpandLayout);
        radioGroupDataCard = (RadioGroup) findView(R.id.radioGroup);
        txtHardAlertDataCard = (NuTextView) findView(R.id.txtSoftAlertMobile);
        txtSoftAlertAmount = (NuTextView) findView(R.id.txtSoftAlertAmount);
        btnProceedToRecharge = (Button) findView(R.id.btnProceedToRechargeDC);
        linearListViewSuggestion = (LinearListView) findView(R.id.mobileSuggestionListDC);
        imgCrossIcon = (ImageView) findView(R.id.imgCrossDataCardSubscriber);
        imgOpenContact = (ImageView) findView(R.id.imgOpenContact);
        txtErrorSubscriberId = (NuTextView) findView(R.id.txtShowErrorMessage);
        txtErrorOperatorCircleError = (NuTextView) findView(R.id.txtOperatorCircleErrorDataCard);
        edtAmountDataCard.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});
        viewRadioGroupSpecial = findView(R.id.radioGroupSpecialBSNLDataCard);
        radioGroupSpecial = (RadioGroup) viewRadioGroupSpecial.findViewById(R.id.radioGroup);
        imgOperatorIcon = (ImageView) findView(R.id.imgOperatorIcon);
        viewEdtDataCardNumberLine = findView(R.id.viewNotFocus);
        viewAmountLine = findView(R.id.viewAmountLine);
        radioBtnTopUp = (RadioButton) viewRadioGroupSpecial.findViewById(R.id.radioPrepaid);
        radioBtnSpecial = (RadioButton) viewRadioGroupSpecial.findViewById(R.id.radioPostpaid);
        viewLineOperator = findView(R.id.underLineOperatorDatacard);
        radioBtnPrePaid = (RadioButton) findView(R.id.radioPrepaid);
        radioBtnPostPaid = (RadioButton) findView(R.id.radioPostpaid);
        // The proceed button starts disabled; btnEnableOrDisable enables it only once the number,
        // amount and operator are all present.
        btnProceedToRecharge.setEnabled(false);
        radioBtnTopUp.setText(R.string.nu_top_up);
        radioBtnSpecial.setText(R.string.nu_special);
        edtAmountDataCard.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.imgOpenContact.setBackgroundResource(R.drawable.nu_vc_contacts);
        AndroidUtilities.setCustomColorForImageView(imgOpenContact,
                R.color.gray_dark, getActivity());
        tilCustomInput = (TextInputLayout) findView(R.id.til_customInput);
        tvLabelOperatorCircle = (NuTextView) findView(R.id.tv_label_OperatorCircle);
        ViewUtils.setVisibility(tvLabelOperatorCircle, View.INVISIBLE);
        com.ralnotec.sdk.utilities.ViewUtils.setSrcCompatRight(txtOperatorCircleDataCard, getActivity(), R.drawable.ic_keyboard_arrow_right_black_24dp);

    }

    /**
     * True only when the number is blank, the amount is blank and no operator id is set. Each
     * helper below returns true when its value is present, not when it is empty.
     */
    private boolean isAllFieldEmpty() {
        return !isMobileNumberFieldEmpty() && !isAmountFieldEmpty() && !isSpCodeEmpty();
    }

    private boolean isAmountFieldEmpty() {
        return !TextUtils.isEmpty(edtAmountDataCard.getText().toString().trim());
    }

    /**
     * All three values must be present: a non-blank number, a non-blank amount and a non-zero
     * operator id.
     */
    private boolean isBtnEnable() {
        return isMobileNumberFieldEmpty() && isAmountFieldEmpty() && isSpCodeEmpty();
    }

    private void isLandingCouponOpen(Boolean aBoolean) {
        if (aBoolean) {
            event_couponIconClicked = "Yes";
        }
    }

    private boolean isMobileNumberFieldEmpty() {
        return !TextUtils.isEmpty(edtDataCardNumber.getText().toString().trim());
    }

    /**
     * True when the card exists and its operatorId is non-zero; an id of 0 counts as no operator.
     */
    private boolean isSpCodeEmpty() {
        return getDataCardData() != null && getDataCardData().operatorId != 0;
    }

    /**
     * Focuses the number field and opens the keyboard only for a first-time user whose form is
     * still completely empty.
     */
    private void isUserFirstTime(Boolean isDataCardFTU) {
        if (isDataCardFTU && isAllFieldEmpty()) {
            edtDataCardNumber.requestFocus();
            AndroidUtilities.showKeyboard(edtDataCardNumber);
        }
    }

    /**
     * Gaining focus expands the card, attaches the adapter, filters it by the current number and
     * colours the underline; without an adapter the list stays hidden. Losing focus greys the
     * underline and hides the list.
     */
    private void onSubscriberFocusChanged(View view, boolean aBoolean) {
        if (aBoolean) {
            relativeSuggestionList.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(linearListViewSuggestion, View.VISIBLE);
            showExpandedState();
            if (adapter != null) {
                linearListViewSuggestion.setAdapter(adapter);
            } else {
                relativeSuggestionList.setVisibility(View.GONE);
                ViewUtils.setVisibility(linearListViewSuggestion, View.GONE);
            }
            edtMobileShowSuggestionFilter(getDataCardNumber());
            viewEdtDataCardNumberLine.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        } else {
            viewEdtDataCardNumberLine.setBackgroundColor(getResources().getColor(R.color.color_grey_underline));
            relativeSuggestionList.setVisibility(View.GONE);
            ViewUtils.setVisibility(linearListViewSuggestion, View.GONE);
        }
    }

    private void listViewSuggestionsClickListener() {
        this.linearListViewSuggestion.setOnItemClickListener((adapterView, view, position, id) -> onSuggestionItemClicked(adapterView, view, position, id));
    }

    /**
     * Hands the chosen suggestion to the presenter and records the number, operator and circle
     * entry sources as Suggestion.
     */
    private void onSuggestionItemClicked(LinearListView adapterView, View view, int position, long id) {
        showExpandedState();
        presenter.updateSuggestionData(adapter.getItem(position));
        relativeSuggestionList.setVisibility(View.GONE);
        ViewUtils.setVisibility(linearListViewSuggestion, View.GONE);
        event_mobile_entry = "Suggestion";
        event_operator_entry = "Suggestion";
        event_circle_entry = "Suggestion";
    }

    /**
     * Packs the lists, subcategory and open-via flag into the args bundle with Parceler for
     * initComponent to unwrap; the three streams go to the constructor directly.
     */
    public static DataCardController newInstance(List<MobileDatacard> mobileDatacardList, QuickRechargeResponse quickRechargeResponse, SubCategoryItem subCategoryItem, b<Boolean> isCardExpand, b<Boolean> isDataCardFTU, int rechargeOpenVia, b<Boolean> isLandingCouponOpen) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA_VALIDATION, Parcels.wrap(mobileDatacardList));
        bundle.putParcelable(KEY_DATA_QUICK_RECHARGE, Parcels.wrap(quickRechargeResponse));
        bundle.putParcelable(KEY_SUBCATEGORY_ITEM, Parcels.wrap(subCategoryItem));
        bundle.putInt(KEY_RECHARGE_OPEN_VIA, rechargeOpenVia);
        return new DataCardController(bundle, isCardExpand, isDataCardFTU, isLandingCouponOpen);
    }

    /**
     * The country code comes from the device locale, not from the contact.
     */
    private void onContactPicked(String countryCode, ContactData contactData) throws Exception {
        presenter.setDataCardNumberFromContact(contactData, countryCode);
        event_mobile_entry = "PhoneBook";
    }

    /**
     * True collapses the card only if it has never been expanded. False, or any value after an
     * expansion, shows it.
     */
    private void onCollapseExpandState(Boolean aBoolean) {
        if (aBoolean && !this.isExpanded) {
            hideExpandedState();
        } else {
            showExpandedState();
        }
    }

    /**
     * Opens the plan pager on the parent controller's router for the abandoned cart's operator and
     * circle, not the card's current ones.
     */
    private void openBrowsePlan(AbandonCartResponse abandonCartResponse) {
        Controller controller = getParentController();
        final Router router = controller.getRouter();
        pushController(router, SelectPlanPagerController.newInstance(this, NucleiPreferences.getInstance().
                getInt("data_card", 0), abandonCartResponse.getOperatorId(), abandonCartResponse.getCircleId(), presenter.getDataCard().currencyCode, abandonCartResponse.getOperatorName(), abandonCartResponse.getCircleName(),
                getString(R.string.nu_note_plan_bottom), browsePlanError));
    }

    /**
     * Closes the keyboard, then passes the checked prepaid/postpaid button id as the recharge
     * type, together with the fixed country code, the data_card subcategory and this controller as
     * callback.
     */
    private void openOperatorCircleController() {
        final int rechargeType = radioGroupDataCard.getCheckedRadioButtonId();
        AndroidUtilities.hideKeyboard(getActivity());
        Controller controller = getParentController();
        final Router router = controller.getRouter();
        pushController(router, SelectOperatorController.newInstance(isCountryIndia, rechargeType, COUNTRY_CODE, this,
                NucleiPreferences.getInstance().getInt("data_card", 0)));
    }

    private void openPlanController() {
        // The plan browser needs a positive operator id and a circle id that is neither 0 nor
        // CIRCLE_ID_FOR_POSTPAID. For example, operator 5 with circle 100 gets the select-operator
        // toast instead.
        if (presenter.getDataCard().operatorId > 0 && getDataCardData().circleId != 0 && getDataCardData().circleId != CIRCLE_ID_FOR_POSTPAID) {
            Controller controller = getParentController();
            final Router router = controller.getRouter();
            pushController(router, SelectPlanPagerController.newInstance(this, NucleiPreferences.getInstance().
                    getInt("data_card", 0), presenter.getDataCard().operatorId, presenter.getDataCard().circleId, presenter.getDataCard().currencyCode, presenter.getDataCard().operatorName, presenter.getDataCard().circleName,
                    getString(R.string.nu_note_plan_bottom), browsePlanError));
        } else {
            showToast(R.string.nu_select_operator_circle);
        }
    }

    /**
     * checkValidation runs first, so the isAllValidationDone flag read next reflects the current
     * input. On success the CTA is disabled and the loader shown while the cart id is fetched;
     * goToCartReviewPage re-enables the CTA when an id comes back.
     */
    private void proceedToNext() {
        presenter.checkValidation();
        if (presenter.getDataCard().isAllValidationDone && presenter.getDataCard().operatorId > 0) {
            clearOperatorCircleErrorNotSelected();
            showFullPageLoader();
            disableCtaButton();
            AndroidUtilities.hideKeyboard(getActivity());
            presenter.fetchCartId();
            event_action = "Proceed";
            sendSmartTrigger();
        }
    }

    /**
     * Extraction runs through the IO-to-main transformer, so onContactPicked runs on the main
     * thread. Errors are only logged, and the subscription is tied to the controller lifecycle.
     */
    private void processContactData(Uri uri) {
        final String countryCode = getActivity().getResources().getConfiguration().locale.getCountry();
        lifecycle.add(RechargeUtils.getObservableExtractNumberFromContacts(uri, getActivity())
                .compose(rxScheduarBase.getIOToMainTransformer())
                .subscribe(
                        contactData ->
                                onContactPicked(countryCode, contactData),
                        Logger::logException
                ));
    }

    /**
     * Prepaid records mode 1 and re-evaluates the special group, which may itself start a bill
     * fetch. Postpaid records mode 2 and tries the BSNL bill fetch directly. Both clear the hard
     * alert and update the CTA texts.
     */
    private void onRechargeTypeChecked(RadioGroup rechargeTypeRadioGroup, int checkedId) {
        if (checkedId == R.id.radioPrepaid) {
            presenter.updateSelectedRadio(1);
            visibleRadioSpecialGroup();

        } else if (checkedId == R.id.radioPostpaid) {
            presenter.updateSelectedRadio(2);
            getBSNLPostpaidBill();
        }
        clearHardAlert();
        changeCTAButtonText(checkedId);
    }

    private void radioGroupDataCardCheckChangeListener() {
        radioGroupDataCard.setOnCheckedChangeListener(
                (rechargeTypeRadioGroup, checkedId) ->
                        onRechargeTypeChecked(rechargeTypeRadioGroup, checkedId)
        );
    }

    private void radioGroupSpecialRechargeListener() {
        radioGroupSpecial.setOnCheckedChangeListener((radioGroup, i) -> onSpecialRechargeTypeChecked(radioGroup, i));
    }

    /**
     * Records type 1 explicitly after checking top-up, because RadioGroup.check on an
     * already-checked button does not fire the change listener.
     */
    private void radioSpecialRechargeType() {
        radioGroupSpecial.check(R.id.radioPrepaid);
        if (radioGroupSpecial.getCheckedRadioButtonId() == R.id.radioPrepaid) {
            presenter.updateSelectedRadioRechargeType(1);
        }
    }

    // A second back press within EXIT_TIMEOUT of the previous one finishes the activity.
    private void registerBackButtonClick() {
        // Presses closer together than 100 ms collapse into one. The toast logic runs for each
        // debounced press, then timeInterval measures the gap since the previous emission. skip(1)
        // drops the first gap, which is measured from subscription rather than from an earlier
        // press.
        lifecycle.add(backButtonClickSource.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBoolean -> onBackButtonDebounced(aBoolean))
                .timeInterval(TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(aLong -> isWithinExitTimeout(aLong))
                .subscribe(aLong -> finishActivityOnBackTimeout(aLong)));
    }

    /**
     * Same pattern as the loader helpers: pops the top controller of this router, then asks the
     * target to drop its abandoned-cart UI. With no target it does nothing.
     */
    private void removeAbandonmentCartUi() {
        Controller controller = getTargetController();
        if (controller != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) controller).removeAbandonmentCartUI();
        }
    }

    /**
     * The empty text also fires the amount watcher, which clears the hard alert.
     */
    private void removeAmountFieldData() {
        edtAmountDataCard.setText("");
        txtCurrencyCodeDataCard.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));
    }

    /**
     * Moves focus to the amount only if it is still blank, so a filled amount is not disturbed.
     */
    private void requestEdtAmountFocus() {
        if (edtAmountDataCard.getText().toString().trim().length() == 0) {
            edtAmountDataCard.requestFocus();
        }
    }

    /**
     * Refreshes the number, operator, circle and amount slots from the card at send time, so the
     * event shows the values at the moment of Proceed or Back. The counters are sent as decimal
     * strings.
     */
    private void sendSmartTrigger() {

        event_mobile = presenter.getDataCard().subscriberId;
        event_operator = presenter.getDataCard().operatorName;
        event_circle = presenter.getDataCard().circleName;
        event_recharge_amount = presenter.getDataCard().amount;

        IAnalytics.Builder event = new IAnalytics.Builder();
        event.setEventCategory("recharge");
        event.setEventDesc("DataCard");
        event.setDesc1(event_action);
        event.setDesc2(event_source);
        event.setDesc3(event_mobile);
        event.setDesc4(event_operator);
        event.setDesc5(event_circle);
        event.setDesc6(event_recharge_amount);
        event.setDesc7(event_mobile_entry);
        event.setDesc8(event_operator_entry);
        event.setDesc9(event_circle_entry);
        event.setDesc10(event_recharge_amount_entry);
        event.setDesc11(event_quick_recharge);
        event.setDesc12(event_abandonment_cart);
        event.setDesc13(event_couponIconClicked);
        event.setDesc14(String.valueOf(event_browse_plan_error));
        event.setDesc15(String.valueOf(event_invalid_plan_error));
        NucleiAnalyticsTracker.trackAdvanced(event, true);
    }

    /**
     * A tap on the content background hides the suggestions. The other clicks open the operator or
     * plan screens, proceed, clear the number or start the contact permission flow. Each
     * subscription is held in lifecycle.
     */
    private void setClickOperation() {
        lifecycle.add(RxViewUtil.click(relativeView).subscribe(o -> hideSuggestionList(o)));
        lifecycle.add(RxViewUtil.click(txtOperatorCircleDataCard).subscribe(o -> onOperatorCircleClicked(o)));
        lifecycle.add(RxViewUtil.click(txtBrowsePlanDataCard).subscribe(o -> onBrowsePlanClicked(o)));
        lifecycle.add(RxViewUtil.click(btnProceedToRecharge).subscribe(o -> onProceedClicked(o)));
        lifecycle.add(RxViewUtil.click(imgCrossIcon).subscribe(o -> onClearSubscriberClicked(o)));
        lifecycle.add(RxViewUtil.click(imgOpenContact).subscribe(o -> onContactClicked(o)));
    }

    /**
     * Calls subscribe on the three caller-supplied streams, so they must be non-null, which only
     * the four-argument constructor provides.
     */
    private void setObserver() {
        lifecycle.add(dataCardCollapseState.subscribe(aBoolean -> onCollapseExpandState(aBoolean)));
        lifecycle.add(browsePlanError.subscribe(aBoolean -> browsePlanShowError(aBoolean)));
        lifecycle.add(isLandingCouponOpen.subscribe(aBoolean -> isLandingCouponOpen(aBoolean)));
    }

    private void showErrorMsg() {
        String error = getString(R.string.nu_err_msg_generic);
        showToast(error);
    }

    private void showExpandedState() {
        this.isExpanded = true;
        linearCollapseExpandLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors hideFullPageLoader: pops the top controller of this router, then asks the target to
     * show its full-page progress. With no target it does nothing.
     */
    private void showFullPageLoader() {
        Controller controller = getTargetController();
        if (controller != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) controller).showProgressFullPage();
        }
    }

    private void showPermissionPopup() {
        PermissionUtils.askBlockedPermission(getActivity(),
                R.string.nu_title_read_contact_block,
                R.string.nu_read_contact_description,
                false,
                () -> onContactPermissionDenied());
    }

    /**
     * Pushes the review dialog on the parent's router with this controller, the alert heading and
     * message, and the alert's blocking flag; both change handlers are built with false.
     */
    private void showSoftDialogAlertCart(CartIDResponse cartIDResponse) {
        Controller controller = getParentController();
        final Router router = controller.getRouter();
        CartAlertResponse alertResponse = cartIDResponse.alertResponse;
        final RouterTransaction transaction = RouterTransaction.with(ProceedToReviewDialogController.
                newInstance(this, alertResponse.heading, alertResponse.message,
                        alertResponse.isBlocking));

        transaction.popChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        router.pushController(transaction);
    }

    private void showSoftDialogOperatorDown(String heading, String message) {
        Controller controller = getParentController();
        final Router router = controller.getRouter();
        final RouterTransaction transaction = RouterTransaction.with(OperatorDownDialogController.
                newInstance(heading, message));

        transaction.popChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        router.pushController(transaction);
    }

    /**
     * The special group reuses the prepaid and postpaid ids for top-up and special, which map to
     * recharge type 1 and 2.
     */
    private void onSpecialRechargeTypeChecked(RadioGroup rechargeTypeRadioGroup, int checkedId) {
        if (checkedId == R.id.radioPrepaid) {
            presenter.updateSelectedRadioRechargeType(1);
        } else if (checkedId == R.id.radioPostpaid) {
            presenter.updateSelectedRadioRechargeType(2);
        }
    }

    /**
     * Shows the prepaid/postpaid buttons only when the subcategory requires postpaid. Either way
     * prepaid is checked and mode 1 is recorded; the explicit call covers the case where check
     * fires no listener.
     */
    private void updateRadioBtnUiFromBackend() {
        if (!presenter.getSubCategoryItem().isPostpaidRequired) {
            radioBtnPrePaid.setVisibility(View.GONE);
            radioBtnPostPaid.setVisibility(View.GONE);
        } else {
            radioBtnPrePaid.setVisibility(View.VISIBLE);
            radioBtnPostPaid.setVisibility(View.VISIBLE);
        }
        radioGroupDataCard.check(R.id.radioPrepaid);
        if (radioGroupDataCard.getCheckedRadioButtonId() == R.id.radioPrepaid) {
            presenter.updateSelectedRadio(1);
        }
    }

    private void onBackButtonDebounced(Boolean aBoolean) throws Exception {
        backClickFunctionality();
    }

    /**
     * Stores in clickCounter whether the gap reached EXIT_TIMEOUT, and lets only shorter gaps
     * through to finish the activity. For example, a 1999 ms gap finishes; a 2000 ms gap is
     * dropped and re-arms the toast for the following press, since doOnNext runs before this
     * check.
     */
    private boolean isWithinExitTimeout(Timed<Boolean> aBoolean) throws Exception {
        clickCounter = aBoolean.time() >= EXIT_TIMEOUT;
        return aBoolean.time() < EXIT_TIMEOUT;
    }

    private void finishActivityOnBackTimeout(Timed<Boolean> aBoolean) throws Exception {
        getActivity().finish();
    }

    @Override
    public void clearHardAlert() {
        txtSoftAlertAmount.setVisibility(View.GONE);
    }

    @Override
    public void clearOperatorCircleErrorNotSelected() {
        ViewUtils.setText(txtErrorOperatorCircleError, "", View.GONE);
    }

    @Override
    public void clearValidationErrorMessage() {
        // Clears the error line and shows the name line. A known contact name survives only while
        // the number is exactly SUBSCRIBER_ID_LENGTH long; otherwise the name is wiped from the
        // view and the card and the contact icon turns grey again.
        ViewUtils.setText(txtErrorSubscriberId, "", View.INVISIBLE);
        txtNameSubscriberID.setVisibility(View.VISIBLE);
        if (presenter.getDataCard().name != null) {
            if (getDataCardNumber().length() != SUBSCRIBER_ID_LENGTH) {
                txtNameSubscriberID.setText("");
                presenter.getDataCard().name = "";
                AndroidUtilities.setCustomColorForImageView(imgOpenContact,
                        R.color.gray_dark, getActivity());
            }
        } else {
            txtNameSubscriberID.setText("");
            presenter.getDataCard().name = "";
        }
    }

    @Override
    public void enableContactBook() {
        AndroidUtilities.setCustomColorForImageView(imgOpenContact,
                AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()), getActivity());

    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_datacard;
    }

    @Override
    public String getString(int stringResId) {
        return getActivity().getString(stringResId);
    }

    @Override
    public void goToCartReviewPage(String cartUid) {
        this.cartUID = cartUid;
        hideProgressDialog();
        enableCtaButton();
        RechargeCartReviewActivity.start(getActivity(), cartUid,
                "data_card", getSubcategoryId());
    }

    @Override
    public boolean handleBack() {

        if (!isAllFieldEmpty()) {
            registerBackButtonClick();
            backButtonClickSource.onNext(true);
        } else {
            getActivity().finish();
        }
        event_action = "Back";
        sendSmartTrigger();
        return true;
    }


    @Override
    public void hideProgressDialog() {
        hideFullPageLoader();
    }

    @Override
    public void loadOperatorImgUrl(String url) {
        if (!BasicUtils.isNullOrEmpty(url)) {

            imgOperatorIcon.setVisibility(View.VISIBLE);
            Glide.with(imgOperatorIcon).load(url).into(imgOperatorIcon);
        }
    }

    @Override
    public void onAbandonmentCartCta(AbandonCartResponse abandonCartResponse, boolean isOpenPlan) {
        isAbandonmentCartClicked = isOpenPlan;

        if (abandonCartResponse.getRechargeMode() == 1) {
            radioGroupDataCard.check(R.id.radioPrepaid);
            event_circle_entry = "Abandonment Cart";
        } else {
            radioGroupDataCard.check(R.id.radioPostpaid);
        }

        presenter.updateAbandonmentCartData(abandonCartResponse);

        if (isOpenPlan) {
            openBrowsePlan(abandonCartResponse);
        } else {
            showExpandedState();
            presenter.updateViewFromAbandonmentCart(false);
        }

        event_mobile_entry = "Abandonment Cart";
        event_operator_entry = "Abandonment Cart";
        event_recharge_amount_entry = "Abandonment Cart";
        event_abandonment_cart = "Yes";

    }

    @Override
    public void onActionPerformType(int actionType) {
        if (1 == actionType) {

            enableCtaButton();
            RechargeCartReviewActivity.start(getActivity(), cartUID,
                    "data_card", getSubcategoryId());
        } else if (2 == actionType) {
            openPlanController();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only the contact picker's result, and only when it returns RESULT_OK; a missing
        // contact URI is just logged.
        if (requestCode == REQUEST_DATA_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri uriContact = data.getData();
            if (uriContact != null) {
                processContactData(uriContact);
            } else {
                Logger.log(TAG, "Not able to get Data from Contacts");
            }
        }
    }

    @Override
    public void onAlertCallback(int alertCta) {
        if (2 == alertCta) {

            enableCtaButton();
            RechargeCartReviewActivity.start(getActivity(), cartUID,
                    "data_card", getSubcategoryId());
        }
    }

    @Override
    public void onBsnlBillFetchError() {
        hideProgressDialog();
        updateAmount("");
        showErrorMsg();
    }

    @Override
    public void onBsnlBillFetched(GetBillResponse getBillResponse) {
        hideProgressDialog();
        if (getBillResponse.getBillAmount() > 0) {
            updateAmount(String.valueOf(getBillResponse.getBillAmount()));
        } else {
            showSoftDialogOperatorDown(getString(R.string.nu_note), getBillResponse.getMessage());
            updateAmount("");
        }
    }

    @Override
    public void onControllerViewInitialized(View view) {
        this.initComponent();
        this.initView();

        // The fallback target must be in place before any loader call, because showing and hiding
        // act only on a target.
        if (getTargetController() == null) {
            setTargetController(homeController);
        }
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        presenter.fetchDataCardSuggestions();
        setClickOperation();
        edtDataCardNumberTextListener();
        edtDataCardNumberFocusListener();
        edtDataCardNumberClickListener();
        edtDataCardNumberEditorListener();
        edtAmountFocusListener();
        radioGroupDataCardCheckChangeListener();
        radioGroupSpecialRechargeListener();
        listViewSuggestionsClickListener();
        edtAmountDataCardTextListener();
        setObserver();
        // Done on the amount field only hides the keyboard; returning true consumes the action.
        edtAmountDataCard.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AndroidUtilities.hideKeyboard(getActivity());
                return true;
            }
            return false;
        });
        // Radio setup comes last, so the listeners registered above are in place when the groups
        // are checked.
        updateRadioBtnUiFromBackend();
        radioSpecialRechargeType();
    }

    @Override
    public void onDeepLinkDataCallback(Bundle bundle) {
        DeepLinkData result = new DeepLinkData();

        if (bundle != null) {

            if (bundle.containsKey(KEY_SUBSCRIBER_ID)) {
                result.subscriberId = bundle.getString(KEY_SUBSCRIBER_ID);
                edtDataCardNumber.setText(presenter.getDataCard().subscriberId);
            }

            if (bundle.containsKey(KEY_COUNTRY_CODE)) {
                result.countryCode = bundle.getInt(KEY_COUNTRY_CODE);
            }
            if (bundle.containsKey(KEY_RECHARGE_AMOUNT)) {
                result.amount = bundle.getString(KEY_RECHARGE_AMOUNT);
                edtAmountDataCard.setText(presenter.getDataCard().amount);
            }
            if (bundle.containsKey(KEY_OPERATOR_ID)) {
                result.operatorId = bundle.getInt(KEY_OPERATOR_ID);
            }
            if (bundle.containsKey(KEY_CIRCLE_ID)) {
                result.circleId = bundle.getInt(KEY_CIRCLE_ID);
            }

            if (bundle.containsKey(KEY_RECHARGE_MODE)) {
                result.rechargeMode = bundle.getInt(KEY_RECHARGE_MODE);
            }
            if (bundle.containsKey(KEY_OPERATOR_NAME)) {
                result.operatorName = bundle.getString(KEY_OPERATOR_NAME);
            }
            if (bundle.containsKey(KEY_CIRCLE_NAME)) {
                result.circleName = bundle.getString(KEY_CIRCLE_NAME);
            }
            presenter.updateDataFromDeepLink(result);

            event_mobile_entry = "PreFilled";

        }
    }

    @Override
    public void onEnableOrDisableAmount(boolean status) {
        edtAmountDataCard.setEnabled(status);
    }

    @Override
    public void onQuickRechargeDataListener(QuickRecharge quickRecharge, int position) {
        if (quickRecharge.rechargeMode == 1) {
            radioGroupDataCard.check(R.id.radioPrepaid);
            event_circle_entry = "Quick Recharge";
        } else {
            radioGroupDataCard.check(R.id.radioPostpaid);
        }

        presenter.updateQuickRechargeData(quickRecharge);
        showExpandedState();
        lifecycle.add(Observable.just(true).subscribe(this::showAnimationForAnimation));

        event_mobile_entry = "Quick Recharge";
        event_operator_entry = "Quick Recharge";
        event_recharge_amount_entry = "Quick Recharge";
        event_quick_recharge = "Yes";


    }

    @Override
    public void onSelectedCircleOperator(OperatorData.Operator operator, CircleData.Circle circle) {
        setBackgroundPlanBorder();

        event_circle_entry = "Manual";
        event_operator_entry = "Manual";

        presenter.updateOperatorCircle(operator, circle);
        AlertType alertType = operator.alertType;
        if (alertType != null) {
            if (alertType == AlertType.TOAST) {
                showSoftDialogOperatorDown(getString(R.string.nu_note), operator.message);
                clearOperatorCircleErrorNotSelected();
            } else if (alertType == AlertType.INLINE) {
                disableCtaButton();
                showOperatorCircleErrorNotSelected(operator.message);
            }
        } else {
            clearOperatorCircleErrorNotSelected();
        }

        visibleRadioSpecialGroup();

        if (getDataCardNumber().length() > 0) {
            clearFocus();
        }

        requestEdtAmountFocus();

        btnEnableOrDisable();
    }

    @Override
    public void onSelectedOperator(OperatorData.Operator operator) {
        event_operator_entry = "Manual";
        presenter.updateOperator(operator);

        AlertType alertType = operator.alertType;
        if (alertType != null) {
            if (alertType == AlertType.TOAST) {
                showSoftDialogOperatorDown(getString(R.string.nu_note), operator.message);
                clearOperatorCircleErrorNotSelected();
            } else if (alertType == AlertType.INLINE) {
                disableCtaButton();
                showOperatorCircleErrorNotSelected(operator.message);
            }
        } else {
            requestEdtAmountFocus();
        }
        visibleRadioSpecialGroup();
        btnEnableOrDisable();
    }

    @Override
    public void onSelectedPlan(OperatorPlans.PlanList plan) {
        if (isAbandonmentCartClicked) {
            isAbandonmentCartClicked = false;
            showExpandedState();
            presenter.updateViewFromAbandonmentCart(true);
            removeAbandonmentCartUi();
        }

        presenter.updateAmount(plan);
        event_recharge_amount_entry = "Browse Plan";
    }


    @Override
    public void onSuggestionDataLoaded(SuggestionData suggestionData) {
        if (presenter.isToShowSuggestedList() && !presenter.getSuggestionData().suggestionList.isEmpty()) {
            adapter = new SuggestionListAdapter(suggestionData,
                    NucleiPreferences.getInstance().getInt("data_card", 0));
        }
    }

    @Override
    public void requestAmount() {
        edtAmountDataCard.requestFocus();

    }

    @Override
    public void setBackgroundPlanBorder() {
        txtBrowsePlanDataCard.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.nu_buy_now_button_bg));
        txtBrowsePlanDataCard.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        clearOperatorCircleErrorNotSelected();
    }

    @Override
    public void setDisableBackgroundBrowseBtnBG() {
        txtBrowsePlanDataCard.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.nu_disable_buy_now_button_bg));
        txtBrowsePlanDataCard.setTextColor(getResources().getColor(R.color.dark_grey));
    }

    @Override
    public void showAlertFromCart(CartIDResponse cartIDResponse) {
        hideProgressDialog();
        String cartUid = cartIDResponse.cartUID;
        if (cartUid != null && 1 == cartIDResponse.alertResponse.type) {
            cartUID = cartUid;
            showSoftDialogAlertCart(cartIDResponse);
        } else if (2 == cartIDResponse.alertResponse.type) {
            showHardAlert(cartIDResponse.alertResponse.message);
            event_invalid_plan_error++;
        }
    }

    @Override
    public void showAlertFromCartError() {
        showDialogPopUp(NucleiApplication.getInstanceContext().getString(R.string.nu_techniacl_issue), NucleiApplication.getInstanceContext().getString(R.string.nu_technical_issue_desc), 0);
    }

    /**
     * Flashes the three underlines from the primary colour to grey at 250 ms per run; a repeat
     * count of 3 gives 4 runs, about one second in all.
     */
    public void showAnimationForAnimation(boolean aBoolean) {
        int colorFrom = AndroidUtilities.getColor(R.attr.colorPrimary, getActivity());
        int colorTo = getResources().getColor(R.color.color_grey_underline);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(250);
        colorAnimation.setRepeatCount(3);
        colorAnimation.addUpdateListener(
                valueAnimator -> updateLineColors(valueAnimator)
        );
        colorAnimation.start();
    }

    @Override
    public void showCursorOnEdtAmount() {
        requestEdtAmountFocus();
        btnEnableOrDisable();
    }

    @Override
    public void showDialogPopUp(String header, String message, int redirectUrlVar) {
        DialogController.setListener(this);
        Controller controller = getParentController();
        final Router router = controller.getRouter();
        showPopup(router, OperatorDownDialogController.newInstance(header, message));
    }

    @Override
    public void showHardAlert(String cartAlertMessage) {
        txtSoftAlertAmount.setVisibility(View.VISIBLE);
        ViewUtils.setText(txtSoftAlertAmount, cartAlertMessage);
        btnProceedToRecharge.setEnabled(false);
    }

    @Override
    public void showMessageFromCartId(String messageFromServer) {
        hideProgressDialog();
        showToast(messageFromServer);
    }

    @Override
    public void showOperatorCircleErrorFromServer() {
        if (presenter.getDataCard().operatorId == 0) {
            presenter.removeOperatorAndCircleValue();
            setDisableBackgroundBrowseBtnBG();
            if (presenter.getDataCard().rechargeMode == 1) {
                showToast(R.string.nu_error_msg_unable_to_fetch_operator_circle);
            } else {
                showToast(R.string.nu_error_msg_unable_to_fetch_operator);
            }
        }
    }

    @Override
    public void showOperatorCircleErrorNotSelected(String message) {
        ViewUtils.setText(txtErrorOperatorCircleError, message);
    }

    @Override
    public void showValidationErrorMessage(String reason) {
        txtNameSubscriberID.setVisibility(View.INVISIBLE);
        relativeSuggestionList.setVisibility(View.GONE);
        ViewUtils.jiggleView(getActivity(), txtErrorSubscriberId, 1);
        ViewUtils.setText(txtErrorSubscriberId, reason);
    }

    @Override
    public void updateAmount(String amount) {

        if (String.valueOf(amount).contains(".")) {
            String[] amountString = String.valueOf(amount).split("\\.");
            if (Integer.parseInt(amountString[1]) <= 0) {
                edtAmountDataCard.setText(amountString[0]);
            } else {
                edtAmountDataCard.setText(amount);
            }
        } else {
            edtAmountDataCard.setText(amount);
        }

    }

    @Override
    public void updateOperatorAndCircle(String operatorAndCircle) {
        ViewUtils.setVisibility(tvLabelOperatorCircle, View.VISIBLE);
        String text = "<font color='Black'>" + operatorAndCircle + "</font>";
        txtOperatorCircleDataCard.setText(Html.fromHtml(text));
    }

    @Override
    public void updateOperatorAndCircleFromURl() {
        event_operator_entry = "Auto Detect";
        event_circle_entry = "Auto Detect";
    }

    @Override
    public void updateOperatorCircleLabelText(int label) {
        tvLabelOperatorCircle.setText(getString(label));
    }

    @Override
    public void updateOperatorCircleText(int txt) {
        txtOperatorCircleDataCard.setText(getString(txt));

    }

    @Override
    public void updateRechargeType(int rechargeMode) {

        if (rechargeMode == 1) {
            radioBtnPrePaid.setChecked(true);
            radioBtnPostPaid.setChecked(false);
            radioGroupDataCard.check(R.id.radioPrepaid);

        } else {
            radioBtnPrePaid.setChecked(false);
            radioBtnPostPaid.setChecked(true);
            radioGroupDataCard.check(R.id.radioPostpaid);
        }

    }

    @Override
    public void updateSubscriberId(String subscriberId, String subscriberNme) {
        // Clears focus before the text is set, so the number watcher runs without reopening the
        // suggestion list; a blank name hides the name line.
        clearFocus();
        showExpandedState();
        if (subscriberNme != null && !subscriberNme.isEmpty()) {
            txtNameSubscriberID.setVisibility(View.VISIBLE);
            txtNameSubscriberID.setText(subscriberNme);
        } else {
            txtNameSubscriberID.setVisibility(View.INVISIBLE);
        }
        edtDataCardNumber.setText(subscriberId);

    }

    @Override
    public void visibleRadioSpecialGroup() {

        if (presenter.getDataCard().operatorName != null && presenter.isSpecialRechargeTypeAvailable()
                && presenter.getDataCard().rechargeMode == 1) {
            viewRadioGroupSpecial.setVisibility(View.VISIBLE);
            edtAmountDataCard.setText("");
            edtAmountDataCard.setEnabled(true);
            clearHardAlert();
        } else {
            radioSpecialRechargeType();
            edtAmountDataCard.setEnabled(true);
            clearHardAlert();
            viewRadioGroupSpecial.setVisibility(View.GONE);
            getBSNLPostpaidBill();
        }
    }

}
