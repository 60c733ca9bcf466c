/*
 * Shows the donation landing screen: cause categories and recommended programs loaded by
 * DonationLandingPresenter, with a search box, an error view and an ad banner. Once the view
 * exists, onControllerViewInitialized wires views, the adapter and click streams in a fixed order,
 * and onNewViewStateInstance asks the presenter to load. The loaded LandingScreenResponse arrives
 * through setContent. It is kept in DonationLandingViewState, and the presenter turns it into
 * adapter rows. Taps on categories, recommended items, view-all buttons, search and menu items
 * each push another controller on the router or open another screen.
 */
package com.ralnotec.donation.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.torverio.donation.v1.messages.LandingScreenResponse;
import com.torverio.donation.v1.messages.ProgramNgoData;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.DonationLandingAdapter;
import com.ralnotec.donation.listener.CauseCategoryItemCallBack;
import com.ralnotec.donation.model.CauseCategoryItem;
import com.ralnotec.donation.presenter.DonationLandingPresenter;
import com.ralnotec.donation.viewstate.DonationLandingViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.dfp.views.DfpPosterView;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

/**
 * Acts as the adapter's CauseCategoryItemCallBack, so category taps in list rows come back to
 * onCauseCategoryItemClicked.
 */
public class DonationLandingController extends BaseMvpLceController implements CauseCategoryItemCallBack {
    private DonationLandingAdapter adapter;
    private RecyclerView recyclerView;
    private NuEditText searchEditText;
    private ErrorView errorView;
    private DfpPosterView donationDfpBanner;

    public DonationLandingController(Bundle args) {
        super(args);
        setHasOptionsMenu(true);
    }

    /**
     * Declared to throw Exception so it fits as a method-reference consumer in setClickListener;
     * what retry does is left to the presenter.
     */
    private void onRetryClicked(Object h) throws Exception {
        getPresenter().retry();
    }

    // A program NGO id passed in the arguments opens its detail screen directly
    private void extractData(){
        // The empty defaults mean an absent key skips the push; amount stays empty unless given
        // and is handed on as a string.
        String programNgoId="";
        String amount="";
        if(getArgs().containsKey("programNgoId"))
            programNgoId=getArgs().getString("programNgoId");
        if(getArgs().containsKey("amount"))
            amount=getArgs().getString("amount");
        if(!programNgoId.isEmpty()){
            // parseInt throws NumberFormatException for an id that is not a whole number, such as
            // "12a", while "42" opens the detail for program 42. This runs before initView, so the
            // push is requested before this controller's own widgets are bound.
            pushController(getRouter(), DonationCauseDetailController
                    .newInstance(Integer.parseInt(programNgoId),amount));
        }

    }

    private void onSearchClicked(Object h) throws Exception {
        openGlobalSearch();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_donation_landing;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_title_activity_donation_landing);
    }

    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    private void initComponent() {
        // The adapter gets this controller as its callback and the shared compositeDisposable; it
        // must exist before subscribeSubject reads its subjects.
        adapter = new DonationLandingAdapter(this, compositeDisposable);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // The banner follows the activity's pause and resume; this relies on initView having bound
        // donationDfpBanner.
        this.donationDfpBanner.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        this.donationDfpBanner.onResume();
    }

    @Override
    public void onAttach(View view) {
        setTitle();
        super.onAttach(view);
    }

    private void initView(View v) {
        recyclerView = v.findViewById(R.id.homeRecyclerView);
        searchEditText = v.findViewById(R.id.edt_search_cause);
        errorView = v.findViewById(R.id.errorView);
        donationDfpBanner = v.findViewById(R.id.donnation_dfpbanner);
        // Not focusable but clickable, so tapping the box does not start typing here; the click
        // stream in setClickListener opens global search instead.
        searchEditText.setFocusable(false);
        searchEditText.setClickable(true);
    }

    private void log(Object object) {
        Logger.log(object);
    }

    private void logException(Throwable e) {
        Logger.logException(e);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // RETAIN_DETACH keeps this controller's view while it is detached, for example under a
        // pushed screen, so coming back does not rebuild the list.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // Order matters: initView binds the widgets that initComponent, setupSearchView and
        // setClickListener use, and initComponent creates the adapter whose subjects
        // subscribeSubject reads. The landed event fires once per view creation.
        extractData();
        initView(view);
        initComponent();
        setupSearchView();
        setClickListener();
        subscribeSubject();
        sendSmartTriggerOnLandingScreenLanded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.donation_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Banner resources are released after the base teardown has run.
        this.donationDfpBanner.clearResource();
    }

    public static DonationLandingController newInstance(Bundle args) {
        DonationLandingController donationLandingController = new DonationLandingController(args);
        return donationLandingController;
    }

    @Override
    public void onCauseCategoryItemClicked(CauseCategoryItem causeCategory, String screenTag) {
        // The tag "All" opens the full category list from the stored landing response; any other
        // tag opens the listing for the tapped category.
        if (screenTag.equals("All")) {
            openCauseCategoryListingController();
        } else {
            openCauseListingController(causeCategory);
        }
    }

    @Override
    public void onError(Throwable e) {
        // With connectivity, error type 0 is shown. Without it, onNetworkError switches to type 1,
        // so both the network and the generic base handlers run.
        errorView.setVisibility(View.VISIBLE);

        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setErrorType(0);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
        super.onError(e);
    }

    @Override
    public void onNetworkError(Throwable e) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(1);
        super.onNetworkError(e);
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only when no earlier view state exists, which is when the landing data is first
        // requested.
        getPresenter().loadData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuDonationHome) {
            // Home closes the whole hosting activity rather than popping this controller; history
            // and help open their own screens, and other items fall through to the base class.
            getActivity().finish();
            return true;
        } else if (item.getItemId() == R.id.menuDonationHistory) {
            TransactionHistoryActivity.start(getActivity(), 19,
                    "donations", true);
            return true;
        } else if (item.getItemId() == R.id.menuDonationHelp) {
            DeepLinkHandler.openDeeplink("exampleapp://app.example/common/help/category?category_id=19");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewStateRetained) {

    }

    private void openCauseCategoryListingController() {
        // Reads the list back from the view state, so it depends on setContent having stored a
        // response first.
        pushController(getRouter(), CauseCategoryListingController.newInstance(getViewState()
                .getLandingScreenResponse().getCauseCategoryList()));
    }

    private void openCauseListingController(CauseCategoryItem causeCategory) {
        pushController(getRouter(), DonationCauseListingController.newInstance(causeCategory));
    }

    private void openGlobalSearch() {
        pushController(getRouter(), DonationGlobalSearchController.newInstance());
    }

    private void populateUI() {
        // The presenter maps the stored response into adapter rows; the view state must already
        // hold it, which setContent ensures by storing it first.
        adapter.updateList(getPresenter().getAdapterList(getViewState().getLandingScreenResponse()));
    }

    private void recommendedItemClicked(ProgramNgoData programNgoData) {
        // Uses the id-only overload, so no preset amount is passed, unlike the path in
        // extractData.
        pushController(getRouter(), DonationCauseDetailController.newInstance(programNgoData.getProgramNgoId()));
    }

    private void recommendedViewAllCtaClicked(Boolean isRecommanded) {
        // The Boolean from the view-all subject is forwarded to the listing controller unchanged.
        pushController(getRouter(), DonationCauseListingController.newInstance(isRecommanded));
    }

    private void sendSmartTriggerOnLandingScreen() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_landing_screen_shown");
        // Called from setContent, so this shown event repeats each time data arrives, unlike the
        // once-per-view landed event.
        NucleiAnalyticsTracker.track(builder, true);
    }

    private void sendSmartTriggerOnLandingScreenLanded() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_landing_screen_landed");
        NucleiAnalyticsTracker.track(builder, true);
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    private void setClickListener() {
        // Clicks on the retry button and on the search box become streams; neither subscription
        // passes an error consumer.
        this.compositeDisposable.c(RxViewUtil.click(errorView.btnTryAgain).subscribe(this::onRetryClicked));
        this.compositeDisposable.c(RxViewUtil.click(searchEditText).subscribe(this::onSearchClicked));
    }

    private void setupSearchView() {
        searchEditText.setHint(getString(R.string.nu_search_program));

    }

    @Override
    public MvpPresenter createPresenter() {
        return new DonationLandingPresenter();
    }

    @Override
    public ViewState createViewState() {
        return new DonationLandingViewState();
    }

    @Override
    public DonationLandingPresenter getPresenter() {
        return (DonationLandingPresenter) super.getPresenter();
    }

    @Override
    public DonationLandingViewState getViewState() {
        return (DonationLandingViewState) super.getViewState();
    }

    @Override
    public void setContent(Object content) {
        // Casts the base class's untyped content; anything other than a LandingScreenResponse
        // throws ClassCastException.
        setContent((LandingScreenResponse) content);
    }

    public void setContent(LandingScreenResponse landingScreenResponse) {
        super.setContent(landingScreenResponse);
        // Stored before populateUI and before any later "All" tap, since both read the response
        // back from the view state.
        getViewState().setLandingResponse(landingScreenResponse);
        log(landingScreenResponse);
        populateUI();
        sendSmartTriggerOnLandingScreen();
    }

    private void subscribeSubject() {
        // Taps on a recommended program and on the view-all button arrive through the adapter's
        // subjects, and stream errors are only logged.
        this.compositeDisposable.c(this.adapter.getRecommendedCauseSubject().subscribe(this::recommendedItemClicked, this::logException));
        this.compositeDisposable.c(this.adapter.getViewAllBtnSubject().subscribe(this::recommendedViewAllCtaClicked, this::logException));
    }

}
