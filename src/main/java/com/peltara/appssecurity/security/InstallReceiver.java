package com.peltara.appssecurity.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Application install/uninstall receiver
 */
public class InstallReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Copies action, data and extras, and does the work in the service rather than in onReceive.
    Intent service = new Intent(intent);
    service.setClass(context, InstallReceiverService.class);
    // A JobIntentService gets its work through enqueueWork; started as a plain service it is never
    // handed the intent on Android O and later.
    androidx.core.app.JobIntentService.enqueueWork(context, InstallReceiverService.class,
        InstallReceiverService.class.getSimpleName().hashCode(), service);
  }
}
