package com.ralnotec.sdk.datafetcher.userdatafetcher.callback;

import com.ralnotec.sdk.user.UserDetails;
import com.ralnotec.sdk.utilities.Logger;

public class NullableUserDataFetcherCallback implements UserDataFetcherCallback {

    private static String LOG_TAG = NullableUserDataFetcherCallback.class.getSimpleName();

    @Override
    public void onUserDetailsAvailable(UserDetails userDetails) {
        Logger.log(LOG_TAG, "do nothing");
    }

    @Override
    public void onUserDetailsFailure(Throwable e) {
        Logger.logException(LOG_TAG, e);
    }
}
