/*
 * Runs the recharge home screen: a tabbed ViewPager of mobile, DTH and data card controllers sits
 * above a RecyclerView of home rows such as an abandoned-cart card and quick recharge lists. On a
 * fresh view state it asks the presenter for subcategories and quick recharge data; the validation
 * callback then stores its response and builds the pager from everything saved in
 * HomeControllerViewState. Tab changes, cart actions and quick recharge taps each map a
 * subcategory id from the NucleiPreferences keys "mobile", "dth" and "data_card" to a tab, switch
 * the pager, and forward the event to that tab's controller found by PAGER_TAG. The row list is
 * shared state: it is rebuilt per tab, its head cart row is removed on demand, and collapse and
 * first-use flags derived from it reach the tab controllers through fields handed to the pager
 * adapter. The options menu adds order history, help and a throttled coupons dialog.
 */
package com.ralnotec.recharge.controller;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.activity.RechargeCartReviewActivity;
import com.ralnotec.recharge.adapter.HomeControllerPagerAdapter;
import com.ralnotec.recharge.adapter.HomeRecyclerViewAdapter;
import com.ralnotec.recharge.contract.HomePresenterContract;
import com.ralnotec.recharge.interfaces.AbandonmentCartCallBack;
import com.ralnotec.recharge.interfaces.AbandonmentCartUpdateUICallBack;
import com.ralnotec.recharge.interfaces.DeepLinkDataCallBack;
import com.ralnotec.recharge.interfaces.HandleProgressCallBack;
import com.ralnotec.recharge.interfaces.HomeTouchCallback;
import com.ralnotec.recharge.interfaces.QRDialogCallBack;
import com.ralnotec.recharge.interfaces.QuickRechargeDataListener;
import com.ralnotec.recharge.model.AbandonCartResponse;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.HomeRecyclerData;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.QuickRechargeListData;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.RemoveAbandonmentCartResponse;
import com.ralnotec.recharge.model.SubCategoryDataResponse;
import com.ralnotec.recharge.model.ValidationDataResponse;
import com.ralnotec.recharge.presenter.HomePresenter;
import com.ralnotec.recharge.viewState.HomeControllerViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.dfp.views.DfpPosterView;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the MVP view for HomePresenter and also as the cart, progress, quick-recharge dialog and
 * quick-recharge item callback for the row adapter it creates.
 */
public class HomeController extends BaseMvpLceController<HomePresenterContract.View, HomePresenterContract.Presenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<HomePresenterContract.View>, ValidationDataResponse> implements HomePresenterContract.View, AbandonmentCartCallBack, HandleProgressCallBack, QRDialogCallBack, QuickRechargeDataListener {
    private static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_OPERATOR_ID = "operator_id";
    private static final String KEY_CIRCLE_ID = "circle_id";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_OPERATOR_NAME = "operator_name";
    private static final String KEY_CIRCLE_NAME = "circle_name";
    private static final String KEY_OPERATOR_MESSAGE = "operator_msg";
    private static final String KEY_OPERATOR_ALERT_TYPE = "operator_alert";
    private static final String KEY_IS_OPERATOR_SELECTION_DISABLED = "is_operator_selection_disabled";
    /**
     * KEY_RECHARGE_MODE stores the numeric mode id, while KEY_RECHARGE_TYPE below stores the mode
     * name string that initUI and openTab read.
     */
    private static final String KEY_RECHARGE_MODE = "recharge_mode";

    /**
     * Tag that each tab's child router and this controller's router use for the controller to look
     * up; initComponents and every tab switch resolve callbacks through it.
     */
    public static final String PAGER_TAG = "pager";
    private static final String KEY_RECHARGE_TYPE = "rechargeMode";
    private static final String KEY_OPERATOR_LOGO_URL = "operator_logo_url";
    private static final String KEY_RECHARGE_OPEN_VIA = "recharge_open_via";
    /**
     * Target coordinates for smoothScrollTo when a quick recharge item brings the user back to the
     * top of the page.
     */
    private final int ORIGIN_X = 0;
    private final int ORIGIN_Y = 0;

    private Button btnRetry;
    private ImageView imgError;
    private NuTextView txtErrorMsg;
    private View errorView;

    private View viewDividerAbandonmentCart;

    private FrameLayout progressBarHolder;
    private RecyclerView homeRecyclerView;

    private TabLayout tabLayout;
    private RelativeLayout rlContentView;
    private ViewPager pager;
    private NestedScrollView scrollView;

    private HomeControllerPagerAdapter pagerAdapter;
    private QuickRechargeDataListener quickRechargeDataListener;
    private DeepLinkDataCallBack deepLinkDataCallBack;
    private HomeTouchCallback touchCallback;
    private HomeRecyclerViewAdapter adapter;

    /**
     * Index of the selected tab, 0 until a tab is selected; getSubCategory and handleBack read it
     * to pick the active tab controller.
     */
    private int tabPosition;

    /**
     * Rows shown in homeRecyclerView; a viewType 2 row at index 0 is the abandoned-cart card, and
     * when there are two or more rows the code casts the second one to QuickRechargeListData.
     */
    private List<HomeRecyclerData> homeRecyclerViewListData = new ArrayList<>();

    /**
     * These j.d.k0.b fields are created with j.d.k0.b.d(); this controller only pushes values into
     * them with onNext and hands them to the pager adapter in setupTabRechargeView.
     */
    private j.d.k0.b<Boolean> mobileCollapseState = j.d.k0.b.d();
    private j.d.k0.b<Boolean> dthCollapseState = j.d.k0.b.d();
    private j.d.k0.b<Boolean> dataCardCollapseState = j.d.k0.b.d();

    private j.d.k0.b<Boolean> isMobileFTU = j.d.k0.b.d();
    private j.d.k0.b<Boolean> isDataCardFTU = j.d.k0.b.d();
    private j.d.k0.b<Boolean> isLandingCouponOpen = j.d.k0.b.d();

    /**
     * Mode name taken from the arguments; a non-empty value makes initUI open that tab and forward
     * the arguments as deep-link data.
     */
    private String rechargeType;
    private int rechargeOpenVia;

    /**
     * Coupon menu taps are pushed here, and the throttled subscription made in setListener turns
     * them into the coupons dialog.
     */
    private BehaviorSubject<Integer> couponMenuItemSubscriber = BehaviorSubject.create();

    private DfpPosterView rechargeBanner;

    /**
     * Only this constructor enables the options menu directly; a controller built from a Bundle
     * gets it later in onControllerViewInitialized.
     */
    public HomeController() {
        setHasOptionsMenu(true);
    }

    public HomeController(Bundle args) {
        super(args);
    }

    public static HomeController newInstance() {
        return new HomeController();
    }

    public static HomeController newInstance(String rechargeMode,
                                             String subscriberId,
                                             String amount,
                                             int operatorId,
                                             int circleId,
                                             String operatorName,
                                             String circleName,
                                             int rechargeModeID,
                                             int countryCode,
                                             int openVia,
                                             int operatorAlertType,
                                             String operatorMsg,
                                             boolean disableSelection,
                                             String logoURL) {
        // The whole bundle is later passed unchanged to the selected tab's onDeepLinkDataCallback
        // in openTab, so the tab controllers read the remaining keys.
        Bundle args = new Bundle();
        args.putString(KEY_RECHARGE_TYPE, rechargeMode);
        args.putString(KEY_SUBSCRIBER_ID, subscriberId);
        args.putString(KEY_AMOUNT, amount);
        args.putInt(KEY_OPERATOR_ID, operatorId);
        args.putInt(KEY_CIRCLE_ID, circleId);
        args.putInt(KEY_COUNTRY_CODE, countryCode);
        args.putString(KEY_OPERATOR_NAME, operatorName);
        args.putString(KEY_OPERATOR_LOGO_URL, logoURL);
        args.putString(KEY_CIRCLE_NAME, circleName);
        args.putInt(KEY_RECHARGE_MODE, rechargeModeID);
        args.putInt(KEY_RECHARGE_OPEN_VIA, openVia);
        args.putString(KEY_OPERATOR_MESSAGE, operatorMsg);
        args.putInt(KEY_OPERATOR_ALERT_TYPE, operatorAlertType);
        args.putBoolean(KEY_IS_OPERATOR_SELECTION_DISABLED, disableSelection);
        return new HomeController(args);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        setHasOptionsMenu(true);
        onViewBound(view);
    }

    /**
     * Order matters: arguments and the touch callback are read first, then views are bound, and
     * only then are listeners attached, because every later line uses the fields initView sets.
     */
    private void onViewBound(View view) {
        setListenerforProgressFullView();
        extractData();
        initComponents();
        initView(view);
        // Stops the parent from saving and restoring this view tree's state, so the pager and list
        // are rebuilt from the view state instead.
        view.setSaveFromParentEnabled(false);
        homeRecyclerView.setNestedScrollingEnabled(false);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // RETAIN_DETACH keeps the view alive while the controller is detached, so the pager and
        // its child controllers survive a push and pop.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // Consume clicks so they do not reach the views underneath
        rlContentView.setOnClickListener(view1 -> {
        });
        progressBarHolder.setOnClickListener(view1 -> {
        });
        // Each tap on Retry shows the loading view and starts both fetches again; the subscription
        // is held in compositeDisposable.
        compositeDisposable.add(RxViewUtil.click(btnRetry).subscribe(this::retryLoadingState));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AndroidUtilities.hideKeyboard(getActivity());
                // tabPosition must be updated before getSubCategory runs, because it chooses the
                // subcategory from the pager item at this index.
                tabPosition = tabLayout.getSelectedTabPosition();
                setupHomeRecyclerList(getSubCategory());
                // Expects the tab strip to be child 0 of the TabLayout and each tab view to be a
                // LinearLayout whose second child is its TextView; a different tab layout would
                // fail this cast.
                TextView selectedTab = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tabPosition)).getChildAt(1);
                selectedTab.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses tabPosition before onTabSelected changes it, so the bold style is taken off
                // the tab being left.
                TextView unSelectedTab = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tabPosition)).getChildAt(1);
                unSelectedTab.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // touchCallback comes from initComponents and is not checked, so this click needs a
        // controller tagged PAGER_TAG in this router.
        homeRecyclerView.setOnClickListener(view1 -> touchCallback.onHomeTouchClick());
        setListener();
    }

    private void extractData() {
        rechargeType = getArgs().getString(KEY_RECHARGE_TYPE);
        rechargeOpenVia = getArgs().getInt(KEY_RECHARGE_OPEN_VIA);
    }

    private void initComponents() {
        // Casts whatever controller this router holds under PAGER_TAG; it is null when no such
        // controller exists.
        touchCallback = (HomeTouchCallback) getRouter().getControllerWithTag(PAGER_TAG);
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayoutRecharge);
        pager = view.findViewById(R.id.pagerRecharge);
        homeRecyclerView = view.findViewById(R.id.recyclerViewData);
        scrollView = view.findViewById(R.id.view_scroll_view);
        rlContentView = view.findViewById(R.id.contentView);
        progressBarHolder = view.findViewById(R.id.progressBarHolder);
        loadingView = view.findViewById(R.id.loadingView);
        errorView = view.findViewById(R.id.errorView);
        btnRetry = errorView.findViewById(R.id.btn_try_again);
        imgError = errorView.findViewById(R.id.iv_error);
        txtErrorMsg = errorView.findViewById(R.id.tv_error_desc);
        viewDividerAbandonmentCart = view.findViewById(R.id.viewDivider);

        rechargeBanner = view.findViewById(R.id.recharge_dfpBanner);
    }

    private void setListenerforProgressFullView() {
        // Passes this controller to each tab controller's factory and discards the returned
        // instances.
        MobileController.newInstance(this);
        DthController.newInstance(this);
        DataCardController.newInstance(this);
    }

    /**
     * Has the Object parameter and throws clause of an Rx consumer so it can be used as a method
     * reference in the click subscription.
     */
    private void retryLoadingState(Object o) throws Exception {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        onNewViewStateInstance();
    }

    @Override
    public void onNewViewStateInstance() {
        // Starts both loads; nothing is drawn here, as the pager is only built once
        // onValidationDataAvailabe runs.
        getPresenter().fetchSubCategories();
        getPresenter().fetchQuickRecharge();
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewStateRetained) {
    }

    @Override
    public HomePresenterContract.Presenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.viewstate.ViewState createViewState() {
        return new HomeControllerViewState();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_home;
    }

    @Override
    public boolean handleBack() {
        // Delegates back to the active tab's controller when the adapter has one at tabPosition
        // and ignores its result; otherwise it finishes the host activity.
        if (null != pagerAdapter && pagerAdapter.getControllers().size() > tabPosition)
            ((Controller) pagerAdapter.getControllers().get(tabPosition)).handleBack();
        else if (getActivity() != null)
            getActivity().finish();
        // The banner is cleared on every back press, even when back was only delegated to a tab,
        // and returning true keeps this router from popping the controller.
        rechargeBanner.clearResource();
        return true;
    }

    private void showAbandonmentCartSeparatorView() {
        viewDividerAbandonmentCart.setVisibility(View.VISIBLE);
    }

    private void hideAbandonmentCartSeparatorView() {
        viewDividerAbandonmentCart.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorFetchValidation(Throwable e) {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorFetchCountries() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCountryDataLoaded(List<Country> countryList) {
        getViewState().setCountryList(countryList);
    }

    /**
     * Shows the error view, with the generic message when a network is available or, when it is
     * not, the offline message through onNetworkError, before the base class handles the error.
     */
    @Override
    public void onError(Throwable e) {
        Logger.logException(e);
        errorView.setVisibility(View.VISIBLE);
        if (AndroidUtilities.hasNetworkConnectivity()) {
            imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
            txtErrorMsg.setText(R.string.nu_err_msg_generic);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
        super.onError(e);
    }

    @Override
    public void setSubCategoryItem(SubCategoryDataResponse subCategoryItemList) {
        // Only stores the subcategories and the cart response; they reach the screen when
        // setupTabRechargeView builds the pager adapter from the view state.
        getViewState().setSubCategoryItemList(subCategoryItemList.subCategoryItems);
        getViewState().setAbandonCartResponse(subCategoryItemList.abandonCartResponse);
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.logException(e);
        errorView.setVisibility(View.VISIBLE);
        imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
        txtErrorMsg.setText(R.string.nu_no_internet_connection_msg);
        // Hides the base content view as well, so only the error view with its Retry button
        // remains on screen.
        contentView.setVisibility(View.GONE);
        super.onNetworkError(e);
    }

    @Override
    public void onValidationDataAvailabe(ValidationDataResponse validationDataResponse) {
        // The response must be stored before initUI, because setupTabRechargeView reads it back
        // from the view state together with the other saved data.
        getViewState().setValidationResponse(validationDataResponse);
        initUI();
        hideProgressDialog();
    }

    @Override
    public void onQuickRechargeDataLoaded(QuickRechargeResponse quickRechargeResponse) {
        // getSubCategory reads pagerAdapter, so this path depends on setupTabRechargeView having
        // already run.
        setupHomeRecyclerList(getSubCategory());
        getViewState().setQuickRechargeResponse(quickRechargeResponse);
    }

    private void initUI() {
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        setupTabRechargeView();
        if (null != rechargeType && !rechargeType.isEmpty()) {
            openTab();
        } else {
            // Without a mode name, the rows for the subcategory id stored under "mobile" are
            // shown, with 0 when the key is absent.
            setupHomeRecyclerList(NucleiPreferences.getInstance().getInt("mobile", 0));
        }
    }

    /**
     * Takes a subcategory id, not a tab index; when the presenter has rows for it, this swaps in a
     * new adapter over the filtered list, and otherwise it only hides the cart divider.
     */
    private void setupHomeRecyclerList(int activeTab) {
        if (!BasicUtils.isNullOrEmpty(getPresenter().getHomeRecyclerDataList(activeTab))) {

            homeRecyclerViewListData = getPresenter().getFilteredQuickRechargeDataList(activeTab);
            // Must follow the assignment above, because the collapse check reads
            // homeRecyclerViewListData.
            collapseExpandViewHandle(activeTab);
            // This controller is passed as all three callback arguments, so cart, dialog and quick
            // recharge events from the rows come back here.
            adapter = new HomeRecyclerViewAdapter(homeRecyclerViewListData,
                    this,
                    this,
                    this,
                    getRouter());
            homeRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            hideAbandonmentCartSeparatorView();
        }
        // Runs even when there are no rows, so the first-use flags for mobile and data card are
        // still emitted.
        activeDiactiveField(activeTab, "mobile", isMobileFTU);
        activeDiactiveField(activeTab, "data_card", isDataCardFTU);
    }

    /**
     * Acts only when activeTab equals the id stored for type; for example, with "mobile" set to 4
     * and activeTab 4, an empty filtered list or a first row of viewType 1 with no quick recharges
     * emits true, and any other case emits false.
     */
    private void activeDiactiveField(int activeTab, String type, j.d.k0.b<Boolean> typeFTU) {
        if (activeTab == NucleiPreferences.getInstance().getInt(type, 0)) {
            if (getPresenter().getFilteredQuickRechargeDataList(activeTab).size() == 0) {
                typeFTU.onNext(true);
            } else if (getPresenter().getFilteredQuickRechargeDataList(activeTab).get(0).viewType() == 1) {
                if (((QuickRechargeListData) getPresenter().getFilteredQuickRechargeDataList(activeTab).get(0)).quickRechargeList.size() == 0) {
                    typeFTU.onNext(true);
                } else {
                    typeFTU.onNext(false);
                }
            } else {
                typeFTU.onNext(false);
            }
        }
    }

    @Override
    public void expandCollapseState() {
        collapseExpandViewHandle(getSubCategory());
    }

    /**
     * Runs all three checks, but only the one whose preference id equals activeTab emits a value.
     */
    private void collapseExpandViewHandle(int activeTab) {
        controllerCollapseExpandViewHandle(activeTab, "mobile", mobileCollapseState);
        controllerCollapseExpandViewHandle(activeTab, "dth", dthCollapseState);
        controllerCollapseExpandViewHandle(activeTab, "data_card", dataCardCollapseState);
    }

    /**
     * For example, with "dth" set to 7 and activeTab 7: rows [cart, list of 3] emit true and show
     * the divider; [cart] alone emits false but keeps the divider; [list of 0] emits false and
     * hides it.
     */
    private void controllerCollapseExpandViewHandle(int activeTab, String type, j.d.k0.b<Boolean> collapseState) {
        if (activeTab == NucleiPreferences.getInstance().getInt(type, 0)) {
            // The size check runs first and short-circuits, so getQuickRechargeListSize only reads
            // index 1 when it exists.
            if (homeRecyclerViewListData.size() > 1 && getQuickRechargeListSize()) {
                collapseState.onNext(true);
                showAbandonmentCartSeparatorView();
            } else {
                collapseState.onNext(false);
                if (homeRecyclerViewListData.size() == 1 && homeRecyclerViewListData.get(0).viewType() == 2) {
                    showAbandonmentCartSeparatorView();
                } else {
                    hideAbandonmentCartSeparatorView();
                }
            }
        }
    }

    /**
     * Returns true when the second row's quick recharge list is non-empty; the caller ensures the
     * row exists, and the cast needs it to be a QuickRechargeListData.
     */
    private boolean getQuickRechargeListSize() {
        return ((QuickRechargeListData) homeRecyclerViewListData.get(1)).quickRechargeList.size() > 0;
    }

    /**
     * Any failure, such as no selected tab or a tab without text, is logged and an empty string is
     * returned.
     */
    private String getActiveScreenName() {
        try {
            return tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString();
        } catch (Exception e) {
            Logger.logException(e);
            return "";
        }
    }

    /**
     * Maps the controller at tabPosition to its stored subcategory id; any pager item that is
     * neither a mobile nor a DTH controller falls through to the "data_card" id.
     */
    private int getSubCategory() {
        if (pagerAdapter.getItem(tabPosition) instanceof MobileController) {
            return NucleiPreferences.getInstance().getInt("mobile", 0);
        }
        if (pagerAdapter.getItem(tabPosition) instanceof DthController) {
            return NucleiPreferences.getInstance().getInt("dth", 0);
        }
        return NucleiPreferences.getInstance().getInt("data_card", 0);
    }

    /**
     * Same mapping as getSubCategory, but it returns the preference key name for any given
     * position.
     */
    private String getSubCategoryName(int position) {
        if (pagerAdapter.getItem(position) instanceof MobileController) {
            return "mobile";
        }
        if (pagerAdapter.getItem(position) instanceof DthController) {
            return "dth";
        }
        return "data_card";
    }

    /**
     * Builds a new adapter each time from the view state, so all data stored by earlier callbacks
     * must already be present.
     */
    private void setupTabRechargeView() {
        pagerAdapter = new HomeControllerPagerAdapter(
                this,
                getViewState().getValidationResponse(),
                getViewState().getCountryList(),
                getViewState().getQuickRechargeResponse(),
                getViewState().getSubCategoryItemList(),
                mobileCollapseState,
                dthCollapseState,
                dataCardCollapseState,
                isMobileFTU,
                isDataCardFTU,
                rechargeOpenVia,
                isLandingCouponOpen);
        pager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side attached, so the tab controllers stay alive while
        // the user switches tabs.
        pager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(pager);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Matches the mode name ignoring case, selects that tab, and hands the full argument bundle to
     * its controller looked up by PAGER_TAG.
     */
    private void openTab() {
        if (rechargeType.equalsIgnoreCase("Mobile")) {
            pager.setCurrentItem(pagerAdapter.getMobileControllerId());
            deepLinkDataCallBack = (MobileController) pagerAdapter.getRouter(pagerAdapter.getMobileControllerId()).getControllerWithTag(PAGER_TAG);
        } else if (rechargeType.equalsIgnoreCase("DTH")) {
            pager.setCurrentItem(pagerAdapter.getDTHControllerId());
            deepLinkDataCallBack = (DthController) pagerAdapter.getRouter(pagerAdapter.getDTHControllerId()).getControllerWithTag(PAGER_TAG);
        } else if (rechargeType.equalsIgnoreCase("DataCard")) {
            pager.setCurrentItem(pagerAdapter.getDataCardControllerId());
            deepLinkDataCallBack = (DataCardController) pagerAdapter.getRouter(pagerAdapter.getDataCardControllerId()).getControllerWithTag(PAGER_TAG);
        }
        deepLinkDataCallBack.onDeepLinkDataCallback(getArgs());
    }

    /**
     * Parses the cart's subcategory id, so a non-numeric id throws NumberFormatException; any id
     * matching neither "mobile" nor "dth" opens the data card tab.
     */
    private void openTabAccordingToAbandonmentCartData(AbandonCartResponse response, boolean isCtaClicked) {
        AbandonmentCartUpdateUICallBack abandonmentCartUpdateUICallBack;
        if (Integer.parseInt(response.getSubcategoryId()) == NucleiPreferences.getInstance().getInt("mobile", 0)) {
            pager.setCurrentItem(pagerAdapter.getMobileControllerId());
            abandonmentCartUpdateUICallBack = (MobileController) pagerAdapter.getRouter(pagerAdapter.getMobileControllerId()).getControllerWithTag(PAGER_TAG);
        } else if (Integer.parseInt(response.getSubcategoryId()) == NucleiPreferences.getInstance().getInt("dth", 0)) {
            pager.setCurrentItem(pagerAdapter.getDTHControllerId());
            abandonmentCartUpdateUICallBack = (DthController) pagerAdapter.getRouter(pagerAdapter.getDTHControllerId()).getControllerWithTag(PAGER_TAG);
        } else {
            pager.setCurrentItem(pagerAdapter.getDataCardControllerId());
            abandonmentCartUpdateUICallBack = (DataCardController) pagerAdapter.getRouter(pagerAdapter.getDataCardControllerId()).getControllerWithTag(PAGER_TAG);
        }
        abandonmentCartUpdateUICallBack.onAbandonmentCartCta(response, isCtaClicked);
    }

    @Override
    public void onAbandonmentCloseIconClicked(String cartUid) {
        showProgressFullPage();
        getPresenter().deleteAbandonmentCart(cartUid);
    }

    @Override
    public void onRemoveAbandonmentCartSuccess(RemoveAbandonmentCartResponse response) {
        hideProgressFullPage();
        // Drops the cart row at the head of the list and its stored response once the server
        // delete has succeeded.
        removeAbandonmentCartFromListNResponse(0);
    }

    @Override
    public void onAbandonmentCartCtaClick(AbandonCartResponse response, boolean isCtaClicked) {
        // A non-CTA click only opens the cart's tab, passing true on to the tab controller, and
        // returns without removing the cart row.
        if (!isCtaClicked) {
            openTabAccordingToAbandonmentCartData(response, true);
            return;
        } else if (response.getAmount() > 0) {
            // For a positive amount it opens the cart review screen, then after 300 ms fills the
            // matching tab on the main thread.
            RechargeCartReviewActivity.start(getActivity(), response.getCartUid(), getSubCategoryNameFromID(response.getSubcategoryId()), Integer.parseInt(response.getSubcategoryId()));
            Observable.just(response).delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(cartResponse -> openTabDataAccording(cartResponse));
        } else {
            openTabDataAccording(response);
        }
        // One second later the cart row is removed on the main thread, for both the review path
        // and the zero-amount path.
        Observable.just(0).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> removeAbandonmentCartFromListNResponse(integer));
    }

    @Override
    public void onAbandonmentCartItemClick(AbandonCartResponse response) {
        openTabDataAccording(response);
        removeAbandonmentCartFromListNResponse(0);
    }

    @Override
    public void removeAbandonmentCartUI() {
        removeAbandonmentCartFromListNResponse(0);
    }

    /**
     * Always passes false as the CTA flag to the tab controller.
     */
    private void openTabDataAccording(AbandonCartResponse response) {
        openTabAccordingToAbandonmentCartData(response, false);
    }

    /**
     * Every caller passes 0, so the row whose viewType is checked is the same first row that gets
     * removed; with an empty list nothing happens.
     */
    private void removeAbandonmentCartFromListNResponse(int position) {
        if (homeRecyclerViewListData.size() > 0) {
            if ((homeRecyclerViewListData).get(position).viewType() == 2) {
                (homeRecyclerViewListData).remove(0);
                // Clears the cart from the view state and the presenter's local copy too, so a
                // later pager rebuild does not show it again.
                getViewState().setAbandonCartResponse(null);
                getPresenter().removeAbandonmentCartResponseFromLocal();
                adapter.notifyDataSetChanged();
            }
            // The collapse and divider state is recomputed even when no cart row was found, since
            // the row count may have changed.
            collapseExpandViewHandle(getSubCategory());
        }
    }

    /**
     * Maps a numeric id string to a preference key name, using the same fallthrough to "data_card"
     * as openTabAccordingToAbandonmentCartData.
     */
    private String getSubCategoryNameFromID(String subCategoryId) {
        if (Integer.parseInt(subCategoryId) == NucleiPreferences.getInstance().getInt("mobile", 0)) {
            return "mobile";
        } else if (Integer.parseInt(subCategoryId) == NucleiPreferences.getInstance().getInt("dth", 0)) {
            return "dth";
        } else {
            return "data_card";
        }
    }

    @Override
    public void onQuickDialogClickCallBack(String dialogType, int position) {
        getPresenter().removeQRData(dialogType, position);
    }

    @Override
    public void removePosition(int pos) {
        // Needs an adapter already set by setupHomeRecyclerList.
        adapter.removeItemPosition(pos);
    }

    @Override
    public void showProgressFullPage() {
        // Shows the overlay whose click listener in onViewBound consumes taps while it is visible.
        progressBarHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressFullPage() {
        progressBarHolder.setVisibility(View.GONE);
    }

    @Override
    public void hideFullPageProgress() {
        hideProgressFullPage();
    }

    @Override
    public void onQuickRechargeDataListener(QuickRecharge quickRecharge, int adapterPosition) {
        if (quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("mobile", 0)) {
            pager.setCurrentItem(pagerAdapter.getMobileControllerId());
            quickRechargeDataListener = (MobileController) pagerAdapter.getRouter(pagerAdapter.getMobileControllerId()).getControllerWithTag(PAGER_TAG);
        } else if (quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("dth", 0)) {
            pager.setCurrentItem(pagerAdapter.getDTHControllerId());
            quickRechargeDataListener = (DthController) pagerAdapter.getRouter(pagerAdapter.getDTHControllerId()).getControllerWithTag(PAGER_TAG);
        } else if (quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("data_card", 0)) {
            pager.setCurrentItem(pagerAdapter.getDataCardControllerId());
            quickRechargeDataListener = (DataCardController) pagerAdapter.getRouter(pagerAdapter.getDataCardControllerId()).getControllerWithTag(PAGER_TAG);
        }
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(ORIGIN_X, ORIGIN_Y);
        quickRechargeDataListener.onQuickRechargeDataListener(quickRecharge, adapterPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.nu_recharge_home_menu, menu);
        // The coupons item is shown only when the SDK reports that coupons are enabled.
        menu.findItem(R.id.menu_item_coupons).setVisible(SDKManager.getInstance().getIsCouponsEnabled());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The notification, home and help items act and then fall through to super; order history
        // and coupons return true at once.
        if (item.getItemId() == R.id.menuNotification) {
            showToast("To be implemented notifications");
        }
        if (item.getItemId() == R.id.menuOrderHistory) {
            TransactionHistoryActivity.start(getActivity(), 1, "recharge", true);
            return true;
        }

        if (item.getItemId() == R.id.menuRechargeHome) {
            getActivity().finish();
        }

        if (item.getItemId() == R.id.menu_item_coupons) {
            couponMenuItemSubscriber.onNext(item.getItemId());
            // Besides the throttled dialog request, true is pushed to the pager adapter's coupon
            // flag on every tap.
            isLandingCouponOpen.onNext(true);
            return true;
        }

        if (item.getItemId() == R.id.menuRechargeHelp) {
            // Hands a fixed help deep link for category 1 to DeepLinkHandler.
            DeepLinkHandler.openDeeplink("sdkapp://help.example/common/help/category?category_id=1");
        }

        return super.onOptionsItemSelected(item);
    }

    private void setListener() {
        // throttleFirst keeps the first tap in each one-second window, so two quick taps open one
        // dialog; errors are logged instead of ending the stream.
        compositeDisposable.add(couponMenuItemSubscriber
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCouponsThrottled, Logger::logException));
    }

    /**
     * The item id is ignored; each event that passes the throttle opens the dialog.
     */
    private void onCouponsThrottled(Integer ignored) throws Exception {
        openCouponsListController();
    }

    private void openCouponsListController() {
        CouponsDialogFragment couponsDialogFragment = CouponsDialogFragment.newInstanceForList(1,
                getApplicationContext().getResources().getString(R.string.nu_recharge_label));
        // Needs the host activity to be an AppCompatActivity for the cast, and tags the fragment
        // with the dialog's simple class name.
        couponsDialogFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(),
                CouponsDialogFragment.class
                        .getSimpleName());
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.nu_recharge);
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public HomePresenterContract.Presenter getPresenter() {
        // Narrows the base presenter type so contract methods can be called without casts
        // elsewhere.
        return (HomePresenterContract.Presenter) super.getPresenter();
    }

    @Override
    public HomeControllerViewState getViewState() {
        return (HomeControllerViewState) super.getViewState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // The banner can be null when the activity resumes before initView has bound it.
        if (rechargeBanner != null) {
            rechargeBanner.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        if (rechargeBanner != null) {
            rechargeBanner.onPause();
        }
    }

}
