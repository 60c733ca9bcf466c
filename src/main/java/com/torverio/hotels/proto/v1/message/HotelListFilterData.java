package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Protobuf type {@code HotelListFilterData}
 */
public final class HotelListFilterData extends
        GeneratedMessageLite<HotelListFilterData,
                HotelListFilterData.ListFilterBuilder> implements
        // @@protoc_insertion_point(interface_extends:HotelListFilterData)
        MessageLiteOrBuilder {
  private HotelListFilterData() {
    title_ = "";
    listItems_ = emptyProtobufList();
  }

  public static final int TITLE_FIELD_NUMBER = 1;
  private String title_;

  /**
   * <code>string title = 1;</code>
   *
   * @return The title.
   */
  public String getTitle() {
    return title_;
  }

  /**
   * <code>string title = 1;</code>
   *
   * @return The bytes for title.
   */
  public ByteString
      getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }

  /**
   * <code>string title = 1;</code>
   *
   * @param value The title to set.
   */
  private void setTitle(
      String value) {
    value.getClass();

    title_ = value;
  }

  /**
   * <code>string title = 1;</code>
   */
  private void clearTitle() {

    title_ = getDefaultInstance().getTitle();
  }

  /**
   * <code>string title = 1;</code>
   *
   * @param value The bytes for title to set.
   */
  private void setTitleBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();

  }

  public static final int LISTITEMS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<HotelListItemFilterData> listItems_;

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  public List<HotelListItemFilterData> getListItemsList() {
    return listItems_;
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  public List<? extends HotelListItemFilterDataOrBuilder>
      getListItemsOrBuilderList() {
    return listItems_;
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  public int getListItemsCount() {
    return listItems_.size();
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  public HotelListItemFilterData getListItems(int index) {
    return listItems_.get(index);
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  public HotelListItemFilterDataOrBuilder getListItemsOrBuilder(
      int index) {
    return listItems_.get(index);
  }

  private void ensureListItemsIsMutable() {
    Internal.ProtobufList<HotelListItemFilterData> tmp = listItems_;
    if (!tmp.isModifiable()) {
      listItems_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  private void setListItems(
      int index, HotelListItemFilterData value) {
    value.getClass();
    ensureListItemsIsMutable();
    listItems_.set(index, value);
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  private void addListItems(HotelListItemFilterData value) {
    value.getClass();
    ensureListItemsIsMutable();
    listItems_.add(value);
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  private void addListItems(
      int index, HotelListItemFilterData value) {
    value.getClass();
    ensureListItemsIsMutable();
    listItems_.add(index, value);
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  private void addAllListItems(
      Iterable<? extends HotelListItemFilterData> values) {
    ensureListItemsIsMutable();
    AbstractMessageLite.addAll(
        values, listItems_);
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  private void clearListItems() {
    listItems_ = emptyProtobufList();
  }

  /**
   * <code>repeated .HotelListItemFilterData listItems = 2;</code>
   */
  private void removeListItems(int index) {
    ensureListItemsIsMutable();
    listItems_.remove(index);
  }

  public static HotelListFilterData parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelListFilterData parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelListFilterData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelListFilterData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelListFilterData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelListFilterData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelListFilterData parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelListFilterData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelListFilterData parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelListFilterData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelListFilterData parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelListFilterData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ListFilterBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static ListFilterBuilder newBuilder(HotelListFilterData prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code HotelListFilterData}
   */
  public static final class ListFilterBuilder extends
      Builder<
          HotelListFilterData, ListFilterBuilder> implements
      // @@protoc_insertion_point(builder_implements:HotelListFilterData)
      MessageLiteOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.HotelListFilterData.newBuilder()
    private ListFilterBuilder() {
      super(DEFAULT_INSTANCE);
    }

    // @@protoc_insertion_point(builder_scope:HotelListFilterData)
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelListFilterData();
      }
      case NEW_BUILDER: {
        return new HotelListFilterData.ListFilterBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "title_",
            "listItems_",
            HotelListItemFilterData.class,
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001Ȉ\u0002\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelListFilterData> parser = PARSER;
        if (parser == null) {
          synchronized (HotelListFilterData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HotelListFilterData>(DEFAULT_INSTANCE);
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

  // @@protoc_insertion_point(class_scope:HotelListFilterData)
  private static final HotelListFilterData DEFAULT_INSTANCE;

  static {
    HotelListFilterData defaultInstance = new HotelListFilterData();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        HotelListFilterData.class, defaultInstance);
  }

  public static HotelListFilterData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<HotelListFilterData> PARSER;

  public static Parser<HotelListFilterData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
