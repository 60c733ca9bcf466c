package com.ralnevan.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Tap on the SDK's default notification: opens the target class (or the app's launcher screen)
 * with the message's extras; a web action opens its URL instead.
 */
public class NotifActionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null) {
			return;
		}
		Object target = extras.get("com.ralnevan.sdk.NOTIF_ACTION_CLASS");
		String actionData = extras.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA");
		Intent open;
		if (target instanceof Class) {
			open = new Intent(context, (Class<?>) target);
		} else if (actionData != null && (actionData.startsWith("http://") || actionData.startsWith("https://"))) {
			open = new Intent(Intent.ACTION_VIEW, Uri.parse(actionData));
		} else {
			open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			if (open == null) {
				return;
			}
		}
		open.putExtras(extras);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | extras.getInt("com.ralnevan.sdk.NOTIF_ACTION_FLAGS", 0));
		context.startActivity(open);
	}
}
