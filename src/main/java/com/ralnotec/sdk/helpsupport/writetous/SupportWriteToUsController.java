/*
 * Hosts a support form where the user enters an email and a description, sometimes next to one
 * transaction, and sends them as a CustomerSupportRequest through the presenter. onCreateView runs
 * initState, which reads the Bundle arguments, fetches the help service and wires the views and
 * their Rx subscriptions into one shared compositeDisposable. Submit is enabled only while both
 * fields hold non-blank text. A tap checks the email format, shows a progress dialog and disables
 * submit until the presenter calls back. On success a popup is shown, and its okay tap pops the
 * router back to the controller tagged article_detail_controller.
 */
package com.ralnotec.sdk.helpsupport.writetous;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbetra.commonservice.proto.messages.CustomerSupportRequest;
import com.torbetra.commonservice.proto.messages.Transaction;
import com.bluelinelabs.conductor.Controller;
import com.google.protobuf.Empty;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.jakewharton.rxbinding2.d.c;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryAdapter;
import com.ralnotec.sdk.base.mytransaction.grpc.utils.TransactionHistoryUtils;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.databinding.NuControllerWriteToUsBinding;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportService;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.k0.b;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class SupportWriteToUsController extends MvpController<SupportWriteToUsContract.View, SupportWriteToUsPresenter>
        implements TransactionHistoryAdapter.TransactionHistoryCallBack, SupportWriteToUsContract.View {

    public static final String TAG = "support_write_to_us_controller";
    /**
     * Bundle keys written by the newInstance factories and read by readArguments and submitTicket;
     * ARG_TRANSACTION holds the protobuf bytes of a Transaction.
     */
    private static final String ARG_ARTICLE = "arg_article";
    private static final String ARG_TRANSACTION = "arg_transaction";
    private static final String ARG_CATEGORY_ID = "arg_category_id";

    private NuControllerWriteToUsBinding binding;
    private ZendeskArticle article;
    /**
     * Kept across submits; showProgressDialog builds a new one only when this is null or not
     * currently shown.
     */
    private NucleiDialog progressDialog;
    private IHelpSupportService helpSupportService;
    private j.d.c0.a compositeDisposable;
    /**
     * The popup from the most recent successful submit, dismissed again in onOkGotItClicked.
     */
    private SupportTicketPopup ticketPopup;
    /**
     * Passed to each success popup, whose okay tap emits into it; handleDismissPopup subscribes to
     * it to close the screen.
     */
    private b<Boolean> popupSubject = b.d();

    /**
     * Stays null when the arguments carry no transaction or its bytes fail to parse; it decides
     * both what setUpTransactionView shows and which transaction id the request carries.
     */
    private Transaction transaction;

    /**
     * Created only when the transaction has a non-empty state.
     */
    private TransactionHistoryAdapter transactionAdapter;

    public SupportWriteToUsController(Bundle args) {
        super(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.nu_controller_write_to_us, container, false);
        // Keeps the inflated view while the controller is detached, so the binding and the typed
        // text outlive a detach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        initState();
        return binding.getRoot();
    }

    @Override
    public SupportWriteToUsPresenter createPresenter() {
        // helpSupportService is set only inside initState, so a presenter built before
        // onCreateView has run would receive null.
        return new SupportWriteToUsPresenter(helpSupportService);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.d();
    }

    private void setUpViews() {
        setUpToolbar();
        setUpTextWatchers();
        setUpSubmit();
        setUpListeners();
    }

    private void initService() {
        helpSupportService = NucleiApplication.getInstance().getComponent().getHelpSupportService();
    }

    private void setUpListeners() {
        setUpEmailFocus();
        setUpDescriptionFocus();
    }

    private void setUpDescriptionFocus() {
        binding.descriptionEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // A blue border marks the focused description box, and the plain border comes
                    // back when it loses focus.
                    binding.descriptionLayout.setBackground(getResources().getDrawable(R.drawable.nu_edit_text_rounded_corner_blue));
                } else {
                    binding.descriptionLayout.setBackground(getResources().getDrawable(R.drawable.nu_edit_text_rounded_corner));
                }
            }
        });
    }

    private void setUpEmailFocus() {
        binding.emailAddress.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        // Gaining focus hides any earlier email error, so the message only shows after a failed
        // submit and until the user returns to the field.
        if (hasFocus) {
            ViewUtils.setInVisible(binding.txtEmailError);
            binding.emailAddress.setBackground(getResources().getDrawable(R.drawable.nu_edit_text_rounded_corner_blue));
        } else {
            binding.emailAddress.setBackground(getResources().getDrawable(R.drawable.nu_edit_text_rounded_corner));
        }
    }

    private void setUpSubmit() {
        bindSubmitClicks();
    }

    private void bindSubmitClicks() {
        // throttleFirst passes the first tap and drops the others for one second, so a double tap
        // sends a single request; submitTicket then disables the button until a response arrives.
        compositeDisposable.c(com.jakewharton.rxbinding2.view.RxView.clicks(binding.submitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onSubmitClicked(o), Logger::logException));
    }

    private void setUpTextWatchers() {
        bindEmailChanges();
        bindDescriptionChanges();
    }

    private void bindDescriptionChanges() {
        compositeDisposable.c(com.jakewharton.rxbinding2.d.b.a(binding.descriptionEditText)
                .subscribe(this::onDescriptionTextChanged, Logger::logException));
    }

    private void bindEmailChanges() {
        compositeDisposable.c(com.jakewharton.rxbinding2.d.b.a(binding.emailAddress)
                .subscribe(this::onEmailTextChanged, Logger::logException));
    }

    /**
     * The change event itself is unused; each edit only re-evaluates whether submit may be
     * enabled.
     */
    public void onDescriptionTextChanged(c event) {
        updateSubmitButton();
    }

    public void onEmailTextChanged(c event) {
        updateSubmitButton();
    }

    public void setUpToolbar() {
        Toolbar toolbar = binding.toolbarLayout.toolbar;
        toolbar.setTitle(getResources().getString(R.string.nu_write_to_us));
        // The toolbar's back arrow goes through handleBack, the same path as the system back key.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        handleBack();
    }

    /**
     * For example, an email of three spaces and a description of "help" gives an empty trimmed
     * email, so isFormValid is false and submit stays disabled.
     */
    private void updateSubmitButton() {
        binding.submitBtn.setEnabled(isFormValid());
    }

    private void onSubmitClicked(Object object) throws Exception {
        submitTicket();
    }

    /**
     * Only the email format is checked here; blank fields are already ruled out because submit
     * stays disabled until both hold text.
     */
    private void submitTicket() {
        AndroidUtilities.hideKeyboard(getActivity());
        binding.emailAddress.clearFocus();
        binding.descriptionLayout.clearFocus();
        if (!isValidEmail(binding.emailAddress.getText().toString().trim())) {
            binding.emailAddress.setBackground(getResources().getDrawable(R.drawable.nu_edit_text_rounded_corner_red));
            ViewUtils.setVisible(binding.txtEmailError);
            ViewUtils.jiggleView(getActivity(), binding.txtEmailError, 1);
        } else {
            CustomerSupportRequest request;
            // The two builders differ only in the transaction id: the transaction's order id, or
            // the literal "empty_transaction_id" when there is none. The category name is derived
            // from the same ARG_CATEGORY_ID integer that is sent as the category id.
            if (transaction != null) {
                request = CustomerSupportRequest.newBuilder()
                        .setCategory(TransactionHistoryUtils.getCategoryName(getArgs().getInt(ARG_CATEGORY_ID)))
                        .setCategoryId(getArgs().getInt(ARG_CATEGORY_ID))
                        .setDescription(binding.descriptionEditText.getText().toString())
                        .setUserEmail(binding.emailAddress.getText().toString())
                        .setSubject("Customer Complaint")
                        .setTransactionId(transaction.getOrderId())
                        .build();
            } else {
                request = CustomerSupportRequest.newBuilder()
                        .setCategory(TransactionHistoryUtils.getCategoryName(getArgs().getInt(ARG_CATEGORY_ID)))
                        .setCategoryId(getArgs().getInt(ARG_CATEGORY_ID))
                        .setDescription(binding.descriptionEditText.getText().toString())
                        .setUserEmail(binding.emailAddress.getText().toString())
                        .setSubject("Customer Complaint")
                        .setTransactionId("empty_transaction_id")
                        .build();
            }

            // Disabled while the request is in flight; both presenter callbacks re-enable it.
            binding.submitBtn.setEnabled(false);

            showProgressDialog();
            getPresenter().raiseCustomerSupportTicket(request);
        }
    }

    boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private boolean isFormValid() {
        return !isEmailFieldEmpty() && !isDescriptionFieldEmpty();
    }

    public boolean isEmailFieldEmpty() {
        return TextUtils.isEmpty(binding.emailAddress.getText().toString().trim());
    }

    public boolean isDescriptionFieldEmpty() {
        return TextUtils.isEmpty(binding.descriptionEditText.getText().toString().trim());
    }

    /**
     * Hides the progress dialog and re-enables submit before showing the success popup.
     */
    @Override
    public void onRaiseComplaintResponse(Empty empty) {

        hideProgressDialog();
        binding.submitBtn.setEnabled(true);
        showSuccessPopup();
    }

    @Override
    public void onRaiseTicketError(Throwable exception) {
        Logger.logException(exception);
        hideProgressDialog();
        binding.submitBtn.setEnabled(true);
        // Connectivity is checked when the error arrives: offline gives the fixed no-internet
        // message, otherwise CommonUtil turns the exception into a user-facing message.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            NucleiApplication.getInstance().showToast(NucleiApplication.getInstanceContext().getString(R.string.nu_no_internet_connection_msg));
        } else {
            NucleiApplication.getInstance().showToast(CommonUtil.getErrorMessageForUser(exception));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new popup is made for each success and given the shared popupSubject, and
     * handleDismissPopup then subscribes so the okay tap reaches onPopupDismissed.
     */
    private void showSuccessPopup() {
        ticketPopup = new SupportTicketPopup();
        ticketPopup.setPopupSubject(popupSubject);
        ticketPopup.showDialog(getActivity());
        handleDismissPopup();
    }

    @Override
    public boolean handleBack() {
        AndroidUtilities.hideKeyboard(getActivity());
        // Pops this controller only when the router has a root; true is returned either way, so
        // the back event is always consumed here.
        if (getRouter().hasRootController())
            getRouter().popCurrentController();
        return true;
    }

    public void handleDismissPopup() {
        compositeDisposable.c(popupSubject.hide().subscribe(this::onPopupDismissed, Logger::logException));
    }

    private void onPopupDismissed(Boolean click) throws Exception {
        onOkGotItClicked();
    }

    /**
     * Closes the popup, hides the keyboard and pops every controller above the one tagged
     * article_detail_controller, which removes this form from the stack.
     */
    public void onOkGotItClicked() {
        ticketPopup.dismiss();
        AndroidUtilities.hideKeyboard(getActivity());
        getRouter().popToTag("article_detail_controller", new com.bluelinelabs.conductor.j.c());
    }

    @Override
    public void onClickViewMoreButton() {

    }

    protected void showProgressDialog() {
        // Guards against stacking progress dialogs when submit runs again while one is still
        // shown.
        if (progressDialog == null || !progressDialog.isShown()) {
            progressDialog = NucleiDialog.create(getView());
            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.show();
        }
    }

    protected void hideProgressDialog() {
        // Null when no submit has shown a dialog yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void readArguments() {
        // The article is unwrapped from its Parceler wrapper, and the transaction is parsed only
        // when its key is present.
        article = Parcels.unwrap(getArgs().getParcelable(ARG_ARTICLE));
        if (getArgs().containsKey(ARG_TRANSACTION)) {
            try {
                transaction = Transaction.parseFrom(getArgs().getByteArray(ARG_TRANSACTION));
            } catch (IOException e) {
                // A parse failure is logged and transaction stays null, so the screen behaves as
                // if none were passed.
                Logger.logException(TAG, e);
            }
        }
    }

    /**
     * The order matters: compositeDisposable must exist before the adapter and the subscriptions
     * receive it, and readArguments must set transaction before setUpTransactionView reads it.
     */
    private void initState() {
        compositeDisposable = new j.d.c0.a();
        readArguments();
        initService();
        setUpTransactionView();
        setUpViews();
    }

    private void setUpTransactionView() {
        if (transaction != null) {
            // A transaction with a state is shown as a single row in the history list; one with an
            // empty state shows only its order id.
            if (!transaction.getState().isEmpty()) {
                ViewUtils.setVisible(binding.transactionDetail);
                transactionAdapter = new TransactionHistoryAdapter(this, compositeDisposable);
                binding.transactionDetail.setAdapter(transactionAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                binding.transactionDetail.setLayoutManager(manager);
                transactionAdapter.add(transaction);
            } else {
                ViewUtils.setVisible(binding.transactionIdView);
                binding.transactionValue.setText(transaction.getOrderId());
            }
        }
    }

    /**
     * transaction must be non-null because its bytes are written at once; callers without one use
     * the other factory, which omits ARG_TRANSACTION.
     */
    public static SupportWriteToUsController newInstance(Transaction transaction, int categoryId, ZendeskArticle article) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_ARTICLE, Parcels.wrap(article));
        args.putInt(ARG_CATEGORY_ID, categoryId);
        args.putByteArray(ARG_TRANSACTION, transaction.toByteArray());
        return new SupportWriteToUsController(args);
    }

    public static SupportWriteToUsController newInstance(ZendeskArticle article, int categoryId) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_ARTICLE, Parcels.wrap(article));
        args.putInt(ARG_CATEGORY_ID, categoryId);
        return new SupportWriteToUsController(args);
    }

}
