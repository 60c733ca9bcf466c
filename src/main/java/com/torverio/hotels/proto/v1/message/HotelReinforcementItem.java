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

public final class HotelReinforcementItem extends
    GeneratedMessageLite<HotelReinforcementItem, HotelReinforcementItem.HotelReinforcementItemBuilder> implements
    MessageLiteOrBuilder {

  public static final int TITLE_FIELD_NUMBER = 1;
  public static final int ICONURL_FIELD_NUMBER = 2;
  public static final int TEXTCOLOR_FIELD_NUMBER = 3;
  public static final int BGCOLOR_FIELD_NUMBER = 4;
  private static final HotelReinforcementItem DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new HotelReinforcementItem();
    GeneratedMessageLite.registerDefaultInstance(HotelReinforcementItem.class, DEFAULT_INSTANCE);
  }

  private String title_;
  private String iconUrl_;
  private String textColor_;
  private String bgColor_;

  private HotelReinforcementItem() {
    title_ = "";
    iconUrl_ = "";
    textColor_ = "";
    bgColor_ = "";
  }

  /**
   * string title = 1;
   */
  private void clearTitle() {

    title_ = getDefaultInstance().getTitle();
  }

  /**
   * string iconUrl = 2;
   */
  private void clearIconUrl() {

    iconUrl_ = getDefaultInstance().getIconUrl();
  }

  /**
   * string textColor = 3;
   */
  private void clearTextColor() {

    textColor_ = getDefaultInstance().getTextColor();
  }

  /**
   * string bgColor = 4;
   */
  private void clearBgColor() {

    bgColor_ = getDefaultInstance().getBgColor();
  }

  public static HotelReinforcementItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static HotelReinforcementItemBuilder newBuilder() {
    return (HotelReinforcementItemBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelReinforcementItem parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelReinforcementItem parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<HotelReinforcementItem> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * string title = 1;
   */
  private void setTitle(String value) {
    value.getClass();

    title_ = value;
  }

  /**
   * string title = 1;
   */
  private void setTitleBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();
  }

  /**
   * string iconUrl = 2;
   */
  private void setIconUrl(String value) {
    value.getClass();

    iconUrl_ = value;
  }

  /**
   * string iconUrl = 2;
   */
  private void setIconUrlBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    iconUrl_ = value.toStringUtf8();
  }

  /**
   * string textColor = 3;
   */
  private void setTextColor(String value) {
    value.getClass();

    textColor_ = value;
  }

  /**
   * string textColor = 3;
   */
  private void setTextColorBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    textColor_ = value.toStringUtf8();
  }

  /**
   * string bgColor = 4;
   */
  private void setBgColor(String value) {
    value.getClass();

    bgColor_ = value;
  }

  /**
   * string bgColor = 4;
   */
  private void setBgColorBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    bgColor_ = value.toStringUtf8();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelReinforcementItem();
      }
      case NEW_BUILDER: {
        return new HotelReinforcementItemBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "title_",
            "iconUrl_",
            "textColor_",
            "bgColor_",
        };
        String info =
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelReinforcementItem> parser = PARSER;
        if (parser == null) {
          synchronized (HotelReinforcementItem.class) {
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

  private static volatile Parser<HotelReinforcementItem> PARSER;

  /**
   * string title = 1;
   */
  public String getTitle() {

    return title_;
  }

  /**
   * string title = 1;
   */
  public ByteString getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }

  /**
   * string iconUrl = 2;
   */
  public String getIconUrl() {

    return iconUrl_;
  }

  /**
   * string iconUrl = 2;
   */
  public ByteString getIconUrlBytes() {
    return ByteString.copyFromUtf8(iconUrl_);
  }

  /**
   * string textColor = 3;
   */
  public String getTextColor() {

    return textColor_;
  }

  /**
   * string textColor = 3;
   */
  public ByteString getTextColorBytes() {
    return ByteString.copyFromUtf8(textColor_);
  }

  /**
   * string bgColor = 4;
   */
  public String getBgColor() {

    return bgColor_;
  }

  /**
   * string bgColor = 4;
   */
  public ByteString getBgColorBytes() {
    return ByteString.copyFromUtf8(bgColor_);
  }

  public static HotelReinforcementItemBuilder newBuilder(HotelReinforcementItem prototype) {
    return (HotelReinforcementItemBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static HotelReinforcementItem parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelReinforcementItem parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelReinforcementItem parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelReinforcementItem parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelReinforcementItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelReinforcementItem parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelReinforcementItem parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelReinforcementItem parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelReinforcementItem parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelReinforcementItem parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class HotelReinforcementItemBuilder extends GeneratedMessageLite.Builder<
      HotelReinforcementItem, HotelReinforcementItemBuilder> implements
      MessageLiteOrBuilder {

    private HotelReinforcementItemBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
