/*
 * Shows one donation cause and lets the user pick or type an amount before moving on to the user
 * details form. The factory methods store a program id and an optional amount in the arguments.
 * View setup reads those arguments, binds the views and wires the listeners. A fresh view state
 * asks the presenter to load data, and setContent then fills the image, texts, amount chips and
 * tabs. Proceed checks the amount through the presenter, parses it and pushes
 * DonationUserFormController. Load errors show the error view, with its type chosen by
 * connectivity.
 */
package com.ralnotec.donation.controller;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torverio.donation.v1.messages.CauseDetailsResponse;
import com.torverio.donation.v1.messages.ProgramNgoData;
import com.torverio.donation.v1.messages.TabData;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.DonationTabLayoutAdapter;
import com.ralnotec.donation.contract.DonationCauseDetailContract;
import com.ralnotec.donation.presenter.DonationCauseDetailPresenter;
import com.ralnotec.donation.utils.AmountMask;
import com.ralnotec.donation.viewstate.DonationCauseDetailViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;

/**
 * Loading/content/error controller whose content type is CauseDetailsResponse; it also implements
 * the contract view, so the presenter can drive it through setContent and the message methods.
 */
public class DonationCauseDetailController extends BaseMvpLceController<DonationCauseDetailContract.View, DonationCauseDetailPresenter, ViewState<DonationCauseDetailContract.View>, CauseDetailsResponse> implements DonationCauseDetailContract.View {

    private Button btnProceedBtn;
    private ImageView imgMainDonationCause, imgIota;
    private NuTextView txtCauseProgramNgoName,
            txtLocationName,
            txtCauseCategoryName, nuTxtAmount1, nuTxtAmount2, nuTxtAmount3,
            nuTxtAmount4, txtTagName, txtErrorMsg;
    private TabLayout tabLayout;
    private ViewPager pager;

    /**
     * Argument keys read back in extractData; the id is always written, but the amount only by the
     * two-argument factory, so the amount can be absent.
     */
    private static final String KEY_PROGRAM_NGO_ID = "key_program_ngo_id";
    private static final String KEY_AMOUNT = "key_amount";
    private ErrorView errorView;
    private ProgressBar progressBar;
    private NuEditText edtAmount;

    /**
     * Filled from the arguments by extractData; passed to the presenter and forwarded to the user
     * form on proceed.
     */
    private int programCauseId;
    /**
     * Set from the response currency code in populateDataUI and handed to AmountMask, which
     * formats the amount field.
     */
    private String currencySymbol;
    /**
     * Optional prefill for the amount field; null when the single-argument factory was used.
     */
    private String amount;

    /**
     * Creates the screen with no prefilled amount.
     */
    public static DonationCauseDetailController newInstance(int programNgoId) {
        Bundle args = new Bundle();
        args.putInt(KEY_PROGRAM_NGO_ID, programNgoId);

        return new DonationCauseDetailController(args);
    }

    /**
     * Same as the one-argument factory, but also stores an amount string that populateDataUI puts
     * into the field once content arrives.
     */
    public static Controller newInstance(int programNgoId, String amount) {
        Bundle args = new Bundle();
        args.putInt(KEY_PROGRAM_NGO_ID, programNgoId);
        args.putString(KEY_AMOUNT, amount);

        return new DonationCauseDetailController(args);
    }

    public DonationCauseDetailController(Bundle args) {
        super(args);
        setHasOptionsMenu(true);
    }

    @Override
    public DonationCauseDetailPresenter createPresenter() {
        // Passes whatever programCauseId holds when the base class asks for a presenter;
        // extractData is what sets it from the arguments.
        return new DonationCauseDetailPresenter(programCauseId);
    }

    @Override
    public ViewState createViewState() {
        return new DonationCauseDetailViewState();
    }

    /**
     * Tapping or focusing the field shows the cursor again and moves it to the end, since choosing
     * a preset chip hides it.
     */
    private void edtAmountListeners() {
        edtAmount.setOnClickListener(v -> {
            edtAmount.setCursorVisible(true);
            // Selection at the text length puts the caret after the last character; for a
            // 5-character text, the caret goes to index 5.
            edtAmount.setSelection(edtAmount.getText().toString().length());
        });

        edtAmount.setOnFocusChangeListener((v, hasFocus) -> {
            onAmountFocusChanged(v, hasFocus);
        });
    }

    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if(hasFocus) {
            edtAmount.setCursorVisible(true);
            edtAmount.setSelection(edtAmount.getText().toString().length());
        }
    }

    @Override
    public boolean handleBack() {
        // Hides the keyboard before the base class handles the back press.
        AndroidUtilities.hideKeyboard(getActivity());
        return super.handleBack();
    }

    @Override
    public void onControllerViewInitialized(View view) {
        AndroidUtilities.hideKeyboard(getActivity());
        // Keeps the view when the controller is detached, so the bound view fields stay usable.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // Order matters: the views must be bound by initView before the click and focus listeners
        // dereference them.
        extractData();
        initView(view);
        setClickListener();
        edtAmountListeners();
        sendSmartTriggerForCauseDetailScreenLanded();
    }

    @Override
    public void onAttach(View view) {
        setTitle();
        super.onAttach(view);
    }

    /**
     * Fires on view setup, before any data loads; the "shown" event below fires only after content
     * is set.
     */
    private void sendSmartTriggerForCauseDetailScreenLanded() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_cause_detail_screen_landed");
        NucleiAnalyticsTracker.track(builder, true);
    }

    private void sendSmartTriggerForCauseDetailScreenShown() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_cause_detail_screen_shown");
        NucleiAnalyticsTracker.track(builder, true);
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    /**
     * Shows the error view with type 1, the same type onError ends up with when there is no
     * connectivity.
     */
    @Override
    public void onNetworkError(Throwable e) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(1);
        super.onNetworkError(e);
    }

    @Override
    public void onError(Throwable e) {
        errorView.setVisibility(View.VISIBLE);
        // With connectivity, the error view gets type 0; without it, the call routes through
        // onNetworkError with a new Throwable, so both super.onNetworkError and super.onError run.
        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setErrorType(0);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
        super.onError(e);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_donation_cause_detail;
    }

    private void extractData() {
        programCauseId = getArgs().getInt(KEY_PROGRAM_NGO_ID);
        amount = getArgs().getString(KEY_AMOUNT);
    }

    private void setClickListener() {
        // Each click stream is added to compositeDisposable; the four chip streams log their
        // errors through Logger.
        compositeDisposable.add(RxViewUtil.click(nuTxtAmount1).subscribe(o -> onFirstAmountTapped(o), t -> Logger.logException(t)));
        compositeDisposable.add(RxViewUtil.click(nuTxtAmount2).subscribe(o -> onSecondAmountTapped(o), t -> Logger.logException(t)));
        compositeDisposable.add(RxViewUtil.click(nuTxtAmount3).subscribe(o -> onThirdAmountTapped(o), t -> Logger.logException(t)));
        compositeDisposable.add(RxViewUtil.click(nuTxtAmount4).subscribe(o -> onFourthAmountTapped(o), t -> Logger.logException(t)));
        compositeDisposable.add(RxViewUtil.click(btnProceedBtn).subscribe(o -> onProceedTapped(o)));
        compositeDisposable.add(RxViewUtil.click(errorView.btnTryAgain).subscribe(o -> onRetryTapped(o)));
    }

    /**
     * Adapts the Rx click callback to the chip handler, ignoring the emitted object.
     */
    private void onFirstAmountTapped(Object o) throws Exception {
        onFirstAmountBtnClicked();
    }

    private void onSecondAmountTapped(Object o) throws Exception {
        onSecondAmountBtnClicked();
    }

    private void onThirdAmountTapped(Object o) throws Exception {
        onThirdAmountBtnClicked();
    }

    private void onFourthAmountTapped(Object o) throws Exception {
        onFourthAmountBtnClicked();
    }

    private void onProceedTapped(Object o) throws Exception {
        onBtnClickForProceed();
    }

    private void onRetryTapped(Object o) throws Exception {
        getPresenter().retry();
    }

    /**
     * Copies the chip text, such as "<code> 100", into the field. The text then passes through the
     * AmountMask listener added in populateDataUI. The cursor and any earlier error message are
     * hidden.
     */
    private void onFirstAmountBtnClicked() {
        edtAmount.setCursorVisible(false);
        ViewUtils.setInVisible(txtErrorMsg);
        edtAmount.setText(nuTxtAmount1.getText().toString().trim());
    }

    private void onSecondAmountBtnClicked() {
        edtAmount.setCursorVisible(false);
        ViewUtils.setInVisible(txtErrorMsg);
        edtAmount.setText(nuTxtAmount2.getText().toString().trim());
    }

    private void onThirdAmountBtnClicked() {
        edtAmount.setCursorVisible(false);
        ViewUtils.setInVisible(txtErrorMsg);
        edtAmount.setText(nuTxtAmount3.getText().toString().trim());
    }

    private void onFourthAmountBtnClicked() {
        edtAmount.setCursorVisible(false);
        ViewUtils.setInVisible(txtErrorMsg);
        edtAmount.setText(nuTxtAmount4.getText().toString().trim());
    }

    private void onBtnClickForProceed() {
        // An empty field shows the error straight away; otherwise the presenter decides validity,
        // and a false result does nothing here.
        if (!edtAmount.getText().toString().isEmpty()) {
            if (getPresenter().validateAmount(edtAmount.getText().toString())) {
                edtAmount.clearFocus();
                AndroidUtilities.hideKeyboard(getActivity());
                // The field holds "<symbol> <amount>"; drop the spaces and the leading symbol
                pushController(getRouter(), DonationUserFormController.newInstance(Double.parseDouble(edtAmount.getText().toString().replace(" ", "").substring(1)), programCauseId));
                // Sent after the push, with the formatted field text, symbol included, as desc1.
                sendSmartTriggerForProceedCTAClick();
            }
        } else {
            // Shows the localized "enter a valid amount" message and shakes it to draw attention.
            ViewUtils.setVisible(txtErrorMsg);
            txtErrorMsg.setText(getString(R.string.nu_please_enter_valid_amount));
            ViewUtils.jiggleView(getActivity(), txtErrorMsg);
        }
    }

    private void sendSmartTriggerForProceedCTAClick() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_cause_detail_proceed_cta_click");
        builder.setDesc1(edtAmount.getText().toString());
        NucleiAnalyticsTracker.track(builder, true);
    }

    @Override
    public void viewHideMsg() {
        ViewUtils.setInVisible(txtErrorMsg);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows a caller-supplied message in the same slot used for the empty-amount error.
        txtErrorMsg.setText(msg);
        ViewUtils.setVisible(txtErrorMsg);
        ViewUtils.jiggleView(getActivity(), txtErrorMsg);
    }

    @Override
    public void setContent(CauseDetailsResponse data) {
        // The base class handles its content state first; then the views are filled, and only then
        // is the "shown" event sent.
        super.setContent(data);
        populateDataUI(data);
        sendSmartTriggerForCauseDetailScreenShown();
    }

    private void populateDataUI(CauseDetailsResponse data) {
        currencySymbol = data.getCurrencyCode();
        ProgramNgoData programNgoData = data.getProgramNgoDetails();
        // The image is requested only for a non-empty URL. The progress bar is hidden only on a
        // successful load, so it stays visible on failure or with no URL. Both callbacks return
        // false, so Glide still updates the target itself.
        if (!programNgoData.getImageUrl().isEmpty()) {
            RequestBuilder<Drawable> mainCause = Glide.with(getActivity()).load(programNgoData.getImageUrl());
            mainCause.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
            mainCause.into(imgMainDonationCause);
        }

        // The mask is attached before the prefill below, so a prefilled amount is formatted the
        // same way as typed input; the override only delegates to the mask.
        edtAmount.addTextChangedListener(new AmountMask(edtAmount, currencySymbol) {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
        }
    });

        // Prefills only for a non-null, non-empty amount argument; otherwise the hint shows.
        if(null != amount && !amount.isEmpty()) {
            edtAmount.setText(amount);
        }
        // The hint reads "<currency code> <localized hint>".
        edtAmount.setHint(data.getCurrencyCode() + " " + getString(R.string.nu_enter_amount_hint));

        ViewUtils.setText(txtCauseCategoryName, programNgoData.getCauseName());
        ViewUtils.setText(txtLocationName, programNgoData.getLocationName());
        // Puts the program name in black and "by <NGO>" in grey in one TextView; the names are
        // inserted into the HTML as-is.
        String htmlStr = "<font color=#000000>" + programNgoData.getProgramName() + "</font>" + " <font color=#857E7E>by " + programNgoData.getNgoName() + "</font>";
        txtCauseProgramNgoName.setText(Html.fromHtml(htmlStr));
        // Only the first tag is shown; a null or empty tag list hides the tag view.
        if (null != programNgoData.getTagDataList() && programNgoData.getTagDataList().size() > 0) {
            ViewUtils.setText(txtTagName, programNgoData.getTagData(0).getTagName());
        } else {
            ViewUtils.setGone(txtTagName);
        }
        setAmountTag(data);
        setupTabData(data.getProgramNgoDetails().getTabDataList());
    }

    /**
     * Fills up to four preset chips from the amount list, formatted as "<code> <amount>". For
     * example, two amounts fill chips 1 and 2 and hide 3 and 4. A null list hides all four, and
     * amounts past the fourth are not shown.
     */
    private void setAmountTag(CauseDetailsResponse response) {
        if (null != response.getAmountListList()) {
            if (response.getAmountListList().size() > 0) {
                ViewUtils.setText(nuTxtAmount1, String.format("%s %s", response.getCurrencyCode(), response.getAmountList(0)));
            } else {
                ViewUtils.setGone(nuTxtAmount1);
            }

            if (response.getAmountListList().size() >= 2) {
                ViewUtils.setText(nuTxtAmount2, String.format("%s %s", response.getCurrencyCode(), response.getAmountList(1)));
            } else {
                ViewUtils.setGone(nuTxtAmount2);
            }

            if (response.getAmountListList().size() >= 3) {
                ViewUtils.setText(nuTxtAmount3, String.format("%s %s", response.getCurrencyCode(), response.getAmountList(2)));
            } else {
                ViewUtils.setGone(nuTxtAmount3);
            }

            if (response.getAmountListList().size() >= 4) {
                ViewUtils.setText(nuTxtAmount4, String.format("%s %s", response.getCurrencyCode(), response.getAmountList(3)));
            } else {
                ViewUtils.setGone(nuTxtAmount4);
            }
        } else {
            ViewUtils.setGone(nuTxtAmount1);
            ViewUtils.setGone(nuTxtAmount2);
            ViewUtils.setGone(nuTxtAmount3);
            ViewUtils.setGone(nuTxtAmount4);
        }
    }

    /**
     * Binds every view field; the listeners and populateDataUI depend on these being set first.
     */
    private void initView(View view) {
        imgMainDonationCause = view.findViewById(R.id.imgCauseDetailMain);
        txtLocationName = view.findViewById(R.id.txtCauseDetailLocation);
        txtCauseProgramNgoName = view.findViewById(R.id.txtCauseProgramNgoName);
        txtCauseCategoryName = view.findViewById(R.id.txtCauseCategoryName);
        nuTxtAmount1 = view.findViewById(R.id.txtAmountTag1);
        nuTxtAmount2 = view.findViewById(R.id.txtAmountTag2);
        nuTxtAmount3 = view.findViewById(R.id.txtAmountTag3);
        nuTxtAmount4 = view.findViewById(R.id.txtAmountTag4);
        btnProceedBtn = view.findViewById(R.id.btnProceed);
        imgIota = view.findViewById(R.id.imgIotaGiveAssured);
        edtAmount = view.findViewById(R.id.edtAmount);
        txtTagName = view.findViewById(R.id.txtCauseTag);
        tabLayout = view.findViewById(R.id.tabLayoutDonationDetail);
        pager = view.findViewById(R.id.pager);
        txtErrorMsg = view.findViewById(R.id.txtErrorAmount);
        errorView = view.findViewById(R.id.errorView);
        progressBar = view.findViewById(R.id.progressBarImage);
    }

    /**
     * Builds a fresh pager adapter from the tab list and links the tab strip to the pager so the
     * tabs follow its pages.
     */
    private void setupTabData(List<TabData> tabDataList) {
        DonationTabLayoutAdapter adapter = new DonationTabLayoutAdapter(this, tabDataList);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_cause_detail_title);
    }

    @Override
    public DonationCauseDetailPresenter getPresenter() {
        // Narrows the base presenter type so retry, validateAmount and loadData can be called
        // without casts at call sites.
        return (DonationCauseDetailPresenter) super.getPresenter();
    }

    @Override
    public DonationCauseDetailViewState getViewState() {
        return (DonationCauseDetailViewState) super.getViewState();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }

    @Override
    public void onNewViewStateInstance() {
        // First load for a fresh view state; the result comes back through setContent or the error
        // callbacks.
        getPresenter().loadData();
    }
}
