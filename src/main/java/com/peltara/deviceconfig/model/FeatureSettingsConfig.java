package com.peltara.deviceconfig.model;

import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;

/** Device config model for Feature Settings. */
public class FeatureSettingsConfig extends BaseDeviceConfig<FeatureSettingsModel> {
  public static final String KEY = "feature_settings";

  /**
   * All six features read as off when nothing is stored or decryption fails. Any flag missing from
   * stored JSON is also off, because the model maps null to false.
   */
  static final FeatureSettingsModel defaultSettings =
      new FeatureSettingsModel(false, false, false, false, false, false);

  /**
   * Default constructor
   */
  public FeatureSettingsConfig() {
    this(
        new EncryptedConfigStore<>(
            KEY, FeatureSettingsModel.class, Components.get(Component.class).application()));
  }

  private FeatureSettingsConfig(EncryptedConfigStore<FeatureSettingsModel> dataStore) {
    super(dataStore, KEY, defaultSettings);
  }

  /**
   * @return Check extended root detection enabled or not
   */
  public boolean getExtRootDetect() {
    // Each getter reads the config on every call, so a saved change shows up on the next call
    // without building a new object.
    return getConfig().extRootDetect;
  }

  /**
   * @return Check invite required activation enabled or not
   */
  public boolean getInviteRequiredActivation() {
    return getConfig().inviteRequiredActivation;
  }

  /**
   * @return Check user education apps enabled or not
   */
  public boolean getUserEducationApps() {
    return getConfig().userEducationApps;
  }

  /**
   * @return Check denied app visibility enabled or not
   */
  public boolean getDeniedAppVisibility() {
    return getConfig().deniedAppVisibility;
  }

  /**
   * @return Check safe browsing private IP enabled or not
   */
  public boolean getSafeBrowsingPrivateIp() {
    return getConfig().safeBrowsingPrivateIp;
  }

  /**
   * @return Check loaded library callback enabled or not
   */
  public boolean getLoadedLibraryCallback() {
    return getConfig().loadedLibraryCallback;
  }
}
