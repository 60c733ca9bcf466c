package com.peltara.networksecurity.internal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.j_2;

import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.androidcommons.intent.ServiceIntentFactory;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

/** Schedules various probing tasks as intents on the network-security service */
public class ProbingRequester {

  /** Network Security service where the probing requests are directed. */
  public static final Class<? extends Service> NETWORK_SECURITY_SERVICE =
          NetworkSecurityService.class;
  private static Logger logger = LoggerFactory.getLogger(ProbingRequester.class);
  /** Creates the service intents. */
  public final ServiceIntentFactory androidCommons;
  /** Starts the network-security service. */
  public final j_2 androidService;
  /** Network-security instance permitting probing requests */
  final NetworkSecurityModule module;
  /** Trigger for probing request that has yet to be serviced. */
  volatile ProbingTrigger pendingTrigger;

  /**
   * Creates a probing requester.
   *
   * @param context The application's context
   */
  ProbingRequester(
          Context context,
          ServiceIntentFactory androidCommons,
          j_2 androidService,
          NetworkSecurityModule module) {
    this.androidCommons = androidCommons;
    this.androidService = androidService;
    this.module = module;
  }

  /**
   * Schedules a configuration update
   */
  public final void sendDeviceConfigUpdate() {
    Intent serviceIntent =
            androidCommons.newActionIntent(
                    NETWORK_SECURITY_SERVICE, "com.peltara.networksecurity.device_config_update");
    // Config updates skip both the enabled check and the pending-trigger handling.
    androidService.a(NETWORK_SECURITY_SERVICE, serviceIntent);
  }

  /**
   * Schedules probing request as an intent dispatched to the {@link Service}.
   *
   * @param trigger Trigger for probing
   */
  public final synchronized void requestProbing(ProbingTrigger trigger) {
    // Requests made before enable are dropped with a warning, not queued.
    if (!module.isEnabled()) {
      logger.warn("Network Security network-security module has not been enabled");
      return;
    }

    // Requests are coalesced. Only a request made while nothing is pending sends an intent; later
    // ones only overwrite the trigger. If A and then B are requested before consumption, one
    // intent carries A, and consumeTrigger returns B.
    if (pendingTrigger == null) {
      pendingTrigger = trigger;
      Intent serviceIntent =
              androidCommons.newActionIntent(
                      NETWORK_SECURITY_SERVICE, "com.peltara.networksecurity.probing");

      serviceIntent.putExtra("PROBING_TRIGGER", trigger);

      androidService.a(NETWORK_SECURITY_SERVICE, serviceIntent);

    } else {
      pendingTrigger = trigger;
    }

    new StringBuilder("Network Security Probing requested by ").append(trigger);
  }

  /**
   * Consumes a trigger ensuring that only one trigger can be acquired atomically.
   *
   * @return The probing trigger
   */
  public final synchronized ProbingTrigger consumeTrigger() {
    // Reads and clears under the same lock as requestProbing, so the next request after this sends
    // a new intent. Returns null when nothing is pending.
    ProbingTrigger trigger = pendingTrigger;
    pendingTrigger = null;
    return trigger;
  }
}
