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
 * Answer to a provisional booking: the order to pay and the payment gateway's data.
 * </pre>
 *
 * Protobuf type {@code torverio.hotels.v1.ProvisionalBookingResponse}
 */
public  final class ProvisionalBookingResponse extends
    com.google.protobuf.GeneratedMessageLite<
        ProvisionalBookingResponse, ProvisionalBookingResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:torverio.hotels.v1.ProvisionalBookingResponse)
    ProvisionalBookingResponseOrBuilder {
  private ProvisionalBookingResponse() {
    orderId_ = "";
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

  public static final int PAYMENT_DATA_FIELD_NUMBER = 2;
  private static final class PaymentDataDefaultEntryHolder {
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
      java.lang.String, java.lang.String> paymentData_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetPaymentData() {
    return paymentData_;
  }
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetMutablePaymentData() {
    if (!paymentData_.isMutable()) {
      paymentData_ = paymentData_.mutableCopy();
    }
    return paymentData_;
  }
  @java.lang.Override

  public int getPaymentDataCount() {
    return internalGetPaymentData().size();
  }
  /**
   * <code>map&lt;string, string&gt; payment_data = 2;</code>
   */
  @java.lang.Override

  public boolean containsPaymentData(
      java.lang.String key) {
    java.lang.Class<?> keyClass = key.getClass();
    return internalGetPaymentData().containsKey(key);
  }
  /**
   * Use {@link #getPaymentDataMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getPaymentData() {
    return getPaymentDataMap();
  }
  /**
   * <code>map&lt;string, string&gt; payment_data = 2;</code>
   */
  @java.lang.Override

  public java.util.Map<java.lang.String, java.lang.String> getPaymentDataMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetPaymentData());
  }
  /**
   * <code>map&lt;string, string&gt; payment_data = 2;</code>
   */
  @java.lang.Override

  public java.lang.String getPaymentDataOrDefault(
      java.lang.String key,
      java.lang.String defaultValue) {
    java.lang.Class<?> keyClass = key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetPaymentData();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; payment_data = 2;</code>
   */
  @java.lang.Override

  public java.lang.String getPaymentDataOrThrow(
      java.lang.String key) {
    java.lang.Class<?> keyClass = key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetPaymentData();
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  /**
   * <code>map&lt;string, string&gt; payment_data = 2;</code>
   */
  private java.util.Map<java.lang.String, java.lang.String>
  getMutablePaymentDataMap() {
    return internalGetMutablePaymentData();
  }

  public static final int ORDER_ID_FIELD_NUMBER = 3;
  private java.lang.String orderId_;
  /**
   * <code>string order_id = 3;</code>
   * @return The orderId.
   */
  @java.lang.Override
  public java.lang.String getOrderId() {
    return orderId_;
  }
  /**
   * <code>string order_id = 3;</code>
   * @return The bytes for orderId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOrderIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderId_);
  }
  /**
   * <code>string order_id = 3;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    orderId_ = value;
  }
  /**
   * <code>string order_id = 3;</code>
   */
  private void clearOrderId() {
    
    orderId_ = getDefaultInstance().getOrderId();
  }
  /**
   * <code>string order_id = 3;</code>
   * @param value The bytes for orderId to set.
   */
  private void setOrderIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderId_ = value.toStringUtf8();
    
  }

  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Answer to a provisional booking: the order to pay and the payment gateway's data.
   * </pre>
   *
   * Protobuf type {@code torverio.hotels.v1.ProvisionalBookingResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:torverio.hotels.v1.ProvisionalBookingResponse)
      com.torverio.hotels.proto.v1.message.ProvisionalBookingResponseOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse.newBuilder()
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

    @java.lang.Override

    public int getPaymentDataCount() {
      return instance.getPaymentDataMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; payment_data = 2;</code>
     */
    @java.lang.Override

    public boolean containsPaymentData(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      return instance.getPaymentDataMap().containsKey(key);
    }

    public Builder clearPaymentData() {
      copyOnWrite();
      instance.getMutablePaymentDataMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; payment_data = 2;</code>
     */

    public Builder removePaymentData(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      copyOnWrite();
      instance.getMutablePaymentDataMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getPaymentDataMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getPaymentData() {
      return getPaymentDataMap();
    }
    /**
     * <code>map&lt;string, string&gt; payment_data = 2;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getPaymentDataMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getPaymentDataMap());
    }
    /**
     * <code>map&lt;string, string&gt; payment_data = 2;</code>
     */
    @java.lang.Override

    public java.lang.String getPaymentDataOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getPaymentDataMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; payment_data = 2;</code>
     */
    @java.lang.Override

    public java.lang.String getPaymentDataOrThrow(
        java.lang.String key) {
      java.lang.Class<?> keyClass = key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getPaymentDataMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * <code>map&lt;string, string&gt; payment_data = 2;</code>
     */
    public Builder putPaymentData(
        java.lang.String key,
        java.lang.String value) {
      java.lang.Class<?> keyClass = key.getClass();
      java.lang.Class<?> valueClass = value.getClass();
      copyOnWrite();
      instance.getMutablePaymentDataMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; payment_data = 2;</code>
     */
    public Builder putAllPaymentData(
        java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      instance.getMutablePaymentDataMap().putAll(values);
      return this;
    }

    /**
     * <code>string order_id = 3;</code>
     * @return The orderId.
     */
    @java.lang.Override
    public java.lang.String getOrderId() {
      return instance.getOrderId();
    }
    /**
     * <code>string order_id = 3;</code>
     * @return The bytes for orderId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderIdBytes() {
      return instance.getOrderIdBytes();
    }
    /**
     * <code>string order_id = 3;</code>
     * @param value The orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderId(
        java.lang.String value) {
      copyOnWrite();
      instance.setOrderId(value);
      return this;
    }
    /**
     * <code>string order_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderId() {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }
    /**
     * <code>string order_id = 3;</code>
     * @param value The bytes for orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOrderIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:torverio.hotels.v1.ProvisionalBookingResponse)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "status_",
            "paymentData_",
            PaymentDataDefaultEntryHolder.defaultEntry,
            "orderId_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001\t\u00022\u0003" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse>(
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


  // @@protoc_insertion_point(class_scope:torverio.hotels.v1.ProvisionalBookingResponse)
  private static final com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse DEFAULT_INSTANCE;
  static {
    ProvisionalBookingResponse defaultInstance = new ProvisionalBookingResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ProvisionalBookingResponse.class, defaultInstance);
  }

  public static com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProvisionalBookingResponse> PARSER;

  public static com.google.protobuf.Parser<ProvisionalBookingResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

