/*
 * Callback that receives the country the user picked from the list.
 */
package com.ralnotec.sdk.universaltravellerprofile.country.callback;

import com.ralnotec.sdk.model.CountryBo;

public interface CountryClickCallBack {
    void onCountrySelected(CountryBo country);

}
