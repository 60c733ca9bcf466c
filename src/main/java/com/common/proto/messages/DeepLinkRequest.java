package com.common.proto.messages;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * Protobuf type {@code DeepLinkRequest}
 */
public final class DeepLinkRequest extends
    GeneratedMessageLite<DeepLinkRequest, DeepLinkRequest.DeepLinkRequestBuilder> implements
    // @@protoc_insertion_point(message_implements:DeepLinkRequest)
    MessageLiteOrBuilder {

  private DeepLinkRequest() {

    orderUid_ = "";
  }

  public static final int ORDER_UID_FIELD_NUMBER = 1;
  private String orderUid_;

  /**
   * <code>string order_uid = 1;</code>
   *
   * @return The orderUid.
   */
  public String getOrderUid() {

    return orderUid_;

  }

  /**
   * <code>string order_uid = 1;</code>
   *
   * @return The bytes for orderUid.
   */
  public ByteString getOrderUidBytes() {

    return ByteString.copyFromUtf8(orderUid_);

  }

  /**
   * <code>string order_uid = 1;</code>
   *
   * @param value The orderUid to set.
   */
  private void setOrderUid(String value) {

    value.getClass();

    orderUid_ = value;
  }

  /**
   * <code>string order_uid = 1;</code>
   */
  private void clearOrderUid() {

    orderUid_ = getDefaultInstance().getOrderUid();
  }

  /**
   * <code>string order_uid = 1;</code>
   *
   * @param value The bytes for orderUid to set.
   */
  private void setOrderUidBytes(ByteString value) {

    AbstractMessageLite.checkByteStringIsUtf8(value);
    orderUid_ = value.toStringUtf8();

  }

  public static DeepLinkRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data);

  }

  public static DeepLinkRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

  }

  public static DeepLinkRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeepLinkRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeepLinkRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeepLinkRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeepLinkRequest parseFrom(InputStream input)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeepLinkRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeepLinkRequest parseDelimitedFrom(InputStream input)
      throws IOException {

    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DeepLinkRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {

    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeepLinkRequest parseFrom(
      CodedInputStream input)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeepLinkRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }


  public static DeepLinkRequestBuilder newBuilder() {
    return (DeepLinkRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DeepLinkRequestBuilder newBuilder(
      DeepLinkRequest prototype) {

    return (DeepLinkRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  public static final class DeepLinkRequestBuilder extends
      GeneratedMessageLite.Builder<
          DeepLinkRequest, DeepLinkRequestBuilder>
      implements
      // @@protoc_insertion_point(builder_implements:DeepLinkRequest)
      MessageLiteOrBuilder {
    private DeepLinkRequestBuilder() {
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
        return new DeepLinkRequest();
      }
      case NEW_BUILDER: {
        return new DeepLinkRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "orderUid_",
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }

      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeepLinkRequest> parser = PARSER;
        if (parser == null) {
          synchronized (DeepLinkRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeepLinkRequest>(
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


  // @@protoc_insertion_point(class_scope:DeepLinkRequest)
  private static final DeepLinkRequest DEFAULT_INSTANCE;

  static {
    DeepLinkRequest defaultInstance = new DeepLinkRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DeepLinkRequest.class,
        defaultInstance);
  }

  public static DeepLinkRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeepLinkRequest> PARSER;

  public static Parser<DeepLinkRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
