/*
 * Drives a DTH recharge form that collects a subscriber id, an operator and an amount, then hands
 * them on to cart creation and the cart review screen. Text watchers and click streams push each
 * user edit into a DthControllerPresenter, which owns the shared DthData. The presenter reports
 * back through the contract methods implemented here, which redraw fields, errors and the proceed
 * button. Operator and plan pickers are pushed on the parent router and return through
 * onSelectedOperator and onSelectedPlan. Proceed validates, shows a full-page loader and asks the
 * presenter for a cart id, whose outcome arrives through goToCartReviewPage, showAlertFromCart or
 * showMessageFromCartId. onControllerViewInitialized must wire everything before any of these
 * callbacks can run.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.linearlistview.LinearListView;
import com.ralnotec.permissionhelper.PermissionHandler;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.activity.RechargeCartReviewActivity;
import com.ralnotec.recharge.adapter.SuggestionListAdapter;
import com.ralnotec.recharge.contract.DthPresenterContract;
import com.ralnotec.recharge.interfaces.AbandonmentCartUpdateUICallBack;
import com.ralnotec.recharge.interfaces.AlertCallBackPerformListener;
import com.ralnotec.recharge.interfaces.DeepLinkDataCallBack;
import com.ralnotec.recharge.interfaces.DialogSoftAlertCallBack;
import com.ralnotec.recharge.interfaces.HandleProgressCallBack;
import com.ralnotec.recharge.interfaces.QuickRechargeDataListener;
import com.ralnotec.recharge.interfaces.SelectOperatorCallBack;
import com.ralnotec.recharge.interfaces.SelectPlanCallBack;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.CartAlertResponse;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.recharge.model.DeepLinkData;
import com.ralnotec.recharge.model.Dth;
import com.ralnotec.recharge.model.DthData;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.recharge.presenter.DthControllerPresenter;
import com.ralnotec.recharge.utils.DecimalDigitsInputFilter;
import com.ralnotec.recharge.utils.RechargeUtils;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;
import j.d.k0.b;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class DthController extends BaseController implements DthPresenterContract.View,
        AbandonmentCartUpdateUICallBack, AlertCallBackPerformListener, DeepLinkDataCallBack,
        DialogSoftAlertCallBack, QuickRechargeDataListener, SelectOperatorCallBack, SelectPlanCallBack {

    /**
     * Request code for the contact picker; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_DATA_PICK_CONTACT = 100;
    /**
     * Argument bundle keys for the wrapped Dth validation list and quick recharge response passed
     * through newInstance.
     */
    private static final String KEY_DATA_VALIDATION = "key_data_validation";
    private static final String KEY_DATA_QUICK_RECHARGE = "key_data_quick_recharge";
    /**
     * Keys read from a deep-link bundle in onDeepLinkDataCallback; a missing key leaves that
     * DeepLinkData field at its default.
     */
    private static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_RECHARGE_AMOUNT = "amount";
    private static final String KEY_OPERATOR_ID = "operator_id";
    private static final String KEY_CIRCLE_ID = "circle_id";
    private static final String KEY_RECHARGE_MODE = "recharge_mode";
    private static final String KEY_OPERATOR_NAME = "operator_name";
    private static final String KEY_OPERATOR_LOGO_URL = "operator_logo_url";
    private static final String KEY_CIRCLE_NAME = "circle_name";
    private static final String KEY_IS_OPERATOR_SELECTION_DISABLED = "is_operator_selection_disabled";
    private static final String KEY_RECHARGE_TYPE = "recharge_type";
    /**
     * Window in milliseconds between two back presses that closes the activity.
     */
    private static final long EXIT_TIMEOUT = 2000;
    private static final String TAG = DthController.class.getSimpleName();
    private static final int CIRCLE_ID = 100;
    /**
     * Static, so it is shared by every instance; it is used as the target controller when none was
     * set before the view is initialised.
     */
    private static HomeController homeController;
    private DthControllerPresenter presenter;
    private LinearLayout subscriberIdLLayout;
    private EditText edtSubscriberId;
    private NuEditText edtAmountSubscriber;
    private NuTextView txtDthContact;
    private NuTextView txtOperatorDth;
    private NuTextView txtBrowsePlan;
    private NuTextView tvLabelOperatorCircle;
    private Button btnProceedToRecharge;
    private RelativeLayout relativeLayoutSuggestionList;
    private RxSchedulersAbstractBase rxSchedulersAbstractBase;
    private RechargeApi rechargeApi;
    private SuggestionListAdapter adapter;
    private LinearListView linearListView;
    private ImageView imgContactDth;
    private ImageView imgCrossDthEdt;
    private RelativeLayout dthHideLLayout;
    private RelativeLayout relativeLayoutContent;
    private NuTextView txtSoftHardAlertText;
    private ImageView imgAlertClose;
    private NuTextView txtOperatorError;
    private ProgressDialog progressDialog;
    private View edtSubscriberIdLine;
    private View edtOperatorLine;
    private TextInputLayout tilSubcriberId;
    private View edtAmountLine;
    private NuTextView txtCurrencyCode;
    private ImageView imgOperatorIcon;
    /**
     * Collapse signal supplied by the creator; a true value folds the lower form only until the
     * form has been expanded once.
     */
    private b<Boolean> dthCollapseState;
    private List<Dth> dthValidation;
    private QuickRechargeResponse quickRechargeResponse;
    /**
     * Back presses are emitted here and then debounced and timed in registerBackButtonClick.
     */
    private b<Boolean> backButtonClickSource = b.d();
    /**
     * Passed to the plan picker in both openPlans and openPlansByAbandonmentCart.
     */
    private b<Boolean> browsePlanError = b.d();
    /**
     * Gates the back-press toast: it goes false after the toast is shown and returns to true once
     * a gap of EXIT_TIMEOUT or more is measured between presses.
     */
    private boolean clickCounter = true;
    /**
     * Set by showExpandedView and never set back to false in this class, so after the first
     * expansion, collapse signals no longer hide the form.
     */
    private boolean isExpanded = false;
    /**
     * Marks that plan browsing was started from an abandoned cart, so the next selected plan also
     * restores that cart's data.
     */
    private boolean isAbandonmentCartClicked = false;
    /**
     * Cart id kept from the last successful or alerting cart response, reused when an alert action
     * opens cart review later.
     */
    private String cartUID;

    /**
     * Leaves dthCollapseState and the argument-derived fields unset; the argument constructor is
     * the one that populates them.
     */
    public DthController() {
    }

    /**
     * Unwraps both parcels from the arguments at construction time, so they are available before
     * the view exists.
     */
    public DthController(Bundle args, b<Boolean> dthCollapseState) {
        super(args);
        this.dthCollapseState = dthCollapseState;
        dthValidation = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_VALIDATION));
        quickRechargeResponse = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_QUICK_RECHARGE));
    }

    /**
     * Stores the home controller statically for later instances; it returns nothing and creates no
     * controller.
     */
    public static void newInstance(HomeController homeController) {
        DthController.homeController = homeController;
    }

    /**
     * Wraps both values with Parceler into the argument bundle, so they can be restored from args,
     * and passes the collapse signal straight to the constructor.
     */
    public static DthController newInstance(List<Dth> dthValidation, QuickRechargeResponse quickRechargeResponse, b<Boolean> dthCollapseState) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA_VALIDATION, Parcels.wrap(dthValidation));
        args.putParcelable(KEY_DATA_QUICK_RECHARGE, Parcels.wrap(quickRechargeResponse));
        return new DthController(args, dthCollapseState);
    }

    private void onOperatorClicked(Object o) throws Exception {
        openOperator();
    }

    private void onProceedClicked(Object o) throws Exception {
        checkValidation();
    }

    /**
     * Applies one animation frame's colour to all three underlines, so they pulse together.
     */
    private void updateLineColor(ValueAnimator animation) {
        edtSubscriberIdLine.setBackgroundColor((Integer) animation.getAnimatedValue());
        edtAmountLine.setBackgroundColor((Integer) animation.getAnimatedValue());
        edtOperatorLine.setBackgroundColor((Integer) animation.getAnimatedValue());
    }

    /**
     * With focus, the currency code turns black and the amount underline takes the primary colour.
     * Without focus, the underline turns grey, and the currency code goes dark grey only if no
     * amount was typed.
     */
    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            txtCurrencyCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            edtAmountLine.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        } else {
            edtAmountLine.setBackgroundColor(getResources().getColor(R.color.color_grey_underline));
            if (edtAmountSubscriber.getText().toString().isEmpty()) {
                txtCurrencyCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));
            }
        }
    }

    /**
     * The result of isAllFieldEmpty is not used here; only the first press in a window shows the
     * exit toast.
     */
    private void backClickFunctionality() {
        isAllFieldEmpty();
        if (clickCounter) {
            clickCounter = false;
            showToast(getResources().getString(R.string.nu_back_press_msg));
            Logger.log(TAG, "Press me");
        }
    }

    /**
     * Enables proceed only when a subscriber id and an amount are typed and an operator id is set,
     * as computed by isBtnEnable.
     */
    private void btnEnableOrDisable() {
        btnProceedToRecharge.setEnabled(isBtnEnable());
    }

    /**
     * showAmountError with an empty message enables the button, so disableCtaButton must follow it
     * to keep proceed locked while the cart request runs. Nothing happens if the presenter rejects
     * the subscriber id.
     */
    private void checkValidation() {
        if (presenter.isValidCombination(getSubscriberId())) {
            showAmountError("");
            disableCtaButton();
            showFullPageLoader();
            AndroidUtilities.hideKeyboard(getActivity());
            presenter.fetchCartId();
        }
    }

    /**
     * Turning focusability off makes the field give up focus; turning it back on straight away
     * keeps the field usable for the next tap.
     */
    private void clearAmountFocus() {
        edtAmountSubscriber.setFocusableInTouchMode(false);
        edtAmountSubscriber.setFocusable(false);

        edtAmountSubscriber.setFocusableInTouchMode(true);
        edtAmountSubscriber.setFocusable(true);
    }


    /**
     * Clearing the text fires the subscriber id watcher, which updates the presenter with an empty
     * id and hides the clear icon. Filtering the adapter with an empty string resets the
     * suggestion list.
     */
    private void clearDthField() {
        imgContactDth.setBackgroundResource(R.drawable.nu_vc_contacts);
        txtDthContact.setVisibility(View.INVISIBLE);
        edtSubscriberId.setText("");
        if (adapter != null) {
            adapter.filter("");
        }
    }

    /**
     * Same off-then-on toggle as clearAmountFocus, applied to the subscriber id field.
     */
    private void clearFocus() {
        edtSubscriberId.setFocusableInTouchMode(false);
        edtSubscriberId.setFocusable(false);

        edtSubscriberId.setFocusableInTouchMode(true);
        edtSubscriberId.setFocusable(true);
    }

    /**
     * On focus the list is shown, then hidden again if no adapter has been built. The filter call
     * then refines visibility from the current text, so an empty field keeps the list hidden.
     */
    private void onSubscriberIdFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            relativeLayoutSuggestionList.setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(linearListView, View.VISIBLE);
            if (adapter != null) {
                linearListView.setAdapter(adapter);
            } else {
                relativeLayoutSuggestionList.setVisibility(View.GONE);
                ViewUtils.setVisibility(linearListView, View.GONE);
            }
            edtDthShowSuggestionFilter(getSubscriberId());
            edtSubscriberIdLine.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        } else {
            edtSubscriberIdLine.setBackgroundColor(getResources().getColor(R.color.color_grey_underline));
            relativeLayoutSuggestionList.setVisibility(View.GONE);
            ViewUtils.setVisibility(linearListView, View.GONE);
        }
    }

    private void disableCtaButton() {
        btnProceedToRecharge.setEnabled(false);
    }

    private void edtAmountFocusLisnter() {
        edtAmountSubscriber.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));
    }

    /**
     * Every keystroke first nulls merchantProdMap in the shared DthData before the new amount
     * reaches the presenter.
     */
    private void edtAmountSubscriberTextListener() {
        edtAmountSubscriber.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count,
                                                int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.getDthData().merchantProdMap = null;
            }

            @Override
            public final void afterTextChanged(final Editable editable) {
                // Pushes the raw text on every change, including empty text, so the presenter
                // never keeps an amount the user has erased.
                presenter.updateAmountFromEditText(editable.toString());
                txtCurrencyCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                if (editable.toString().length() == 0) {
                    showAmountError("");
                }

                // Amount validation against the operator runs only once an operator is chosen and
                // the field is not empty; for example, typing 150 with operatorId 0 skips it.
                if (presenter.getDthData().operatorId > 0 && editable.toString().length() > 0) {
                    presenter.isAmountNumberValidate();
                }
                btnEnableOrDisable();
            }
        });
    }

    /**
     * Only acts while the subscriber id field has focus. The list is hidden when the search text
     * is empty or the filter reports zero matches; for example, "12" with 3 matches shows it.
     */
    private void edtDthShowSuggestionFilter(String searchValue) {
        if (edtSubscriberId.hasFocus()) {
            if (adapter != null) {
                int result = adapter.filter(searchValue);
                if (result == 0 || searchValue.length() == 0) {
                    relativeLayoutSuggestionList.setVisibility(View.GONE);
                    ViewUtils.setVisibility(linearListView, View.GONE);
                } else {
                    relativeLayoutSuggestionList.setVisibility(View.VISIBLE);
                    ViewUtils.setVisibility(linearListView, View.VISIBLE);
                }
            } else {
                relativeLayoutSuggestionList.setVisibility(View.GONE);
            }
        }
    }

    private void edtSubscriberIdFocusListener() {
        edtSubscriberId.setOnFocusChangeListener((view, hasFocus) -> onSubscriberIdFocusChanged(view, hasFocus));
    }

    /**
     * Handles typed, pasted and programmatic changes alike, because loadSubscriberIdView,
     * updateSubscriberId and clearDthField all set this field's text.
     */
    private void edtSubscriberIdTextWater() {
        edtSubscriberId.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count,
                                                int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void afterTextChanged(final Editable s) {
                // A non-empty id shows the clear icon, expands the form, syncs the presenter,
                // filters suggestions and runs the series check, in that order.
                if (s.toString().length() > 0) {
                    ViewUtils.setVisibility(imgCrossDthEdt, View.VISIBLE);
                    showExpandedView();
                    presenter.updateSubscriberId(s.toString());
                    edtDthShowSuggestionFilter(s.toString());
                    presenter.checkSeriesValidateSubscriberId();
                } else {
                    // The empty id is still sent to the presenter so its DthData drops the old
                    // value; the contact error and clear icon are hidden.
                    presenter.updateSubscriberId(s.toString());
                    ViewUtils.setVisibility(txtDthContact, View.INVISIBLE);
                    ViewUtils.setVisibility(imgCrossDthEdt, View.GONE);
                }
                btnEnableOrDisable();
            }
        });
    }

    private void enableCtaButton() {
        btnProceedToRecharge.setEnabled(true);
    }

    /**
     * Runs again when the view is initialised and reads from args, so the presenter built next
     * gets the list even if the field was not set by the argument constructor.
     */
    private void extractBundleData() {
        dthValidation = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_VALIDATION));
    }

    /**
     * The list is hidden after the presenter processes the chosen item, so a fresh focus is needed
     * to show it again.
     */
    private void onSuggestionItemClick(LinearListView parent, View view, int position, long id) {
        presenter.processSuggestionItemClick(adapter.getItem(position));
        relativeLayoutSuggestionList.setVisibility(View.GONE);
        ViewUtils.setVisibility(linearListView, View.GONE);
    }

    private DthData getDthData() {
        return presenter.getDthData();
    }

    /**
     * Reads the stored "dth" preference, defaulting to 0, and is sent as the subcategory when
     * opening cart review.
     */
    private int getSubcategoryId() {
        return NucleiPreferences.getInstance().getInt("dth", 0);
    }

    /**
     * Trimmed, so an id made only of spaces counts as empty in validation.
     */
    private String getSubscriberId() {
        return edtSubscriberId.getText().toString().trim();
    }

    private void hideExpandedView() {
        dthHideLLayout.setVisibility(View.GONE);
    }

    /**
     * Pops this router's current controller, then asks the target controller to hide its page
     * loader. Nothing happens when there is no target, and a target not implementing
     * HandleProgressCallBack fails the cast.
     */
    private void hideFullPageLoader() {
        Controller parentController = getTargetController();
        if (parentController != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) parentController).hideProgressFullPage();
        }
    }

    private void handleContactSelected(String countryName, ContactData contactData) throws Exception {
        presenter.setDthNumberFromContact(contactData, countryName);
    }

    /**
     * The presenter receives dthValidation, so extractBundleData must run first. The progress
     * dialog cannot be cancelled by the user.
     */
    private void initComponents() {
        rxSchedulersAbstractBase = NucleiApplication.getInstance().getComponent().getRxSchedular();
        rechargeApi = RechargeApplication.getInstance().getComponent().getRechargeApi();
        presenter = new DthControllerPresenter(this, dthValidation, lifecycle, rxSchedulersAbstractBase, rechargeApi);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.nu_please_wait));
        progressDialog.setCancelable(false);
    }

    /**
     * Proceed starts disabled and the operator label starts invisible until an operator name is
     * loaded.
     */
    private void initView() {
        subscriberIdLLayout = (LinearLayout) findView(R.id.subscriberIdLinearLayout);
        dthHideLLayout = (RelativeLayout) findView(R.id.dthHideLayout);
        edtSubscriberId = (EditText) findView(R.id.edtSubscriberId);
        imgCrossDthEdt = (ImageView) findView(R.id.imgCrossDthSubscriber);
        imgContactDth = (ImageView) findView(R.id.imgOpenContactDthSubscriber);
        edtAmountSubscriber = (NuEditText) findView(R.id.edtEnterAmountDth);
        txtDthContact = (NuTextView) findView(R.id.txtContactNameErrorDth);
        txtOperatorDth = (NuTextView) findView(R.id.txtOperatorDth);
        txtBrowsePlan = (NuTextView) findView(R.id.txtBrowsePlanDth);
        btnProceedToRecharge = (Button) findView(R.id.btnProceedToRechargeDth);
        txtOperatorError = (NuTextView) findView(R.id.txtOperatorError);
        relativeLayoutContent = (RelativeLayout) findView(R.id.relativeDthContentView);
        relativeLayoutSuggestionList = (RelativeLayout) findView(R.id.suggestionRelativeLayoutDth);
        linearListView = (LinearListView) findView(R.id.dthSuggestionList);
        txtSoftHardAlertText = (NuTextView) findView(R.id.txtSoftAlertMobile);
        imgAlertClose = (ImageView) findView(R.id.imgRemoveSoftAlert);
        edtSubscriberIdLine = findView(R.id.viewNotFocus);
        edtOperatorLine = findView(R.id.underLineOperatorDth);
        tilSubcriberId = (TextInputLayout) findView(R.id.til_SubscriberId);
        edtAmountLine = findView(R.id.dthAmountViewLine);
        txtCurrencyCode = (NuTextView) findView(R.id.txt_currency_code);
        imgOperatorIcon = (ImageView) findView(R.id.imgOperatorIcon);
        tvLabelOperatorCircle = (NuTextView) findView(R.id.tv_label_OperatorCircle);
        ViewUtils.setVisibility(tvLabelOperatorCircle, View.INVISIBLE);
        edtAmountSubscriber.setImeOptions(EditorInfo.IME_ACTION_DONE);

        btnProceedToRecharge.setEnabled(false);
        edtAmountSubscriber.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});

        com.ralnotec.sdk.utilities.ViewUtils.setSrcCompatRight(txtOperatorDth, getActivity(), R.drawable.ic_keyboard_arrow_right_black_24dp);
    }

    /**
     * True only when the subscriber id and amount are both blank and no operator id is set,
     * because each helper it negates returns true when its field has content.
     */
    private boolean isAllFieldEmpty() {
        return (!isMobileNumberFieldEmpty()) && (!isAmountFieldEmpty()) && (!isSpCodeEmpty());
    }

    /**
     * Returns true when the amount has non-blank text.
     */
    private boolean isAmountFieldEmpty() {
        return (!TextUtils.isEmpty(edtAmountSubscriber.getText().toString().trim()));
    }

    /**
     * True only when all three inputs are present: subscriber id text, amount text and a non-zero
     * operator id.
     */
    private boolean isBtnEnable() {
        return (isMobileNumberFieldEmpty()) && (isAmountFieldEmpty()) && (isSpCodeEmpty());
    }

    /**
     * Returns true when the subscriber id has non-blank text.
     */
    private boolean isMobileNumberFieldEmpty() {
        return (!TextUtils.isEmpty(edtSubscriberId.getText().toString().trim()));
    }

    /**
     * Returns true when an operator id is set, and false when there is no DthData yet.
     */
    private boolean isSpCodeEmpty() {
        if (getDthData() == null) return false;
        return (getDthData().operatorId != 0);
    }

    private void onContactPermissionDenied() {
    }

    /**
     * Null or empty results are ignored. Any state other than the two handled ones does nothing.
     */
    private void onContactPermissionResult(HashMap<String, Integer> result) {
        if (BasicUtils.isNullOrEmpty(result)) return;

        // -2: permission blocked, 0: permission granted
        int permissionState = result.get(Manifest.permission.READ_CONTACTS);
        if (permissionState == -2) {
            showPermissionPopup();
        } else if (permissionState == 0) {
            startActivityForResult(AndroidUtilities.getContactIntent(), REQUEST_DATA_PICK_CONTACT);
        }
    }

    private void listViewSuggestionsClickListener() {
        linearListView.setOnItemClickListener(this::onSuggestionItemClick);
    }

    private void onBackButtonClicked(Boolean aBoolean) throws Exception {
        backClickFunctionality();
    }

    /**
     * timed.time() is the gap since the previous press. For example, presses at 0 ms and 1500 ms
     * give 1500 < 2000 and pass. Presses at 0 ms and 3000 ms are dropped and re-arm the toast.
     */
    private boolean isWithinBackPressWindow(Timed<Boolean> timed) throws Exception {
        clickCounter = (timed.time() >= EXIT_TIMEOUT);
        return (timed.time() < EXIT_TIMEOUT);
    }

    /**
     * Starts the contact picker only from the permission callback, so the picker never opens
     * before READ_CONTACTS is granted.
     */
    private void openContactBook() {
        PermissionHandler.request(getActivity(), new String[]{Manifest.permission.READ_CONTACTS})
                .setListener(result -> onContactPermissionResult(result));
    }

    /**
     * Expands the form first, then pushes the operator picker on the parent router with this
     * controller as the listener for onSelectedOperator.
     */
    private void openOperator() {
        showExpandedView();
        pushController(getParentController().getRouter(), SelectOperatorController.newInstance(this, NucleiPreferences.getInstance().getInt("dth", 0)));
    }

    /**
     * Plans can only be browsed once an operator id is set; otherwise a toast asks the user to
     * pick an operator.
     */
    private void openPlans() {
        if (presenter.getDthData().operatorId > 0) {
            pushController(getParentController().getRouter(), SelectPlanPagerController.newInstance(this,
                    NucleiPreferences.getInstance().getInt("dth", 0),
                    presenter.getDthData().operatorId, 100, presenter.getDthData().currencyCode, presenter.getDthData().operatorName, "", presenter.getDthNote(), browsePlanError));
        } else {
            showToast(R.string.nu_select_operator);
        }
    }

    /**
     * Uses the cart's operator id and name instead of the current DthData. updateDthNote runs
     * first, so the getDthNote read in the same call sees the cart's operator.
     */
    private void openPlansByAbandonmentCart(AbandonCartResponse response) {
        presenter.updateDthNote(response.getOperatorId());
        pushController(getParentController().getRouter(), SelectPlanPagerController.newInstance(this,
                NucleiPreferences.getInstance().getInt("dth", 0),
                response.getOperatorId(), 100, presenter.getDthData().currencyCode, response.getOperatorName(), "", presenter.getDthNote(), browsePlanError));
    }

    /**
     * Reached only for a press that passed isWithinBackPressWindow.
     */
    private void onBackExitConfirmed(Timed<Boolean> timed) throws Exception {
        getActivity().finish();
    }

    /**
     * The debounce folds presses less than 100 ms apart into one. doOnNext shows the toast before
     * the gap is measured. skip(1) drops the first timed press, since it has no earlier press to
     * compare with.
     */
    private void registerBackButtonClick() {
        lifecycle.add(backButtonClickSource
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBoolean -> onBackButtonClicked(aBoolean))
                .timeInterval(TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(timed -> isWithinBackPressWindow(timed))
                .subscribe(timed -> onBackExitConfirmed(timed)));
    }

    /**
     * Same pop-then-call pattern as hideFullPageLoader, removing the abandoned-cart UI from the
     * target controller.
     */
    private void removeAbandonmentCartUi() {
        Controller parentController = getTargetController();
        if (parentController != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) parentController).removeAbandonmentCartUI();
        }
    }

    /**
     * A tap on the content background hides the suggestion list container.
     */
    private void onContentClicked(Object o) throws Exception {
        relativeLayoutSuggestionList.setVisibility(View.GONE);
    }

    /**
     * Each click subscription is added to lifecycle, so the subscriptions are held together with
     * the controller's other streams.
     */
    private void setClickListeners() {
        lifecycle.add(RxViewUtil
                .click(relativeLayoutContent)
                .subscribe(o -> onContentClicked(o)));
        lifecycle.add(RxViewUtil
                .click(imgCrossDthEdt)
                .subscribe(o -> onClearClicked(o)));
        lifecycle.add(RxViewUtil
                .click(txtBrowsePlan)
                .subscribe(o -> onBrowsePlanClicked(o)));
        lifecycle.add(RxViewUtil
                .click(imgContactDth)
                .subscribe(o -> onContactIconClicked(o)));
        lifecycle.add(RxViewUtil
                .click(txtOperatorDth)
                .subscribe(o -> onOperatorClicked(o)));
        lifecycle.add(RxViewUtil
                .click(btnProceedToRecharge)
                .subscribe(object -> onProceedClicked(object)));
    }

    /**
     * Subscribes with no null check, so dthCollapseState must have been supplied through the
     * argument constructor.
     */
    private void setObserver() {
        lifecycle.add(dthCollapseState.subscribe(aBoolean -> showExpandOrCollapseState(aBoolean)));
    }

    /**
     * For example, a true signal on a fresh form hides it. A true signal after any expansion shows
     * it instead, and a false signal always shows it.
     */
    private void showExpandOrCollapseState(Boolean aBoolean) {
        if (aBoolean && !isExpanded) hideExpandedView();
        else showExpandedView();
    }

    private void showExpandedView() {
        isExpanded = true;
        dthHideLLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Pops the current controller of this router before asking the target to show its full-page
     * loader; it has no effect without a target.
     */
    private void showFullPageLoader() {
        Controller parentController = getTargetController();
        if (parentController != null) {
            getRouter().popCurrentController();
            ((HandleProgressCallBack) parentController).showProgressFullPage();
        }
    }

    /**
     * Shown only when READ_CONTACTS is blocked; the denial callback does nothing.
     */
    private void showPermissionPopup() {
        PermissionUtils.askBlockedPermission(getActivity(),
                R.string.nu_title_read_contact_block,
                R.string.nu_read_contact_description,
                false, this::onContactPermissionDenied);
    }

    /**
     * This controller is passed as the dialog's listener, and the heading, message and blocking
     * flag come from the cart's alert.
     */
    private void showSoftDialogAlertCart(CartIDResponse cartIDResponse) {
        Router parentRouter = getParentController().getRouter();
        CartAlertResponse cartAlertResponse = cartIDResponse.alertResponse;
        RouterTransaction transaction = RouterTransaction.with(
                ProceedToReviewDialogController.newInstance(this, cartAlertResponse.heading, cartAlertResponse.message, cartAlertResponse.isBlocking)
        );
        transaction.popChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        parentRouter.pushController(transaction);
    }

    /**
     * Pushes a heading and message dialog on the parent router with the same change handler for
     * push and pop.
     */
    private void showSoftDialogOperatorDown(String heading, String message) {
        Router parentRouter = getParentController().getRouter();
        RouterTransaction transaction = RouterTransaction.with(
                OperatorDownDialogController.newInstance(heading, message)
        );
        transaction.popChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.j.b(false));
        parentRouter.pushController(transaction);
    }

    private void onClearClicked(Object o) throws Exception {
        clearDthField();
    }

    private void onBrowsePlanClicked(Object o) throws Exception {
        openPlans();
    }

    private void onContactIconClicked(Object o) throws Exception {
        openContactBook();
    }

    @Override
    public void enableContactBook() {
        // Tints the contact icon with the theme's primary colour.
        AndroidUtilities.setCustomColorForImageView(imgContactDth, AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()), getActivity());
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_dth;
    }

    /**
     * Resolves through the activity, so it needs the controller attached to one.
     */
    @Override
    public String getString(int id) {
        return getActivity().getString(id);
    }

    /**
     * Keeps the cart id so later alert actions can reopen review, and re-enables proceed before
     * starting the review activity with the "dth" type and stored subcategory.
     */
    @Override
    public void goToCartReviewPage(String cartUid) {
        this.cartUID = cartUid;
        hideProgressDialog();
        enableCtaButton();
        RechargeCartReviewActivity
                .start(getActivity(), cartUid, "dth", getSubcategoryId());
    }

    /**
     * With any field filled, back goes through the timed double-press stream. With all fields
     * empty, it closes the activity at once. Returning true means this controller always consumes
     * back.
     */
    @Override
    public boolean handleBack() {
        if (!isAllFieldEmpty()) {
            registerBackButtonClick();
            backButtonClickSource.onNext(true);
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void hideProgressDialog() {
        hideFullPageLoader();
    }

    /**
     * Drops a zero fraction: "199.00" splits into "199" and "00", parses to 0 and shows "199",
     * while "199.50" is shown as given.
     */
    @Override
    public void loadAmountView(String amount) {
        if (String.valueOf(amount).contains(".")) {
            String[] arr = String.valueOf(amount).split("\\.");
            if (Integer.parseInt(arr[1]) <= 0) {
                edtAmountSubscriber.setText(arr[0]);
                return;
            }
        }
        edtAmountSubscriber.setText(amount);
    }

    @Override
    public void loadOperatorImgUrl(String operatorImgUrl) {
        // A null or empty URL leaves the icon as it was, including its visibility.
        if (!BasicUtils.isNullOrEmpty(operatorImgUrl)) {
            imgOperatorIcon.setVisibility(View.VISIBLE);
            Glide.with(imgOperatorIcon).load(operatorImgUrl).into(imgOperatorIcon);
        }
    }

    @Override
    public void loadOperatorNameView(String operatorNameView, boolean isDisable) {
        // When disabled, the whole subscriber id layout is hidden and the operator text is left
        // untouched; otherwise the label shows only for a non-empty name.
        if (isDisable) {
            ViewUtils.setVisibility(subscriberIdLLayout, View.GONE);
        } else {
            if (operatorNameView.isEmpty()) {
                ViewUtils.setVisibility(tvLabelOperatorCircle, View.INVISIBLE);
            } else {
                ViewUtils.setVisibility(tvLabelOperatorCircle, View.VISIBLE);
            }
            // The name is wrapped in a font tag so it renders black through Html.fromHtml.
            String htmlText = "<font color='Black'>" + operatorNameView + "</font>";
            txtOperatorDth.setText(Html.fromHtml(htmlText));
        }
    }

    @Override
    public void loadSubscriberIdView(String subscriberIdTxt) {
        // Setting the text fires the subscriber id watcher, so the presenter and suggestions
        // update as if typed.
        edtSubscriberId.setText(subscriberIdTxt);
    }

    /**
     * A clicked cart goes straight to plan browsing, and its data is applied later in
     * onSelectedPlan. Otherwise the form expands and the cart data is applied with false.
     */
    @Override
    public void onAbandonmentCartCta(AbandonCartResponse abandonCartResponse, boolean isAbandonmentCartClicked) {
        this.isAbandonmentCartClicked = isAbandonmentCartClicked;
        presenter.updateAbandonmentCartResponse(abandonCartResponse);
        if (isAbandonmentCartClicked) {
            openPlansByAbandonmentCart(abandonCartResponse);
        } else {
            showExpandedView();
            presenter.updateAbandonmentCartResponseData(false);
        }
    }

    /**
     * Action 1 reopens review for the stored cart id and action 2 opens plan browsing; other
     * values do nothing.
     */
    @Override
    public void onActionPerformType(int actionType) {
        if (1 == actionType) {
            RechargeCartReviewActivity
                    .start(getActivity(), cartUID, "dth", getSubcategoryId());
        } else if (2 == actionType) {
            openPlans();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_DATA_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            // Number extraction runs on the io scheduler and the result comes back on the main
            // thread; errors are only logged.
            Uri uri = data.getData();
            // The device locale's country code is passed with the contact so the presenter can
            // interpret the number.
            String countryName = getActivity().getResources().getConfiguration().locale.getCountry();
            if (uri != null) {
                lifecycle.add(RechargeUtils.getObservableExtractNumberFromContacts(uri, getActivity())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                contactData -> handleContactSelected(countryName, contactData), Logger::logException
                        ));
            } else {
                Logger.log(TAG, "Not able to get Data from Contacts");
            }
        }
    }

    @Override
    public void onAlertCallback(int performType) {
        // Only perform type 2 acts: it re-enables proceed and opens review for the stored cart id.
        if (2 == performType) {
            enableCtaButton();
            RechargeCartReviewActivity
                    .start(getActivity(), cartUID, "dth", getSubcategoryId());
        }
    }

    /**
     * Order matters: bundle data feeds the presenter, the presenter and views must exist before
     * observers and listeners attach, and the initial empty amount is sent after the watchers are
     * attached.
     */
    @Override
    public void onControllerViewInitialized(View view) {
        extractBundleData();
        initComponents();
        // Falls back to the static home controller, which the loader and abandoned-cart helpers
        // rely on as their target.
        if (getTargetController() == null) {
            setTargetController(homeController);
        }
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        initView();
        setObserver();
        edtSubscriberIdTextWater();
        edtSubscriberIdFocusListener();
        listViewSuggestionsClickListener();
        setClickListeners();
        edtAmountSubscriberTextListener();
        edtAmountFocusLisnter();
        // Done on the amount keyboard only hides the keyboard and consumes the action; other
        // actions pass through.
        edtAmountSubscriber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AndroidUtilities.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        presenter.updateAmountFromEditText("");
        presenter.fetchDthSuggestions();
        imgContactDth.setBackgroundResource(R.drawable.nu_vc_contacts);
        // Resets the contact icon to its default drawable and grey tint on each view
        // initialisation.
        AndroidUtilities.setCustomColorForImageView(imgContactDth, R.color.gray_dark, getActivity());
    }

    /**
     * Each key present in the bundle is copied into a fresh DeepLinkData, which is then passed to
     * the presenter in one call. A null bundle does nothing.
     */
    @Override
    public void onDeepLinkDataCallback(Bundle bundle) {
        DeepLinkData deepLinkData = new DeepLinkData();
        if (bundle != null) {
            if (bundle.containsKey(KEY_SUBSCRIBER_ID)) {
                deepLinkData.subscriberId = bundle.getString(KEY_SUBSCRIBER_ID);
                edtSubscriberId.setText(presenter.getDthData().subscriberId);
            }

            if (bundle.containsKey(KEY_COUNTRY_CODE)) {
                deepLinkData.countryCode = bundle.getInt(KEY_COUNTRY_CODE);
            }

            if (bundle.containsKey(KEY_RECHARGE_AMOUNT)) {
                deepLinkData.amount = bundle.getString(KEY_RECHARGE_AMOUNT);
                edtAmountSubscriber.setText(presenter.getDthData().amount);
            }

            if (bundle.containsKey(KEY_OPERATOR_ID)) {
                deepLinkData.operatorId = bundle.getInt(KEY_OPERATOR_ID);
            }

            if (bundle.containsKey(KEY_CIRCLE_ID)) {
                deepLinkData.circleId = bundle.getInt(KEY_CIRCLE_ID);
            }

            if (bundle.containsKey(KEY_RECHARGE_MODE)) {
                deepLinkData.rechargeMode = bundle.getInt(KEY_RECHARGE_MODE);
            }

            if (bundle.containsKey(KEY_OPERATOR_NAME)) {
                deepLinkData.operatorName = bundle.getString(KEY_OPERATOR_NAME);
            }

            if (bundle.containsKey(KEY_OPERATOR_LOGO_URL)) {
                deepLinkData.operatorLogoUrl = bundle.getString(KEY_OPERATOR_LOGO_URL);
            }

            if (bundle.containsKey(KEY_CIRCLE_NAME)) {
                deepLinkData.circleName = bundle.getString(KEY_CIRCLE_NAME);
            }

            if (bundle.containsKey(KEY_IS_OPERATOR_SELECTION_DISABLED)) {
                deepLinkData.isOperatorSelectionDisabled = bundle.getBoolean(KEY_IS_OPERATOR_SELECTION_DISABLED);
            }
            presenter.updateDataFromDeepLink(deepLinkData);
        }
    }

    /**
     * Observable.just emits at once, so the underline pulse runs right after the form expands.
     */
    @Override
    public void onQuickRechargeDataListener(QuickRecharge quickRecharge, int position) {
        presenter.updateDthDataFromQuickRecharge(quickRecharge);
        showExpandedView();
        lifecycle.add(Observable.just(true).subscribe(this::showAnimationForAnimation));
    }

    /**
     * Resets the browse plan style and operator error first, then updates the presenter and label
     * and re-checks the id against the new operator's series.
     */
    @Override
    public void onSelectedOperator(OperatorData.Operator operatorData) {
        setBackgroundBrowsePlan();
        presenter.updateOperator(operatorData);
        ViewUtils.setVisibility(tvLabelOperatorCircle, View.VISIBLE);
        String htmlText = "<font color='Black'>" + operatorData.name + "</font>";
        txtOperatorDth.setText(Html.fromHtml(htmlText));
        presenter.checkSeriesValidateSubscriberId();
        presenter.setHintInEditText(operatorData);
        // Show alert
        if (operatorData.alertType != null) {
            // A TOAST alert shows a dialog and clears the inline error. An INLINE alert disables
            // proceed and shows the message under the operator field.
            switch (operatorData.alertType) {
                case TOAST:
                    showSoftDialogOperatorDown(getString(R.string.nu_note), operatorData.message);
                    showOperatorError("");
                    break;
                case INLINE:
                    disableCtaButton();
                    showOperatorError(operatorData.message);
                    break;
            }
        } else {
            showOperatorError("");
        }
        // Moving focus to the subscriber id prompts entry of the id next; the button state is
        // re-evaluated last.
        edtSubscriberId.requestFocus();
        btnEnableOrDisable();
    }

    /**
     * Dropping amount focus first keeps the field from keeping focus after the presenter sets the
     * plan's amount.
     */
    @Override
    public void onSelectedPlan(OperatorPlans.PlanList planList) {
        clearAmountFocus();
        presenter.updateAmount(planList);
        if (isAbandonmentCartClicked) {
            isAbandonmentCartClicked = false;
            showExpandedView();
            presenter.updateAbandonmentCartResponseData(true);
            removeAbandonmentCartUi();
        }
    }

    @Override
    public void onSuggestionDataLoaded(SuggestionData suggestionData) {
        // An adapter is built only when the presenter allows suggestions and its list is not
        // empty; otherwise the previous adapter, or null, stays in place.
        if ((presenter.isToShowSuggestedList()) && (!presenter.getSuggestedList().isEmpty())) {
            adapter = new SuggestionListAdapter(suggestionData, NucleiPreferences.getInstance().getInt("dth", 0));
        }
    }

    @Override
    public void requestAmount() {
        edtAmountSubscriber.requestFocus();
    }

    @Override
    public void setBackgroundBrowsePlan() {
        txtBrowsePlan.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.nu_buy_now_button_bg));
        txtBrowsePlan.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
        showOperatorError("");
    }

    /**
     * Replaces every input filter on the subscriber id with a single length limit for the chosen
     * operator.
     */
    @Override
    public void setHintPlaceHolder(String hintText, int maxLength) {
        tilSubcriberId.setHint(hintText);
        edtSubscriberId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The loader is hidden first. Type 1 with a cart id stores it and shows the review alert, type
     * 2 shows a technical issue popup, and any other type shows nothing more.
     */
    @Override
    public void showAlertFromCart(CartIDResponse cartIDResponse) {
        hideProgressDialog();
        String cartUid = cartIDResponse.cartUID;
        if (cartUid != null && cartIDResponse.alertResponse.type == 1) {
            this.cartUID = cartUid;
            showSoftDialogAlertCart(cartIDResponse);
        } else if (cartIDResponse.alertResponse.type == 2) {
            showDialogPopUp(NucleiApplication.getInstanceContext().getString(R.string.nu_techniacl_issue),
                    NucleiApplication.getInstanceContext().getString(R.string.nu_technical_issue_desc), 0);
        }
    }

    /**
     * An empty message both hides the alert text and enables proceed, whatever the fields hold; a
     * non-empty message disables proceed.
     */
    @Override
    public void showAmountError(String errorMsg) {
        if (errorMsg.isEmpty()) {
            enableCtaButton();
            ViewUtils.setVisibility(txtSoftHardAlertText, View.GONE);
        } else {
            disableCtaButton();
            ViewUtils.setVisibility(txtSoftHardAlertText, View.VISIBLE);
        }
        txtSoftHardAlertText.setText(errorMsg);
    }

    /**
     * The argument is ignored. Each run goes from primary to grey in 250 ms, and a repeat count of
     * 3 gives four runs, about 1000 ms in all, on all three underlines.
     */
    public void showAnimationForAnimation(boolean show) {
        int colorPrimary = AndroidUtilities.getColor(R.attr.colorPrimary, getActivity());
        int colorGray = getResources().getColor(R.color.color_grey_underline);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorPrimary, colorGray);
        colorAnimation.setDuration(250); // milliseconds
        colorAnimation.setRepeatCount(3);
        colorAnimation.addUpdateListener(animator -> updateLineColor(animator));
        colorAnimation.start();
    }

    /**
     * The type argument is ignored; this controller is registered as the dialog listener before
     * the popup is shown.
     */
    @Override
    public void showDialogPopUp(String heading, String message, int type) {
        DialogController.setListener(this);
        showPopup(getParentController().getRouter(), OperatorDownDialogController.newInstance(heading, message));
    }

    @Override
    public void showMessageFromCartId(String errorMessage) {
        hideProgressDialog();
        showToast(errorMessage);
    }

    /**
     * The error view jiggles on every call, including when it is being cleared.
     */
    @Override
    public void showOperatorError(String errorMsg) {
        if (errorMsg.isEmpty()) {
            ViewUtils.setVisibility(txtOperatorError, View.INVISIBLE);
        } else {
            ViewUtils.setVisibility(txtOperatorError, View.VISIBLE);
        }
        txtOperatorError.setText(errorMsg);
        ViewUtils.jiggleView(getActivity(), txtOperatorError, 1);
    }

    /**
     * A non-empty error also hides the suggestion list so it does not cover the message.
     */
    @Override
    public void showSubscriberIdError(String errorMsg) {
        if (errorMsg.isEmpty()) {
            ViewUtils.setVisibility(txtDthContact, View.INVISIBLE);
        } else {
            relativeLayoutSuggestionList.setVisibility(View.GONE);
            linearListView.setVisibility(View.GONE);
            ViewUtils.setVisibility(txtDthContact, View.VISIBLE);
        }
        ViewUtils.jiggleView(getActivity(), txtDthContact, 1);
        txtDthContact.setText(errorMsg);
    }

    /**
     * Setting the text fires the watcher; focus is then cleared from both fields so no keyboard
     * stays attached.
     */
    @Override
    public void updateSubscriberId(String subscriberId) {
        edtSubscriberId.setText(subscriberId);

        clearAmountFocus();
        clearFocus();
    }
}
