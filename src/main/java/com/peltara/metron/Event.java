/*
 * Defines the protobuf envelope that carries one serialized telemetry message, together with its
 * Wire builder. Callers fill a Builder, and its build runs the library's required-field check
 * before it hands every builder field to the public constructor. That constructor stores the
 * string and byte fields as given and passes the three list fields through immutableCopyOf. The
 * result is read through its public final fields. Equality compares all ten fields, and the hash
 * is computed once from the same fields and cached in the inherited hashCode field.
 */
package com.peltara.metron;

import com.peltara.telemetry.events.EventMessage;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Event extends Message {

  /**
   * A field left unset in the Builder is stored as null, not as the matching DEFAULT_ value; the
   * scalar defaults are empty and the list defaults are empty lists.
   */
  public static final String DEFAULT_CHANNEL = "";
  public static final String DEFAULT_EVENT_TYPE = "";
  public static final ByteString DEFAULT_EVENT_DATA = ByteString.EMPTY;
  public static final String DEFAULT_EVENT_ID = "";
  public static final String DEFAULT_TIMESTAMP = "";
  public static final String DEFAULT_TELEMETRY_ENTITY_GUID = "";
  public static final List<Metadata> DEFAULT_METADATA = Collections.emptyList();
  public static final List<String> DEFAULT_AFFINITIES = Collections.emptyList();
  public static final String DEFAULT_SERVER_TS = "";
  public static final List<EventMessage> DEFAULT_IDENTITY_METADATA = Collections.emptyList();

  /**
   * Channel, event type and payload carry the REQUIRED label, so they are the fields the builder's
   * required-field check covers; the rest are optional or repeated.
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String channel;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String event_type;

  @ProtoField(tag = 3, type = BYTES, label = REQUIRED)
  public final ByteString event_data;

  @ProtoField(tag = 4, type = STRING)
  public final String event_id;

  @ProtoField(tag = 5, type = STRING)
  public final String timestamp;

  @ProtoField(tag = 7, type = STRING)
  public final String telemetry_entity_guid;

  @ProtoField(tag = 8, label = REPEATED, messageType = Metadata.class)
  public final List<Metadata> metadata;

  @ProtoField(tag = 9, type = STRING, label = REPEATED)
  public final List<String> affinities;

  @ProtoField(tag = 10, type = STRING)
  public final String server_ts;

  @ProtoField(tag = 11, label = REPEATED, messageType = EventMessage.class)
  public final List<EventMessage> identity_metadata;

  /**
   * Only Builder.build calls this, since it is private. It lets the public constructor assign the
   * fields, then registers the builder with the base class through setBuilder.
   */
  private Event(Event.Builder builder) {
    this(builder.channel, builder.event_type, builder.event_data, builder.event_id, builder.timestamp, builder.telemetry_entity_guid, builder.metadata, builder.affinities, builder.server_ts, builder.identity_metadata);
    setBuilder((Builder) builder);
  }

  /**
   * Building directly through this constructor runs no required-field check, so a null channel,
   * type or payload is stored as given.
   */
  public Event(String channel, String event_type, ByteString event_data, String event_id, String timestamp, String telemetry_entity_guid, List<Metadata> metadata, List<String> affinities, String server_ts, List<EventMessage> identity_metadata) {
    this.channel = channel;
    this.event_type = event_type;
    this.event_data = event_data;
    this.event_id = event_id;
    this.timestamp = timestamp;
    this.telemetry_entity_guid = telemetry_entity_guid;
    this.metadata = Message.immutableCopyOf(metadata);
    this.affinities = Message.immutableCopyOf(affinities);
    this.server_ts = server_ts;
    this.identity_metadata = Message.immutableCopyOf(identity_metadata);
  }

  @Override
  public boolean equals(Object o) {
    // Event is final, so the instanceof test is the same as an exact class check. Field pairs are
    // compared in declaration order with the inherited equals helper, and the first mismatch ends
    // the check.
    if (o == this) return true;
    if (!(o instanceof Event)) return false;
    Event o_ = (Event) o;
    return equals(channel, o_.channel)
      && equals(event_type, o_.event_type)
      && equals(event_data, o_.event_data)
      && equals(event_id, o_.event_id)
      && equals(timestamp, o_.timestamp)
      && equals(telemetry_entity_guid, o_.telemetry_entity_guid)
      && equals(metadata, o_.metadata)
      && equals(affinities, o_.affinities)
      && equals(server_ts, o_.server_ts)
      && equals(identity_metadata, o_.identity_metadata);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field works as a cache in which 0 means not yet computed, so an event
    // whose computed hash is exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, wrapping silently on int
      // overflow; null scalars add 0 and null lists add 1. With every field null, the six leading
      // strings leave 0, metadata gives 1, affinities 1*37+1 = 38, server_ts 38*37 = 1406, and
      // identity_metadata 1406*37+1 = 52023.
      result = channel != null ? channel.hashCode() : 0;
      result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
      result = result * 37 + (event_data != null ? event_data.hashCode() : 0);
      result = result * 37 + (event_id != null ? event_id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (telemetry_entity_guid != null ? telemetry_entity_guid.hashCode() : 0);
      result = result * 37 + (metadata != null ? metadata.hashCode() : 1);
      result = result * 37 + (affinities != null ? affinities.hashCode() : 1);
      result = result * 37 + (server_ts != null ? server_ts.hashCode() : 0);
      result = result * 37 + (identity_metadata != null ? identity_metadata.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable holder for the ten fields, with no locking. Each setter returns the same builder so
   * calls can chain.
   */
  public static final class Builder extends Message.Builder<Event> {

    public String channel;

    public String event_type;

    public ByteString event_data;

    public String event_id;

    public String timestamp;

    public String telemetry_entity_guid;

    public List<Metadata> metadata;

    public List<String> affinities;

    public String server_ts;

    public List<EventMessage> identity_metadata;

    public Builder() {
    }

    /**
     * Seeds the builder from an existing event. Scalars and the payload are taken as they are, and
     * the three lists pass through copyOf. A null message, after the super call, leaves every
     * field null.
     */
    public Builder(Event message) {
      super(message);
      if (message == null) return;
      this.channel = message.channel;
      this.event_type = message.event_type;
      this.event_data = message.event_data;
      this.event_id = message.event_id;
      this.timestamp = message.timestamp;
      this.telemetry_entity_guid = message.telemetry_entity_guid;
      this.metadata = Message.copyOf(message.metadata);
      this.affinities = Message.copyOf(message.affinities);
      this.server_ts = message.server_ts;
      this.identity_metadata = Message.copyOf(message.identity_metadata);
    }

    public Event.Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Event.Builder event_type(String event_type) {
      this.event_type = event_type;
      return this;
    }

    public Event.Builder event_data(ByteString event_data) {
      this.event_data = event_data;
      return this;
    }

    public Event.Builder event_id(String event_id) {
      this.event_id = event_id;
      return this;
    }

    public Event.Builder timestamp(String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Event.Builder telemetry_entity_guid(String telemetry_entity_guid) {
      this.telemetry_entity_guid = telemetry_entity_guid;
      return this;
    }

    public Event.Builder metadata(List<Metadata> metadata) {
      this.metadata = Message.Builder.checkForNulls(metadata);
      return this;
    }

    public Event.Builder affinities(List<String> affinities) {
      this.affinities = Message.Builder.checkForNulls(affinities);
      return this;
    }

    public Event.Builder server_ts(String server_ts) {
      this.server_ts = server_ts;
      return this;
    }

    public Event.Builder identity_metadata(List<EventMessage> identity_metadata) {
      this.identity_metadata = Message.Builder.checkForNulls(identity_metadata);
      return this;
    }

    @Override
    public Event build() {
      // The required-field check runs before construction, so build never returns an event that
      // lacks channel, event_type or event_data.
      checkRequiredFields();
      return new Event(this);
    }
  }
}
