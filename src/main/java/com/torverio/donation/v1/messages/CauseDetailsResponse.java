// protoc 3.21.12 (java lite) output for the message below; ResponseStatus, ProgramNgoData stand for the hand-written classes of the same name
// beside it.
//
//   import "status.proto";
//   message ProgramNgoData {}
//   
//   // Programmes and NGOs of a cause (or found by a search).
//   message ProgramNgoDetailsResponse {
//     torverio.proto.ResponseStatus response_status = 1;
//     repeated ProgramNgoData program_ngo_data = 2;
//   }
//   
//   // One programme's details, the currency and the amounts offered for a donation.
//   message CauseDetailsResponse {
//     torverio.proto.ResponseStatus response_status = 1;
//     ProgramNgoData program_ngo_details = 2;
//     string currency_code = 3;
//     repeated int64 amount_list = 4;
//   }

package com.torverio.donation.v1.messages;

/**
 * <pre>
 * One programme's details, the currency and the amounts offered for a donation.
 * </pre>
 *
 * Protobuf type {@code torverio.donation.v1.CauseDetailsResponse}
 */
public  final class CauseDetailsResponse extends
    com.google.protobuf.GeneratedMessageLite<
        CauseDetailsResponse, CauseDetailsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:torverio.donation.v1.CauseDetailsResponse)
    CauseDetailsResponseOrBuilder {
  private CauseDetailsResponse() {
    currencyCode_ = "";
    amountList_ = emptyLongList();
  }
  public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
  private com.torverio.proto.message.ResponseStatus responseStatus_;
  /**
   * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
   */
  @java.lang.Override
  public boolean hasResponseStatus() {
    return responseStatus_ != null;
  }
  /**
   * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
   */
  @java.lang.Override
  public com.torverio.proto.message.ResponseStatus getResponseStatus() {
    return responseStatus_ == null ? com.torverio.proto.message.ResponseStatus.getDefaultInstance() : responseStatus_;
  }
  /**
   * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
   */
  private void setResponseStatus(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
  responseStatus_ = value;
    
    }
  /**
   * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeResponseStatus(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
  if (responseStatus_ != null &&
        responseStatus_ != com.torverio.proto.message.ResponseStatus.getDefaultInstance()) {
      responseStatus_ =
        com.torverio.proto.message.ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
    } else {
      responseStatus_ = value;
    }
    
  }
  /**
   * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
   */
  private void clearResponseStatus() {  responseStatus_ = null;
    
  }

  public static final int PROGRAM_NGO_DETAILS_FIELD_NUMBER = 2;
  private com.torverio.donation.v1.messages.ProgramNgoData programNgoDetails_;
  /**
   * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
   */
  @java.lang.Override
  public boolean hasProgramNgoDetails() {
    return programNgoDetails_ != null;
  }
  /**
   * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
   */
  @java.lang.Override
  public com.torverio.donation.v1.messages.ProgramNgoData getProgramNgoDetails() {
    return programNgoDetails_ == null ? com.torverio.donation.v1.messages.ProgramNgoData.getDefaultInstance() : programNgoDetails_;
  }
  /**
   * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
   */
  private void setProgramNgoDetails(com.torverio.donation.v1.messages.ProgramNgoData value) {
    value.getClass();
  programNgoDetails_ = value;
    
    }
  /**
   * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeProgramNgoDetails(com.torverio.donation.v1.messages.ProgramNgoData value) {
    value.getClass();
  if (programNgoDetails_ != null &&
        programNgoDetails_ != com.torverio.donation.v1.messages.ProgramNgoData.getDefaultInstance()) {
      programNgoDetails_ =
        com.torverio.donation.v1.messages.ProgramNgoData.newBuilder(programNgoDetails_).mergeFrom(value).buildPartial();
    } else {
      programNgoDetails_ = value;
    }
    
  }
  /**
   * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
   */
  private void clearProgramNgoDetails() {  programNgoDetails_ = null;
    
  }

  public static final int CURRENCY_CODE_FIELD_NUMBER = 3;
  private java.lang.String currencyCode_;
  /**
   * <code>string currency_code = 3;</code>
   * @return The currencyCode.
   */
  @java.lang.Override
  public java.lang.String getCurrencyCode() {
    return currencyCode_;
  }
  /**
   * <code>string currency_code = 3;</code>
   * @return The bytes for currencyCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrencyCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currencyCode_);
  }
  /**
   * <code>string currency_code = 3;</code>
   * @param value The currencyCode to set.
   */
  private void setCurrencyCode(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    currencyCode_ = value;
  }
  /**
   * <code>string currency_code = 3;</code>
   */
  private void clearCurrencyCode() {
    
    currencyCode_ = getDefaultInstance().getCurrencyCode();
  }
  /**
   * <code>string currency_code = 3;</code>
   * @param value The bytes for currencyCode to set.
   */
  private void setCurrencyCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currencyCode_ = value.toStringUtf8();
    
  }

  public static final int AMOUNT_LIST_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.LongList amountList_;
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @return A list containing the amountList.
   */
  @java.lang.Override
  public java.util.List<java.lang.Long>
      getAmountListList() {
    return amountList_;
  }
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @return The count of amountList.
   */
  @java.lang.Override
  public int getAmountListCount() {
    return amountList_.size();
  }
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @param index The index of the element to return.
   * @return The amountList at the given index.
   */
  @java.lang.Override
  public long getAmountList(int index) {
    return amountList_.getLong(index);
  }
  private int amountListMemoizedSerializedSize = -1;
  private void ensureAmountListIsMutable() {
    com.google.protobuf.Internal.LongList tmp = amountList_;
    if (!tmp.isModifiable()) {
      amountList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @param index The index to set the value at.
   * @param value The amountList to set.
   */
  private void setAmountList(
      int index, long value) {
    ensureAmountListIsMutable();
    amountList_.setLong(index, value);
  }
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @param value The amountList to add.
   */
  private void addAmountList(long value) {
    ensureAmountListIsMutable();
    amountList_.addLong(value);
  }
  /**
   * <code>repeated int64 amount_list = 4;</code>
   * @param values The amountList to add.
   */
  private void addAllAmountList(
      java.lang.Iterable<? extends java.lang.Long> values) {
    ensureAmountListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, amountList_);
  }
  /**
   * <code>repeated int64 amount_list = 4;</code>
   */
  private void clearAmountList() {
    amountList_ = emptyLongList();
  }

  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.donation.v1.messages.CauseDetailsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.donation.v1.messages.CauseDetailsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * One programme's details, the currency and the amounts offered for a donation.
   * </pre>
   *
   * Protobuf type {@code torverio.donation.v1.CauseDetailsResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.donation.v1.messages.CauseDetailsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:torverio.donation.v1.CauseDetailsResponse)
      com.torverio.donation.v1.messages.CauseDetailsResponseOrBuilder {
    // Construct using com.torverio.donation.v1.messages.CauseDetailsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
     */
    @java.lang.Override
    public boolean hasResponseStatus() {
      return instance.hasResponseStatus();
    }
    /**
     * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
     */
    @java.lang.Override
    public com.torverio.proto.message.ResponseStatus getResponseStatus() {
      return instance.getResponseStatus();
    }
    /**
     * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
     */
    public Builder setResponseStatus(com.torverio.proto.message.ResponseStatus value) {
      copyOnWrite();
      instance.setResponseStatus(value);
      return this;
      }
    /**
     * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
     */
    public Builder setResponseStatus(
        com.torverio.proto.message.ResponseStatus.ResponseStatusBuilder builderForValue) {
      copyOnWrite();
      instance.setResponseStatus(builderForValue.build());
      return this;
    }
    /**
     * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
     */
    public Builder mergeResponseStatus(com.torverio.proto.message.ResponseStatus value) {
      copyOnWrite();
      instance.mergeResponseStatus(value);
      return this;
    }
    /**
     * <code>.torverio.proto.ResponseStatus response_status = 1;</code>
     */
    public Builder clearResponseStatus() {  copyOnWrite();
      instance.clearResponseStatus();
      return this;
    }

    /**
     * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
     */
    @java.lang.Override
    public boolean hasProgramNgoDetails() {
      return instance.hasProgramNgoDetails();
    }
    /**
     * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
     */
    @java.lang.Override
    public com.torverio.donation.v1.messages.ProgramNgoData getProgramNgoDetails() {
      return instance.getProgramNgoDetails();
    }
    /**
     * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
     */
    public Builder setProgramNgoDetails(com.torverio.donation.v1.messages.ProgramNgoData value) {
      copyOnWrite();
      instance.setProgramNgoDetails(value);
      return this;
      }
    /**
     * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
     */
    public Builder setProgramNgoDetails(
        com.torverio.donation.v1.messages.ProgramNgoData.ProgramNgoDataBuilder builderForValue) {
      copyOnWrite();
      instance.setProgramNgoDetails(builderForValue.build());
      return this;
    }
    /**
     * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
     */
    public Builder mergeProgramNgoDetails(com.torverio.donation.v1.messages.ProgramNgoData value) {
      copyOnWrite();
      instance.mergeProgramNgoDetails(value);
      return this;
    }
    /**
     * <code>.torverio.donation.v1.ProgramNgoData program_ngo_details = 2;</code>
     */
    public Builder clearProgramNgoDetails() {  copyOnWrite();
      instance.clearProgramNgoDetails();
      return this;
    }

    /**
     * <code>string currency_code = 3;</code>
     * @return The currencyCode.
     */
    @java.lang.Override
    public java.lang.String getCurrencyCode() {
      return instance.getCurrencyCode();
    }
    /**
     * <code>string currency_code = 3;</code>
     * @return The bytes for currencyCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyCodeBytes() {
      return instance.getCurrencyCodeBytes();
    }
    /**
     * <code>string currency_code = 3;</code>
     * @param value The currencyCode to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyCode(
        java.lang.String value) {
      copyOnWrite();
      instance.setCurrencyCode(value);
      return this;
    }
    /**
     * <code>string currency_code = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrencyCode() {
      copyOnWrite();
      instance.clearCurrencyCode();
      return this;
    }
    /**
     * <code>string currency_code = 3;</code>
     * @param value The bytes for currencyCode to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyCodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCurrencyCodeBytes(value);
      return this;
    }

    /**
     * <code>repeated int64 amount_list = 4;</code>
     * @return A list containing the amountList.
     */
    @java.lang.Override
    public java.util.List<java.lang.Long>
        getAmountListList() {
      return java.util.Collections.unmodifiableList(
          instance.getAmountListList());
    }
    /**
     * <code>repeated int64 amount_list = 4;</code>
     * @return The count of amountList.
     */
    @java.lang.Override
    public int getAmountListCount() {
      return instance.getAmountListCount();
    }
    /**
     * <code>repeated int64 amount_list = 4;</code>
     * @param index The index of the element to return.
     * @return The amountList at the given index.
     */
    @java.lang.Override
    public long getAmountList(int index) {
      return instance.getAmountList(index);
    }
    /**
     * <code>repeated int64 amount_list = 4;</code>
     * @param value The amountList to set.
     * @return This builder for chaining.
     */
    public Builder setAmountList(
        int index, long value) {
      copyOnWrite();
      instance.setAmountList(index, value);
      return this;
    }
    /**
     * <code>repeated int64 amount_list = 4;</code>
     * @param value The amountList to add.
     * @return This builder for chaining.
     */
    public Builder addAmountList(long value) {
      copyOnWrite();
      instance.addAmountList(value);
      return this;
    }
    /**
     * <code>repeated int64 amount_list = 4;</code>
     * @param values The amountList to add.
     * @return This builder for chaining.
     */
    public Builder addAllAmountList(
        java.lang.Iterable<? extends java.lang.Long> values) {
      copyOnWrite();
      instance.addAllAmountList(values);
      return this;
    }
    /**
     * <code>repeated int64 amount_list = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAmountList() {
      copyOnWrite();
      instance.clearAmountList();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:torverio.donation.v1.CauseDetailsResponse)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.donation.v1.messages.CauseDetailsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "responseStatus_",
            "programNgoDetails_",
            "currencyCode_",
            "amountList_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\t\u0003" +
              "\u0208\u0004%";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.donation.v1.messages.CauseDetailsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.donation.v1.messages.CauseDetailsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.donation.v1.messages.CauseDetailsResponse>(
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


  // @@protoc_insertion_point(class_scope:torverio.donation.v1.CauseDetailsResponse)
  private static final com.torverio.donation.v1.messages.CauseDetailsResponse DEFAULT_INSTANCE;
  static {
    CauseDetailsResponse defaultInstance = new CauseDetailsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CauseDetailsResponse.class, defaultInstance);
  }

  public static com.torverio.donation.v1.messages.CauseDetailsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CauseDetailsResponse> PARSER;

  public static com.google.protobuf.Parser<CauseDetailsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

