package com.torbetra.commonservice.proto.messages;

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

public final class OrderStateRequest extends GeneratedMessageLite<OrderStateRequest, OrderStateRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_ID_FIELD_NUMBER = 2;
    private static final OrderStateRequest DEFAULT_INSTANCE;
    public static final int LEGACY_USER_FIELD_NUMBER = 4;
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private static volatile Parser<OrderStateRequest> PARSER = null;
    public static final int PAYMENT_TRANSACTION_ID_FIELD_NUMBER = 3;
    private int categoryId_;
    private boolean legacyUser_;
    private String orderId_ = "";
    private String paymentTransactionId_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderStateRequest, Builder> implements MessageLiteOrBuilder {
        public Builder setCategoryId(int categoryId) {
            copyOnWrite();
            ((OrderStateRequest) this.instance).setCategoryId(categoryId);
            return this;
        }

        public Builder setLegacyUser(boolean legacyUser) {
            copyOnWrite();
            ((OrderStateRequest) this.instance).setLegacyUser(legacyUser);
            return this;
        }

        public Builder setOrderId(String orderId) {
            copyOnWrite();
            ((OrderStateRequest) this.instance).setOrderId(orderId);
            return this;
        }

        private Builder() {
            super(OrderStateRequest.DEFAULT_INSTANCE);
        }
    }

    private OrderStateRequest() {
    }

    private void clearCategoryId() {
        this.categoryId_ = 0;
    }

    private void clearLegacyUser() {
        this.legacyUser_ = false;
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    private void clearPaymentTransactionId() {
        this.paymentTransactionId_ = getDefaultInstance().getPaymentTransactionId();
    }

    public static OrderStateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OrderStateRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static OrderStateRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<OrderStateRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCategoryId(int value) {
        this.categoryId_ = value;
    }

    private void setLegacyUser(boolean value) {
        this.legacyUser_ = value;
    }

    private void setOrderId(String value) {
        value.getClass();
        this.orderId_ = value;
    }

    private void setOrderIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.orderId_ = byteString.toStringUtf8();
    }

    private void setPaymentTransactionId(String value) {
        value.getClass();
        this.paymentTransactionId_ = value;
    }

    private void setPaymentTransactionIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.paymentTransactionId_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderStateRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0006\u0003\u0208\u0004\u0007", new Object[]{"orderId_", "categoryId_", "paymentTransactionId_", "legacyUser_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderStateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderStateRequest.class) {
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

    public int getCategoryId() {
        return this.categoryId_;
    }

    public boolean getLegacyUser() {
        return this.legacyUser_;
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    public String getPaymentTransactionId() {
        return this.paymentTransactionId_;
    }

    public ByteString getPaymentTransactionIdBytes() {
        return ByteString.copyFromUtf8(this.paymentTransactionId_);
    }

    public static Builder newBuilder(OrderStateRequest orderStateRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(orderStateRequest);
    }

    public static OrderStateRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static OrderStateRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    static {
        OrderStateRequest orderStateRequest = new OrderStateRequest();
        DEFAULT_INSTANCE = orderStateRequest;
        GeneratedMessageLite.registerDefaultInstance(OrderStateRequest.class, orderStateRequest);
    }

    public static OrderStateRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static OrderStateRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static OrderStateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderStateRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static OrderStateRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static OrderStateRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static OrderStateRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static OrderStateRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
