/*
 * Logs the outcome broadcast that DeepLinkActivity sends after each dispatch: the URI, and on
 * failure also the error message.
 */
package com.ralnotec.sdk.deeplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralnotec.sdk.utilities.Logger;

/**
 * Hears, through the local broadcast manager, the outcome of each deep link the SDK dispatched.
 */
public class DeepLinkReceiver extends BroadcastReceiver {

    private static final String TAG = DeepLinkReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String deepLinkUri = intent.getStringExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_URI);
        // A missing success flag reads as false, so an outcome without it is logged as a failure.
        if (intent.getBooleanExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_SUCCESSFUL, false)) {
            Logger.log(TAG, "Opened deep link: " + deepLinkUri);
        } else {
            // An absent error message is concatenated as "null".
            Logger.log(TAG, "Could not open deep link: " + deepLinkUri + " "
                    + intent.getStringExtra(com.airbnb.deeplinkdispatch.DeepLinkHandler.EXTRA_ERROR_MESSAGE));
        }
    }
}
