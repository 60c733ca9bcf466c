/*
 * Keeps the operator plans shown in the plan pager across view recreation by wrapping them with
 * Parceler into the Bundle and unwrapping them on restore. apply passes the stored plans to the
 * view as they are, without checking for null.
 */
package com.ralnotec.recharge.viewState;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.recharge.contract.SelectPlanPagerContract;
import com.ralnotec.recharge.model.OperatorPlans;

import org.parceler.Parcels;

public class SelectPlanPagerViewState implements RestorableViewState<SelectPlanPagerContract.View> {
    private static final String KEY_DATA = "key_data";

    private OperatorPlans planList;

    public OperatorPlans getPlanList() {
        return planList;
    }

    public void setPlanList(OperatorPlans planList) {
        this.planList = planList;
    }

    @Override
    public RestorableViewState<SelectPlanPagerContract.View> restoreInstanceState(Bundle bundle) {
        // planList is replaced by whatever saveInstanceState stored under KEY_DATA, discarding any
        // value set before.
        setPlanList(Parcels.unwrap(bundle.getParcelable(KEY_DATA)));
        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putParcelable(KEY_DATA, Parcels.wrap(planList));
    }

    @Override
    public void apply(SelectPlanPagerContract.View view, boolean b) {
        view.setContent(planList);
    }
}
