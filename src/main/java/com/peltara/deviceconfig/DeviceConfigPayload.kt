package com.peltara.deviceconfig

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * Device config payload as read from JSON.
 *
 * @param version version tag of this payload
 * @param configs config objects by name
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeviceConfigPayload @JsonCreator constructor(
    @param:JsonProperty("version") val version: Int,
    @param:JsonProperty("body") val configs: Map<String, JsonNode>
) {
    /**
     * With no values given, version is -1 and the config map starts empty and mutable.
     */
    @JsonCreator
    constructor() : this(-1, HashMap()) // used by Jackson
}
