package com.peltara.deviceconfig.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Feature Settings configuration. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureSettingsModel {
  /**
   * Primitive fields, so the FeatureSettingsConfig getters never unbox a null.
   */
  final boolean extRootDetect;
  final boolean inviteRequiredActivation;
  final boolean userEducationApps;
  final boolean deniedAppVisibility;
  final boolean safeBrowsingPrivateIp;
  final boolean loadedLibraryCallback;

  /**
   * @param extRootDetect flag to enable or disable extended root detection
   * @param inviteRequiredActivation flag to enable/disable invite required activation
   * @param userEducationApps flag to enable/disable apps user education
   * @param deniedAppVisibility flag to enable/disable denied app visibility
   * @param safeBrowsingPrivateIp flag to enable safe browsing for private IP
   * @param loadedLibraryCallback flag to enable/disable loaded library callback
   */
  @JsonCreator
  public FeatureSettingsModel(
      @JsonProperty("android_ext_root_detect") Boolean extRootDetect,
      @JsonProperty("invite_required_activation") Boolean inviteRequiredActivation,
      @JsonProperty("user_education_apps") Boolean userEducationApps,
      @JsonProperty("denied_app_visibility") Boolean deniedAppVisibility,
      @JsonProperty("safe_browsing_private_ip") Boolean safeBrowsingPrivateIp,
      @JsonProperty("loaded_library_callback") Boolean loadedLibraryCallback) {
    // A flag that is missing or null in the JSON reads as off. A payload without a given field
    // therefore disables that feature.
    this.extRootDetect = extRootDetect == null ? false : extRootDetect;
    this.inviteRequiredActivation = inviteRequiredActivation == null ? false : inviteRequiredActivation;
    this.userEducationApps = userEducationApps == null ? false : userEducationApps;
    this.deniedAppVisibility = deniedAppVisibility == null ? false : deniedAppVisibility;
    this.safeBrowsingPrivateIp = safeBrowsingPrivateIp == null ? false : safeBrowsingPrivateIp;
    this.loadedLibraryCallback = loadedLibraryCallback == null ? false : loadedLibraryCallback;
  }

  /**
   * @return The formatted string of feature settings model
   */
  @Override
  public String toString() {
    return String.format(
            "Model{mExtRootDetect=%s" + "mInviteRequireActivation=%s" + "mUserEducationApps=%s" + "mDeniedAppVisibility=%s" + "mSafeBrowsingPrivateIp=%s" + "mLoadedLibraryCallback=%s}",
            this.extRootDetect,
            this.inviteRequiredActivation,
            this.userEducationApps,
            this.deniedAppVisibility,
            this.safeBrowsingPrivateIp,
            this.loadedLibraryCallback);
  }
}
