package com.torverio.creditscore.v1.message;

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
 * <pre>
 * 支付请求
 * </pre>
 */
public final  class CreditScoreMessages$PaymentRequest extends
        GeneratedMessageLite<CreditScoreMessages$PaymentRequest, CreditScoreMessages$PaymentRequest.Builder> implements
        MessageLiteOrBuilder {
    private CreditScoreMessages$PaymentRequest() {
        cartUid_ = "";
    }
    public static final int CART_UID_FIELD_NUMBER = 1;
    private String cartUid_;
    /**
     * <pre>
     * 购物车uid
     * </pre>
     *
     * <code>string cart_uid = 1;</code>
     */
    public String getCartUid() {
        return cartUid_;
    }
    /**
     * <pre>
     * 购物车uid
     * </pre>
     *
     * <code>string cart_uid = 1;</code>
     */
    public ByteString
    getCartUidBytes() {
        return ByteString.copyFromUtf8(cartUid_);
    }
    /**
     * <pre>
     * 购物车uid
     * </pre>
     *
     * <code>string cart_uid = 1;</code>
     */
    private void setCartUid(
            String value) {
        value.getClass();

        cartUid_ = value;
    }
    /**
     * <pre>
     * 购物车uid
     * </pre>
     *
     * <code>string cart_uid = 1;</code>
     */
    private void clearCartUid() {

        cartUid_ = getDefaultInstance().getCartUid();
    }
    /**
     * <pre>
     * 购物车uid
     * </pre>
     *
     * <code>string cart_uid = 1;</code>
     */
    private void setCartUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        cartUid_ = value.toStringUtf8();

    }

    public static CreditScoreMessages$PaymentRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$PaymentRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$PaymentRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CreditScoreMessages$PaymentRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 支付请求
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreditScoreMessages$PaymentRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 购物车uid
         * </pre>
         *
         * <code>string cart_uid = 1;</code>
         */
        public Builder setCartUid(
                String value) {
            copyOnWrite();
            instance.setCartUid(value);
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
                return new CreditScoreMessages$PaymentRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "cartUid_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208" +
                                "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CreditScoreMessages$PaymentRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreditScoreMessages$PaymentRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreditScoreMessages$PaymentRequest>(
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

    private static final CreditScoreMessages$PaymentRequest DEFAULT_INSTANCE;
    static {
        CreditScoreMessages$PaymentRequest defaultInstance = new CreditScoreMessages$PaymentRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreditScoreMessages$PaymentRequest.class, defaultInstance);
    }

    public static CreditScoreMessages$PaymentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CreditScoreMessages$PaymentRequest> PARSER;
}
