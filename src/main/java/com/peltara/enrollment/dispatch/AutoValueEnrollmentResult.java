/*
 * Immutable value behind the EnrollmentResult getters, made only through the nested builder.
 * Unlike the config builder, this one checks nothing: any field may be null, unset fields stay
 * null, and build never throws, so one type can describe both successes and failures. equals and
 * hashCode use all nine fields and handle null. toString is not overridden here, so callers get
 * EnrollmentResult.toString, which masks the token fields.
 */
package com.peltara.enrollment.dispatch;

import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;

final class AutoValueEnrollmentResult extends EnrollmentResult {
  /**
   * Null means success; EnrollmentResult.isSuccess tests only this field.
   */
  private final ErrorType errorType;
  /**
   * On success, EnrollmentServiceImpl saves this as the secured master token and also puts it in
   * the shared cache.
   */
  private final String keymasterToken;
  private final String deviceGuid;
  private final String tenantName;
  private final String accessToken;
  private final String refreshToken;
  /**
   * For RATE_LIMITED results, EnrollmentServiceImpl parses this as the retry delay in
   * milliseconds; it must then hold a number string, or Long.parseLong throws
   * NumberFormatException.
   */
  private final String enrollmentId;
  /**
   * EnrollmentServiceImpl reads this back to store the enrollment type after a successful attempt.
   */
  private final EnrollmentType enrollmentType;
  private final String dualEnrollmentCode;

  private AutoValueEnrollmentResult(
      ErrorType errorType,
      String keymasterToken,
      String deviceGuid,
      String tenantName,
      String accessToken,
      String refreshToken,
      String enrollmentId,
      EnrollmentType enrollmentType,
      String dualEnrollmentCode) {
    this.errorType = errorType;
    this.keymasterToken = keymasterToken;
    this.deviceGuid = deviceGuid;
    this.tenantName = tenantName;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.enrollmentId = enrollmentId;
    this.enrollmentType = enrollmentType;
    this.dualEnrollmentCode = dualEnrollmentCode;
  }

  @Override
  public ErrorType getErrorType() {
    return errorType;
  }

  @Override
  public String getKeymasterToken() {
    return keymasterToken;
  }

  @Override
  public String getDeviceGuid() {
    return deviceGuid;
  }

  @Override
  public String getTenantName() {
    return tenantName;
  }

  @Override
  public String getAccessToken() {
    return accessToken;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String getEnrollmentId() {
    return enrollmentId;
  }

  @Override
  public EnrollmentType getEnrollmentType() {
    return enrollmentType;
  }

  @Override
  public String getDualEnrollmentCode() {
    return dualEnrollmentCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any EnrollmentResult through its getters, so results from other implementations
    // compare by value. Each field matches when both sides are null or both are equal.
    if (o instanceof EnrollmentResult) {
      EnrollmentResult that = (EnrollmentResult) o;
      return ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
           && ((this.keymasterToken == null) ? (that.getKeymasterToken() == null) : this.keymasterToken.equals(that.getKeymasterToken()))
           && ((this.deviceGuid == null) ? (that.getDeviceGuid() == null) : this.deviceGuid.equals(that.getDeviceGuid()))
           && ((this.tenantName == null) ? (that.getTenantName() == null) : this.tenantName.equals(that.getTenantName()))
           && ((this.accessToken == null) ? (that.getAccessToken() == null) : this.accessToken.equals(that.getAccessToken()))
           && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()))
           && ((this.enrollmentId == null) ? (that.getEnrollmentId() == null) : this.enrollmentId.equals(that.getEnrollmentId()))
           && ((this.enrollmentType == null) ? (that.getEnrollmentType() == null) : this.enrollmentType.equals(that.getEnrollmentType()))
           && ((this.dualEnrollmentCode == null) ? (that.getDualEnrollmentCode() == null) : this.dualEnrollmentCode.equals(that.getDualEnrollmentCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the config: start at 1, then for each field in equals order multiply
    // by 1000003 and XOR in the field's hash, with a null adding 0. A result with every field null
    // hashes to 1000003 to the ninth power, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (errorType == null) ? 0 : this.errorType.hashCode();
    h *= 1000003;
    h ^= (keymasterToken == null) ? 0 : this.keymasterToken.hashCode();
    h *= 1000003;
    h ^= (deviceGuid == null) ? 0 : this.deviceGuid.hashCode();
    h *= 1000003;
    h ^= (tenantName == null) ? 0 : this.tenantName.hashCode();
    h *= 1000003;
    h ^= (accessToken == null) ? 0 : this.accessToken.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    h *= 1000003;
    h ^= (enrollmentId == null) ? 0 : this.enrollmentId.hashCode();
    h *= 1000003;
    h ^= (enrollmentType == null) ? 0 : this.enrollmentType.hashCode();
    h *= 1000003;
    h ^= (dualEnrollmentCode == null) ? 0 : this.dualEnrollmentCode.hashCode();
    return h;
  }

  /**
   * The setters only store values and check nothing. build copies the current fields into a new
   * object, so the builder can still be changed and built again afterwards.
   */
  static final class AutoValueEnrollmentResultBuilder extends EnrollmentResultBuilder {
    private ErrorType errorType;
    private String keymasterToken;
    private String deviceGuid;
    private String tenantName;
    private String accessToken;
    private String refreshToken;
    private String enrollmentId;
    private EnrollmentType enrollmentType;
    private String dualEnrollmentCode;
    @Override
    public EnrollmentResultBuilder setErrorType(ErrorType errorType) {
      this.errorType = errorType;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setKeymasterToken(String keymasterToken) {
      this.keymasterToken = keymasterToken;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setDeviceGuid(String deviceGuid) {
      this.deviceGuid = deviceGuid;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setTenantName(String tenantName) {
      this.tenantName = tenantName;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setAccessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setRefreshToken(String refreshToken) {
      this.refreshToken = refreshToken;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setEnrollmentId(String enrollmentId) {
      this.enrollmentId = enrollmentId;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setEnrollmentType(EnrollmentType enrollmentType) {
      this.enrollmentType = enrollmentType;
      return this;
    }

    @Override
    public EnrollmentResultBuilder setDualEnrollmentCode(String dualEnrollmentCode) {
      this.dualEnrollmentCode = dualEnrollmentCode;
      return this;
    }

    /**
     * Passes the fields straight through; a result with no error type and no tokens still counts
     * as a success under isSuccess.
     */
    @Override
    public EnrollmentResult build() {
      return new AutoValueEnrollmentResult(
          this.errorType,
          this.keymasterToken,
          this.deviceGuid,
          this.tenantName,
          this.accessToken,
          this.refreshToken,
          this.enrollmentId,
          this.enrollmentType,
          this.dualEnrollmentCode);
    }
  }

}
