package com.peltara.commonclient.broadcasts.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import h.m.l.a.b;
import h.m.l.a.c;

/**
 * BroadcastReceiver to handle ACTION_MY_PACKAGE_REPLACED. It does no processing on the intent.
 */
public class MyPackageReplacedReceiver extends BroadcastReceiver {

  private b log = c.g(getClass());

  @Override
  public void onReceive(Context context, Intent intent) {
    // Other actions are ignored. The package-replaced action also returns without further work.
    if (!Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
      return;
    }
  }
}
