/*
 * Lists the plans passed in through the args and hands the tapped plan to a target controller.
 * newInstance stores the target, currency and note in static fields, which the constructor and
 * onViewBound read, and wraps the plan list with Parceler into the Bundle. When bound, the list is
 * unwrapped into a SelectPlanAdapter. Taps arrive from the adapter's subject, limited to one per
 * second, and sendData passes the plan to the target and pops the parent router to its root.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.adapter.SelectPlanAdapter;
import com.ralnotec.recharge.interfaces.SelectPlanCallBack;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class SelectPlanController extends BaseController {
    private TextView txtNote;
    private ImageView imgCross;
    /**
     * Static fields are shared by all instances: the latest newInstance call sets them, and each
     * instance reads them later.
     */
    private static Controller controller;
    private static String userCurrency;
    private static final String KEY_DATA_PLAN_LIST = "key_data_plan_list";
    private SelectPlanAdapter adapter;
    private static String note;
    private View viewNote;

    public SelectPlanController(Bundle args) {
        super(args);
        setTargetController(controller);
    }

    public static SelectPlanController newInstance(List<OperatorPlans.PlanList> planList, String currency, Controller target, String note) {
        SelectPlanController.userCurrency = currency;
        SelectPlanController.controller = target;
        SelectPlanController.note = note;
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA_PLAN_LIST, Parcels.wrap(planList));
        return new SelectPlanController(bundle);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_select_plan;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        onViewBound(view);
    }

    private void onViewBound(View view) {
        List<OperatorPlans.PlanList> planList = Parcels.unwrap(getArgs().getParcelable(KEY_DATA_PLAN_LIST));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.linearPlanList);
        viewNote = view.findViewById(R.id.show_plan_note_bottom);
        txtNote = viewNote.findViewById(R.id.txtSoftAlertMobile);
        imgCross = viewNote.findViewById(R.id.imgRemoveSoftAlert);
        imgCross.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        txtNote.setText(note);
        if(!BasicUtils.isNullOrEmpty(planList)) {
            adapter = new SelectPlanAdapter(planList, userCurrency);
            recyclerView.setAdapter(adapter);
        } else {
            // With no plans, the parent's router is popped back to its root instead of showing an
            // empty list.
            getParentController().getRouter().popToRoot();
        }
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // quick double tap delivers one plan; errors are only logged.
        lifecycle.add(adapter.getPlanListPublishSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        this::onItemClick, Logger::logException));
    }

    private void onItemClick(OperatorPlans.PlanList planList) {
        sendData(planList);
    }

    /**
     * The target must implement SelectPlanCallBack; when it is null, nothing is sent and nothing
     * is popped. Otherwise the parent's router is popped to its root controller.
     */
    private void sendData(OperatorPlans.PlanList planList) {
        final Controller target = getTargetController();
        if (target != null) {
            ((SelectPlanCallBack)target).onSelectedPlan(planList);
            getParentController().getRouter().popToRoot();
        }
    }
}
