package com.torverio.gold.proto.v2.message;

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

public final class VerifySellResponse extends
      com.google.protobuf.GeneratedMessageLite<
          VerifySellResponse, VerifySellResponse.VerifySellResponseBuilder> implements
      MessageLiteOrBuilder {
  private VerifySellResponse() {
    cartUid_ = "";
  }
  public static final int CART_UID_FIELD_NUMBER = 1;
  private String cartUid_;
  /**
   * <pre>
   * Unique identifier to be used in the selling cart.
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   */
  public String getCartUid() {
    return cartUid_;
  }
  /**
   * <pre>
   * Unique identifier to be used in the selling cart.
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   */
  public com.google.protobuf.ByteString
      getCartUidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(cartUid_);
  }
  /**
   * <pre>
   * Unique identifier to be used in the selling cart.
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   */
  private void setCartUid(
      String value) {
    value.getClass();
  cartUid_ = value;
  }
  /**
   * <pre>
   * Unique identifier to be used in the selling cart.
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   */
  private void clearCartUid() {
    
    cartUid_ = getDefaultInstance().getCartUid();
  }
  /**
   * <pre>
   * Unique identifier to be used in the selling cart.
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   */
  private void setCartUidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    cartUid_ = value.toStringUtf8();
  }

  public static final int CONFIRM_TIMEOUT_FIELD_NUMBER = 2;
  private com.google.protobuf.Duration confirmTimeout_;
  /**
   * <pre>
   * Timeout to complete the transaction.
   * </pre>
   *
   * <code>.google.protobuf.Duration confirm_timeout = 2;</code>
   */
  public boolean hasConfirmTimeout() {
    return confirmTimeout_ != null;
  }
  /**
   * <pre>
   * Timeout to complete the transaction.
   * </pre>
   *
   * <code>.google.protobuf.Duration confirm_timeout = 2;</code>
   */
  public com.google.protobuf.Duration getConfirmTimeout() {
    return confirmTimeout_ == null ? com.google.protobuf.Duration.getDefaultInstance() : confirmTimeout_;
  }
  /**
   * <pre>
   * Timeout to complete the transaction.
   * </pre>
   *
   * <code>.google.protobuf.Duration confirm_timeout = 2;</code>
   */
  private void setConfirmTimeout(com.google.protobuf.Duration value) {
    value.getClass();
  confirmTimeout_ = value;
  }
  /**
   * <pre>
   * Timeout to complete the transaction.
   * </pre>
   *
   * <code>.google.protobuf.Duration confirm_timeout = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeConfirmTimeout(com.google.protobuf.Duration value) {
    value.getClass();
  if (confirmTimeout_ != null &&
        confirmTimeout_ != com.google.protobuf.Duration.getDefaultInstance()) {
      confirmTimeout_ =
        com.google.protobuf.Duration.newBuilder(confirmTimeout_).mergeFrom(value).buildPartial();
    } else {
      confirmTimeout_ = value;
    }
  }
  /**
   * <pre>
   * Timeout to complete the transaction.
   * </pre>
   *
   * <code>.google.protobuf.Duration confirm_timeout = 2;</code>
   */
  private void clearConfirmTimeout() {  confirmTimeout_ = null;
  }

  public static VerifySellResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VerifySellResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifySellResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VerifySellResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifySellResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VerifySellResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifySellResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VerifySellResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifySellResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifySellResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerifySellResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VerifySellResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Parser<VerifySellResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final VerifySellResponse DEFAULT_INSTANCE;
  static {
    VerifySellResponse defaultInstance = new VerifySellResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      VerifySellResponse.class, defaultInstance);
  }

  public static VerifySellResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VerifySellResponseBuilder newBuilder() {
    return (VerifySellResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static VerifySellResponseBuilder newBuilder(VerifySellResponse prototype) {
    return (VerifySellResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class VerifySellResponseBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          VerifySellResponse, VerifySellResponseBuilder> implements
      MessageLiteOrBuilder {
    // Construct using VerifySellResponse.newBuilder()
    private VerifySellResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VerifySellResponse();
      case NEW_BUILDER: {
        return new VerifySellResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "cartUid_",
            "confirmTimeout_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VerifySellResponse> parser = PARSER;
        if (parser == null) {
          synchronized (VerifySellResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VerifySellResponse>(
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


  private static volatile Parser<VerifySellResponse> PARSER;

}
