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

public final class WeightMoney extends
      com.google.protobuf.GeneratedMessageLite<
          WeightMoney, WeightMoney.WeightMoneyBuilder> implements
      MessageLiteOrBuilder {
  private WeightMoney() {
  }
  public static final int WEIGHT_FIELD_NUMBER = 1;
  private Weight weight_;
  /**
   * <code>Weight weight = 1;</code>
   */
  public boolean hasWeight() {
    return weight_ != null;
  }
  /**
   * <code>Weight weight = 1;</code>
   */
  public Weight getWeight() {
    return weight_ == null ? Weight.getDefaultInstance() : weight_;
  }
  /**
   * <code>Weight weight = 1;</code>
   */
  private void setWeight(Weight value) {
    value.getClass();
  weight_ = value;
  }
  /**
   * <code>Weight weight = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeWeight(Weight value) {
    value.getClass();
  if (weight_ != null &&
        weight_ != Weight.getDefaultInstance()) {
      weight_ =
        Weight.newBuilder(weight_).mergeFrom(value).buildPartial();
    } else {
      weight_ = value;
    }
  }
  /**
   * <code>Weight weight = 1;</code>
   */
  private void clearWeight() {  weight_ = null;
  }

  public static final int PRICE_FIELD_NUMBER = 2;
  private com.google.type.Money price_;
  /**
   * <code>.google.type.Money price = 2;</code>
   */
  public boolean hasPrice() {
    return price_ != null;
  }
  /**
   * <code>.google.type.Money price = 2;</code>
   */
  public com.google.type.Money getPrice() {
    return price_ == null ? com.google.type.Money.getDefaultInstance() : price_;
  }
  /**
   * <code>.google.type.Money price = 2;</code>
   */
  private void setPrice(com.google.type.Money value) {
    value.getClass();
  price_ = value;
  }
  /**
   * <code>.google.type.Money price = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePrice(com.google.type.Money value) {
    value.getClass();
  if (price_ != null &&
        price_ != com.google.type.Money.getDefaultInstance()) {
      price_ =
        com.google.type.Money.newBuilder(price_).mergeFrom(value).buildPartial();
    } else {
      price_ = value;
    }
  }
  /**
   * <code>.google.type.Money price = 2;</code>
   */
  private void clearPrice() {  price_ = null;
  }

  public static WeightMoney parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static WeightMoney parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WeightMoney parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static WeightMoney parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WeightMoney parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static WeightMoney parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WeightMoney parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static WeightMoney parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static WeightMoney parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WeightMoney parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WeightMoney parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static WeightMoney parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Parser<WeightMoney> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final WeightMoney DEFAULT_INSTANCE;
  static {
    WeightMoney defaultInstance = new WeightMoney();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      WeightMoney.class, defaultInstance);
  }

  public static WeightMoney getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static WeightMoneyBuilder newBuilder() {
    return (WeightMoneyBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static WeightMoneyBuilder newBuilder(WeightMoney prototype) {
    return (WeightMoneyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class WeightMoneyBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          WeightMoney, WeightMoneyBuilder> implements
      MessageLiteOrBuilder {
    // Construct using WeightMoney.newBuilder()
    private WeightMoneyBuilder() {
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
        return new WeightMoney();
      case NEW_BUILDER: {
        return new WeightMoneyBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "weight_",
            "price_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WeightMoney> parser = PARSER;
        if (parser == null) {
          synchronized (WeightMoney.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<WeightMoney>(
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


  private static volatile Parser<WeightMoney> PARSER;

}
