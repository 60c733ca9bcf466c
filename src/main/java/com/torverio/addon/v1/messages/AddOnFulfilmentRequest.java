package com.torverio.addon.v1.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddOnFulfilmentRequest extends
    GeneratedMessageLite<AddOnFulfilmentRequest, AddOnFulfilmentRequest.Builder> implements
    MessageLiteOrBuilder {

  private AddOnFulfilmentRequest() {
    categoryData_ = emptyProtobufList();
    orderUid_ = "";
  }

  public static final int CATEGORY_DATA_FIELD_NUMBER = 1;
  private Internal.ProtobufList<CategoryData> categoryData_;

  public java.util.List<CategoryData> getCategoryDataList() {
    return categoryData_;
  }

  public java.util.List<? extends CategoryDataOrBuilder> getCategoryDataOrBuilderList() {
    return categoryData_;
  }

  public int getCategoryDataCount() {
    return categoryData_.size();
  }

  public CategoryData getCategoryData(int index) {
    return categoryData_.get(index);
  }

  public com.torverio.addon.v1.messages.CategoryDataOrBuilder getCategoryDataOrBuilder(
      int index) {
    return categoryData_.get(index);
  }

  private void ensureCategoryDataIsMutable() {
    Internal.ProtobufList<CategoryData> tmp = categoryData_;
    if (!tmp.isModifiable()) {
      categoryData_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setCategoryData(
      int index, CategoryData value) {
    value.getClass();
    ensureCategoryDataIsMutable();
    categoryData_.set(index, value);
  }

  private void addCategoryData(CategoryData value) {
    value.getClass();
    ensureCategoryDataIsMutable();
    categoryData_.add(value);
  }

  private void addCategoryData(
      int index, CategoryData value) {
    value.getClass();
    ensureCategoryDataIsMutable();
    categoryData_.add(index, value);
  }

  private void addAllCategoryData(
      Iterable<? extends CategoryData> values) {
    ensureCategoryDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, categoryData_);
  }

  private void clearCategoryData() {
    categoryData_ = emptyProtobufList();
  }

  private void removeCategoryData(int index) {
    ensureCategoryDataIsMutable();
    categoryData_.remove(index);
  }

  public static final int PARTNER_ID_FIELD_NUMBER = 2;
  private int partnerId_;

  public int getPartnerId() {
    return partnerId_;
  }

  private void setPartnerId(int value) {

    partnerId_ = value;
  }

  private void clearPartnerId() {

    partnerId_ = 0;
  }

  public static final int ORDER_UID_FIELD_NUMBER = 3;
  private String orderUid_;

  public String getOrderUid() {
    return orderUid_;
  }

  public ByteString
      getOrderUidBytes() {
    return ByteString.copyFromUtf8(orderUid_);
  }

  private void setOrderUid(
      String value) {
    value.getClass();

    orderUid_ = value;
  }

  private void clearOrderUid() {

    orderUid_ = getDefaultInstance().getOrderUid();
  }

  private void setOrderUidBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    orderUid_ = value.toStringUtf8();

  }

  public static AddOnFulfilmentRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddOnFulfilmentRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddOnFulfilmentRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddOnFulfilmentRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddOnFulfilmentRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AddOnFulfilmentRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddOnFulfilmentRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AddOnFulfilmentRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddOnFulfilmentRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AddOnFulfilmentRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddOnFulfilmentRequest parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AddOnFulfilmentRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AddOnFulfilmentRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AddOnFulfilmentRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AddOnFulfilmentRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "categoryData_",
            CategoryData.class,
            "partnerId_",
            "orderUid_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\u0004\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AddOnFulfilmentRequest> parser = PARSER;
        if (parser == null) {
          synchronized (AddOnFulfilmentRequest.class) {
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


  private static final AddOnFulfilmentRequest DEFAULT_INSTANCE;
  static {
    AddOnFulfilmentRequest defaultInstance = new AddOnFulfilmentRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AddOnFulfilmentRequest.class, defaultInstance);
  }

  public static AddOnFulfilmentRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AddOnFulfilmentRequest> PARSER;

  public static com.google.protobuf.Parser<AddOnFulfilmentRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
