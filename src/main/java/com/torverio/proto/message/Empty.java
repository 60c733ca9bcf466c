package com.torverio.proto.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Empty}
 */
public final class Empty extends
        GeneratedMessageLite<Empty, Empty.EmptyBuilder> implements
        MessageLiteOrBuilder {
  private Empty() {
  }
  public static final int RESPONSE_FIELD_NUMBER = 1;
  private com.torverio.proto.message.ResponseStatus response_;
  /**
   * <code>.ResponseStatus response = 1;</code>
   */
  public boolean hasResponse() {
    return response_ != null;
  }
  /**
   * <code>.ResponseStatus response = 1;</code>
   */
  public com.torverio.proto.message.ResponseStatus getResponse() {
    return response_ == null ? com.torverio.proto.message.ResponseStatus.getDefaultInstance() : response_;
  }
  /**
   * <code>.ResponseStatus response = 1;</code>
   */
  private void setResponse(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
    response_ = value;
  }
  /**
   * <code>.ResponseStatus response = 1;</code>
   */
  private void clearResponse() {
    response_ = null;
  }

  /**
   * <code>.ResponseStatus response = 1;</code>
   */
  @SuppressWarnings("unchecked")
  private void mergeResponse(com.torverio.proto.message.ResponseStatus value) {
    value.getClass();
    if (response_ != null &&
        response_ != com.torverio.proto.message.ResponseStatus.getDefaultInstance()) {
      response_ =
              com.torverio.proto.message.ResponseStatus.newBuilder(response_).mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
  }

  public static com.torverio.proto.message.Empty parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.torverio.proto.message.Empty parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.proto.message.Empty parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.torverio.proto.message.Empty parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.proto.message.Empty parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.torverio.proto.message.Empty parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.proto.message.Empty parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.proto.message.Empty parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.proto.message.Empty parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.proto.message.Empty parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.proto.message.Empty parseFrom(CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.proto.message.Empty parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Empty.EmptyBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Empty.EmptyBuilder newBuilder(com.torverio.proto.message.Empty prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Empty}
   */
  public static final class EmptyBuilder extends
          GeneratedMessageLite.Builder<
                  com.torverio.proto.message.Empty, Empty.EmptyBuilder> implements
          MessageLiteOrBuilder {
    // Construct using com.torverio.proto.message.Empty.newBuilder()
    private EmptyBuilder() {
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
        return new Empty();
      }
      case NEW_BUILDER: {
        return new EmptyBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "response_",
        };
        String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.proto.message.Empty> parser = PARSER;
        if (parser == null) {
          synchronized (Empty.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<com.torverio.proto.message.Empty>(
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


  private static final com.torverio.proto.message.Empty DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new Empty();
    GeneratedMessageLite.registerDefaultInstance(
            Empty.class, DEFAULT_INSTANCE);
  }

  public static com.torverio.proto.message.Empty getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.torverio.proto.message.Empty> PARSER;

  public static com.google.protobuf.Parser<com.torverio.proto.message.Empty> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
