package com.peltara.appssecurity.security;

import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.newsroom.telemetry.publisher.metron.PublicationCache;
import logging.Logger2;
import logging.LoggerFactory;

/**
 * Cleans up Security data.
 */
public class SecurityDataCleaner {
  private static final Logger2 LOG = LoggerFactory.getLogger(SecurityDataCleaner.class);

  /**
   * Cancels any running scan, clears the scanner and {@link ThreatStore} instances,
   * the last scan timestamp and the publication cache.
   */
  public void clearSecurityData() {
    // Nothing is cleared if the SDK was never initialized.
    if (AppSecurity.getInstance() == null) {
      return;
    }
    // Cancel first, through the scanner instance that owns the running scan, before dropping that
    // instance.
    AppSecurityScanner.getInstance().cancelScanIfRunning();
    AppSecurityScanner.setInstance(null);
    boolean cleared = ThreatStore.getInstance().clear();
    if (!cleared) {
      LOG.warn("Could not delete the databases.");
    }
    // The store instance is dropped even when deleting the databases failed.
    ThreatStore.setInstance(null);
    ScanController.getInstance().clearLastScan();

    PublicationCache publicationCache = new PublicationCache();
    publicationCache.clear();
  }
}
