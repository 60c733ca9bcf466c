package com.torverio.billpayments.v1.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code com.torverio.billpayments.v1.messages.GetComplaintResponse}
 */
public  final class GetComplaintResponse extends
    com.google.protobuf.GeneratedMessageLite<
        GetComplaintResponse, GetComplaintResponse.GetComplaintResponseBuilder> implements
    MessageLiteOrBuilder {
  private GetComplaintResponse() {
    complaintOption_ = emptyProtobufList();
    bbpsLogo_ = "";
  }
  public static final int FIRST_COMPLAINT_FIELD_NUMBER = 1;
  private boolean firstComplaint_;
  /**
   * <code>bool first_complaint = 1;</code>
   */
  public boolean getFirstComplaint() {
    return firstComplaint_;
  }
  /**
   * <code>bool first_complaint = 1;</code>
   */
  private void setFirstComplaint(boolean value) {
    
    firstComplaint_ = value;
  }
  /**
   * <code>bool first_complaint = 1;</code>
   */
  private void clearFirstComplaint() {
    
    firstComplaint_ = false;
  }

  public static final int COMPLAINT_OPTION_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<ComplaintOption> complaintOption_;
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  public java.util.List<ComplaintOption> getComplaintOptionList() {
    return complaintOption_;
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  public java.util.List<? extends ComplaintOptionOrBuilder> 
  getComplaintOptionOrBuilderList() {
    return complaintOption_;
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  public int getComplaintOptionCount() {
    return complaintOption_.size();
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  public ComplaintOption getComplaintOption(int index) {
    return complaintOption_.get(index);
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  public ComplaintOptionOrBuilder getComplaintOptionOrBuilder(
      int index) {
    return complaintOption_.get(index);
  }
  private void ensureComplaintOptionIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ComplaintOption> tmp = complaintOption_;
    if (!tmp.isModifiable()) {
      complaintOption_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  private void setComplaintOption(
      int index, ComplaintOption value) {
    value.getClass();
  ensureComplaintOptionIsMutable();
    complaintOption_.set(index, value);
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  private void addComplaintOption(ComplaintOption value) {
    value.getClass();
  ensureComplaintOptionIsMutable();
    complaintOption_.add(value);
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  private void addComplaintOption(
      int index, ComplaintOption value) {
    value.getClass();
  ensureComplaintOptionIsMutable();
    complaintOption_.add(index, value);
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  private void addAllComplaintOption(
      Iterable<? extends ComplaintOption> values) {
    ensureComplaintOptionIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, complaintOption_);
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  private void clearComplaintOption() {
    complaintOption_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.torverio.billpayments.v1.messages.ComplaintOption complaint_option = 2;</code>
   */
  private void removeComplaintOption(int index) {
    ensureComplaintOptionIsMutable();
    complaintOption_.remove(index);
  }

  public static final int COMPLAINT_DETAILS_FIELD_NUMBER = 3;
  private ComplaintDetails complaintDetails_;
  /**
   * <code>.com.torverio.billpayments.v1.messages.ComplaintDetails complaint_details = 3;</code>
   */
  public boolean hasComplaintDetails() {
    return complaintDetails_ != null;
  }
  /**
   * <code>.com.torverio.billpayments.v1.messages.ComplaintDetails complaint_details = 3;</code>
   */
  public ComplaintDetails getComplaintDetails() {
    return complaintDetails_ == null ? ComplaintDetails.getDefaultInstance() : complaintDetails_;
  }
  /**
   * <code>.com.torverio.billpayments.v1.messages.ComplaintDetails complaint_details = 3;</code>
   */
  private void setComplaintDetails(ComplaintDetails value) {
    value.getClass();
  complaintDetails_ = value;
    
    }
  /**
   * <code>.com.torverio.billpayments.v1.messages.ComplaintDetails complaint_details = 3;</code>
   */
  private void clearComplaintDetails() {  complaintDetails_ = null;
    
  }

  /**
   * <code>.com.torverio.billpayments.v1.messages.ComplaintDetails complaint_details = 3;</code>
   */
  private void mergeComplaintDetails(ComplaintDetails value) {
    value.getClass();
  if (complaintDetails_ != null &&
        complaintDetails_ != ComplaintDetails.getDefaultInstance()) {
      complaintDetails_ =
        ComplaintDetails.newBuilder(complaintDetails_).mergeFrom(value).buildPartial();
    } else {
      complaintDetails_ = value;
    }
    
  }

  public static final int RESPONSE_STATUS_FIELD_NUMBER = 4;
  private ResponseStatus responseStatus_;
  /**
   * <pre>
   * response status
   * </pre>
   *
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  public boolean hasResponseStatus() {
    return responseStatus_ != null;
  }
  /**
   * <pre>
   * response status
   * </pre>
   *
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  public ResponseStatus getResponseStatus() {
    return responseStatus_ == null ? ResponseStatus.getDefaultInstance() : responseStatus_;
  }
  /**
   * <pre>
   * response status
   * </pre>
   *
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  private void setResponseStatus(ResponseStatus value) {
    value.getClass();
  responseStatus_ = value;
    
    }
  /**
   * <pre>
   * response status
   * </pre>
   *
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  private void clearResponseStatus() {  responseStatus_ = null;
    
  }

  /**
   * <pre>
   * response status
   * </pre>
   *
   * <code>.com.torverio.proto.message.ResponseStatus response_status = 4;</code>
   */
  private void mergeResponseStatus(ResponseStatus value) {
    value.getClass();
  if (responseStatus_ != null &&
        responseStatus_ != ResponseStatus.getDefaultInstance()) {
      responseStatus_ =
        ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
    } else {
      responseStatus_ = value;
    }
    
  }

  public static final int BBPS_LOGO_FIELD_NUMBER = 5;
  private String bbpsLogo_;
  /**
   * <code>string bbps_logo = 5;</code>
   */
  public String getBbpsLogo() {
    return bbpsLogo_;
  }
  /**
   * <code>string bbps_logo = 5;</code>
   */
  public com.google.protobuf.ByteString
      getBbpsLogoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(bbpsLogo_);
  }
  /**
   * <code>string bbps_logo = 5;</code>
   */
  private void setBbpsLogo(
      String value) {
    value.getClass();
  
    bbpsLogo_ = value;
  }
  /**
   * <code>string bbps_logo = 5;</code>
   */
  private void clearBbpsLogo() {
    
    bbpsLogo_ = getDefaultInstance().getBbpsLogo();
  }
  /**
   * <code>string bbps_logo = 5;</code>
   */
  private void setBbpsLogoBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    bbpsLogo_ = value.toStringUtf8();
    
  }

  public static GetComplaintResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetComplaintResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetComplaintResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetComplaintResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetComplaintResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetComplaintResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetComplaintResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetComplaintResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetComplaintResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetComplaintResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetComplaintResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetComplaintResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetComplaintResponseBuilder newBuilder() {
    return (GetComplaintResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static GetComplaintResponseBuilder newBuilder(GetComplaintResponse prototype) {
    return (GetComplaintResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.torverio.billpayments.v1.messages.GetComplaintResponse}
   */
  public static final class GetComplaintResponseBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetComplaintResponse, GetComplaintResponseBuilder> implements
      MessageLiteOrBuilder {
    // Construct using com.torverio.billpayments.v1.messages.GetComplaintResponse.newBuilder()
    private GetComplaintResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetComplaintResponse();
      }
      case NEW_BUILDER: {
        return new GetComplaintResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "firstComplaint_",
            "complaintOption_",
            ComplaintOption.class,
            "complaintDetails_",
            "responseStatus_",
            "bbpsLogo_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0007\u0002" +
              "\u001b\u0003\t\u0004\t\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetComplaintResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetComplaintResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetComplaintResponse>(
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


  private static final GetComplaintResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GetComplaintResponse();
    GeneratedMessageLite.registerDefaultInstance(
      GetComplaintResponse.class, DEFAULT_INSTANCE);
  }

  public static GetComplaintResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetComplaintResponse> PARSER;

  public static com.google.protobuf.Parser<GetComplaintResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
