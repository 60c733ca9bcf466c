package com.ralnotec.sdk.datafetcher.userdatafetcher.callback;

import com.ralnotec.sdk.user.UserDetails;

/**
 * Each RPC or cache read ends in exactly one of these two methods.
 */
public interface UserDataFetcherCallback {

    /**
     * Notify this callback that user details are available for use
     */
    void onUserDetailsAvailable(UserDetails userDetails);

    /**
     * Notify this callback that fetching user details failed
     */
    void onUserDetailsFailure(Throwable e);
}
