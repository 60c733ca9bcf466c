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

public final class HotelSortingOption extends
    GeneratedMessageLite<HotelSortingOption, HotelSortingOption.Builder> implements
    PlaceTypeOrBuilder {
  public static final int SORTID_FIELD_NUMBER = 1;
  public static final int NAME_FIELD_NUMBER = 2;
  public static final int ICONURL_FIELD_NUMBER = 3;
  public static final int ICONID_FIELD_NUMBER = 4;
  public static final int SELECTED_FIELD_NUMBER = 5;
  private static final HotelSortingOption DEFAULT_INSTANCE;
  private static volatile Parser<HotelSortingOption> PARSER;
  private int iconId_;
  private int sortId_;
  private boolean selected_;
  private String name_ = "";
  private String iconUrl_ = "";

  static {
    DEFAULT_INSTANCE = new HotelSortingOption();
    GeneratedMessageLite.registerDefaultInstance(
        HotelSortingOption.class, DEFAULT_INSTANCE
    );
  }

  private HotelSortingOption() {
  }

  public static HotelSortingOption getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<HotelSortingOption> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static HotelSortingOption parseDelimitedFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelSortingOption parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  private void clearIconId() {
    iconId_ = 0;
  }

  private void clearIconUrl() {
    iconUrl_ = getDefaultInstance().getIconUrl();
  }

  private void clearName() {
    name_ = getDefaultInstance().getName();
  }

  private void clearSelected() {
    selected_ = false;
  }

  private void clearSortId() {
    sortId_ = 0;
  }

  private void setIconId(int value) {
    iconId_ = value;
  }

  private void setIconUrl(String str) {
    str.getClass();
    iconUrl_ = str;
  }

  private void setIconUrlBytes(ByteString byteString) {
    checkByteStringIsUtf8(byteString);
    iconUrl_ = byteString.toStringUtf8();
  }

  private void setName(String str) {
    str.getClass();
    name_ = str;
  }

  private void setNameBytes(ByteString byteString) {
    checkByteStringIsUtf8(byteString);
    name_ = byteString.toStringUtf8();
  }

  private void setSelected(boolean value) {
    selected_ = value;
  }

  private void setSortId(int value) {
    sortId_ = value;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new HotelSortingOption();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0007",
            new Object[]{"sortId_", "name_", "iconUrl_", "iconId_", "selected_"}
        );
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<HotelSortingOption> parser = PARSER;
        if (parser == null) {
          synchronized (HotelSortingOption.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public int getIconId() {
    return iconId_;
  }

  public String getIconUrl() {
    return iconUrl_;
  }

  public ByteString getIconUrlBytes() {
    return ByteString.copyFromUtf8(iconUrl_);
  }

  public String getName() {
    return name_;
  }

  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  public boolean getSelected() {
    return selected_;
  }

  public int getSortId() {
    return sortId_;
  }

  public static Builder newBuilder(HotelSortingOption data) {
    return DEFAULT_INSTANCE.createBuilder(data);
  }

  public static HotelSortingOption parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
        extensionRegistryLite);
  }

  public static HotelSortingOption parseFrom(ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static HotelSortingOption parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static HotelSortingOption parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static HotelSortingOption parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelSortingOption parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static HotelSortingOption parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static HotelSortingOption parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static HotelSortingOption parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelSortingOption parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<HotelSortingOption, Builder> implements PlaceTypeOrBuilder {
    private Builder() {
      super(HotelSortingOption.DEFAULT_INSTANCE);
    }
  }
}
