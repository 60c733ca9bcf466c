package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BookingProcessResponse extends
    GeneratedMessageLite<BookingProcessResponse, BookingProcessResponse.BookingProcessResponseBuilder> implements
    MessageLiteOrBuilder {

  private BookingProcessResponse() {
    msg_ = "";
  }

  public static final int HASERROR_FIELD_NUMBER = 1;
  private boolean hasError_;

  /**
   * <code>bool hasError = 1;</code>
   */
  public boolean getHasError() {
    return hasError_;
  }

  /**
   * <code>bool hasError = 1;</code>
   */
  private void setHasError(boolean value) {

    hasError_ = value;
  }

  /**
   * <code>bool hasError = 1;</code>
   */
  private void clearHasError() {

    hasError_ = false;
  }

  public static final int MSG_FIELD_NUMBER = 2;
  private String msg_;

  /**
   * <code>string msg = 2;</code>
   */
  public String getMsg() {
    return msg_;
  }

  /**
   * <code>string msg = 2;</code>
   */
  public ByteString getMsgBytes() {
    return ByteString.copyFromUtf8(msg_);
  }

  /**
   * <code>string msg = 2;</code>
   */
  private void setMsg(String value) {
    value.getClass();

    msg_ = value;
  }

  /**
   * <code>string msg = 2;</code>
   */
  private void clearMsg() {

    msg_ = getDefaultInstance().getMsg();
  }

  /**
   * <code>string msg = 2;</code>
   */
  private void setMsgBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    msg_ = value.toStringUtf8();
  }

  public static final int STATUS_FIELD_NUMBER = 3;
  private ResponseStatus status_;

  /**
   * <code>ResponseStatus status = 3;</code>
   */
  public boolean hasStatus() {
    return status_ != null;
  }

  /**
   * <code>ResponseStatus status = 3;</code>
   */
  public ResponseStatus getStatus() {
    return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
  }

  /**
   * <code>ResponseStatus status = 3;</code>
   */
  private void setStatus(ResponseStatus value) {
    value.getClass();
  status_ = value;
    
  }

  /**
   * <code>ResponseStatus status = 3;</code>
   */
  private void clearStatus() {
    status_ = null;
  }

  /**
   * <code>ResponseStatus status = 3;</code>
   */
  private void mergeStatus(ResponseStatus value) {
    value.getClass();
  if (status_ != null &&
        status_ != ResponseStatus.getDefaultInstance()) {
      status_ =
        ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    
  }

  public static BookingProcessResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BookingProcessResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BookingProcessResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BookingProcessResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BookingProcessResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BookingProcessResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BookingProcessResponse parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BookingProcessResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BookingProcessResponse parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static BookingProcessResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BookingProcessResponse parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BookingProcessResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BookingProcessResponseBuilder newBuilder() {
    return (BookingProcessResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static BookingProcessResponseBuilder newBuilder(
      BookingProcessResponse prototype) {
    return (BookingProcessResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class BookingProcessResponseBuilder extends
      GeneratedMessageLite.Builder<
          BookingProcessResponse, BookingProcessResponseBuilder> implements
      MessageLiteOrBuilder {
    private BookingProcessResponseBuilder() {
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
        return new BookingProcessResponse();
      }
      case NEW_BUILDER: {
        return new BookingProcessResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "hasError_",
            "msg_",
            "status_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002"
            + "\u0208\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BookingProcessResponse> parser = PARSER;
        if (parser == null) {
          synchronized (BookingProcessResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BookingProcessResponse>(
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


  private static final BookingProcessResponse DEFAULT_INSTANCE;
  static {
    BookingProcessResponse defaultInstance = new BookingProcessResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BookingProcessResponse.class, defaultInstance);
  }

  public static BookingProcessResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<BookingProcessResponse> PARSER;

  public static Parser<BookingProcessResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
