/*
 * Shows the help section for one transaction category once Zendesk is ready. The screen opens
 * showing progress. Its extras give the category id and an optional Transaction, either as an int
 * plus proto bytes from start() or as strings from the "/help/category" deep link. Every emission
 * of ZendeskHelperUtils.zenDeskInitalizer, and every retry made while a network is available,
 * creates a fresh SupportSectionPresenter that reports back through the contract. A found category
 * replaces the router root with a HelpSectionController; otherwise the error or no-content view
 * takes the place of the progress bar.
 */
package com.ralnotec.sdk.helpsupport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.torbetra.commonservice.proto.messages.Transaction;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.ZendeskHelperUtils;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.mytransaction.grpc.utils.TransactionHistoryUtils;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.deeplink.CommonDeepLink;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;
import com.ralnotec.sdk.helpsupport.section.HelpSectionController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

@CommonDeepLink(value = {
        "/help/category"
})
public class SupportSectionActivity extends BaseActivity implements SupportSectionContract.View {

    private Toolbar toolbar;
    private ErrorView errorView;
    private View progressBar, noContentView;
    private Router router;
    private Transaction transaction;
    private int categoryId;
    // Holds serialized Transaction bytes when start() sets it, but a plain order id string when
    // the deep link supplies it.
    public static final String ARG_TRANSACTION = "arg_transaction";

    public static void start(Context context, int categoryId, Transaction transaction) {
        Intent intent = new Intent(context, SupportSectionActivity.class);
        intent.putExtra("category_id", categoryId);
        // transaction must be non-null here; readIntentExtras reads its proto bytes back with
        // Transaction.parseFrom.
        intent.putExtra(ARG_TRANSACTION, transaction.toByteArray());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_help_section);
        router = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.controller_container), null);
        initViews();
        ZendeskHelperUtils.initZendesk(getApplicationContext());
        // Errors from the initializer are only logged, which leaves the progress bar showing.
        compositeDisposable.add(ZendeskHelperUtils.zenDeskInitalizer.subscribe(this::onZendeskInitialised, Logger::logException));
    }


    // Loads the category once the Zendesk initializer emits.
    private void onZendeskInitialised(Boolean isSuccessful) throws Exception {
        // isSuccessful is not checked here; getHelpCategoryId shows the error view itself when
        // Zendesk is not initialised.
        loadCategory(categoryId);
    }

    private void setupNoContentView() {
        noContentView = findViewById(R.id.noContentView);
        ImageView imageView = (ImageView) noContentView.findViewById(R.id.imgNoContent);
        NuTextView title = (NuTextView) noContentView.findViewById(R.id.txtNoContentTitle);
        NuTextView subTitle = (NuTextView) noContentView.findViewById(R.id.txtNoContentSubTitle);

        imageView.setImageResource(R.drawable.nu_no_search_result_found);
        title.setText(getString(R.string.nu_no_content_found));
        // The subtitle is cleared so that only the image and the title show.
        subTitle.setText("");
    }

    private void initViews() {
        errorView = findViewById(R.id.errorView);
        progressBar = findViewById(R.id.progress_bar);
        setupNoContentView();
        // readIntentExtras must run before setupToolbar, which looks up its title from categoryId;
        // the progress bar stays until the presenter reports back.
        showProgress();
        readIntentExtras();
        setupToolbar();
        handleRetryClick();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // On the deep-link path every extra is a string: for example, category_id "12" is parsed
        // to 12, and the transaction is rebuilt holding only the order id taken from
        // ARG_TRANSACTION.
        boolean isMatchesScreen = getIntent().getBooleanExtra("is_deep_link_flag", false);
        if (isMatchesScreen) {
            categoryId = Integer.parseInt(extras.getString("category_id"));
            if (extras.containsKey(ARG_TRANSACTION) && extras.getString(ARG_TRANSACTION) != null) {
                Transaction.Builder transactionBuilder = Transaction.newBuilder().setOrderId(extras.getString(ARG_TRANSACTION));
                transaction = transactionBuilder.build();
            }
        } else {
            categoryId = getIntent().getExtras().getInt("category_id");
            try {
                transaction = Transaction.parseFrom(getIntent().getExtras().getByteArray(ARG_TRANSACTION));
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(e);
            }
        }
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(TransactionHistoryUtils.getCategoryName(categoryId));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    public void handleRetryClick() {
        compositeDisposable.add(RxViewUtil.click(errorView.btnTryAgain).
                subscribe(this::retryLoad, Logger::logException));
    }

    private void retryLoad(Object o) throws Exception {
        // Without a network the error view stays and only a toast is shown.
        if (NetworkConnectivityUtils.isNetworkAvailable(this)) {
            errorView.setVisibility(View.GONE);
            showProgress();
            loadCategory(categoryId);
        } else {
            showToast(R.string.nu_no_internet_connection_msg);
        }
    }

    private void loadCategory(int id) {
        // Each load gets a new presenter, so its categoryFound flag starts false on every attempt.
        SupportSectionPresenter presenter = new SupportSectionPresenter();
        presenter.attachView(this);
        presenter.getHelpCategoryId(id);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCategoryLoaded(ZendeskCategory category) {
        showCategory(category);
    }

    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setErrorType(0);
        } else {
            errorView.setErrorType(1);
        }
        // The error view takes the place of the progress bar; the no-content view is left as it
        // is.
        ViewUtils.setGone(progressBar);
    }

    @Override
    public void showNoContent() {
        ViewUtils.setVisible(noContentView);
        ViewUtils.setGone(progressBar);
    }

    private void showProgress() {
        ViewUtils.setGone(errorView);
        ViewUtils.setVisible(progressBar);
    }

    private void showCategory(ZendeskCategory category) {
        ViewUtils.setGone(toolbar);
        ViewUtils.setGone(errorView);
        ViewUtils.setGone(progressBar);
        if (transaction != null) {
            // setRoot replaces any earlier root, so a second successful load swaps in a new
            // HelpSectionController; the overload with a transaction is used only when
            // readIntentExtras produced one.
            router.setRoot(RouterTransaction.with(HelpSectionController.newInstance(category, transaction, true)));
        } else {
            router.setRoot(RouterTransaction.with(HelpSectionController.newInstance(category, true)));
        }
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first; the activity closes only when nothing is left
        // to pop.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }
}
