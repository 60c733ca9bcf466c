/*
 * Implements CountryDataFetcher.Callback so that both the success and the failure callback only
 * log a fixed message and ignore the result. It fits wherever a callback is required but the
 * country list is not needed.
 */
package com.ralnotec.sdk.callback;

import com.ralnotec.sdk.datafetcher.CountryDataFetcher;
import com.ralnotec.sdk.model.CountryListBo;
import com.ralnotec.sdk.utilities.Logger;

public class NullableCountryDataCallback implements CountryDataFetcher.Callback {
    @Override
    public void onCountryDataAvailable(CountryListBo countryListBo) {
        Logger.log("do nothing");
    }

    @Override
    public void onCountryDataFailed() {
        Logger.log("do nothing");
    }
}
