package com.torverio.gold.proto.v2.message;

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

public final class VerifyBuyResponse extends
    com.google.protobuf.GeneratedMessageLite<
        VerifyBuyResponse, VerifyBuyResponse.VerifyBuyResponseBuilder>
    implements MessageLiteOrBuilder {

  private String cartUid_ = "";
  public static final int CART_UID_FIELD_NUMBER = 1;
  private int secondsToConfirm_ = 0;
  public static final int SECONDS_TO_CONFIRM_FIELD_NUMBER = 2;

  private VerifyBuyResponse() {
  }

  /**
   * <code>string cart_uid = 1;</code>
   * @return The cartUid.
   */
  public String getCartUid() {
    return cartUid_;
  }

  /**
   * <code>string cart_uid = 1;</code>
   * @return The bytes for cartUid.
   */
  public ByteString
      getCartUidBytes() {
    return ByteString.copyFromUtf8(cartUid_);
  }

  /**
   * <code>string cart_uid = 1;</code>
   * @param value The cartUid to set.
   */
  private void setCartUid(
      String value) {
    value.getClass();

    cartUid_ = value;
  }

  /**
   * <code>string cart_uid = 1;</code>
   */
  private void clearCartUid() {

    cartUid_ = getDefaultInstance().getCartUid();
  }

  /**
   * <code>string cart_uid = 1;</code>
   * @param value The bytes for cartUid to set.
   */
  private void setCartUidBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    cartUid_ = value.toStringUtf8();

  }

  /**
   * <code>int32 seconds_to_confirm = 2;</code>
   * @return The secondsToConfirm.
   */
  public int getSecondsToConfirm() {
    return secondsToConfirm_;
  }

  /**
   * <code>int32 seconds_to_confirm = 2;</code>
   * @param value The secondsToConfirm to set.
   */
  private void setSecondsToConfirm(int value) {

    secondsToConfirm_ = value;
  }

  /**
   * <code>int32 seconds_to_confirm = 2;</code>
   */
  private void clearSecondsToConfirm() {

    secondsToConfirm_ = 0;
  }

  public static VerifyBuyResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerifyBuyResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyBuyResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerifyBuyResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyBuyResponse parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerifyBuyResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyBuyResponse parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifyBuyResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerifyBuyResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifyBuyResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerifyBuyResponse parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifyBuyResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifyBuyResponseBuilder newBuilder() {
    return (VerifyBuyResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static VerifyBuyResponseBuilder newBuilder(VerifyBuyResponse prototype) {
    return (VerifyBuyResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class VerifyBuyResponseBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        VerifyBuyResponse, VerifyBuyResponseBuilder>
      implements MessageLiteOrBuilder {
    private VerifyBuyResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string cart_uid = 1;</code>
     * @param value The cartUid to set.
     * @return This builder for chaining.
     */
    public VerifyBuyResponseBuilder setCartUid(
        String value) {
      copyOnWrite();
      instance.setCartUid(value);
      return this;
    }
    /**
     * <code>string cart_uid = 1;</code>
     * @return This builder for chaining.
     */
    public VerifyBuyResponseBuilder clearCartUid() {
      copyOnWrite();
      instance.clearCartUid();
      return this;
    }
    /**
     * <code>string cart_uid = 1;</code>
     * @param value The bytes for cartUid to set.
     * @return This builder for chaining.
     */
    public VerifyBuyResponseBuilder setCartUidBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCartUidBytes(value);
      return this;
    }

    /**
     * <code>int32 seconds_to_confirm = 2;</code>
     * @param value The secondsToConfirm to set.
     * @return This builder for chaining.
     */
    public VerifyBuyResponseBuilder setSecondsToConfirm(int value) {
      copyOnWrite();
      instance.setSecondsToConfirm(value);
      return this;
    }
    /**
     * <code>int32 seconds_to_confirm = 2;</code>
     * @return This builder for chaining.
     */
    public VerifyBuyResponseBuilder clearSecondsToConfirm() {
      copyOnWrite();
      instance.clearSecondsToConfirm();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VerifyBuyResponse();
      }
      case NEW_BUILDER: {
        return new VerifyBuyResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "cartUid_",
            "secondsToConfirm_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VerifyBuyResponse> parser = PARSER;
        if (parser == null) {
          synchronized (VerifyBuyResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VerifyBuyResponse>(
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


  private static final VerifyBuyResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VerifyBuyResponse();
    GeneratedMessageLite.registerDefaultInstance(
      VerifyBuyResponse.class, DEFAULT_INSTANCE);
  }

  public static VerifyBuyResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VerifyBuyResponse> PARSER;

  public static Parser<VerifyBuyResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
