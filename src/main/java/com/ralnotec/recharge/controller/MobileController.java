/*
 * Drives the mobile recharge form: a number field with filtered suggestions and contact picking, a
 * country picker, an operator and circle picker, a prepaid/postpaid choice with a second
 * top-up/special choice, an amount field filled by typing, plans, quick recharge, abandoned carts
 * or deep links, and a proceed button. The controller mostly forwards input to a MobilePresenter,
 * which keeps the shared MobileData and calls back through the MobilePresenterContract.View
 * methods to update the widgets. Setup in onViewBound runs in a fixed order: unpack arguments,
 * build the presenter, look up views, attach listeners, apply the default radio choices, then
 * select the first country. Proceed validates through the presenter and requests a cart id, which
 * leads either to the cart review activity or to an alert. Analytics values gathered along the way
 * are sent by sendSmartTrigger on proceed, on cart alerts and on back exit.
 */
package com.ralnotec.recharge.controller;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputLayout;
import com.torverio.recharge.proto.messages.v1.AlertType;
import com.linearlistview.LinearListView;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.permissionhelper.PermissionHandler;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.activity.RechargeCartReviewActivity;
import com.ralnotec.recharge.adapter.SuggestionListAdapter;
import com.ralnotec.recharge.contract.MobilePresenterContract;
import com.ralnotec.recharge.interfaces.AbandonmentCartUpdateUICallBack;
import com.ralnotec.recharge.interfaces.AlertCallBackPerformListener;
import com.ralnotec.recharge.interfaces.DeepLinkDataCallBack;
import com.ralnotec.recharge.interfaces.DialogSoftAlertCallBack;
import com.ralnotec.recharge.interfaces.HandleProgressCallBack;
import com.ralnotec.recharge.interfaces.HomeTouchCallback;
import com.ralnotec.recharge.interfaces.QuickRechargeDataListener;
import com.ralnotec.recharge.interfaces.SelectCircleCallBack;
import com.ralnotec.recharge.interfaces.SelectCountryCallBack;
import com.ralnotec.recharge.interfaces.SelectOperatorCallBack;
import com.ralnotec.recharge.interfaces.SelectPlanCallBack;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.MobileData;
import com.ralnotec.recharge.model.MobileDatacard;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.SubCategoryItem;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.recharge.presenter.MobilePresenter;
import com.ralnotec.recharge.utils.DecimalDigitsInputFilter;
import com.ralnotec.recharge.utils.RechargeUtils;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Timed;
import j.d.k0.b;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class MobileController extends BaseController implements MobilePresenterContract.View,
        SelectCountryCallBack, QuickRechargeDataListener, SelectOperatorCallBack,
        SelectPlanCallBack, SelectCircleCallBack, AlertCallBackPerformListener,
        AbandonmentCartUpdateUICallBack, HomeTouchCallback, DeepLinkDataCallBack, DialogSoftAlertCallBack {
    private static final String TAG = MobileController.class.getSimpleName();
    /**
     * Shared by all instances; set by newInstance(HomeController) and used in onViewBound as the
     * target controller when none has been set.
     */
    private static HomeController homeController;
    private TextView txtContactNameError;
    private ImageView imgCrossEdtMobile;
    private ImageView imgContactBook;
    private EditText edtAmount;
    private RadioGroup radioGroup;
    private RadioGroup radioGroupSpecial;
    private EditText edtMobileNumber;
    private RelativeLayout relativeContentView;
    private RadioButton radioBtnPrePaid;
    private RadioButton radioBtnPostPaid;
    private RadioButton radioBtnTopUp;
    private RadioButton radioBtnSpecial;
    private RelativeLayout relativeSoftAlertMobile;
    private RelativeLayout relativeSuggestionList;
    private ImageView imgRemoveSoftAlertMobile;
    private Button btnProceedToRecharge;
    private ImageView imgOperatorIcon;
    private TextView txtBrowsePlan;
    private TextView txtContactName;
    private TextView txtOperatorCircleNameError;
    private TextView txtOperatorCircleName;
    private View viewRadioGroupSpecial;
    private TextView txtCurrencyCode;
    private LinearLayout linearCollapseExpandLayout;
    private TextView txtCountryCode;
    private TextView txtSoftAlertMobile;
    private TextView txtSoftAlertAmount;
    private LinearLayout linearFlagLayout;
    private ImageView imgFlag;
    private LinearListView listViewSuggestions;
    private View viewNotFocus;
    private View viewOperatorUnderLine;
    private View edtAmountLine;
    private TextInputLayout tilAmountInput;
    private TextInputLayout tilMobileInput;
    private TextView tvLabelOperatorCircle;
    /**
     * Circle id that openPlanController refuses, along with 0, before it opens the plan picker.
     */
    private static final int CIRCLE_ID_FOR_POSTPAID = 100;
    /**
     * Largest gap in milliseconds between two debounced back presses for the second one to close
     * the screen; see isBackWithinExitWindow.
     */
    private static final long EXIT_TIMEOUT = 2000L;
    /**
     * Bundle keys for the arguments written by newInstance and the state written by
     * onSaveInstanceState; KEY_SUGGESTION is written only by onSaveInstanceState.
     */
    private static final String KEY_VALIDATION = "key_validation";
    private final static String KEY_COUNTRY = "key_country";
    private RxSchedulersAbstractBase rxSchedulersAbstractBase;
    private RechargeApi rechargeApi;
    private final static String KEY_SUGGESTION = "key_suggestion";
    private static final String KEY_QR_LIST = "key_qrList";
    /**
     * Request code for the contact picker started in onContactPermissionResult and matched in
     * onActivityResult.
     */
    private static final int REQUEST_DATA_PICK_CONTACT = 100;
    private static final String KEY_SUBCATEGORY_ITEM = "key_subcategory_item";
    /**
     * Keys read from the deep-link bundle in onDeepLinkDataCallback; each one is optional and
     * copied only when present.
     */
    private static final String KEY_RECHARGE_MODE = "recharge_mode";
    private static final String KEY_CIRCLE_ID = "circle_id";
    private static final String KEY_OPERATOR_ID = "operator_id";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_RECHARGE_AMOUNT = "amount";
    private static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    private static final String KEY_RECHARGE_TYPE = "recharge_type";
    /**
     * Plan time unit that onSelectedPlan stores in rechargeValidity as is, instead of a validity
     * number or text.
     */
    private static final String VALIDITY_CHECK = "N.A.";
    private static final String KEY_CIRCLE_NAME = "circle_name";
    private static final String KEY_OPERATOR_NAME = "operator_name";
    /**
     * Argument key for how the screen was opened; extractData maps 1 to the notification source
     * and any other value, including a missing one (read as 0), to the home tile source.
     */
    private static final String KEY_RECHARGE_OPEN_VIA = "key_recharge_open_via";
    private ProgressDialog progressDialog;
    /**
     * These four values are unpacked from the arguments in extractData and written to saved state
     * in onSaveInstanceState.
     */
    private List<MobileDatacard> validationResponse;
    private QuickRechargeResponse quickRechargeResponse;
    private List<Country> countries;
    /**
     * Cart id from the last cart response; the review activity is opened with it from
     * goToCartReviewPage and from the two dialog callbacks.
     */
    private String cartUID;
    /**
     * Set in onSelectedCountry and passed to the operator picker.
     */
    private boolean isCountryIndia = true;
    private MobilePresenterContract.Presenter presenter;
    private SuggestionListAdapter adapter;
    /**
     * Collapse requests; a true value hides the form section only while isExpanded is still false
     * (see onCollapseOrNot).
     */
    private b<Boolean> mobileCollapseState;
    private b<Boolean> isFTU;
    /**
     * Each true value marks the coupon icon as clicked for analytics.
     */
    private b<Boolean> isLandingCouponOpen;
    /**
     * Receives a true on each back press that handleBack doesn't finish at once;
     * registerBackButtonClick listens to it.
     */
    private b<Boolean> backButtonClickSource = b.d();
    /**
     * Expected digit count of the number, parsed in setMobileNumberHint; it is 0 until that runs,
     * and many checks compare the current text length with it.
     */
    private int numberLength;
    /**
     * Whether the next debounced back press shows the press-again toast; backClickFunctionality
     * clears it and isBackWithinExitWindow sets it from the gap.
     */
    private boolean clickCounter = true;
    /**
     * False only between updateMobileText setting the text and the number watcher running, so a
     * fill from code isn't labelled as a manual entry.
     */
    private boolean isManualType = true;
    /**
     * Set to true by showCollapseExpandLayout and never set back to false in this class.
     */
    private boolean isExpanded = false;
    /**
     * Set when an abandoned cart sends the user to the plan picker; onSelectedPlan consumes it
     * once.
     */
    private boolean isAbandonmentCartClicked = false;
    /**
     * Passed to the plan picker; each true value received counts one browse-plan error for
     * analytics.
     */
    private b<Boolean> browsePlanError = b.d();
    /**
     * Plan validity, sent as the fourteenth analytics description.
     */
    private String rechargeValidity = "";
    private SuggestionData suggestionData;
    private int rechargeOpenVia;
    /**
     * Analytics values collected while the form is filled; sendSmartTrigger sends them as
     * description fields 1 to 15 in a fixed order.
     */
    private String event_source = "";
    private String event_action;
    private String event_mobile;
    private String event_operator;
    private String event_circle;
    private String event_recharge_amount;
    private String event_mobile_entry;
    private String event_operator_entry;
    private String event_circle_entry;
    private String event_recharge_amount_entry;
    private String event_quick_recharge = "No";
    private String event_abandonment_cart = "No";
    private String event_couponIconClicked = "No";
    private int event_browse_plan_error = 0;
    private String event_invalid_plan_error = "None";
    private View viewFocus;
    /**
     * Same role as isManualType for the amount field: cleared before a fill from code so the
     * amount watcher keeps the label the caller set.
     */
    private boolean isRechargeAmountEventType = true;

    /**
     * Keeps the three streams passed in; setObserver subscribes to mobileCollapseState and
     * isLandingCouponOpen once the view is bound.
     */
    public MobileController(Bundle bundle, b<Boolean> isOnBackPress, b<Boolean> isFtu, b<Boolean> isLandingCouponClicked) {
        super(bundle);
        mobileCollapseState = isOnBackPress;
        isFTU = isFtu;
        isLandingCouponOpen = isLandingCouponClicked;
    }

    public MobileController() {

    }

    /**
     * Packs the lists and quick-recharge data as Parceler-wrapped arguments and the open source as
     * an int. The stream arguments map by position: isLandingCoupon becomes the constructor's
     * isFtu, and isLandingCouponCLicked becomes isLandingCouponClicked.
     */
    public static MobileController newInstance(List<MobileDatacard> operatorDataList, List<Country> countries, QuickRechargeResponse quickRechargeResponse, SubCategoryItem subCategoryItemArrayList, b<Boolean> isOnBackPress, b<Boolean> isLandingCoupon, int rechargeOpenVia, b<Boolean> isLandingCouponCLicked) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_VALIDATION, Parcels.wrap(operatorDataList));
        args.putParcelable(KEY_COUNTRY, Parcels.wrap(countries));
        args.putParcelable(KEY_QR_LIST, Parcels.wrap(quickRechargeResponse));
        args.putParcelable(KEY_SUBCATEGORY_ITEM, Parcels.wrap(subCategoryItemArrayList));
        args.putInt(KEY_RECHARGE_OPEN_VIA, rechargeOpenVia);
        return new MobileController(args, isOnBackPress, isLandingCoupon, isLandingCouponCLicked);
    }

    /**
     * Creates nothing: it only stores the home controller in the static field used as the fallback
     * target, so it has to run before a MobileController's view is bound for that fallback to
     * exist.
     */
    public static void newInstance(HomeController homeController) {
        MobileController.homeController = homeController;
    }

    /**
     * Reads the wrapped values back from the arguments, not from saved state, and picks the
     * analytics source: open via 1 means notification, anything else means home tile.
     */
    private void extractData() {
        validationResponse =
                Parcels.unwrap(getArgs().getParcelable(KEY_VALIDATION));
        countries = Parcels.unwrap(getArgs().getParcelable(KEY_COUNTRY));
        suggestionData = Parcels.unwrap(getArgs().getParcelable(KEY_SUGGESTION));
        quickRechargeResponse = Parcels.unwrap(getArgs().getParcelable(KEY_QR_LIST));
        rechargeOpenVia = getArgs().getInt(KEY_RECHARGE_OPEN_VIA, 0);
        if (rechargeOpenVia == 1) {
            event_source = "Notifcation";
        } else {
            event_source = "Home Tile";
        }
    }

    /**
     * Looks up every widget; it must run before any listener method, since all of them dereference
     * these fields. The special group reuses the child ids of the main group, so its two buttons
     * are relabelled as top up and special here.
     */
    private void initView() {
        viewNotFocus = findView(R.id.viewNotFocus);
        linearFlagLayout = (LinearLayout) findView(R.id.linearFlagLayout);
        relativeContentView = (RelativeLayout) findView(R.id.contentView);
        relativeSoftAlertMobile = (RelativeLayout) findView(R.id.relativeSoftAlert);
        relativeSuggestionList = (RelativeLayout) findView(R.id.suggestionRelativeLayout);
        imgRemoveSoftAlertMobile = (ImageView) findView(R.id.imgRemoveSoftAlert);
        linearCollapseExpandLayout = (LinearLayout) findView(R.id.linearCollapseExpandLayout);
        txtCountryCode = (TextView) findView(R.id.txtCountryCode);
        txtCurrencyCode = (TextView) findView(R.id.txt_currency_code);
        txtContactName = (TextView) findView(R.id.txtContactName);
        txtOperatorCircleName = (TextView) findView(R.id.txtOperatorCircle);
        txtOperatorCircleNameError = (TextView) findView(R.id.txtOperatorCircleError);
        txtBrowsePlan = (TextView) findView(R.id.txtBrowsePlan);
        txtSoftAlertMobile = (TextView) findView(R.id.txtSoftAlertMobile);
        txtSoftAlertAmount = (TextView) findView(R.id.txtSoftAlertAmount);
        imgFlag = (ImageView) findView(R.id.imgFlag);
        imgCrossEdtMobile = (ImageView) findView(R.id.imgCrossEdtMobileNumber);
        imgContactBook = (ImageView) findView(R.id.imgOpenContact);
        edtMobileNumber = (EditText) findView(R.id.edtMobileNumber);
        edtAmount = (EditText) findView(R.id.edtEnterAmount);
        radioGroup = (RadioGroup) findView(R.id.radioGroup);
        viewRadioGroupSpecial = findView(R.id.radioGroupSpecialBSNL);
        // Looked up inside the included special layout, because R.id.radioGroup also names the
        // main group.
        radioGroupSpecial = (RadioGroup) viewRadioGroupSpecial.findViewById(R.id.radioGroup);
        btnProceedToRecharge = (Button) findView(R.id.btnProceedToRecharge);
        listViewSuggestions = (LinearListView) findView(R.id.mobileSuggestionList);
        txtContactNameError = (TextView) findView(R.id.txtContactNameError);
        radioBtnPrePaid = (RadioButton) findView(R.id.radioPrepaid);
        radioBtnPostPaid = (RadioButton) findView(R.id.radioPostpaid);
        viewOperatorUnderLine = findView(R.id.underLineOperator);
        edtAmountLine = findView(R.id.mobile_amount_line);
        // The amount input is limited by DecimalDigitsInputFilter, and its keyboard shows a Done
        // action that onAmountEditorAction handles.
        edtAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});
        edtAmount.setImeOptions(EditorInfo.IME_ACTION_DONE);
        radioBtnTopUp = (RadioButton) viewRadioGroupSpecial.findViewById(R.id.radioPrepaid);
        radioBtnSpecial = (RadioButton) viewRadioGroupSpecial.findViewById(R.id.radioPostpaid);
        imgOperatorIcon = (ImageView) findView(R.id.imgOperatorIcon);
        radioBtnTopUp.setText(R.string.nu_top_up);
        radioBtnSpecial.setText(R.string.nu_special);
        tilAmountInput = (TextInputLayout) findView(R.id.til_customInput);
        tilMobileInput = (TextInputLayout) findView(R.id.til_mobileNumber);
        tvLabelOperatorCircle = (TextView) findView(R.id.tv_label_OperatorCircle);
        // The operator/circle label stays hidden until updateOperatorCircleText or
        // updateOperatorCircleLabelText shows it.
        ViewUtils.setVisibility(tvLabelOperatorCircle, View.INVISIBLE);
        imgContactBook.setBackgroundResource(R.drawable.nu_vc_contacts);
        imgContactBook.setColorFilter(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        com.ralnotec.sdk.utilities.ViewUtils.setSrcCompatRight(txtOperatorCircleName, getActivity(), R.drawable.ic_keyboard_arrow_right_black_24dp);
    }

    /**
     * Runs once the view exists. Order matters: arguments, fallback target, presenter, views, then
     * listeners before the default radio and country choices, so those defaults already reach the
     * presenter through the listeners.
     */
    private void onViewBound() {
        extractData();

        // The loader and abandoned-cart methods cast the target controller to
        // HandleProgressCallBack, so the fallback home controller must implement it.
        if (getTargetController() == null) {
            setTargetController(homeController);
        }

        rxSchedulersAbstractBase = NucleiApplication.getInstance().getComponent().getRxSchedular();
        rechargeApi = RechargeApplication.getInstance().getComponent().getRechargeApi();
        // The presenter is built from a second unwrap of the arguments, not from the fields that
        // extractData just set.
        presenter = new MobilePresenter(this, Parcels.unwrap(getArgs().getParcelable(KEY_COUNTRY)), Parcels.unwrap(getArgs().getParcelable(KEY_VALIDATION)), Parcels.unwrap(getArgs().getParcelable(KEY_QR_LIST)), Parcels.unwrap(getArgs().getParcelable(KEY_SUBCATEGORY_ITEM)), lifecycle, rxSchedulersAbstractBase, rechargeApi);
        initView();
        // Conductor keeps the view while the controller is detached, so the listeners attached
        // here are still in place when it reattaches.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        txtSoftAlertMobile.setText(R.string.nu_soft_alert_country_code);
        listViewSuggestions.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.nu_please_wait));
        progressDialog.setCancelable(false);
        // Suggestions arrive later through onSuggestionDataLoaded; until then adapter is null and
        // the suggestion list stays hidden.
        presenter.fetchMobileSuggestions();
        setClickOperation();
        radioGroupCheckListener();
        radioGroupSpecialRechargeListener();
        edtMobileNumberFocusListener();
        edtMobileNumberClickListener();
        edtMobileNumberTextWatcherListener();
        edtMobileNumberEditorListener();
        listViewSuggestionsClickListener();
        edtAmountTextWatcherListener();
        edtAmountFocusChangeListener();
        edtAmountEditorActionListener();
        // Runs after radioGroupCheckListener, so checking prepaid here can already trigger
        // onRechargeTypeChecked.
        updateRadioBtnUIAccordingToBackend();
        radioSpecialRechargeType();
        // Applies the first country as the default; countries must hold at least one entry or
        // get(0) throws.
        onSelectedCountry(countries.get(0));
        Logger.log("backclicked", "244");
        // Stream subscriptions go into lifecycle and are registered last, so their handlers see
        // fully set up views.
        setObserver();
    }

    /**
     * Hides both recharge-type buttons when the sub-category has no postpaid, and always starts on
     * prepaid. RadioGroup fires its listener only when the checked id changes, so the explicit
     * updateSelectedRadio(1) covers the case where prepaid was already checked.
     */
    private void updateRadioBtnUIAccordingToBackend() {
        if (!presenter.getSubCategoryItem().isPostpaidRequired) {
            radioBtnPostPaid.setVisibility(View.GONE);
            radioBtnPrePaid.setVisibility(View.GONE);
        } else {
            radioBtnPostPaid.setVisibility(View.VISIBLE);
            radioBtnPrePaid.setVisibility(View.VISIBLE);
        }
        radioGroup.check(R.id.radioPrepaid);
        if (radioGroup.getCheckedRadioButtonId() == R.id.radioPrepaid) {
            presenter.updateSelectedRadio(1);
        }
    }

    private void setObserver() {
        lifecycle.add(mobileCollapseState.subscribe(this::onCollapseOrNot));
        lifecycle.add(browsePlanError.subscribe(this::errorOnBrowsePlan));
        lifecycle.add(isLandingCouponOpen.subscribe(this::isLandingCouponOpen));
    }

    /**
     * Only a true value changes the flag, and nothing in this class sets it back to No.
     */
    private void isLandingCouponOpen(Boolean isLandingOpen) {
        if (isLandingOpen) {
            event_couponIconClicked = "Yes";
        }
    }

    /**
     * Only true values are counted; false values leave the count unchanged.
     */
    private void errorOnBrowsePlan(Boolean aBoolean) {
        if (aBoolean) {
            event_browse_plan_error++;
        }
    }

    /**
     * A true value hides the form section only before it has ever been expanded; once
     * showCollapseExpandLayout has run, every value shows it.
     */
    private void onCollapseOrNot(Boolean aBoolean) {
        if (aBoolean && !isExpanded) {
            hideExpandLayout();
        } else {
            showCollapseExpandLayout();
        }
    }

    private void edtAmountEditorActionListener() {
        edtAmount.setOnEditorActionListener((view, actionId, event) -> onAmountEditorAction(view, actionId, event));
    }

    /**
     * Done closes the keyboard and consumes the action; any other action is left to the default
     * handling.
     */
    private boolean onAmountEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AndroidUtilities.hideKeyboard(getActivity());
            return true;
        }
        return false;
    }

    private void edtAmountFocusChangeListener() {
        edtAmount.setOnFocusChangeListener((view, b) -> {
            onAmountFocusChanged(view, b);
        });
    }

    /**
     * Gaining focus turns the underline to the primary colour and the currency code black; losing
     * it greys the underline, and greys the currency code too only when no amount was typed.
     */
    private void onAmountFocusChanged(View view, boolean isFocus) {
        if (isFocus) {
            txtCurrencyCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            edtAmountLine.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        } else {
            edtAmountLine.setBackgroundColor(getResources().getColor(R.color.color_grey_underline));
            if (edtAmount.getText().toString().isEmpty()) {
                txtCurrencyCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));
            }
        }
    }

    private void edtAmountTextWatcherListener() {
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Every edit drops the merchant data of a chosen plan, so onSelectedPlan has to
                // set that data after writing the amount.
                presenter.getMobileData().merchantProdMap = null;
                txtCurrencyCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                clearHardAlert();
                // Labels the amount entry manual unless a fill from code cleared the flag just
                // before; the flag is then reset so the next edit counts as manual.
                if (isRechargeAmountEventType) {
                    event_recharge_amount_entry = "Manual";
                }
                isRechargeAmountEventType = true;
                event_invalid_plan_error = "None";
                btnEnableOrDisable();
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

    }

    private void edtMobileNumberFocusListener() {
        edtMobileNumber.setOnFocusChangeListener((view, b) -> {
            onMobileFocusChanged(view, b);
        });
    }

    /**
     * On focus, expands the form and shows filtered suggestions, hiding them again when there is
     * no adapter, no match, or the number already has numberLength characters. On blur,
     * suggestions close and the underline turns grey.
     */
    private void onMobileFocusChanged(View view, boolean isFocus) {
        if (isFocus) {
            showCollapseExpandLayout();
            relativeSuggestionList.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(listViewSuggestions, View.VISIBLE);
            if (adapter == null) {
                relativeSuggestionGone();
                ViewUtils.setVisibility(listViewSuggestions, View.GONE);
            }
            edtMobileShowSuggestionFilter(getMobileNumber());
            ViewUtils.setVisibility(viewNotFocus, View.VISIBLE);
            viewNotFocus.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
            if (getMobileNumber().length() == numberLength) {
                relativeSuggestionGone();
            }
        } else {
            viewNotFocus.setBackgroundColor(getResources().getColor(R.color.color_grey_underline));
            relativeSuggestionGone();
            ViewUtils.setVisibility(viewNotFocus, View.VISIBLE);
            ViewUtils.setVisibility(listViewSuggestions, View.GONE);
        }
    }

    private void edtMobileNumberClickListener() {
        edtMobileNumber.setOnClickListener(view -> onMobileNumberClicked(view));
    }

    /**
     * With exactly one character typed, a tap reopens the suggestion panel.
     */
    private void onMobileNumberClicked(View view) {
        edtMobileNumber.requestFocus();
        edtMobileNumber.setCursorVisible(true);
        if (getMobileNumber().length() == 1) {
            relativeSuggestionList.setVisibility(View.VISIBLE);
        }
    }

    private void edtMobileNumberTextWatcherListener() {
        edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.log("Called on beforeTextChanged");

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.log("Called onTextChanged");
            }

            // Runs on every change, typed or set from code: filter suggestions, run the series
            // check, store the number in MobileData, then act on the length.
            @Override
            public final void afterTextChanged(Editable s) {
                Logger.log("Called onAfterTextChanged");
                edtMobileShowSuggestionFilter(s.toString());
                edtMobileCheckSeriesValidation(s);
                presenter.getMobileData().mobile = s.toString();
                // Empty text resets operator, circle, browse-plan look, errors and amount, so
                // nothing from the previous number remains.
                if (s.toString().length() == 0) {
                    presenter.removeOperatorAndCircleValue();
                    removeBrowseColorTextAndBg();
                    clearOperatorCircleErrorNotSelected();
                    clearValidationErrorMessage();
                    removeAmountFromField();
                    ViewUtils.setVisibility(tvLabelOperatorCircle, View.INVISIBLE);
                }
                // At full length the suggestions close and a postpaid bill is requested if
                // getPostpaidBill's conditions hold. Until setMobileNumberHint runs, numberLength
                // is 0, so an empty field also matches here.
                if (s.toString().length() == numberLength) {
                    presenter.getMobileData().mobile = s.toString();
                    relativeSuggestionGone();
                    getPostpaidBill();
                }
                // Operator and circle are looked up only when no operator name is known yet and
                // the presenter has marked validation done for this full-length number.
                if ((getMobileData().operatorName == null || getMobileData().operatorName.isEmpty())
                        && s.toString().length() == numberLength && getMobileData().isAllValidationDone) {
                    presenter.fetchOperatorCircleFromUrl(s.toString());
                }
                // Example: with numberLength 10, typing the tenth digit by hand labels the entry
                // manual; updateMobileText clears isManualType first, so its own label stands.
                if (s.toString().length() == numberLength && isManualType) {
                    event_mobile_entry = "Manual";
                }
                isManualType = true;
                event_invalid_plan_error = "None";
                btnEnableOrDisable();
            }

        });
    }

    /**
     * Clearing the text runs the amount watcher, which turns the currency code black; the grey set
     * on the next line wins because it runs last.
     */
    private void removeAmountFromField() {
        edtAmount.setText("");
        txtCurrencyCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));
    }

    private void btnEnableOrDisable() {
        btnProceedToRecharge.setEnabled(isBtnEnable());
    }

    /**
     * Gives browse plan its active look and clears the operator/circle error;
     * removeBrowseColorTextAndBg sets the inactive look again.
     */
    @Override
    public void setBrowsePlanBackground() {
        txtBrowsePlan.setBackgroundResource(R.drawable.nu_buy_now_button_bg);
        txtBrowsePlan.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        clearOperatorCircleErrorNotSelected();
    }

    /**
     * A non-empty field shows the clear icon and runs the presenter's series check; while the
     * field is focused and short of numberLength characters, any shown contact name is cleared. An
     * empty field hides the icon and the name.
     */
    private void edtMobileCheckSeriesValidation(Editable editable) {
        if (editable.toString().length() > 0) {
            ViewUtils.setVisibility(imgCrossEdtMobile, View.VISIBLE);
            if (getMobileNumber().length() != numberLength && edtMobileNumber.hasFocus()) {
                txtContactName.setText("");
            }
            presenter.validationsCheckSeries(editable.toString());
        } else {
            txtContactName.setText("");
            ViewUtils.setVisibility(imgCrossEdtMobile, View.GONE);

        }
    }

    /**
     * Acts only while the number field has focus. adapter.filter returns the number of matches;
     * the panel shows only when that count is above 0 and the query is non-empty.
     */
    private void edtMobileShowSuggestionFilter(String query) {
        if (edtMobileNumber.hasFocus()) {
            if (adapter != null) {
                int count = adapter.filter(query);
                if (count == 0 || query.length() == 0) {
                    relativeSuggestionGone();
                    ViewUtils.setVisibility(listViewSuggestions, View.GONE);
                } else {
                    relativeSuggestionList.setVisibility(View.VISIBLE);
                    ViewUtils.setVisibility(listViewSuggestions, View.VISIBLE);
                }
            } else {
                relativeSuggestionGone();
            }
        }
    }

    private void listViewSuggestionsClickListener() {
        listViewSuggestions.setOnItemClickListener((parent, view, position, id) -> onSuggestionItemClicked(parent, view, position, id));
    }

    /**
     * Expands the form, applies the chosen suggestion through the presenter, then closes the
     * panel.
     */
    private void onSuggestionItemClicked(LinearListView parent, View view, int position, long id) {
        showCollapseExpandLayout();
        processSuggestionListItemClick(position);
        relativeSuggestionGone();
        ViewUtils.setVisibility(listViewSuggestions, View.GONE);
    }

    private void processSuggestionListItemClick(int position) {
        presenter.processSuggestionItemClick(adapter.getItem(position));
        loadDataFromSuggestion();
    }

    /**
     * Radio value 1 means prepaid and any other value postpaid (2). check fires
     * onRechargeTypeChecked when the id changes; updateSelectedRadio is repeated here for the case
     * where it doesn't.
     */
    private void loadDataFromSuggestion() {
        if (getMobileData().radioBtnSelected == 1) {
            radioGroup.check(R.id.radioPrepaid);
            presenter.updateSelectedRadio(1);
        } else {
            radioGroup.check(R.id.radioPostpaid);
            presenter.updateSelectedRadio(2);
        }
    }

    private void edtMobileNumberEditorListener() {
        edtMobileNumber.setOnEditorActionListener((view, actionId, event) -> onMobileEditorAction(view, actionId, event));

    }

    /**
     * On Next, a non-empty number must pass the series check before the full number check runs,
     * and an empty one shows the enter-number error. Returning false leaves the default Next
     * handling in place.
     */
    private boolean onMobileEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (getMobileNumber().length() > 0) {
                if (presenter.validationsCheckSeries(getMobileNumber().trim()))
                    presenter.validationCheckNumber(getMobileNumber().trim());
            } else {
                showValidationErrorMessage(getString(R.string.nu_enter_mobile_number));
            }
        }
        return false;
    }

    private void radioGroupSpecialRechargeListener() {
        radioGroupSpecial.setOnCheckedChangeListener((group, checkedId) -> {
            onSpecialRechargeTypeChecked(group, checkedId);
        });

    }

    /**
     * In the special group the two buttons reuse the prepaid/postpaid ids: the first means type 1
     * (top up), the second type 2 (special).
     */
    private void onSpecialRechargeTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioPrepaid) {
            presenter.updateSelectedRadioRechargeType(1);
        } else if (checkedId == R.id.radioPostpaid) {
            presenter.updateSelectedRadioRechargeType(2);
        }
    }

    /**
     * Resets the special group to its first option, type 1; the explicit update covers the case
     * where it was already checked and no listener fired.
     */
    private void radioSpecialRechargeType() {
        radioGroupSpecial.check(R.id.radioPrepaid);
        if (radioGroupSpecial.getCheckedRadioButtonId() == R.id.radioPrepaid) {
            presenter.updateSelectedRadioRechargeType(1);
        }
    }

    private void radioGroupCheckListener() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onRechargeTypeChecked(group, checkedId);
        });

    }

    /**
     * Prepaid (1) may reveal the special group; postpaid (2) may fetch a bill. The button label
     * and amount hint then follow the checked id.
     */
    private void onRechargeTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioPrepaid) {
            presenter.updateSelectedRadio(1);
            visibleRadioSpecialGroup();
        } else if (checkedId == R.id.radioPostpaid) {
            presenter.updateSelectedRadio(2);
            getPostpaidBill();
        }
        changeCTAButtonText(checkedId);
    }

    /**
     * Browse plan is offered only for prepaid; any other id leaves the labels as they are.
     */
    private void changeCTAButtonText(int checkedId) {
        if (checkedId == R.id.radioPrepaid) {
            txtBrowsePlan.setVisibility(View.VISIBLE);
            tilAmountInput.setHint(getResources().getString(R.string.nu_enterAmount));
            btnProceedToRecharge.setText(R.string.nu_proceedToRecharge);
        } else if (checkedId == R.id.radioPostpaid) {
            txtBrowsePlan.setVisibility(View.GONE);
            tilAmountInput.setHint(getResources().getString(R.string.nu_enterBillAmount));
            btnProceedToRecharge.setText(R.string.nu_proceedToPayBill);
        }
    }

    /**
     * Each click stream is added to lifecycle so it is disposed together with the controller.
     */
    private void setClickOperation() {
        lifecycle.add(RxViewUtil.click(relativeContentView).subscribe(this::onSuggestionBackgroundClicked));
        lifecycle.add(RxViewUtil.click(imgRemoveSoftAlertMobile).subscribe(this::onSoftAlertRemoveClicked));
        lifecycle.add(RxViewUtil.click(linearFlagLayout).subscribe(this::onCountryFlagClicked));
        lifecycle.add(RxViewUtil.click(imgCrossEdtMobile).subscribe(this::onClearMobileClicked));
        lifecycle.add(RxViewUtil.click(txtOperatorCircleName).subscribe(this::onOperatorCircleClicked));
        lifecycle.add(RxViewUtil.click(txtBrowsePlan).subscribe(this::onBrowsePlanClicked));
        lifecycle.add(RxViewUtil.click(btnProceedToRecharge).subscribe(this::onProceedClicked));
        lifecycle.add(RxViewUtil.click(imgContactBook).subscribe(this::onContactBookClicked));
    }

    private void onContactBookClicked(Object object) throws Exception {
        checkContactPermission();
    }

    private void checkContactPermission() {
        PermissionHandler.request(getActivity(),
                new String[]{Manifest.permission.READ_CONTACTS}).setListener(this::onContactPermissionResult);
    }

    /**
     * Only the READ_CONTACTS entry is read; any status other than blocked or granted is ignored
     * and the user stays on the form.
     */
    private void onContactPermissionResult(HashMap<String, Integer> permissionResult) {
        if (!BasicUtils.isNullOrEmpty(permissionResult)) {
            int readPermissionStatus = permissionResult.get(Manifest.permission.READ_CONTACTS);
            switch (readPermissionStatus) {
                // permission blocked by the user
                case -2:
                    showPermissionPopup();
                    break;
                // permission granted
                case 0:
                    // The picked contact comes back in onActivityResult with
                    // REQUEST_DATA_PICK_CONTACT.
                    startActivityForResult(AndroidUtilities.getContactIntent(), REQUEST_DATA_PICK_CONTACT);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the helper's dialog for a blocked permission; its callback does nothing here.
     */
    private void showPermissionPopup() {
        PermissionUtils.askBlockedPermission(getActivity(), R.string.nu_title_read_contact_block,
                R.string.nu_read_contact_description, false,
                this::onContactPermissionDenied);
    }

    private void onContactPermissionDenied() {

    }

    /**
     * These click handlers only forward to the action methods; the Object argument is the click
     * event from RxViewUtil and isn't read.
     */
    private void onProceedClicked(Object object) throws Exception {
        proceedNext();
    }

    private void onBrowsePlanClicked(Object object) throws Exception {
        openPlanController();
    }

    private void onOperatorCircleClicked(Object object) throws Exception {
        openOperatorController();
    }

    private void onClearMobileClicked(Object object) throws Exception {
        clearMobileField();
    }

    private void onCountryFlagClicked(Object object) throws Exception {
        openCountryController();
    }

    private void onSoftAlertRemoveClicked(Object object) throws Exception {
        relativeSoftAlertMobile.setVisibility(View.GONE);
    }

    private void onSuggestionBackgroundClicked(Object object) throws Exception {
        relativeSuggestionList.setVisibility(View.GONE);
    }

    /**
     * Clears the number and contact name, hides the operator icon and resets the suggestion
     * filter. Setting the empty text also runs the number watcher, which resets operator, circle,
     * errors and amount.
     */
    private void clearMobileField() {
        imgContactBook.setColorFilter(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        edtMobileNumber.setText("");
        txtContactName.setText("");
        imgOperatorIcon.setVisibility(View.GONE);
        getMobileData().mobile = "";
        if (adapter != null) adapter.filter("");
    }

    /**
     * Handles only a successful contact pick. The number is extracted away from the main thread,
     * then handed to the presenter on the main thread with the device locale's country code;
     * extraction errors are logged, and a null contact URI only logs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DATA_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactUri = data.getData();
            String country = getActivity().getResources().getConfiguration().locale.getCountry();
            if (contactUri != null) {
                lifecycle.add(RechargeUtils.getObservableExtractNumberFromContacts(contactUri, getActivity())
                        .subscribeOn(j.d.j0.a.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contactData -> onContactExtracted(country, contactData), Logger::logException));
                return;
            }
            Logger.log(TAG, "Contact is not able to load");
        }
    }

    private void onContactExtracted(String country, ContactData contactData) throws Exception {
        presenter.setNumberFromContact(contactData, country);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Called after a successful cart request: stores the id, sends analytics with the Proceed
     * action set in proceedNext, removes the loader, re-enables the button and opens the review
     * screen.
     */
    @Override
    public void goToCartReviewPage(String cartUid) {
        cartUID = cartUid;
        sendSmartTrigger();
        hideFullPageLoader();
        enableCtaButton();
        RechargeCartReviewActivity.start(getActivity(), cartUID, "mobile", getSubcategoryId());
    }

    /**
     * Always consumes the back press. When isAllFieldEmpty returns false, meaning the number,
     * amount or operator is missing, the press goes through the two-press exit in
     * registerBackButtonClick; when all three are set, the screen finishes at once after sending
     * analytics.
     */
    @Override
    public boolean handleBack() {
        if (!isAllFieldEmpty()) {
            registerBackButtonClick();
            backButtonClickSource.onNext(true);
        } else {
            event_action = "Back";
            sendSmartTrigger();
            getActivity().finish();
        }
        return true;
    }

    /**
     * Reads number, operator, circle and amount from MobileData at the moment of the call, then
     * sends every collected value in one advanced analytics event.
     */
    private void sendSmartTrigger() {
        event_mobile = presenter.getMobileData().mobile;
        event_operator = presenter.getMobileData().operatorName;
        event_circle = presenter.getMobileData().circleName;
        event_recharge_amount = presenter.getMobileData().amount;
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("recharge");
        builder.setEventDesc("recharge_landing");
        builder.setDesc1(event_action);
        builder.setDesc2(event_source);
        builder.setDesc3(event_mobile);
        builder.setDesc4(event_operator);
        builder.setDesc5(event_circle);
        builder.setDesc6(event_recharge_amount);
        builder.setDesc7(event_mobile_entry);
        builder.setDesc8(event_operator_entry);
        builder.setDesc9(event_circle_entry);
        builder.setDesc10(event_recharge_amount_entry);
        builder.setDesc11(event_quick_recharge);
        builder.setDesc12(event_abandonment_cart);
        builder.setDesc13(event_couponIconClicked);
        builder.setDesc14(rechargeValidity);
        builder.setDesc15(String.valueOf(event_invalid_plan_error));
        NucleiAnalyticsTracker.trackAdvanced(builder, true);
    }

    /**
     * Filter for the back stream: passes when the gap since the previous debounced press is under
     * EXIT_TIMEOUT, and re-arms the toast when the gap is EXIT_TIMEOUT or more. Example: presses
     * 500 ms apart pass (500 < 2000); presses 3000 ms apart don't, and the press after that shows
     * the toast again.
     */
    private boolean isBackWithinExitWindow(Timed<Boolean> value) throws Exception {
        if (value.time() >= EXIT_TIMEOUT) {
            clickCounter = true;
        } else {
            clickCounter = false;
        }
        return value.time() < EXIT_TIMEOUT;
    }

    private void finishOnBackPress(Timed<Boolean> value) throws Exception {
        event_action = "Back";
        sendSmartTrigger();
        getActivity().finish();
    }

    // A second back press within EXIT_TIMEOUT closes the screen.
    private void registerBackButtonClick() {
        // Presses within 100 ms of each other collapse into one; each remaining press runs
        // backClickFunctionality, then timeInterval measures the gap to the previous one. skip(1)
        // drops the first press, which has no earlier press to measure against. Trace: the first
        // press shows the toast and clears clickCounter; a second press 800 ms later shows nothing
        // and passes the filter, so finishOnBackPress runs.
        lifecycle.add(backButtonClickSource
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onBackClickDebounced)
                .timeInterval(TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(this::isBackWithinExitWindow)
                .subscribe(this::finishOnBackPress)
        );
    }

    private void onBackClickDebounced(Boolean value) throws Exception {
        backClickFunctionality();
    }

    /**
     * Closes the suggestion panel and shows the exit toast once each time clickCounter is armed.
     */
    private void backClickFunctionality() {
        relativeSuggestionGone();
        listViewSuggestions.setVisibility(View.GONE);
        isAllFieldEmpty();
        if (clickCounter) {
            clickCounter = false;
            showToast(getResources().getString(R.string.nu_back_press_msg));
            Logger.log(TAG, "Press me");
        }

        Logger.log("click outside if", clickCounter + "");
    }

    /**
     * Returns true only when all three checks hold: non-blank number, non-blank amount and an
     * operator id other than 0. So it is true when the form is filled, not when it is empty.
     */
    private boolean isAllFieldEmpty() {
        return !isMobileNumberFieldEmpty() && !isAmountFieldEmpty() && !isSpCodeEmpty();
    }

    /**
     * Same three conditions as isAllFieldEmpty: the proceed button is enabled only when number,
     * amount and operator are all present.
     */
    private boolean isBtnEnable() {
        return isMobileNumberFieldEmpty() && isAmountFieldEmpty() && isSpCodeEmpty();
    }

    /**
     * Returns true when the trimmed number text is non-blank.
     */
    private boolean isMobileNumberFieldEmpty() {
        return !TextUtils.isEmpty(edtMobileNumber.getText().toString().trim());
    }

    /**
     * Returns true when the trimmed amount text is non-blank.
     */
    private boolean isAmountFieldEmpty() {
        return !TextUtils.isEmpty(edtAmount.getText().toString().trim());
    }

    /**
     * Returns true when an operator id other than 0 is set, and false when no MobileData exists
     * yet.
     */
    private boolean isSpCodeEmpty() {
        if (getMobileData() == null) {
            return false;
        }
        return getMobileData().operatorId != 0;
    }

    @Override
    public void onHomeTouchClick() {
        relativeSuggestionGone();
    }

    private void relativeSuggestionGone() {
        relativeSuggestionList.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the alert's layout space, so the form doesn't shift when it is hidden.
     */
    @Override
    public void clearHardAlert() {
        ViewUtils.setVisibility(txtSoftAlertAmount, View.INVISIBLE);
    }

    /**
     * Shows the message under the amount, shakes it, expands the form and disables the proceed
     * button until the next edit re-evaluates it.
     */
    @Override
    public void showHardAlert(String message) {
        ViewUtils.setVisibility(txtSoftAlertAmount, View.VISIBLE);
        ViewUtils.jiggleView(getActivity(), txtSoftAlertAmount, 1);
        ViewUtils.setText(txtSoftAlertAmount, message);
        showCollapseExpandLayout();
        disableCtaButton();
    }

    private void disableCtaButton() {
        btnProceedToRecharge.setEnabled(false);
    }

    private void enableCtaButton() {
        btnProceedToRecharge.setEnabled(true);
    }

    /**
     * Fills the number from code: isManualType is cleared first so the watcher doesn't label it
     * manual, then entrytype picks the label: 1 manual, 2 phone book, 3 repeat order (also set as
     * the source), 4 suggestion, 5 quick recharge, 6 abandoned cart. Any other value keeps the
     * previous label. Focus is dropped at the end.
     */
    @Override
    public void updateMobileText(String mobileNo, int entrytype) {
        isManualType = false;
        edtMobileNumber.setText(mobileNo);
        if (entrytype == 1) {
            event_mobile_entry = "Manual";
        } else if (entrytype == 2) {
            event_mobile_entry = "PhoneBook";
        } else if (entrytype == 3) {
            event_source = "Repeat Order";
            event_mobile_entry = "Repeat Order";
        } else if (entrytype == 4) {
            event_mobile_entry = "Suggestion";
        } else if (entrytype == 5) {
            event_mobile_entry = "Quick Recharge";
        } else if (entrytype == 6) {
            event_mobile_entry = "Abandonment Cart";
        }
        clearFocus();
    }


    /**
     * Opens the plan picker only with a parent controller and a known operator (id above 0) and
     * circle (neither 0 nor CIRCLE_ID_FOR_POSTPAID); otherwise a toast asks for operator and
     * circle. browsePlanError goes along so picker errors reach errorOnBrowsePlan.
     */
    private void openPlanController() {
        if (getParentController() != null) {
            if (getMobileData().operatorId > 0 && getMobileData().circleId != 0 && getMobileData().circleId != CIRCLE_ID_FOR_POSTPAID) {
                AndroidUtilities.hideKeyboard(getActivity());
                pushController(getParentController().getRouter(),
                        SelectPlanPagerController.newInstance(this, NucleiPreferences.getInstance().getInt("mobile", 0), presenter.getMobileData().operatorId,
                                presenter.getMobileData().circleId, presenter.getMobileData().currencyCode, getMobileData().operatorName, getMobileData().circleName, getString(R.string.nu_note_plan_bottom), browsePlanError));
            } else {
                showToast(R.string.nu_select_operator_circle);
            }
        }
    }

    private void openCountryController() {
        pushController(getParentController().getRouter(), SelectCountryController.newInstance(presenter.getCountryList(), this));
    }

    /**
     * The checked radio button id is passed as the recharge type, along with the country code and
     * isCountryIndia.
     */
    private void openOperatorController() {
        AndroidUtilities.hideKeyboard(getActivity());
        int rechargeType = radioGroup.getCheckedRadioButtonId();
        if (getParentController() != null) {
            pushController(getParentController().getRouter(),
                    SelectOperatorController.newInstance(isCountryIndia, rechargeType, String.valueOf(presenter.getMobileData().countryCode), this, NucleiPreferences.getInstance().getInt("mobile", 0)));
        }
    }

    /**
     * checkValidations runs first so isAllValidationDone reflects the current number and amount. A
     * cart id is requested only with validation done, an operator id above 0 and a network; the
     * button then stays disabled until goToCartReviewPage or showAlertFromCart re-enables it.
     * Without a network only a toast is shown.
     */
    private void proceedNext() {
        presenter.checkValidations(getMobileNumber(), edtAmount.getText().toString());
        if (presenter.getMobileData().isAllValidationDone && getMobileData().operatorId > 0) {
            if (NetworkConnectivityUtils.isNetworkAvailable(getApplicationContext())) {
                AndroidUtilities.hideKeyboard(getActivity());
                showFullPageLoader();
                presenter.fetchCartId();
                disableCtaButton();
                event_action = "Proceed";

            } else {
                showToast(R.string.nu_no_internet_connection_msg);
            }
        }
    }

    private MobileData getMobileData() {
        return presenter.getMobileData();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_mobile;
    }

    private String getMobileNumber() {
        return edtMobileNumber.getText().toString();

    }

    /**
     * All setup for the inflated view happens in onViewBound.
     */
    @Override
    public void onControllerViewInitialized(View view) {
        onViewBound();
    }

    @Override
    public void onAttach(View view) {
    }

    /**
     * Returns early when detached. Otherwise updates the presenter's country, the currency symbol,
     * flag and code prefix, has the presenter set the number length, then re-checks the number
     * already typed against the new country's series.
     */
    @Override
    public void onSelectedCountry(Country country) {
        if (getActivity() == null) return;
        presenter.updateCountryCode(country);
        hideSoftAlert();
        txtCurrencyCode.setText(country.currencySymbol);
        isCountryIndia = country.phoneCode == 91;
        ViewUtils.setVisibility(txtContactName, View.VISIBLE);
        Glide.with(getActivity()).load(country.mediaUrl).into(imgFlag);
        ViewUtils.setText(txtCountryCode, getMobileData().getCountryCodeWithPlusSign());
        presenter.setEditTextMaxLength();
        presenter.validationsCheckSeries(getMobileNumber());
    }

    @Override
    public void updateUnderLineText(String salutation) {
        txtContactName.setText(salutation);
    }

    /**
     * Resolves through the activity, so it must only be called while the controller is attached.
     */
    @Override
    public String getString(int id) {
        return getActivity().getString(id);
    }

    @Override
    public void showErrorMsg() {
        showToast(getString(R.string.nu_err_msg_generic));
    }

    @Override
    public void hideProgress() {
        hideFullPageLoader();
    }

    /**
     * Puts the error text in place of the contact name, shakes it and closes the suggestions.
     */
    @Override
    public void showValidationErrorMessage(String msg) {
        txtContactName.setVisibility(View.INVISIBLE);
        ViewUtils.jiggleView(getActivity(), txtContactNameError, 1);
        ViewUtils.setText(txtContactNameError, msg);
        relativeSuggestionGone();
        ViewUtils.setVisibility(listViewSuggestions, View.GONE);
        ViewUtils.setVisibility(txtContactNameError, View.VISIBLE);
        ViewUtils.setVisibility(viewNotFocus, View.VISIBLE);
    }

    /**
     * Shows the contact name again in place of the error. A stored name is wiped, along with the
     * soft alert, whenever the number isn't exactly 10 characters; this length is fixed and
     * doesn't follow numberLength. Example: a 9-character number clears the name, a 10-character
     * one keeps it.
     */
    @Override
    public void clearValidationErrorMessage() {
        txtContactNameError.setVisibility(View.INVISIBLE);
        txtContactName.setVisibility(View.VISIBLE);
        if (getMobileData().name != null) {
            if (getMobileNumber().length() != 10) {
                txtContactName.setText("");
                getMobileData().name = "";
                imgContactBook.setColorFilter(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
                relativeSoftAlertMobile.setVisibility(View.GONE);
            }
        } else {
            txtContactName.setText("");
            getMobileData().name = "";
        }

    }

    /**
     * Re-enables the button first. Alert type 1 with a cart id stores the id and offers a dialog
     * that can continue to review; type 2 shows an inline error; other types show nothing. In
     * every case the plan is recorded as an invalid amount and an analytics event is sent.
     */
    @Override
    public void showAlertFromCart(CartIDResponse cartIDResponse) {
        hideProgress();
        enableCtaButton();
        if (cartIDResponse.cartUID != null && cartIDResponse.alertResponse.type == 1) {
            cartUID = cartIDResponse.cartUID;
            showSoftDialogAlertCart(cartIDResponse);
        } else if (cartIDResponse.alertResponse.type == 2) {
            Logger.log("showalertfromcart", cartIDResponse.alertResponse.message + "");
            showHardAlert(cartIDResponse.alertResponse.message);
        }
        event_invalid_plan_error = "Invalid Amount";
        sendSmartTrigger();
    }

    /**
     * Called once a number has been filled in: drops focus, shows the name, closes suggestions,
     * re-runs the series check and looks up operator and circle when the number is full length. A
     * country code of 0 shows the soft alert.
     */
    @Override
    public void setMobileNumberNameCountry() {
        edtMobileNumber.clearFocus();
        ViewUtils.setVisibility(txtContactName, View.VISIBLE);
        showCollapseExpandLayout();
        ViewUtils.setVisibility(listViewSuggestions, View.GONE);
        relativeSuggestionGone();
        ViewUtils.setVisibility(viewNotFocus, View.VISIBLE);
        presenter.validationsCheckSeries(getMobileNumber());
        clearFocus();
        if (getMobileNumber().length() == numberLength) {
            presenter.fetchOperatorCircleFromUrl(getMobileNumber());
        }
        if (getMobileData().countryCode == 0) {
            ViewUtils.setVisibility(relativeSoftAlertMobile, View.VISIBLE);
            ViewUtils.setVisibility(imgRemoveSoftAlertMobile, View.VISIBLE);
        }
        AndroidUtilities.setCustomColorForImageView(imgContactBook, AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()), getActivity());
    }

    /**
     * The presenter passes the digit count as text. Example: "10" gives a hint with 10,
     * numberLength 10 and a length filter of 10 characters. A non-numeric value makes
     * Integer.parseInt throw.
     */
    @Override
    public void setMobileNumberHint(String s) {
        tilMobileInput.setHint(String.format(getString(R.string.nu_hint_edt_text), s));
        numberLength = Integer.parseInt(s);
        edtMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(s))});
    }

    /**
     * The special group shows only for prepaid (radio 1) with a known operator that the presenter
     * says supports special types, and showing it clears the amount. Otherwise the special choice
     * resets to type 1, the group hides and a postpaid bill may be fetched.
     */
    @Override
    public void visibleRadioSpecialGroup() {
        if (getMobileData().operatorName != null && presenter.isSpecialRechargeTypeAvailable()
                && getMobileData().radioBtnSelected == 1) {
            viewRadioGroupSpecial.setVisibility(View.VISIBLE);
            edtAmount.setText("");
            edtAmount.setEnabled(true);
            clearHardAlert();
        } else {
            radioSpecialRechargeType();
            edtAmount.setEnabled(true);
            clearHardAlert();
            viewRadioGroupSpecial.setVisibility(View.GONE);
            getPostpaidBill();
        }
    }

    /**
     * A null or empty url leaves the icon as it is.
     */
    @Override
    public void loadOperatorImgUrl(String url) {
        if (!BasicUtils.isNullOrEmpty(url)) {
            imgOperatorIcon.setVisibility(View.VISIBLE);
            Glide.with(imgOperatorIcon).load(url).into(imgOperatorIcon);
        }
    }


    /**
     * Acts only when no operator was found (id 0): clears operator and circle, and shows a toast
     * only once more than 5 characters are typed, mentioning the circle too for prepaid.
     */
    @Override
    public void showOperatorCircleErrorFromServer() {
        if (presenter.getMobileData().operatorId == 0) {
            presenter.removeOperatorAndCircleValue();
            removeBrowseColorTextAndBg();
            if (getMobileNumber().length() > 5) {
                if (getMobileData().radioBtnSelected == 1) {
                    showToast(R.string.nu_error_msg_unable_to_fetch_operator_circle);
                } else showToast(R.string.nu_error_msg_unable_to_fetch_operator);
            }
        }
    }

    @Override
    public void removeBrowseColorTextAndBg() {
        txtBrowsePlan.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.nu_disable_buy_now_button_bg));
        txtBrowsePlan.setTextColor(getResources().getColor(R.color.dark_grey));
    }

    /**
     * Registers this controller as DialogController's listener, then pushes the operator-down
     * dialog; type doesn't change which dialog is shown.
     */
    @Override
    public void showDialogPopUp(String title, String message, int type) {
        DialogController.setListener(this);
        showSoftDialogOperatorDown(title, message);
    }

    @Override
    public void showErrorData() {
        showDialogPopUp(NucleiApplication.getInstanceContext().getString(R.string.nu_techniacl_issue),
                NucleiApplication.getInstanceContext().getString(R.string.nu_technical_issue_desc), 0);
    }

    @Override
    public void clearOperatorCircleErrorNotSelected() {
        txtOperatorCircleNameError.setText("");
        ViewUtils.setVisibility(txtOperatorCircleNameError, View.GONE);
    }

    /**
     * Only sets the text; the error view's visibility is not changed here.
     */
    @Override
    public void showOperatorCircleErrorNotSelected(String opeorCircleMsg) {
        ViewUtils.setText(txtOperatorCircleNameError, opeorCircleMsg);
    }

    /**
     * The entry label and flag are set before writing the amount so the amount watcher keeps
     * Browse Plan. Whole amounts lose their fraction: 149.0 becomes "149", while 149.5 stays
     * "149.5".
     */
    @Override
    public void onSelectedPlan(OperatorPlans.PlanList plan) {
        event_recharge_amount_entry = "Browse Plan";
        isRechargeAmountEventType = false;
        event_invalid_plan_error = "None";
        if (String.valueOf(plan.amount.userCurrency).contains(".")) {
            String[] amount = String.valueOf(plan.amount.userCurrency).split("\\.");
            int suffixNumber = Integer.parseInt(amount[1]);
            if (suffixNumber > 0) {
                edtAmount.setText(String.valueOf(plan.amount.userCurrency));
            } else {
                edtAmount.setText(String.valueOf(amount[0]));
            }

        } else {
            edtAmount.setText(String.valueOf(plan.amount.userCurrency));
        }

        // The N.A. unit is kept as is; a numeric validity of 0 falls back to the plan's validity
        // text; any other number is stored as its digits.
        if (plan.timeUnit.equals(VALIDITY_CHECK)) {
            rechargeValidity = VALIDITY_CHECK;
        } else if (plan.vaildity == 0) {
            rechargeValidity = plan.validityString;
        } else {
            rechargeValidity = String.valueOf(plan.vaildity);
        }
        // Has to follow setText, because the amount watcher nulls merchantProdMap on every change.
        presenter.updateMerchantData(plan.merchantProdMap);
        // If the picker was opened for an abandoned cart, the presenter now fills the rest of the
        // form from it and the cart banner is removed, once.
        if (isAbandonmentCartClicked) {
            isAbandonmentCartClicked = false;
            presenter.updateViewFromAbandonmentCart(true);
            showCollapseExpandLayout();
            removeAbandonmentCartUi();
        }


    }

    /**
     * The target must implement HandleProgressCallBack or the cast throws; the current controller
     * is popped from this router before the banner is removed.
     */
    private void removeAbandonmentCartUi() {
        Controller targetController = getTargetController();
        if (targetController != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) targetController).removeAbandonmentCartUI();
        }
    }

    /**
     * 1 checks prepaid and any other value postpaid; radioGroup.check then fires
     * onRechargeTypeChecked if the choice changed.
     */
    @Override
    public void updateRechargeType(int rechargeType) {
        if (rechargeType == 1) {
            radioBtnPrePaid.setChecked(true);
            radioBtnPostPaid.setChecked(false);
            radioGroup.check(R.id.radioPrepaid);
        } else {
            radioBtnPrePaid.setChecked(false);
            radioBtnPostPaid.setChecked(true);
            radioGroup.check(R.id.radioPostpaid);

        }
        Logger.log(TAG, radioGroup.getCheckedRadioButtonId());
    }

    @Override
    public void updateAmountText(String amount) {
        edtAmount.setText(amount);
    }

    @Override
    public void enableDisableAmountField(boolean isEnabled) {
        edtAmount.setEnabled(isEnabled);
    }

    /**
     * Focuses and clears the amount; the clearing also runs the amount watcher.
     */
    @Override
    public void enableOrFocusAmountEditText() {
        edtAmount.requestFocus();
        edtAmount.setText("");
    }

    private void requestEdtAmountFocus() {
    }

    /**
     * Shows the label and writes the name in black through an HTML font tag.
     */
    @Override
    public void updateOperatorCircleText(String circleName) {
        ViewUtils.setVisibility(tvLabelOperatorCircle, View.VISIBLE);
        String fontHTML = "<font color='Black'>" + circleName + "</font>";
        txtOperatorCircleName.setText(Html.fromHtml(fontHTML));
    }

    /**
     * Placeholder text from a string resource, shown in grey.
     */
    @Override
    public void updateOperatorCircleText(int operatorCircle) {
        txtOperatorCircleName.setText(getString(operatorCircle));
        txtOperatorCircleName.setTextColor(getResources().getColor(R.color.dark_grey));
    }

    @Override
    public void updateOperatorCircleLabelText(int tvLable) {
        tvLabelOperatorCircle.setVisibility(View.VISIBLE);
        tvLabelOperatorCircle.setText(getString(tvLable));
    }

    @Override
    public void requestAmount() {
        edtAmount.requestFocus();
    }

    @Override
    public void showSoftAlert() {
        ViewUtils.setVisibility(relativeSoftAlertMobile, View.VISIBLE);
        ViewUtils.setVisibility(imgRemoveSoftAlertMobile, View.VISIBLE);
    }

    public void hideSoftAlert() {
        ViewUtils.setVisibility(relativeSoftAlertMobile, View.GONE);
        ViewUtils.setVisibility(imgRemoveSoftAlertMobile, View.GONE);
    }

    /**
     * The adapter is created only when the presenter wants suggestions and has at least one;
     * otherwise adapter stays null, which the focus and filter code treat as no suggestions.
     */
    @Override
    public void onSuggestionDataLoaded(SuggestionData suggestionData) {
        this.suggestionData = suggestionData;
        if (presenter.isToShowSuggestedList() && !presenter.getSuggestedList().isEmpty()) {
            adapter = new SuggestionListAdapter(suggestionData, NucleiPreferences.getInstance().getInt("mobile", 0));
            listViewSuggestions.setAdapter(adapter);
        }

    }

    /**
     * Turning focusability off drops focus from the number field, and turning it back on lets a
     * later tap focus it again; the cursor stays hidden until onMobileNumberClicked shows it.
     */
    private void clearFocus() {
        edtMobileNumber.setFocusableInTouchMode(false);
        edtMobileNumber.setFocusable(false);
        edtMobileNumber.setCursorVisible(false);
        edtMobileNumber.setFocusableInTouchMode(true);
        edtMobileNumber.setFocusable(true);
    }

    /**
     * Fills the form from a quick recharge through the presenter, expands the form and flashes the
     * underlines; the circle entry is labelled only for recharge mode 1.
     */
    @Override
    public void onQuickRechargeDataListener(QuickRecharge quickRecharge, int mode) {
        event_quick_recharge = "Yes";
        event_recharge_amount_entry = "Quick Recharge";
        isRechargeAmountEventType = false;
        presenter.updateQuickRechargeData(quickRecharge);
        showCollapseExpandLayout();
        lifecycle.add(Observable.just(true).subscribe(this::showAnimationForAnimation));
        event_operator_entry = "Quick Recharge";
        if (quickRecharge.rechargeMode == 1) {
            event_circle_entry = "Quick Recharge";
        } else {
            event_circle_entry = "";
        }

    }

    /**
     * Fades the three underlines from the primary colour to grey over 250 ms, four times in all
     * (the first run plus 3 repeats), about one second.
     */
    public void showAnimationForAnimation(boolean isSoftApply) {
        int colorFrom = AndroidUtilities.getColor(R.attr.colorPrimary, getActivity());
        int colorTo = getResources().getColor(R.color.color_grey_underline);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        valueAnimator.setDuration(250);
        valueAnimator.setRepeatCount(3);
        valueAnimator.addUpdateListener(this::updateAnimatedLineColors);
        valueAnimator.start();

    }

    private void updateAnimatedLineColors(ValueAnimator animator) {
        viewNotFocus.setBackgroundColor((Integer) animator.getAnimatedValue());
        edtAmountLine.setBackgroundColor((Integer) animator.getAnimatedValue());
        viewOperatorUnderLine.setBackgroundColor((Integer) animator.getAnimatedValue());
    }

    /**
     * Saves four values for recreation; extractData still reads from the arguments, not from this
     * state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_COUNTRY, Parcels.wrap(countries));
        outState.putParcelable(KEY_VALIDATION, Parcels.wrap(validationResponse));
        outState.putParcelable(KEY_SUGGESTION, Parcels.wrap(suggestionData));
        outState.putParcelable(KEY_QR_LIST, Parcels.wrap(quickRechargeResponse));
    }

    /**
     * Restores the same four fields, separately from extractData.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        quickRechargeResponse = Parcels.unwrap(savedInstanceState.getParcelable(KEY_QR_LIST));
        countries = Parcels.unwrap(savedInstanceState.getParcelable(KEY_COUNTRY));
        validationResponse = Parcels.unwrap(savedInstanceState.getParcelable(KEY_VALIDATION));
        suggestionData = Parcels.unwrap(savedInstanceState.getParcelable(KEY_SUGGESTION));
    }

    @Override
    public void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
    }

    @Override
    public void onRestoreViewState(View view, Bundle savedInstanceState) {
        super.onRestoreViewState(view, savedInstanceState);
    }

    /**
     * Callback type 2 continues to the review screen with the stored cartUID; other types do
     * nothing.
     */
    @Override
    public void onAlertCallback(int callBackType) {
        if (2 == callBackType) {
            RechargeCartReviewActivity.start(getActivity(), cartUID, "mobile", getSubcategoryId());
        }
    }

    /**
     * Action 1 opens the review screen and action 2 the plan picker; other actions do nothing.
     */
    @Override
    public void onActionPerformType(int actionType) {
        if (1 == actionType) {
            RechargeCartReviewActivity.start(getActivity(), cartUID, "mobile", getSubcategoryId());
        } else if (2 == actionType) {
            openPlanController();
        }
    }

    /**
     * A bill is fetched only for postpaid, with a known operator that the presenter says needs a
     * bill fetch, and a non-empty number. While fetching, the special group hides and resets to
     * type 1 and the amount field is locked; in every other case the amount field is unlocked.
     */
    private void getPostpaidBill() {
        if (presenter.getMobileData().operatorName != null && presenter.isBillFetchRequired() && radioGroup.getCheckedRadioButtonId() == R.id.radioPostpaid && presenter.getMobileData().mobile != null && !TextUtils.isEmpty(presenter.getMobileData().mobile)) {
            viewRadioGroupSpecial.setVisibility(View.GONE);
            showFullPageLoader();
            AndroidUtilities.hideKeyboard(getActivity());
            presenter.fetchBsnlBillAmount();
            edtAmount.setEnabled(false);
            radioSpecialRechargeType();
            viewRadioGroupSpecial.setVisibility(View.GONE);


        } else {
            edtAmount.setEnabled(true);
        }
    }

    /**
     * Also records that the form has been expanded, which stops later collapse requests from
     * hiding it.
     */
    private void showCollapseExpandLayout() {
        isExpanded = true;
        linearCollapseExpandLayout.setVisibility(View.VISIBLE);
    }

    private void hideExpandLayout() {
        linearCollapseExpandLayout.setVisibility(View.GONE);
    }

    /**
     * The target controller shows the loader and must implement HandleProgressCallBack; without a
     * target nothing is shown. The current controller is popped from this router first.
     */
    private void showFullPageLoader() {
        Controller targetController = getTargetController();
        if (targetController != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) targetController).showProgressFullPage();
        }
    }

    private void hideFullPageLoader() {
        Controller targetController = getTargetController();
        if (targetController != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) targetController).hideProgressFullPage();
        }
    }

    /**
     * Pushed onto the parent controller's router with the same kind of change handler for push and
     * pop.
     */
    private void showSoftDialogOperatorDown(String title, String message) {
        Router parentRouter = getParentController().getRouter();
        RouterTransaction alert = RouterTransaction.with(OperatorDownDialogController.newInstance(title, message));
        alert.popChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        alert.pushChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        parentRouter.pushController(alert);
    }

    /**
     * Same as the operator-down dialog, built from the cart alert's heading, message and blocking
     * flag, with this controller passed as its listener.
     */
    private void showSoftDialogAlertCart(CartIDResponse cartIDResponse) {
        Router parentRouter = getParentController().getRouter();
        RouterTransaction alert = RouterTransaction.with(ProceedToReviewDialogController.newInstance(this, cartIDResponse.alertResponse.heading, cartIDResponse.alertResponse.message, cartIDResponse.alertResponse.isBlocking));
        alert.popChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        alert.pushChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        parentRouter.pushController(alert);
    }

    /**
     * Sub-category id stored in preferences under "mobile", 0 when absent; sent with every review
     * start.
     */
    private int getSubcategoryId() {
        return NucleiPreferences.getInstance().getInt("mobile", 0);
    }

    /**
     * Mode 1 selects prepaid and labels the circle entry; any other mode selects postpaid. The
     * presenter takes the cart data first, then either the plan picker opens for the cart's
     * operator and circle (review clicked), finishing in onSelectedPlan, or the form is filled at
     * once.
     */
    @Override
    public void onAbandonmentCartCta(AbandonCartResponse abandonCartResponse, boolean isReviewCartClicked) {
        isAbandonmentCartClicked = isReviewCartClicked;
        int rechargeType = abandonCartResponse.getRechargeMode();
        if (rechargeType == 1) {
            radioGroup.check(R.id.radioPrepaid);
            event_circle_entry = "Abandonment Cart";
        } else {
            radioGroup.check(R.id.radioPostpaid);
            event_circle_entry = "";
        }
        event_operator_entry = "Abandonment Cart";

        presenter.updateAbandonmentCartData(abandonCartResponse);
        if (isReviewCartClicked) {
            openBrowsePlan(abandonCartResponse);
        } else {
            showCollapseExpandLayout();
            presenter.updateViewFromAbandonmentCart(false);
        }
        event_recharge_amount_entry = "Abandonment Cart";
        isRechargeAmountEventType = false;
        event_abandonment_cart = "Yes";
    }

    /**
     * Uses the cart's operator and circle instead of those in MobileData, but the presenter's
     * currency code.
     */
    private void openBrowsePlan(AbandonCartResponse abandonCartResponse) {
        pushController(getParentController().getRouter(),
                SelectPlanPagerController.newInstance(this, NucleiPreferences.getInstance().getInt("mobile", 0), abandonCartResponse.getOperatorId(),
                        abandonCartResponse.getCircleId(), presenter.getMobileData().currencyCode, abandonCartResponse.getOperatorName(), abandonCartResponse.getCircleName(), getString(R.string.nu_note_plan_bottom), browsePlanError));

    }

    /**
     * Operator chosen without a circle. A toast alert shows a dialog and an inline alert shows an
     * error, and both return early, skipping focus, special group and button update; with no alert
     * the operator error clears.
     */
    @Override
    public void onSelectedOperator(OperatorData.Operator operator) {
        event_operator_entry = "Manual";
        event_circle_entry = "";
        event_invalid_plan_error = "None";
        presenter.updateOperatorData(operator);
        operatorAndCircleAnalytic(operator.name, 1);
        if (operator.alertType != null) {
            if (operator.alertType == AlertType.TOAST) {
                showSoftDialogOperatorDown(getString(R.string.nu_note), operator.message);
                return;
            } else if (operator.alertType == AlertType.INLINE) {
                Logger.log("showonselectedOperator", operator.message + "");
                showHardAlert(operator.message);
                return;
            }
        } else {
            clearOperatorCircleErrorNotSelected();
        }
        clearFocus();
        visibleRadioSpecialGroup();
        // Focuses the amount only when it is still empty.
        if (edtAmount.getText().toString().trim().length() == 0) {
            edtAmount.requestFocus();
        }
        btnEnableOrDisable();

    }

    /**
     * Unlike onSelectedOperator, a toast alert doesn't stop the flow: the dialog shows and the
     * form continues, and only an inline alert returns early. Afterwards the amount is cleared
     * before a possible bill fetch, so an old amount never stays.
     */
    @Override
    public void onSelectedCircleOperator(OperatorData.Operator operator, CircleData.Circle circle) {
        event_operator_entry = "Manual";
        event_circle_entry = "Manual";
        event_invalid_plan_error = "None";
        setBrowsePlanBackground();
        presenter.updateOperator(operator);
        presenter.updateOperatorCircleData(operator, circle);
        operatorAndCircleAnalytic(operator.name + "-" + circle.name, 1);
        clearFocus();
        if (operator.alertType != null) {
            if (operator.alertType == AlertType.TOAST) {
                showSoftDialogOperatorDown(getString(R.string.nu_note), operator.message);
            } else if (operator.alertType == AlertType.INLINE) {
                showHardAlert(operator.message);
                return;
            }
        } else {
            clearOperatorCircleErrorNotSelected();
        }
        visibleRadioSpecialGroup();
        removeAmountFromField();
        getPostpaidBill();
        if (edtAmount.getText().toString().trim().length() == 0)
            edtAmount.requestFocus();
        btnEnableOrDisable();
    }

    /**
     * Mode 2 marks both operator and circle as auto detected; other modes leave the labels as the
     * caller set them.
     */
    @Override
    public void operatorAndCircleAnalytic(String success, int mode) {
        if (mode == 2) {
            event_operator_entry = "Auto Detect";
            event_circle_entry = "Auto Detect";
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.log("backclicked", "957");
    }

    /**
     * Copies each key that is present into a DeepLinkData and hands it to the presenter at the
     * end. The number and amount fields are filled from the current MobileData values, not from
     * the bundle, and that happens before updateDataFromDeepLink runs. A null bundle does nothing.
     */
    @Override
    public void onDeepLinkDataCallback(Bundle deepLinkBundle) {
        DeepLinkData deepLinkData = new DeepLinkData();
        if (deepLinkBundle != null) {
            if (deepLinkBundle.containsKey(KEY_SUBSCRIBER_ID)) {
                deepLinkData.subscriberId = deepLinkBundle.getString(KEY_SUBSCRIBER_ID);
                edtMobileNumber.setText(getMobileData().mobile);
            }
            if (deepLinkBundle.containsKey(KEY_COUNTRY_CODE)) {
                deepLinkData.countryCode = deepLinkBundle.getInt(KEY_COUNTRY_CODE);
            }
            if (deepLinkBundle.containsKey(KEY_RECHARGE_AMOUNT)) {
                deepLinkData.amount = deepLinkBundle.getString(KEY_RECHARGE_AMOUNT);
                edtAmount.setText(getMobileData().amount);
                event_recharge_amount_entry = "Repeat Order";
                isRechargeAmountEventType = false;
            }
            if (deepLinkBundle.containsKey(KEY_OPERATOR_ID)) {
                deepLinkData.operatorId = deepLinkBundle.getInt(KEY_OPERATOR_ID);
            }
            if (deepLinkBundle.containsKey(KEY_CIRCLE_ID)) {
                deepLinkData.circleId = deepLinkBundle.getInt(KEY_CIRCLE_ID);
            }
            if (deepLinkBundle.containsKey(KEY_RECHARGE_MODE)) {
                deepLinkData.rechargeMode = deepLinkBundle.getInt(KEY_RECHARGE_MODE);
            }
            if (deepLinkBundle.containsKey(KEY_OPERATOR_NAME)) {
                event_operator_entry = "Repeat Order";
                deepLinkData.operatorName = deepLinkBundle.getString(KEY_OPERATOR_NAME);
            }
            if (deepLinkBundle.containsKey(KEY_CIRCLE_NAME)) {
                event_circle_entry = "Repeat Order";
                deepLinkData.circleName = deepLinkBundle.getString(KEY_CIRCLE_NAME);
            }
            showCollapseExpandLayout();
            presenter.updateDataFromDeepLink(deepLinkData);
        }
    }
}
