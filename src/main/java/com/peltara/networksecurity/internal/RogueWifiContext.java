package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.networksecurity.connector.WifiConfigCollector;
import com.peltara.networksecurity.deviceconfig.RogueWifiConfig;
import com.peltara.networksecurity.detection.UrlPrefixMatcher;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

/**
 * An RogueWifiContext is provided to each rogue wifi filter, an atomic object representation of the
 * current session during the rogue wifi attempt.
 */
class RogueWifiContext {

  private static final Logger logger = LoggerFactory.getLogger(RogueWifiContext.class);

  // The active probing session
  final ProbingSession probingSession;

  // Rogue Wifi config
  final RogueWifiConfig rogueWifiConfig;

  // collect active wifis
  final WifiConfigCollector wifiDetector;

  /**
   * Creates a Rogue Wifi Context
   *
   * @param probingSession The active probing session
   * @param wifiDetectionConfig The rogue wifi config
   * @param wifiDetector The wifi config collector
   * @param urlPrefixMatcher The url prefix matcher
   */
  RogueWifiContext(
      ProbingSession probingSession,
      RogueWifiConfig wifiDetectionConfig,
      WifiConfigCollector wifiDetector,
      UrlPrefixMatcher urlPrefixMatcher) {
    // Keeps the caller's session itself, not a copy. Anything added through probingSession shows
    // up in that session's buildResult.
    this.probingSession = probingSession;
    this.rogueWifiConfig = wifiDetectionConfig;
    this.wifiDetector = wifiDetector;
  }

  /** Used for creating a rogue wifi context. */
  public static final class RogueWifiContextBuilder {
    public RogueWifiContextBuilder(Context context) {}
  }
}
