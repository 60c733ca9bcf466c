/*
 * Fills the recharge order review screen from the RechargeDetails that arrive through
 * consumeCategoryData, while the cart callbacks only log. Each detail goes into a key/value pair
 * view, ll_pair_1 to ll_pair_5: setKeyForPair makes the pair visible and sets its label, and
 * findValueTextViewForPair fetches the value text. Subcategories are recognised by comparing
 * subCategoryId with ints stored in NucleiPreferences under data_card, dth and mobile. Those
 * comparisons decide labels, formatting and which pairs appear. Values seen along the way are kept
 * in the event fields and joined by getEventData.
 */
package com.ralnotec.recharge.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnotec.recharge.model.RechargeDetails;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.cartreview.CartReviewDataConsumer;
import com.ralnotec.sdk.model.CartDataBean;
import com.ralnotec.sdk.model.CartReviewResponse;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class RechargeCartReviewController extends BaseController implements CartReviewDataConsumer {

    private static final String TAG = "RechargeCartReviewController";

    private static final String POSTPAID = "postpaid";

    private TextView tvMobile;
    private TextView tvOperatorCircle;
    private TextView tvConnectionType;
    private TextView tvRechargeAmt;
    private TextView tvCountry;

    private String event_mobile;
    private String event_operator;
    /**
     * Starts empty so a missing circle adds an empty segment to getEventData rather than the word
     * null. The other event fields stay null until set.
     */
    private String event_circle = "";
    private String event_recharge_amount;
    private String event_subcategory_type;

    public RechargeCartReviewController() {
        super();
    }

    public RechargeCartReviewController(Bundle args) {
        super(args);
    }

    public static RechargeCartReviewController newInstance() {
        return new RechargeCartReviewController();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_layout_recharge_order_review;
    }

    /**
     * Nothing is bound here. The pair views are filled only when consumeCategoryData runs, which
     * needs the view to exist because it looks pairs up through getControllerView.
     */
    @Override
    public void onControllerViewInitialized(View controllerView) {
    }

    @Override
    public void consumeCartData(CartDataBean cartDetails) {
        Logger.log(TAG, "consumeCartData()");
    }

    @Override
    public void updateCart(CartDataBean cartDetails) {
        Logger.log(TAG, "updateCart()");
    }

    /**
     * Call back to consume the category data of the cart item
     *
     * @param rechargeCartResponse response carrying the recharge details
     */
    @Override
    public void consumeCategoryData(CartReviewResponse rechargeCartResponse) {
        Logger.log(TAG, "consumeCategoryData()");
        // categoryBO must be a RechargeDetails, otherwise the cast throws.
        populateUIFirstTime((RechargeDetails) rechargeCartResponse.categoryBO);
    }



    private void populateUIFirstTime(RechargeDetails cartData) {
        RechargeDetails rechargeDetails = cartData;
        Logger.log("populateUIFirstTime", rechargeDetails.toString());

        String countryPrefix = "";

        // The country pair is shown only when there is a country. A non-zero code becomes a prefix
        // for the mobile number, for example 44 gives "44-", while code 0 leaves the prefix empty.
        if (rechargeDetails.country != null) {
            setKeyForPair(R.id.ll_pair_1, R.string.nu_title_country);
            tvCountry = findValueTextViewForPair(R.id.ll_pair_1);
            ViewUtils.setText(tvCountry,
                    rechargeDetails.country.name);
            if (rechargeDetails.country.countryCode != 0)
                countryPrefix = String.valueOf(rechargeDetails.country.countryCode + "-");
        }

        if (!BasicUtils.isNull(rechargeDetails.subscriberId)) {
            setSubCategoryText(rechargeDetails.subCategoryId);
            tvMobile = findValueTextViewForPair(R.id.ll_pair_2);

            // For data card and DTH the country pair is hidden again even if it was just filled.
            // Mobile numbers get a plus sign and the prefix, for example "+44-" followed by the
            // subscriber id. Any other subcategory leaves the value text unset.
            if (rechargeDetails.subCategoryId == NucleiPreferences.getInstance().getInt("data_card", 0) || rechargeDetails.subCategoryId == NucleiPreferences.getInstance().getInt("dth", 0)) {
                // data card and DTH numbers are shown without country and country code
                findView(R.id.ll_pair_1).setVisibility(View.GONE);
                ViewUtils.setText(tvMobile,
                        rechargeDetails.subscriberId);
            } else if (rechargeDetails.subCategoryId == NucleiPreferences.getInstance().getInt("mobile", 0)) {
                ViewUtils.setText(tvMobile,
                        "+" + countryPrefix + rechargeDetails.subscriberId);
            }
            // Recorded even when no branch above set the value text.
            event_mobile = rechargeDetails.subscriberId;
        }

        if (rechargeDetails.operator != null && !BasicUtils.isNullOrEmpty(rechargeDetails.operator.name)) {
            tvOperatorCircle = findValueTextViewForPair(R.id.ll_pair_3);
            // With a circle the pair reads operator - circle. Without one, only postpaid
            // connections or DTH show the operator alone. In any other case the value text is left
            // as it was, though the operator is still recorded for events.
            if (rechargeDetails.circle != null && !BasicUtils.isNullOrEmpty(rechargeDetails.circle.name)) {
                setKeyForPair(R.id.ll_pair_3, R.string.nu_title_operator_circle);
                ViewUtils.setText(tvOperatorCircle,
                        rechargeDetails.operator.name + " - " + rechargeDetails.circle.name);
                event_circle = rechargeDetails.circle.name;
            } else if (rechargeDetails.connectionType != null && !BasicUtils.isNullOrEmpty(rechargeDetails.connectionType.name) && rechargeDetails.connectionType.name.equalsIgnoreCase(POSTPAID)) {
                setKeyForPair(R.id.ll_pair_3, R.string.nu_title_operator);
                ViewUtils.setText(tvOperatorCircle,
                        rechargeDetails.operator.name);
            } else if (rechargeDetails.subCategoryId == NucleiPreferences.getInstance().getInt("dth", 0)) {
                setKeyForPair(R.id.ll_pair_3, R.string.nu_title_operator);
                ViewUtils.setText(tvOperatorCircle,
                        rechargeDetails.operator.name);
            }
            event_operator = rechargeDetails.operator.name;
        }
        // DTH never shows a connection type, even when one is present.
        if (rechargeDetails.connectionType != null && !BasicUtils.isNullOrEmpty(rechargeDetails.connectionType.name) && (rechargeDetails.subCategoryId != NucleiPreferences.getInstance().getInt("dth", 0))) {
            setKeyForPair(R.id.ll_pair_4, R.string.nu_title_connection_type);
            tvConnectionType = findValueTextViewForPair(R.id.ll_pair_4);
            ViewUtils.setText(tvConnectionType,
                    rechargeDetails.connectionType.name);
        }
        // The amount pair needs both an amount and a currency symbol, and postpaid gets the plain
        // amount label. The shown text drops an all-zero fraction while the event keeps the raw
        // amount, so "199.00" with symbol $ displays as $199 but is reported as 199.00.
        if (rechargeDetails.rechargeAmount != null && !BasicUtils.isNullOrEmpty(rechargeDetails.rechargeAmount.amount)) {
            if (rechargeDetails.rechargeAmount.currency != null && !BasicUtils.isNullOrEmpty(rechargeDetails.rechargeAmount.currency.symbol)) {
                if (rechargeDetails.connectionType != null && POSTPAID.equalsIgnoreCase(rechargeDetails.connectionType.name))
                    setKeyForPair(R.id.ll_pair_5, R.string.nu_title_amount);
                else
                    setKeyForPair(R.id.ll_pair_5, R.string.nu_title_recharge_amount);
                tvRechargeAmt = findValueTextViewForPair(R.id.ll_pair_5);
                ViewUtils.setText(tvRechargeAmt,
                        rechargeDetails.rechargeAmount.currency.symbol + getAmountWithOutDecimal(rechargeDetails.rechargeAmount.amount));
                event_recharge_amount = rechargeDetails.rechargeAmount.amount;
            }
        }
    }

    /**
     * Checks data card, then DTH, then mobile. The first match sets the label of pair 2 and the
     * event subcategory, and no match leaves both untouched.
     */
    private void setSubCategoryText(int subCategoryId) {
        if (NucleiPreferences.getInstance().getInt("data_card", 0) == subCategoryId) {
            setKeyForPair(R.id.ll_pair_2, R.string.nu_datacard_number);
            event_subcategory_type = "data_card";
        } else if (NucleiPreferences.getInstance().getInt("dth", 0) == subCategoryId) {
            setKeyForPair(R.id.ll_pair_2, R.string.nu_dth_number);
            event_subcategory_type = "dth";
        } else if (NucleiPreferences.getInstance().getInt("mobile", 0) == subCategoryId) {
            setKeyForPair(R.id.ll_pair_2, R.string.nu_title_mobile);
            event_subcategory_type = "mobile";
        }
    }



    /**
     * Drops the fraction only when it parses to zero: "199.00" and "199.0" become "199", and
     * "199.50" stays as is. A value without a dot is returned unchanged.
     */
    private String getAmountWithOutDecimal(String rechargeAmount) {
        String amount;
        if (String.valueOf(rechargeAmount).contains(".")) {
            String[] amountSplit = String.valueOf(rechargeAmount).split("\\.");
            int amountRs = Integer.parseInt(amountSplit[1]);
            if (amountRs > 0)
                amount = String.valueOf(rechargeAmount);
            else
                amount = String.valueOf(amountSplit[0]);
        } else
            amount = String.valueOf(rechargeAmount);
        return amount;
    }

    /**
     * Makes the pair visible and sets its label. Pairs that are never given a label keep the
     * visibility the layout gives them.
     */
    private void setKeyForPair(int pairId, int keyResourceId) {
        View pair = getControllerView().findViewById(pairId);
        ViewUtils.setVisible(pair);
        TextView keyTextView = pair.findViewById(R.id.tv_key);
        keyTextView.setText(getString(keyResourceId));
    }

    /**
     * Only looks up the value view and leaves visibility to setKeyForPair.
     */
    private TextView findValueTextViewForPair(int pairId) {
        View viewPair = getControllerView().findViewById(pairId);
        return viewPair.findViewById(R.id.tv_value);
    }

    /**
     * Joins the five event values with hyphens in the order mobile, operator, circle, amount,
     * subcategory. For example, 123-OperatorA--199.00-mobile is the result when no circle was
     * seen. Values that were never set appear as null.
     */
    @Override
    public String getEventData() {
        return event_mobile + "-" + event_operator + "-" + event_circle + "-" + event_recharge_amount + "-" + event_subcategory_type;
    }
}
