/*
 * Decides whether a detected threat should still be reported, given a suppression configuration
 * that lists classifications to ignore. shouldReport dispatches on the concrete threat type.
 * Network threats pass if any of their classifications is not ignored, and config and OS threats
 * check their single classification. App threats check a fixed classification constant, and
 * security-database threats pass if any assessment maps to a classification that is not ignored. A
 * disabled configuration, a null threat or an unrecognized threat type is reported.
 */
package com.peltara.threatcore.suppression;

import com.peltara.change.events.threat.Classification;
import com.peltara.deviceconfig.model.ThreatSuppressionConfig;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.model.BlacklistedAppThreat;
import com.peltara.threatcore.model.ConfigThreat;
import com.peltara.threatcore.model.NetworkThreatData;
import com.peltara.threatcore.model.OpenSecurityDbThreat;
import com.peltara.threatcore.model.OsThreat;
import com.peltara.threatcore.model.ResolvedSecurityDbThreat;
import com.peltara.threatcore.model.SideloadedAppThreat;

import threat.model.Assessment;

import java.util.List;

public class ThreatSuppressionFilter {

  static final Classification activeMitmClassification = Classification.ACTIVE_MITM;
  static final Classification rogueWifiClassification = Classification.ROGUE_WIFI;
  static final Classification blacklistedAppClassification = Classification.BLACKLISTED_APP;
  static final Classification sideloadedAppClassification = Classification.SIDELOADED_APP;

  private final ThreatSuppressionConfig config;

  /**
   * Builds its own ThreatSuppressionConfig rather than taking one from the caller.
   */
  public ThreatSuppressionFilter() {
    this(new ThreatSuppressionConfig(), new ClassificationMapper());
  }

  private ThreatSuppressionFilter(ThreatSuppressionConfig config, ClassificationMapper classificationMapper)
  {
    this.config = config;
  }

  /**
   * An assessment without a classification counts as suppressed, so on its own it never makes a
   * database threat reportable. Otherwise the API value is mapped and checked against the ignore
   * list.
   */
  private static boolean isUnsuppressed(Assessment assessment, List<Classification> ignoredClassifications) {
    if (assessment.getClassification() == null) {
      return false;
    }

    return !ignoredClassifications.contains(ClassificationMapper.toClassification(assessment.getClassification()));
  }

  private static boolean isBlacklistedAppAllowed(List<Classification> ignoredClassifications) {
    return !ignoredClassifications.contains(blacklistedAppClassification);
  }

  /**
   * Null or empty entries give false, so a database threat with no assessments is not reported
   * while suppression is enabled. One unsuppressed assessment is enough to report it.
   */
  private static boolean hasUnsuppressedClassification(List<Assessment> assessments, List<Classification> ignoredClassifications) {
    if (assessments == null || assessments.isEmpty())
      return false;

    for (Assessment assessment : assessments)
      if (isUnsuppressed(assessment, ignoredClassifications))
        return true;

    return false;
  }

  private static boolean isSideloadedAppAllowed(List<Classification> ignoredClassifications) {
    return !ignoredClassifications.contains(sideloadedAppClassification);
  }

  /**
   * The enabled check comes before the ignore list is read, so a disabled config reports
   * everything. If a threat matches more than one of these types, the first matching branch wins.
   * For example, with ROGUE_WIFI ignored, a network threat classified [ROGUE_WIFI, ACTIVE_MITM] is
   * still reported, because ACTIVE_MITM is not ignored.
   */
  public boolean shouldReport(IThreatData threat) {
    if (threat == null)
      return true;
    if (!config.isEnabled())
      return true;

    List<Classification> classificationsToIgnore = config.getClassificationsToIgnore();
    if (threat instanceof NetworkThreatData)
      return isAnyClassificationAllowed(((NetworkThreatData) threat).getClassifications());
    else if (threat instanceof ConfigThreat)
      return isConfigClassificationAllowed(((ConfigThreat) threat).getClassification());
    else if (threat instanceof OsThreat)
      return isOtherClassificationAllowed(((OsThreat) threat).getClassification());
    else if (threat instanceof BlacklistedAppThreat)
      return isBlacklistedAppAllowed(classificationsToIgnore);
    else if (threat instanceof SideloadedAppThreat)
      return isSideloadedAppAllowed(classificationsToIgnore);
    else if (threat instanceof OpenSecurityDbThreat)
      return hasUnsuppressedClassification(((OpenSecurityDbThreat) threat).getEntries(), classificationsToIgnore);
    else if (threat instanceof ResolvedSecurityDbThreat)
      return hasUnsuppressedClassification(((ResolvedSecurityDbThreat) threat).getEntries(), classificationsToIgnore);

    return true;
  }

  /**
   * It repeats the enabled check, so it gives the same answer when called directly outside
   * shouldReport.
   */
  public boolean isConfigClassificationAllowed(Classification classification) {
    if (!config.isEnabled())
      return true;

    List<Classification> classificationsToIgnore = config.getClassificationsToIgnore();
    return !classificationsToIgnore.contains(classification);
  }

  /**
   * An empty ignore list returns true at once. Otherwise an empty classifications list returns
   * false, because no element escapes the ignore list. The classifications argument must not be
   * null.
   */
  public boolean isAnyClassificationAllowed(List<Classification> classifications) {
    if (!config.isEnabled())
      return true;

    List<Classification> classificationsToIgnore = config.getClassificationsToIgnore();
    if (classificationsToIgnore.isEmpty())
      return true;

    for (Classification classification : classifications)
    {
      if (!classificationsToIgnore.contains(classification))
        return true;
    }

    return false;
  }

  public boolean isOtherClassificationAllowed(Classification classification) {
    if (!config.isEnabled())
      return true;

    List<Classification> classificationsToIgnore = config.getClassificationsToIgnore();
    return !classificationsToIgnore.contains(classification);
  }
}
