package com.common.proto.messages;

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

public final class CategoryApplyCouponsRequest extends
        GeneratedMessageLite<CategoryApplyCouponsRequest, CategoryApplyCouponsRequest.Builder> implements
        MessageLiteOrBuilder {
    private CategoryApplyCouponsRequest() {
    }
    private static final CategoryApplyCouponsRequest DEFAULT_INSTANCE = new CategoryApplyCouponsRequest();
    static {
        GeneratedMessageLite.registerDefaultInstance(CategoryApplyCouponsRequest.class, DEFAULT_INSTANCE);
    }
    private String cartUid_ = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:{
                return new CategoryApplyCouponsRequest();
            }
            case NEW_BUILDER:{
                return new Builder();
            }
            case BUILD_MESSAGE_INFO:{
                Object[] objects = new Object[]{
                        "cartUid_",
                        "couponCode_",
                };
                // Encoded field layout read by the protobuf lite runtime
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:{
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:{
                Parser<CategoryApplyCouponsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryApplyCouponsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CategoryApplyCouponsRequest>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:{
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED:{
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int CART_UID_FIELD_NUMBER = 1;
    private static volatile Parser<CategoryApplyCouponsRequest> PARSER = null;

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

    private void clearCartUid() {
        this.cartUid_ = getDefaultInstance().getCartUid();
    }

    private void setCartUidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cartUid_ = value.toStringUtf8();
    }

    public static final int COUPON_CODE_FIELD_NUMBER = 2;
    private String couponCode_ = "";

    public String getCouponCode() {
        return this.couponCode_;
    }

    public ByteString getCouponCodeBytes() {
        return ByteString.copyFromUtf8(this.couponCode_);
    }

    private void setCouponCode(String value) {
        value.getClass();
        this.couponCode_ = value;
    }

    private void clearCouponCode() {
        this.couponCode_ = getDefaultInstance().getCouponCode();
    }

    private void setCouponCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.couponCode_ = value.toStringUtf8();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CategoryApplyCouponsRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCartUid(String value) {
            copyOnWrite();
            ((CategoryApplyCouponsRequest) this.instance).setCartUid(value);
            return this;
        }

        public Builder clearCartUid() {
            copyOnWrite();
            ((CategoryApplyCouponsRequest) this.instance).clearCartUid();
            return this;
        }

        public Builder setCartUidBytes(ByteString value) {
            copyOnWrite();
            ((CategoryApplyCouponsRequest) this.instance).setCartUidBytes(value);
            return this;
        }

        public Builder setCouponCode(String value) {
            copyOnWrite();
            ((CategoryApplyCouponsRequest) this.instance).setCouponCode(value);
            return this;
        }

        public Builder clearCouponCode() {
            copyOnWrite();
            ((CategoryApplyCouponsRequest) this.instance).clearCouponCode();
            return this;
        }

        public Builder setCouponCodeBytes(ByteString value) {
            copyOnWrite();
            ((CategoryApplyCouponsRequest) this.instance).setCouponCodeBytes(value);
            return this;
        }
    }

    public static CategoryApplyCouponsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryApplyCouponsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryApplyCouponsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryApplyCouponsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryApplyCouponsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryApplyCouponsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryApplyCouponsRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryApplyCouponsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CategoryApplyCouponsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryApplyCouponsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CategoryApplyCouponsRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryApplyCouponsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CategoryApplyCouponsRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CategoryApplyCouponsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CategoryApplyCouponsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
