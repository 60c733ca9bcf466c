package com.common.proto.messages;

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

/**
 * Protobuf type {@code DeltaCharge}
 */
public final class DeltaCharge extends
    GeneratedMessageLite<DeltaCharge, DeltaCharge.DeltaChargeBuilder> implements
    // @@protoc_insertion_point(message_implements:DeltaCharge)
    DeltaChargeOrBuilder {

  private DeltaCharge() {

    type_ = "";
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  private String type_;

  /**
   * <code>string type = 1;</code>
   *
   * @return The type.
   */
  public String getType() {

    return type_;

  }

  /**
   * <code>string type = 1;</code>
   *
   * @return The bytes for type.
   */
  public ByteString getTypeBytes() {

    return ByteString.copyFromUtf8(type_);

  }

  /**
   * <code>string type = 1;</code>
   *
   * @param value The type to set.
   */
  private void setType(String value) {

    value.getClass();

    type_ = value;
  }

  /**
   * <code>string type = 1;</code>
   */
  private void clearType() {

    type_ = getDefaultInstance().getType();
  }

  /**
   * <code>string type = 1;</code>
   *
   * @param value The bytes for type to set.
   */
  private void setTypeBytes(ByteString value) {

    AbstractMessageLite.checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();

  }

  public static final int AMOUNT_FIELD_NUMBER = 2;
  private double amount_;

  /**
   * <code>double amount = 2;</code>
   *
   * @return The amount.
   */
  public double getAmount() {

    return amount_;

  }

  /**
   * <code>double amount = 2;</code>
   *
   * @param value The amount to set.
   */
  private void setAmount(double value) {

    amount_ = value;
  }

  /**
   * <code>double amount = 2;</code>
   */
  private void clearAmount() {

    amount_ = 0D;
  }

  public static DeltaCharge parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data);

  }

  public static DeltaCharge parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);

  }

  public static DeltaCharge parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeltaCharge parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeltaCharge parseFrom(byte[] data)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DeltaCharge parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DeltaCharge parseFrom(InputStream input)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeltaCharge parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeltaCharge parseDelimitedFrom(InputStream input)
      throws IOException {

    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static DeltaCharge parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {

    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeltaCharge parseFrom(
      CodedInputStream input)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DeltaCharge parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {

    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }


  public static DeltaChargeBuilder newBuilder() {
    return (DeltaChargeBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DeltaChargeBuilder newBuilder(
      DeltaCharge prototype) {

    return (DeltaChargeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  public static final class DeltaChargeBuilder extends
      GeneratedMessageLite.Builder<
          DeltaCharge, DeltaChargeBuilder>
      implements
      // @@protoc_insertion_point(builder_implements:DeltaCharge)
      DeltaChargeOrBuilder {
    private DeltaChargeBuilder() {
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
        return new DeltaCharge();
      }
      case NEW_BUILDER: {
        return new DeltaChargeBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "type_",
            "amount_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }

      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeltaCharge> parser = PARSER;
        if (parser == null) {
          synchronized (DeltaCharge.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeltaCharge>(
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


  // @@protoc_insertion_point(class_scope:DeltaCharge)
  private static final DeltaCharge DEFAULT_INSTANCE;

  static {
    DeltaCharge defaultInstance = new DeltaCharge();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DeltaCharge.class,
        defaultInstance);
  }

  public static DeltaCharge getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeltaCharge> PARSER;

  public static Parser<DeltaCharge> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
