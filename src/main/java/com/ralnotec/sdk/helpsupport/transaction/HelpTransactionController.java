/*
 * Shows one help category's transaction history as a paged list. Tapping a row, or the toolbar
 * menu, opens the write-to-us screen, and an empty result replaces this screen with it. The args
 * bundle built by newInstance carries the category id, category name and wrapped article, and each
 * navigation and the presenter read them back. A fresh view state triggers the presenter's load;
 * setContent stores the response, passes it to the presenter, then merges it into the adapter.
 * Scrolling and the view-more button both request the next page from the presenter at offset
 * adapter count minus one.
 */
package com.ralnotec.sdk.helpsupport.transaction;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.torbetra.commonservice.proto.messages.Transaction;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.c;
import com.torverio.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.mytransaction.grpc.CategoryTransactionHistoryPresenterContract;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryAdapter;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryCategoryPresenter;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryModuleViewSate;
import com.ralnotec.sdk.base.mytransaction.grpc.utils.TransactionHistoryUtils;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;
import com.ralnotec.sdk.helpsupport.writetous.SupportWriteToUsController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.PaginationScrollListener;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.DeeplinkUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Serves as the MVP view for the category presenter and as the adapter's callback for the
 * view-more button.
 */
public class HelpTransactionController extends BaseMvpLceController<CategoryTransactionHistoryPresenterContract.View,
        CategoryTransactionHistoryPresenterContract.Presenter,
        ViewState<CategoryTransactionHistoryPresenterContract.View>, AllTransactionResponse>
        implements CategoryTransactionHistoryPresenterContract.View, TransactionHistoryAdapter.TransactionHistoryCallBack {
	
	/**
	 * These three view fields stay null until onControllerViewInitialized runs, so presenter
	 * callbacks that touch them depend on that having happened.
	 */
	private TransactionHistoryAdapter adapter;
	private RecyclerView recyclerView;
	private ErrorView errorView;
	
	public HelpTransactionController(Bundle args) {
		super(args);
	}
	
	@Override
	public int getControllerLayoutResId() {
		return R.layout.nu_controller_help_transaction;
	}
	
	@Override
	public void onControllerViewInitialized(View view) {
		// The adapter and its row-click subscription are created here, before the other views are
		// set up.
		initRecyclerView(view);
		initExploreButton(view);
		initErrorView(view);
		setUpToolbar(view);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		compositeDisposable.d();
	}
	
	@Override
	public ErrorView getErrorView() {
		return errorView;
	}
	
	/**
	 * The error and network error ids point to the same view, so both kinds of failure share it
	 * and differ only by the type set in onError and onNetworkError.
	 */
	@Override
	public int getErrorViewId() {
		return R.id.error_view;
	}
	
	@Override
	public int getNetworkErrorViewId() {
		return R.id.error_view;
	}
	
	@Override
	public void onNewViewStateInstance() {
		// The load starts only for a new view state; onViewStateInstanceRestored is empty, so a
		// restored controller does not reload.
		getPresenter().loadData();
	}
	
	@Override
	public TransactionHistoryCategoryPresenter createPresenter() {
		
		ITransactionHistoryService service =
				NucleiApplication.getInstance().getComponent().getTransactionHistoryService();
		
		// Bundle.getInt returns 0 when the category key is absent, so the presenter would then get
		// category 0.
		return new TransactionHistoryCategoryPresenter(getArgs().getInt("key_data_category_id"),
				service);
	}
	
	@Override
	public ViewState createViewState() {
		return new TransactionHistoryModuleViewSate();
	}
	
	@Override
	public TransactionHistoryModuleViewSate getViewState() {
		return (TransactionHistoryModuleViewSate) super.getViewState();
	}
	
	@Override
	public TransactionHistoryCategoryPresenter getPresenter() {
		return (TransactionHistoryCategoryPresenter) super.getPresenter();
	}
	
	@Override
	public void onViewStateInstanceRestored(boolean contentFullyShown) {
	}
	
	@Override
	public void setContent(AllTransactionResponse data) {
		// updateTransactionList reads the presenter's Nuclei and legacy totals, so it runs only
		// after processFirstTimeData has been given the same response.
		super.setContent(data);
		logTransactionResponse(data);
		
		getViewState().setAllTransactionResponse(data);
		getPresenter().processFirstTimeData(data);
		updateTransactionList(data);
	}
	
	@Override
	public boolean handleBack() {
		// Back always returns true, so the event is consumed even when no controller was popped.
		if (getRouter().hasRootController()) {
			getRouter().popCurrentController();
		}
		return true;
	}
	
	@Override
	public void onClickViewMoreButton() {
		getPresenter().setIsLoadingWithoutBtn(true);
		// The offset is one less than the adapter count; for example, 10 rows request from offset
		// 9, the same offset that loadMoreItems uses.
		getPresenter().fetchNextHistory(adapter.getItemCount() - 1);
	}

	public void setUpToolbar(View view) {
		final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		// Bundle.getString returns null for a missing key, and formatting null with %s gives the
		// text "null" as the title.
		toolbar.setTitle(String.format("%s", getArgs().getString("key_data_category_name")));
		toolbar.setNavigationOnClickListener(v -> onToolbarBackClick(v));

		toolbar.inflateMenu(R.menu.nu_menu_skip_transaction);
		toolbar.setOnMenuItemClickListener(item -> handleMenuItem(item));
	}

	private boolean handleMenuItem(MenuItem item) {
		Router router = getRouter();
		// Any menu item pushes the write-to-us screen with the article and category but no
		// transaction, and returns true.
		RouterTransaction transaction = RouterTransaction.with(SupportWriteToUsController.
				newInstance((ZendeskArticle) Parcels.unwrap(getArgs().getParcelable("key_data_article")),
						getArgs().getInt("key_data_category_id")));
		transaction.pushChangeHandler(new c());
		transaction.popChangeHandler(new c());
		router.pushController(transaction);
		return true;
	}

	private void onToolbarBackClick(View view) {
		handleBack();
	}
	
	
	@Override
	public void onError(Throwable e) {
		// With connectivity, the error view gets type 0. Without it, onNetworkError sets type 1,
		// and super.onError still runs afterwards in both cases.
		if (AndroidUtilities.hasNetworkConnectivity()) {
			errorView.setErrorType(0);
		} else {
			onNetworkError(new Throwable("No Internet Connection"));
		}
		super.onError(e);
	}
	
	@Override
	public void onNetworkError(Throwable e) {
		errorView.setErrorType(1);
		super.onNetworkError(e);
	}
	
	@Override
	public void onNoContent() {
		super.onNoContent();
		// The write-to-us screen replaces this controller instead of being pushed, so back from it
		// does not return to an empty list.
		openWriteToUs();
	}
	
	private void openWriteToUs() {
		Router router = getRouter();
		RouterTransaction transaction = RouterTransaction.with(SupportWriteToUsController.
				newInstance((ZendeskArticle) Parcels.unwrap(getArgs().getParcelable("key_data_article")),
						getArgs().getInt("key_data_category_id")));
		transaction.popChangeHandler(new c());
		router.replaceTopController(transaction);
	}

	public static HelpTransactionController newInstance(int categoryId,
														ZendeskArticle zendeskArticle) {
		// The category name is looked up from the id, so callers need only the id and the article.
		return newInstance(categoryId, TransactionHistoryUtils.getCategoryName(categoryId), zendeskArticle);
	}

	public static HelpTransactionController newInstance(int categoryId,
			String categoryName, ZendeskArticle zendeskArticle) {
		final Bundle args = new Bundle();
		args.putInt("key_data_category_id", categoryId);
		args.putString("key_data_category_name", categoryName);
		// The article is wrapped with Parceler here and unwrapped by each navigation method before
		// it is handed on.
		args.putParcelable("key_data_article", Parcels.wrap(zendeskArticle));
		return new HelpTransactionController(args);
	}
	
	private void subscribeTransactions() {
		// The adapter's subject emits the tapped transaction, which opens its detail, and stream
		// errors are only logged.
		compositeDisposable.c(adapter
			.getTransactionPublishSubject()
			.subscribe(this::openTransactionDetail, Logger::logException));
	}
	
	@Override
	public int getTransactionCount() {
		return adapter.getItemCount();
	}
	
	@Override
	public void addLoadingFooter() {
		adapter.addLoadingFooter();
	}
	
	@Override
	public void removeLoadingFooter() {
		adapter.removeLoadingFooter();
	}
	
	@Override
	public void addAll(List<Transaction> transactions) {
		adapter.addAll(transactions);
	}

	private void initRecyclerView(View view) {
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerHistoryData);
		// A vertical, non-reversed list, with the first transaction at the top.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false);

		setupAdapter(layoutManager);
		addPaginationListener(layoutManager);
	}
	
	private void initErrorView(View view) {
		errorView = view.findViewById(R.id.error_view);
		// Try again delegates to the presenter's retry, not to loadData.
		errorView.onTryAgain(this::retryLoad);
	}
	
	private void retryLoad() {
		getPresenter().retry();
	}

	private void initExploreButton(View view) {
		noContentView = view.findViewById(R.id.noContentView);
		Button exploreButton = noContentView.findViewById(R.id.btn_explore_transaction);

		setButtonText(exploreButton);

		// The click value is ignored, and any tap opens the category's default deep link.
		compositeDisposable.c(RxViewUtil.click(exploreButton)
				.subscribe(this::onExploreButtonClicked, this::logError));
	}

	private void onExploreButtonClicked(Object ignored) throws Exception {
		openCategoryDeeplink();
	}

	private void addPaginationListener(LinearLayoutManager layoutManager) {
		// Pagination state comes entirely from the presenter; the listener only asks for more rows
		// through it.
		recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
			@Override
			public int getTotalPageCount() {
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
				getPresenter().fetchNextHistory(adapter.getItemCount() - 1);
			}
		});
	}
	
	private void setButtonText(Button exploreButton) {
		int categoryId = getArgs().getInt("key_data_category_id");
		String buttonLabel = getButtonLabel(categoryId);

		ViewUtils.setText(exploreButton, buttonLabel);
	}

	private void setupAdapter(LinearLayoutManager layoutManager) {
		// subscribeTransactions reads the adapter field, so it must run after this assignment.
		adapter = new TransactionHistoryAdapter(this, compositeDisposable);
		
		subscribeTransactions();
		
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	private void openTransactionDetail(Transaction transaction) {
		Router router = getRouter();
		RouterTransaction routerTransaction = RouterTransaction.with(SupportWriteToUsController.
				newInstance(transaction, getArgs().getInt("key_data_category_id"),
						(ZendeskArticle) Parcels.unwrap(getArgs().getParcelable("key_data_article"))));
		routerTransaction.popChangeHandler(new c());
		routerTransaction.pushChangeHandler(new c());
		router.pushController(routerTransaction);
	}
	
	private void logError(Throwable throwable) {
		Logger.logException(getClass().getSimpleName(), throwable);
	}

	private void logTransactionResponse(AllTransactionResponse response) {
		// Only successful responses are logged, with their count and each transaction.
		if (response.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
			logMessage("printAllTransactionResponse...");
			logMessage("trxn count : " + response.getTransactionCount());

			logTransactions(response.getTransactionList());
		}
	}
	
	// Merges Nuclei and legacy transactions; switches to legacy data when no Nuclei transactions exist.
	private void updateTransactionList(AllTransactionResponse response) {
		// When both sources have data, the page is appended. If the row count then equals the
		// Nuclei total exactly, a loading footer is added; for example, a Nuclei total of 20 with
		// 20 rows adds the footer.
		if (getPresenter().getNucleiTotalTransactions() > 0 && getPresenter().getLegacyTotalTransactions() > 0) {
			adapter.addAll(response.getTransactionList());
			if (getPresenter().getNucleiTotalTransactions() == adapter.getItemCount()) {
				addLoadingFooter();
			} else if (getPresenter().getNucleiTotalTransactions() <= adapter.getItemCount()) {
				getPresenter().getNucleiTotalTransactions();
				adapter.getItemCount();
			}
		} else if (getPresenter().getNucleiTotalTransactions() > 0 && getPresenter().getLegacyTotalTransactions() == 0) {
			adapter.addAll(response.getTransactionList());
		} else if (getPresenter().getNucleiTotalTransactions() == 0 && getPresenter().getLegacyTotalTransactions() > 0) {
			// The presenter switches to legacy data and loads again only when nothing has been
			// shown yet and this response reports zero transactions. Otherwise the rows are
			// appended as usual.
			if (adapter.getItemCount() == 0 && response.getTotalTransaction() == 0) {
				getPresenter().setLegacyData(true);
				getPresenter().loadData();
			} else {
				adapter.addAll(response.getTransactionList());
			}
		}
		
		// If the rows exceed the combined totals, paging stops. For example, legacy 5 plus Nuclei
		// 10 gives 15, so a 16th row marks the last page and removes the footer.
		if (adapter.getItemCount() > getPresenter().getLegacyTotalTransactions() + getPresenter().getNucleiTotalTransactions()) {
			getPresenter().setIsLastPage(true);
			adapter.removeLoadingFooter();
		}
	}

	private void logTransactions(List<Transaction> transactionList) {
		// A blank line is logged after each transaction to separate the entries.
		for (Transaction transaction : transactionList) {
			logTransaction(transaction);
			logMessage("\n");
		}
	}

	private void logTransaction(Transaction transaction) {
		logMessage("printTransactionData...");
		logMessage("transaction : " + transaction.toString());

		Map<String, String> dataMap = transaction.getCategoryDataMap();
		// Each category data entry is logged as its own key and value pair.
		for (Map.Entry<String, String> entry : dataMap.entrySet()) {
			logMessage("[ entry:" + entry.getKey() + " " + entry.getValue() + " ]\n\n");
		}
	}

	private void logMessage(String message) {
		Logger.log(this.getClass().getSimpleName(),message);
	}

	private String getButtonLabel(int categoryId) {
		// Category 11 gets the book-now label, and every other id gets explore-now.
		switch (categoryId) {
			case 11:
				return getString(R.string.nu_book_now);

			default:
				return getString(R.string.nu_explore_now);
		}
	}

	private void openCategoryDeeplink() {
		int categoryId = getArgs().getInt("key_data_category_id");
		// The deep link is opened with the task cleared, so the user leaves the help flow
		// entirely.
		DeepLinkHandler.openDeeplinkClearTaskNewTask(DeeplinkUtils.getDefaultDeepLink(categoryId));
	}
}
