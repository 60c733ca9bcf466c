/*
 * A Conductor controller shows the help-center categories for the current user's partner and opens
 * a section screen when one is tapped. On a first start, onNewViewStateInstance asks
 * HelpCategoryPresenter to load. The categories come back through setContent, which stores them in
 * HelpCategoryViewState and rebuilds the RecyclerView adapter from that stored list. Failures go
 * to onError, which picks a generic or a network error depending on connectivity. The error view's
 * retry button reloads through the presenter.
 */
package com.ralnotec.sdk.helpsupport.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.c;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.archbase.conductor.MvpLceController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.databinding.NuControllerHelpCategoryBinding;
import com.ralnotec.sdk.databinding.NuLayoutNoContentViewBinding;
import com.ralnotec.sdk.helpsupport.adapter.SupportCategoryAdapter;
import com.ralnotec.sdk.helpsupport.callbacks.SupportCategoryClickCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;
import com.ralnotec.sdk.helpsupport.section.HelpSectionController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuToast;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import j.d.c0.a;

import java.util.List;

public class HelpCategoryController
        extends MvpLceController<HelpCategoryView, HelpCategoryPresenter, HelpCategoryViewState, List<ZendeskCategory>>
        implements SupportCategoryClickCallbacks {
    private NuControllerHelpCategoryBinding binding;
    private Toolbar toolbar;
    private SupportCategoryAdapter adapter;

    private a disposables;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                                ViewGroup containerView) {
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.nu_controller_help_category, containerView, false);
        // With RETAIN_DETACH, Conductor keeps the inflated view while the controller is detached,
        // so binding stays valid between attaches.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // This must come before setUpViews, because handleRetryClick registers the retry-click
        // subscription on disposables.
        disposables = new a();
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.d();
    }


    private void setUpViews() {
        setUpToolbar();
        handleRetryClick();
        setUpNoContentView();
    }

    /**
     * Shows the error view with error type 0 when AndroidUtilities reports connectivity and type 1
     * otherwise.
     */
    void showNetworkError() {
        binding.errorView.setVisibility(View.VISIBLE);
        if (AndroidUtilities.hasNetworkConnectivity()) {
            binding.errorView.setErrorType(0);
        } else {
            binding.errorView.setErrorType(1);
        }
    }

    public void setUpToolbar() {
        toolbar = binding.toolbarLayout.toolbar;
        toolbar.setTitle(getResources().getString(R.string.nu_help_by_category));
        toolbar.setNavigationOnClickListener(this::onToolbarBackClick);
    }

    private void onToolbarBackClick(View view) {
        handleBack();
    }

    @NonNull
    @Override
    public HelpCategoryPresenter createPresenter() {
        return new HelpCategoryPresenter();
    }

    @NonNull
    @Override
    public HelpCategoryViewState createViewState() {
        return new HelpCategoryViewState();
    }

    @Override
    public HelpCategoryPresenter getPresenter() {
        return (HelpCategoryPresenter) super.getPresenter();
    }

    @Override
    public HelpCategoryViewState getViewState() {
        return (HelpCategoryViewState) super.getViewState();
    }

    /**
     * The list is stored in the view state first, so that setUpCategoryList, which reads it back
     * from there, and a later restore both see the same data.
     */
    public void setContent(List<ZendeskCategory> data) {
        super.setContent(data);
        getViewState().setCategories(data);
        setUpCategoryList();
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
        return binding.errorView.getId();
    }

    @Override
    public int getNoContentViewId() {
        return binding.noContentView.getRoot().getId();
    }

    /**
     * Pops the current controller when the router has a root, then forwards back to the attached
     * activity. It always returns true, so the back press counts as handled here.
     */
    @Override
    public boolean handleBack() {
        if (getRouter().hasRootController()) {
            getRouter().popCurrentController();
        }

        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        return true;
    }

    /**
     * With a network available, the failure is shown as the generic "something went wrong" error
     * with type 0. Without one, it is routed to onNetworkError, and showNetworkError then chooses
     * the type.
     */
    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            binding.errorView.setVisibility(View.VISIBLE);
            binding.errorView.setErrorType(0);
            binding.errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
        } else {
            onNetworkError(e);
        }
    }

    @Override
    public void onNetworkError(Throwable error) {
        super.onNetworkError(error);
        showNetworkError();
    }

    public void handleRetryClick() {
        disposables.c(RxViewUtil.click(binding.errorView.btnTryAgain)
                .subscribe(this::onRetryClicked, Logger::logException));
    }

    /**
     * Retries only when a network is available: it hides the error, shows the content and calls
     * presenter.retry(). Otherwise it shows only a toast, and the error view stays visible.
     */
    private void onRetryClicked(Object o) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            binding.errorView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            getPresenter().retry();
        } else {
            NuToast.show(R.string.nu_no_internet_connection_msg);
        }
    }

    private void setUpNoContentView() {
        NuLayoutNoContentViewBinding noContentView = binding.noContentView;

        ImageView imgNoContent = noContentView.imgNoContent;
        TextView txtNoContentTitle = noContentView.txtNoContentTitle;
        TextView txtNoContentSubTitle = noContentView.txtNoContentSubTitle;

        imgNoContent.setImageResource(R.drawable.nu_no_search_result_found);
        txtNoContentTitle.setText(getResources().getString(R.string.nu_no_content_found));
        // The empty-state subtitle is blanked, so only the image and title show.
        txtNoContentSubTitle.setText("");
    }

    /**
     * Nothing is reloaded on restore. The saved categories reach the screen through
     * HelpCategoryViewState.apply, which calls setContent.
     */
    @Override
    public void onViewStateInstanceRestored(boolean restoreState) {
    }

    /**
     * Runs when no saved state exists, so loading happens only on a fresh screen.
     */
    @Override
    public void onNewViewStateInstance() {
        requestData();
    }

    private void requestData() {
        getPresenter().loadData();
    }

    private void setUpCategoryList() {
        // A new adapter and layout manager are built on every setContent call. The adapter gets
        // this controller as its click callback.
        adapter = new SupportCategoryAdapter(getViewState().getCategories(), this);
        binding.categoryRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.categoryRv.setAdapter(adapter);
    }

    @Override
    public void onClickCategory(ZendeskCategory category) {
        Router router = getRouter();
        // Opens the section list for the tapped category, passing false as the second argument.
        // The same change handler type is used for both the push and the pop.
        RouterTransaction transaction = RouterTransaction.with(HelpSectionController.newInstance(category, false));
        transaction.popChangeHandler(new c());
        transaction.pushChangeHandler(new c());
        router.pushController(transaction);
    }
}
