/*
 * Handles package-change work that the install receiver enqueues, then scans newly installed apps
 * and keeps stored threat records in step. Each intent is dropped unless it is non-null, the SDK
 * components initialize, auto-scan is enabled and it carries an action. Bulk external-app changes
 * only broadcast one change per package. For a single added or removed package, the stored record
 * is looked up first to get its name. An add may trigger a full scan with safe or not-safe
 * notifications, and a removal purges the package's data. Both paths finish with a package sync to
 * MTN.
 */
package com.peltara.appssecurity.security;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.net.Uri;
import android.os.Handler;

import androidx.core.app.JobIntentService;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.LooperUtils;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.api.AutoScanSettings;
import com.peltara.appssecurity.api.NotificationHandler;
import com.peltara.appssecurity.support.LogRedactor;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.listener.ChangeBroadcaster;
import com.peltara.newsroom.listener.ChangeListener;

import logging.Logger2;
import logging.LoggerFactory;
import threat.model.Assessment;
import threat.model.Response;

import java.util.Date;
import java.util.List;

public class InstallReceiverService extends JobIntentService {

  private static final Logger2 LOG = LoggerFactory.getLogger(InstallReceiverService.class);

  private Handler handler;
  /**
   * Receives a package URI for every package this service reports as changed.
   */
  private ChangeListener changeNotifier = ChangeBroadcaster.INSTANCE;
  /**
   * Despite its name, this generates the GUIDs given to threat records that do not yet have one.
   */
  private UuidGenerator clock = new UuidGenerator();

  /**
   * Turns each package name into its package URI and sends one change notification per name, in
   * list order.
   */
  private void notifyChanges(final List<String> pkgs) {
    for (final String packageName : pkgs) {
      final String uri = UriUtils.packageUri(packageName);
      changeNotifier.onChange(uri);
    }
  }

  /**
   * Overridable store lookup, used for the first record lookup and the rename write; the scan path
   * fetches ThreatStore.getInstance() directly.
   */
  protected ThreatStore getDatabase() {
    return ThreatStore.getInstance();
  }

  /**
   * Throws IllegalStateException when AppSecurity or its app services provider is absent;
   * onHandleWork catches this and drops the intent, so no provider is touched before components
   * are initialized.
   */
  protected void initializeSdk(){
     final AppSecurity instance = AppSecurity.getInstance();
     if (instance == null || instance.getAppServicesProvider() == null){
       throw new IllegalStateException();
     }
    instance.getAppServicesProvider().initializeComponents();
  }

  protected boolean isMtnEnabled() {
    return AppSecurity.getInstance().getSettingsProvider().isMobileThreatNetworkEnabled();
  }

  /**
   * Does nothing unless MTN is enabled. Any exception from the sync is logged and swallowed, so a
   * failed sync never fails the work item. The name is null when no stored record was found.
   */
  protected void syncMtnPackage(final String schemeSpecificPart, final String name) {
    if(this.isMtnEnabled()) {
      try {
        AppSecurity.getInstance().getThreatNetProvider().syncPackage(schemeSpecificPart, name);
      } catch (Exception e) {
        LOG.error("MTN Sync", e);
      }
    }
  }

  @Override
  protected void onHandleWork(Intent intent) {
    if (intent == null) {
      return;
    }
    // Created once per service instance, on the first work item.
    if (handler == null) {
      handler = new Handler(LooperUtils.getMainOrCurrentLooper());
    }
    try {
      initializeSdk();
    } catch (IllegalStateException e) {
      LOG.error("Ignoring intent, because Lookout Security SDK is not initialized", e);
      return;
    }

    final AppSecurity security = AppSecurity.getInstance();
    // With auto-scan off, every action is ignored, including removals and external-app changes, so
    // stored records are left as they are.
    if (!security.getSettingsProvider().shouldAutoScan()) {
      return;
    }

    // ensure a valid intent action
    final String action = intent.getAction();
    if (action == null) {
      return;
    }

    switch (action) {
      // These broadcasts carry a list of package names and lead only to change notifications: no
      // scan, no store write and no MTN sync.
      case Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE:
      case Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE:
        notifyChanges(intent.getStringArrayListExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST));
        break;
      case Intent.ACTION_PACKAGE_ADDED:
      case Intent.ACTION_PACKAGE_REMOVED:
        final String actionName = intent.getAction();
        final Uri appUri = intent.getData();
        // An added or removed intent without a data URI does nothing.
        if (appUri != null) {
          // For a package URI the scheme-specific part is the bare package name, e.g.
          // "package:com.example.app" gives "com.example.app".
          final String schemeSpecificPart = appUri.getSchemeSpecificPart();
          // Events about this app itself are never scanned or synced. Only a replacing install
          // fires the updated event, and the break leaves the switch before the MTN sync.
          if (security.getAppServicesProvider().getAppPackageName().equals(schemeSpecificPart)) {
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
              security.getEventProvider().onLookoutUpdated();
            }
            break;
          }

          final String pkgUri = UriUtils.packageUri(schemeSpecificPart);
          AppIntel data = null;
          String name = null;
          // A store that cannot be opened is logged and treated like a missing record, so name
          // stays null for the sync.
          try {
            data = getDatabase().getThreat(pkgUri);
          } catch (SQLiteCantOpenDatabaseException e) {
            LOG.error("Failed to open Security DB ", e);
          }

          if (data == null) {
            LogRedactor.describeUri(pkgUri);
            LogRedactor.describeString(schemeSpecificPart);
          } else {
            name = data.getName();
          }

          // Leaving this block still syncs the package with MTN below
          packageChange:
          if (Intent.ACTION_PACKAGE_ADDED.equals(actionName)) {

            Uri appUri2 = intent.getData();
            new StringBuilder("InstallReceiverService.onPackageAdded() appUri=").append(appUri2);
            String packageName = appUri2.getSchemeSpecificPart();
            String uri = UriUtils.packageUri(packageName);
            AppSecurity security2 = AppSecurity.getInstance();
            AutoScanSettings settings = security2.getSettingsProvider();
            NotificationHandler notifier = security2.getNotificationProvider();

            // Sent for every added package, before the install-check setting is consulted.
            changeNotifier.onChange(uri);

            if (settings.shouldAutoScanInstallCheck()) {
              boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
              // Starts as the redacted package name and becomes the app's label once PackageInfo
              // loads, so the not-found log only ever shows the redacted form.
              String label = LogRedactor.describeString(packageName);

              PackageManager packageManager = Components.get(PlatformServices.class).getPackageManager();
              PackageInfo pkg = null;
              try {
                // GET it again from package manager so we can scan it
                int flags = PackageManager.GET_PERMISSIONS |
                    PackageManager.GET_SIGNATURES;
                // The broadcast carries only the package name; permissions and signatures are
                // needed for the scan.
                pkg = packageManager.getPackageInfo(packageName, flags);
                label = pkg.applicationInfo.loadLabel(packageManager).toString().trim();
              } catch (PackageManager.NameNotFoundException e) {
                // The package vanished between the broadcast and this lookup. The scan is reported
                // as aborted, and the labeled break leaves only the add block, so the MTN sync
                // below still runs.
                LOG.error("App installed but then could not be found: "
                        + label, e.getClass().getName());
                notifier.notifyAppScanAbortedNotFound(packageName);
                break packageChange;
              }

              notifier.notifyAppScanStarted(this.getApplicationContext(), label);

              Context context = this.getApplicationContext();
              NotificationHandler handler =
                  AppSecurity.getInstance().getNotificationProvider();
              // Catches Throwable, so any failure in the store writes or either scan ends in a
              // scan-failed notification instead of failing the work item.
              try {
                ClockSource clock2 = new ClockSource();
                ThreatStore threatStore = ThreatStore.getInstance();
                AppIntel threat = threatStore.getThreat(uri);
                Date scanDate = new Date(clock2.getWallClockMillis());
                // Creates a record for a package with no stored record; an existing record keeps
                // its GUID and only receives a new scan date.
                if (threat == null) {
                  threat = new AppIntel(uri);
                }

                if (threat.getGuid() == null) {
                  threat.setGuid(clock.generate());
                }

                threat.setScanDate(scanDate);
                // Written before scanning, so the record exists with the current scan date whether
                // or not the scan succeeds.
                threatStore.insertThreat(threat);

                // On a replacing install the app label may have changed. ThreatHelper returns the
                // label for package URIs, and when it differs from the stored value the record is
                // rewritten.
                if (replacing) {
                  String appName = ThreatHelper.getPackageName(threat);
                  if (appName != null &&
                        !appName.equals(threat.getPackageName())) {
                    // Name has changed, update DB entry.
                    threat.setPackageName(appName);
                    getDatabase().insertThreat(threat);
                  }
                }

                // Ignored records are neither scanned nor reported as safe or not safe.
                if (!threat.isIgnored()) {
                  AppSecurityScanner scanner = AppSecurityScanner.getInstance();
                  scanner.executeApplicationScan(context, pkg);
                  AppSecurity.getInstance().getAppServicesProvider().performPrivacyScan(context, pkg);
                  // The scanners store their assessment, which is read back here by the same URI.
                  Assessment report = threatStore.getAnalysis(uri);
                  // Counts as a threat only if an assessment exists, its response is neither
                  // ALLOWED nor IGNORED, and its severity is at least MODERATE. For example, a
                  // HIGH assessment with response ALLOWED, or no assessment at all, leads to the
                  // safe notification.
                  boolean isThreat = report != null && !report.getResponse().equals(Response.ALLOWED)  &&
                                     !report.getResponse().equals(Response.IGNORED) &&
                                     report.getSeverity().isAtLeast(Assessment.Severity.MODERATE);
                  if (isThreat) {
                    handler.notifyAppNotSafe(context, packageName, label, report);
                  } else {
                    handler.notifyAppIsSafe(context, packageName, label, replacing);
                  }
                }
              } catch (Throwable e) {
                LOG.error("Error scanning app", e);
                handler.notifyScanFailed(context, label);
              }
            }
          } else if (Intent.ACTION_PACKAGE_REMOVED.equals(actionName)) {

            Uri packageUri = intent.getData();
            new StringBuilder("InstallReceiverService.onPackageRemoved() appUri=").append(packageUri);
            String packageName = packageUri.getSchemeSpecificPart();
            final String uri = UriUtils.packageUri(packageName);
            ThreatStore threatStore = ThreatStore.getInstance();
            NotificationHandler notifier = AppSecurity.getInstance().getNotificationProvider();

            // Don't send notification and remove threat if we are replacing the current one
            // with a new one
            if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
              // In this order: change broadcast, privacy data purge, threat record removal, then
              // removal notification.
              changeNotifier.onChange(uri);
              AppSecurity.getInstance().getAppServicesProvider().purgePrivacyPackage(packageName);
              threatStore.removeThreat(uri);
              notifier.notifyAppRemoved(packageName);
            }
          }

          // Reached after every added or removed package, including aborted adds, but never for
          // this app's own package.
          syncMtnPackage(schemeSpecificPart, name);
        }
        break;
      default:
        // Unknown actions are only logged.
        LOG.error("Don't know how to handle intent: " + action);
    }
  }
}
