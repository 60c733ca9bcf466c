/*
 * A value type for an insertion-ordered map of metadata strings, created through builder and
 * buildMetadata.
 */
package com.peltara.metronclient;

import com.google.auto.value.AutoValue;

import java.util.LinkedHashMap;

@AutoValue
public abstract class MetronMetadata {

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract MetronMetadata.Builder setMetaDataMap(
                LinkedHashMap<String, String> metaDataMap);

        /**
         * put adds entries to this map, and buildMetadata hands this same instance to the built
         * object, so put calls made after buildMetadata also change that object's map.
         */
        private LinkedHashMap<String, String> metaDataMap = new LinkedHashMap<>();

        public Builder put(String key, String value) {
            metaDataMap.put(key, value);
            return this;
        }

        public MetronMetadata buildMetadata() {
            setMetaDataMap(metaDataMap);
            return build();
        }

        abstract MetronMetadata build();
    }

    /**
     * @return LinkedHashMap<String, String>  the metadata map in linked order
     */
    public abstract LinkedHashMap<String, String> getMetaDataMap();

    public static Builder builder() {
        return new AutoValue_MetronMetadata.Builder();
    }
}
