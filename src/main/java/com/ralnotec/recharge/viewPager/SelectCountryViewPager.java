/*
 * Binds a Country to a row: its name and phone code go into two text views and its flag image is
 * loaded from mediaUrl with Glide. The views are looked up once in the constructor and reused on
 * every bindData call.
 */
package com.ralnotec.recharge.viewPager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class SelectCountryViewPager {

    private TextView txtCountryName;
    private TextView txtCountryCode;
    private ImageView imgCountryFlag;

    public SelectCountryViewPager(View view) {
        txtCountryName = view.findViewById(R.id.txtSelectCountryName);
        txtCountryCode = view.findViewById(R.id.txtSelectCountryCode);
        imgCountryFlag = view.findViewById(R.id.imgSelectCountryFlag);
    }

    /**
     * The country must not be null; each call overwrites both texts and starts a new image load.
     */
    public void bindData(Country data, Context context) {
        ViewUtils.setText(txtCountryName, data.getCountryName());
        ViewUtils.setText(txtCountryCode, data.getPhoneCode());
        Glide.with(context).
                load(data.mediaUrl)
                .into(imgCountryFlag);
    }
}
