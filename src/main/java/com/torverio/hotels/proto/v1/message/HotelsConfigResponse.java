// protoc 3.21.12 (java lite) output for the message below; ResponseStatus, HotelSummaryData, HotelDetailCta, HotelRoomDetail stand for the hand-written classes of the same name
// beside it.
//
//   import "status.proto";
//   message HotelSummaryData {}
//   message HotelDetailCta {}
//   message HotelRoomDetail {}
//   
//   // Answer to a cancellation.
//   message CancelResponse {
//     torverio.proto.ResponseStatus status = 1;
//   }
//   
//   // Answer to a provisional booking: the order to pay and the payment gateway's data.
//   message ProvisionalBookingResponse {
//     torverio.proto.ResponseStatus status = 1;
//     map<string, string> payment_data = 2;
//     string order_id = 3;
//   }
//   
//   // A hotel's details: summary, rooms and the call to action.
//   message HotelDetailsResponse {
//     torverio.proto.ResponseStatus status = 1;
//     int64 hotel_id = 2;
//     int32 partner_id = 3;
//     HotelSummaryData summary_data = 4;
//     HotelDetailCta cta_data = 5;
//     repeated HotelRoomDetail rooms_list = 6;
//   }
//   
//   // The hotels configuration: landing widgets in order, and room limits ("mra" max adults a room,
//   // "dr" default rooms, "da" default adults).
//   message HotelsConfigResponse {
//     torverio.proto.ResponseStatus status = 1;
//     repeated string display = 2;
//     map<string, string> room = 3;
//   }

package com.torverio.hotels.proto.v1.message;

/**
 * <pre>
 * The hotels configuration: landing widgets in order, and room limits ("mra" max adults a room,
 * "dr" default rooms, "da" default adults).
 * </pre>
 *
 * Protobuf type {@code torverio.hotels.v1.HotelsConfigResponse}
 */
public  final class HotelsConfigResponse extends
    com.google.protobuf.GeneratedMessageLite<
        HotelsConfigResponse, HotelsConfigResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:torverio.hotels.v1.HotelsConfigResponse)
    HotelsConfigResponseOrBuilder {
  private HotelsConfigResponse() {
    display_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  }
  public static final int STATUS_FIELD_NUMBER = 1;
  private com.torverio.proto.message.ResponseStatus status_;
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  @java.lang.Override
  public boolean hasStatus() {
    return status_ != null;
  }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  @java.lang.Override
  public com.torverio.proto.message.ResponseStatus getStatus() {
    return status_ == null ? com.torverio.proto.message.ResponseStatus.getDefaultInstance() : status_;
  }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  private void setStatus(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
  status_ = value;
    
    }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeStatus(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
  if (status_ != null &&
        status_ != com.torverio.proto.message.ResponseStatus.getDefaultInstance()) {
      status_ =
        com.torverio.proto.message.ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    
  }
  /**
   * <code>.torverio.proto.ResponseStatus status = 1;</code>
   */
  private void clearStatus() {  status_ = null;
    
  }

  public static final int DISPLAY_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> display_;
  /**
   * <code>repeated string display = 2;</code>
   * @return A list containing the display.
   */
  @java.lang.Override
  public java.util.List<java.lang.String> getDisplayList() {
    return display_;
  }
  /**
   * <code>repeated string display = 2;</code>
   * @return The count of display.
   */
  @java.lang.Override
  public int getDisplayCount() {
    return display_.size();
  }
  /**
   * <code>repeated string display = 2;</code>
   * @param index The index of the element to return.
   * @return The display at the given index.
   */
  @java.lang.Override
  public java.lang.String getDisplay(int index) {
    return display_.get(index);
  }
  /**
   * <code>repeated string display = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the display at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        display_.get(index));
  }
  private void ensureDisplayIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
        display_;  if (!tmp.isModifiable()) {
      display_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated string display = 2;</code>
   * @param index The index to set the value at.
   * @param value The display to set.
   */
  private void setDisplay(
      int index, java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  ensureDisplayIsMutable();
    display_.set(index, value);
  }
  /**
   * <code>repeated string display = 2;</code>
   * @param value The display to add.
   */
  private void addDisplay(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  ensureDisplayIsMutable();
    display_.add(value);
  }
  /**
   * <code>repeated string display = 2;</code>
   * @param values The display to add.
   */
  private void addAllDisplay(
      java.lang.Iterable<java.lang.String> values) {
    ensureDisplayIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, display_);
  }
  /**
   * <code>repeated string display = 2;</code>
   */
  private void clearDisplay() {
    display_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  }
  /**
   * <code>repeated string display = 2;</code>
   * @param value The bytes of the display to add.
   */
  private void addDisplayBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensureDisplayIsMutable();
    display_.add(value.toStringUtf8());
  }

  public static final int ROOM_FIELD_NUMBER = 3;
  private static final class RoomDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<java.lang.String, java.lang.String>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.String> room_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetRoom() {
    return room_;
  }
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetMutableRoom() {
    if (!room_.isMutable()) {
      room_ = room_.mutableCopy();
    }
    return room_;
  }
  @java.lang.Override

  public int getRoomCount() {
    return internalGetRoom().size();
  }
  /**
   * <code>map&lt;string, string&gt; room = 3;</code>
   */
  @java.lang.Override

  public boolean containsRoom(
      java.lang.String key) {
    java.lang.Class<?> keyClass = key.getClass();
    return internalGetRoom().containsKey(key);
  }
  /**
   * Use {@link #getRoomMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getRoom() {
    return getRoomMap();
  }
  /**
   * <code>map&lt;string, string&gt; room = 3;</code>
   */
  @java.lang.Override

  public java.util.Map<java.lang.String, java.lang.String> getRoomMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetRoom());
  }
  /**
   * <code>map&lt;string, string&gt; room = 3;</code>
   */
  @java.lang.Override

  public java.lang.String getRoomOrDefault(
      java.lang.String key,
      java.lang.String defaultValue) {
    java.lang.Class<?> keyClass = key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetRoom();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; room = 3;</code>
   */
  @java.lang.Override

  public java.lang.String getRoomOrThrow(
      java.lang.String key) {
    java.lang.Class<?> keyClass = key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetRoom();
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  /**
   * <code>map&lt;string, string&gt; room = 3;</code>
   */
  private java.util.Map<java.lang.String, java.lang.String>
  getMutableRoomMap() {
    return internalGetMutableRoom();
  }

  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.hotels.proto.v1.message.HotelsConfigResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * The hotels configuration: landing widgets in order, and room limits ("mra" max adults a room,
   * "dr" default rooms, "da" default adults).
   * </pre>
   *
   * Protobuf type {@code torverio.hotels.v1.HotelsConfigResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.hotels.proto.v1.message.HotelsConfigResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:torverio.hotels.v1.HotelsConfigResponse)
      com.torverio.hotels.proto.v1.message.HotelsConfigResponseOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.HotelsConfigResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    @java.lang.Override
    public boolean hasStatus() {
      return instance.hasStatus();
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    @java.lang.Override
    public com.torverio.proto.message.ResponseStatus getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder setStatus(com.torverio.proto.message.ResponseStatus value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
      }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder setStatus(
        com.torverio.proto.message.ResponseStatus.ResponseStatusBuilder builderForValue) {
      copyOnWrite();
      instance.setStatus(builderForValue.build());
      return this;
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder mergeStatus(com.torverio.proto.message.ResponseStatus value) {
      copyOnWrite();
      instance.mergeStatus(value);
      return this;
    }
    /**
     * <code>.torverio.proto.ResponseStatus status = 1;</code>
     */
    public Builder clearStatus() {  copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>repeated string display = 2;</code>
     * @return A list containing the display.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getDisplayList() {
      return java.util.Collections.unmodifiableList(
          instance.getDisplayList());
    }
    /**
     * <code>repeated string display = 2;</code>
     * @return The count of display.
     */
    @java.lang.Override
    public int getDisplayCount() {
      return instance.getDisplayCount();
    }
    /**
     * <code>repeated string display = 2;</code>
     * @param index The index of the element to return.
     * @return The display at the given index.
     */
    @java.lang.Override
    public java.lang.String getDisplay(int index) {
      return instance.getDisplay(index);
    }
    /**
     * <code>repeated string display = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the display at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDisplayBytes(int index) {
      return instance.getDisplayBytes(index);
    }
    /**
     * <code>repeated string display = 2;</code>
     * @param index The index to set the value at.
     * @param value The display to set.
     * @return This builder for chaining.
     */
    public Builder setDisplay(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setDisplay(index, value);
      return this;
    }
    /**
     * <code>repeated string display = 2;</code>
     * @param value The display to add.
     * @return This builder for chaining.
     */
    public Builder addDisplay(
        java.lang.String value) {
      copyOnWrite();
      instance.addDisplay(value);
      return this;
    }
    /**
     * <code>repeated string display = 2;</code>
     * @param values The display to add.
     * @return This builder for chaining.
     */
    public Builder addAllDisplay(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllDisplay(values);
      return this;
    }
    /**
     * <code>repeated string display = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplay() {
      copyOnWrite();
      instance.clearDisplay();
      return this;
    }
    /**
     * <code>repeated string display = 2;</code>
     * @param value The bytes of the display to add.
     * @return This builder for chaining.
     */
    public Builder addDisplayBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addDisplayBytes(value);
      return this;
    }

    @java.lang.Override

    public int getRoomCount() {
      return instance.getRoomMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; room = 3;</code>
     */
    @java.lang.Override

    public boolean containsRoom(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      return instance.getRoomMap().containsKey(key);
    }

    public Builder clearRoom() {
      copyOnWrite();
      instance.getMutableRoomMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; room = 3;</code>
     */

    public Builder removeRoom(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      copyOnWrite();
      instance.getMutableRoomMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getRoomMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getRoom() {
      return getRoomMap();
    }
    /**
     * <code>map&lt;string, string&gt; room = 3;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getRoomMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getRoomMap());
    }
    /**
     * <code>map&lt;string, string&gt; room = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getRoomOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getRoomMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; room = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getRoomOrThrow(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getRoomMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * <code>map&lt;string, string&gt; room = 3;</code>
     */
    public Builder putRoom(
        java.lang.String key,
        java.lang.String value) {
      java.lang.Class<?> keyClass = key.getClass();
      java.lang.Class<?> valueClass = value.getClass();
      copyOnWrite();
      instance.getMutableRoomMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; room = 3;</code>
     */
    public Builder putAllRoom(
        java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      instance.getMutableRoomMap().putAll(values);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:torverio.hotels.v1.HotelsConfigResponse)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.hotels.proto.v1.message.HotelsConfigResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "status_",
            "display_",
            "room_",
            RoomDefaultEntryHolder.defaultEntry,
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0001\u0000\u0001\t\u0002\u021a" +
              "\u00032";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.HotelsConfigResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.hotels.proto.v1.message.HotelsConfigResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.hotels.proto.v1.message.HotelsConfigResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:torverio.hotels.v1.HotelsConfigResponse)
  private static final com.torverio.hotels.proto.v1.message.HotelsConfigResponse DEFAULT_INSTANCE;
  static {
    HotelsConfigResponse defaultInstance = new HotelsConfigResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HotelsConfigResponse.class, defaultInstance);
  }

  public static com.torverio.hotels.proto.v1.message.HotelsConfigResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<HotelsConfigResponse> PARSER;

  public static com.google.protobuf.Parser<HotelsConfigResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

