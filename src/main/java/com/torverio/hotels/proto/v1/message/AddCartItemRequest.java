package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AddCartItemRequest extends
    GeneratedMessageLite<AddCartItemRequest,
        AddCartItemRequest.AddCartItemRequestBuilder> implements
    MessageLiteOrBuilder {
  private AddCartItemRequest() {
    cartUid_ = "";
    deviceId_ = "";
    additionalCharge_ = emptyProtobufList();
  }
  public static final int CART_UID_FIELD_NUMBER = 1;
  private String cartUid_;
  /**
   * <code>string cart_uid = 1;</code>
   * @return The cartUid.
   */
  public String getCartUid() {
    return cartUid_;
  }
  /**
   * <code>string cart_uid = 1;</code>
   * @return The bytes for cartUid.
   */
  public ByteString
      getCartUidBytes() {
    return ByteString.copyFromUtf8(cartUid_);
  }
  /**
   * <pre>
   * cart id of the shopping cart
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   * @param value The cartUid to set.
   */
  private void setCartUid(
      String value) {
    value.getClass();

    cartUid_ = value;
  }
  /**
   * <pre>
   * cart id of the shopping cart
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   */
  private void clearCartUid() {

    cartUid_ = getDefaultInstance().getCartUid();
  }
  /**
   * <pre>
   * cart id of the shopping cart
   * </pre>
   *
   * <code>string cart_uid = 1;</code>
   * @param value The bytes for cartUid to set.
   */
  private void setCartUidBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    cartUid_ = value.toStringUtf8();

  }

  public static final int ITEM_PRICE_DETAILS_FIELD_NUMBER = 2;
  private ItemPriceDetails itemPriceDetails_;
  /**
   * <code>ItemPriceDetails item_price_details = 2;</code>
   */
  @SuppressWarnings("unused")
  public boolean hasItemPriceDetails() {
    return itemPriceDetails_ != null;
  }
  /**
   * <code>ItemPriceDetails item_price_details = 2;</code>
   */
  @SuppressWarnings("unused")
  public ItemPriceDetails getItemPriceDetails() {
    return itemPriceDetails_ == null ? ItemPriceDetails.getDefaultInstance() : itemPriceDetails_;
  }
  /**
   * <code>ItemPriceDetails item_price_details = 2;</code>
   */
  @SuppressWarnings("unused")
  private void setItemPriceDetails(ItemPriceDetails value) {
    value.getClass();
    itemPriceDetails_ = value;

  }
  /**
   * <code>ItemPriceDetails item_price_details = 2;</code>
   */
  @SuppressWarnings("unused")
  private void mergeItemPriceDetails(ItemPriceDetails value) {
    value.getClass();
    if (itemPriceDetails_ != null &&
        itemPriceDetails_ != ItemPriceDetails.getDefaultInstance()) {
      itemPriceDetails_ =
          ItemPriceDetails.newBuilder(itemPriceDetails_).mergeFrom(value).buildPartial();
    } else {
      itemPriceDetails_ = value;
    }

  }

  public static final int DEVICE_ID_FIELD_NUMBER = 3;
  private String deviceId_;
  /**
   * <code>string device_id = 3;</code>
   * @return The deviceId.
   */
  public String getDeviceId() {
    return deviceId_;
  }
  /**
   * <code>string device_id = 3;</code>
   * @return The bytes for deviceId.
   */
  public ByteString
      getDeviceIdBytes() {
    return ByteString.copyFromUtf8(deviceId_);
  }
  /**
   * <code>string device_id = 3;</code>
   * @param value The deviceId to set.
   */
  private void setDeviceId(
      String value) {
    value.getClass();

    deviceId_ = value;
  }
  /**
   * <code>string device_id = 3;</code>
   */
  private void clearDeviceId() {

    deviceId_ = getDefaultInstance().getDeviceId();
  }
  /**
   * <code>string device_id = 3;</code>
   * @param value The bytes for deviceId to set.
   */
  private void setDeviceIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    deviceId_ = value.toStringUtf8();

  }

  public static final int ADDITIONAL_CHARGE_FIELD_NUMBER = 4;
  private Internal.ProtobufList<ItemDeltaCharge> additionalCharge_;
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  public List<ItemDeltaCharge> getAdditionalChargeList() {
    return additionalCharge_;
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  public List<? extends ItemDeltaChargeOrBuilder>
      getAdditionalChargeOrBuilderList() {
    return additionalCharge_;
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  public int getAdditionalChargeCount() {
    return additionalCharge_.size();
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  public ItemDeltaCharge getAdditionalCharge(int index) {
    return additionalCharge_.get(index);
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  public ItemDeltaChargeOrBuilder getAdditionalChargeOrBuilder(
      int index) {
    return additionalCharge_.get(index);
  }
  private void ensureAdditionalChargeIsMutable() {
    Internal.ProtobufList<ItemDeltaCharge> tmp = additionalCharge_;
    if (!tmp.isModifiable()) {
      additionalCharge_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  private void setAdditionalCharge(
      int index, ItemDeltaCharge value) {
    value.getClass();
    ensureAdditionalChargeIsMutable();
    additionalCharge_.set(index, value);
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  private void addAdditionalCharge(ItemDeltaCharge value) {
    value.getClass();
    ensureAdditionalChargeIsMutable();
    additionalCharge_.add(value);
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  private void addAdditionalCharge(
      int index, ItemDeltaCharge value) {
    value.getClass();
    ensureAdditionalChargeIsMutable();
    additionalCharge_.add(index, value);
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  private void addAllAdditionalCharge(
      Iterable<? extends ItemDeltaCharge> values) {
    ensureAdditionalChargeIsMutable();
    AbstractMessageLite.addAll(
        values, additionalCharge_);
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  private void clearAdditionalCharge() {
    additionalCharge_ = emptyProtobufList();
  }
  /**
   * <code>repeated ItemDeltaCharge additional_charge = 4;</code>
   */
  private void removeAdditionalCharge(int index) {
    ensureAdditionalChargeIsMutable();
    additionalCharge_.remove(index);
  }

  public static final int CATEGORY_META_DATA_FIELD_NUMBER = 5;
  private static final class CategoryMetaDataDefaults {
    static final MapEntryLite<
        String, String> defaultEntry =
            MapEntryLite
            .<String, String>newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  private MapFieldLite<
      String, String> categoryMetaData_ =
          MapFieldLite.emptyMapField();
  private MapFieldLite<String, String>
  internalGetCategoryMetaData() {
    return categoryMetaData_;
  }
  private MapFieldLite<String, String>
  internalGetMutableCategoryMetaData() {
    if (!categoryMetaData_.isMutable()) {
      categoryMetaData_ = categoryMetaData_.mutableCopy();
    }
    return categoryMetaData_;
  }

  /**
   * <code>map&lt;string, string&gt; category_meta_data = 5;</code>
   */

  public int getCategoryMetaDataCount() {
    return internalGetCategoryMetaData().size();
  }
  /**
   * <code>map&lt;string, string&gt; category_meta_data = 5;</code>
   */

  public boolean containsCategoryMetaData(
      String key) {
    key.getClass();
    return internalGetCategoryMetaData().containsKey(key);
  }
  /**
   * Use {@link #getCategoryMetaDataMap()} instead.
   */
  @Deprecated
  public Map<String, String> getCategoryMetaData() {
    return getCategoryMetaDataMap();
  }
  /**
   * <code>map&lt;string, string&gt; category_meta_data = 5;</code>
   */

  public Map<String, String> getCategoryMetaDataMap() {
    return Collections.unmodifiableMap(
        internalGetCategoryMetaData());
  }
  /**
   * <code>map&lt;string, string&gt; category_meta_data = 5;</code>
   */

  public String getCategoryMetaDataOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    MapFieldLite<String, String> map =
        internalGetCategoryMetaData();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; category_meta_data = 5;</code>
   */

  public String getCategoryMetaDataOrThrow(
      String key) {
    key.getClass();
    MapFieldLite<String, String> map =
        internalGetCategoryMetaData();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  @SuppressWarnings("unused")
  private Map<String, String>
  getMutableCategoryMetaDataMap() {
    return internalGetMutableCategoryMetaData();
  }

  public static AddCartItemRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AddCartItemRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddCartItemRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AddCartItemRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddCartItemRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AddCartItemRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddCartItemRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AddCartItemRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddCartItemRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AddCartItemRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddCartItemRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AddCartItemRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddCartItemRequestBuilder newBuilder() {
    return (AddCartItemRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static AddCartItemRequestBuilder newBuilder(AddCartItemRequest prototype) {
    return (AddCartItemRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static AddCartItemRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static Parser<AddCartItemRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  public static final class AddCartItemRequestBuilder extends
          Builder<
              AddCartItemRequest, AddCartItemRequestBuilder>
      implements MessageLiteOrBuilder {
    private AddCartItemRequestBuilder() {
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
        return new AddCartItemRequest();
      }
      case NEW_BUILDER: {
        return new AddCartItemRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] { "cartUid_", "itemPriceDetails_", "deviceId_", "additionalCharge_", ItemDeltaCharge.class, "categoryMetaData_",
              CategoryMetaDataDefaults.defaultEntry,};
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0001\u0001\u0000\u0001\u0208\u0002"
                  + "\t\u0003\u0208\u0004\u001b\u00052";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AddCartItemRequest> parser = PARSER;
        if (parser == null) {
          synchronized (AddCartItemRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                      parser = new DefaultInstanceBasedParser<>(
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
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }
  private static final AddCartItemRequest DEFAULT_INSTANCE;
  static {
    AddCartItemRequest defaultInstance = new AddCartItemRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AddCartItemRequest.class, defaultInstance);
  }

  private static volatile Parser<AddCartItemRequest> PARSER;

}
