package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.TaskSchedulerAccessor;

/**
 * Contains network-security module dependencies
 */
final class ModuleDependencies {
  /** The application context. */
  final Context context;
  /** Network-security module instance. */
  final NetworkSecurityModule module;
  /** A downstream sink for task scheduling */
  final TaskSchedulerAccessor taskScheduler;

  /**
   * @param context The application context
   * @param module The network-security module instance
   * @param taskScheduler Task scheduler
   */
  ModuleDependencies(
      Context context,
      NetworkSecurityModule module,
      TaskSchedulerAccessor taskScheduler) {

    // Fields are set once. Module getters reached through this holder still throw until the module
    // has started.
    this.context = context;
    this.module = module;
    this.taskScheduler = taskScheduler;
  }
}
