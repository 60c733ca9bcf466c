/*
 * Shows a searchable list of circles for one operator and returns the chosen circle to the
 * controller that opened it. newInstance puts the target controller in a static field and wraps
 * the operator into the args bundle. The constructor then copies that static value into the target
 * controller, so newInstance has to run before construction for the right target to be set. When
 * the view is initialized, onViewBound unwraps the operator, binds the widgets and attaches the
 * item-click, clear, retry and search listeners. A new view state makes the presenter load data,
 * and the ListCirclesResposne it produces reaches setContent, which stores it in the view state
 * and builds the adapter from it.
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
import com.torverio.recharge.proto.messages.v1.Circle;
import com.torverio.recharge.proto.messages.v1.ListCirclesResposne;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.linearlistview.LinearListView;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.adapter.SelectCircleAdapter;
import com.ralnotec.recharge.contract.SelectCircleContract;
import com.ralnotec.recharge.interfaces.SelectCircleCallBack;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.presenter.SelectCirclePresenter;
import com.ralnotec.recharge.viewState.SelectCircleViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class SelectCircleController extends BaseMvpLceController<SelectCircleContract.View, SelectCircleContract.Presenter, com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<SelectCircleContract.View>, ListCirclesResposne>
        implements SelectCircleContract.View {
    private static final String TAG = SelectCircleController.class.getSimpleName();
    private static final String KEY_DATA_CIRCLE = "key_data_circle";
    /**
     * Static, so every instance shares it. newInstance writes it and the constructor reads it, so
     * a constructor call without newInstance picks up whatever target was stored last, or null if
     * none was.
     */
    private static Controller controllerTarget;
    private ImageView imgSelectCircleCross;
    private ImageView imgSelectCircleSearch;
    private EditText edtSearchCircle;
    private LinearListView linearCircleList;
    /**
     * createPresenter reads its id, and the selection callback passes it back together with the
     * chosen circle, so it has to be set before the presenter is created.
     */
    private OperatorData.Operator operator;
    private View viewNoResult;
    private NuTextView txtNoItemFoundSubTitle;
    private NuTextView txtNoItemFoundTitle;
    private ImageView imgNoContent;
    /**
     * Built in setContent only when the response has circles. The search watcher and the item
     * click both use it.
     */
    private SelectCircleAdapter adapter;
    private Button btnRetry;
    private View errorView;
    private ImageView imgError;
    private NuTextView txtErrorMsg;

    /**
     * Takes the target from the static field when the controller is constructed.
     */
    public SelectCircleController(Bundle args) {
        super(args);
        setTargetController(controllerTarget);
    }


    private void onCircleItemClick(LinearListView parent, View view, int position, long itemId) {
        // The tapped position is passed straight to the adapter, which resolves it to the circle
        // shown in that row.
        CircleData.Circle selectedCircle = adapter.getItem(position);
        sendCircleDataToMobile(selectedCircle);

    }

    private void onRetryClick(Object o) throws Exception {
        getPresenter().retry();
    }

    private void edtSearchCircleTextListener() {
        edtSearchCircle.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a query of only spaces reaches filter as an empty string, and the
                // length check below then keeps the search icon instead of the cross.
                String filterString = s.toString().trim();
                // filter returns how many circles match. Zero shows the no-result view and any
                // other count hides it.
                int size = adapter.filter(filterString);
                if (size == 0) {
                    viewNoResult.setVisibility(View.VISIBLE);
                } else {
                    viewNoResult.setVisibility(View.GONE);
                }

                if (filterString.length() > 0) {
                    ViewUtils.setVisibility(imgSelectCircleCross, View.VISIBLE);
                    ViewUtils.setVisibility(imgSelectCircleSearch, View.GONE);
                } else {
                    ViewUtils.setVisibility(imgSelectCircleSearch, View.VISIBLE);
                    ViewUtils.setVisibility(imgSelectCircleCross, View.GONE);
                }
            }
        });
    }

    private void extractData() {
        // Reads the operator that newInstance wrapped under KEY_DATA_CIRCLE.
        operator = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_CIRCLE));
    }

    /**
     * Copies only the id and name of each proto Circle into a new list, in the same order. For
     * example, a response with three circles gives three CircleData.Circle objects. It reads from
     * the view state, so setContent must store the response before calling it.
     */
    private List<CircleData.Circle> getCircleData() {
        List<CircleData.Circle> circleData = new ArrayList<>();
        for (Circle circle : getViewState().getCircleData().getCirclesList()) {
            CircleData.Circle temp = new CircleData.Circle();
            temp.id = (circle.getId());
            temp.name=(circle.getName());
            circleData.add(temp);
        }
        return circleData;
    }

    private void initView(View view) {
        linearCircleList = (LinearListView) view.findViewById(R.id.linearCircleList);
        edtSearchCircle = (EditText) view.findViewById(R.id.edtSearchCircle);
        imgSelectCircleSearch = (ImageView) view.findViewById(R.id.imgSelectCircleSearch);
        imgSelectCircleCross = (ImageView) view.findViewById(R.id.imgSelectCircleCross);

        viewNoResult = view.findViewById(R.id.no_result_found);
        imgNoContent = (ImageView) viewNoResult.findViewById(R.id.imgNoContent);
        txtNoItemFoundTitle = (NuTextView)
                viewNoResult.findViewById(R.id.txtNoContentTitle);
        txtNoItemFoundSubTitle = (NuTextView)
                viewNoResult.findViewById(R.id.txtNoContentSubTitle);
        // The no-result view's image and title are set once here and its subtitle is emptied.
        // After this the search watcher only changes its visibility.
        imgNoContent.setImageResource(R.drawable.nu_drawable_no_search_result_found);
        txtNoItemFoundTitle.setText(getString(R.string.nu_no_result_found));
        txtNoItemFoundSubTitle.setText("");

        errorView = view.findViewById(R.id.errorView);
        btnRetry = (Button) errorView.findViewById(R.id.btn_try_again);
        imgError = (ImageView) errorView.findViewById(R.id.iv_error);
        txtErrorMsg = (NuTextView) errorView.findViewById(R.id.tv_error_desc);


    }


    /**
     * The target is stored before the constructor runs because the constructor reads it from the
     * static field.
     */
    public static SelectCircleController newInstance(OperatorData.Operator operatorData, Controller
            targetController) {
        SelectCircleController.controllerTarget = targetController;
        Bundle bundleCircle = new Bundle();
        bundleCircle.putParcelable(KEY_DATA_CIRCLE, Parcels.wrap(operatorData));
        return new SelectCircleController(bundleCircle);
    }

    private void onViewBound(View view) {
        extractData();
        initView(view);
        linearCircleList.setOnItemClickListener((parent, view1, position, id) -> {
            onCircleItemClick(parent, view1, position, id);
        });
        // Clearing the text fires afterTextChanged with an empty string, which refilters with no
        // query and swaps the cross back to the search icon.
        imgSelectCircleCross.setOnClickListener(v -> edtSearchCircle.setText(""));
        // Retry clicks come through an Rx click stream, and the subscription is passed to
        // compositeDisposable through c.
        compositeDisposable.c(RxViewUtil.click(btnRetry).subscribe(o -> onRetryClick(o)));
        edtSearchCircleTextListener();
    }


    private void sendCircleDataToMobile(CircleData.Circle selectedCircle) {
        AndroidUtilities.hideKeyboard(getActivity());
        Controller targetController = getTargetController();
        // With no target nothing happens, not even a pop. Otherwise this controller is popped
        // first and then the target, cast to SelectCircleCallBack, receives the operator and the
        // circle. A target that does not implement the interface throws ClassCastException after
        // the pop.
        if (targetController != null) {
            getRouter().popCurrentController();
            ((SelectCircleCallBack) targetController).onSelectedCircleOperator(operator,
                    selectedCircle);
        }
    }


    @Override
    public SelectCircleContract.Presenter createPresenter() {
        return new SelectCirclePresenter(operator.id);
    }

    @Override
    public ViewState createViewState() {
        return new SelectCircleViewState();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_select_circle;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.nu_select_circle);
    }

    @Override
    public boolean handleBack() {
        // A non-empty search is cleared and the back press is consumed. Only an empty search lets
        // the base class handle back.
        if (edtSearchCircle.getText().toString().length() > 0) {
            edtSearchCircle.setText("");
            return true;
        }
        return super.handleBack();
    }

    @Override
    public void onControllerViewInitialized(View view) {
        onViewBound(view);
    }

    @Override
    public void onError(Throwable t) {
        Logger.logException(t);
        super.onError(t);
        // With connectivity the generic error image and message are shown. Without it, control
        // goes to onNetworkError, which logs again with a new Throwable and shows the
        // no-connection message.
        if (AndroidUtilities.hasNetworkConnectivity()) {
            imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
            txtErrorMsg.setText(R.string.nu_err_msg_generic);
        } else {
            onNetworkError(new Throwable("No Internet Connection"));
        }
    }



    @Override
    public void onNetworkError(Throwable t) {
        Logger.logException(t);
        super.onNetworkError(t);
        // Makes the error view visible with the no-connection text and hides contentView.
        errorView.setVisibility(View.VISIBLE);
        imgError.setImageResource(R.drawable.nu_something_went_wrong_icon);
        txtErrorMsg.setText(R.string.nu_no_internet_connection_msg);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onNewViewStateInstance() {
        // Only a fresh view state starts a load. onViewStateInstanceRestored is empty, so a
        // restored state triggers no request.
        getPresenter().loadData();
    }

    @Override
    public void onViewStateInstanceRestored(boolean b) {

    }


    @Override
    public SelectCirclePresenter getPresenter() {
        return (SelectCirclePresenter) super.getPresenter();
    }

    @Override
    public SelectCircleViewState getViewState() {
        return (SelectCircleViewState) super.getViewState();
    }

    public void setContent(ListCirclesResposne data) {
        super.setContent(data);
        // The response is saved before the list is built because getCircleData reads it back from
        // the view state. When the circles list is empty, no new adapter is set.
        getViewState().setCircleData(data);
        if (!BasicUtils.isNullOrEmpty(data.getCirclesList())) {
            List<CircleData.Circle> circleData = getCircleData();
            adapter = new SelectCircleAdapter(circleData);
            linearCircleList.setAdapter(adapter);
        }
    }

}
