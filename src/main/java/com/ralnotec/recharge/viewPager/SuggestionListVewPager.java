/*
 * Binds a SuggestionData.Suggestion to a suggestion row: the number, the tag shown as the name,
 * the country code with a plus sign, and the flag image loaded with Glide. The views are found
 * once in the constructor and reused on each bindData call.
 */
package com.ralnotec.recharge.viewPager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class SuggestionListVewPager {

    private TextView txtCountryCode;
    private TextView txtMobileNumber;
    private TextView txtName;
    private ImageView imgFlag;

    public SuggestionListVewPager(View view) {
        txtCountryCode = view.findViewById(R.id.txtSuggestCountryCode);
        txtMobileNumber = view.findViewById(R.id.txtSuggestMobileNumber);
        txtName = view.findViewById(R.id.txtSuggestName);
        imgFlag = view.findViewById(R.id.imgSuggestFlag);
    }

    /**
     * Each call overwrites all three texts and starts a new flag load; the suggestion must not be
     * null.
     */
    public void bindData(SuggestionData.Suggestion data, Context context, int position) {
        ViewUtils.setText(txtMobileNumber, data.number);
        ViewUtils.setText(txtName, data.tag);
        ViewUtils.setText(txtCountryCode, data.getCountryCodeWithPlusSign());
        Glide.with(context).
                load(data.getFlagUrl())
                .into(imgFlag);
        if(position == 3 || position == 2 ){
            txtCountryCode.setVisibility(View.GONE);
        }else {
            txtCountryCode.setVisibility(View.GONE);
        }
    }
}
