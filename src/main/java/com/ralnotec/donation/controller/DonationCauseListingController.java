/*
 * Shows a paged, searchable two-column grid of donation causes and forwards user actions to
 * DonationCauseListingPresenter. The launch arguments select either a cause category or the
 * recommended list, and createPresenter passes both values on. The first response goes through
 * setContent, which fills the adapter, the view state and the presenter's list. Later pages arrive
 * through programNgoDetailsResponse without the adapter being cleared. Typed text is debounced and
 * sent as a search whose results replace the list in programNgoDetailsResponseSearch, while
 * emptying the field resets paging to page 0 and reloads; tapping a cause opens
 * DonationCauseDetailController for its id.
 */
package com.ralnotec.donation.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.torverio.donation.v1.messages.ProgramNgoData;
import com.torverio.donation.v1.messages.ProgramNgoDetailsResponse;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.DonationCauseListingAdapter;
import com.ralnotec.donation.contract.DonationCauseListingContract;
import com.ralnotec.donation.model.CauseCategoryItem;
import com.ralnotec.donation.presenter.DonationCauseListingPresenter;
import com.ralnotec.donation.viewstate.DonationCauseListingViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.PaginationScrollListener;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.k0.b;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class DonationCauseListingController extends BaseMvpLceController<DonationCauseListingContract.View,
        DonationCauseListingPresenter,
        DonationCauseListingViewState, ProgramNgoDetailsResponse>
        implements DonationCauseListingContract.View {

    /**
     * Bundle keys read by extractData; each newInstance factory writes only one of them.
     */
    private static final String KEY_CAUSE_CATEGORY_ITEM = "key_cause_category_data";
    private static final String KEY_IS_RECOMMENDED_LIST_ITEM = "key_is_recommended_list_item";
    /**
     * Stays null when the controller was built from the Boolean factory, while
     * isRecommendedListing stays false when it was built from the category factory; both values
     * reach the presenter in createPresenter.
     */
    private CauseCategoryItem causeCategoryData;
    private boolean isRecommendedListing;

    /**
     * Views
     **/
    private ErrorView errorView;
    private RecyclerView recyclerView;
    private NuEditText edtSeachView;
    private View fullPageProgress;
    private DonationCauseListingAdapter adapter;
    private ImageView imgCloseIcon;

    private View noContentView;
    private ImageView imgNoContentView;
    private NuTextView noContentTitle;
    private NuTextView noContentSubTitle;


    /**
     * Handed to the adapter in initComponent; item clicks are then read through the adapter's
     * getProgramNgoDataPublishSubject in initPublishSubject.
     */
    private io.reactivex.subjects.PublishSubject<ProgramNgoData> programNgoDataPublishSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Receives the trimmed search text from the text watcher; initPublishSubject debounces and
     * filters it before calling searchQuery.
     */
    private b<String> searchQuerySubject = b.d();


    public DonationCauseListingController(Bundle args) {
        super(args);
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_cause_listing);
    }

    /**
     * Only keys that are present are read, so a missing key leaves its field at the default
     * instead of overwriting it.
     */
    private void extractData() {
        if (getArgs().containsKey(KEY_CAUSE_CATEGORY_ITEM)) {
            causeCategoryData =
                    Parcels.unwrap(getArgs().getParcelable(KEY_CAUSE_CATEGORY_ITEM));
        }

        if (getArgs().containsKey(KEY_IS_RECOMMENDED_LIST_ITEM)) {
            isRecommendedListing = getArgs().getBoolean(KEY_IS_RECOMMENDED_LIST_ITEM);
        }
    }

    /**
     * Must run before initComponent and setClickListener, which use these fields. The no-content
     * title is hidden, so an empty search shows only the image and the subtitle set in
     * programNgoDetailsResponseSearch.
     */
    private void onViewInit(View root) {
        errorView = root.findViewById(R.id.errorView);
        recyclerView = root.findViewById(R.id.causeListingRecyclerView);
        edtSeachView = root.findViewById(R.id.edt_search_cause);
        fullPageProgress = root.findViewById(R.id.loadingView);
        imgCloseIcon = root.findViewById(R.id.imgClose);

        //------Layout For no Content ---
        noContentView = root.findViewById(R.id.noContentView);
        imgNoContentView = root.findViewById(R.id.imgNoContent);
        noContentTitle = root.findViewById(R.id.txtNoContentTitle);
        noContentSubTitle = root.findViewById(R.id.txtNoContentSubTitle);
        noContentTitle.setVisibility(View.GONE);

        imgNoContentView.setBackgroundResource(R.drawable.nu_ic_no_search_result);
        edtSeachView.setHint(getString(R.string.nu_landing_search_edt_hint_text));
    }

    private void initComponent() {
        adapter = new DonationCauseListingAdapter(programNgoDataPublishSubject);
        recyclerView.setAdapter(adapter);
        //for responsive list we are adding the below code
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // View type 0 takes one of the grid's two columns and view type 1 spans both, so two
        // type-0 cards sit side by side while a type-1 row fills the width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener gets this same grid layout manager.
        recyclerViewAddOnScrollListener(layoutManager);

        edtSearchViewTextWatcher();
    }

    /**
     * Needs the adapter from initComponent. With the one-second debounce, typing "wat" quickly and
     * then pausing emits only "wat", once, a second after the last key; a lone "w" is dropped by
     * the length filter.
     */
    private void initPublishSubject() {
        /**
         * Search input is debounced and queries shorter than two characters are ignored
         */
        compositeDisposable.c(
                searchQuerySubject
                        .debounce(1, TimeUnit.SECONDS)
                        .filter(s -> s.length() >= 2)
                        .subscribe(this::searchQuery, Logger::logException)
        );
        compositeDisposable.c(adapter.getProgramNgoDataPublishSubject()
                .subscribe(this::onProgramNgoDataItemClicked, Logger::logException)
        );
    }

    /**
     * The presenter owns the paging state: the listener asks it for the last-page and loading
     * flags and asks it for the next page.
     */
    private void recyclerViewAddOnScrollListener(GridLayoutManager layoutManager) {
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return getPresenter().isLastPage();
            }

            @Override
            public boolean isLoading() {
                return getPresenter().isPageLoading();
            }

            @Override
            public int getTotalPageCount() {
                return 0;
            }

            @Override
            public void loadMoreItems() {
                // The current trimmed search text is passed along, so the next page is requested
                // for whatever query the field holds, including an empty one.
                getPresenter().loadMoreItem(edtSeachView.getText().toString().trim());
            }
        });
    }

    private void edtSearchViewTextWatcher() {
        edtSeachView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field brings back the unfiltered list by clearing the adapter and
                // resetting the presenter to page 0 before reload, so loading starts again from
                // the first page. Any other text shows the full-page progress and hides the
                // content before the debounced search runs.
                if (editable.toString().length() == 0) {
                    //When Search Query is cleared, we will show the list of lates loaded data
                    adapter.clearData();
                    getPresenter().setCurrentPage(0);
                    getPresenter().reload();
                    ViewUtils.setGone(imgCloseIcon);
                } else {
                    ViewUtils.setVisible(imgCloseIcon);
                    fullPageProgress.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);

                    searchQuerySubject.onNext(editable.toString().trim());
                }
            }
        });
    }

    /**
     * Reached only from the debounced, filtered subject, so the query is trimmed and at least two
     * characters long.
     */
    private void searchQuery(@NonNull String query) {
        getPresenter().fetchSearchData(query);
    }

    /**
     * The close icon empties the text, which runs the watcher's empty branch; the retry button is
     * handled by the presenter's retry.
     */
    private void setClickListener() {
        compositeDisposable.c(
                RxViewUtil.click(imgCloseIcon).subscribe(this::onCloseIconClicked)
        );
        compositeDisposable.c(
                RxViewUtil.click(errorView.btnTryAgain).subscribe(this::onRetryClicked)
        );
    }


    /**
     * Shows the error view with type 1, the type this screen uses on the no-connectivity path,
     * before the base class handles the error.
     */
    @Override
    public void onNetworkError(Throwable e) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(1);
        super.onNetworkError(e);
    }

    @Override
    public void onChangeEnded(@NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
    }

    /**
     * With connectivity the error view gets type 0. Without it, onNetworkError is called first, so
     * both super.onNetworkError and super.onError run for the same failure.
     */
    @Override
    public void onError(Throwable e) {
        errorView.setVisibility(View.VISIBLE);
        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setErrorType(0);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
        super.onError(e);
    }

    /**
     * Starts the first load when a fresh view state is created.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    /**
     * Handles the first response by clearing the adapter before showing the list and giving the
     * same list to the view state and the presenter. The shown analytics event is sent on every
     * call.
     */
    @Override
    public void setContent(ProgramNgoDetailsResponse data) {
        super.setContent(data);
        adapter.clearData();
        getViewState().setProgramNgoDetailsList(data.getProgramNgoDataList());
        //Showing all the Lists after first Api class
        adapter.updateList(data.getProgramNgoDataList());
        //Update the presenters list
        getPresenter().updateProgramNgoDataList(data);
        sendSmartTriggerForCauseListingShown();
    }

    /**
     * Handles later pages without clearing the adapter first; the view state and the presenter
     * receive the same list the adapter gets.
     */
    @Override
    public void programNgoDetailsResponse(ProgramNgoDetailsResponse ngoDetailsResponse) {
        //Showing all the Lists after first Api class
        adapter.updateList(ngoDetailsResponse.getProgramNgoDataList());
        //Update the view state, storing list into present view state
        getViewState().setProgramNgoDetailsList(ngoDetailsResponse.getProgramNgoDataList());
        //Update the presenters list
        getPresenter().updateProgramNgoDataList(ngoDetailsResponse);
    }

    /**
     * A non-empty result hides the progress and no-content views and replaces both the presenter's
     * list and the adapter's contents. An empty result hides the content and shows the no-content
     * view, whose subtitle is the nothing-found text followed by the quoted trimmed query, for
     * example the text then "wat" in quotes.
     */
    public void programNgoDetailsResponseSearch(ProgramNgoDetailsResponse ngoDetailsResponse) {
        if (ngoDetailsResponse.getProgramNgoDataList().size() > 0) {
            fullPageProgress.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            noContentView.setVisibility(View.GONE);
            getPresenter().clearProgramDataList();
            adapter.clearData();
            getPresenter().updateProgramNgoDataList(ngoDetailsResponse);
            adapter.updateList(ngoDetailsResponse.getProgramNgoDataList());
        } else {
            //Setting the NO Content View as Visible
            noContentSubTitle.setText(String.format("%s \"%s\""
                    , getString(R.string.nu_nothing_found_as),
                    edtSeachView.getText().toString().trim()));
            contentView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLoadingViewId() {
        return R.id.loadingView;
    }

    @Override
    public View getLoadingView() {
        return super.getLoadingView();
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public void addLoaderFooter() {
        adapter.addLoadingFooter();
    }

    @Override
    public void removeLoadingFooter() {
        adapter.removeLoadingFooter();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_donation_cause_listing;
    }

    /**
     * Uses the values read by extractData, so the presenter gets the category, the recommended
     * flag, or their defaults.
     */
    @NonNull
    @Override
    public DonationCauseListingPresenter createPresenter() {
        return new DonationCauseListingPresenter(causeCategoryData, isRecommendedListing);
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceState) {

    }

    /** LifeCycle Methods*/
    @Override
    public void onControllerViewInitialized(View view) {
        // The order matters here. Arguments are read first, then views are bound and the adapter
        // and grid are created. Subscriptions are made next on the new adapter and views, and the
        // landed analytics event is sent last. RETAIN_DETACH keeps the controller's view while it
        // is detached.
        this.setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        extractData();
        onViewInit(view);
        initComponent();
        initPublishSubject();
        setClickListener();
        sendSmartTriggerForCauseListingLanded();
    }

    @Override
    public void onAttach(@NonNull View view) {
        // The title is set before the base class attach runs.
        setTitle();
        super.onAttach(view);
    }

    /** LifeCycle Methods End**/

    @Override
    public DonationCauseListingPresenter getPresenter() {
        return (DonationCauseListingPresenter) super.getPresenter();
    }

    @Override
    public DonationCauseListingViewState getViewState() {
        return (DonationCauseListingViewState) super.getViewState();
    }

    @Override
    public DonationCauseListingViewState createViewState() {
        return new DonationCauseListingViewState();
    }

    /**
     * Wraps the category with Parceler so extractData can unwrap it; the recommended flag is left
     * unset and reads as false.
     */
    public static DonationCauseListingController newInstance(CauseCategoryItem
                                                                     causeCategoryItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CAUSE_CATEGORY_ITEM, Parcels.wrap(causeCategoryItem));
        return new DonationCauseListingController(bundle);
    }

    /**
     * Stores only the flag; putBoolean unboxes the Boolean, so it must not be null.
     */
    public static DonationCauseListingController newInstance(Boolean isRecommended) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_RECOMMENDED_LIST_ITEM, isRecommended);
        return new DonationCauseListingController(bundle);
    }

    /**
     * Sends the click event with the cause id, then pushes the detail screen for that same id.
     */
    private void onProgramNgoDataItemClicked(@NonNull ProgramNgoData programNgoData) {
        sendSmartTriggerForCauseClick(programNgoData.getProgramNgoId());
        pushController(getRouter(), DonationCauseDetailController.newInstance
                (programNgoData.getProgramNgoId()));
    }

    private void onRetryClicked(Object o) throws Exception {
        getPresenter().retry();
    }

    private void onCloseIconClicked(Object o) throws Exception {
        onImgCloseClick();
    }

    private void onImgCloseClick() {
        edtSeachView.setText("");
    }

    /**
     * Hides the keyboard before the default back handling.
     */
    @Override
    public boolean handleBack() {
        AndroidUtilities.hideKeyboard(getActivity());
        return super.handleBack();
    }

    private void sendSmartTriggerForCauseListingLanded() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_cause_listing_screen_landed");
        NucleiAnalyticsTracker.track(builder, true);
    }

    /**
     * The clicked id is sent as a string in the first description field.
     */
    private void sendSmartTriggerForCauseClick(int programNgoId) {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_cause_listing_item_click");
        builder.setDesc1(String.valueOf(programNgoId));
        NucleiAnalyticsTracker.track(builder, true);
    }

    private void sendSmartTriggerForCauseListingShown() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_cause_listing_screen_shown");
        NucleiAnalyticsTracker.track(builder, true);
    }
}
