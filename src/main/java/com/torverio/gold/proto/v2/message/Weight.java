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

public final class Weight extends
      com.google.protobuf.GeneratedMessageLite<
          Weight, Weight.WeightBuilder> implements
      MessageLiteOrBuilder {
  private Weight() {
    category_ = "";
  }
  public static final int CATEGORY_FIELD_NUMBER = 1;
  private String category_;
  /**
   * <code>string category = 1;</code>
   */
  public String getCategory() {
    return category_;
  }
  /**
   * <code>string category = 1;</code>
   */
  public com.google.protobuf.ByteString
      getCategoryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(category_);
  }
  /**
   * <code>string category = 1;</code>
   */
  private void setCategory(
      String value) {
    value.getClass();
  category_ = value;
  }
  /**
   * <code>string category = 1;</code>
   */
  private void clearCategory() {
    
    category_ = getDefaultInstance().getCategory();
  }
  /**
   * <code>string category = 1;</code>
   */
  private void setCategoryBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    category_ = value.toStringUtf8();
  }

  public static final int UNITS_FIELD_NUMBER = 2;
  private long units_;
  /**
   * <code>int64 units = 2;</code>
   */
  public long getUnits() {
    return units_;
  }
  /**
   * <code>int64 units = 2;</code>
   */
  private void setUnits(long value) {
    
    units_ = value;
  }
  /**
   * <code>int64 units = 2;</code>
   */
  private void clearUnits() {
    
    units_ = 0L;
  }

  public static final int NANOS_FIELD_NUMBER = 3;
  private int nanos_;
  /**
   * <code>int32 nanos = 3;</code>
   */
  public int getNanos() {
    return nanos_;
  }
  /**
   * <code>int32 nanos = 3;</code>
   */
  private void setNanos(int value) {
    
    nanos_ = value;
  }
  /**
   * <code>int32 nanos = 3;</code>
   */
  private void clearNanos() {
    
    nanos_ = 0;
  }

  public static Weight parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Weight parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Weight parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Weight parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Weight parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Weight parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Weight parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Weight parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Weight parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Weight parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Weight parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Weight parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Parser<Weight> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final Weight DEFAULT_INSTANCE;
  static {
    Weight defaultInstance = new Weight();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Weight.class, defaultInstance);
  }

  public static Weight getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static WeightBuilder newBuilder() {
    return (WeightBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static WeightBuilder newBuilder(Weight prototype) {
    return (WeightBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class WeightBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          Weight, WeightBuilder> implements
      MessageLiteOrBuilder {
    /**
     * <code>string category = 1;</code>
     */
    public WeightBuilder setCategory(String value) {
      copyOnWrite();
      ((Weight) instance).setCategory(value);
      return this;
    }

    /**
     * <code>int32 nanos = 3;</code>
     */
    public WeightBuilder setNanos(int value) {
      copyOnWrite();
      ((Weight) instance).setNanos(value);
      return this;
    }

    /**
     * <code>int64 units = 2;</code>
     */
    public WeightBuilder setUnits(long value) {
      copyOnWrite();
      ((Weight) instance).setUnits(value);
      return this;
    }

    // Construct using Weight.newBuilder()
    private WeightBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Weight();
      case NEW_BUILDER: {
        return new WeightBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "category_",
            "units_",
            "nanos_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0002\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Weight> parser = PARSER;
        if (parser == null) {
          synchronized (Weight.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Weight>(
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


  private static volatile Parser<Weight> PARSER;

}
