package com.torverio.gold.proto.v2.message;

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

public final class SaveAddressRequest extends GeneratedMessageLite<
    SaveAddressRequest, SaveAddressRequest.SaveAddressRequestBuilder> implements
    MessageLiteOrBuilder {
  public static final class SaveAddressRequestBuilder extends
      GeneratedMessageLite.Builder<
        SaveAddressRequest, SaveAddressRequestBuilder> implements
      MessageLiteOrBuilder {
    private SaveAddressRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public static SaveAddressRequestBuilder newBuilder() {
    return (SaveAddressRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static SaveAddressRequestBuilder newBuilder(SaveAddressRequest prototype) {
    return (SaveAddressRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  public static final int USER_ADDRESS_FIELD_NUMBER = 1;
  private com.torverio.gold.proto.v2.message.UserAddress userAddress_;
  public boolean hasUserAddress() {
    return userAddress_ != null;
  }
  public com.torverio.gold.proto.v2.message.UserAddress getUserAddress() {
    return userAddress_ == null ? com.torverio.gold.proto.v2.message.UserAddress.getDefaultInstance() : userAddress_;
  }
  private void setUserAddress(com.torverio.gold.proto.v2.message.UserAddress value) {
    value.getClass();
  userAddress_ = value;
    }
  /**
   * Merges {@code value} into the current address; an unset or default address is simply replaced.
   */
  private void mergeUserAddress(com.torverio.gold.proto.v2.message.UserAddress value) {
    value.getClass();
  if (userAddress_ != null &&
        userAddress_ != com.torverio.gold.proto.v2.message.UserAddress.getDefaultInstance()) {
      userAddress_ =
        com.torverio.gold.proto.v2.message.UserAddress.newBuilder(userAddress_).mergeFrom(value).buildPartial();
    } else {
      userAddress_ = value;
    }

    }
  private void clearUserAddress() {  userAddress_ = null;

    }

  public static SaveAddressRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SaveAddressRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SaveAddressRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SaveAddressRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SaveAddressRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SaveAddressRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SaveAddressRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SaveAddressRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SaveAddressRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SaveAddressRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SaveAddressRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SaveAddressRequest parseFrom(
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
        return new SaveAddressRequest();
      }
      case NEW_BUILDER: {
        return new SaveAddressRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "userAddress_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SaveAddressRequest> parser = PARSER;
        if (parser == null) {
          synchronized (SaveAddressRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SaveAddressRequest>(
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


  private static final SaveAddressRequest DEFAULT_INSTANCE;
  static {
    SaveAddressRequest defaultInstance = new SaveAddressRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SaveAddressRequest.class, defaultInstance);
  }

  public static SaveAddressRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SaveAddressRequest> PARSER;

  public static Parser<SaveAddressRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
