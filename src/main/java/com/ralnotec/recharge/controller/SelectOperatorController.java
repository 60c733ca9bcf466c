/*
 * Shows a searchable list of operators loaded by a SelectOperatorPresenter and hands the tapped
 * operator back to a target controller. Both newInstance methods store the target in a static
 * field and pack type, country code and, in the longer form, a country flag and a radio id into
 * the args Bundle; the constructor reads that static field, so a factory call has to come before
 * construction. When the view is bound, the args are unpacked, the views and adapter are built and
 * the listeners are wired. A fresh view state triggers loadData, and setContent copies the
 * response into the adapter. A tap either returns the operator and pops this controller, or pushes
 * a SelectCircleController with the same target.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.e;
import com.torverio.recharge.proto.messages.v1.ListOperatorsResposne;
import com.torverio.recharge.proto.messages.v1.Operator;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.linearlistview.LinearListView;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.adapter.SelectOperatorAdapter;
import com.ralnotec.recharge.contract.SelectOperatorContract;
import com.ralnotec.recharge.interfaces.SelectOperatorCallBack;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.presenter.SelectOperatorPresenter;
import com.ralnotec.recharge.viewState.SelectOperatorViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectOperatorController extends BaseMvpLceController<SelectOperatorContract.View, SelectOperatorContract.Presenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<SelectOperatorContract.View>, ListOperatorsResposne> implements SelectOperatorContract.View {

    /**
     * Bundle keys written by the newInstance methods and read back in extractData.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_COUNTRY_CODE = "key_country_code";
    private static final String KEY_RADIO_SELECTED = "key_radio_selected";
    private static final String KEY_IS_COUNTRY = "key_is_country";
    private static final String TAG = SelectOperatorController.class.getSimpleName();
    private int type;
    private boolean isCountryIndia;
    private int countryCode;
    private ImageView imgNoContent, imgError;
    private EditText edtSelectOperator;
    private LinearListView linearOperatorList;
    private Button btnRetry;
    private ImageView imgOperatorSearch, imgOperatorCross;
    /**
     * Holds the click subscriptions made in onViewBound, which are released through RxUtil in
     * onDestroy.
     */
    private a compositeDisposable;
    private View noResultView;
    private NuTextView txtNoItemFoundTitle, txtNoItemFoundSubTitle;
    private NuTextView txtErrorMsg;
    private View errorView;
    private SelectOperatorAdapter adapter;
    /**
     * Radio button view id passed in by the five-argument newInstance and compared with
     * R.id.radioPostpaid in onOperatorItemClick; stays 0 when the args lack KEY_IS_COUNTRY.
     */
    private int selectRadioButton;

    /**
     * Static, so every instance shares it: the latest newInstance call decides the target that the
     * next constructed controller and any pushed SelectCircleController receive.
     */
    private static Controller controllerTarget;

    /**
     * The target comes from the static field set by newInstance, so building this from a Bundle
     * alone picks up whatever target was stored last, or null if none was.
     */
    public SelectOperatorController(Bundle args) {
        super(args);
        setTargetController(controllerTarget);
    }

    /**
     * Click handler for the cross icon; the click value is ignored. Clearing the text fires the
     * text watcher, which refilters with an empty query and swaps the icons back.
     */
    private void clearSearchText(Object garbage) throws Exception {
        edtSelectOperator.setText("");
    }

    /**
     * Back first clears a non-empty search and consumes the event by returning true; only an empty
     * search field lets the base class handle back.
     */
    @Override
    public boolean handleBack() {
        if (edtSelectOperator.getText().toString().length() > 0) {
            edtSelectOperator.setText("");
            return true;
        }
        return super.handleBack();
    }

    private void edtSelectOperatorTextWatcherListener() {
        edtSelectOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lower-cased with the device locale before filtering, and a zero
                // result from the adapter's filter shows the no-result view. Clearing the field
                // passes an empty query.
                String filterValue = s.toString().toLowerCase(Locale.getDefault());
                if (adapter.filter(filterValue) == 0) {
                    noResultView.setVisibility(View.VISIBLE);
                } else {
                    noResultView.setVisibility(View.GONE);
                }
                // The cross icon replaces the search icon while any text is present, so a tap on
                // it can clear the query.
                if (s.toString().length() > 0) {
                    ViewUtils.setVisibility(imgOperatorCross, View.VISIBLE);
                    ViewUtils.setVisibility(imgOperatorSearch, View.GONE);
                } else {
                    ViewUtils.setVisibility(imgOperatorSearch, View.VISIBLE);
                    ViewUtils.setVisibility(imgOperatorCross, View.GONE);
                }

            }
        });
    }

    /**
     * Only the five-argument newInstance puts KEY_IS_COUNTRY. Without it isCountryIndia stays
     * false and selectRadioButton stays 0, so onOperatorItemClick always sends the operator
     * directly.
     */
    private void extractData() {
        type = getArgs().getInt(KEY_TYPE);
        countryCode = getArgs().getInt(KEY_COUNTRY_CODE);
        if (getArgs().containsKey(KEY_IS_COUNTRY)) {
            isCountryIndia = getArgs().getBoolean(KEY_IS_COUNTRY);
            selectRadioButton = getArgs().getInt(KEY_RADIO_SELECTED);
        }
    }

    private void retryFetch(Object garbage) throws Exception {
        getPresenter().retry();
    }

    /**
     * Builds one OperatorData.Operator per operator of the response held in the view state and
     * keeps their order. It reads the response that setContent stores just before calling it.
     */
    private List<OperatorData.Operator> getOperatorListForSearch() {
        List<OperatorData.Operator> operatorDataList = new ArrayList<>();
        for (Operator operators : getViewState().getOperatorData().getOperatorsList()) {
            OperatorData.Operator operatorDataTmp = new OperatorData.Operator();
            operatorDataTmp.id = operators.getId();
            operatorDataTmp.name = operators.getName();
            operatorDataTmp.logo = operators.getLogo();
            operatorDataTmp.active = operators.getActive();
            operatorDataTmp.isBillFetchRequired = operators.getIsBillFetchRequired();
            operatorDataTmp.isRechargeTypeAvailable = operators.getIsRechargeTypeAvailable();
            operatorDataTmp.message = operators.getMessage();
            operatorDataTmp.alertType = operators.getAlertType();
            operatorDataList.add(operatorDataTmp);
        }
        return operatorDataList;
    }

    /**
     * Type 2 always returns the operator at once. Any other type opens the circle screen only when
     * isCountryIndia is true and the selected radio is not R.id.radioPostpaid. Example: type 1,
     * isCountryIndia true, radio postpaid leads to sendSelectOperator.
     */
    private void onOperatorItemClick(final LinearListView linearListView, final View view, final int position, final long id) {
        OperatorData.Operator operatorData = adapter.getItem(position);
        if (type == 2) {
            sendSelectOperator(operatorData);
        } else {
            if (selectRadioButton != R.id.radioPostpaid && isCountryIndia) {
                openCircleController(operatorData);
            } else {
                sendSelectOperator(operatorData);
            }
        }
    }

    /**
     * The no-result view's image and title are set once here and its subtitle is blanked, while
     * the error view's image and text are set later by onError and onNetworkError. The adapter
     * starts empty and is filled by setContent.
     */
    private void initView(View view) {
        edtSelectOperator = view.findViewById(R.id.edtSelectOperator);
        imgOperatorSearch = view.findViewById(R.id.imgSelectOperatorSearch);
        imgOperatorCross = view.findViewById(R.id.imgSelectOperatorCross);
        linearOperatorList = view.findViewById(R.id.linearOperatorList);
        noResultView = view.findViewById(R.id.no_result_found);
        imgNoContent = noResultView.findViewById(R.id.imgNoContent);
        txtNoItemFoundTitle = noResultView.findViewById(R.id.txtNoContentTitle);
        txtNoItemFoundSubTitle = noResultView.findViewById(R.id.txtNoContentSubTitle);
        imgNoContent.setImageResource(R.drawable.nu_drawable_no_search_result_found);
        txtNoItemFoundTitle.setText(getString(R.string.nu_no_result_found));
        txtNoItemFoundSubTitle.setText("");
        errorView = view.findViewById(R.id.errorView);
        btnRetry = errorView.findViewById(R.id.btn_try_again);
        imgError = errorView.findViewById(R.id.iv_error);
        txtErrorMsg = errorView.findViewById(R.id.tv_error_desc);
        adapter = new SelectOperatorAdapter();
    }

    /**
     * Short form: the country code is always 91, and KEY_IS_COUNTRY and KEY_RADIO_SELECTED are
     * left out.
     */
    public static SelectOperatorController newInstance(Controller controllerTarget, int type) {
        SelectOperatorController.controllerTarget = controllerTarget;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_COUNTRY_CODE, 91);
        return new SelectOperatorController(bundle);
    }

    /**
     * countryCode arrives as text and goes through Integer.parseInt, so a non-numeric or empty
     * string throws NumberFormatException before the controller is built.
     */
    public static SelectOperatorController newInstance(boolean isCountryIndia, int selectRadioButton, String countryCode, Controller controllerTarget, int type) {
        SelectOperatorController.controllerTarget = controllerTarget;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_COUNTRY_CODE, Integer.parseInt(countryCode));
        bundle.putBoolean(KEY_IS_COUNTRY, isCountryIndia);
        bundle.putInt(KEY_RADIO_SELECTED, selectRadioButton);
        return new SelectOperatorController(bundle);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.nu_select_operator);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_select_operator;
    }

    /**
     * Runs once the layout is inflated; all view setup happens in onViewBound.
     */
    @Override
    public void onControllerViewInitialized(View view) {
        onViewBound(view);
    }

    /**
     * Order matters: extractData fills type and the flags, and initView creates the edit text,
     * icons, retry button and adapter before the watcher and click listeners reference them.
     */
    private void onViewBound(View view) {
        extractData();
        initView(view);
        compositeDisposable = new a();
        edtSelectOperatorTextWatcherListener();

        compositeDisposable.c(RxViewUtil.click(imgOperatorCross)
                .subscribe(this::clearSearchText));

        compositeDisposable.c(RxViewUtil.click(btnRetry)
                .subscribe(this::retryFetch));

        // Item clicks are routed through onOperatorItemClick with the clicked position.
        linearOperatorList.setOnItemClickListener((linearListView, view1, i, l) -> onOperatorItemClick(linearListView, view1, i, l));
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    /**
     * Hides the keyboard, then pushes a SelectCircleController for the chosen operator and passes
     * the static target along. The same change handler type is used for both push and pop.
     */
    private void openCircleController(OperatorData.Operator operatorData) {
        AndroidUtilities.hideKeyboard(getActivity());
        Router parentRouter = getRouter();
        RouterTransaction routerTransaction = RouterTransaction.with(SelectCircleController.newInstance(operatorData, controllerTarget));
        routerTransaction.pushChangeHandler(new e());
        routerTransaction.popChangeHandler(new e());
        parentRouter.pushController(routerTransaction);
    }

    /**
     * The target must implement SelectOperatorCallBack, or the cast throws ClassCastException;
     * after the callback this controller is popped. With no target nothing is sent and the screen
     * stays open, with only the keyboard hidden.
     */
    private void sendSelectOperator(OperatorData.Operator operatorData) {
        AndroidUtilities.hideKeyboard(getActivity());
        Controller target = getTargetController();
        if (target != null) {
            ((SelectOperatorCallBack) target).onSelectedOperator(operatorData);
            getRouter().popController(this);
        }
    }

    /**
     * Subscriptions are released before the base class tears down.
     */
    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
        super.onDestroy();
    }

    /**
     * The presenter receives the type and countryCode values held when it is created.
     */
    @Override
    public SelectOperatorContract.Presenter createPresenter() {
        return new SelectOperatorPresenter(type, countryCode);
    }

    @Override
    public ViewState createViewState() {
        return new SelectOperatorViewState();
    }

    /**
     * Only a fresh view state starts a load; onViewStateInstanceRestored is empty, so a restored
     * state does not reload.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    /**
     * If BasicUtils.isNullOrEmpty flags the operator list, the view state and adapter are left as
     * they were. Otherwise the response is stored in the view state first, because
     * getOperatorListForSearch reads it back from there, and then the adapter is attached again to
     * the list.
     */
    public void setContent(ListOperatorsResposne data) {
        super.setContent(data);
        if (!BasicUtils.isNullOrEmpty(data.getOperatorsList())){
            getViewState().setOperatorData(data);
            List<OperatorData.Operator> operatorDataList = getOperatorListForSearch();
            adapter.updateData(operatorDataList);
            linearOperatorList.setAdapter(adapter);
        }
    }

    /**
     * With connectivity the error view shows the generic message. Without connectivity the call is
     * redirected to onNetworkError with a new Throwable, which also hides the content.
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
            return;
        }
    }

    @Override
    public SelectOperatorPresenter getPresenter() {
        return (SelectOperatorPresenter) super.getPresenter();
    }

    @Override
    public SelectOperatorViewState getViewState() {
        return (SelectOperatorViewState) super.getViewState();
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

    @Override
    public void onViewStateInstanceRestored(boolean viewStateInstanceRestored) {

    }
}
