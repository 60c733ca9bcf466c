/*
 * Wraps the application context's PackageManager to look up packages and turn them into scannable
 * resources. getInstance lazily builds one shared instance. Package lookups retry with fewer
 * flags, and details come back as ScannableApplication objects. The installer is resolved through
 * install source info on R and later, or the legacy call otherwise, and can be mapped to a label.
 * getScannableResource dispatches a resource URI by scheme to file, package or SMS resources.
 */
package com.peltara.appssecurity.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.commonplatform.Components;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.file.TypedResource;

import app.manifest.ManifestParseException;
import app.scan.sms.SmsMessage2;
import app.scan.sms.SmsResource;
import logging.Logger2;
import logging.LoggerFactory;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class PackageInspector
{
  /**
   * Null until the first getInstance call; only read or written inside that synchronized method.
   */
  private static PackageInspector instance = null;
  private final Context context;
   private final VersionChecks util;
  private static final Logger2 LOG = LoggerFactory.getLogger(PackageInspector.class);

  /**
   * The context supplies the PackageManager for every lookup; the VersionChecks object chooses
   * which installer API is used.
   */
  protected PackageInspector(Context context, VersionChecks version)
  {
    this.context = context;
    util = version;
  }

  /**
   * The argument is a package name. The result is the package that initiated its installation, and
   * an unknown package yields an empty string, which getInstallerLabel turns into null.
   */
  private String getInstallerFromSource(String installerSource)
  {
    String installer;
    try {
      installer = getPackageManager().getInstallSourceInfo(installerSource)
          .getInitiatingPackageName();
    }
    catch(PackageManager.NameNotFoundException e){
      return "";
    }
    return installer;
  }

  /**
   * The first call builds the instance from the application supplied by the PlatformServices
   * component; later calls return the same object.
   */
  public static synchronized PackageInspector getInstance()
  {
    if(instance == null)
    {
      instance = new PackageInspector(Components.get(PlatformServices.class).application(), new VersionChecks());
    }
    return instance;
  }

  public ScannableApplication toDetails(PackageInfo pkg)
  {
    return createDetails(pkg, getPackageManager());
  }

  public ScannableApplication createDetails(PackageInfo pkg, PackageManager pm) {
    return new ScannableApplication(pkg, pm);
  }

  /**
   * Uses the fallback lookup; NameNotFoundException from the second attempt reaches the caller.
   */
  public ScannableApplication getDetails(String packageName) throws PackageManager.NameNotFoundException
  {
    return toDetails(getPackageInfo(packageName));
  }

  /**
   * Looks up with no flags. An unknown package returns null silently; any other runtime failure
   * from the package manager is logged and also returns null.
   */
  public ApplicationInfo getApplicationInfo2(String packageName) {
    try {
      return context.getPackageManager().getApplicationInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
    } catch (RuntimeException e) {
      LOG.warn("Package manager failure");
    }

    return null;
  }

  /**
   * Blank or null input returns null. The three listed installer packages share one label; any
   * other name is prefixed, e.g. "com.example.store" becomes "unkown_installer:com.example.store".
   */
  public String getInstallerLabel(String installerPkg) {
    if (StringUtils.isNotBlank(installerPkg)) {
      // Known Google installer packages share one label; any other installer is reported by name
      if (installerPkg.equals("com.google.vending"))
        return "google_installer";
      if (installerPkg.equals("com.google.android.feedback"))
        return "google_installer";
      if (installerPkg.equals("com.android.vending"))
        return "google_installer";
      else
        return "unkown_installer:" + installerPkg;

    }
    return null;
  }

  @SuppressWarnings("deprecation")
  public String getInstallerPackage(String packageName) {
    // Chooses the install source API on R and later, and the deprecated getInstallerPackageName on
    // earlier releases.
    if( util.isROrLater()) {
      return getInstallerFromSource( packageName );
    }else
    return getPackageManager().getInstallerPackageName(packageName);
  }

  public PackageInfo getPackageInfo(String packageName) throws PackageManager.NameNotFoundException {
    return getPackageInfoWithFallback(packageName, getPackageManager());
  }

  /**
   * Retries with fewer flags if the first lookup fails.
   *
   * @param packageName
   * @param packageManager
   * @return PackageInfo
   * @throws PackageManager.NameNotFoundException
   */
  public PackageInfo getPackageInfoWithFallback(String packageName, PackageManager packageManager) throws PackageManager.NameNotFoundException {
    // Any exception, not only NameNotFoundException, triggers the retry without GET_SIGNATURES; if
    // the retry fails too, its exception propagates.
    try {
      return packageManager.getPackageInfo(packageName,
          PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
    } catch (Exception e) {
      return packageManager.getPackageInfo(packageName,
          PackageManager.GET_PERMISSIONS);
    }
  }

  public PackageManager getPackageManager() {
    return context.getPackageManager();
  }

  /**
   * Only FileHashResource carries a manifest; other types and parse failures give an empty string.
   */
  public String readManifest(TypedResource resource) {
    String manifest = StringUtils.EMPTY;
    if (resource instanceof FileHashResource) {
      try {
        manifest = ((FileHashResource)resource).getManifest();
      } catch (ManifestParseException e) {
        LOG.error("Unable to load manifest for file: " + resource.getUri(), e);
      }
    }
    return manifest;
  }
  /**
   * getScannableResource - a helper method to retrieve a scannable resource represented by a resource_uri
   *
   * @param uri of the target scannable resource
   * @return IScannableResource instance, NULL if an exception occurred
   */
  public IScannableResource getScannableResource(String uri) {
    // Null is returned for an unknown scheme and for every caught failure. IOException means the
    // resource is gone from the device and is only a warning.
    IScannableResource scannableResource = null;
    try {
      if (UriUtils.isFileUri(uri)) {
        String filePath = UriUtils.stripScheme(uri);
        scannableResource = AppSecurityScanner.getInstance().getScannableFileForPath(filePath);
      } else if (UriUtils.isPackageUri(uri)) {
        String pkgName = UriUtils.stripScheme(uri);
        // Goes through the shared instance rather than this one.
        scannableResource = PackageInspector.getInstance().getDetails(pkgName);
      } else if (UriUtils.isSmsUri(uri)) {
        // The SMS resource is built from the URI alone, with an empty message object.
        SmsMessage2 smsMessage2 = new SmsMessage2(null, null);
        scannableResource = new SmsResource(uri, smsMessage2);
      } else {
        LOG.error("Invalid URI: {}", LogRedactor.describeUri(uri));
      }
    } catch (IOException e) {
      LOG.warn("Attempting to get resource that was removed from the device URI: {}, {}",
          LogRedactor.describeUri(uri), e);
    } catch (Exception e) {
      LOG.error("Couldn't get resource for URI: {}, {}", LogRedactor.describeUri(uri), e);
    }
    return scannableResource;
  }

}
