package com.torverio.bus.v1.messages;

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

public final class HandlePaymentRequest extends GeneratedMessageLite<HandlePaymentRequest, HandlePaymentRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CART_UID_FIELD_NUMBER = 1;
    private static final HandlePaymentRequest DEFAULT_INSTANCE;
    private static volatile Parser<HandlePaymentRequest> PARSER;
    private String cartUid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<HandlePaymentRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HandlePaymentRequest.DEFAULT_INSTANCE);
        }
    }

    private HandlePaymentRequest() {
    }

    public String getCartUid() {
        return this.cartUid_;
    }

    public ByteString getCartUidBytes() {
        return ByteString.copyFromUtf8(this.cartUid_);
    }

    private void setCartUid(String value) {
        if (value != null) {
            this.cartUid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearCartUid() {
        this.cartUid_ = getDefaultInstance().getCartUid();
    }

    private void setCartUidBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.cartUid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public static HandlePaymentRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandlePaymentRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandlePaymentRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandlePaymentRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandlePaymentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandlePaymentRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandlePaymentRequest parseFrom(InputStream input) throws IOException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HandlePaymentRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HandlePaymentRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (HandlePaymentRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HandlePaymentRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandlePaymentRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HandlePaymentRequest parseFrom(CodedInputStream input) throws IOException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HandlePaymentRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandlePaymentRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HandlePaymentRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HandlePaymentRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"cartUid_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (HandlePaymentRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        HandlePaymentRequest defaultInstance = new HandlePaymentRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HandlePaymentRequest.class, defaultInstance);
    }

    public static HandlePaymentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HandlePaymentRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
