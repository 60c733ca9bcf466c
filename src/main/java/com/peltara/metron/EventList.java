/*
 * Wraps a list of Event messages in one protobuf message so several events travel together. Its
 * only field is repeated, so its build constructs directly with no required-field check, and the
 * hash is cached the same way as Event's.
 */
package com.peltara.metron;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class EventList extends Message {

  public static final List<Event> DEFAULT_EVENTS = Collections.emptyList();

  @ProtoField(tag = 1, label = REPEATED, messageType = Event.class)
  public final List<Event> events;

  private EventList(EventList.Builder builder) {
    this(builder.events);
    setBuilder((Builder) builder);
  }

  public EventList(List<Event> events) {
    this.events = Message.immutableCopyOf(events);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventList)) return false;
    EventList o_ = (EventList) o;
    return equals(events, o_.events);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list hashes to 1, the same value List.hashCode gives an empty list, so null and empty
    // lists hash alike. The result is cached, with 0 meaning not yet computed.
    return result != 0 ? result : (hashCode = events != null ? events.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<EventList> {

    public List<Event> events;

    public Builder() {
    }

    public Builder(EventList message) {
      super(message);
      if (message == null) return;
      this.events = Message.copyOf(message.events);
    }

    public EventList.Builder events(List<Event> events) {
      this.events = Message.Builder.checkForNulls(events);
      return this;
    }

    @Override
    public EventList build() {
      return new EventList(this);
    }
  }
}
