package com.peltara.deviceconfig.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppSecurityModel {
    final Boolean enabled;

    /** Constructor to create a model with all the parameters passed in
     * @param enabled Boolean representing the enabled state
     */
    @JsonCreator
    public AppSecurityModel(@JsonProperty("enabled") Boolean enabled) {
        // A missing or null enabled field means enabled, so stored JSON without it keeps App
        // Security on.
        this.enabled = enabled == null ? true : enabled;
    }

    @Override
    public String toString() {
        return String.format("Model{mEnabled=%s}", enabled);
    }

}
