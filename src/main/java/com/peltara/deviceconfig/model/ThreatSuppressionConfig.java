package com.peltara.deviceconfig.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.peltara.change.events.threat.Classification;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings for threat suppression
 */
public class ThreatSuppressionConfig extends BaseDeviceConfig<ThreatSuppressionConfig.Model> {
  public static final String KEY = "device_threat_suppression";
  /**
   * Disabled with an empty classification list, which the Model constructor makes from null.
   */
  static final Model defaultModel = new Model(Boolean.FALSE, null);

  /**
   * Maps the stored integer to a classification. It is built once at class load, and if two
   * constants share a value the later one wins.
   */
  private static final Map<Integer, Classification> classificationsByValue = new HashMap<>();

  static {
    for(Classification c : Classification.values()) {
      classificationsByValue.put(c.getValue(), c);
    }
  }

  /**
   * Constructor
   */
  public ThreatSuppressionConfig() {
    this(
        new EncryptedConfigStore<>(
            KEY, Model.class, Components.get(Component.class).application()));
  }

  private ThreatSuppressionConfig(EncryptedConfigStore<Model> dataStore) {
    super(dataStore, KEY, defaultModel);
  }

  /**
   * Returns the list of classifications to ignore
   */
  public List<Classification> getClassificationsToIgnore() {
    // Stored values with no matching classification are skipped and duplicates are kept. Example:
    // [a, b, a], where b matches none, gives a twice.
    List<Classification> result = new ArrayList<>();

    for(Integer i : getConfig().getClassifications()) {
      Classification c = classificationsByValue.get(i);
      if (c != null) result.add(c);
    }
    return result;
  }

  /**
   * Returns true if this feature is enabled
   */
  public boolean isEnabled() {
    return getConfig().isEnabled();
  }

  /**
   * Model that defines how this json should look.
   */
  public static class Model {
    private final boolean enabled;
    private final List<Integer> classifications;

    /**
     * @param enabled is threat suppression enabled
     * @param classifications list of classification to suppress
     */
    public Model(@JsonProperty("enabled") Boolean enabled,
                 @JsonProperty("classifications") List<Integer> classifications) {
      // A missing enabled means off. Missing classifications become an empty list, and the list
      // handed out cannot be modified.
      this.enabled = (enabled != null) ? enabled.booleanValue() : false;
      this.classifications = Collections.unmodifiableList(classifications == null ?
                Collections.emptyList() : classifications);
    }

    /**
     * @return all the classifications in this model
     */
    public List<Integer> getClassifications() {
      return classifications;
    }

    /**
     * @return returns true if threat suppression is enabled
     */
    public boolean isEnabled() {
      return enabled;
    }
  }
}
