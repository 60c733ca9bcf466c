package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class HotelUserReviewsResponse extends
    GeneratedMessageLite<HotelUserReviewsResponse, HotelUserReviewsResponse.HotelUserReviewsResponseBuilder> implements
    MessageLiteOrBuilder {

  public static final int COUNT_FIELD_NUMBER = 1;
  private static final HotelUserReviewsResponse DEFAULT_INSTANCE;
  public static final int STATUS_FIELD_NUMBER = 3;
  public static final int USERREVIEWSLIST_FIELD_NUMBER = 2;
  private static volatile Parser<HotelUserReviewsResponse> PARSER;
  private int count_;
  private ResponseStatus status_;
  private Internal.ProtobufList<HotelUserReview> userReviewsList_ = emptyProtobufList();

  private HotelUserReviewsResponse() {
  }

  private void addAllUserReviewsList(Iterable<? extends HotelUserReview> iterable) {
    ensureUserReviewsListIsMutable();
    AbstractMessageLite.addAll(iterable, this.userReviewsList_);
  }

  private void addUserReviewsList(HotelUserReview hotelUserReview) {
    hotelUserReview.getClass();
    ensureUserReviewsListIsMutable();
    this.userReviewsList_.add(hotelUserReview);
  }

  private void addUserReviewsList(int i, HotelUserReview hotelUserReview) {
    hotelUserReview.getClass();
    ensureUserReviewsListIsMutable();
    this.userReviewsList_.add(i, hotelUserReview);
  }

  private void clearCount() {
    this.count_ = 0;
  }

  private void clearStatus() {
    this.status_ = null;
  }

  private void clearUserReviewsList() {
    this.userReviewsList_ = emptyProtobufList();
  }

  private void ensureUserReviewsListIsMutable() {
    Internal.ProtobufList<HotelUserReview> protobufList = this.userReviewsList_;
    if (!protobufList.isModifiable()) {
      this.userReviewsList_ = GeneratedMessageLite.mutableCopy(protobufList);
    }
  }

  public static HotelUserReviewsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeStatus(ResponseStatus responseStatus) {
    responseStatus.getClass();
    ResponseStatus responseStatus2 = this.status_;
    if (responseStatus2 == null || responseStatus2 == ResponseStatus.getDefaultInstance()) {
      this.status_ = responseStatus;
    } else {
      this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(responseStatus).buildPartial();
    }
  }

  public static HotelUserReviewsResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelUserReviewsResponse parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelUserReviewsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<HotelUserReviewsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeUserReviewsList(int i) {
    ensureUserReviewsListIsMutable();
    this.userReviewsList_.remove(i);
  }

  private void setCount(int i) {
    this.count_ = i;
  }

  private void setStatus(ResponseStatus responseStatus) {
    responseStatus.getClass();
    this.status_ = responseStatus;
  }

  private void setUserReviewsList(int i, HotelUserReview hotelUserReview) {
    hotelUserReview.getClass();
    ensureUserReviewsListIsMutable();
    this.userReviewsList_.set(i, hotelUserReview);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new HotelUserReviewsResponse();
      case NEW_BUILDER:
        return new HotelUserReviewsResponseBuilder();
      case BUILD_MESSAGE_INFO:
        // Field layout descriptor for the schema-based lite runtime
        Object[] objArr = new Object[]{"count_", "userReviewsList_", HotelUserReview.class, "status_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u001b\u0003\t", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<HotelUserReviewsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (HotelUserReviewsResponse.class) {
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

  public int getCount() {
    return this.count_;
  }

  public ResponseStatus getStatus() {
    ResponseStatus responseStatus = this.status_;
    return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
  }

  public HotelUserReview getUserReviewsList(int i) {
    return this.userReviewsList_.get(i);
  }

  public int getUserReviewsListCount() {
    return this.userReviewsList_.size();
  }

  public List<HotelUserReview> getUserReviewsListList() {
    return this.userReviewsList_;
  }

  public CityOrBuilder getUserReviewsListOrBuilder(int i) {
    return this.userReviewsList_.get(i);
  }

  public List<? extends CityOrBuilder> getUserReviewsListOrBuilderList() {
    return this.userReviewsList_;
  }

  public boolean hasStatus() {
    return this.status_ != null;
  }

  public static HotelUserReviewsResponseBuilder newBuilder(HotelUserReviewsResponse hotelUserReviewsResponse) {
    return DEFAULT_INSTANCE.createBuilder(hotelUserReviewsResponse);
  }

  public static HotelUserReviewsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelUserReviewsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelUserReviewsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelUserReviewsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelUserReviewsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelUserReviewsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelUserReviewsResponse parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelUserReviewsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelUserReviewsResponse parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelUserReviewsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  static {
    HotelUserReviewsResponse hotelUserReviewsResponse = new HotelUserReviewsResponse();
    DEFAULT_INSTANCE = hotelUserReviewsResponse;
    registerDefaultInstance(HotelUserReviewsResponse.class, hotelUserReviewsResponse);
  }

  public static final class HotelUserReviewsResponseBuilder extends GeneratedMessageLite.Builder<HotelUserReviewsResponse, HotelUserReviewsResponseBuilder> implements MessageLiteOrBuilder {
    private HotelUserReviewsResponseBuilder() {
      super(HotelUserReviewsResponse.DEFAULT_INSTANCE);
    }
  }
}
