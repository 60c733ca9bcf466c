/*
 * Immutable implementation of VpnPackagesConfig holding the monitored and excluded package lists,
 * with equality, hashing and string form all derived from both lists. Its nested builder rejects
 * null lists in its setters. At build time it reports every unset list in one
 * IllegalStateException before constructing the value.
 */
package com.peltara.plugin.vpnservice;

import java.util.List;

final class AutoValue_VpnPackagesConfig extends VpnPackagesConfig {

  private final List<String> monitoredPackages;

  private final List<String> excludedPackages;

  private AutoValue_VpnPackagesConfig(
      List<String> monitoredPackages,
      List<String> excludedPackages) {
    this.monitoredPackages = monitoredPackages;
    this.excludedPackages = excludedPackages;
  }

  @Override
  public List<String> getMonitoredPackages() {
    return monitoredPackages;
  }

  @Override
  public List<String> getExcludedPackages() {
    return excludedPackages;
  }

  @Override
  public String toString() {
    return "VpnPackagesConfig{"
        + "monitoredPackages=" + monitoredPackages + ", "
        + "excludedPackages=" + excludedPackages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any VpnPackagesConfig, not only this class, and compares through its getters, so
    // equality depends on the two lists' elements and their order.
    if (o instanceof VpnPackagesConfig) {
      VpnPackagesConfig that = (VpnPackagesConfig) o;
      return this.monitoredPackages.equals(that.getMonitoredPackages())
          && this.excludedPackages.equals(that.getExcludedPackages());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each list's hash in turn; two empty lists each contribute
    // a hash of 1, giving ((1 * 1000003) ^ 1) * 1000003 ^ 1 with int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= monitoredPackages.hashCode();
    h$ *= 1000003;
    h$ ^= excludedPackages.hashCode();
    return h$;
  }

  static final class AutoValue_VpnPackagesConfig_Builder extends Builder {
    private List<String> monitoredPackages;
    private List<String> excludedPackages;
    @Override
    public final Builder monitoredPackages(List<String> monitoredPackages) {
      if (monitoredPackages == null) {
        throw new NullPointerException("Null monitoredPackages");
      }
      this.monitoredPackages = monitoredPackages;
      return this;
    }

    @Override
    public final Builder excludedPackages(List<String> excludedPackages) {
      if (excludedPackages == null) {
        throw new NullPointerException("Null excludedPackages");
      }
      this.excludedPackages = excludedPackages;
      return this;
    }

    @Override
    final VpnPackagesConfig autoBuild() {
      // Collects every missing name so a single exception lists all of them, e.g. "Missing
      // required properties: monitoredPackages excludedPackages" when neither list was set.
      String missing = "";
      if (this.monitoredPackages == null) {
        missing += " monitoredPackages";
      }
      if (this.excludedPackages == null) {
        missing += " excludedPackages";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnPackagesConfig(
          this.monitoredPackages,
          this.excludedPackages);
    }
  }

}
