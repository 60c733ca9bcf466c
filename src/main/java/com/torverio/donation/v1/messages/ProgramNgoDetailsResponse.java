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
 * Programmes and NGOs of a cause (or found by a search).
 * </pre>
 *
 * Protobuf type {@code torverio.donation.v1.ProgramNgoDetailsResponse}
 */
public  final class ProgramNgoDetailsResponse extends
    com.google.protobuf.GeneratedMessageLite<
        ProgramNgoDetailsResponse, ProgramNgoDetailsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:torverio.donation.v1.ProgramNgoDetailsResponse)
    ProgramNgoDetailsResponseOrBuilder {
  private ProgramNgoDetailsResponse() {
    programNgoData_ = emptyProtobufList();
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

  public static final int PROGRAM_NGO_DATA_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<com.torverio.donation.v1.messages.ProgramNgoData> programNgoData_;
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  @java.lang.Override
  public java.util.List<com.torverio.donation.v1.messages.ProgramNgoData> getProgramNgoDataList() {
    return programNgoData_;
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  public java.util.List<? extends ProgramNgoDataOrBuilder> 
      getProgramNgoDataOrBuilderList() {
    return programNgoData_;
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  @java.lang.Override
  public int getProgramNgoDataCount() {
    return programNgoData_.size();
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  @java.lang.Override
  public com.torverio.donation.v1.messages.ProgramNgoData getProgramNgoData(int index) {
    return programNgoData_.get(index);
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  public ProgramNgoDataOrBuilder getProgramNgoDataOrBuilder(
      int index) {
    return programNgoData_.get(index);
  }
  private void ensureProgramNgoDataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.torverio.donation.v1.messages.ProgramNgoData> tmp = programNgoData_;
    if (!tmp.isModifiable()) {
      programNgoData_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  private void setProgramNgoData(
      int index, com.torverio.donation.v1.messages.ProgramNgoData value) {
    value.getClass();
  ensureProgramNgoDataIsMutable();
    programNgoData_.set(index, value);
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  private void addProgramNgoData(com.torverio.donation.v1.messages.ProgramNgoData value) {
    value.getClass();
  ensureProgramNgoDataIsMutable();
    programNgoData_.add(value);
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  private void addProgramNgoData(
      int index, com.torverio.donation.v1.messages.ProgramNgoData value) {
    value.getClass();
  ensureProgramNgoDataIsMutable();
    programNgoData_.add(index, value);
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  private void addAllProgramNgoData(
      java.lang.Iterable<? extends com.torverio.donation.v1.messages.ProgramNgoData> values) {
    ensureProgramNgoDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, programNgoData_);
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  private void clearProgramNgoData() {
    programNgoData_ = emptyProtobufList();
  }
  /**
   * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
   */
  private void removeProgramNgoData(int index) {
    ensureProgramNgoDataIsMutable();
    programNgoData_.remove(index);
  }

  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.donation.v1.messages.ProgramNgoDetailsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Programmes and NGOs of a cause (or found by a search).
   * </pre>
   *
   * Protobuf type {@code torverio.donation.v1.ProgramNgoDetailsResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.donation.v1.messages.ProgramNgoDetailsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:torverio.donation.v1.ProgramNgoDetailsResponse)
      com.torverio.donation.v1.messages.ProgramNgoDetailsResponseOrBuilder {
    // Construct using com.torverio.donation.v1.messages.ProgramNgoDetailsResponse.newBuilder()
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
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.torverio.donation.v1.messages.ProgramNgoData> getProgramNgoDataList() {
      return java.util.Collections.unmodifiableList(
          instance.getProgramNgoDataList());
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    @java.lang.Override
    public int getProgramNgoDataCount() {
      return instance.getProgramNgoDataCount();
    }/**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    @java.lang.Override
    public com.torverio.donation.v1.messages.ProgramNgoData getProgramNgoData(int index) {
      return instance.getProgramNgoData(index);
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder setProgramNgoData(
        int index, com.torverio.donation.v1.messages.ProgramNgoData value) {
      copyOnWrite();
      instance.setProgramNgoData(index, value);
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder setProgramNgoData(
        int index, com.torverio.donation.v1.messages.ProgramNgoData.ProgramNgoDataBuilder builderForValue) {
      copyOnWrite();
      instance.setProgramNgoData(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder addProgramNgoData(com.torverio.donation.v1.messages.ProgramNgoData value) {
      copyOnWrite();
      instance.addProgramNgoData(value);
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder addProgramNgoData(
        int index, com.torverio.donation.v1.messages.ProgramNgoData value) {
      copyOnWrite();
      instance.addProgramNgoData(index, value);
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder addProgramNgoData(
        com.torverio.donation.v1.messages.ProgramNgoData.ProgramNgoDataBuilder builderForValue) {
      copyOnWrite();
      instance.addProgramNgoData(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder addProgramNgoData(
        int index, com.torverio.donation.v1.messages.ProgramNgoData.ProgramNgoDataBuilder builderForValue) {
      copyOnWrite();
      instance.addProgramNgoData(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder addAllProgramNgoData(
        java.lang.Iterable<? extends com.torverio.donation.v1.messages.ProgramNgoData> values) {
      copyOnWrite();
      instance.addAllProgramNgoData(values);
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder clearProgramNgoData() {
      copyOnWrite();
      instance.clearProgramNgoData();
      return this;
    }
    /**
     * <code>repeated .torverio.donation.v1.ProgramNgoData program_ngo_data = 2;</code>
     */
    public Builder removeProgramNgoData(int index) {
      copyOnWrite();
      instance.removeProgramNgoData(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:torverio.donation.v1.ProgramNgoDetailsResponse)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.donation.v1.messages.ProgramNgoDetailsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "responseStatus_",
            "programNgoData_",
            com.torverio.donation.v1.messages.ProgramNgoData.class,
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.donation.v1.messages.ProgramNgoDetailsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.donation.v1.messages.ProgramNgoDetailsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.donation.v1.messages.ProgramNgoDetailsResponse>(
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


  // @@protoc_insertion_point(class_scope:torverio.donation.v1.ProgramNgoDetailsResponse)
  private static final com.torverio.donation.v1.messages.ProgramNgoDetailsResponse DEFAULT_INSTANCE;
  static {
    ProgramNgoDetailsResponse defaultInstance = new ProgramNgoDetailsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ProgramNgoDetailsResponse.class, defaultInstance);
  }

  public static com.torverio.donation.v1.messages.ProgramNgoDetailsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProgramNgoDetailsResponse> PARSER;

  public static com.google.protobuf.Parser<ProgramNgoDetailsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

