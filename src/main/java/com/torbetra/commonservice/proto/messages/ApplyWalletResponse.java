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

public final class ApplyWalletResponse extends
        GeneratedMessageLite<ApplyWalletResponse, ApplyWalletResponse.ApplyWalletResponseBuilder> implements
        MessageLiteOrBuilder {
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int WALLET_INFO_FIELD_NUMBER = 2;
    private static final ApplyWalletResponse DEFAULT_INSTANCE = new ApplyWalletResponse();
    private static volatile Parser<ApplyWalletResponse> PARSER;
    private ResponseStatus status_;
    private WalletInfo walletInfo_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ApplyWalletResponse.class, DEFAULT_INSTANCE);
    }

    private ApplyWalletResponse() {
    }

    private void clearStatus() {
        status_ = null;
    }

    private void clearWalletInfo() {
        walletInfo_ = null;
    }

    public static ApplyWalletResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        if (status_ == null || status_ == ResponseStatus.getDefaultInstance()) {
            status_ = value;
        } else {
            status_ = ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeWalletInfo(WalletInfo value) {
        value.getClass();
        if (walletInfo_ == null || walletInfo_ == WalletInfo.getDefaultInstance()) {
            walletInfo_ = value;
        } else {
            walletInfo_ = WalletInfo.newBuilder(walletInfo_).mergeFrom(value).buildPartial();
        }
    }

    public static ApplyWalletResponseBuilder newBuilder() {
        return (ApplyWalletResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ApplyWalletResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplyWalletResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ApplyWalletResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
    }

    private void setWalletInfo(WalletInfo value) {
        value.getClass();
        walletInfo_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new ApplyWalletResponse();
        case NEW_BUILDER:
            return new ApplyWalletResponseBuilder();
        case BUILD_MESSAGE_INFO:
            Object[] objects = {
                    "status_", "walletInfo_",
            };
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser<ApplyWalletResponse> parser = PARSER;
            if (parser == null) {
                synchronized (ApplyWalletResponse.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;

        }
        throw new UnsupportedOperationException();
    }

    public ResponseStatus getStatus() {
        return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
    }

    public WalletInfo getWalletInfo() {
        return walletInfo_ == null ? WalletInfo.getDefaultInstance() : walletInfo_;
    }

    public boolean hasStatus() {
        return status_ != null;
    }

    public boolean hasWalletInfo() {
        return walletInfo_ != null;
    }

    public static ApplyWalletResponseBuilder newBuilder(
            ApplyWalletResponse prototype) {
        return (ApplyWalletResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ApplyWalletResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplyWalletResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplyWalletResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplyWalletResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplyWalletResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ApplyWalletResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ApplyWalletResponse parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplyWalletResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ApplyWalletResponse parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ApplyWalletResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class ApplyWalletResponseBuilder extends GeneratedMessageLite.Builder<ApplyWalletResponse, ApplyWalletResponseBuilder> implements
            MessageLiteOrBuilder {
        private ApplyWalletResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
