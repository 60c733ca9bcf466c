package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Amenities extends
    GeneratedMessageLite<Amenities,
        Amenities.AmenitiesBuilder> implements
    AmenitiesOrBuilder {

  public static final int IMAGE_FIELD_NUMBER = 2;
  public static final int TEXT_FIELD_NUMBER = 1;
  private static final Amenities DEFAULT_INSTANCE;
  private static volatile Parser<Amenities> PARSER;
  private String image_;
  private String text_;

  private Amenities() {
    this.text_ = "";
    this.image_ = "";
  }

  private void clearImage() {
    this.image_ = getDefaultInstance().getImage();
  }

  private void clearText() {
    this.text_ = getDefaultInstance().getText();
  }

  public static Amenities getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AmenitiesBuilder newBuilder() {
    return (AmenitiesBuilder) DEFAULT_INSTANCE
        .createBuilder();
  }

  public static Amenities parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Amenities parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<Amenities> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setImage(String value) {
    value.getClass();
    this.image_ = value;
  }

  private void setImageBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    this.image_ = byteString.toStringUtf8();
  }

  private void setText(String value) {
    value.getClass();
    this.text_ = value;
  }

  private void setTextBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    this.text_ = byteString.toStringUtf8();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Amenities();
      case NEW_BUILDER:
        return new AmenitiesBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"text_", "image_"};
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<Amenities> parser = PARSER;
        if (parser == null) {
          synchronized (Amenities.class) {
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

  public String getImage() {
    return this.image_;
  }

  public ByteString getImageBytes() {
    return ByteString.copyFromUtf8(this.image_);
  }

  public String getText() {
    return this.text_;
  }

  public ByteString getTextBytes() {
    return ByteString.copyFromUtf8(this.text_);
  }

  public static AmenitiesBuilder newBuilder(
      Amenities amenities) {
    return (AmenitiesBuilder) DEFAULT_INSTANCE
        .createBuilder(amenities);
  }

  public static Amenities parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
        extensionRegistryLite);
  }

  public static Amenities parseFrom(ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer,
        extensionRegistryLite);
  }

  public static Amenities parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Amenities parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static Amenities parseFrom(byte[] bArr)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static Amenities parseFrom(byte[] bArr,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr,
        extensionRegistryLite);
  }

  public static Amenities parseFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Amenities parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream,
        extensionRegistryLite);
  }

  public static Amenities parseFrom(CodedInputStream codedInputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static Amenities parseFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream,
        extensionRegistryLite);
  }

  public static final class AmenitiesBuilder extends
      GeneratedMessageLite.Builder<Amenities, AmenitiesBuilder> implements
      AmenitiesOrBuilder {

    private AmenitiesBuilder() {
      super(Amenities.DEFAULT_INSTANCE);
    }
  }

  static {
    Amenities amenities = new Amenities();
    DEFAULT_INSTANCE = amenities;
    GeneratedMessageLite.registerDefaultInstance(Amenities.class,
        amenities);
  }
}
