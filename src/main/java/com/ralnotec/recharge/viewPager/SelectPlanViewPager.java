/*
 * A RecyclerView view holder for one operator plan. bindData writes the title, description,
 * formatted price and validity, and sets a click on the row container that pushes the bound plan
 * into the subject given at construction. Whoever creates the holder owns that subject and
 * receives each selected plan from it.
 */
package com.ralnotec.recharge.viewPager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.k0.b;

public class SelectPlanViewPager extends RecyclerView.ViewHolder {

    private NuTextView txtTitle;
    private NuTextView txtDesc;
    private NuTextView txtValidity;
    private NuTextView txtBuyNow;
    private LinearLayout linearLayout;
    /**
     * Receives, through onNext, the PlanList of each clicked row.
     */
    private j.d.k0.b<OperatorPlans.PlanList> planListPublishSubject;

    public SelectPlanViewPager(View view,b<OperatorPlans.PlanList> subject) {
        super(view);
        txtTitle = view.findViewById(R.id.txtPlanTitle);
        txtDesc = view.findViewById(R.id.txtPlanDesc);
        txtValidity = view.findViewById(R.id.txt_validity_text);
        txtBuyNow = view.findViewById(R.id.txtBuyNowButton);
        linearLayout = view.findViewById(R.id.linearPlanItem);
        planListPublishSubject = subject;
    }

    public void bindData(OperatorPlans.PlanList data,String currency) {
        ViewUtils.setText(txtTitle, data.title);
        ViewUtils.setText(txtDesc, data.desc);
        String amount = String.valueOf(data.amount.userCurrency);
        // Drops an all-zero fraction: 99.0 gives arr ["99", "0"], so the button shows currency + "
        // 99", while 99.5 keeps "99.5".
        if (String.valueOf(data.amount.userCurrency).contains(".")) {
            String[] arr = String.valueOf(data.amount.userCurrency).split("\\.");
            Integer integer = Integer.parseInt(arr[1]);
            if (integer > 0) {
                ViewUtils.setText(txtBuyNow, currency + " " + amount);
            } else {
                ViewUtils.setText(txtBuyNow, currency + " " + arr[0]);
            }
        } else {
            ViewUtils.setText(txtBuyNow, currency + " " + amount);
        }
        // Produces "Validity:" followed directly by the validity string, e.g. "Validity:28 days",
        // with no space after the colon.
        String validity = String.format("%s:%s", "Validity", data.validityString);
        ViewUtils.setText(txtValidity, validity);
        // Each bindData call subscribes a new click stream on the row container, bound to the plan
        // passed in that call.
        RxViewUtil.click(linearLayout)
                .subscribe(object -> publishPlanSelection(data,object));
    }

    /**
     * The click object is ignored; only the plan is emitted.
     */
    private void publishPlanSelection(OperatorPlans.PlanList data,Object object) throws Exception {
        planListPublishSubject.onNext(data);
    }
}
