/*
 * Holds one immutable enrollment configuration behind the EnrollmentConfig getters; the
 * constructor is private, so the nested builder is the only way to make one. The builder stores
 * values and rejects null for required fields as they are set. build then checks that
 * enrollmentType, skipDiscoverySignatureVerification, apiKey, appName and appVersion were all
 * given before calling the constructor. equals and hashCode cover the same nine fields, so equal
 * configs always hash alike.
 */
package com.peltara.enrollment;

import java.util.Map;

final class AutoValueEnrollmentConfig extends EnrollmentConfig {
  private final EnrollmentType enrollmentType;
  /**
   * Primitive here; the builder keeps a boxed Boolean so that build can tell an unset value from
   * false.
   */
  private final boolean skipDiscoverySignatureVerification;
  private final String apiKey;
  private final String appName;
  private final String appVersion;
  private final String sdkVersion;
  private final String externalIdentifier;
  /**
   * The caller's map reference is stored as given, so later changes to that map show through
   * getAdditionalIdentifiers, equals and hashCode.
   */
  private final Map<String,String> additionalIdentifiers;
  private final EnrollmentCallback enrollmentListener;

  private AutoValueEnrollmentConfig(
      EnrollmentType enrollmentType,
      boolean skipDiscoverySignatureVerification,
      String apiKey,
      String appName,
      String appVersion,
      String sdkVersion,
      String externalIdentifier,
      Map<String,String> additionalIdentifiers,
      EnrollmentCallback enrollmentListener) {
    this.enrollmentType = enrollmentType;
    this.skipDiscoverySignatureVerification = skipDiscoverySignatureVerification;
    this.apiKey = apiKey;
    this.appName = appName;
    this.appVersion = appVersion;
    this.sdkVersion = sdkVersion;
    this.externalIdentifier = externalIdentifier;
    this.additionalIdentifiers = additionalIdentifiers;
    this.enrollmentListener = enrollmentListener;
  }

  @Override
  public EnrollmentType getEnrollmentType() {
    return enrollmentType;
  }

  @Override
  public boolean isSkipDiscoverySignatureVerification() {
    return skipDiscoverySignatureVerification;
  }

  @Override
  public String getApiKey() {
    return apiKey;
  }

  @Override
  public String getAppName() {
    return appName;
  }

  @Override
  public String getAppVersion() {
    return appVersion;
  }

  @Override
  public String getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public String getExternalIdentifier() {
    return externalIdentifier;
  }

  @Override
  public Map<String,String> getAdditionalIdentifiers() {
    return additionalIdentifiers;
  }

  @Override
  public EnrollmentCallback getEnrollmentListener() {
    return enrollmentListener;
  }

  @Override
  public String toString() {
    return "EnrollmentConfig{"
        + "enrollmentType=" + enrollmentType + ", "
        + "skipDiscoverySignatureVerification=" + skipDiscoverySignatureVerification + ", "
        + "apiKey=" + apiKey + ", "
        + "appName=" + appName + ", "
        + "appVersion=" + appVersion + ", "
        + "sdkVersion=" + sdkVersion + ", "
        + "externalIdentifier=" + externalIdentifier + ", "
        + "additionalIdentifiers=" + additionalIdentifiers + ", "
        + "enrollmentListener=" + enrollmentListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EnrollmentConfig, not only this class, and compares through its getters. The
    // first five fields are compared with equals directly because build never lets them be null.
    // The last four may be null and match only when both sides are null or both are equal.
    if (o instanceof EnrollmentConfig) {
      EnrollmentConfig that = (EnrollmentConfig) o;
      return (this.enrollmentType.equals(that.getEnrollmentType()))
           && (this.skipDiscoverySignatureVerification == that.isSkipDiscoverySignatureVerification())
           && (this.apiKey.equals(that.getApiKey()))
           && (this.appName.equals(that.getAppName()))
           && (this.appVersion.equals(that.getAppVersion()))
           && ((this.sdkVersion == null) ? (that.getSdkVersion() == null) : this.sdkVersion.equals(that.getSdkVersion()))
           && ((this.externalIdentifier == null) ? (that.getExternalIdentifier() == null) : this.externalIdentifier.equals(that.getExternalIdentifier()))
           && ((this.additionalIdentifiers == null) ? (that.getAdditionalIdentifiers() == null) : this.additionalIdentifiers.equals(that.getAdditionalIdentifiers()))
           && ((this.enrollmentListener == null) ? (that.getEnrollmentListener() == null) : this.enrollmentListener.equals(that.getEnrollmentListener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in equals order, multiplies by 1000003 and XORs in that
    // field's hash, letting int overflow wrap. A null adds 0, and the boolean adds 1231 for true
    // or 1237 for false, the values Boolean.hashCode uses. After the first field, h is 1000003 XOR
    // the enrollmentType hash.
    int h = 1;
    h *= 1000003;
    h ^= this.enrollmentType.hashCode();
    h *= 1000003;
    h ^= this.skipDiscoverySignatureVerification ? 1231 : 1237;
    h *= 1000003;
    h ^= this.apiKey.hashCode();
    h *= 1000003;
    h ^= this.appName.hashCode();
    h *= 1000003;
    h ^= this.appVersion.hashCode();
    h *= 1000003;
    h ^= (sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
    h *= 1000003;
    h ^= (externalIdentifier == null) ? 0 : this.externalIdentifier.hashCode();
    h *= 1000003;
    h ^= (additionalIdentifiers == null) ? 0 : this.additionalIdentifiers.hashCode();
    h *= 1000003;
    h ^= (enrollmentListener == null) ? 0 : this.enrollmentListener.hashCode();
    return h;
  }

  static final class AutoValueEnrollmentConfigBuilder extends EnrollmentConfigBuilder {
    private EnrollmentType enrollmentType;
    /**
     * Boxed so that null means the value was never set; build reports it as missing in that case.
     */
    private Boolean skipDiscoverySignatureVerification;
    private String apiKey;
    private String appName;
    private String appVersion;
    private String sdkVersion;
    private String externalIdentifier;
    private Map<String,String> additionalIdentifiers;
    private EnrollmentCallback enrollmentListener;
    /**
     * Null is rejected at once with NullPointerException, as in setApiKey, setAppName and
     * setAppVersion; the optional setters further down accept null.
     */
    @Override
    public EnrollmentConfigBuilder setEnrollmentType(EnrollmentType enrollmentType) {
      if (enrollmentType == null) {
        throw new NullPointerException("Null enrollmentType");
      }
      this.enrollmentType = enrollmentType;
      return this;
    }

    /**
     * EnrollmentConfigBuilder does not declare this setter, so it can be called only on this
     * concrete type; EnrollmentConfig.builder calls it to start each builder it returns at false.
     */
    public EnrollmentConfigBuilder setSkipDiscoverySignatureVerification(boolean skipDiscoverySignatureVerification) {
      this.skipDiscoverySignatureVerification = skipDiscoverySignatureVerification;
      return this;
    }

    @Override
    public EnrollmentConfigBuilder setApiKey(String apiKey) {
      if (apiKey == null) {
        throw new NullPointerException("Null apiKey");
      }
      this.apiKey = apiKey;
      return this;
    }

    @Override
    public EnrollmentConfigBuilder setAppName(String appName) {
      if (appName == null) {
        throw new NullPointerException("Null appName");
      }
      this.appName = appName;
      return this;
    }

    @Override
    public EnrollmentConfigBuilder setAppVersion(String appVersion) {
      if (appVersion == null) {
        throw new NullPointerException("Null appVersion");
      }
      this.appVersion = appVersion;
      return this;
    }

    @Override
    public EnrollmentConfigBuilder setSdkVersion(String sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }

    @Override
    public EnrollmentConfigBuilder setExternalIdentifier(String externalIdentifier) {
      this.externalIdentifier = externalIdentifier;
      return this;
    }

    @Override
    public EnrollmentConfigBuilder setAdditionalIdentifiers(Map<String,String> additionalIdentifiers) {
      this.additionalIdentifiers = additionalIdentifiers;
      return this;
    }

    @Override
    public EnrollmentConfigBuilder setEnrollmentListener(EnrollmentCallback enrollmentListener) {
      this.enrollmentListener = enrollmentListener;
      return this;
    }

    /**
     * Gathers the name of every unset required property into one message before throwing. For
     * example, a builder missing apiKey and appVersion fails with "Missing required properties:
     * apiKey appVersion". These checks fire only for properties that were never set, because the
     * setters refuse null.
     */
    @Override
    public EnrollmentConfig build() {
      String missing = "";
      if (this.enrollmentType == null) {
        missing += " enrollmentType";
      }
      if (this.skipDiscoverySignatureVerification == null) {
        missing += " skipDiscoverySignatureVerification";
      }
      if (this.apiKey == null) {
        missing += " apiKey";
      }
      if (this.appName == null) {
        missing += " appName";
      }
      if (this.appVersion == null) {
        missing += " appVersion";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes skipDiscoverySignatureVerification into the primitive constructor parameter; the
      // check above ensures it is not null here.
      return new AutoValueEnrollmentConfig(
          this.enrollmentType,
          this.skipDiscoverySignatureVerification,
          this.apiKey,
          this.appName,
          this.appVersion,
          this.sdkVersion,
          this.externalIdentifier,
          this.additionalIdentifiers,
          this.enrollmentListener);
    }
  }

}
