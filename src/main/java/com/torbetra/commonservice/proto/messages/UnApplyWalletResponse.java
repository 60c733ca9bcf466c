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

public final class UnApplyWalletResponse extends GeneratedMessageLite<UnApplyWalletResponse, UnApplyWalletResponse.Builder> implements MessageLiteOrBuilder {
    private static final UnApplyWalletResponse DEFAULT_INSTANCE;
    private static volatile Parser<UnApplyWalletResponse> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    private ResponseStatus status_;
    public static final int WALLET_INFO_FIELD_NUMBER = 2;
    private WalletInfo walletInfo_;

    private UnApplyWalletResponse() {
    }

    private void clearStatus() {
        this.status_ = null;
    }

    private void clearWalletInfo() {
        this.walletInfo_ = null;
    }

    public static UnApplyWalletResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UnApplyWalletResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<UnApplyWalletResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(ResponseStatus responseStatus) {
        responseStatus.getClass();
        this.status_ = responseStatus;
    }

    private void setWalletInfo(WalletInfo walletInfo) {
        walletInfo.getClass();
        this.walletInfo_ = walletInfo;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UnApplyWalletResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"status_", "walletInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UnApplyWalletResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UnApplyWalletResponse.class) {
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

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = this.status_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public WalletInfo getWalletInfo() {
        WalletInfo walletInfo = this.walletInfo_;
        return walletInfo == null ? WalletInfo.getDefaultInstance() : walletInfo;
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public boolean hasWalletInfo() {
        return this.walletInfo_ != null;
    }

    private void mergeStatus(ResponseStatus responseStatus) {
        responseStatus.getClass();
        ResponseStatus responseStatus2 = this.status_;
        if (responseStatus2 == null || responseStatus2 == ResponseStatus.getDefaultInstance()) {
            this.status_ = responseStatus;
        } else {
            this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(responseStatus).buildPartial();
        }
    }

    private void mergeWalletInfo(WalletInfo walletInfo) {
        walletInfo.getClass();
        WalletInfo walletInfo2 = this.walletInfo_;
        if (walletInfo2 == null || walletInfo2 == WalletInfo.getDefaultInstance()) {
            this.walletInfo_ = walletInfo;
        } else {
            this.walletInfo_ = WalletInfo.newBuilder(this.walletInfo_).mergeFrom(walletInfo).buildPartial();
        }
    }

    public static Builder newBuilder(UnApplyWalletResponse unApplyWalletResponse) {
        return DEFAULT_INSTANCE.createBuilder(unApplyWalletResponse);
    }

    public static UnApplyWalletResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UnApplyWalletResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static UnApplyWalletResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UnApplyWalletResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UnApplyWalletResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static UnApplyWalletResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static UnApplyWalletResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static UnApplyWalletResponse parseFrom(InputStream inputStream) throws IOException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UnApplyWalletResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UnApplyWalletResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static UnApplyWalletResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (UnApplyWalletResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UnApplyWalletResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UnApplyWalletResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        UnApplyWalletResponse unApplyWalletResponse = new UnApplyWalletResponse();
        DEFAULT_INSTANCE = unApplyWalletResponse;
        GeneratedMessageLite.registerDefaultInstance(UnApplyWalletResponse.class, unApplyWalletResponse);
    }
}
