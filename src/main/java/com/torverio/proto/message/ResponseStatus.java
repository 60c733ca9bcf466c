package com.torverio.proto.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code ResponseStatus}
 */
public final class ResponseStatus extends
        GeneratedMessageLite<ResponseStatus, ResponseStatus.ResponseStatusBuilder> implements
        MessageLiteOrBuilder {
  private ResponseStatus() {
    responseMessage_ = "";
  }
  public static final int RESPONSECODE_FIELD_NUMBER = 1;
  private int responseCode_;
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  public int getResponseCodeValue() {
    return responseCode_;
  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  public com.torverio.proto.message.ResponseCode getResponseCode() {
    com.torverio.proto.message.ResponseCode result = com.torverio.proto.message.ResponseCode.forNumber(responseCode_);
    return result == null ? com.torverio.proto.message.ResponseCode.UNRECOGNIZED : result;
  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  private void setResponseCodeValue(int value) {
    responseCode_ = value;
  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  private void setResponseCode(com.torverio.proto.message.ResponseCode value) {
    responseCode_ = value.getNumber();

  }
  /**
   * <code>.ResponseCode responseCode = 1;</code>
   */
  private void clearResponseCode() {

    responseCode_ = 0;
  }

  public static final int RESPONSECODECAUSE_FIELD_NUMBER = 2;
  private int responseCodeCause_;
  /**
   * <code>.ResponseCodeCause responseCodeCause = 2;</code>
   */
  public int getResponseCodeCauseValue() {
    return responseCodeCause_;
  }
  /**
   * <code>.ResponseCodeCause responseCodeCause = 2;</code>
   */
  public com.torverio.proto.message.ResponseCodeCause getResponseCodeCause() {
    com.torverio.proto.message.ResponseCodeCause result = com.torverio.proto.message.ResponseCodeCause.forNumber(responseCodeCause_);
    return result == null ? com.torverio.proto.message.ResponseCodeCause.UNRECOGNIZED : result;
  }
  /**
   * <code>.ResponseCodeCause responseCodeCause = 2;</code>
   */
  private void setResponseCodeCauseValue(int value) {
    responseCodeCause_ = value;
  }
  /**
   * <code>.ResponseCodeCause responseCodeCause = 2;</code>
   */
  private void setResponseCodeCause(com.torverio.proto.message.ResponseCodeCause value) {
    responseCodeCause_ = value.getNumber();

  }
  /**
   * <code>.ResponseCodeCause responseCodeCause = 2;</code>
   */
  private void clearResponseCodeCause() {

    responseCodeCause_ = 0;
  }

  public static final int RESPONSE_MESSAGE_FIELD_NUMBER = 3;
  private String responseMessage_;
  /**
   * <code>string response_message = 3;</code>
   */
  public String getResponseMessage() {
    return responseMessage_;
  }
  /**
   * <code>string response_message = 3;</code>
   */
  public com.google.protobuf.ByteString
  getResponseMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(responseMessage_);
  }
  /**
   * <code>string response_message = 3;</code>
   */
  private void setResponseMessage(
          String value) {
    value.getClass();
    responseMessage_ = value;
  }
  /**
   * <code>string response_message = 3;</code>
   */
  private void clearResponseMessage() {

    responseMessage_ = getDefaultInstance().getResponseMessage();
  }
  /**
   * <code>string response_message = 3;</code>
   */
  private void setResponseMessageBytes(
          com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    responseMessage_ = value.toStringUtf8();
  }

  public static ResponseStatus parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResponseStatus parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResponseStatus parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResponseStatus parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResponseStatus parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResponseStatus parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResponseStatus parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResponseStatus parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResponseStatus parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ResponseStatus parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResponseStatus parseFrom(CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResponseStatus parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ResponseStatus.ResponseStatusBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static ResponseStatus.ResponseStatusBuilder newBuilder(ResponseStatus prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ResponseStatus}
   */
  public static final class ResponseStatusBuilder extends
          GeneratedMessageLite.Builder<
                  ResponseStatus, ResponseStatus.ResponseStatusBuilder> implements
          MessageLiteOrBuilder {
    // Construct using com.torverio.proto.message.ResponseStatus.newBuilder()
    private ResponseStatusBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResponseStatus();
      }
      case NEW_BUILDER: {
        return new ResponseStatusBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "responseCode_",
                "responseCodeCause_",
                "responseMessage_",
        };
        String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\f" +
                        "\u0003\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ResponseStatus> parser = PARSER;
        if (parser == null) {
          synchronized (ResponseStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<ResponseStatus>(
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


  private static final ResponseStatus DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new ResponseStatus();
    GeneratedMessageLite.registerDefaultInstance(
            ResponseStatus.class, DEFAULT_INSTANCE);
  }

  public static ResponseStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ResponseStatus> PARSER;

  public static com.google.protobuf.Parser<ResponseStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
