package com.peltara.appssecurity.support;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.quarantine.QuarantineDatabase;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.scan.IScannableResource;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Logging filter that redacts content from log messages unless the build configuration allows details.
 */
public class LogRedactor {

  /**
   * Both caches are filled lazily under the class lock, and the build flags are kept for the life
   * of the process.
   */
  private static com.peltara.androidcommons.util.LogRedactor cachedLogger;
  private static BuildFlags cachedConfig;

  private static synchronized com.peltara.androidcommons.util.LogRedactor getLogger() {
    if (cachedLogger == null) {
      cachedLogger = new com.peltara.androidcommons.util.LogRedactor(getConfig());
    }
    return cachedLogger;
  }

  private static synchronized BuildFlags getConfig() {
    if (cachedConfig == null) {
      cachedConfig = AppSecurity.getInstance().getBuildInfo();
    }
    return cachedConfig;
  }

  /**
   * Mangles a domain name into a format that cannot be associated to a particular URL,
   * However is structurally valid.
   *
   * @param input the domain name or URL to mangle.
   * @return the mangled DNS
   */
  public static String maskDomain(String input){
    // Null and empty input both give "".
    if(StringUtils.isEmpty(input)){
      return "";
    }
    StringBuilder builder = new StringBuilder();
    int start = 0;
    int end = 0;
    int len;
    int i = 0;
    while(start != -1){
      //We don't care if there isn't a next '.'. We just want a substring to transform.
      end = input.indexOf('.', start + 1);
      len = end != -1 ? end : input.length();
      builder.append((i % 2) != 0 ? input.substring(start, len) :  "***");
      start = end;
      i++;
    }
    return builder.toString();
  }

  public static String describeClass(Class<?> type) {
    return getLogger().redactClassName(type);
  }

  public static String describeFile(File file) {
    return getLogger().redactFile(file);
  }

  public static String describeString(String packageName) {
    return getLogger().redactPackageName(packageName);
  }

  public static String describeDbEntry(QuarantineDatabase.QuarantineEntry entry) {
    if(entry == null) {
      return "null";
    }
    // Entry details appear only in debug builds. A null entry gives the literal "null".
    return getConfig().isDebug() ?
        entry.toString() : "* DB entry details removed *";
  }

  public static String describeResource(IScannableResource resource) {
    if(resource == null) {
      return "null";
    }
    return getConfig().isDebug() ?
        resource.toString() : "* Scannable resource details removed *";
  }

  public static String describeResourceData(AppIntel appIntel) {
    if(appIntel == null) {
      return "null";
    }
    return getConfig().isDebug() ?
        appIntel.toString() : "* resource data details removed *";
  }

  public static String describeUri(String uri) {
    return getLogger().redactPath(uri);
  }

}
