package com.torbetra.commonservice.proto.messages;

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

public final class ApplyCouponsRequest extends GeneratedMessageLite<ApplyCouponsRequest, ApplyCouponsRequest.ApplyCouponsRequestBuilder> implements MessageLiteOrBuilder {
    public static final int CART_UID_FIELD_NUMBER = 1;
    public static final int COUPON_CODE_FIELD_NUMBER = 2;
    private static final ApplyCouponsRequest DEFAULT_INSTANCE;
    private static volatile Parser<ApplyCouponsRequest> PARSER;
    private String cartUid_ = "";
    private String couponCode_ = "";

    public static final class ApplyCouponsRequestBuilder extends GeneratedMessageLite.Builder<ApplyCouponsRequest, ApplyCouponsRequestBuilder> implements MessageLiteOrBuilder {
        private ApplyCouponsRequestBuilder() {
            super(ApplyCouponsRequest.DEFAULT_INSTANCE);
        }

        public ApplyCouponsRequestBuilder setCartUid(String value) {
            copyOnWrite();
            ((ApplyCouponsRequest) this.instance).setCartUid(value);
            return this;
        }

        public ApplyCouponsRequestBuilder setCouponCode(String value) {
            copyOnWrite();
            ((ApplyCouponsRequest) this.instance).setCouponCode(value);
            return this;
        }
    }

    private ApplyCouponsRequest() {
    }

    private void clearCartUid() {
        this.cartUid_ = getDefaultInstance().getCartUid();
    }

    private void clearCouponCode() {
        this.couponCode_ = getDefaultInstance().getCouponCode();
    }

    public static ApplyCouponsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ApplyCouponsRequestBuilder newBuilder() {
        return (ApplyCouponsRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ApplyCouponsRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ApplyCouponsRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ApplyCouponsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCartUid(String value) {
        value.getClass();
        this.cartUid_ = value;
    }

    private void setCartUidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cartUid_ = value.toStringUtf8();
    }

    private void setCouponCode(String value) {
        value.getClass();
        this.couponCode_ = value;
    }

    private void setCouponCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.couponCode_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ApplyCouponsRequest();
            case NEW_BUILDER:
                return new ApplyCouponsRequestBuilder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout consumed by the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"cartUid_", "couponCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ApplyCouponsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ApplyCouponsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getCartUid() {
        return this.cartUid_;
    }

    public ByteString getCartUidBytes() {
        return ByteString.copyFromUtf8(this.cartUid_);
    }

    public String getCouponCode() {
        return this.couponCode_;
    }

    public ByteString getCouponCodeBytes() {
        return ByteString.copyFromUtf8(this.couponCode_);
    }

    public static ApplyCouponsRequestBuilder newBuilder(ApplyCouponsRequest request) {
        return (ApplyCouponsRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
    }

    public static ApplyCouponsRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ApplyCouponsRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ApplyCouponsRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ApplyCouponsRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ApplyCouponsRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ApplyCouponsRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ApplyCouponsRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ApplyCouponsRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ApplyCouponsRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ApplyCouponsRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        ApplyCouponsRequest applyCouponsRequest = new ApplyCouponsRequest();
        DEFAULT_INSTANCE = applyCouponsRequest;
        GeneratedMessageLite.registerDefaultInstance(ApplyCouponsRequest.class, applyCouponsRequest);
    }
}
