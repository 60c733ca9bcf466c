/*
 * Holds a single ScanStateListener, a SdkTaskController created once when the class loads.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.sdkcoresecurity.ScanStateListener;

final class SdkModeHolder {
  static final ScanStateListener sdkMode = new SdkTaskController();
}
