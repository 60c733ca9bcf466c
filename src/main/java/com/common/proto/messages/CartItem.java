package com.common.proto.messages;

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

public final class CartItem extends GeneratedMessageLite<CartItem, CartItem.CartItemBuilder> implements CartItemOrBuilder {
  public static final int CART_UID_FIELD_NUMBER = 1;
  public static final int CART_ITEM_UID_FIELD_NUMBER = 2;
  public static final int QUANTITY_FIELD_NUMBER = 3;
  public static final int PRICE_DETAILS_FIELD_NUMBER = 4;
  public static final int ITEM_STATE_FIELD_NUMBER = 5;
  public static final int ADDITIONAL_CHARGE_FIELD_NUMBER = 6;
  private static final CartItem DEFAULT_INSTANCE = new CartItem();
  private static volatile Parser<CartItem> PARSER;
  private String cartUid_ = "";
  private String cartItemUid_ = "";
  private int quantity_;
  private PriceDetails priceDetails_;
  private String itemState_ = "";
  private Internal.ProtobufList<DeltaCharge> additionalCharge_ = emptyProtobufList();

  static {
    GeneratedMessageLite.registerDefaultInstance(CartItem.class, DEFAULT_INSTANCE);
  }

  private CartItem() {
  }

  public String getCartUid() {
    return this.cartUid_;
  }

  public ByteString getCartUidBytes() {
    return ByteString.copyFromUtf8(this.cartUid_);
  }

  private void setCartUid(String value) {
    value.getClass();
    this.cartUid_ = value;
  }

  private void setCartUidBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.cartUid_ = value.toStringUtf8();
  }

  private void clearCartUid() {
    this.cartUid_ = getDefaultInstance().getCartUid();
  }

  public String getCartItemUid() {
    return this.cartItemUid_;
  }

  public ByteString getCartItemUidBytes() {
    return ByteString.copyFromUtf8(this.cartItemUid_);
  }

  private void setCartItemUid(String value) {
    value.getClass();
    this.cartItemUid_ = value;
  }

  private void setCartItemUidBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.cartItemUid_ = value.toStringUtf8();
  }

  private void clearCartItemUid() {
    this.cartItemUid_ = getDefaultInstance().getCartItemUid();
  }

  public int getQuantity() {
    return this.quantity_;
  }

  private void setQuantity(int value) {
    this.quantity_ = value;
  }

  private void clearQuantity() {
    this.quantity_ = 0;
  }

  public boolean hasPriceDetails() {
    return this.priceDetails_ != null;
  }

  public PriceDetails getPriceDetails() {
    PriceDetails priceDetails2 = this.priceDetails_;
    return priceDetails2 == null ? PriceDetails.getDefaultInstance() : priceDetails2;
  }

  private void setPriceDetails(PriceDetails value) {
    value.getClass();
    this.priceDetails_ = value;
  }

  private void mergePriceDetails(PriceDetails value) {
    value.getClass();
    PriceDetails priceDetails2 = this.priceDetails_;
    if (priceDetails2 == null || priceDetails2 == PriceDetails.getDefaultInstance()) {
      this.priceDetails_ = value;
    } else {
      this.priceDetails_ = PriceDetails.newBuilder(this.priceDetails_).mergeFrom(value).buildPartial();
    }
  }

  private void clearPriceDetails() {
    this.priceDetails_ = null;
  }

  public String getItemState() {
    return this.itemState_;
  }

  public ByteString getItemStateBytes() {
    return ByteString.copyFromUtf8(this.itemState_);
  }

  private void setItemState(String value) {
    value.getClass();
    this.itemState_ = value;
  }

  private void setItemStateBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.itemState_ = value.toStringUtf8();
  }

  private void clearItemState() {
    this.itemState_ = getDefaultInstance().getItemState();
  }

  public List<DeltaCharge> getAdditionalChargeList() {
    return this.additionalCharge_;
  }

  public List<? extends DeltaChargeOrBuilder> getAdditionalChargeOrBuilderList() {
    return this.additionalCharge_;
  }

  public int getAdditionalChargeCount() {
    return this.additionalCharge_.size();
  }

  public DeltaCharge getAdditionalCharge(int index) {
    return this.additionalCharge_.get(index);
  }

  public DeltaChargeOrBuilder getAdditionalChargeOrBuilder(int index) {
    return this.additionalCharge_.get(index);
  }

  private void ensureAdditionalChargeIsMutable() {
    Internal.ProtobufList<DeltaCharge> tmp = this.additionalCharge_;
    if (!tmp.isModifiable()) {
      this.additionalCharge_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setAdditionalCharge(int index, DeltaCharge value) {
    value.getClass();
    ensureAdditionalChargeIsMutable();
    this.additionalCharge_.set(index, value);
  }

  private void addAdditionalCharge(DeltaCharge value) {
    value.getClass();
    ensureAdditionalChargeIsMutable();
    this.additionalCharge_.add(value);
  }

  private void addAdditionalCharge(int index, DeltaCharge value) {
    value.getClass();
    ensureAdditionalChargeIsMutable();
    this.additionalCharge_.add(index, value);
  }

  private void addAllAdditionalCharge(Iterable<? extends DeltaCharge> values) {
    ensureAdditionalChargeIsMutable();
    AbstractMessageLite.addAll(values, this.additionalCharge_);
  }

  private void clearAdditionalCharge() {
    this.additionalCharge_ = emptyProtobufList();
  }

  private void removeAdditionalCharge(int index) {
    ensureAdditionalChargeIsMutable();
    this.additionalCharge_.remove(index);
  }

  public static CartItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartItem parseFrom(InputStream input) throws IOException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CartItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartItem parseDelimitedFrom(InputStream input) throws IOException {
    return (CartItem) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CartItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CartItem) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartItem parseFrom(CodedInputStream input) throws IOException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CartItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (CartItem) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartItemBuilder newBuilder() {
    return (CartItemBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CartItemBuilder newBuilder(CartItem prototype) {
    return (CartItemBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CartItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<CartItem> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CartItem();
      case NEW_BUILDER:
        return new CartItemBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"cartUid_", "cartItemUid_", "quantity_", "priceDetails_", "itemState_", "additionalCharge_", DeltaCharge.class};
        String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0006\u0004\t\u0005\u0208\u0006\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CartItem> parser = PARSER;
        if (parser == null) {
          synchronized (CartItem.class) {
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
    }
    throw new UnsupportedOperationException();
  }

  public static final class CartItemBuilder extends GeneratedMessageLite.Builder<CartItem, CartItemBuilder> implements CartItemOrBuilder {
    private CartItemBuilder() {
      super(CartItem.DEFAULT_INSTANCE);
    }
  }
}
