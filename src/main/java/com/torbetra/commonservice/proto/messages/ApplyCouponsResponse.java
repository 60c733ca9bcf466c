package com.torbetra.commonservice.proto.messages;

import com.torverio.proto.message.ResponseStatus;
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

public final class ApplyCouponsResponse extends GeneratedMessageLite<ApplyCouponsResponse, ApplyCouponsResponse.ApplyCouponsResponseBuilder> implements MessageLiteOrBuilder {
    public static final int DISPLAY_MESSAGE_FIELD_NUMBER = 2;
    public static final int IS_VALID_FIELD_NUMBER = 3;
    private static final ApplyCouponsResponse DEFAULT_INSTANCE;
    private static volatile Parser<ApplyCouponsResponse> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    private boolean isValid_;
    private ResponseStatus status_;
    private String displayMessage_ = "";

    public static final class ApplyCouponsResponseBuilder extends GeneratedMessageLite.Builder<ApplyCouponsResponse, ApplyCouponsResponseBuilder> implements MessageLiteOrBuilder {
        private ApplyCouponsResponseBuilder() {
            super(ApplyCouponsResponse.DEFAULT_INSTANCE);
        }
    }

    private ApplyCouponsResponse() {
    }

    private void clearDisplayMessage() {
        this.displayMessage_ = getDefaultInstance().getDisplayMessage();
    }

    private void clearIsValid() {
        this.isValid_ = false;
    }

    private void clearStatus() {
        this.status_ = null;
    }

    public static ApplyCouponsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        ResponseStatus responseStatus = this.status_;
        if (responseStatus == null || responseStatus == ResponseStatus.getDefaultInstance()) {
            this.status_ = value;
        } else {
            this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(value).buildPartial();
        }
    }

    public static ApplyCouponsResponseBuilder newBuilder() {
        return (ApplyCouponsResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ApplyCouponsResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ApplyCouponsResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ApplyCouponsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDisplayMessage(String value) {
        value.getClass();
        this.displayMessage_ = value;
    }

    private void setDisplayMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.displayMessage_ = value.toStringUtf8();
    }

    private void setIsValid(boolean value) {
        this.isValid_ = value;
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        this.status_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ApplyCouponsResponse();
            case NEW_BUILDER:
                return new ApplyCouponsResponseBuilder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout consumed by the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0208\u0003\u0007", new Object[]{"status_", "displayMessage_", "isValid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ApplyCouponsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ApplyCouponsResponse.class) {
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

    public String getDisplayMessage() {
        return this.displayMessage_;
    }

    public ByteString getDisplayMessageBytes() {
        return ByteString.copyFromUtf8(this.displayMessage_);
    }

    public boolean getIsValid() {
        return this.isValid_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = this.status_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public static ApplyCouponsResponseBuilder newBuilder(ApplyCouponsResponse response) {
        return (ApplyCouponsResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
    }

    public static ApplyCouponsResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ApplyCouponsResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ApplyCouponsResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ApplyCouponsResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ApplyCouponsResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ApplyCouponsResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ApplyCouponsResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ApplyCouponsResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ApplyCouponsResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ApplyCouponsResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        ApplyCouponsResponse applyCouponsResponse = new ApplyCouponsResponse();
        DEFAULT_INSTANCE = applyCouponsResponse;
        GeneratedMessageLite.registerDefaultInstance(ApplyCouponsResponse.class, applyCouponsResponse);
    }
}
