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

public final class HotelSliderFilterData extends
    GeneratedMessageLite<HotelSliderFilterData, HotelSliderFilterData.Builder> implements
    MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  public static final int TITLE_FIELD_NUMBER = 2;
  public static final int MAXDISPLAYTEXT_FIELD_NUMBER = 3;
  public static final int MINDISPLAYTEXT_FIELD_NUMBER = 4;
  public static final int MAXRANGE_FIELD_NUMBER = 5;
  public static final int MINRANGE_FIELD_NUMBER = 6;
  public static final int SELECTEDMIN_FIELD_NUMBER = 7;
  public static final int SELECTEDMAX_FIELD_NUMBER = 8;
  public static final int CURRENCYSYMBOL_FIELD_NUMBER = 9;
  private static final HotelSliderFilterData DEFAULT_INSTANCE;
  private static volatile Parser<HotelSliderFilterData> PARSER;
  private int id_;
  private float maxRange_;
  private float minRange_;
  private float selectedMax_;
  private float selectedMin_;
  private String title_ = "";
  private String maxDisplayText_ = "";
  private String minDisplayText_ = "";
  private String currencySymbol_ = "";

  static {
    DEFAULT_INSTANCE = new HotelSliderFilterData();
    GeneratedMessageLite.registerDefaultInstance(
        HotelSliderFilterData.class, DEFAULT_INSTANCE
    );
  }

  private HotelSliderFilterData() {
  }

  public static HotelSliderFilterData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<HotelSliderFilterData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static HotelSliderFilterData parseDelimitedFrom(InputStream inputStream)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static HotelSliderFilterData parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  private void clearCurrencySymbol() {
    currencySymbol_ = getDefaultInstance().getCurrencySymbol();
  }

  private void clearId() {
    id_ = 0;
  }

  private void clearMaxDisplayText() {
    maxDisplayText_ = getDefaultInstance().getMaxDisplayText();
  }

  private void clearMaxRange() {
    maxRange_ = 0.0F;
  }

  private void clearMinDisplayText() {
    minDisplayText_ = getDefaultInstance().getMinDisplayText();
  }

  private void clearMinRange() {
    minRange_ = 0.0F;
  }

  private void clearSelectedMax() {
    selectedMax_ = 0.0F;
  }

  private void clearSelectedMin() {
    selectedMin_ = 0.0F;
  }

  private void clearTitle() {
    title_ = getDefaultInstance().getTitle();
  }

  private void setCurrencySymbol(String str) {
    str.getClass();
    currencySymbol_ = str;
  }

  private void setCurrencySymbolBytes(ByteString byteString) {
    checkByteStringIsUtf8(byteString);
    currencySymbol_ = byteString.toStringUtf8();
  }

  private void setId(int value) {
    id_ = value;
  }

  private void setMaxDisplayText(String str) {
    str.getClass();
    maxDisplayText_ = str;
  }

  private void setMaxDisplayTextBytes(ByteString byteString) {
    checkByteStringIsUtf8(byteString);
    maxDisplayText_ = byteString.toStringUtf8();
  }

  private void setMaxRange(float value) {
    maxRange_ = value;
  }

  private void setMinDisplayText(String str) {
    str.getClass();
    minDisplayText_ = str;
  }

  private void setMinDisplayTextBytes(ByteString byteString) {
    checkByteStringIsUtf8(byteString);
    minDisplayText_ = byteString.toStringUtf8();
  }

  private void setMinRange(float value) {
    minRange_ = value;
  }

  private void setSelectedMax(float value) {
    selectedMax_ = value;
  }

  private void setSelectedMin(float value) {
    selectedMin_ = value;
  }

  private void setTitle(String str) {
    str.getClass();
    title_ = str;
  }

  private void setTitleBytes(ByteString byteString) {
    checkByteStringIsUtf8(byteString);
    title_ = byteString.toStringUtf8();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new HotelSliderFilterData();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(
            DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0208",
            new Object[]{"id_", "title_", "maxDisplayText_", "minDisplayText_", "maxRange_",
                "minRange_", "selectedMin_", "selectedMax_", "currencySymbol_"}
        );
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<HotelSliderFilterData> parser = PARSER;
        if (parser == null) {
          synchronized (HotelSliderFilterData.class) {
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

  public String getCurrencySymbol() {
    return currencySymbol_;
  }

  public ByteString getCurrencySymbolBytes() {
    return ByteString.copyFromUtf8(currencySymbol_);
  }

  public int getId() {
    return id_;
  }

  public String getMaxDisplayText() {
    return maxDisplayText_;
  }

  public ByteString getMaxDisplayTextBytes() {
    return ByteString.copyFromUtf8(maxDisplayText_);
  }

  public float getMaxRange() {
    return maxRange_;
  }

  public String getMinDisplayText() {
    return minDisplayText_;
  }

  public ByteString getMinDisplayTextBytes() {
    return ByteString.copyFromUtf8(minDisplayText_);
  }

  public float getMinRange() {
    return minRange_;
  }

  public float getSelectedMax() {
    return selectedMax_;
  }

  public float getSelectedMin() {
    return selectedMin_;
  }

  public String getTitle() {
    return title_;
  }

  public ByteString getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }

  public static Builder newBuilder(HotelSliderFilterData data) {
    return DEFAULT_INSTANCE.createBuilder(data);
  }

  public static HotelSliderFilterData parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
        extensionRegistryLite);
  }

  public static HotelSliderFilterData parseFrom(ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static HotelSliderFilterData parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static HotelSliderFilterData parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static HotelSliderFilterData parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelSliderFilterData parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static HotelSliderFilterData parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static HotelSliderFilterData parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static HotelSliderFilterData parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelSliderFilterData parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<HotelSliderFilterData, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(HotelSliderFilterData.DEFAULT_INSTANCE);
    }

    public Builder setSelectedMax(float value) {
      copyOnWrite();
      ((HotelSliderFilterData) instance).setSelectedMax(value);
      return this;
    }

    public Builder setSelectedMin(float value) {
      copyOnWrite();
      ((HotelSliderFilterData) instance).setSelectedMin(value);
      return this;
    }
  }
}
