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

public final class HotelReinforcementData extends
    GeneratedMessageLite<
        HotelReinforcementData, HotelReinforcementData.HotelReinforcementDataBuilder> implements
    MessageLiteOrBuilder {

  public static final int SLOT1_FIELD_NUMBER = 1;
  public static final int SLOT2_FIELD_NUMBER = 2;
  public static final int SLOT3_FIELD_NUMBER = 3;
  public static final int SLOT4_FIELD_NUMBER = 4;
  public static final int SLOT5_FIELD_NUMBER = 5;
  private static final HotelReinforcementData DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new HotelReinforcementData();
    GeneratedMessageLite.registerDefaultInstance(HotelReinforcementData.class, DEFAULT_INSTANCE);
  }

  private HotelReinforcementItem slot1_;
  private HotelReinforcementItem slot2_;
  private HotelReinforcementItem slot3_;
  private HotelReinforcementItem slot4_;
  private HotelReinforcementItem slot5_;

  private HotelReinforcementData() {
  }

  private void clearSlot1() {
    slot1_ = null;
  }

  private void clearSlot2() {
    slot2_ = null;
  }

  private void clearSlot3() {
    slot3_ = null;
  }

  private void clearSlot4() {
    slot4_ = null;
  }

  private void clearSlot5() {
    slot5_ = null;
  }

  public static HotelReinforcementData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeSlot1(HotelReinforcementItem value) {
    // Checks if the message is null.
    value.getClass();
    HotelReinforcementItem currentValue = slot1_;

    if ((currentValue != null)
        && (currentValue != HotelReinforcementItem.getDefaultInstance())) {
      currentValue =
          HotelReinforcementItem.newBuilder(currentValue).mergeFrom(value).buildPartial();
    } else {
      currentValue = value;
    }
    slot1_ = currentValue;
  }

  private void mergeSlot2(HotelReinforcementItem value) {
    // Checks if the message is null.
    value.getClass();
    HotelReinforcementItem currentValue = slot2_;

    if ((currentValue != null)
        && (currentValue != HotelReinforcementItem.getDefaultInstance())) {
      currentValue =
          HotelReinforcementItem.newBuilder(currentValue).mergeFrom(value).buildPartial();
    } else {
      currentValue = value;
    }
    slot2_ = currentValue;
  }

  private void mergeSlot3(HotelReinforcementItem value) {
    // Checks if the message is null.
    value.getClass();
    HotelReinforcementItem currentValue = slot3_;

    if ((currentValue != null)
        && (currentValue != HotelReinforcementItem.getDefaultInstance())) {
      currentValue =
          HotelReinforcementItem.newBuilder(currentValue).mergeFrom(value).buildPartial();
    } else {
      currentValue = value;
    }
    slot3_ = currentValue;
  }

  private void mergeSlot4(HotelReinforcementItem value) {
    // Checks if the message is null.
    value.getClass();
    HotelReinforcementItem currentValue = slot4_;

    if ((currentValue != null)
        && (currentValue != HotelReinforcementItem.getDefaultInstance())) {
      currentValue =
          HotelReinforcementItem.newBuilder(currentValue).mergeFrom(value).buildPartial();
    } else {
      currentValue = value;
    }
    slot4_ = currentValue;
  }

  private void mergeSlot5(HotelReinforcementItem value) {
    // Checks if the message is null.
    value.getClass();
    HotelReinforcementItem currentValue = slot5_;

    if ((currentValue != null)
        && (currentValue != HotelReinforcementItem.getDefaultInstance())) {
      currentValue =
          HotelReinforcementItem.newBuilder(currentValue).mergeFrom(value).buildPartial();
    } else {
      currentValue = value;
    }
    slot5_ = currentValue;
  }

  public static HotelReinforcementDataBuilder newBuilder() {
    return (HotelReinforcementDataBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelReinforcementData parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelReinforcementData parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<HotelReinforcementData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setSlot1(HotelReinforcementItem value) {
    value.getClass();
    slot1_ = value;
  }

  private void setSlot2(HotelReinforcementItem value) {
    value.getClass();
    slot2_ = value;
  }

  private void setSlot3(HotelReinforcementItem value) {
    value.getClass();
    slot3_ = value;
  }

  private void setSlot4(HotelReinforcementItem value) {
    value.getClass();
    slot4_ = value;
  }

  private void setSlot5(HotelReinforcementItem value) {
    value.getClass();
    slot5_ = value;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelReinforcementData();
      }
      case NEW_BUILDER: {
        return new HotelReinforcementDataBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "slot1_",
            "slot2_",
            "slot3_",
            "slot4_",
            "slot5_",
        };
        String info =
            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelReinforcementData> parser = PARSER;
        if (parser == null) {
          synchronized (HotelReinforcementData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
      default:
    }
    throw new UnsupportedOperationException();
  }

  private static volatile Parser<HotelReinforcementData> PARSER;

  public HotelReinforcementItem getSlot1() {
    return slot1_ == null ? HotelReinforcementItem.getDefaultInstance() : slot1_;
  }

  /**
   * .HotelReinforcementItem slot2 = 2;
   */
  public HotelReinforcementItem getSlot2() {
    return slot2_ == null ? HotelReinforcementItem.getDefaultInstance() : slot2_;
  }

  /**
   * .HotelReinforcementItem slot3 = 3;
   */
  public HotelReinforcementItem getSlot3() {
    return slot3_ == null ? HotelReinforcementItem.getDefaultInstance() : slot3_;
  }

  /**
   * .HotelReinforcementItem slot4 = 4;
   */
  public HotelReinforcementItem getSlot4() {
    return slot4_ == null ? HotelReinforcementItem.getDefaultInstance() : slot4_;
  }

  /**
   * .HotelReinforcementItem slot5 = 5;
   */
  public HotelReinforcementItem getSlot5() {
    return slot5_ == null ? HotelReinforcementItem.getDefaultInstance() : slot5_;
  }

  /**
   * .HotelReinforcementItem slot1 = 1;
   */
  public boolean hasSlot1() {
    return slot1_ != null;
  }

  /**
   * .HotelReinforcementItem slot2 = 2;
   */
  public boolean hasSlot2() {
    return slot2_ != null;
  }

  /**
   * .HotelReinforcementItem slot3 = 3;
   */
  public boolean hasSlot3() {
    return slot3_ != null;
  }

  /**
   * .HotelReinforcementItem slot4 = 4;
   */
  public boolean hasSlot4() {
    return slot4_ != null;
  }

  /**
   * .HotelReinforcementItem slot5 = 5;
   */
  public boolean hasSlot5() {
    return slot5_ != null;
  }

  public static HotelReinforcementDataBuilder newBuilder(HotelReinforcementData prototype) {
    return (HotelReinforcementDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static HotelReinforcementData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelReinforcementData parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelReinforcementData parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelReinforcementData parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelReinforcementData parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelReinforcementData parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelReinforcementData parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelReinforcementData parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelReinforcementData parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelReinforcementData parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class HotelReinforcementDataBuilder extends GeneratedMessageLite.Builder<
      HotelReinforcementData, HotelReinforcementDataBuilder> implements
      MessageLiteOrBuilder {

    private HotelReinforcementDataBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
