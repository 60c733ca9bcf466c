/*
 * Implements MetronMetadata as a value class holding one insertion-ordered string map. Its Builder
 * rejects a null map as soon as it is set and reports an unset map when build runs. The instance
 * keeps the map reference it was given, so equality and hashing follow whatever that map holds at
 * call time.
 */
package com.peltara.metronclient;

import java.util.LinkedHashMap;

final class AutoValue_MetronMetadata extends MetronMetadata {

  private final LinkedHashMap<String, String> metaDataMap;

  private AutoValue_MetronMetadata(
      LinkedHashMap<String, String> metaDataMap) {
    this.metaDataMap = metaDataMap;
  }

  @Override
  public LinkedHashMap<String, String> getMetaDataMap() {
    return metaDataMap;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MetronMetadata implementation and compares the maps by entries, so two instances
    // with the same entries are equal even if the entries were inserted in a different order.
    if (o instanceof MetronMetadata) {
      MetronMetadata that = (MetronMetadata) o;
      return this.metaDataMap.equals(that.getMetaDataMap());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, an empty map hashes to 0, giving 0 ^ 1000003 = 1000003.
    return metaDataMap.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "MetronMetadata{metaDataMap=" + metaDataMap + "}";
  }

  static final class Builder extends MetronMetadata.Builder {
    private LinkedHashMap<String, String> metaDataMap;

    @Override
    public MetronMetadata.Builder setMetaDataMap(LinkedHashMap<String, String> metaDataMap) {
      if (metaDataMap == null) {
        throw new NullPointerException("Null metaDataMap");
      }
      this.metaDataMap = metaDataMap;
      return this;
    }

    @Override
    MetronMetadata build() {
      String missing = "";
      // A null map is already rejected by setMetaDataMap, so this only fires when setMetaDataMap
      // was never called.
      if (this.metaDataMap == null) {
        missing += " metaDataMap";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MetronMetadata(
          this.metaDataMap);
    }
  }
}
