package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 预订选项 (房型/价格)
 */
public final class HotelRoomOption extends
    GeneratedMessageLite<HotelRoomOption, HotelRoomOption.Builder> implements
    // @@protoc_insertion_point(message_implements:HotelRoomOption)
    HotelRoomOptionOrBuilder {
  private HotelRoomOption() {
    roomId_ = "";
    title_ = "";
    originalPrice_ = "";
    finalPrice_ = "";
    discount_ = "";
    policies_ = emptyProtobufList();
  }
  public static final int ROOMID_FIELD_NUMBER = 1;
  private String roomId_;
  /**
   * <pre>
   * 房型唯一标识
   * </pre>
   *
   * <code>string roomId = 1;</code>
   * @return The roomId.
   */
  public String getRoomId() {
    return roomId_;
  }
  /**
   * <pre>
   * 房型唯一标识
   * </pre>
   *
   * <code>string roomId = 1;</code>
   * @return The bytes for roomId.
   */
  public ByteString
      getRoomIdBytes() {
    return ByteString.copyFromUtf8(roomId_);
  }
  /**
   * <pre>
   * 房型唯一标识
   * </pre>
   *
   * <code>string roomId = 1;</code>
   * @param value The roomId to set.
   */
  private void setRoomId(
      String value) {
    value.getClass();
  roomId_ = value;
  }
  /**
   * <pre>
   * 房型唯一标识
   * </pre>
   *
   * <code>string roomId = 1;</code>
   */
  private void clearRoomId() {

    roomId_ = getDefaultInstance().getRoomId();
  }
  /**
   * <pre>
   * 房型唯一标识
   * </pre>
   *
   * <code>string roomId = 1;</code>
   * @param value The bytes for roomId to set.
   */
  private void setRoomIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    roomId_ = value.toStringUtf8();

  }

  public static final int TITLE_FIELD_NUMBER = 2;
  private String title_;
  /**
   * <pre>
   * 房型标题
   * </pre>
   *
   * <code>string title = 2;</code>
   * @return The title.
   */
  public String getTitle() {
    return title_;
  }
  /**
   * <pre>
   * 房型标题
   * </pre>
   *
   * <code>string title = 2;</code>
   * @return The bytes for title.
   */
  public ByteString
      getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }
  /**
   * <pre>
   * 房型标题
   * </pre>
   *
   * <code>string title = 2;</code>
   * @param value The title to set.
   */
  private void setTitle(
      String value) {
    value.getClass();
  title_ = value;
  }
  /**
   * <pre>
   * 房型标题
   * </pre>
   *
   * <code>string title = 2;</code>
   */
  private void clearTitle() {

    title_ = getDefaultInstance().getTitle();
  }
  /**
   * <pre>
   * 房型标题
   * </pre>
   *
   * <code>string title = 2;</code>
   * @param value The bytes for title to set.
   */
  private void setTitleBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();

  }

  public static final int ORIGINALPRICE_FIELD_NUMBER = 3;
  private String originalPrice_;
  /**
   * <pre>
   * 原价
   * </pre>
   *
   * <code>string originalPrice = 3;</code>
   * @return The originalPrice.
   */
  public String getOriginalPrice() {
    return originalPrice_;
  }
  /**
   * <pre>
   * 原价
   * </pre>
   *
   * <code>string originalPrice = 3;</code>
   * @return The bytes for originalPrice.
   */
  public ByteString
      getOriginalPriceBytes() {
    return ByteString.copyFromUtf8(originalPrice_);
  }
  /**
   * <pre>
   * 原价
   * </pre>
   *
   * <code>string originalPrice = 3;</code>
   * @param value The originalPrice to set.
   */
  private void setOriginalPrice(
      String value) {
    value.getClass();
  originalPrice_ = value;
  }
  /**
   * <pre>
   * 原价
   * </pre>
   *
   * <code>string originalPrice = 3;</code>
   */
  private void clearOriginalPrice() {

    originalPrice_ = getDefaultInstance().getOriginalPrice();
  }
  /**
   * <pre>
   * 原价
   * </pre>
   *
   * <code>string originalPrice = 3;</code>
   * @param value The bytes for originalPrice to set.
   */
  private void setOriginalPriceBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    originalPrice_ = value.toStringUtf8();

  }

  public static final int FINALPRICE_FIELD_NUMBER = 4;
  private String finalPrice_;
  /**
   * <pre>
   * 一口价
   * </pre>
   *
   * <code>string finalPrice = 4;</code>
   * @return The finalPrice.
   */
  public String getFinalPrice() {
    return finalPrice_;
  }
  /**
   * <pre>
   * 一口价
   * </pre>
   *
   * <code>string finalPrice = 4;</code>
   * @return The bytes for finalPrice.
   */
  public ByteString
      getFinalPriceBytes() {
    return ByteString.copyFromUtf8(finalPrice_);
  }
  /**
   * <pre>
   * 一口价
   * </pre>
   *
   * <code>string finalPrice = 4;</code>
   * @param value The finalPrice to set.
   */
  private void setFinalPrice(
      String value) {
    value.getClass();
  finalPrice_ = value;
  }
  /**
   * <pre>
   * 一口价
   * </pre>
   *
   * <code>string finalPrice = 4;</code>
   */
  private void clearFinalPrice() {

    finalPrice_ = getDefaultInstance().getFinalPrice();
  }
  /**
   * <pre>
   * 一口价
   * </pre>
   *
   * <code>string finalPrice = 4;</code>
   * @param value The bytes for finalPrice to set.
   */
  private void setFinalPriceBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    finalPrice_ = value.toStringUtf8();

  }

  public static final int DISCOUNT_FIELD_NUMBER = 5;
  private String discount_;
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 5;</code>
   * @return The discount.
   */
  public String getDiscount() {
    return discount_;
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 5;</code>
   * @return The bytes for discount.
   */
  public ByteString
      getDiscountBytes() {
    return ByteString.copyFromUtf8(discount_);
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 5;</code>
   * @param value The discount to set.
   */
  private void setDiscount(
      String value) {
    value.getClass();
  discount_ = value;
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 5;</code>
   */
  private void clearDiscount() {

    discount_ = getDefaultInstance().getDiscount();
  }
  /**
   * <pre>
   * 折扣
   * </pre>
   *
   * <code>string discount = 5;</code>
   * @param value The bytes for discount to set.
   */
  private void setDiscountBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    discount_ = value.toStringUtf8();

  }

  public static final int POLICIES_FIELD_NUMBER = 6;
  private Internal.ProtobufList<Policy> policies_;
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  public List<Policy> getPoliciesList() {
    return policies_;
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  public List<? extends PolicyOrBuilder>
      getPoliciesOrBuilderList() {
    return policies_;
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  public int getPoliciesCount() {
    return policies_.size();
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  public Policy getPolicies(int index) {
    return policies_.get(index);
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  public PolicyOrBuilder getPoliciesOrBuilder(
      int index) {
    return policies_.get(index);
  }
  private void ensurePoliciesIsMutable() {
    Internal.ProtobufList<Policy> tmp = policies_;
    if (!tmp.isModifiable()) {
      policies_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  private void setPolicies(
      int index, Policy value) {
    value.getClass();
  ensurePoliciesIsMutable();
    policies_.set(index, value);
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  private void addPolicies(Policy value) {
    value.getClass();
  ensurePoliciesIsMutable();
    policies_.add(value);
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  private void addPolicies(
      int index, Policy value) {
    value.getClass();
  ensurePoliciesIsMutable();
    policies_.add(index, value);
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  private void addAllPolicies(
      Iterable<? extends Policy> values) {
    ensurePoliciesIsMutable();
    AbstractMessageLite.addAll(
        values, policies_);
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  private void clearPolicies() {
    policies_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 政策列表
   * </pre>
   *
   * <code>repeated Policy policies = 6;</code>
   */
  private void removePolicies(int index) {
    ensurePoliciesIsMutable();
    policies_.remove(index);
  }

  public static HotelRoomOption parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HotelRoomOption parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HotelRoomOption parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HotelRoomOption parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HotelRoomOption parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static HotelRoomOption parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HotelRoomOption parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HotelRoomOption parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HotelRoomOption parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static HotelRoomOption parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HotelRoomOption parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static HotelRoomOption parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(HotelRoomOption prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 预订选项 (房型/价格)
   * </pre>
   *
   * Protobuf type {@code HotelRoomOption}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        HotelRoomOption, Builder> implements
      // @@protoc_insertion_point(builder_implements:HotelRoomOption)
      HotelRoomOptionOrBuilder {
    // Construct using HotelRoomOption.newBuilder()
    private Builder() {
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
        return new HotelRoomOption();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "roomId_",
            "title_",
            "originalPrice_",
            "finalPrice_",
            "discount_",
            "policies_",
            Policy.class,
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208"
              + "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelRoomOption> parser = PARSER;
        if (parser == null) {
          synchronized (HotelRoomOption.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HotelRoomOption>(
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


  // @@protoc_insertion_point(class_scope:HotelRoomOption)
  private static final HotelRoomOption DEFAULT_INSTANCE;
  static {
    HotelRoomOption defaultInstance = new HotelRoomOption();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      HotelRoomOption.class, defaultInstance);
  }

  public static HotelRoomOption getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<HotelRoomOption> PARSER;

  public static Parser<HotelRoomOption> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
