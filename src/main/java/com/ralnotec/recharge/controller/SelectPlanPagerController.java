/*
 * Loads an operator's plans for a sub-category and circle and shows each plan group as a tab in a
 * ViewPager. newInstance stores the target controller and note in static fields, puts the ids,
 * currency and names into the Bundle, and passes the error stream to the constructor. onViewBound
 * sets the target and reads the args, and loading starts in onChangeEnded because
 * onNewViewStateInstance is empty. setContent leaves out groups without plans and hands the rest
 * to a SelectPlanPagerAdapter, while errors update the error view and push true to
 * browsePlanError.
 */
package com.ralnotec.recharge.controller;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.adapter.SelectPlanPagerAdapter;
import com.ralnotec.recharge.contract.SelectPlanPagerContract;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.presenter.SelectPlanPagerPresenter;
import com.ralnotec.recharge.viewState.SelectPlanPagerViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.k0.b;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanPagerController extends BaseMvpLceController<SelectPlanPagerContract.View, SelectPlanPagerContract.Presenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<SelectPlanPagerContract.View>, OperatorPlans> implements SelectPlanPagerContract.View {
    /**
     * Bundle keys written by newInstance and read in extractData.
     */
    private static final String KEY_DATA_OPERATOR_ID = "key_data_operator_id";
    private static final String KEY_TYPE_SUB_CATEGORY_ID = "key_type_sub_category_id";
    private static final String KEY_DATA_CIRCLE_ID = "key_data_circle_id";
    private static final String KEY_DATA_USER_CURRENCY = "key_data_user_currency";
    private static final String OPERATOR_NAME = "operator_name";
    private static final String CIRCLE_NAME = "circle_name";
    private ImageView imgError;
    private NuTextView txtErrorMsg;
    private Button btnRetry;
    private int subCategoryId;
    private int operatorId;
    private int circleId;
    private String userCurrency;
    private String operatorName;
    private String circleName;
    private TabLayout tabLayout;
    private ViewPager pager;
    private RouterPagerAdapter pagerAdapter;
    private static final String TAG = SelectPlanPagerController.class.getSimpleName();
    /**
     * Static: set by newInstance and read both in onViewBound and when the pager adapter is built,
     * so the latest factory call applies to every instance.
     */
    private static Controller targetController;
    /**
     * Index of the selected tab. onTabUnselected uses it to find the label to un-bold, which
     * relies on it still holding the previous selection at that point.
     */
    private int tabPosition;
    private static String note;
    private View errorView;
    /**
     * Receives onNext(true) from onError; supplied through newInstance and the two-argument
     * constructor.
     */
    private b<Boolean> browsePlanError;

    private void retryFetch(Object garbage) throws Exception {
        getPresenter().retry();
    }

    private void extractData() {
        subCategoryId = getArgs().getInt(KEY_TYPE_SUB_CATEGORY_ID);
        operatorId = getArgs().getInt(KEY_DATA_OPERATOR_ID);
        circleId = getArgs().getInt(KEY_DATA_CIRCLE_ID);
        userCurrency = getArgs().getString(KEY_DATA_USER_CURRENCY);
        operatorName = getArgs().getString(OPERATOR_NAME);
        circleName = getArgs().getString(CIRCLE_NAME);
    }

    /**
     * Only the Bundle values belong to the instance; the target and note go to static fields, and
     * planError goes straight to the constructor.
     */
    public static SelectPlanPagerController newInstance(Controller controller, int subCategoryId, int operatorId, int circleId, String userCurrency, String operatorName, String circleName, String note, b<Boolean> planError) {
        SelectPlanPagerController.targetController = controller;
        SelectPlanPagerController.note = note;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE_SUB_CATEGORY_ID, subCategoryId);
        bundle.putInt(KEY_DATA_OPERATOR_ID, operatorId);
        bundle.putInt(KEY_DATA_CIRCLE_ID, circleId);
        bundle.putString(KEY_DATA_USER_CURRENCY, userCurrency);
        bundle.putString(OPERATOR_NAME, operatorName);
        bundle.putString(CIRCLE_NAME, circleName);
        return new SelectPlanPagerController(bundle, planError);
    }

    public SelectPlanPagerController() {
    }

    public SelectPlanPagerController(Bundle bundle, b<Boolean> planError) {
        super(bundle);
        this.browsePlanError = planError;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_select_plan_pager;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        onViewBound(view);
    }

    /**
     * The target is set here at bind time, so it is whichever one the latest newInstance stored.
     * compositeDisposable and contentView are not declared here and come from
     * BaseMvpLceController.
     */
    private void onViewBound(View view) {
        setTargetController(targetController);
        extractData();
        tabLayout = (TabLayout) view.findViewById(R.id.tab_plans);
        pager = (ViewPager) view.findViewById(R.id.pager_plan);
        errorView = view.findViewById(R.id.errorView);
        btnRetry = errorView.findViewById(R.id.btn_try_again);
        imgError = errorView.findViewById(R.id.iv_error);
        txtErrorMsg = errorView.findViewById(R.id.tv_error_desc);
        compositeDisposable.c(RxViewUtil.click(btnRetry)
                .subscribe(this::retryFetch));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AndroidUtilities.hideKeyboard(getActivity());
                tabPosition = tabLayout.getSelectedTabPosition();
                // Walks the TabLayout's view tree: child 0 is taken to hold one LinearLayout per
                // tab, and child 1 of that layout is treated as the label and set bold.
                TextView textView = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0))
                        .getChildAt(tabPosition))
                        .getChildAt(1);
                textView.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses tabPosition, which still holds the old index here, to give that label its
                // normal typeface back.
                TextView textView = (TextView) ((LinearLayout) ((ViewGroup) tabLayout.getChildAt(0))
                        .getChildAt(tabPosition))
                        .getChildAt(1);
                textView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public SelectPlanPagerContract.Presenter createPresenter() {
        // The presenter gets the ids and currency that extractData read.
        return new SelectPlanPagerPresenter(subCategoryId, operatorId, circleId, userCurrency);
    }

    @Override
    public ViewState createViewState() {
        return new SelectPlanPagerViewState();
    }

    /**
     * Empty; loading is started in onChangeEnded instead.
     */
    @Override
    public void onNewViewStateInstance() {

    }

    public void setContent(OperatorPlans operatorPlans) {
        super.setContent(operatorPlans);
        // Groups with empty planLists get no tab, but the full response is still kept in the view
        // state and given to the adapter. Example: groups with 5, 0 and 2 plans produce two tabs.
        // setupWithViewPager then builds the tabs from the adapter; when the check fails, the
        // method only logs.
        if(!BasicUtils.isNullOrEmpty(operatorPlans.operatorPlanList)) {
            List<OperatorPlans.Plan> plans = new ArrayList<>();
            for(OperatorPlans.Plan plan : operatorPlans.operatorPlanList) {
                if(plan.planLists.size() != 0)
                    plans.add(plan);
            }
            getViewState().setPlanList(operatorPlans);
            SelectPlanPagerAdapter adapter = new SelectPlanPagerAdapter(this, plans, operatorPlans, targetController, note);
            pagerAdapter = adapter;
            pager.setAdapter(adapter);
            tabLayout.setupWithViewPager(pager);
        } else {
            Logger.log(TAG, "No pager in Pager");
        }

    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    /**
     * Generic errors and network errors both use the same errorView.
     */
    @Override
    public int getErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public SelectPlanPagerPresenter getPresenter() {
        return (SelectPlanPagerPresenter) super.getPresenter();
    }

    @Override
    public SelectPlanPagerViewState getViewState() {
        return (SelectPlanPagerViewState) super.getViewState();
    }
    @Override
    public String getTitle() {
        // With a circle name the title reads operator-circle-plans, and the operator and circle
        // text goes through Html.fromHtml so that markup or entities are resolved. Example: "Op"
        // and "East" give "Op-East-" followed by the plans string. Without a circle name the
        // operator name is used unconverted.
        if(!circleName.isEmpty()) {
            return Html.fromHtml(operatorName + "-" + circleName).toString() + "-" + getActivity().getString(R.string.nu_plans);
        } else {
            return operatorName + "-" + getActivity().getString(R.string.nu_plans);
        }
    }

    /**
     * loadData runs each time a change on this controller ends, whatever the changeType, so plans
     * are fetched again on every such change.
     */
    @Override
    public void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        getPresenter().loadData();
    }

    /**
     * browsePlanError is notified in both branches, after the error view has been updated.
     */
    @Override
    public void onError(Throwable t) {
        Logger.logException(t);
        super.onError(t);
        if (AndroidUtilities.hasNetworkConnectivity()) {
            imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
            txtErrorMsg.setText(R.string.nu_err_msg_generic);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
        browsePlanError.onNext(true);
    }

    /**
     * Shows the error view with the no-internet message and hides contentView explicitly after the
     * base call.
     */
    @Override
    public void onNetworkError(Throwable t) {
        Logger.logException(t);
        super.onNetworkError(t);
        errorView.setVisibility(View.VISIBLE);
        imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
        txtErrorMsg.setText(R.string.nu_no_internet_connection_msg);
        contentView.setVisibility(View.GONE);
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onNoContent() {
        super.onNoContent();
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewStateInstanceRestored) {

    }
}
