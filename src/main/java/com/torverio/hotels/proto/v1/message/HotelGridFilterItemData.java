package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code HotelGridFilterItemData}
 */
public final class HotelGridFilterItemData extends
        GeneratedMessageLite<HotelGridFilterItemData,
                HotelGridFilterItemData.GridFilterItemBuilder> implements
        // @@protoc_insertion_point(interface_extends:HotelGridFilterItemData)
        GridFilterItemDataOrBuilder {
  private HotelGridFilterItemData() {
    text_ = "";
    imageUrl_ = "";
  }

  public static final int ID_FIELD_NUMBER = 1;
  private int id_;

  /**
   * <code>int32 id = 1;</code>
   *
   * @return The id.
   */
  public int getId() {
    return id_;
  }

  /**
   * <code>int32 id = 1;</code>
   *
   * @param value The id to set.
   */
  private void setId(int value) {

    id_ = value;
  }

  /**
   * <code>int32 id = 1;</code>
   */
  private void clearId() {

    id_ = 0;
  }

  public static final int TEXT_FIELD_NUMBER = 2;
  private String text_;

  /**
   * <code>string text = 2;</code>
   *
   * @return The text.
   */
  public String getText() {
    return text_;
  }

  /**
   * <code>string text = 2;</code>
   *
   * @return The bytes for text.
   */
  public ByteString
      getTextBytes() {
    return ByteString.copyFromUtf8(text_);
  }

  /**
   * <code>string text = 2;</code>
   *
   * @param value The text to set.
   */
  private void setText(
      String value) {
    value.getClass();

    text_ = value;
  }

  /**
   * <code>string text = 2;</code>
   */
  private void clearText() {

    text_ = getDefaultInstance().getText();
  }

  /**
   * <code>string text = 2;</code>
   *
   * @param value The bytes for text to set.
   */
  private void setTextBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    text_ = value.toStringUtf8();

  }

  public static final int FILTERSTATE_FIELD_NUMBER = 3;
  private int filterState_;

  /**
   * <code>.FilterState2 filterState = 3;</code>
   *
   * @return The enum numeric value on the wire for filterState.
   */
  public int getFilterStateValue() {
    return filterState_;
  }

  /**
   * <code>.FilterState2 filterState = 3;</code>
   *
   * @return The filterState.
   */
  public FilterState2 getFilterState() {
    FilterState2 result = FilterState2.forNumber(filterState_);
    return result == null ? FilterState2.UNRECOGNIZED : result;
  }

  /**
   * <code>.FilterState2 filterState = 3;</code>
   *
   * @param value The enum numeric value on the wire for filterState to set.
   */
  private void setFilterStateValue(int value) {
    filterState_ = value;
  }

  /**
   * <code>.FilterState2 filterState = 3;</code>
   *
   * @param value The filterState to set.
   */
  private void setFilterState(FilterState2 value) {
    filterState_ = value.getNumber();

  }

  /**
   * <code>.FilterState2 filterState = 3;</code>
   */
  private void clearFilterState() {

    filterState_ = 0;
  }

  public static final int IMAGEURL_FIELD_NUMBER = 4;
  private String imageUrl_;

  /**
   * <code>string imageUrl = 4;</code>
   *
   * @return The imageUrl.
   */
  public String getImageUrl() {
    return imageUrl_;
  }

  /**
   * <code>string imageUrl = 4;</code>
   *
   * @return The bytes for imageUrl.
   */
  public ByteString
      getImageUrlBytes() {
    return ByteString.copyFromUtf8(imageUrl_);
  }

  /**
   * <code>string imageUrl = 4;</code>
   *
   * @param value The imageUrl to set.
   */
  private void setImageUrl(
      String value) {
    value.getClass();

    imageUrl_ = value;
  }

  /**
   * <code>string imageUrl = 4;</code>
   */
  private void clearImageUrl() {

    imageUrl_ = getDefaultInstance().getImageUrl();
  }

  /**
   * <code>string imageUrl = 4;</code>
   *
   * @param value The bytes for imageUrl to set.
   */
  private void setImageUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    imageUrl_ = value.toStringUtf8();

  }

  public static HotelGridFilterItemData parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelGridFilterItemData parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelGridFilterItemData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelGridFilterItemData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelGridFilterItemData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelGridFilterItemData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelGridFilterItemData parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelGridFilterItemData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelGridFilterItemData parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelGridFilterItemData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelGridFilterItemData parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelGridFilterItemData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GridFilterItemBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static GridFilterItemBuilder newBuilder(HotelGridFilterItemData prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code HotelGridFilterItemData}
   */
  public static final class GridFilterItemBuilder extends
      Builder<
          HotelGridFilterItemData, GridFilterItemBuilder> implements
      // @@protoc_insertion_point(builder_implements:HotelGridFilterItemData)
      GridFilterItemDataOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.HotelGridFilterItemData.newBuilder()
    private GridFilterItemBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>.FilterState2 filterState = 3;</code>
     *
     * @param value The enum numeric value on the wire for filterState to set.
     * @return This builder for chaining.
     */
    public GridFilterItemBuilder setFilterStateValue2(int value) {
      copyOnWrite();
      instance.setFilterStateValue(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:HotelGridFilterItemData)
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelGridFilterItemData();
      }
      case NEW_BUILDER: {
        return new HotelGridFilterItemData.GridFilterItemBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "id_",
            "text_",
            "filterState_",
            "imageUrl_",
        };
        String info =
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002Ȉ"
                // @@protoc_insertion_point(builder_msg_init)
                + "\u0003\f" + "\u0004Ȉ";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelGridFilterItemData> parser = PARSER;
        if (parser == null) {
          synchronized (HotelGridFilterItemData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HotelGridFilterItemData>(DEFAULT_INSTANCE);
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

  // @@protoc_insertion_point(class_scope:HotelGridFilterItemData)
  private static final HotelGridFilterItemData DEFAULT_INSTANCE;

  static {
    HotelGridFilterItemData defaultInstance = new HotelGridFilterItemData();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        HotelGridFilterItemData.class, defaultInstance);
  }

  public static HotelGridFilterItemData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<HotelGridFilterItemData> PARSER;

  public static Parser<HotelGridFilterItemData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
