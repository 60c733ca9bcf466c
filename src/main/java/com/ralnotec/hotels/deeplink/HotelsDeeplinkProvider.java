package com.ralnotec.hotels.deeplink;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralnotec.hotels.activity.HotelsLandingActivity;

/** The hotel deep links that open an intent built here rather than an activity of their own. */
public class HotelsDeeplinkProvider {

    /** torverio://torverio/hotels/callhotel?phone=N: the dialer with the hotel's number. */
    public static Intent intentForCallPhone(Context context, Bundle bundle) {
        String phone = bundle == null ? null : bundle.getString("phone");
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
    }

    /** torverio://torverio/hotels/cleartop: the hotel landing on top of a cleared stack. */
    public static Intent intentForHotelsLandingWithClearTop(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HotelsLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder.create(context).addNextIntent(intent);
        return intent;
    }
}
