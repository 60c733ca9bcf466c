/*
 * Shows the help sections of one category as a list, and opens a HelpSearchController for a
 * section when the user taps it. Either newInstance builds the argument Bundle: a Parceler-wrapped
 * category, an optional serialized Transaction and a first-controller flag. onCreateView inflates
 * the binding, creates disposables and runs init, which reads the arguments before it builds the
 * header, toolbar, retry handler and empty state. The presenter loads data only for a new view
 * state. setContent stores the sections in the view state and attaches a new adapter.
 * createPresenter reads category.id, so readArguments must have run before it.
 */
package com.ralnotec.sdk.helpsupport.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbetra.commonservice.proto.messages.Transaction;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.j.c;
import com.ralnotec.archbase.conductor.MvpLceController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.databinding.NuControllerHelpCategoryBinding;
import com.ralnotec.sdk.databinding.NuLayoutNoContentViewBinding;
import com.ralnotec.sdk.helpsupport.adapter.SupportSectionAdapter;
import com.ralnotec.sdk.helpsupport.callbacks.SupportSectionCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;
import com.ralnotec.sdk.helpsupport.model.ZendeskSection;
import com.ralnotec.sdk.helpsupport.search.HelpSearchController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuToast;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import j.d.c0.a;

import java.io.IOException;
import java.util.List;

import org.parceler.Parcels;

public class HelpSectionController extends
        MvpLceController<HelpSectionView, HelpSectionPresenter, HelpSectionViewState, List<ZendeskSection>>
        implements SupportSectionCallbacks {
    private NuControllerHelpCategoryBinding binding;
    private SupportSectionAdapter sectionAdapter;
    private ZendeskCategory category;
    /**
     * Created in onCreateView before init runs, because handleRetryClick hands it the retry
     * subscription during init.
     */
    private a disposables;
    /**
     * Null unless the arguments held arg_transaction and it parsed. It decides which
     * HelpSearchController factory onSectionClick uses.
     */
    private Transaction transaction;

    /**
     * The constructor that you should use
     *
     * @param args your arguments / parameters
     */
    public HelpSectionController(Bundle args) {
        super(args);
    }

    private void onBackClick(View v) {
        handleBack();
    }

    private void initViews() {
        binding.header.setVisibility(View.VISIBLE);
        // Joins the category name and the help-topics string with one space. For a category named
        // "Billing", the header reads "Billing " followed by that string.
        binding.header.setText(String.format("%s %s",
                category.name,
                NucleiApplication.getString(R.string.nu_help_topics)));
        setUpToolbar();
        handleRetryClick();
        // Only sets up the image and text of the no-content view. It does not change which view is
        // visible.
        showEmptyState();
    }

    private void readArguments() {
        category = (ZendeskCategory) Parcels.unwrap(getArgs().getParcelable("arg_category"));
        if (getArgs().containsKey("arg_transaction")) {
            try {
                // When parsing fails, the exception is logged and transaction stays null, so
                // sections open the search screen without a transaction.
                transaction = Transaction.parseFrom(getArgs().getByteArray("arg_transaction"));
            } catch (IOException Parcels) {
                Logger.logException(Parcels);
            }
        }
    }

    private void showEmptyState() {
        NuLayoutNoContentViewBinding noContentBinding = binding.noContentView;
        ImageView imgNoContent = noContentBinding.imgNoContent;
        TextView txtNoContentTitle = noContentBinding.txtNoContentTitle;
        TextView txtNoContentSubTitle = noContentBinding.txtNoContentSubTitle;

        imgNoContent.setImageResource(R.drawable.nu_no_search_result_found);

        txtNoContentTitle.setText(getResources().getString(R.string.nu_no_content_found));
        txtNoContentSubTitle.setText("");
    }

    private void loadData2() {
        getPresenter().loadData();
    }

    /**
     * Leaves out arg_transaction, so readArguments keeps transaction null.
     */
    public static HelpSectionController newInstance(final ZendeskCategory category, boolean isFirstController) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("arg_category", Parcels.wrap(category));
        bundle.putBoolean("arg_is_first_controller", isFirstController);
        return new HelpSectionController(bundle);
    }

    @Override
    public int getContentViewId() {
        return binding.contentView.getId();
    }

    @Override
    public int getLoadingViewId() {
        return binding.progressBar.getId();
    }

    @Override
    public int getNetworkErrorViewId() {
        // The network-error and no-content states both use the root of noContentView, which shows
        // the image and title set in showEmptyState.
        return binding.noContentView.getRoot().getId();
    }

    @Override
    public int getNoContentViewId() {
        return binding.noContentView.getRoot().getId();
    }

    @Override
    public boolean handleBack() {
        // Pops the current controller when the router has a root. If the controller was created as
        // the first one, the back press is also passed to the activity. It always returns true, so
        // the back event is counted as handled.
        if (getRouter().hasRootController()) {
            getRouter().popCurrentController();
        }
        if (getArgs().getBoolean("arg_is_first_controller", false)) {
            getActivity().onBackPressed();
        }
        return true;
    }

    public void handleRetryClick() {
        disposables.c(RxViewUtil.click(binding.errorView.btnTryAgain)
                .subscribe(this::onRetryClicked, Logger::logException));
    }

    public void init() {
        readArguments();
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = NuControllerHelpCategoryBinding.inflate(inflater);
        // With RETAIN_DETACH the view is kept while the controller is detached instead of being
        // destroyed.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposables = new a();
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.d();
    }

    @Override
    public void onError(Throwable Parcels) {
        super.onError(Parcels);
        // Without network the error goes down the network-error path. Otherwise errorView shows
        // error type 0 with the generic "something went wrong" title.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            onNetworkError(Parcels);
        } else {
            binding.errorView.setVisibility(View.VISIBLE);
            binding.errorView.setErrorType(0);
            binding.errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
        }
    }

    @Override
    public void onNetworkError(Throwable Parcels) {
        super.onNetworkError(Parcels);
        // showErrorState checks connectivity again to choose the error type.
        showErrorState();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }

    /**
     * Loading starts only for a fresh view state. A restored state does nothing in
     * onViewStateInstanceRestored and relies on apply to show the saved sections.
     */
    @Override
    public void onNewViewStateInstance() {
        loadData2();
    }

    @Override
    public void onSectionClick(final ZendeskSection section) {
        // When a transaction was passed in, it is forwarded to the search screen. The same
        // horizontal change handler class animates both the push and the pop.
        if (transaction != null) {
            getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(HelpSearchController
                    .newInstance(section.id, transaction, category))
                    .pushChangeHandler(new c())
                    .popChangeHandler(new c()));
            return;
        }
        getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(HelpSearchController
                .newInstance(section.id, category))
                .pushChangeHandler(new c())
                .popChangeHandler(new c()));
    }

    public void setUpToolbar() {
        Toolbar toolbar = binding.toolbarLayout.toolbar;
        toolbar.setTitle(category.name);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void onRetryClicked(Object o) throws Exception {
        // When the network is available, the error view is hidden, the content view is shown and
        // the presenter retries. When it is not, only a toast appears and the error view stays
        // visible.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            binding.errorView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            getPresenter().retry();
        } else {
            NuToast.show(R.string.nu_no_internet_connection_msg);
        }
    }

    @Override
    public HelpSectionPresenter createPresenter() {
        return new HelpSectionPresenter(category.id);
    }

    @Override
    public HelpSectionViewState createViewState() {
        return new HelpSectionViewState();
    }

    @Override
    public HelpSectionPresenter getPresenter() {
        return (HelpSectionPresenter) super.getPresenter();
    }

    @Override
    public HelpSectionViewState getViewState() {
        return (HelpSectionViewState) super.getViewState();
    }

    @Override
    public void setContent(List<ZendeskSection> data) {
        // Each call creates a new adapter over the view-state list and a new vertical
        // LinearLayoutManager, replacing the ones that were there.
        super.setContent(data);
        getViewState().setSections(data);
        sectionAdapter = new SupportSectionAdapter(getViewState().getSections(), this);
        binding.categoryRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.categoryRv.setAdapter(sectionAdapter);
    }

    /**
     * transaction must not be null, because toByteArray is called on it.
     */
    public static HelpSectionController newInstance(final ZendeskCategory category, final Transaction transaction,
                                                    boolean isFirstController) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("arg_category", Parcels.wrap(category));
        bundle.putByteArray("arg_transaction", transaction.toByteArray());
        bundle.putBoolean("arg_is_first_controller", isFirstController);
        return new HelpSectionController(bundle);
    }

    void showErrorState() {
        binding.errorView.setVisibility(View.VISIBLE);
        // Error type 1 is used without connectivity and type 0 with it.
        if (AndroidUtilities.hasNetworkConnectivity()) {
            binding.errorView.setErrorType(0);
        } else {
            binding.errorView.setErrorType(1);
        }
    }
}
