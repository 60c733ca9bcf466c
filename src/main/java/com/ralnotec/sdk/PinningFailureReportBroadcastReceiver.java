/*
 * Logs each TrustKit pinning failure report delivered to it. NucleiApplication registers it for
 * TrustKit's validation-event local broadcast, and it reads the report from a Serializable extra
 * named Report.
 */
package com.ralnotec.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.datatheorem.android.trustkit.reporting.PinningFailureReport;
import com.ralnotec.sdk.utilities.Logger;

public class PinningFailureReportBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PinningFailureReport serializable = (PinningFailureReport)intent.getSerializableExtra("Report");
		Logger.log("PinningFailureReport "+ serializable.toString());

	}
}
