package com.torverio.billpayments.v1.messages;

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

/**
 * <ul>
 * <li>Protobuf type {@code CartIdRequest}</li>
 * </ul>
 */
public final class CartIdRequest extends GeneratedMessageLite<CartIdRequest, CartIdRequest.Builder>
  implements MessageLiteOrBuilder {
  public static final int BILLER_ID_FIELD_NUMBER = 2;

  public static final int BILL_ID_FIELD_NUMBER = 3;

  private static final CartIdRequest DEFAULT_INSTANCE;

  public static final int IS_PARTIAL_PAYMENT_FIELD_NUMBER = 6;

  public static final int LAT_FIELD_NUMBER = 4;

  public static final int LON_FIELD_NUMBER = 5;

  private static volatile Parser<CartIdRequest> PARSER;

  public static final int PARTIAL_AMOUNT_FIELD_NUMBER = 7;

  public static final int SUB_CATEGORY_ID_FIELD_NUMBER = 1;

  /**
   * fixed64 bill_id = 3;
   */
  private long billId_;

  /**
   * fixed32 biller_id = 2;
   */
  private int billerId_;

  /**
   * bool is_partial_payment = 6;
   */
  private boolean isPartialPayment_;

  /**
   * double lat = 4;
   */
  private double lat_;

  /**
   * double lon = 5;
   */
  private double lon_;

  /**
   * double partial_amount = 7;
   */
  private double partialAmount_;

  /**
   * fixed32 sub_category_id = 1;
   */
  private int subCategoryId_;

  private CartIdRequest() {
  }

  private void clearBillId() {
    billId_ = 0L;
  }

  private void clearBillerId() {
    billerId_ = 0;
  }

  private void clearIsPartialPayment() {
    isPartialPayment_ = false;
  }

  private void clearLat() {
    lat_ = 0D;
  }

  private void clearLon() {
    lon_ = 0D;
  }

  private void clearPartialAmount() {
    partialAmount_ = 0D;
  }

  private void clearSubCategoryId() {
    subCategoryId_ = 0;
  }

  public static CartIdRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CartIdRequest.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static CartIdRequest parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CartIdRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<CartIdRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setBillId(long value) {
    billId_ = value;
  }

  private void setBillerId(int value) {
    billerId_ = value;
  }

  private void setIsPartialPayment(boolean value) {
    isPartialPayment_ = value;
  }

  private void setLat(double value) {
    lat_ = value;
  }

  private void setLon(double value) {
    lon_ = value;
  }

  private void setPartialAmount(double value) {
    partialAmount_ = value;
  }

  private void setSubCategoryId(int value) {
    subCategoryId_ = value;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CartIdRequest();
      }
      case NEW_BUILDER: {
        return new CartIdRequest.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "subCategoryId_",
            "billerId_",
            "billId_",
            "lat_",
            "lon_",
            "isPartialPayment_",
            "partialAmount_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0006\u0002\u0006" +
              "\u0003\u0005\u0004\u0000\u0005\u0000\u0006\u0007\u0007\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CartIdRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CartIdRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CartIdRequest>(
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
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  /**
   * fixed64 bill_id = 3;
   */
  public long getBillId() {
    return billId_;
  }

  /**
   * fixed32 biller_id = 2;
   */
  public int getBillerId() {
    return billerId_;
  }

  /**
   * bool is_partial_payment = 6;
   */
  public boolean getIsPartialPayment() {
    return isPartialPayment_;
  }

  /**
   * double lat = 4;
   */
  public double getLat() {
    return lat_;
  }

  /**
   * double lon = 5;
   */
  public double getLon() {
    return lon_;
  }

  /**
   * double partial_amount = 7;
   */
  public double getPartialAmount() {
    return partialAmount_;
  }

  /**
   * fixed32 sub_category_id = 1;
   */
  public int getSubCategoryId() {
    return subCategoryId_;
  }

  public static CartIdRequest.Builder newBuilder(CartIdRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CartIdRequest parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartIdRequest parseFrom(ByteBuffer data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartIdRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartIdRequest parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CartIdRequest parseFrom(byte[] data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CartIdRequest parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CartIdRequest parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CartIdRequest parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CartIdRequest parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * <ul>
   * <li>Protobuf type {@code CartIdRequest}</li>
   * </ul>
   */
  public static final class Builder
      extends GeneratedMessageLite.Builder<CartIdRequest, CartIdRequest.Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    DEFAULT_INSTANCE = new CartIdRequest();
    GeneratedMessageLite.registerDefaultInstance(CartIdRequest.class, DEFAULT_INSTANCE);
  }
}
