package com.torverio.hotels.proto.v1.message;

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

public final class HotelUserReviewsRequest extends
    GeneratedMessageLite<HotelUserReviewsRequest, HotelUserReviewsRequest.HotelUserReviewsRequestBuilder> implements
    MessageLiteOrBuilder {

  public static final int HOTELID_FIELD_NUMBER = 1;
  private static final HotelUserReviewsRequest DEFAULT_INSTANCE;
  private static volatile Parser<HotelUserReviewsRequest> PARSER;
  private long hotelId_;

  private HotelUserReviewsRequest() {
  }

  private void clearHotelId() {
    this.hotelId_ = 0L;
  }

  public static HotelUserReviewsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static HotelUserReviewsRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelUserReviewsRequest parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelUserReviewsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<HotelUserReviewsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setHotelId(long j) {
    this.hotelId_ = j;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new HotelUserReviewsRequest();
      case NEW_BUILDER:
        return new HotelUserReviewsRequestBuilder();
      case BUILD_MESSAGE_INFO:
        // Field layout descriptor for the schema-based lite runtime
        Object[] objArr = new Object[]{"hotelId_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<HotelUserReviewsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (HotelUserReviewsRequest.class) {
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
      default:
        throw new UnsupportedOperationException();
    }
  }

  public long getHotelId() {
    return this.hotelId_;
  }

  public static HotelUserReviewsRequestBuilder newBuilder(HotelUserReviewsRequest hotelUserReviewsRequest) {
    return (HotelUserReviewsRequestBuilder) DEFAULT_INSTANCE.createBuilder(hotelUserReviewsRequest);
  }

  public static HotelUserReviewsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelUserReviewsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelUserReviewsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelUserReviewsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelUserReviewsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelUserReviewsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelUserReviewsRequest parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelUserReviewsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelUserReviewsRequest parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelUserReviewsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  static {
    HotelUserReviewsRequest hotelUserReviewsRequest = new HotelUserReviewsRequest();
    DEFAULT_INSTANCE = hotelUserReviewsRequest;
    registerDefaultInstance(HotelUserReviewsRequest.class, hotelUserReviewsRequest);
  }

  public static final class HotelUserReviewsRequestBuilder extends GeneratedMessageLite.Builder<HotelUserReviewsRequest, HotelUserReviewsRequestBuilder> implements MessageLiteOrBuilder {
    private HotelUserReviewsRequestBuilder() {
      super(HotelUserReviewsRequest.DEFAULT_INSTANCE);
    }
  }
}
