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

public final class ServiceabilityRequest extends GeneratedMessageLite<
    ServiceabilityRequest, ServiceabilityRequest.ServiceabilityRequestBuilder> implements
    MessageLiteOrBuilder {
  public static final class ServiceabilityRequestBuilder extends
      GeneratedMessageLite.Builder<
        ServiceabilityRequest, ServiceabilityRequestBuilder> implements
      MessageLiteOrBuilder {
    private ServiceabilityRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public static ServiceabilityRequestBuilder newBuilder() {
    return (ServiceabilityRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ServiceabilityRequestBuilder newBuilder(ServiceabilityRequest prototype) {
    return (ServiceabilityRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  public static final int PINCODE_FIELD_NUMBER = 1;
  private String pincode_ = "";
  public String getPincode() {
    return pincode_;
  }
  public ByteString
      getPincodeBytes() {
    return ByteString.copyFromUtf8(pincode_);
  }
  private void setPincode(
      String value) {
    value.getClass();
  
    pincode_ = value;
  }
  private void clearPincode() {
    
    pincode_ = getDefaultInstance().getPincode();
  }
  private void setPincodeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    pincode_ = value.toStringUtf8();
    
  }

  public static ServiceabilityRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServiceabilityRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServiceabilityRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServiceabilityRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServiceabilityRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServiceabilityRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServiceabilityRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ServiceabilityRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServiceabilityRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ServiceabilityRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServiceabilityRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ServiceabilityRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ServiceabilityRequest();
      }
      case NEW_BUILDER: {
        return new ServiceabilityRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "pincode_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ServiceabilityRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ServiceabilityRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ServiceabilityRequest>(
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


  private static final ServiceabilityRequest DEFAULT_INSTANCE;
  static {
    ServiceabilityRequest defaultInstance = new ServiceabilityRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ServiceabilityRequest.class, defaultInstance);
  }

  public static ServiceabilityRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ServiceabilityRequest> PARSER;

  public static Parser<ServiceabilityRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
