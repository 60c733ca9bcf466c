package com.peltara.sdkcoresecurity.internal.deactivation;

import com.peltara.sdkcoresecurity.internal.mainthread.MainThreadAction;

/**
 * An init listener that also wants to hear of the device's deactivation: execute() runs on the
 * main thread once the SDK has wiped its state after a disassociation.
 */
public interface SdkCoreSecurityDeactivationListener extends MainThreadAction {
}
