/*
 * Holds one key and value pair as a protobuf message, and both fields are required; Event carries
 * a list of these. The Builder's build runs the required-field check before constructing, equality
 * compares key then value, and the hash is computed once and cached.
 */
package com.peltara.metron;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Metadata extends Message {

  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String key;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String value;

  private Metadata(Metadata.Builder builder) {
    this(builder.key, builder.value);
    setBuilder((Builder) builder);
  }

  public Metadata(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Metadata)) return false;
    Metadata o_ = (Metadata) o;
    return equals(key, o_.key)
      && equals(value, o_.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = key != null ? key.hashCode() : 0;
      // For example, key "a" hashes to 97 and value "b" to 98, giving 97*37+98 = 3687. A null
      // field contributes 0, and a cached 0 means the hash is recomputed.
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Metadata> {

    public String key;

    public String value;

    public Builder() {
    }

    public Builder(Metadata message) {
      super(message);
      if (message == null) return;
      this.key = message.key;
      this.value = message.value;
    }

    public Metadata.Builder key(String key) {
      this.key = key;
      return this;
    }

    public Metadata.Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public Metadata build() {
      // Rejects the pair before construction when key or value, both labelled REQUIRED, is unset.
      checkRequiredFields();
      return new Metadata(this);
    }
  }
}
