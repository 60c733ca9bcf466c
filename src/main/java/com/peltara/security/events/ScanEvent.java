/*
 * Defines a Wire protobuf message for a scan result: device and event identifiers, a timestamp, a
 * policy version, three counters, a scan scope and a repeated list of classification counts.
 * Instances are made either directly through the public constructor or through the nested Builder,
 * whose build() checks the REQUIRED-labeled fields before calling the private constructor.
 * Equality compares all ten fields, and hashCode computes its value once and caches it in the
 * inherited hashCode field.
 */
package com.peltara.security.events;

import com.peltara.security.events.enums.ScanScope;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ScanEvent extends Message {

  public static final String DEFAULT_DEVICE_GUID = "";
  public static final String DEFAULT_EVENT_GUID = "";
  public static final String DEFAULT_TIMESTAMP = "";
  public static final Long DEFAULT_EVENT_ID = 0L;
  /**
   * Each counter default chains to the previous one, so all five Long defaults resolve to
   * DEFAULT_EVENT_ID, which is 0L; changing that one value changes them all.
   */
  public static final Long DEFAULT_CLIENT_POLICY_VERSION = DEFAULT_EVENT_ID;
  public static final Long DEFAULT_COUNT = DEFAULT_CLIENT_POLICY_VERSION;
  public static final Long DEFAULT_DETECTED = DEFAULT_COUNT;
  public static final Long DEFAULT_IGNORED = DEFAULT_DETECTED;
  public static final ScanScope DEFAULT_SCAN_SCOPE = ScanScope.ALL_INSTALLED_APPS_SCHEDULED_SCAN;
  public static final List<ClassificationCount> DEFAULT_CLASSIFICATIONS = Collections.emptyList();

  /**
   * Tag numbers, not declaration order, identify fields in encoded data, so changing a tag breaks
   * compatibility with messages already written; tags here run 1, 7, 8, 10, 2, 3, 4, 5, 6, 9.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long event_id;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String device_guid;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String timestamp;

  @ProtoField(tag = 10, type = Message.Datatype.INT64)
  public final Long client_policy_version;

  /**
   * count, detected, ignored and scan_scope are the four REQUIRED fields that build() checks; the
   * public constructor does not check them.
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long count;

  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long detected;

  @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long ignored;

  @ProtoField(tag = 5, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final ScanScope scan_scope;

  @ProtoField(tag = 6, messageType = ClassificationCount.class, label = Message.Label.REPEATED)
  public final List<ClassificationCount> classifications;

  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String event_guid;

  private ScanEvent(Builder builder) {
    // Delegates field assignment to the public constructor, then passes the builder to the base
    // class through setBuilder, a step the public constructor skips.
    this(builder.event_id, builder.device_guid, builder.timestamp, builder.client_policy_version, builder.count, builder.detected, builder.ignored, builder.scan_scope, builder.classifications, builder.event_guid);
    setBuilder(builder);
  }

  public ScanEvent(Long event_id, String device_guid, String timestamp, Long client_policy_version, Long count, Long detected, Long ignored, ScanScope scan_scope, List<ClassificationCount> classifications, String event_guid) {
    this.event_id = event_id;
    this.device_guid = device_guid;
    this.timestamp = timestamp;
    this.client_policy_version = client_policy_version;
    this.count = count;
    this.detected = detected;
    this.ignored = ignored;
    this.scan_scope = scan_scope;
    // The list goes through immutableCopyOf rather than being stored as given, so this final field
    // is not simply the caller's list reference.
    this.classifications = immutableCopyOf(classifications);
    this.event_guid = event_guid;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScanEvent)) return false;
    ScanEvent o = (ScanEvent) other;
    // The static equals helper from Message compares each pair of fields; a ScanEvent equals
    // another only when all ten match.
    return equals(event_id, o.event_id)
        && equals(device_guid, o.device_guid)
        && equals(timestamp, o.timestamp)
        && equals(client_policy_version, o.client_policy_version)
        && equals(count, o.count)
        && equals(detected, o.detected)
        && equals(ignored, o.ignored)
        && equals(scan_scope, o.scan_scope)
        && equals(classifications, o.classifications)
        && equals(event_guid, o.event_guid);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed; a message whose hash really is 0 recomputes on
    // every call.
    int result = hashCode;
    // Each step multiplies by 37 and adds the next field's hash; a null field adds 0, except a
    // null classifications list, which adds 1. With every field null the result is 1 after
    // classifications, then 1 * 37 + 0 = 37 after event_guid.
    return result != 0 ? result : (hashCode = ((((((((((event_id != null ? event_id.hashCode() : 0) * 37 + (device_guid != null ? device_guid.hashCode() : 0)) * 37 + (timestamp != null ? timestamp.hashCode() : 0)) * 37 + (client_policy_version != null ? client_policy_version.hashCode() : 0)) * 37 + (count != null ? count.hashCode() : 0)) * 37 + (detected != null ? detected.hashCode() : 0)) * 37 + (ignored != null ? ignored.hashCode() : 0)) * 37 + (scan_scope != null ? scan_scope.hashCode() : 0)) * 37 + (classifications != null ? classifications.hashCode() : 1)) * 37 + (event_guid != null ? event_guid.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<ScanEvent> {

    public Long event_id;
    public String device_guid;
    public String timestamp;
    public Long client_policy_version;
    public Long count;
    public Long detected;
    public Long ignored;
    public ScanScope scan_scope;
    public List<ClassificationCount> classifications;
    public String event_guid;

    public Builder() {
    }

    public Builder(ScanEvent message) {
      super(message);
      // With a null message the base constructor still runs, and every field here stays null.
      if (message == null) return;
      this.event_id = message.event_id;
      this.device_guid = message.device_guid;
      this.timestamp = message.timestamp;
      this.client_policy_version = message.client_policy_version;
      this.count = message.count;
      this.detected = message.detected;
      this.ignored = message.ignored;
      this.scan_scope = message.scan_scope;
      // The list goes through copyOf rather than being shared, so editing the builder's list is
      // not the same as editing the source message's list.
      this.classifications = copyOf(message.classifications);
      this.event_guid = message.event_guid;
    }

    public Builder event_id(Long event_id) {
      this.event_id = event_id;
      return this;
    }

    public Builder device_guid(String device_guid) {
      this.device_guid = device_guid;
      return this;
    }

    public Builder timestamp(String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder client_policy_version(Long client_policy_version) {
      this.client_policy_version = client_policy_version;
      return this;
    }

    public Builder count(Long count) {
      this.count = count;
      return this;
    }

    public Builder detected(Long detected) {
      this.detected = detected;
      return this;
    }

    public Builder ignored(Long ignored) {
      this.ignored = ignored;
      return this;
    }

    public Builder scan_scope(ScanScope scan_scope) {
      this.scan_scope = scan_scope;
      return this;
    }

    public Builder classifications(List<ClassificationCount> classifications) {
      // Only this setter runs checkForNulls; assigning the public field directly skips it.
      this.classifications = checkForNulls(classifications);
      return this;
    }

    public Builder event_guid(String event_guid) {
      this.event_guid = event_guid;
      return this;
    }

    @Override
    public ScanEvent build() {
      // Runs before construction, so a builder missing count, detected, ignored or scan_scope
      // never produces a ScanEvent.
      checkRequiredFields();
      return new ScanEvent(this);
    }
  }
}
