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

public final class HotelFiltersResponse extends
    GeneratedMessageLite<HotelFiltersResponse, HotelFiltersResponse.HotelFiltersResponseBuilder> implements
    MessageLiteOrBuilder {

  public static final int FILTERITEMDATA_FIELD_NUMBER = 1;
  public static final int STATUS_FIELD_NUMBER = 2;
  private static final HotelFiltersResponse DEFAULT_INSTANCE;
  private static volatile Parser<HotelFiltersResponse> PARSER;

  static {
    DEFAULT_INSTANCE = new HotelFiltersResponse();
    GeneratedMessageLite.registerDefaultInstance(
        HotelFiltersResponse.class, DEFAULT_INSTANCE);
  }

  private Internal.ProtobufList<HotelFilterData> filterItemData_;
  private ResponseStatus status_;

  private HotelFiltersResponse() {
    filterItemData_ = emptyProtobufList();
  }

  private void addAllFilterItemData(Iterable<? extends HotelFilterData> iterable) {
    ensureFilterItemDataIsMutable();
    AbstractMessageLite.addAll(iterable, filterItemData_);
  }

  private void addFilterItemData(HotelFilterData hotelFilterData) {
    hotelFilterData.getClass();
    ensureFilterItemDataIsMutable();
    filterItemData_.add(hotelFilterData);
  }

  private void clearFilterItemData() {
    filterItemData_ = emptyProtobufList();
  }

  private void clearStatus() {
    status_ = null;
  }

  private void ensureFilterItemDataIsMutable() {
    Internal.ProtobufList<HotelFilterData> protobufList = filterItemData_;
    if (!protobufList.isModifiable()) {
      filterItemData_ = mutableCopy(protobufList);
    }
  }

  public static HotelFiltersResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeStatus(ResponseStatus responseStatus) {
    responseStatus.getClass();
    ResponseStatus responseStatus2 = status_;
    if (responseStatus2 == null || responseStatus2 == ResponseStatus.getDefaultInstance()) {
      status_ = responseStatus;
    } else {
      status_ = ResponseStatus.newBuilder(status_)
          .mergeFrom(responseStatus).buildPartial();
    }
  }

  public static HotelFiltersResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelFiltersResponse parseDelimitedFrom(
      InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static HotelFiltersResponse parseFrom(
      ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<HotelFiltersResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeFilterItemData(int i) {
    ensureFilterItemDataIsMutable();
    filterItemData_.remove(i);
  }

  private void setFilterItemData(int i, HotelFilterData hotelFilterData) {
    hotelFilterData.getClass();
    ensureFilterItemDataIsMutable();
    filterItemData_.set(i, hotelFilterData);
  }

  private void setStatus(ResponseStatus responseStatus) {
    responseStatus.getClass();
    status_ = responseStatus;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke methodToInvoke,
      Object obj,
      Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelFiltersResponse();
      }
      case NEW_BUILDER: {
        return new HotelFiltersResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "filterItemData_", HotelFilterData.class, "status_"
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelFiltersResponse> parser = PARSER;
        if (parser == null) {
          synchronized (HotelFiltersResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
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
      default:
        throw new UnsupportedOperationException();
    }
  }

  public HotelFilterData getFilterItemData(int i) {
    return filterItemData_.get(i);
  }

  public int getFilterItemDataCount() {
    return filterItemData_.size();
  }

  public List<HotelFilterData> getFilterItemDataList() {
    return filterItemData_;
  }

  public HotelFilterDataOrBuilder getFilterItemDataOrBuilder(int i) {
    return filterItemData_.get(i);
  }

  public List<? extends HotelFilterDataOrBuilder> getFilterItemDataOrBuilderList() {
    return filterItemData_;
  }

  public ResponseStatus getStatus() {
    ResponseStatus responseStatus = status_;
    return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
  }

  public boolean hasStatus() {
    return status_ != null;
  }

  public static HotelFiltersResponseBuilder newBuilder(HotelFiltersResponse hotelFiltersResponse) {
    return DEFAULT_INSTANCE.createBuilder(hotelFiltersResponse);
  }

  public static HotelFiltersResponse parseDelimitedFrom(
      InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite
        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static HotelFiltersResponse parseFrom(
      ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static HotelFiltersResponse parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  private void addFilterItemData(int i, HotelFilterData hotelFilterData) {
    hotelFilterData.getClass();
    ensureFilterItemDataIsMutable();
    filterItemData_.add(i, hotelFilterData);
  }

  public static HotelFiltersResponse parseFrom(
      ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static HotelFiltersResponse parseFrom(byte[] bytes)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static HotelFiltersResponse parseFrom(
      byte[] bytes,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static HotelFiltersResponse parseFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static HotelFiltersResponse parseFrom(
      InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static HotelFiltersResponse parseFrom(
      CodedInputStream codedInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static HotelFiltersResponse parseFrom(
      CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static final class HotelFiltersResponseBuilder extends
      Builder<HotelFiltersResponse, HotelFiltersResponseBuilder> implements
      MessageLiteOrBuilder {

    private HotelFiltersResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
