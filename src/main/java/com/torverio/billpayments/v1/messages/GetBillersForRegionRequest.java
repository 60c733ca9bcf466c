package com.torverio.billpayments.v1.messages;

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

public final class GetBillersForRegionRequest extends GeneratedMessageLite<GetBillersForRegionRequest, GetBillersForRegionRequest.GetBillersForRegionRequestBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_ID_FIELD_NUMBER = 1;
    public static final int COUNTRY_ID_FIELD_NUMBER = 2;
    private static final GetBillersForRegionRequest DEFAULT_INSTANCE = new GetBillersForRegionRequest();
    private static volatile Parser<GetBillersForRegionRequest> PARSER = null;
    public static final int STATE_ID_FIELD_NUMBER = 3;
    private int categoryId_;
    private int countryId_;
    private int stateId_;

    private GetBillersForRegionRequest() {
    }

    public int getCategoryId() {
        return this.categoryId_;
    }

    private void setCategoryId(int i) {
        this.categoryId_ = i;
    }

    private void clearCategoryId() {
        this.categoryId_ = 0;
    }

    public int getCountryId() {
        return this.countryId_;
    }

    private void setCountryId(int i) {
        this.countryId_ = i;
    }

    private void clearCountryId() {
        this.countryId_ = 0;
    }

    public int getStateId() {
        return this.stateId_;
    }

    private void setStateId(int i) {
        this.stateId_ = i;
    }

    private void clearStateId() {
        this.stateId_ = 0;
    }

    public static GetBillersForRegionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetBillersForRegionRequestBuilder newBuilder() {
        return (GetBillersForRegionRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetBillersForRegionRequestBuilder newBuilder(GetBillersForRegionRequest getBillersForRegionRequest) {
        return (GetBillersForRegionRequestBuilder) DEFAULT_INSTANCE.createBuilder(getBillersForRegionRequest);
    }

    public static Parser<GetBillersForRegionRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GetBillersForRegionRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetBillersForRegionRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetBillersForRegionRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetBillersForRegionRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetBillersForRegionRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetBillersForRegionRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetBillersForRegionRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetBillersForRegionRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetBillersForRegionRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetBillersForRegionRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetBillersForRegionRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetBillersForRegionRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetBillersForRegionRequest();
            case NEW_BUILDER:
                return new GetBillersForRegionRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0006\u0002\u0006\u0003\u0006", new Object[]{"categoryId_", "countryId_", "stateId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetBillersForRegionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetBillersForRegionRequest.class) {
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

    public static final class GetBillersForRegionRequestBuilder extends GeneratedMessageLite.Builder<GetBillersForRegionRequest, GetBillersForRegionRequestBuilder> implements MessageLiteOrBuilder {
        private GetBillersForRegionRequestBuilder() {
            super(GetBillersForRegionRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GetBillersForRegionRequest.class, DEFAULT_INSTANCE);
    }
}
