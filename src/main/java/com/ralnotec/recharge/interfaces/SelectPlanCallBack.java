/*
 * Callback receiving the selected OperatorPlans.PlanList plan once a plan is picked.
 */
package com.ralnotec.recharge.interfaces;

import com.ralnotec.recharge.model.OperatorPlans;

public interface SelectPlanCallBack {
    public void onSelectedPlan(OperatorPlans.PlanList plan);
}
