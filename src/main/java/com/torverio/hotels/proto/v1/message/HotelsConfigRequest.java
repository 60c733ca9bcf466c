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

public final class HotelsConfigRequest extends
    GeneratedMessageLite<HotelsConfigRequest, HotelsConfigRequest.HotelsConfigRequestBuilder> implements
    MessageLiteOrBuilder {

  private static final HotelsConfigRequest DEFAULT_INSTANCE;
  public static final int LATITUDE_FIELD_NUMBER = 1;
  public static final int LONGITUDE_FIELD_NUMBER = 2;
  private static volatile Parser<HotelsConfigRequest> PARSER;
  private double latitude_;
  private double longitude_;

  private HotelsConfigRequest() {
  }

  private void clearLatitude() {
    this.latitude_ = 0.0d;
  }

  private void clearLongitude() {
    this.longitude_ = 0.0d;
  }

  public static HotelsConfigRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static HotelsConfigRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelsConfigRequest parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelsConfigRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<HotelsConfigRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setLatitude(double d) {
    this.latitude_ = d;
  }

  private void setLongitude(double d) {
    this.longitude_ = d;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new HotelsConfigRequest();
      case NEW_BUILDER:
        return new HotelsConfigRequestBuilder();
      case BUILD_MESSAGE_INFO:
        // Field layout descriptor for the schema-based lite runtime
        Object[] objArr = new Object[]{"latitude_", "longitude_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<HotelsConfigRequest> parser = PARSER;
        if (parser == null) {
          synchronized (HotelsConfigRequest.class) {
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

  public double getLatitude() {
    return this.latitude_;
  }

  public double getLongitude() {
    return this.longitude_;
  }

  public static HotelsConfigRequestBuilder newBuilder(HotelsConfigRequest hotelsConfigRequest) {
    return (HotelsConfigRequestBuilder) DEFAULT_INSTANCE.createBuilder(hotelsConfigRequest);
  }

  public static HotelsConfigRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelsConfigRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelsConfigRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelsConfigRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelsConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelsConfigRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelsConfigRequest parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelsConfigRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelsConfigRequest parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelsConfigRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  static {
    HotelsConfigRequest hotelsConfigRequest = new HotelsConfigRequest();
    DEFAULT_INSTANCE = hotelsConfigRequest;
    registerDefaultInstance(HotelsConfigRequest.class, hotelsConfigRequest);
  }

  public static final class HotelsConfigRequestBuilder extends GeneratedMessageLite.Builder<HotelsConfigRequest, HotelsConfigRequestBuilder> implements MessageLiteOrBuilder {
    public HotelsConfigRequestBuilder setLatitude(double d) {
      copyOnWrite();
      ((HotelsConfigRequest) instance).setLatitude(d);
      return this;
    }

    public HotelsConfigRequestBuilder setLongitude(double d) {
      copyOnWrite();
      ((HotelsConfigRequest) instance).setLongitude(d);
      return this;
    }

    private HotelsConfigRequestBuilder() {
      super(HotelsConfigRequest.DEFAULT_INSTANCE);
    }
  }
}
