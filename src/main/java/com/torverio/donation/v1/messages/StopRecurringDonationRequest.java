package com.torverio.donation.v1.messages;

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
import java.util.Objects;

public final class StopRecurringDonationRequest extends GeneratedMessageLite<StopRecurringDonationRequest, StopRecurringDonationRequest.StopRecurringDonationRequestBuilder> implements MessageLiteOrBuilder {
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private static final StopRecurringDonationRequest DEFAULT_INSTANCE = new StopRecurringDonationRequest();
    private static volatile Parser<StopRecurringDonationRequest> PARSER;
    public static final int RECURRING_ID_FIELD_NUMBER = 1;
    public static final int RECURRING_REASON_ID_FIELD_NUMBER = 2;
    private String description_ = "";
    private int recurringId_;
    private int recurringReasonId_;

    private StopRecurringDonationRequest() {
    }

    private void clearDescription() {
        this.description_ = getDefaultInstance().getDescription();
    }

    private void clearRecurringId() {
        this.recurringId_ = 0;
    }

    private void clearRecurringReasonId() {
        this.recurringReasonId_ = 0;
    }

    public static StopRecurringDonationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StopRecurringDonationRequestBuilder newBuilder() {
        return (StopRecurringDonationRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StopRecurringDonationRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StopRecurringDonationRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<StopRecurringDonationRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDescription(String str) {
        Objects.requireNonNull(str);
        this.description_ = str;
    }

    private void setDescriptionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.description_ = byteString.toStringUtf8();
    }

    private void setRecurringId(int i) {
        this.recurringId_ = i;
    }

    private void setRecurringReasonId(int i) {
        this.recurringReasonId_ = i;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StopRecurringDonationRequest();
            case NEW_BUILDER:
                return new StopRecurringDonationRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0006\u0002\u0006\u0003\u0208", new Object[]{"recurringId_", "recurringReasonId_", "description_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StopRecurringDonationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (StopRecurringDonationRequest.class) {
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

    public String getDescription() {
        return this.description_;
    }

    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    public int getRecurringId() {
        return this.recurringId_;
    }

    public int getRecurringReasonId() {
        return this.recurringReasonId_;
    }

    public static StopRecurringDonationRequestBuilder newBuilder(StopRecurringDonationRequest stopRecurringDonationRequest) {
        return (StopRecurringDonationRequestBuilder) DEFAULT_INSTANCE.createBuilder(stopRecurringDonationRequest);
    }

    public static StopRecurringDonationRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StopRecurringDonationRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static StopRecurringDonationRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static StopRecurringDonationRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static StopRecurringDonationRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static StopRecurringDonationRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static StopRecurringDonationRequest parseFrom(InputStream inputStream) throws IOException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StopRecurringDonationRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StopRecurringDonationRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static StopRecurringDonationRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (StopRecurringDonationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class StopRecurringDonationRequestBuilder extends GeneratedMessageLite.Builder<StopRecurringDonationRequest, StopRecurringDonationRequestBuilder> implements MessageLiteOrBuilder {
        private StopRecurringDonationRequestBuilder() {
            super(StopRecurringDonationRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(StopRecurringDonationRequest.class, DEFAULT_INSTANCE);
    }
}
