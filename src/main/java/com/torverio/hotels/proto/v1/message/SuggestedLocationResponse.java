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

public final class SuggestedLocationResponse extends
    GeneratedMessageLite<SuggestedLocationResponse, SuggestedLocationResponse.Builder> implements
    MessageLiteOrBuilder {

  public static final int STATUS_FIELD_NUMBER = 2;
  public static final int SUGGESTEDLOCATION_FIELD_NUMBER = 1;
  private static final SuggestedLocationResponse DEFAULT_INSTANCE;
  private static volatile Parser<SuggestedLocationResponse> PARSER;
  private ResponseStatus status_;
  private Internal.ProtobufList<SuggestedLocation> suggestedLocation_ = emptyProtobufList();

  static {
    SuggestedLocationResponse suggestedLocationResponse = new SuggestedLocationResponse();
    DEFAULT_INSTANCE = suggestedLocationResponse;
    GeneratedMessageLite.registerDefaultInstance(SuggestedLocationResponse.class,
        suggestedLocationResponse);
  }

  private SuggestedLocationResponse() {
  }

  private void addAllSuggestedLocation(Iterable<? extends SuggestedLocation> values) {
    ensureSuggestedLocationIsMutable();
    AbstractMessageLite.addAll(values, this.suggestedLocation_);
  }

  private void addSuggestedLocation(SuggestedLocation value) {
    value.getClass();
    ensureSuggestedLocationIsMutable();
    this.suggestedLocation_.add(value);
  }

  private void addSuggestedLocation(int index, SuggestedLocation value) {
    value.getClass();
    ensureSuggestedLocationIsMutable();
    this.suggestedLocation_.add(index, value);
  }

  private void clearStatus() {
    this.status_ = null;
  }

  private void clearSuggestedLocation() {
    this.suggestedLocation_ = emptyProtobufList();
  }

  private void ensureSuggestedLocationIsMutable() {
    Internal.ProtobufList<SuggestedLocation> protobufList = this.suggestedLocation_;
    if (!protobufList.isModifiable()) {
      this.suggestedLocation_ = GeneratedMessageLite.mutableCopy(protobufList);
    }
  }

  public static SuggestedLocationResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeStatus(ResponseStatus value) {
    value.getClass();
    ResponseStatus responseStatus = this.status_;
    if (responseStatus != null && responseStatus
        != ResponseStatus.getDefaultInstance()) {
      this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(value)
          .buildPartial();
    } else {
      this.status_ = value;
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SuggestedLocationResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SuggestedLocationResponse parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<SuggestedLocationResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeSuggestedLocation(int index) {
    ensureSuggestedLocationIsMutable();
    this.suggestedLocation_.remove(index);
  }

  private void setStatus(ResponseStatus value) {
    value.getClass();
    this.status_ = value;
  }

  private void setSuggestedLocation(int index, SuggestedLocation value) {
    value.getClass();
    ensureSuggestedLocationIsMutable();
    this.suggestedLocation_.set(index, value);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object firstArg,
      Object secondArg) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new SuggestedLocationResponse();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\t",
            new Object[]{"suggestedLocation_", SuggestedLocation.class, "status_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case GET_PARSER: {
        Parser<SuggestedLocationResponse> parser = PARSER;
        if (parser == null) {
          synchronized (SuggestedLocationResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }
    }
  }

  public ResponseStatus getStatus() {
    ResponseStatus responseStatus = this.status_;
    ResponseStatus responseStatus2 = responseStatus;
    if (responseStatus == null) {
      responseStatus2 = ResponseStatus.getDefaultInstance();
    }
    return responseStatus2;
  }

  public SuggestedLocation getSuggestedLocation(int index) {
    return this.suggestedLocation_.get(index);
  }

  public int getSuggestedLocationCount() {
    return this.suggestedLocation_.size();
  }

  public List<SuggestedLocation> getSuggestedLocationList() {
    return this.suggestedLocation_;
  }

  public SuggestedLocationOrBuilder getSuggestedLocationOrBuilder(int index) {
    return this.suggestedLocation_.get(index);
  }

  public List<? extends SuggestedLocationOrBuilder> getSuggestedLocationOrBuilderList() {
    return this.suggestedLocation_;
  }

  public boolean hasStatus() {
    boolean bool;
    if (this.status_ != null) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }

  public static Builder newBuilder(SuggestedLocationResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static SuggestedLocationResponse parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SuggestedLocationResponse parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestedLocationResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SuggestedLocationResponse parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestedLocationResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SuggestedLocationResponse parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestedLocationResponse parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SuggestedLocationResponse parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SuggestedLocationResponse parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SuggestedLocationResponse parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<SuggestedLocationResponse, Builder> implements
      MessageLiteOrBuilder {

    private Builder() {
      super(SuggestedLocationResponse.DEFAULT_INSTANCE);
    }
  }
}
