/*
 * Shows one category's transaction history as a paged list fed by
 * TransactionHistoryCategoryPresenter. The first response reaches setContent, which stores it in
 * the view state, lets the presenter record the nuclei and legacy totals once, and then appends
 * rows to the adapter. Later pages are requested through fetchNextHistory and come back through
 * the same setContent. Tapping a row opens a legacy or a current order-details screen, and the
 * empty-state button opens the category landing. Network checks decide between loading and showing
 * the error view, both on first load and on retry.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.torbetra.commonservice.proto.messages.Transaction;
import com.torverio.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.mytransaction.grpc.utils.TransactionHistoryUtils;
import com.ralnotec.sdk.base.orderdetail.OrderDetailsBackpressDeligater;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;
import com.ralnotec.sdk.base.orderdetail.legacy.LegacyOrderDetailsActivity;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.PaginationScrollListener;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TransactionHistoryCategoryController extends BaseMvpLceController<CategoryTransactionHistoryPresenterContract.View, TransactionHistoryCategoryPresenter,
        ViewState<CategoryTransactionHistoryPresenterContract.View>, AllTransactionResponse>
        implements CategoryTransactionHistoryPresenterContract.View, TransactionHistoryAdapter.TransactionHistoryCallBack
{
    /**
     * Argument keys written by newInstance and read back by createPresenter, openCategoryLanding
     * and setBtnTextAsPerCategory.
     */
    private static final String KEY_CATEGORY_ID = "key_data_category_id";
    private static final String KEY_CATEGORY_NAME = "key_data_category_name";


    private RecyclerView recyclerView;
    private ErrorView errorView;
    private TransactionHistoryAdapter adapter;



    public TransactionHistoryCategoryController(Bundle args) {
        super(args);
    }

    public static TransactionHistoryCategoryController newInstance(int categoryId, String categoryName)
    {
        final Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        args.putString(KEY_CATEGORY_NAME, categoryName);

        return new TransactionHistoryCategoryController(args);
    }

    public static TransactionHistoryCategoryController newInstance(int categoryId)
    {
        // The display name comes from TransactionHistoryUtils, so callers only need the id.
        return newInstance(categoryId, TransactionHistoryUtils.getCategoryName(categoryId));
    }

    private void setupContentView(View view)
    {
        recyclerView = view.findViewById(R.id.recyclerHistoryData);

        LinearLayoutManager layoutManagerParticipants = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        // The adapter is created here, before anything that reads it: the scroll listener,
        // handleTransactionsData and getTransactionCount.
        setupAdapter(layoutManagerParticipants);
        recyclerAddOnScrollLisnter(layoutManagerParticipants);
    }

    private void recyclerAddOnScrollLisnter(LinearLayoutManager layoutManagerParticipants) {
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManagerParticipants) {
            @Override
            public int getTotalPageCount()
            {
                return getPresenter().getNucleiTotalPages();
            }

            @Override
            public boolean isLastPage() {
                return getPresenter().isLastPage();
            }

            @Override
            public boolean isLoading() {
                return getPresenter().isLoading();
            }

            @Override
            public void loadMoreItems() {
                // The presenter ignores this call unless setIsLoadingWithoutBtn(true) was set,
                // which onClickViewMoreButton does. So scrolling alone pages only after a
                // view-more click.
                getPresenter().fetchNextHistory(adapter.getItemCount() -1);
            }
        });
    }

    private void setupAdapter(LinearLayoutManager layoutManagerParticipants) {
        adapter = new TransactionHistoryAdapter(this, compositeDisposable);
        // This must run after the adapter is built, because it subscribes to that adapter's click
        // subject.
        handleTransactionClick();
        recyclerView.setLayoutManager(layoutManagerParticipants);
        recyclerView.setAdapter(adapter);
    }


    private void handleTransactionClick() {
        // throttleFirst keeps the first click in each one-second window, so repeated taps open a
        // single details screen. The subscription is held in compositeDisposable.
        compositeDisposable.c(adapter.getTransactionPublishSubject().throttleFirst(1,
                TimeUnit.SECONDS).subscribe(this::moveToOrderDetailsPage, Logger::logException));
    }


    private void moveToOrderDetailsPage(Transaction transaction) {

        // Legacy transactions open LegacyOrderDetailsActivity without a polling interval. All
        // others get the per-category interval.
        if (transaction.getLegacyUser())
            LegacyOrderDetailsActivity.start(getActivity(), transaction.getCategoryId(),
                    transaction.getOrderId());
        else
        OrderDetailsActivity.start(getActivity(), transaction.getCategoryId(),
                transaction.getOrderId(), getPollingInterval(transaction.getCategoryId()));
    }

    // Order details polling interval per category
    private int getPollingInterval(int categoryId) {

        // For example, category 11 gives 10000, and any category not listed, such as 7, falls to
        // the default of 5001.
        switch (categoryId) {
            case 1:
                return 5000;
            case 2:
                return 5020;
            case 11:
                return 10000;
            default:
                return 5001;
        }

    }

    /**
     * Chooses how to append a page from the totals the presenter recorded on first load. If both
     * nuclei and legacy totals are positive, rows are added, and a loading footer is added when
     * the adapter count equals the nuclei total. If only nuclei is positive, rows are just added.
     * If only legacy is positive and nothing has arrived yet, the presenter switches to legacy
     * requests and reloads; otherwise rows are added.
     */
    private void handleTransactionsData(AllTransactionResponse response)
    {
        if(getPresenter().getNucleiTotalTransactions() > 0 && getPresenter().getLegacyTotalTransactions() > 0)
        {
            adapter.addAll(response.getTransactionList());
            if (getPresenter().getNucleiTotalTransactions() == adapter.getItemCount()) {
                addLoadingFooter();
            }
            else if(getPresenter().getNucleiTotalTransactions() <= adapter.getItemCount())
            {

            }
        }
        else if(getPresenter().getNucleiTotalTransactions() > 0 && getPresenter().getLegacyTotalTransactions() == 0)
        {
            adapter.addAll(response.getTransactionList());
        }
        else if(getPresenter().getNucleiTotalTransactions() ==0 && getPresenter().getLegacyTotalTransactions() > 0)
        {
            // With nuclei total 0, an empty first response (total 0, adapter empty) means the rows
            // must come from a legacy request instead.
            if (adapter.getItemCount() == 0 && response.getTotalTransaction() == 0)
            {
                getPresenter().setLegacyData(true);
                getPresenter().loadData();
            }
            else
            {
                adapter.addAll(response.getTransactionList());
            }
        }

        // Paging stops once the adapter holds more items than both totals combined, for example
        // more than 30 when nuclei is 25 and legacy is 5.
        if(adapter.getItemCount() > (getPresenter().getLegacyTotalTransactions() + getPresenter().getNucleiTotalTransactions()))
        {
            getPresenter().setIsLastPage(true);
            adapter.removeLoadingFooter();
        }

    }

    private void setupErrorView(View view) {
        errorView = view.findViewById(R.id.error_view);
        errorView.onTryAgain(this::retryLoad);

    }

    private void setupNoContentView(View view) {
        // noContentView is a field inherited from the base controller; it is assigned here from
        // the layout.
        noContentView = view.findViewById(R.id.noContentView);
        Button btnNoNetwork = noContentView.findViewById(R.id.btn_explore_transaction);
        setBtnTextAsPerCategory(btnNoNetwork);
        // The click subscription goes into compositeDisposable, and errors are only logged.
        compositeDisposable.c(RxViewUtil.click(btnNoNetwork)
                .subscribe(this::onExploreClicked, throwable -> logException(throwable)));
    }

    private void onExploreClicked(Object o) throws Exception {
        openCategoryLanding();
    }

    private void openCategoryLanding() {
        OrderDetailsBackpressDeligater.handleCategoryLanding(getArgs().getInt(KEY_CATEGORY_ID));

    }

    private void setBtnTextAsPerCategory(Button btnExplore)
    {
        ViewUtils.setText(btnExplore, getNoContentCtaText(getArgs().getInt(KEY_CATEGORY_ID)));
    }

    private String getNoContentCtaText(int categoryId) {
        // Category 11 gets the "book now" text; every other category gets "explore now".
        switch (categoryId){
            case 11:
                return getString(R.string.nu_book_now);

        }

        return getString(R.string.nu_explore_now);
    }

    private void logException(Throwable throwable) {
        Logger.logException(getClass().getSimpleName(), throwable);
    }

    @Override
    public void onClickViewMoreButton()
    {
        getPresenter().setIsLoadingWithoutBtn(true);
        // The count minus one is what updateCurrentPage compares with the nuclei total to pick
        // which page counter to advance.
        getPresenter().fetchNextHistory(adapter.getItemCount() -1);
    }

    @Override
    public void removeLoadingFooter()
    {
        adapter.removeLoadingFooter();
    }

    @Override
    public void addAll(List<Transaction> transactionList) {
        adapter.addAll(transactionList);
    }

    @Override
    public void addLoadingFooter()
    {
        adapter.addLoadingFooter();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_history_transaction_module;
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewCreated) {

    }

    @Override
    public void onNewViewStateInstance()
    {
        // The presenter loads only when the network is available; otherwise the error view is
        // shown with type 1, the same type every no-network branch here uses.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity()))
        {
            ViewUtils.setVisibility(errorView, View.GONE);
            getPresenter().loadData();

        } else
        {
            ViewUtils.setVisibility(errorView, View.VISIBLE);
            errorView.setErrorType(1);
        }
    }

    @Override
    public TransactionHistoryCategoryPresenter createPresenter() {
        // The service comes from the application component, and the category id from the arguments
        // bundle set in newInstance.
        ITransactionHistoryService mModuleTransactionService = NucleiApplication.getInstance().getComponent().getTransactionHistoryService();
        return new TransactionHistoryCategoryPresenter(getArgs().getInt(KEY_CATEGORY_ID), mModuleTransactionService);
    }

    @Override
    public ErrorView getErrorView() {
        return errorView;
    }

    @Override
    public int getErrorViewId() {
        return R.id.error_view;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.error_view;
    }

    @Override
    public ViewState<CategoryTransactionHistoryPresenterContract.View> createViewState() {
        return new TransactionHistoryModuleViewSate();
    }

    @Override
    public TransactionHistoryModuleViewSate getViewState() {
        return (TransactionHistoryModuleViewSate) super.getViewState();
    }

    /**
     * Both the first load and each fetchNextHistory response arrive here. processFirstTimeData
     * only takes effect on the first call, so later pages reuse the totals recorded then.
     */
    public void setContent(AllTransactionResponse data)
    {
        super.setContent(data);
        printAllTransactionResponse(data);
        getViewState().setAllTransactionResponse(data);
        getPresenter().processFirstTimeData(data);
        handleTransactionsData(data);
    }

    @Override
    public TransactionHistoryCategoryPresenter getPresenter() {
        return (TransactionHistoryCategoryPresenter) super.getPresenter();
    }

    @Override
    public int getTransactionCount()
    {
        return adapter.getItemCount();
    }

    @Override
    public void onControllerViewInitialized(View view)
    {
        setupContentView(view);
        setupNoContentView(view);
        setupErrorView(view);

    }

    @Override
    public void onError(Throwable e)
    {
        // The error type is set to 0 before super.onError, then branches on connectivity. Without
        // a connection, onNetworkError switches it to 1 and hides the content.
        errorView.setErrorType(0);
        super.onError(e);
        if (AndroidUtilities.hasNetworkConnectivity())
        {
            ViewUtils.setVisible(errorView);
            errorView.setErrorType(0);
        } else
        {
            onNetworkError(new Throwable("No internet connection"));
        }
    }

    /**
     * Called when still no internet connection after network connectivity checks
     */
    @Override
    public void onNetworkError(Throwable e)
    {
        super.onNetworkError(e);
        errorView.setErrorType(1);
        ViewUtils.setGone(contentView);
    }

    private void retryLoad()
    {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity()))
        {
            ViewUtils.setVisibility(errorView, View.GONE);
            // Unlike onNewViewStateInstance, this calls the presenter's retry rather than
            // loadData.
            getPresenter().retry();

        } else
        {
            ViewUtils.setVisibility(errorView, View.VISIBLE);
            errorView.setErrorType(1);
        }
    }

    private void printAllTransactionResponse(AllTransactionResponse data) {
        // Only successful responses are logged.
        if(data.getStatus().getResponseCode() ==  ResponseCode.SUCCESS){
            log("printAllTransactionResponse...");
            log("trxn count : "+data.getTransactionCount());
            printTransactionsList(data.getTransactionList());
        }
    }


    private void printTransactionsList(List<Transaction> transactionList) {
        for (Transaction transaction : transactionList) {
            printTransactionData(transaction);
            log("\n");
        }
    }

    private void printTransactionData(Transaction transaction) {
        log("printTransactionData...");
        log("transaction : "+transaction.toString());

        //category data map
        for (Map.Entry<String, String> entry : transaction.getCategoryDataMap().entrySet()){
            log("[ entry:"+entry.getKey()+" "+entry.getValue()+" ]"+"\n\n");
        }
    }

    private void log(String s) {
        Logger.log(getClass().getSimpleName(), s);
    }

}
