/*
 * Empty final class; JitteredDelayCalculator receives an instance and keeps it in a field.
 */
package com.peltara.acron.scheduler.utils.internal;

public final class SchedulerInternals {}
