package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AgeOfChildren extends
    GeneratedMessageLite<
        AgeOfChildren, AgeOfChildren.AgeOfChildrenBuilder> implements
    WalletDetailsOrBuilder {

  public static final int AGE_FIELD_NUMBER = 1;
  private static final AgeOfChildren DEFAULT_INSTANCE;
  private static volatile Parser<AgeOfChildren> PARSER;
  private int age_;

  private AgeOfChildren() {
  }

  private void clearAge() {
    this.age_ = 0;
  }

  public static AgeOfChildren getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AgeOfChildrenBuilder newBuilder() {
    return (AgeOfChildrenBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static AgeOfChildren parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AgeOfChildren parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<AgeOfChildren> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAge(int value) {
    this.age_ = value;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AgeOfChildren();
      case NEW_BUILDER:
        return new AgeOfChildrenBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"age_"};
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AgeOfChildren> parser = PARSER;
        if (parser == null) {
          synchronized (AgeOfChildren.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public int getAge() {
    return this.age_;
  }

  public static AgeOfChildrenBuilder newBuilder(
      AgeOfChildren ageOfChildren) {
    return (AgeOfChildrenBuilder) DEFAULT_INSTANCE
        .createBuilder(ageOfChildren);
  }

  public static AgeOfChildren parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
        extensionRegistryLite);
  }

  public static AgeOfChildren parseFrom(ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer,
        extensionRegistryLite);
  }

  public static AgeOfChildren parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static AgeOfChildren parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static AgeOfChildren parseFrom(byte[] bArr)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static AgeOfChildren parseFrom(byte[] bArr,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static AgeOfChildren parseFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AgeOfChildren parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static AgeOfChildren parseFrom(CodedInputStream codedInputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static AgeOfChildren parseFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static final class AgeOfChildrenBuilder extends
          Builder<AgeOfChildren,
                  AgeOfChildrenBuilder> implements
          WalletDetailsOrBuilder {

    private AgeOfChildrenBuilder() {
      super(AgeOfChildren.DEFAULT_INSTANCE);
    }

    public AgeOfChildrenBuilder setAge(int value) {
      copyOnWrite();
      ((AgeOfChildren) this.instance).setAge(value);
      return this;
    }
  }

  static {
    AgeOfChildren ageOfChildren = new AgeOfChildren();
    DEFAULT_INSTANCE = ageOfChildren;
    GeneratedMessageLite.registerDefaultInstance(AgeOfChildren.class, ageOfChildren);
  }
}
