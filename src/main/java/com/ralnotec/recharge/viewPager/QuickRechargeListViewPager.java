/*
 * Holds the views of a quick-recharge item and fills them from a QuickRecharge: a label, a number,
 * an amount or pay-bill text, and operator and flag images loaded with Glide. The category type is
 * compared against ints stored in NucleiPreferences under "mobile", "dth" and "data_card", each
 * read with default 0. The views are found once in the constructor and overwritten on each
 * bindData call.
 */
package com.ralnotec.recharge.viewPager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class QuickRechargeListViewPager {

    private TextView txtNameQr;
    private TextView txtNumberQr;
    private TextView txtAmountQr;
    /**
     * Public, unlike the other views, so code outside this holder can reach the option view
     * directly.
     */
    public TextView txtQrOption;
    private ImageView imgOperatorUrl;
    private ImageView imgFlagUrl;

    public QuickRechargeListViewPager(View view) {
        txtNameQr = view.findViewById(R.id.txtNameQR);
        txtNumberQr = view.findViewById(R.id.txtNumberQR);
        txtAmountQr = view.findViewById(R.id.txtAmountQR);
        txtQrOption = view.findViewById(R.id.txtQROption);
        imgOperatorUrl = view.findViewById(R.id.imgOperatorUrl);
        imgFlagUrl = view.findViewById(R.id.imgFlagQR);
    }

    public void bindData(QuickRecharge quickRecharge, Context context) {
        // A non-empty tag wins; otherwise the label comes from the category, and if no category
        // matches the label keeps whatever text it already had.
        if (null == quickRecharge.tag || quickRecharge.tag.isEmpty()) {
            // The first matching branch wins, so if none of the keys is stored all three read 0
            // and a categoryType of 0 shows "Mobile".
            if (quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("mobile", 0)) {
                ViewUtils.setText(txtNameQr, "Mobile");

            } else if (quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("dth", 0)) {
                ViewUtils.setText(txtNameQr, "DTH");
            } else if (quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("data_card", 0)) {
                ViewUtils.setText(txtNameQr, "DataCard");
            }
        } else {
            ViewUtils.setText(txtNameQr, quickRecharge.tag);
        }
        // Mobile and data-card numbers are shown with the country code; any other category, such
        // as DTH, shows the bare number.
        if (quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("mobile", 0)
                || quickRecharge.categoryType == NucleiPreferences.getInstance().getInt("data_card", 0)) {
            ViewUtils.setText(txtNumberQr, quickRecharge.getNumberWithCountryCode());
        } else {
            ViewUtils.setText(txtNumberQr, quickRecharge.number);
        }
        // Mode 1 shows the amount with its currency symbol; any other mode shows the pay-bill
        // string instead of an amount.
        if (quickRecharge.rechargeMode == 1) {
            ViewUtils.setText(txtAmountQr, quickRecharge.getAmountWithCurrencySymbol());
        } else {
            ViewUtils.setText(txtAmountQr, context.getString(R.string.nu_pay_bill));
        }
        // The operator logo is cropped to a circle; the flag below is loaded without a transform.
        Glide.with(context)
                .load(quickRecharge.operatorUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(imgOperatorUrl);
        Glide.with(context)
                .load(quickRecharge.flagUrl)
                .into(imgFlagUrl);
    }
}
