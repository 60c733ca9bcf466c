/*
 * Callback receiving the Country that was selected from a list of countries.
 */
package com.ralnotec.recharge.interfaces;

import com.ralnotec.recharge.model.Country;

public interface SelectCountryCallBack {
    public void onSelectedCountry(Country country);
}
