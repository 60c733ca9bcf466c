/*
 * Callbacks for a scan starting, the set of security tasks selected for it, and the scan
 * completing.
 */
package com.peltara.sdkcoresecurity;

import com.peltara.sdkcoresecurity.internal.SubscriptionManager2;

import java.util.Set;

public interface ScanStateListener {

  void onScanStarted();

  void onPackagesSelected(Set<SubscriptionManager2.SecurityTask> tasks);

  void onScanCompleted();

}
