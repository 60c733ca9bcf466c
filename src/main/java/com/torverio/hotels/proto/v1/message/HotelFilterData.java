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

public final class HotelFilterData extends
    GeneratedMessageLite<HotelFilterData, HotelFilterData.HotelFilterDataBuilder> implements
    HotelFilterDataOrBuilder {

  public static final int ID_FIELD_NUMBER = 1;
  public static final int TITLE_FIELD_NUMBER = 2;
  public static final int SLIDINGFILTER_FIELD_NUMBER = 3;
  public static final int GRIDFILTER_FIELD_NUMBER = 4;
  public static final int LISTFILTER_FIELD_NUMBER = 5;
  private static final HotelFilterData DEFAULT_INSTANCE;
  private static volatile Parser<HotelFilterData> PARSER;

  static {
    DEFAULT_INSTANCE = new HotelFilterData();
    GeneratedMessageLite.registerDefaultInstance(
        HotelFilterData.class, DEFAULT_INSTANCE);
  }

  private int hotelFilterTypeDataCase_ = 0;
  private Object hotelFilterTypeData_;
  private String id_;
  private String title_;

  private HotelFilterData() {
    id_ = "";
    title_ = "";
  }

  private void clearGridFilter() {
    if (hotelFilterTypeDataCase_ == 4) {
      hotelFilterTypeDataCase_ = 0;
      hotelFilterTypeData_ = null;
    }
  }

  private void clearHotelFilterTypeData() {
    hotelFilterTypeDataCase_ = 0;
    hotelFilterTypeData_ = null;
  }

  private void clearId() {

    id_ = getDefaultInstance().getId();
  }

  private void clearListFilter() {
    if (hotelFilterTypeDataCase_ == 5) {
      hotelFilterTypeDataCase_ = 0;
      hotelFilterTypeData_ = null;
    }
  }

  private void clearSlidingFilter() {
    if (hotelFilterTypeDataCase_ == 3) {
      hotelFilterTypeDataCase_ = 0;
      hotelFilterTypeData_ = null;
    }
  }

  private void clearTitle() {

    title_ = getDefaultInstance().getTitle();
  }

  public static HotelFilterData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeGridFilter(HotelGridFilterData hotelGridFilterData) {
    hotelGridFilterData.getClass();
    if (hotelFilterTypeDataCase_ == 4
        && hotelFilterTypeData_ != HotelGridFilterData.getDefaultInstance()) {
      hotelFilterTypeData_ = HotelGridFilterData
          .newBuilder(
              (HotelGridFilterData) hotelFilterTypeData_)
          .mergeFrom(
              hotelGridFilterData).buildPartial();
    } else {
      hotelFilterTypeData_ = hotelGridFilterData;
    }
    hotelFilterTypeDataCase_ = 4;
  }

  private void mergeListFilter(HotelListFilterData hotelListFilterData) {
    hotelListFilterData.getClass();
    if (hotelFilterTypeDataCase_ == 5
        && hotelFilterTypeData_ != HotelListFilterData.getDefaultInstance()) {
      hotelFilterTypeData_ = HotelListFilterData
          .newBuilder(
              (HotelListFilterData) hotelFilterTypeData_)
          .mergeFrom(
              hotelListFilterData).buildPartial();
    } else {
      hotelFilterTypeData_ = hotelListFilterData;
    }
    hotelFilterTypeDataCase_ = 5;
  }

  private void mergeSlidingFilter(HotelSliderFilterData hotelSliderFilterData) {
    hotelSliderFilterData.getClass();
    if (hotelFilterTypeDataCase_ == 3
        && hotelFilterTypeData_ != HotelSliderFilterData.getDefaultInstance()) {
      hotelFilterTypeData_ = HotelSliderFilterData
          .newBuilder(
              (HotelSliderFilterData) hotelFilterTypeData_)
          .mergeFrom(
              hotelSliderFilterData).buildPartial();
    } else {
      hotelFilterTypeData_ = hotelSliderFilterData;
    }
    hotelFilterTypeDataCase_ = 3;
  }

  public static HotelFilterDataBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelFilterData parseDelimitedFrom(
      InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static HotelFilterData parseFrom(
      ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<HotelFilterData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setGridFilter(HotelGridFilterData hotelGridFilterData) {
    hotelGridFilterData.getClass();
    hotelFilterTypeData_ = hotelGridFilterData;
    hotelFilterTypeDataCase_ = 4;
  }

  private void setId(String str) {
    str.getClass();
    id_ = str;
  }

  private void setIdBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    id_ = byteString.toStringUtf8();
  }

  private void setListFilter(HotelListFilterData hotelListFilterData) {
    hotelListFilterData.getClass();
    hotelFilterTypeData_ = hotelListFilterData;
    hotelFilterTypeDataCase_ = 5;
  }

  private void setSlidingFilter(HotelSliderFilterData hotelSliderFilterData) {
    hotelSliderFilterData.getClass();
    hotelFilterTypeData_ = hotelSliderFilterData;
    hotelFilterTypeDataCase_ = 3;
  }

  private void setTitle(String str) {
    str.getClass();
    title_ = str;
  }

  private void setTitleBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    title_ = byteString.toStringUtf8();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke methodToInvoke,
      Object obj,
      Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelFilterData();
      }
      case NEW_BUILDER: {
        return new HotelFilterDataBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "hotelFilterTypeData_", "hotelFilterTypeDataCase_", "id_", "title_",
            HotelSliderFilterData.class, HotelGridFilterData.class, HotelListFilterData.class
        };
        String info =
            "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208"
                + "\u0003<\u0000\u0004<\u0000\u0005<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelFilterData> parser = PARSER;
        if (parser == null) {
          synchronized (HotelFilterData.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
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
        throw new UnsupportedOperationException();
    }
  }

  public HotelGridFilterData getGridFilter() {
    if (hotelFilterTypeDataCase_ == 4) {
      return (HotelGridFilterData) hotelFilterTypeData_;
    }
    return HotelGridFilterData.getDefaultInstance();
  }

  public HotelFilterTypeDataCase getHotelFilterTypeDataCase() {
    return HotelFilterTypeDataCase.forNumber(hotelFilterTypeDataCase_);
  }

  public String getId() {
    return id_;
  }

  public ByteString getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }

  public HotelListFilterData getListFilter() {
    if (hotelFilterTypeDataCase_ == 5) {
      return (HotelListFilterData) hotelFilterTypeData_;
    }
    return HotelListFilterData.getDefaultInstance();
  }

  public HotelSliderFilterData getSlidingFilter() {
    if (hotelFilterTypeDataCase_ == 3) {
      return (HotelSliderFilterData) hotelFilterTypeData_;
    }
    return HotelSliderFilterData.getDefaultInstance();
  }

  public String getTitle() {
    return title_;
  }

  public ByteString getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }

  public boolean hasGridFilter() {
    return hotelFilterTypeDataCase_ == 4;
  }

  public boolean hasListFilter() {
    return hotelFilterTypeDataCase_ == 5;
  }

  public boolean hasSlidingFilter() {
    return hotelFilterTypeDataCase_ == 3;
  }

  public static HotelFilterDataBuilder newBuilder(HotelFilterData hotelFilterData) {
    return DEFAULT_INSTANCE.createBuilder(hotelFilterData);
  }

  public static HotelFilterData parseDelimitedFrom(
      InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite
        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static HotelFilterData parseFrom(
      ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static HotelFilterData parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static HotelFilterData parseFrom(
      ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static HotelFilterData parseFrom(byte[] bytes)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static HotelFilterData parseFrom(
      byte[] bytes,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static HotelFilterData parseFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static HotelFilterData parseFrom(
      InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static HotelFilterData parseFrom(CodedInputStream codedInputStream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static HotelFilterData parseFrom(
      CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite
        .parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public enum HotelFilterTypeDataCase {
    SLIDINGFILTER(3),
    GRIDFILTER(4),
    LISTFILTER(5),
    HOTELFILTERTYPEDATA_NOT_SET(0);

    private final int value;

    HotelFilterTypeDataCase(int value) {
      this.value = value;
    }

    @Deprecated
    public static HotelFilterTypeDataCase valueOf(int value) {
      return forNumber(value);
    }

    public static HotelFilterTypeDataCase forNumber(int value) {
      switch (value) {
        case 3:
          return SLIDINGFILTER;
        case 4:
          return GRIDFILTER;
        case 5:
          return LISTFILTER;
        case 0:
          return HOTELFILTERTYPEDATA_NOT_SET;
        default:
          return null;
      }
    }

    public int getNumber() {
      return value;
    }
  }

  public static final class HotelFilterDataBuilder extends
      Builder<HotelFilterData, HotelFilterDataBuilder> implements
      HotelFilterDataOrBuilder {

    private HotelFilterDataBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
