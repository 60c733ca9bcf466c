package com.torverio.gold.proto.v2.message;

/**
 * Protobuf type {@code VerifyBuyRequest}
 */
public  final class VerifyBuyRequest extends
        com.google.protobuf.GeneratedMessageLite<
                VerifyBuyRequest, VerifyBuyRequest.VerifyBuyRequestBuilder> implements
        // @@protoc_insertion_point(message_implements:VerifyBuyRequest)
        com.google.protobuf.MessageLiteOrBuilder {
  private VerifyBuyRequest() {
    rateId_ = "";
  }
  public static final int RATE_ID_FIELD_NUMBER = 1;
  private java.lang.String rateId_;
  /**
   * <code>string rateId = 1;</code>
   * @return The rateId.
   */
  public java.lang.String getRateId() {
    return rateId_;
  }
  /**
   * <code>string rateId = 1;</code>
   * @return The bytes for rateId.
   */
  public com.google.protobuf.ByteString
  getRateIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(rateId_);
  }
  /**
   * <code>string rateId = 1;</code>
   * @param value The rateId to set.
   */
  private void setRateId(
          java.lang.String value) {
    value.getClass(); // rejects null

    rateId_ = value;
  }
  /**
   * <code>string rateId = 1;</code>
   */
  private void clearRateId() {

    rateId_ = getDefaultInstance().getRateId();
  }
  /**
   * <code>string rateId = 1;</code>
   * @param value The bytes for rateId to set.
   */
  private void setRateIdBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    rateId_ = value.toStringUtf8();
  }

  public static final int WP_FIELD_NUMBER = 2;
  private WeightPrice wp_;
  /**
   * <code>.WeightPrice wp = 2;</code>
   */
  public boolean hasWp() {
    return wp_ != null;
  }
  /**
   * <code>.WeightPrice wp = 2;</code>
   */
  public WeightPrice getWp() {
    return wp_ == null ? WeightPrice.getDefaultInstance() : wp_;
  }
  /**
   * <code>.WeightPrice wp = 2;</code>
   */
  private void setWp(WeightPrice value) {
    value.getClass(); // rejects null
    wp_ = value;

  }
  /**
   * <code>.WeightPrice wp = 2;</code>
   */
  private void mergeWp(WeightPrice value) {
    value.getClass(); // rejects null
    if (wp_ != null &&
            wp_ != WeightPrice.getDefaultInstance()) {
      wp_ =
              WeightPrice.newBuilder(wp_).mergeFrom(value).buildPartial();
    } else {
      wp_ = value;
    }

  }
  /**
   * <code>.WeightPrice wp = 2;</code>
   */
  private void clearWp() {  wp_ = null;

  }

  public static final int GOLD_RATE_FIELD_NUMBER = 3;
  private double goldRate_;
  /**
   * <code>double goldRate = 3;</code>
   * @return The goldRate.
   */
  public double getGoldRate() {
    return goldRate_;
  }
  /**
   * <code>double goldRate = 3;</code>
   * @param value The goldRate to set.
   */
  private void setGoldRate(double value) {

    goldRate_ = value;
  }
  /**
   * <code>double goldRate = 3;</code>
   */
  private void clearGoldRate() {

    goldRate_ = 0D;
  }

  public static final int TAX_FIELD_NUMBER = 4;
  private double tax_;
  /**
   * <code>double tax = 4;</code>
   * @return The tax.
   */
  public double getTax() {
    return tax_;
  }
  /**
   * <code>double tax = 4;</code>
   * @param value The tax to set.
   */
  private void setTax(double value) {

    tax_ = value;
  }
  /**
   * <code>double tax = 4;</code>
   */
  private void clearTax() {

    tax_ = 0D;
  }

  public static VerifyBuyRequest parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static VerifyBuyRequest parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyBuyRequest parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static VerifyBuyRequest parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyBuyRequest parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static VerifyBuyRequest parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyBuyRequest parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static VerifyBuyRequest parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerifyBuyRequest parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifyBuyRequest parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerifyBuyRequest parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static VerifyBuyRequest parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifyBuyRequestBuilder newBuilder() {
    return (VerifyBuyRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static VerifyBuyRequestBuilder newBuilder(VerifyBuyRequest prototype) {
    return (VerifyBuyRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code VerifyBuyRequest}
   */
  public static final class VerifyBuyRequestBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  VerifyBuyRequest, VerifyBuyRequestBuilder> implements
          // @@protoc_insertion_point(builder_implements:VerifyBuyRequest)
          com.google.protobuf.MessageLiteOrBuilder {
    // Construct using VerifyBuyRequest.newBuilder()
    private VerifyBuyRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VerifyBuyRequest();
      }
      case NEW_BUILDER: {
        return new VerifyBuyRequest.VerifyBuyRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "rateId_",
                "wp_",
                "goldRate_",
                "tax_",
        };
        java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                        "\t\u0003\u0000\u0004\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<VerifyBuyRequest> parser = PARSER;
        if (parser == null) {
          synchronized (VerifyBuyRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<VerifyBuyRequest>(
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


  // @@protoc_insertion_point(class_scope:VerifyBuyRequest)
  private static final VerifyBuyRequest DEFAULT_INSTANCE;
  static {
    VerifyBuyRequest defaultInstance = new VerifyBuyRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            VerifyBuyRequest.class, defaultInstance);
  }

  public static VerifyBuyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<VerifyBuyRequest> PARSER;

  public static com.google.protobuf.Parser<VerifyBuyRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
