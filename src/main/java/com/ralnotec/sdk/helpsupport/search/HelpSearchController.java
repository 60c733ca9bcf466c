/*
 * Conductor controller that lists a section's help articles, filters them by typed text and
 * otherwise shows recent searches. init runs inside onCreateView: readArguments takes the section
 * id, the Parceler-wrapped category and, if present, the transaction's protobuf bytes, and then
 * the views, subscriptions and adapter are set up. loadData asks the presenter for articles, which
 * come back through setContent into the view state and into the articles field that filterArticle
 * scans. Choosing an article records it as a recent search and pushes the detail controller,
 * passing the transaction when one was given.
 */
package com.ralnotec.sdk.helpsupport.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbetra.commonservice.proto.messages.Transaction;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.c;
import com.ralnotec.archbase.conductor.MvpLceController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.databinding.NuControllerHelpArticleSearchBinding;
import com.ralnotec.sdk.databinding.NuLayoutNoContentViewBinding;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.helpsupport.adapter.SupportArticleAdapter;
import com.ralnotec.sdk.helpsupport.articledetail.HelpArticleDetailController;
import com.ralnotec.sdk.helpsupport.callbacks.SupportArticleCallbacks;
import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuToast;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class HelpSearchController extends MvpLceController
        <HelpSearchView, HelpSearchPresenter, HelpSearchViewState, List<ZendeskArticle>>
        implements SupportArticleCallbacks, HelpSearchView {

    private Long sectionId;
    private ZendeskCategory category;
    /**
     * Holds the full list from the last setContent and is null before it; filterArticle scans it,
     * and the empty-recents branch shows it.
     */
    private List<ZendeskArticle> articles;
    private SupportArticleAdapter articleAdapter;
    /**
     * Stays null when no transaction argument was given or its bytes failed to parse; this decides
     * which detail factory onArticleClick uses.
     */
    private Transaction transaction;
    private NuControllerHelpArticleSearchBinding searchBinding;

    /**
     * Tag set on the detail controller that onArticleClick pushes.
     */
    public static final String ARTICLE_DETAIL_CONTROLLER = "article_detail_controller";

    private a disposables;

    public HelpSearchController(Bundle args) {
        super(args);
    }

    /**
     * putLong unboxes sectionId, so it must be non-null; the category is wrapped by Parceler here
     * and unwrapped again in readArguments.
     */
    public static HelpSearchController newInstance(Long sectionId, ZendeskCategory category) {

        final Bundle args = new Bundle();
        args.putLong("arg_section_id", sectionId);
        args.putParcelable("arg_category", Parcels.wrap(category));

        HelpSearchController controller = new HelpSearchController(args);
        return controller;
    }

    public static HelpSearchController newInstance(Long sectionId, Transaction transaction, ZendeskCategory category) {

        final Bundle args = new Bundle();
        args.putLong("arg_section_id", sectionId);
        // The transaction is stored as its protobuf bytes, which readArguments parses back with
        // Transaction.parseFrom.
        args.putByteArray("arg_transaction", transaction.toByteArray());
        args.putParcelable("arg_category", Parcels.wrap(category));

        HelpSearchController controller = new HelpSearchController(args);
        return controller;
    }

    /**
     * Always returns true, so the back press stops here even when the router has no root
     * controller to pop.
     */
    @Override
    public boolean handleBack() {
        AndroidUtilities.hideKeyboard(getActivity());
        if (getRouter().hasRootController()) {
            getRouter().popCurrentController();
        }
        return true;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // With no network the network-error path runs; otherwise the error view shows type 0 with
        // a generic title.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            onNetworkError(e);
        } else {
            searchBinding.errorView.setVisibility(View.VISIBLE);
            searchBinding.errorView.setErrorType(0);
            searchBinding.errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
        }
    }

    @Override
    public void onNetworkError(Throwable e) {
        super.onNetworkError(e);
        showNetworkError();
    }

    void showNetworkError() {
        searchBinding.errorView.setVisibility(View.VISIBLE);
        // Error type 0 is shown when AndroidUtilities reports connectivity and type 1 when it does
        // not; this is a separate check from the one in onError.
        if (AndroidUtilities.hasNetworkConnectivity()) {
            searchBinding.errorView.setErrorType(0);
        } else {
            searchBinding.errorView.setErrorType(1);
        }
    }

    @Override
    public int getContentViewId() {
        // These ids come from searchBinding, so they are only valid after onCreateView has
        // inflated it.
        return searchBinding.contentView.getId();
    }

    @Override
    public int getLoadingViewId() {
        return searchBinding.progressBar.getId();
    }

    @Override
    public int getNetworkErrorViewId() {
        return searchBinding.errorView.getId();
    }

    @Override
    public int getNoContentViewId() {
        return searchBinding.noContentView.getRoot().getId();
    }

    @Override
    public void onViewStateInstanceRestored(boolean restoringViewState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        searchBinding = DataBindingUtil.inflate(inflater, R.layout.nu_controller_help_article_search, container, false);
        // init must follow the inflate, since every setup step reads searchBinding.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        init();
        return searchBinding.getRoot();
    }

    public void init() {
        // disposables is recreated before any subscription is passed to it. readArguments runs
        // before setUpViews because setUpToolbar reads category.name.
        disposables = new a();
        readArguments();
        setUpViews();
        setUpCategoryList();
    }

    private void setUpViews() {
        setUpNoContentView();
        subscribeSearchTextChanges();
        subscribeClearClicks();
        subscribeCrossClicks();
        setUpToolbar();
        handleRetryClick();
    }

    private void setUpNoContentView() {
        NuLayoutNoContentViewBinding noContentView = searchBinding.noContentView;
        ImageView imgNoContent = noContentView.imgNoContent;
        TextView txtNoContentTitle = noContentView.txtNoContentTitle;
        TextView txtNoContentSubTitle = noContentView.txtNoContentSubTitle;
        imgNoContent.setImageResource(R.drawable.nu_no_search_result_found);
        txtNoContentTitle.setText(NucleiApplication.getString(R.string.nu_no_search_result_found));
        // The subtitle is cleared so that only the no-results image and title show.
        txtNoContentSubTitle.setText("");
    }

    private void subscribeClearClicks() {
        // Taps on the search field reload recent searches through onEditSearchClicked; stream
        // errors are only logged.
        disposables.c(RxViewUtil.click(searchBinding.editSearch)
                .subscribe(this::onEditSearchClicked,
                        Logger::logException));
    }

    private void subscribeCrossClicks() {
        // Taps on the cross icon empty the search field, which drops the query below the search
        // threshold.
        disposables.c(RxViewUtil.click(searchBinding.imgCross)
                .subscribe(this::onClearClicked,
                        Logger::logException));
    }

    private void setUpCategoryList() {
        // The adapter starts empty and is filled later by setContent, by recent searches or by
        // filtered results.
        articleAdapter = new SupportArticleAdapter(this);
        articleAdapter.notifyDataSetChanged();
        searchBinding.categoryRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchBinding.categoryRv.setAdapter(articleAdapter);
    }

    private void readArguments() {

        // getLong returns 0 when the key is missing, so sectionId is never null after this line.
        sectionId = getArgs().getLong("arg_section_id");
        category = Parcels.unwrap(getArgs().getParcelable("arg_category"));

        if (getArgs().containsKey("arg_transaction")) {
            try {
                transaction = Transaction.parseFrom(getArgs().getByteArray("arg_transaction"));
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public HelpSearchPresenter createPresenter() {

        // sectionId is null until readArguments has run, so the presenter needs that call to have
        // happened first.
        return new HelpSearchPresenter(sectionId);
    }

    @Override
    public HelpSearchViewState createViewState() {
        return new HelpSearchViewState();
    }

    @Override
    public HelpSearchPresenter getPresenter() {
        return (HelpSearchPresenter) super.getPresenter();
    }

    @Override
    public HelpSearchViewState getViewState() {
        return (HelpSearchViewState) super.getViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Loads the article list through the presenter; the results arrive in setContent.
        loadInitialData();
    }

    private void subscribeSearchTextChanges() {
        // Every text change goes to onTextChanged, which decides between showing search results
        // and recents.
        disposables.c(RxViewUtil.textChange(searchBinding.editSearch)
            .subscribe(this::onTextChanged, Logger::logException));
    }

    private void loadInitialData() {

        getPresenter().loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.d();
    }

    public void setUpToolbar() {
        Toolbar toolbar = searchBinding.toolbarLayout.toolbar;
        // category must be non-null here, and the navigation icon routes to handleBack.
        toolbar.setTitle(category.name);
        toolbar.setNavigationOnClickListener(view -> HelpSearchController.this.onBackClick(view));
    }

    @Override
    public void onRecentSearchesSuccess(List<RecentSearch> recentSearches) {
        // When recent searches exist, they replace the list under a recent-search header; an empty
        // result hides the header and shows the full articles list again.
        if (recentSearches.size() > 0) {
            ViewUtils.setVisibility(searchBinding.searchHeader, View.VISIBLE);
            searchBinding.searchHeader.setText(NucleiApplication.getString(R.string.nu_recent_search));
            articleAdapter.updateArticle(toArticles(recentSearches));
        } else {
            ViewUtils.setVisibility(searchBinding.searchHeader, View.GONE);
            articleAdapter.updateArticle(articles);
        }
    }

    private List<ZendeskArticle> toArticles(List<RecentSearch> recentSearches) {
        List<ZendeskArticle> articleList = new ArrayList<>();
        for (RecentSearch recentSearch : recentSearches) {
            // Each stored categoryData byte array is turned back into an object and cast; anything
            // other than a ZendeskArticle throws ClassCastException.
            ZendeskArticle zendeskArticle = (ZendeskArticle) CommonUtils.getDataObjectFromByteArray(recentSearch.categoryData);
            articleList.add(zendeskArticle);
        }
        return articleList;
    }

    private void onRetryClicked(Object object) throws Exception {
        // Retry runs only when a network is available: the error view is hidden and the content
        // shown before the presenter retries. Otherwise only a toast appears.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            searchBinding.errorView.setVisibility(View.GONE);
            searchBinding.contentView.setVisibility(View.VISIBLE);
            getPresenter().retry();
        } else {
            NuToast.show(R.string.nu_no_internet_connection_msg);
        }
    }

    public void handleRetryClick() {
        disposables.c(RxViewUtil.click(searchBinding.errorView.btnTryAgain)
                .subscribe(this::onRetryClicked, Logger::logException));
    }

    @Override
    public void onArticleClick(ZendeskArticle zendeskArticle) {
        AndroidUtilities.hideKeyboard(getActivity());

        // The article is recorded as a recent search under sectionId before the detail screen is
        // pushed.
        getPresenter().addArticleToRecents(zendeskArticle, sectionId);
        // The transaction-aware factory is used only when a transaction was parsed from the
        // arguments.
        if (transaction != null) {
            getRouter().pushController(RouterTransaction.with(HelpArticleDetailController.newInstance(zendeskArticle, transaction, category))
                    .tag(ARTICLE_DETAIL_CONTROLLER)
                    .pushChangeHandler(new c())
                    .popChangeHandler(new c()));
        } else {
            getRouter().pushController(RouterTransaction.with(HelpArticleDetailController.newInstance(zendeskArticle, category))
                    .tag(ARTICLE_DETAIL_CONTROLLER)
                    .pushChangeHandler(new c())
                    .popChangeHandler(new c()));
        }
    }

    /*************************************text watcher*************************************/

    public void onTextChanged(com.jakewharton.rxbinding2.d.c searchText) {
        // The query here and the titles in filterArticle are both lowercased with the default
        // locale, which makes the match case-insensitive.
        String userInput = searchText.e().toString().toLowerCase(Locale.getDefault());
        // Only queries of two or more characters after trimming are searched: " a " trims to "a"
        // and shows recents, while "ab" filters.
        if (userInput.trim().length() > 1) {
            ViewUtils.setVisibility(searchBinding.searchHeader, View.VISIBLE);
            searchBinding.searchHeader.setText(getResources().getString(R.string.nu_search_results_string));
            // When nothing matches, the no-content view is shown over the list; the filter then
            // runs a second time to fill the adapter.
            if (filterArticle(userInput.trim()).isEmpty()) {
                ViewUtils.setVisible(searchBinding.noContentView.getRoot());
            } else {
                ViewUtils.setGone(searchBinding.noContentView.getRoot());
            }
            articleAdapter.updateArticle(filterArticle(userInput.trim()));
            ViewUtils.setVisibility(searchBinding.imgSearch, View.GONE);
            ViewUtils.setVisibility(searchBinding.imgCross, View.VISIBLE);
        } else {
            // Below the threshold, the no-content and error views are hidden, recents are
            // reloaded, and the search icon returns in place of the cross.
            showRecents();
            ViewUtils.setGone(searchBinding.noContentView.getRoot());
            ViewUtils.setGone(searchBinding.errorView);
            ViewUtils.setVisibility(searchBinding.imgSearch, View.VISIBLE);
            ViewUtils.setVisibility(searchBinding.imgCross, View.GONE);
        }
    }

    /**
     * Keeps the articles whose lowercased title contains s, in list order. s should already be
     * lowercased, and articles and each title must be non-null. For example, s "pay" keeps the
     * title "Payment failed" because "payment failed" contains it.
     */
    public List<ZendeskArticle> filterArticle(String s) {
        List<ZendeskArticle> filteredList = new ArrayList<>();

        for (ZendeskArticle item : articles) {

            if (item.title.toLowerCase().contains(s)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    public void showRecents() {
        // Repeats the two-character check against the field, so a call while a real query is typed
        // does nothing.
        if (searchBinding.editSearch.getText().toString().trim().length() <= 1) {
            getPresenter().loadRecentSearchData(sectionId);
        }
    }

    @Override
    public void setContent(List<ZendeskArticle> data) {
        super.setContent(data);
        // The list is stored in the view state and read back from it, so articles and the adapter
        // use the list the view state holds.
        getViewState().setArticles(data);
        articles = getViewState().getArticles();
        articleAdapter.updateArticle(getViewState().getArticles());
    }

    private void onBackClick(View view) {
        handleBack();
    }

    private void onEditSearchClicked(Object object) throws Exception {
        // Unlike showRecents, this does not check the current text, so a tap loads recents even
        // mid-query, and onRecentSearchesSuccess then replaces the list.
        getPresenter().loadRecentSearchData(sectionId);
    }

    private void onClearClicked(Object object) throws Exception {
        // An empty text is below the two-character threshold, so onTextChanged takes its recents
        // branch when it sees it.
        searchBinding.editSearch.setText("");
    }

}
