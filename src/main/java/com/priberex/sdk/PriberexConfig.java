/*
 * Keeps the SDK settings as strings in one shared, lazily created instance, which the initializer
 * fills from a raw JSON resource and the request code reads. Fields stay null until set.
 */
package com.priberex.sdk;

public class PriberexConfig {

  private String apiKey;
  private String baseUrl;
  private String programTimeZone;
  private String apiGateway;
  private String tokenType;

  // The program id is not stored
  public void setProgramId(String s) {

  }

  /**
   * Kept as a string; registration treats it as enabled only for "true", ignoring case, and then
   * swaps "v1" for "v2" in the gateway URL.
   */
  public String getUseV2Enroll() {
    return useV2Enroll;
  }

  private String useV2Enroll;

  // Static variable reference of single_instance
  // of type Singleton
  private static PriberexConfig instance = null;

  // Private constructor restricted to this class itself
  private PriberexConfig() {}

  /**
   * Builds the instance on the first call and returns that same one afterwards.
   */
  public static PriberexConfig getInstance() {
    if (instance == null) {
      instance = new PriberexConfig();
    }
    return instance;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getProgramTimeZone() {
    return programTimeZone;
  }

  public String getApiGateway() {
    return apiGateway;
  }

  public String getTokenType() {
    return tokenType;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setProgramTimeZone(String programTimeZone) {
    this.programTimeZone = programTimeZone;
  }

  public void setApiGateway(String apiGateway) {
    this.apiGateway = apiGateway;
  }

  public void setTokenType(String tokenType) {
    this.tokenType = tokenType;
  }

  public void setUseV2Enroll(String useV2Enroll) {
    this.useV2Enroll = useV2Enroll;
  }

}
