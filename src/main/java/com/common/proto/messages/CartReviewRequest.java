package com.common.proto.messages;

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

public final class CartReviewRequest extends GeneratedMessageLite<CartReviewRequest, CartReviewRequest.CartReviewRequestBuilder> implements MessageLiteOrBuilder {
  public static final int CART_ID_FIELD_NUMBER = 1;
  private static final CartReviewRequest DEFAULT_INSTANCE = new CartReviewRequest();
  private static volatile Parser<CartReviewRequest> PARSER;
  private String cartId_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(CartReviewRequest.class, DEFAULT_INSTANCE);
  }

  private CartReviewRequest() {
  }

  public String getCartId() {
    return this.cartId_;
  }

  public ByteString getCartIdBytes() {
    return ByteString.copyFromUtf8(this.cartId_);
  }

  private void setCartId(String value) {
    value.getClass();
    this.cartId_ = value;
  }

  private void setCartIdBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.cartId_ = value.toStringUtf8();
  }

  private void clearCartId() {
    this.cartId_ = getDefaultInstance().getCartId();
  }

  public static CartReviewRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartReviewRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartReviewRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartReviewRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartReviewRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartReviewRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartReviewRequest parseFrom(InputStream input) throws IOException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CartReviewRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartReviewRequest parseDelimitedFrom(InputStream input) throws IOException {
    return (CartReviewRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CartReviewRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CartReviewRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartReviewRequest parseFrom(CodedInputStream input) throws IOException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CartReviewRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CartReviewRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartReviewRequestBuilder newBuilder() {
    return (CartReviewRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CartReviewRequestBuilder newBuilder(CartReviewRequest prototype) {
    return (CartReviewRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CartReviewRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CartReviewRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CartReviewRequest();
      case NEW_BUILDER:
        return new CartReviewRequestBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"cartId_"};
        String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CartReviewRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CartReviewRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final class CartReviewRequestBuilder extends GeneratedMessageLite.Builder<CartReviewRequest, CartReviewRequestBuilder> implements MessageLiteOrBuilder {
    private CartReviewRequestBuilder() {
      super(CartReviewRequest.DEFAULT_INSTANCE);
    }

    public CartReviewRequestBuilder setCartId(String value) {
      copyOnWrite();
      ((CartReviewRequest) this.instance).setCartId(value);
      return this;
    }
  }
}
