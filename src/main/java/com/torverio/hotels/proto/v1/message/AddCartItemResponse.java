package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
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

public final class AddCartItemResponse extends
    GeneratedMessageLite<
        AddCartItemResponse, AddCartItemResponse.AddCartItemResponseBuilder> implements
    MessageLiteOrBuilder {

  public static final int CART_ITEM_UID_FIELD_NUMBER = 2;
  public static final int CART_RESPONSE_FIELD_NUMBER = 4;
  public static final int COUPON_RESPONSE_FIELD_NUMBER = 3;
  private static final AddCartItemResponse DEFAULT_INSTANCE;
  public static final int RESPONSE_FIELD_NUMBER = 1;
  private static volatile Parser<AddCartItemResponse> PARSER;
  private String cartItemUid_;
  private HotelCartResponse cartResponse_;
  private CartCouponResponse couponResponse_;
  private ResponseStatus response_;

  private AddCartItemResponse() {
    this.cartItemUid_ = "";
  }

  private void clearCartItemUid() {
    this.cartItemUid_ = getDefaultInstance().getCartItemUid();
  }

  private void clearCartResponse() {
    this.cartResponse_ = null;
  }

  private void clearCouponResponse() {
    this.couponResponse_ = null;
  }

  private void clearResponse() {
    this.response_ = null;
  }

  public static AddCartItemResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeCartResponse(HotelCartResponse value) {
    value.getClass();
    HotelCartResponse hotelCartResponse = this.cartResponse_;
    if (hotelCartResponse == null || hotelCartResponse == HotelCartResponse
        .getDefaultInstance()) {
      this.cartResponse_ = value;
    } else {
      this.cartResponse_ = HotelCartResponse
          .newBuilder(this.cartResponse_).mergeFrom(value).buildPartial();
    }
  }

  private void mergeCouponResponse(CartCouponResponse value) {
    value.getClass();
    CartCouponResponse cartCouponResponse = this.couponResponse_;
    if (cartCouponResponse == null || cartCouponResponse == CartCouponResponse
        .getDefaultInstance()) {
      this.couponResponse_ = value;
    } else {
      this.couponResponse_ = CartCouponResponse
          .newBuilder(this.couponResponse_).mergeFrom(value)
          .buildPartial();
    }
  }

  private void mergeResponse(ResponseStatus value) {
    value.getClass();
    ResponseStatus responseStatus = this.response_;
    if (responseStatus == null || responseStatus == ResponseStatus.getDefaultInstance()) {
      this.response_ = value;
    } else {
      this.response_ = ResponseStatus
          .newBuilder(this.response_).mergeFrom(value).buildPartial();
    }
  }

  public static AddCartItemResponseBuilder newBuilder() {
    return (AddCartItemResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static AddCartItemResponse parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AddCartItemResponse parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<AddCartItemResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCartItemUid(String value) {
    value.getClass();
    this.cartItemUid_ = value;
  }

  private void setCartItemUidBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    this.cartItemUid_ = byteString.toStringUtf8();
  }

  private void setCartResponse(HotelCartResponse value) {
    value.getClass();
    this.cartResponse_ = value;
  }

  private void setCouponResponse(CartCouponResponse value) {
    value.getClass();
    this.couponResponse_ = value;
  }

  private void setResponse(ResponseStatus value) {
    value.getClass();
    this.response_ = value;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AddCartItemResponse();
      case NEW_BUILDER:
        return new AddCartItemResponseBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"response_", "cartItemUid_", "couponResponse_", "cartResponse_"};
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\t\u0004\t",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AddCartItemResponse> parser = PARSER;
        if (parser == null) {
          synchronized (AddCartItemResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public String getCartItemUid() {
    return this.cartItemUid_;
  }

  public ByteString getCartItemUidBytes() {
    return ByteString.copyFromUtf8(this.cartItemUid_);
  }

  public HotelCartResponse getCartResponse() {
    HotelCartResponse hotelCartResponse = this.cartResponse_;
    return hotelCartResponse == null ? HotelCartResponse.getDefaultInstance() : hotelCartResponse;
  }

  public CartCouponResponse getCouponResponse() {
    CartCouponResponse cartCouponResponse = this.couponResponse_;
    return cartCouponResponse == null ? CartCouponResponse.getDefaultInstance() : cartCouponResponse;
  }

  public ResponseStatus getResponse() {
    ResponseStatus responseStatus = this.response_;
    return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
  }

  public boolean hasCartResponse() {
    return this.cartResponse_ != null;
  }

  public boolean hasCouponResponse() {
    return this.couponResponse_ != null;
  }

  public boolean hasResponse() {
    return this.response_ != null;
  }

  public static AddCartItemResponseBuilder newBuilder(
      AddCartItemResponse addCartItemResponse) {
    return (AddCartItemResponseBuilder) DEFAULT_INSTANCE
        .createBuilder(addCartItemResponse);
  }

  public static AddCartItemResponse parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
        extensionRegistryLite);
  }

  public static AddCartItemResponse parseFrom(ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer,
        extensionRegistryLite);
  }

  public static AddCartItemResponse parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static AddCartItemResponse parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static AddCartItemResponse parseFrom(byte[] bArr)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static AddCartItemResponse parseFrom(byte[] bArr,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static AddCartItemResponse parseFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AddCartItemResponse parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static AddCartItemResponse parseFrom(CodedInputStream codedInputStream)
      throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static AddCartItemResponse parseFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static final class AddCartItemResponseBuilder extends
      GeneratedMessageLite.Builder<AddCartItemResponse,
          AddCartItemResponseBuilder> implements
      MessageLiteOrBuilder {

    private AddCartItemResponseBuilder() {
      super(AddCartItemResponse.DEFAULT_INSTANCE);
    }
  }

  static {
    AddCartItemResponse addCartItemResponse = new AddCartItemResponse();
    DEFAULT_INSTANCE = addCartItemResponse;
    GeneratedMessageLite.registerDefaultInstance(AddCartItemResponse.class, addCartItemResponse);
  }
}
