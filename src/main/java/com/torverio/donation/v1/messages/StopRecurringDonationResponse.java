package com.torverio.donation.v1.messages;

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
import java.util.Objects;

public final class StopRecurringDonationResponse extends GeneratedMessageLite<StopRecurringDonationResponse, StopRecurringDonationResponse.StopRecurringDonationResponseBuilder> implements MessageLiteOrBuilder {
    private static final StopRecurringDonationResponse DEFAULT_INSTANCE = new StopRecurringDonationResponse();
    private static volatile Parser<StopRecurringDonationResponse> PARSER;
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    private ResponseStatus responseStatus_;

    private StopRecurringDonationResponse() {
    }

    private void clearResponseStatus() {
        this.responseStatus_ = null;
    }

    public static StopRecurringDonationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeResponseStatus(ResponseStatus responseStatus) {
        Objects.requireNonNull(responseStatus);
        ResponseStatus responseStatus2 = this.responseStatus_;
        if (responseStatus2 == null || responseStatus2 == ResponseStatus.getDefaultInstance()) {
            this.responseStatus_ = responseStatus;
        } else {
            this.responseStatus_ = ResponseStatus.newBuilder(this.responseStatus_).mergeFrom(responseStatus).buildPartial();
        }
    }

    public static StopRecurringDonationResponseBuilder newBuilder() {
        return (StopRecurringDonationResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StopRecurringDonationResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StopRecurringDonationResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<StopRecurringDonationResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setResponseStatus(ResponseStatus responseStatus) {
        Objects.requireNonNull(responseStatus);
        this.responseStatus_ = responseStatus;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StopRecurringDonationResponse();
            case NEW_BUILDER:
                return new StopRecurringDonationResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"responseStatus_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StopRecurringDonationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (StopRecurringDonationResponse.class) {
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

    public ResponseStatus getResponseStatus() {
        ResponseStatus responseStatus = this.responseStatus_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public boolean hasResponseStatus() {
        return this.responseStatus_ != null;
    }

    public static StopRecurringDonationResponseBuilder newBuilder(StopRecurringDonationResponse stopRecurringDonationResponse) {
        return (StopRecurringDonationResponseBuilder) DEFAULT_INSTANCE.createBuilder(stopRecurringDonationResponse);
    }

    public static StopRecurringDonationResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StopRecurringDonationResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static StopRecurringDonationResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static StopRecurringDonationResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static StopRecurringDonationResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static StopRecurringDonationResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static StopRecurringDonationResponse parseFrom(InputStream inputStream) throws IOException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StopRecurringDonationResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StopRecurringDonationResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static StopRecurringDonationResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StopRecurringDonationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class StopRecurringDonationResponseBuilder extends GeneratedMessageLite.Builder<StopRecurringDonationResponse, StopRecurringDonationResponseBuilder> implements MessageLiteOrBuilder {
        private StopRecurringDonationResponseBuilder() {
            super(StopRecurringDonationResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(StopRecurringDonationResponse.class, DEFAULT_INSTANCE);
    }
}
