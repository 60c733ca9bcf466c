package com.torverio.addon.v1.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddOnItem extends
    GeneratedMessageLite<AddOnItem, AddOnItem.Builder> implements
    AddOnItemOrBuilder {

  private AddOnItem() {
    addOnItemId_ = "";
    item_ = emptyProtobufList();
    amount_ = "";
  }

  public static final int ADD_ON_ITEM_ID_FIELD_NUMBER = 1;
  private String addOnItemId_;

  public String getAddOnItemId() {
    return addOnItemId_;
  }

  public ByteString
      getAddOnItemIdBytes() {
    return ByteString.copyFromUtf8(addOnItemId_);
  }

  private void setAddOnItemId(
      String value) {
    value.getClass();

    addOnItemId_ = value;
  }

  private void clearAddOnItemId() {

    addOnItemId_ = getDefaultInstance().getAddOnItemId();
  }

  private void setAddOnItemIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    addOnItemId_ = value.toStringUtf8();

  }

  public static final int ITEM_FIELD_NUMBER = 2;
  private Internal.ProtobufList<ItemAttribute> item_;

  public java.util.List<ItemAttribute> getItemList() {
    return item_;
  }

  public java.util.List<? extends ItemAttributeOrBuilder> getItemOrBuilderList() {
    return item_;
  }

  public int getItemCount() {
    return item_.size();
  }

  public ItemAttribute getItem(int index) {
    return item_.get(index);
  }

  public ItemAttributeOrBuilder getItemOrBuilder(
      int index) {
    return item_.get(index);
  }

  private void ensureItemIsMutable() {
    Internal.ProtobufList<ItemAttribute> tmp = item_;
    if (!tmp.isModifiable()) {
      item_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setItem(
      int index, ItemAttribute value) {
    value.getClass();
    ensureItemIsMutable();
    item_.set(index, value);
  }

  private void addItem(ItemAttribute value) {
    value.getClass();
    ensureItemIsMutable();
    item_.add(value);
  }

  private void addItem(
      int index, ItemAttribute value) {
    value.getClass();
    ensureItemIsMutable();
    item_.add(index, value);
  }

  private void addAllItem(
      Iterable<? extends ItemAttribute> values) {
    ensureItemIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, item_);
  }

  private void clearItem() {
    item_ = emptyProtobufList();
  }

  private void removeItem(int index) {
    ensureItemIsMutable();
    item_.remove(index);
  }

  public static final int TERMS_AND_CONDITION_FIELD_NUMBER = 3;
  private TermsAndCondition termsAndCondition_;

  public boolean hasTermsAndCondition() {
    return termsAndCondition_ != null;
  }

  public TermsAndCondition getTermsAndCondition() {
    return termsAndCondition_ == null ? TermsAndCondition.getDefaultInstance() : termsAndCondition_;
  }

  private void setTermsAndCondition(TermsAndCondition value) {
    value.getClass();
    termsAndCondition_ = value;
    
    }

  private void mergeTermsAndCondition(TermsAndCondition value) {
    value.getClass();
    if (termsAndCondition_ != null &&
        termsAndCondition_ != TermsAndCondition.getDefaultInstance()) {
      termsAndCondition_ =
        TermsAndCondition.newBuilder(termsAndCondition_).mergeFrom(value).buildPartial();
    } else {
      termsAndCondition_ = value;
    }
    
  }

  private void clearTermsAndCondition() {  termsAndCondition_ = null;
    
  }

  public static final int AMOUNT_FIELD_NUMBER = 4;
  private String amount_;

  public String getAmount() {
    return amount_;
  }

  public ByteString
      getAmountBytes() {
    return ByteString.copyFromUtf8(amount_);
  }

  private void setAmount(
      String value) {
    value.getClass();

    amount_ = value;
  }

  private void clearAmount() {

    amount_ = getDefaultInstance().getAmount();
  }

  private void setAmountBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    amount_ = value.toStringUtf8();

  }

  public static final int CART_ITEM_SPECIFIC_FIELD_NUMBER = 5;
  private boolean cartItemSpecific_;

  public boolean getCartItemSpecific() {
    return cartItemSpecific_;
  }

  private void setCartItemSpecific(boolean value) {

    cartItemSpecific_ = value;
  }

  private void clearCartItemSpecific() {

    cartItemSpecific_ = false;
  }

  public static AddOnItem parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddOnItem parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddOnItem parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddOnItem parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddOnItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddOnItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddOnItem parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AddOnItem parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddOnItem parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AddOnItem parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddOnItem parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AddOnItem parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AddOnItem prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AddOnItem, Builder> implements
      AddOnItemOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AddOnItem();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "addOnItemId_",
            "item_",
            ItemAttribute.class,
            "termsAndCondition_",
            "amount_",
            "cartItemSpecific_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\t\u0004\u0208\u0005\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AddOnItem> parser = PARSER;
        if (parser == null) {
          synchronized (AddOnItem.class) {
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
    }
    throw new UnsupportedOperationException();
  }


  private static final AddOnItem DEFAULT_INSTANCE;
  static {
    AddOnItem defaultInstance = new AddOnItem();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AddOnItem.class, defaultInstance);
  }

  public static AddOnItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AddOnItem> PARSER;

  public static com.google.protobuf.Parser<AddOnItem> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
