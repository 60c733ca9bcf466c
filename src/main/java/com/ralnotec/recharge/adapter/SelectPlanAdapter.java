/*
 * Binds a RecyclerView of operator plans, with each row drawn by a SelectPlanViewPager using the
 * user's currency. One b object is created per adapter, handed to every view holder and returned
 * by getPlanListPublishSubject, so the holders and the caller share it.
 */
package com.ralnotec.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.viewPager.SelectPlanViewPager;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.k0.b;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanAdapter extends RecyclerView.Adapter<SelectPlanViewPager> {

    private List<OperatorPlans.PlanList> planLists;
    private String userCurrency;
    /**
     * Created once with b.d() and never replaced, so every holder receives the same instance.
     */
    private b<OperatorPlans.PlanList> planListPublishSubject = b.d();

    public SelectPlanAdapter(final List<OperatorPlans.PlanList> planList, String userCurrency) {
        this.userCurrency = userCurrency;
        // A null or empty input is replaced by a fresh empty list, so getItemCount returns 0; a
        // non-empty list is kept by reference.
        if (!BasicUtils.isNullOrEmpty(planList)) {
            this.planLists = planList;
        } else {
            this.planLists = new ArrayList<>();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return planLists.size();
    }

    public b<OperatorPlans.PlanList> getPlanListPublishSubject() {
        return planListPublishSubject;
    }

    @Override
    public void onBindViewHolder(SelectPlanViewPager holder, int position) {
        // Every row is bound with the same userCurrency given to the constructor.
        holder.bindData(planLists.get(position), userCurrency);
    }

    @Override
    public SelectPlanViewPager onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_select_plan_item, parent, false);
        return new SelectPlanViewPager(mView, planListPublishSubject);
    }
}
