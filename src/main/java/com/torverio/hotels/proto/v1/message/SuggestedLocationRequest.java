package com.torverio.hotels.proto.v1.message;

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

public final class SuggestedLocationRequest extends
    GeneratedMessageLite<SuggestedLocationRequest, SuggestedLocationRequest.Builder> implements
    MessageLiteOrBuilder {

  public static final int KEYWORD_FIELD_NUMBER = 1;
  private static final SuggestedLocationRequest DEFAULT_INSTANCE;
  private static volatile Parser<SuggestedLocationRequest> PARSER;
  private String keyword_ = "";

  private SuggestedLocationRequest() {
  }

  private void clearKeyword() {
    this.keyword_ = getDefaultInstance().getKeyword();
  }

  public static SuggestedLocationRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SuggestedLocationRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SuggestedLocationRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<SuggestedLocationRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setKeyword(String value) {
    value.getClass();
    this.keyword_ = value;
  }

  private void setKeywordBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.keyword_ = value.toStringUtf8();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object firstArg,
      Object secondArg) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new SuggestedLocationRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208",
            new Object[]{"keyword_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case GET_PARSER: {
        Parser<SuggestedLocationRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SuggestedLocationRequest.class) {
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

  public String getKeyword() {
    return this.keyword_;
  }

  public ByteString getKeywordBytes() {
    return ByteString.copyFromUtf8(this.keyword_);
  }

  public static Builder newBuilder(SuggestedLocationRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static SuggestedLocationRequest parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SuggestedLocationRequest parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestedLocationRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SuggestedLocationRequest parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestedLocationRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SuggestedLocationRequest parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SuggestedLocationRequest parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SuggestedLocationRequest parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SuggestedLocationRequest parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SuggestedLocationRequest parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<SuggestedLocationRequest, Builder> implements
      MessageLiteOrBuilder {

    private Builder() {
      super(SuggestedLocationRequest.DEFAULT_INSTANCE);
    }

    public Builder setKeyword(String value) {
      copyOnWrite();
      ((SuggestedLocationRequest) this.instance).setKeyword(value);
      return this;
    }
  }

  static {
    SuggestedLocationRequest suggestedLocationRequest = new SuggestedLocationRequest();
    DEFAULT_INSTANCE = suggestedLocationRequest;
    GeneratedMessageLite.registerDefaultInstance(SuggestedLocationRequest.class,
        suggestedLocationRequest);
  }
}
