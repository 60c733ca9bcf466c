/*
 * Builds the intent for the recharge cleartop deep link. RechargeDeepLinkModuleRegistry looks up
 * the method by the string name intentForRechargeLandingWithClearTop, so renaming it breaks that
 * entry.
 */
package com.ralnotec.recharge.deeplink;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnotec.recharge.activity.RechargeLandingActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;

public class RechargeDeeplinkProvider {

    @AppDeepLink("/recharge/cleartop")
    public static Intent intentForRechargeLandingWithClearTop(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RechargeLandingActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing RechargeLandingActivity and
        // removes the activities above it, and NEW_TASK allows a non-activity context to start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder.create(context).addNextIntent(intent);
        return intent;
    }
}
