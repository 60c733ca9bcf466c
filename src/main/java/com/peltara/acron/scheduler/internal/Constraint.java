/*
 * Names the constraint kinds that the broker checks against the delegate's reported states.
 */
package com.peltara.acron.scheduler.internal;

enum Constraint {
    TIMING, CHARGING, BATTERY_STATUS, DEVICE_IDLE, NETWORK_TYPE
}
