/*
 * Builds the intent for the cleartop deep link, which the registry's method entry names by class
 * and method.
 */
package com.ralnotec.donation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnotec.donation.activity.DonationLandingActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;

public class DonationDeeplinkProvider {

    @AppDeepLink("/donation/cleartop")
    public static Intent intentForBPLandingWithClearTop(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DonationLandingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing landing activity, finishing those above it
        // and handing it the intent. NEW_TASK lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
