/*
 * Final class with no members, so it holds no state or behaviour here.
 */
package com.peltara.acron.scheduler.utils;

public final class SchedulerHelpers {
}
