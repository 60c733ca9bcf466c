package com.torbetra.commonservice.proto.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ListCouponsResponse extends
    GeneratedMessageLite<ListCouponsResponse, ListCouponsResponse.Builder> implements
    MessageLiteOrBuilder {
  private ListCouponsResponse() {
    couponGroup_ = emptyProtobufList();
  }
  public static final int COUPON_GROUP_FIELD_NUMBER = 1;
  private Internal.ProtobufList<com.torbetra.commonservice.proto.messages.CouponGroup> couponGroup_;
  public List<com.torbetra.commonservice.proto.messages.CouponGroup> getCouponGroupList() {
    return couponGroup_;
  }
  public List<? extends com.torbetra.commonservice.proto.messages.CouponGroupOrBuilder>
      getCouponGroupOrBuilderList() {
    return couponGroup_;
  }
  public int getCouponGroupCount() {
    return couponGroup_.size();
  }
  public com.torbetra.commonservice.proto.messages.CouponGroup getCouponGroup(int index) {
    return couponGroup_.get(index);
  }
  public com.torbetra.commonservice.proto.messages.CouponGroupOrBuilder getCouponGroupOrBuilder(
      int index) {
    return couponGroup_.get(index);
  }
  private void ensureCouponGroupIsMutable() {
    Internal.ProtobufList<com.torbetra.commonservice.proto.messages.CouponGroup> tmp = couponGroup_;
    if (!tmp.isModifiable()) {
      couponGroup_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setCouponGroup(
      int index, com.torbetra.commonservice.proto.messages.CouponGroup value) {
    value.getClass();
  ensureCouponGroupIsMutable();
    couponGroup_.set(index, value);
  }
  private void addCouponGroup(com.torbetra.commonservice.proto.messages.CouponGroup value) {
    value.getClass();
  ensureCouponGroupIsMutable();
    couponGroup_.add(value);
  }
  private void addCouponGroup(
      int index, com.torbetra.commonservice.proto.messages.CouponGroup value) {
    value.getClass();
  ensureCouponGroupIsMutable();
    couponGroup_.add(index, value);
  }
  private void addAllCouponGroup(
      Iterable<? extends com.torbetra.commonservice.proto.messages.CouponGroup> values) {
    ensureCouponGroupIsMutable();
    AbstractMessageLite.addAll(
        values, couponGroup_);
  }
  private void clearCouponGroup() {
    couponGroup_ = emptyProtobufList();
  }
  private void removeCouponGroup(int index) {
    ensureCouponGroupIsMutable();
    couponGroup_.remove(index);
  }

  public static final int STATUS_FIELD_NUMBER = 2;
  private ResponseStatus status_;
  public boolean hasStatus() {
    return status_ != null;
  }
  public ResponseStatus getStatus() {
    return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
  }
  private void setStatus(ResponseStatus value) {
    value.getClass();
  status_ = value;
    
    }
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
  private void clearStatus() {  status_ = null;
    
  }

  public static ListCouponsResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListCouponsResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListCouponsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListCouponsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListCouponsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ListCouponsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ListCouponsResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListCouponsResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListCouponsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ListCouponsResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ListCouponsResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ListCouponsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ListCouponsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ListCouponsResponse, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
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
        return new ListCouponsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "couponGroup_",
            com.torbetra.commonservice.proto.messages.CouponGroup.class,
            "status_",
          };
          // Encoded field layout read by the protobuf runtime
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ListCouponsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ListCouponsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ListCouponsResponse>(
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


  private static final ListCouponsResponse DEFAULT_INSTANCE;
  static {
    ListCouponsResponse defaultInstance = new ListCouponsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ListCouponsResponse.class, defaultInstance);
  }

  public static ListCouponsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListCouponsResponse> PARSER;

  public static com.google.protobuf.Parser<ListCouponsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
