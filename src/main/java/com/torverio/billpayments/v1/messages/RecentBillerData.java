package com.torverio.billpayments.v1.messages;

public final class RecentBillerData extends
        com.google.protobuf.GeneratedMessageLite<
                RecentBillerData, RecentBillerData.RecentBillerDataBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private RecentBillerData() {
    recentBillerHeader_ = "";
    recentBillers_ = emptyProtobufList();
  }
  public static final int MAX_COUNT_FIELD_NUMBER = 1;
  private int maxCount_;
  /**
   * <code>fixed32 maxCount = 1;</code>
   * @return The maxCount.
   */
  public int getMaxCount() {
    return maxCount_;
  }
  /**
   * <code>fixed32 maxCount = 1;</code>
   * @param value The maxCount to set.
   */
  private void setMaxCount(int value) {

    maxCount_ = value;
  }
  /**
   * <code>fixed32 maxCount = 1;</code>
   */
  private void clearMaxCount() {

    maxCount_ = 0;
  }

  public static final int RECENT_BILLER_HEADER_FIELD_NUMBER = 2;
  private java.lang.String recentBillerHeader_;
  /**
   * <code>string recentBillerHeader = 2;</code>
   * @return The recentBillerHeader.
   */
  public java.lang.String getRecentBillerHeader() {
    return recentBillerHeader_;
  }
  /**
   * <code>string recentBillerHeader = 2;</code>
   * @return The bytes for recentBillerHeader.
   */
  public com.google.protobuf.ByteString
      getRecentBillerHeaderBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(recentBillerHeader_);
  }
  /**
   * <code>string recentBillerHeader = 2;</code>
   * @param value The recentBillerHeader to set.
   */
  private void setRecentBillerHeader(
          java.lang.String value) {
    value.getClass();

    recentBillerHeader_ = value;
  }
  /**
   * <code>string recentBillerHeader = 2;</code>
   */
  private void clearRecentBillerHeader() {

    recentBillerHeader_ = getDefaultInstance().getRecentBillerHeader();
  }
  /**
   * <code>string recentBillerHeader = 2;</code>
   * @param value The bytes for recentBillerHeader to set.
   */
  private void setRecentBillerHeaderBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    recentBillerHeader_ = value.toStringUtf8();

  }

  public static final int RECENT_BILLERS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<com.torverio.billpayments.v1.messages.RecentBillers> recentBillers_;
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  public java.util.List<com.torverio.billpayments.v1.messages.RecentBillers> getRecentBillersList() {
    return recentBillers_;
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  public java.util.List<? extends com.torverio.billpayments.v1.messages.MessageOrBuilderEleven>
  getRecentBillersOrBuilderList() {
    return recentBillers_;
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  public int getRecentBillersCount() {
    return recentBillers_.size();
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  public com.torverio.billpayments.v1.messages.RecentBillers getRecentBillers(int index) {
    return recentBillers_.get(index);
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  public com.torverio.billpayments.v1.messages.MessageOrBuilderEleven getRecentBillersOrBuilder(
          int index) {
    return recentBillers_.get(index);
  }
  private void ensureRecentBillersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torverio.billpayments.v1.messages.RecentBillers> tmp = recentBillers_;
    if (!tmp.isModifiable()) {
      recentBillers_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  private void setRecentBillers(
          int index, com.torverio.billpayments.v1.messages.RecentBillers value) {
    value.getClass();
    ensureRecentBillersIsMutable();
    recentBillers_.set(index, value);
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  private void addRecentBillers(com.torverio.billpayments.v1.messages.RecentBillers value) {
    value.getClass();
    ensureRecentBillersIsMutable();
    recentBillers_.add(value);
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  private void addRecentBillers(
          int index, com.torverio.billpayments.v1.messages.RecentBillers value) {
    value.getClass();
    ensureRecentBillersIsMutable();
    recentBillers_.add(index, value);
  }

  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  private void addAllRecentBillers(Iterable<? extends RecentBillers> values) {
    ensureRecentBillersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(values, recentBillers_);
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  private void clearRecentBillers() {
    recentBillers_ = emptyProtobufList();
  }
  /**
   * <code>repeated RecentBillers recentBillers = 3;</code>
   */
  private void removeRecentBillers(int index) {
    ensureRecentBillersIsMutable();
    recentBillers_.remove(index);
  }

  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.torverio.billpayments.v1.messages.RecentBillerData parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.torverio.billpayments.v1.messages.RecentBillerData parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RecentBillerDataBuilder newBuilder() {
    return (RecentBillerDataBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  public static RecentBillerDataBuilder newBuilder(com.torverio.billpayments.v1.messages.RecentBillerData prototype) {
    return (RecentBillerDataBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class RecentBillerDataBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  com.torverio.billpayments.v1.messages.RecentBillerData, RecentBillerDataBuilder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.torverio.billpayments.v1.messages.RecentBillerData.newBuilder()
    private RecentBillerDataBuilder() {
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
        return new com.torverio.billpayments.v1.messages.RecentBillerData();
      }
      case NEW_BUILDER: {
        return new RecentBillerDataBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "maxCount_",
                "recentBillerHeader_",
                "recentBillers_",
                com.torverio.billpayments.v1.messages.RecentBillers.class,
        };
        java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0006\u0002Ȉ\u0003\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.billpayments.v1.messages.RecentBillerData> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.billpayments.v1.messages.RecentBillerData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<
                              com.torverio.billpayments.v1.messages.RecentBillerData>(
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


  private static final com.torverio.billpayments.v1.messages.RecentBillerData DEFAULT_INSTANCE;
  static {
    RecentBillerData defaultInstance = new RecentBillerData();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
    RecentBillerData.class, defaultInstance);
  }

  public static RecentBillerData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RecentBillerData> PARSER;

  public static com.google.protobuf.Parser<RecentBillerData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.billpayments.v1.messages.RecentBillerData parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }


}
