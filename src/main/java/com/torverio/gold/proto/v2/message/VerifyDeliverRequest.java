package com.torverio.gold.proto.v2.message;

import com.google.protobuf.AbstractMessageLite;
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

public final class VerifyDeliverRequest extends
    com.google.protobuf.GeneratedMessageLite<
        VerifyDeliverRequest, VerifyDeliverRequest.VerifyDeliverRequestBuilder>
    implements MessageLiteOrBuilder {

  public static final int PRODUCT_ID_FIELD_NUMBER = 1;
  public static final int ADDRESS_FIELD_NUMBER = 2;
  public static final int PRICE_FIELD_NUMBER = 3;
  public static final int CATALOGUE_ITEM_FIELD_NUMBER = 4;

  private VerifyDeliverRequest() {
  }

  private String productId_ = "";
  /**
   * <code>string product_id = 1;</code>
   * the product id
   * @return The productId.
   */
  public String getProductId() {
    return productId_;
  }
  /**
   * <code>string product_id = 1;</code>
   * the product id
   * @return The bytes for productId.
   */
  public ByteString
      getProductIdBytes() {
    return ByteString.copyFromUtf8(productId_);
  }
  /**
   * <code>string product_id = 1;</code>
   * the product id
   * @param value The productId to set.
   */
  private void setProductId(
      String value) {
    value.getClass();

    productId_ = value;
  }
  /**
   * <code>string product_id = 1;</code>
   * the product id
   */
  private void clearProductId() {

    productId_ = getDefaultInstance().getProductId();
  }
  /**
   * <code>string product_id = 1;</code>
   * the product id
   * @param value The bytes for productId to set.
   */
  private void setProductIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    productId_ = value.toStringUtf8();

  }

  private Address address_;
  /**
   * <code>Address address = 2;</code>
   */
  public boolean hasAddress() {
    return address_ != null;
  }
  /**
   * <code>Address address = 2;</code>
   * @return The address.
   */
  public Address getAddress() {
    return address_ == null ? Address.getDefaultInstance() : address_;
  }
  /**
   * <code>Address address = 2;</code>
   */
  private void setAddress(Address value) {
    value.getClass();
    address_ = value;
    
    }
  /**
   * <code>Address address = 2;</code>
   */
  @SuppressWarnings({"ReferenceEquality"})
  private void mergeAddress(Address value) {
    value.getClass();
    if (address_ != null &&
        address_ != Address.getDefaultInstance()) {
      address_ =
          Address.newBuilder(address_).mergeFrom(value).buildPartial();
    } else {
      address_ = value;
    }
    
  }
  /**
   * <code>Address address = 2;</code>
   */
  private void clearAddress() {
    address_ = null;
    
  }

  private double price_;
  /**
   * <code>double price = 3;</code>
   * @return The price.
   */
  public double getPrice() {
    return price_;
  }
  /**
   * <code>double price = 3;</code>
   * @param value The price to set.
   */
  private void setPrice(double value) {

    price_ = value;
  }
  /**
   * <code>double price = 3;</code>
   */
  private void clearPrice() {

    price_ = 0;
  }

  private CatalogueItem catalogueItem_;
  /**
   * <code>CatalogueItem catalogue_item = 4;</code>
   */
  public boolean hasCatalogueItem() {
    return catalogueItem_ != null;
  }
  /**
   * <code>CatalogueItem catalogue_item = 4;</code>
   * @return The catalogueItem.
   */
  public CatalogueItem getCatalogueItem() {
    return catalogueItem_ == null ? CatalogueItem.getDefaultInstance() : catalogueItem_;
  }
  /**
   * <code>CatalogueItem catalogue_item = 4;</code>
   */
  private void setCatalogueItem(CatalogueItem value) {
    value.getClass();
    catalogueItem_ = value;
    
    }
  /**
   * <code>CatalogueItem catalogue_item = 4;</code>
   */
  @SuppressWarnings({"ReferenceEquality"})
  private void mergeCatalogueItem(CatalogueItem value) {
    value.getClass();
    if (catalogueItem_ != null &&
        catalogueItem_ != CatalogueItem.getDefaultInstance()) {
      catalogueItem_ =
          CatalogueItem.newBuilder(catalogueItem_).mergeFrom(value).buildPartial();
    } else {
      catalogueItem_ = value;
    }
    
  }
  /**
   * <code>CatalogueItem catalogue_item = 4;</code>
   */
  private void clearCatalogueItem() {
    catalogueItem_ = null;
    
  }

  public static VerifyDeliverRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerifyDeliverRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyDeliverRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerifyDeliverRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyDeliverRequest parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VerifyDeliverRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VerifyDeliverRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifyDeliverRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerifyDeliverRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifyDeliverRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VerifyDeliverRequest parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VerifyDeliverRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifyDeliverRequestBuilder newBuilder() {
    return (VerifyDeliverRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static VerifyDeliverRequestBuilder newBuilder(VerifyDeliverRequest prototype) {
    return (VerifyDeliverRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class VerifyDeliverRequestBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        VerifyDeliverRequest, VerifyDeliverRequestBuilder>
      implements MessageLiteOrBuilder {
    private VerifyDeliverRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string product_id = 1;</code>
     * the product id
     * @param value The productId to set.
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder setProductId(
        String value) {
      copyOnWrite();
      instance.setProductId(value);
      return this;
    }
    /**
     * <code>string product_id = 1;</code>
     * the product id
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder clearProductId() {
      copyOnWrite();
      instance.clearProductId();
      return this;
    }
    /**
     * <code>string product_id = 1;</code>
     * the product id
     * @param value The bytes for productId to set.
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder setProductIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setProductIdBytes(value);
      return this;
    }

    /**
     * <code>Address address = 2;</code>
     * @param value The address to set.
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder setAddress(Address value) {
      copyOnWrite();
      instance.setAddress(value);
      return this;
      }
    /**
     * <code>Address address = 2;</code>
     * @return This builder for chaining.
     */
    @SuppressWarnings({"ReferenceEquality"})
    public VerifyDeliverRequestBuilder mergeAddress(Address value) {
      copyOnWrite();
      instance.mergeAddress(value);
      return this;
    }
    /**
     * <code>Address address = 2;</code>
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder clearAddress() {
      copyOnWrite();
      instance.clearAddress();
      return this;
    }

    /**
     * <code>double price = 3;</code>
     * @param value The price to set.
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder setPrice(double value) {
      copyOnWrite();
      instance.setPrice(value);
      return this;
    }
    /**
     * <code>double price = 3;</code>
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder clearPrice() {
      copyOnWrite();
      instance.clearPrice();
      return this;
    }

    /**
     * <code>CatalogueItem catalogue_item = 4;</code>
     * @param value The catalogueItem to set.
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder setCatalogueItem(CatalogueItem value) {
      copyOnWrite();
      instance.setCatalogueItem(value);
      return this;
      }
    /**
     * <code>CatalogueItem catalogue_item = 4;</code>
     * @return This builder for chaining.
     */
    @SuppressWarnings({"ReferenceEquality"})
    public VerifyDeliverRequestBuilder mergeCatalogueItem(CatalogueItem value) {
      copyOnWrite();
      instance.mergeCatalogueItem(value);
      return this;
    }
    /**
     * <code>CatalogueItem catalogue_item = 4;</code>
     * @return This builder for chaining.
     */
    public VerifyDeliverRequestBuilder clearCatalogueItem() {
      copyOnWrite();
      instance.clearCatalogueItem();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VerifyDeliverRequest();
      }
      case NEW_BUILDER: {
        return new VerifyDeliverRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "productId_",
            "address_",
            "price_",
            "catalogueItem_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\t" +
              "\u0003\u0000\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VerifyDeliverRequest> parser = PARSER;
        if (parser == null) {
          synchronized (VerifyDeliverRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VerifyDeliverRequest>(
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


  private static final VerifyDeliverRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VerifyDeliverRequest();
    GeneratedMessageLite.registerDefaultInstance(
      VerifyDeliverRequest.class, DEFAULT_INSTANCE);
  }

  public static VerifyDeliverRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VerifyDeliverRequest> PARSER;

  public static Parser<VerifyDeliverRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
