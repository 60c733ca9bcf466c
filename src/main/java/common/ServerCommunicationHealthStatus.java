/*
 * Describes the communication health of one service as a Wire message: its name, protocol,
 * repeated qualifiers, queued-message count, per-status counts, recent transmissions and a
 * storage-used figure. Two nested messages, MessageStatusCount and MessageTransmission, fill the
 * repeated message fields. Each follows the same pattern as the outer type: a public Builder whose
 * build() passes its fields to the all-arguments constructor and then to setBuilder. Lists go
 * through immutableCopyOf in the constructor, while scalars are stored as given. Equality compares
 * every field, and hashCode caches its result in the inherited hashCode field.
 */
package common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class ServerCommunicationHealthStatus extends Message {

  /**
   * These are defaults for absent wire fields. Neither constructor applies them, so a field passed
   * as null stays null.
   */
  public static final String DEFAULT_SERVICE = "";
  public static final ServerCommunicationProtocol DEFAULT_PROTOCOL = ServerCommunicationProtocol.PROTOCOL_UNKNOWN;
  public static final List<String> DEFAULT_QUALIFIERS = Collections.emptyList();
  /**
   * The Integer and Long defaults are boxed to match the field types, which can hold null for an
   * unset value.
   */
  public static final Integer DEFAULT_QUEUED_MESSAGES = 0;
  public static final List<MessageStatusCount> DEFAULT_MESSAGE_STATUSES = Collections.emptyList();
  public static final List<MessageTransmission> DEFAULT_RECENT_TRANSMISSIONS = Collections.emptyList();
  public static final Long DEFAULT_STORAGE_USED = 0L;

  @ProtoField(tag = 1, type = STRING)
  public final String service;

  /**
   * Encoded through ServerCommunicationProtocol.getValue, so PROTOCOL_HTTPS is written as 2.
   */
  @ProtoField(tag = 2, type = Datatype.ENUM)
  public final ServerCommunicationProtocol protocol;

  @ProtoField(tag = 3, type = STRING, label = REPEATED)
  public final List<String> qualifiers;

  /**
   * Declared INT32 and held in an Integer, whereas storage_used below is INT64 and held in a Long.
   */
  @ProtoField(tag = 4, type = INT32)
  public final Integer queued_messages;

  @ProtoField(tag = 5, messageType = MessageStatusCount.class, label = REPEATED)
  public final List<MessageStatusCount> message_statuses;

  @ProtoField(tag = 6, messageType = MessageTransmission.class, label = REPEATED)
  public final List<MessageTransmission> recent_transmissions;

  @ProtoField(tag = 7, type = INT64)
  public final Long storage_used;

  /**
   * Parameters follow tag order 1 through 7. The three lists go through immutableCopyOf, while the
   * string, enum and boxed numbers are stored as given.
   */
  public ServerCommunicationHealthStatus(String service, ServerCommunicationProtocol protocol, List<String> qualifiers, Integer queued_messages, List<MessageStatusCount> message_statuses, List<MessageTransmission> recent_transmissions, Long storage_used) {
    this.service = service;
    this.protocol = protocol;
    this.qualifiers = immutableCopyOf(qualifiers);
    this.queued_messages = queued_messages;
    this.message_statuses = immutableCopyOf(message_statuses);
    this.recent_transmissions = immutableCopyOf(recent_transmissions);
    this.storage_used = storage_used;
  }

  /**
   * build() reaches this constructor. The public constructor does the field work, and setBuilder
   * then receives the builder itself.
   */
  private ServerCommunicationHealthStatus(Builder builder) {
    this(builder.service, builder.protocol, builder.qualifiers, builder.queued_messages, builder.message_statuses, builder.recent_transmissions, builder.storage_used);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerCommunicationHealthStatus)) return false;
    ServerCommunicationHealthStatus o = (ServerCommunicationHealthStatus) other;
    // Compares all seven fields in tag order, and the first mismatch ends the chain.
    return equals(service, o.service)
        && equals(protocol, o.protocol)
        && equals(qualifiers, o.qualifiers)
        && equals(queued_messages, o.queued_messages)
        && equals(message_statuses, o.message_statuses)
        && equals(recent_transmissions, o.recent_transmissions)
        && equals(storage_used, o.storage_used);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields in tag order with multiplier 37, and int overflow wraps silently. Null
      // lists add 1 and null scalars add 0. With only service set (hash h) the result is
      // ((((((h*37)*37+1)*37)*37+1)*37+1)*37).
      result = service != null ? service.hashCode() : 0;
      result = result * 37 + (protocol != null ? protocol.hashCode() : 0);
      result = result * 37 + (qualifiers != null ? qualifiers.hashCode() : 1);
      result = result * 37 + (queued_messages != null ? queued_messages.hashCode() : 0);
      result = result * 37 + (message_statuses != null ? message_statuses.hashCode() : 1);
      result = result * 37 + (recent_transmissions != null ? recent_transmissions.hashCode() : 1);
      result = result * 37 + (storage_used != null ? storage_used.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ServerCommunicationHealthStatus> {

    public String service;
    public ServerCommunicationProtocol protocol;
    public List<String> qualifiers;
    public Integer queued_messages;
    public List<MessageStatusCount> message_statuses;
    public List<MessageTransmission> recent_transmissions;
    public Long storage_used;

    public Builder() {
    }

    /**
     * Turns a message back into an editable builder. The three lists go through copyOf and the
     * other fields are assigned directly. A null message yields a builder with every field null.
     */
    public Builder(ServerCommunicationHealthStatus message) {
      super(message);
      if (message == null) return;
      this.service = message.service;
      this.protocol = message.protocol;
      this.qualifiers = copyOf(message.qualifiers);
      this.queued_messages = message.queued_messages;
      this.message_statuses = copyOf(message.message_statuses);
      this.recent_transmissions = copyOf(message.recent_transmissions);
      this.storage_used = message.storage_used;
    }

    public final Builder service(String service) {
      this.service = service;
      return this;
    }

    public final Builder protocol(ServerCommunicationProtocol protocol) {
      this.protocol = protocol;
      return this;
    }

    /**
     * Each list setter passes its argument through checkForNulls, while the scalar setters store
     * their value unchecked.
     */
    public final Builder qualifiers(List<String> qualifiers) {
      this.qualifiers = checkForNulls(qualifiers);
      return this;
    }

    public final Builder queued_messages(Integer queued_messages) {
      this.queued_messages = queued_messages;
      return this;
    }

    public final Builder message_statuses(List<MessageStatusCount> message_statuses) {
      this.message_statuses = checkForNulls(message_statuses);
      return this;
    }

    public final Builder recent_transmissions(List<MessageTransmission> recent_transmissions) {
      this.recent_transmissions = checkForNulls(recent_transmissions);
      return this;
    }

    public final Builder storage_used(Long storage_used) {
      this.storage_used = storage_used;
      return this;
    }

    @Override
    public final ServerCommunicationHealthStatus build() {
      return new ServerCommunicationHealthStatus(this);
    }
  }

  /**
   * Holds the numbers used to encode the protocol field. Value 0 is the unknown constant that
   * DEFAULT_PROTOCOL names.
   */
  public static enum ServerCommunicationProtocol implements ProtoEnum {
    PROTOCOL_UNKNOWN(0),
    PROTOCOL_HTTP(1),
    PROTOCOL_HTTPS(2),
    PROTOCOL_DOT(3);

    private final int value;

    private ServerCommunicationProtocol(int value) {
      this.value = value;
    }

    /**
     * Returns the encoded number. The values here happen to equal the ordinals, but encoding goes
     * through this method, so reordering constants keeps the wire format and changing a value
     * alters it.
     */
    @Override
    public final int getValue() {
      return value;
    }
  }

  /**
   * One entry of recent_transmissions: an event_guid string, an INT32 status_code and a timestamp
   * held as a plain string. Nothing here parses or checks the timestamp.
   */
  public static final class MessageTransmission extends Message {

    public static final String DEFAULT_EVENT_GUID = "";
    public static final String DEFAULT_TIMESTAMP = "";
    public static final Integer DEFAULT_STATUS_CODE = 0;

    @ProtoField(tag = 1, type = STRING)
    public final String event_guid;

    @ProtoField(tag = 2, type = INT32)
    public final Integer status_code;

    @ProtoField(tag = 3, type = STRING)
    public final String timestamp;

    public MessageTransmission(String event_guid, Integer status_code, String timestamp) {
      this.event_guid = event_guid;
      this.status_code = status_code;
      this.timestamp = timestamp;
    }

    private MessageTransmission(Builder builder) {
      this(builder.event_guid, builder.status_code, builder.timestamp);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MessageTransmission)) return false;
      MessageTransmission o = (MessageTransmission) other;
      return equals(event_guid, o.event_guid)
          && equals(status_code, o.status_code)
          && equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
      // Uses the same cached scheme as the outer class. If all three fields are null the result is
      // 0, which never sticks in the cache and is recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        result = event_guid != null ? event_guid.hashCode() : 0;
        result = result * 37 + (status_code != null ? status_code.hashCode() : 0);
        result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<MessageTransmission> {

      public String event_guid;
      public Integer status_code;
      public String timestamp;

      public Builder() {
      }

      /**
       * A null message leaves all three builder fields null. Otherwise each field is assigned
       * directly from the message.
       */
      public Builder(MessageTransmission message) {
        super(message);
        if (message == null) return;
        this.event_guid = message.event_guid;
        this.status_code = message.status_code;
        this.timestamp = message.timestamp;
      }

      public final Builder event_guid(String event_guid) {
        this.event_guid = event_guid;
        return this;
      }

      public final Builder status_code(Integer status_code) {
        this.status_code = status_code;
        return this;
      }

      public final Builder timestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      @Override
      public final MessageTransmission build() {
        return new MessageTransmission(this);
      }
    }
  }

  /**
   * One entry of message_statuses: a count paired with a status_code and a window_in_days span,
   * all INT32. No range is enforced on any of the three.
   */
  public static final class MessageStatusCount extends Message {

    public static final Integer DEFAULT_STATUS_CODE = 0;
    public static final Integer DEFAULT_COUNT = 0;
    public static final Integer DEFAULT_WINDOW_IN_DAYS = 0;

    @ProtoField(tag = 1, type = INT32)
    public final Integer status_code;

    @ProtoField(tag = 2, type = INT32)
    public final Integer count;

    @ProtoField(tag = 3, type = INT32)
    public final Integer window_in_days;

    public MessageStatusCount(Integer status_code, Integer count, Integer window_in_days) {
      this.status_code = status_code;
      this.count = count;
      this.window_in_days = window_in_days;
    }

    private MessageStatusCount(Builder builder) {
      this(builder.status_code, builder.count, builder.window_in_days);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MessageStatusCount)) return false;
      MessageStatusCount o = (MessageStatusCount) other;
      return equals(status_code, o.status_code)
          && equals(count, o.count)
          && equals(window_in_days, o.window_in_days);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // For example, status_code 200, count 5 and window_in_days 7 give (200*37+5)*37+7 =
        // 273992, since an Integer hashes to its own int value.
        result = status_code != null ? status_code.hashCode() : 0;
        result = result * 37 + (count != null ? count.hashCode() : 0);
        result = result * 37 + (window_in_days != null ? window_in_days.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<MessageStatusCount> {

      public Integer status_code;
      public Integer count;
      public Integer window_in_days;

      public Builder() {
      }

      /**
       * Like MessageTransmission.Builder, a null message yields an empty builder.
       */
      public Builder(MessageStatusCount message) {
        super(message);
        if (message == null) return;
        this.status_code = message.status_code;
        this.count = message.count;
        this.window_in_days = message.window_in_days;
      }

      public final Builder status_code(Integer status_code) {
        this.status_code = status_code;
        return this;
      }

      public final Builder count(Integer count) {
        this.count = count;
        return this;
      }

      public final Builder window_in_days(Integer window_in_days) {
        this.window_in_days = window_in_days;
        return this;
      }

      @Override
      public final MessageStatusCount build() {
        return new MessageStatusCount(this);
      }
    }
  }
}
