package com.torverio.hotels.proto.v1.message;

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

public final class ProvisionalBookingRequest extends
    GeneratedMessageLite<
        ProvisionalBookingRequest, ProvisionalBookingRequest.Builder> implements
    MessageLiteOrBuilder {
  private ProvisionalBookingRequest() {
    cartId_ = "";
  }
  public static final int CUSTOMERINFO_FIELD_NUMBER = 1;
  private Customer customerInfo_;
  public boolean hasCustomerInfo() {
    return customerInfo_ != null;
  }
  public Customer getCustomerInfo() {
    return customerInfo_ == null ? Customer.getDefaultInstance() : customerInfo_;
  }
  private void setCustomerInfo(Customer value) {
    value.getClass();
  customerInfo_ = value;
    
    }
  private void mergeCustomerInfo(Customer value) {
    value.getClass();
  if (customerInfo_ != null &&
        customerInfo_ != Customer.getDefaultInstance()) {
      customerInfo_ =
        Customer.newBuilder(customerInfo_).mergeFrom(value).buildPartial();
    } else {
      customerInfo_ = value;
    }
    
  }
  private void clearCustomerInfo() {  customerInfo_ = null;
    
  }

  public static final int CARTID_FIELD_NUMBER = 2;
  private String cartId_;
  public String getCartId() {
    return cartId_;
  }
  public ByteString
      getCartIdBytes() {
    return ByteString.copyFromUtf8(cartId_);
  }
  private void setCartId(
      String value) {
    value.getClass();
  cartId_ = value;
  }
  private void clearCartId() {
    
    cartId_ = getDefaultInstance().getCartId();
  }
  private void setCartIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    cartId_ = value.toStringUtf8();
    
  }

  public static ProvisionalBookingRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProvisionalBookingRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProvisionalBookingRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProvisionalBookingRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProvisionalBookingRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProvisionalBookingRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProvisionalBookingRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProvisionalBookingRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProvisionalBookingRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProvisionalBookingRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProvisionalBookingRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProvisionalBookingRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ProvisionalBookingRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProvisionalBookingRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setCustomerInfo(Customer value) {
      copyOnWrite();
      instance.setCustomerInfo(value);
      return this;
      }



    public Builder setCartId(
        String value) {
      copyOnWrite();
      instance.setCartId(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProvisionalBookingRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "customerInfo_",
            "cartId_",
          };
          String info =
              "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ProvisionalBookingRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ProvisionalBookingRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProvisionalBookingRequest>(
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


  private static final ProvisionalBookingRequest DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new ProvisionalBookingRequest();
    GeneratedMessageLite.registerDefaultInstance(
      ProvisionalBookingRequest.class, DEFAULT_INSTANCE);
  }

  public static ProvisionalBookingRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ProvisionalBookingRequest> PARSER;

  public static Parser<ProvisionalBookingRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
