package com.torbetra.commonservice.proto.messages;

import com.torverio.proto.message.ResponseStatus;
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

public final class OrderMetadataResponse extends GeneratedMessageLite<OrderMetadataResponse, OrderMetadataResponse.Builder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_DATA_FIELD_NUMBER = 2;
    public static final int COUPON_DATA_FIELD_NUMBER = 3;
    private static final OrderMetadataResponse DEFAULT_INSTANCE = new OrderMetadataResponse();
    private static volatile Parser<OrderMetadataResponse> PARSER = null;
    public static final int PAYMENT_DATA_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 5;
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int WALLET_DATA_FIELD_NUMBER = 6;
    private CategoryData categoryData_;
    private CouponsData couponData_;
    private PaymentData paymentData_;
    private ResponseStatus status_;
    private ItemAttribute title_;
    private WalletData walletData_;

    private OrderMetadataResponse() {
    }

    public boolean hasTitle() {
        return this.title_ != null;
    }

    public ItemAttribute getTitle() {
        ItemAttribute itemAttribute = this.title_;
        return itemAttribute == null ? ItemAttribute.getDefaultInstance() : itemAttribute;
    }

    private void setTitle(ItemAttribute value) {
        if (value != null) {
            this.title_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTitle() {
        this.title_ = null;
    }

    private void mergeTitle(ItemAttribute value) {
        if (value != null) {
            ItemAttribute itemAttribute = this.title_;
            if (itemAttribute == null || itemAttribute == ItemAttribute.getDefaultInstance()) {
                this.title_ = value;
            } else {
                this.title_ = ItemAttribute.newBuilder(this.title_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasCategoryData() {
        return this.categoryData_ != null;
    }

    public CategoryData getCategoryData() {
        CategoryData categoryData = this.categoryData_;
        return categoryData == null ? CategoryData.getDefaultInstance() : categoryData;
    }

    private void setCategoryData(CategoryData value) {
        if (value != null) {
            this.categoryData_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearCategoryData() {
        this.categoryData_ = null;
    }

    private void mergeCategoryData(CategoryData value) {
        if (value != null) {
            CategoryData categoryData = this.categoryData_;
            if (categoryData == null || categoryData == CategoryData.getDefaultInstance()) {
                this.categoryData_ = value;
            } else {
                this.categoryData_ = CategoryData.newBuilder(this.categoryData_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasCouponData() {
        return this.couponData_ != null;
    }

    public CouponsData getCouponData() {
        CouponsData couponsData = this.couponData_;
        return couponsData == null ? CouponsData.getDefaultInstance() : couponsData;
    }

    private void setCouponData(CouponsData value) {
        if (value != null) {
            this.couponData_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearCouponData() {
        this.couponData_ = null;
    }

    private void mergeCouponData(CouponsData value) {
        if (value != null) {
            CouponsData couponsData = this.couponData_;
            if (couponsData == null || couponsData == CouponsData.getDefaultInstance()) {
                this.couponData_ = value;
            } else {
                this.couponData_ = CouponsData.newBuilder(this.couponData_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasPaymentData() {
        return this.paymentData_ != null;
    }

    public PaymentData getPaymentData() {
        PaymentData paymentData = this.paymentData_;
        return paymentData == null ? PaymentData.getDefaultInstance() : paymentData;
    }

    private void setPaymentData(PaymentData value) {
        if (value != null) {
            this.paymentData_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearPaymentData() {
        this.paymentData_ = null;
    }

    private void mergePaymentData(PaymentData value) {
        if (value != null) {
            PaymentData paymentData = this.paymentData_;
            if (paymentData == null || paymentData == PaymentData.getDefaultInstance()) {
                this.paymentData_ = value;
            } else {
                this.paymentData_ = PaymentData.newBuilder(this.paymentData_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = this.status_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    private void setStatus(ResponseStatus value) {
        if (value != null) {
            this.status_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearStatus() {
        this.status_ = null;
    }

    private void mergeStatus(ResponseStatus value) {
        if (value != null) {
            ResponseStatus responseStatus = this.status_;
            if (responseStatus == null || responseStatus == ResponseStatus.getDefaultInstance()) {
                this.status_ = value;
            } else {
                this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasWalletData() {
        return this.walletData_ != null;
    }

    public WalletData getWalletData() {
        WalletData walletData = this.walletData_;
        return walletData == null ? WalletData.getDefaultInstance() : walletData;
    }

    private void setWalletData(WalletData value) {
        if (value != null) {
            this.walletData_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearWalletData() {
        this.walletData_ = null;
    }

    private void mergeWalletData(WalletData value) {
        if (value != null) {
            WalletData walletData = this.walletData_;
            if (walletData == null || walletData == WalletData.getDefaultInstance()) {
                this.walletData_ = value;
            } else {
                this.walletData_ = WalletData.newBuilder(this.walletData_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static OrderMetadataResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderMetadataResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderMetadataResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderMetadataResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderMetadataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderMetadataResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderMetadataResponse parseFrom(InputStream input) throws IOException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderMetadataResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderMetadataResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderMetadataResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderMetadataResponse parseFrom(CodedInputStream input) throws IOException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderMetadataResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderMetadataResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderMetadataResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderMetadataResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(OrderMetadataResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderMetadataResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names and encoded layout used by the schema-based runtime
                Object[] objects = {"title_", "categoryData_", "couponData_", "paymentData_", "status_", "walletData_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OrderMetadataResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderMetadataResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static OrderMetadataResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderMetadataResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(OrderMetadataResponse.class, DEFAULT_INSTANCE);
    }
}
