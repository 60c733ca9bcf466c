/*
 * Static helpers for threat data. They map classification names to categories, pick a display name
 * for a stored record, read raw bytes or a hex hash from a scannable resource by its type, and map
 * a severity to a status color.
 */
package com.peltara.appssecurity.support;

import android.content.pm.PackageManager;

import com.peltara.androidcommons.ProtectionStatus;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;

import app.codec.HexCodec;
import logging.Logger2;
import logging.LoggerFactory;
import signature.ResourceBytes;
import threat.model.Assessment.Severity;
import threat.model.Classification;

public class ThreatHelper
{
  private static final Logger2 LOG = LoggerFactory.getLogger(ThreatHelper.class);
  /**
   * Labels must equal Classification names exactly, case included. Changing a label stops that
   * name from mapping.
   */
  public enum ThreatCategory {
    TC_RISKWARE     ("Riskware"              ),
    TC_ROOT_ENABLER ("Root Enabler"          ),
    TC_DATA_LEAK    ("Dataleak"              ),
    TC_TROJAN       ("Trojan"                ),
    TC_WORM         ("Worm"                  ),
    TC_VIRUS        ("Virus"                 ),
    TC_EXPLOIT      ("Exploit"               ),
    TC_BACKDOOR     ("Backdoor"              ),
    TC_CHARGEWARE   ("Chargeware"            ),
    TC_BOT          ("Bot"                   ),
    TC_TOLL_FRAUD   ("Toll Fraud"            ),
    TC_APP_DROPPER  ("App Dropper"           ),
    TC_CLICK_FRAUD  ("Click Fraud"           ),
    TC_SPAM         ("Spam"                  ),
    TC_SPYWARE      ("Spy"                   ),
    TC_SURVEILLANCE ("Surveillance"          ),
    TC_ADWARE       ("Adware"                ),
    TC_VULNERABILITY("Vuln"                  ),
    UNKNOWN         ("Unknown"               );

    private String label;
    ThreatCategory(String label) {
        this.label = label;
    }

    /**
     * Matches the name exactly and case-sensitively against each label. For example, "Riskware"
     * gives TC_RISKWARE, while "riskware", a null classification or a null name gives UNKNOWN.
     */
    public static ThreatCategory from(Classification classification) {
      if(classification != null &&
         classification.getName() != null) {
        for(ThreatCategory category : ThreatCategory.values()){
          if(classification.getName().equals(category.label)){
            return category;
          }
        }
      }

      return ThreatCategory.UNKNOWN;
    }
  }

  /**
   * For a package URI, the record's file name is used as the package name, and the app label is
   * returned, or null if the package is not installed. For a file URI the file name itself is
   * returned; any other scheme gives null. data must not be null.
   */
  public static String getPackageName(AppIntel data) {
    String name = null;
    if (UriUtils.isPackageUri(data.getUri())) {
      try {
        ScannableApplication app = PackageInspector
            .getInstance()
            .getDetails(data.getFileName());
        name = app.getAppLabel();
      } catch (PackageManager.NameNotFoundException e) {
        LOG.error("Unable to get app reference", e);
      }
    }else if(UriUtils.isFileUri(data.getUri())){
      name = data.getFileName();
    }
    return name;
  }

  public static String getHash(IScannableResource resource) {
    return HexCodec.toHex(getResourceBytes(resource));
  }

  /**
   * Checks run in order, so a resource that is also ResourceBytes uses its in-memory bytes. A file
   * read failure or an unsupported type gives null. For an application, the APK hash is returned,
   * so getHash hex-encodes that hash.
   */
  public static byte[] getResourceBytes(IScannableResource resource) {
    if(resource instanceof ResourceBytes){
      return ((ResourceBytes)resource).getBytes();
    }
    if(resource instanceof FileResource) {
      try {
        return ((FileResource)resource).readAllBytes();
      } catch (ScanException e) {
        return null;
      }
    }
    if(resource instanceof ScannableApplication){
      return ((ScannableApplication)resource).getApkHash();
    }
    return null;
  }

  public static ProtectionStatus toStatusColor(Severity severity) {
    if(severity == null) {
      return ProtectionStatus.GREEN;
    }

    // HIGH is checked first because isAtLeast(MODERATE) is also true for HIGH. MODERATE up to
    // below HIGH gives YELLOW, and anything lower, or null, gives GREEN.
    if(severity.isAtLeast(Severity.HIGH)){
      return ProtectionStatus.RED;
    }
    if(severity.isAtLeast(Severity.MODERATE)) {
      return ProtectionStatus.YELLOW;
    }
    return ProtectionStatus.GREEN;
  }
}
