/*
 * Supplies one pager page per plan category. Each page gets its own Conductor child router whose
 * root is a SelectPlanController built from that category's plan list, the operator's user
 * currency, the target controller and the note. getCount, getPageTitle and configureRouter all
 * index the same plans list by position, so page, tab title and content stay aligned.
 */
package com.ralnotec.recharge.adapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.ralnotec.recharge.controller.SelectPlanController;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.List;

public class SelectPlanPagerAdapter extends RouterPagerAdapter {
    private List<OperatorPlans.Plan> plans;
    private OperatorPlans operatorPlans;
    private Controller targetController;
    private final String note;

    public SelectPlanPagerAdapter(Controller controller,
                                  List<OperatorPlans.Plan> plans,
                                  OperatorPlans operatorPlans,
                                  Controller targetController,
                                  String note) {
        super(controller);
        this.plans = plans;
        this.operatorPlans = operatorPlans;
        this.targetController = targetController;
        this.note=note;
    }

    @Override
    public void configureRouter(Router router, int position) {
        // Back presses inside a page do not pop the page's root controller, so the page is not
        // left empty.
        router.setPopsLastView(false);
        // A router can come back already holding its controllers, so the root is set only once. A
        // category whose plan list is null or empty gets no root, and its page stays blank.
        if (!router.hasRootController()) {
            if (!BasicUtils.isNullOrEmpty(plans.get(position).planLists)) {
                router.setRoot(
                        RouterTransaction.with(
                                SelectPlanController.newInstance(
                                        plans.get(position).planLists, operatorPlans.userCurrency, targetController,note)));
            }
        }
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return plans.get(position).type;
    }
}
