/*
 * Starts the recharge host and pushes SelectPlanController with two plans, a currency code and an
 * alert text. It then forces a measure and layout of the controller's RecyclerView so rows exist,
 * and reads back each row's price button and validity, and the alert.
 */
package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.OperatorPlans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** A plan tab of the recharge screen: one row per plan, with its title, validity and price (a whole price without its fraction). */
@RunWith(RobolectricTestRunner.class)
public class SelectPlanControllerTest {

    /**
     * Sets a title, a description built from it, a price in the user currency and a validity
     * string; the other fields stay at their defaults.
     */
    private static OperatorPlans.PlanList plan(String title, double price, String validity) {
        OperatorPlans.PlanList p = new OperatorPlans.PlanList();
        p.title = title;
        p.desc = title + " plan";
        p.amount = new OperatorPlans.Amount();
        p.amount.userCurrency = price;
        p.validityString = validity;
        return p;
    }

    @Test
    public void listsThePlansWithTheirPrices() {
        RechargeHost host = RechargeHost.start();
        ArrayList<OperatorPlans.PlanList> plans = new ArrayList<>();
        plans.add(plan("Talktime", 199.0, "28 days"));
        plans.add(plan("Data", 49.5, "7 days"));
        // The arguments are the plans, the currency code shown before each price, a null third
        // argument and the soft alert text.
        host.router.setRoot(RouterTransaction.with(SelectPlanController.newInstance(plans, "INR", null, "Plans may change")));
        ShadowLooper.idleMainLooper();

        RecyclerView list = host.container.findViewById(R.id.linearPlanList);
        // A RecyclerView creates no children until it is measured and laid out; an exact 480 by
        // 1600 leaves room for both rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getChildCount());
        // 199.0 is shown as "INR 199", so a zero fraction is dropped, while 49.5 keeps its ".5".
        assertEquals("INR 199", ((TextView) list.getChildAt(0).findViewById(R.id.txtBuyNowButton)).getText().toString());
        assertEquals("INR 49.5", ((TextView) list.getChildAt(1).findViewById(R.id.txtBuyNowButton)).getText().toString());
        // The validity is prefixed with "Validity:" and no space.
        assertEquals("Validity:7 days", ((TextView) list.getChildAt(1).findViewById(R.id.txt_validity_text)).getText().toString());
        assertEquals("Plans may change", ((TextView) host.container.findViewById(R.id.txtSoftAlertMobile)).getText().toString());
    }
}
