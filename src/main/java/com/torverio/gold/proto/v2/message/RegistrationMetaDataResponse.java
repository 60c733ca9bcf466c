package com.torverio.gold.proto.v2.message;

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

public final class RegistrationMetaDataResponse extends GeneratedMessageLite<RegistrationMetaDataResponse, RegistrationMetaDataResponse.RegistrationMetaDataResponseBuilder> implements MessageLiteOrBuilder {
    private static final RegistrationMetaDataResponse DEFAULT_INSTANCE = new RegistrationMetaDataResponse();
    private static volatile Parser<RegistrationMetaDataResponse> PARSER = null;
    public static final int TNC_FIELD_NUMBER = 1;
    private TermsAndConditions tnc_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RegistrationMetaDataResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"tnc_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RegistrationMetaDataResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RegistrationMetaDataResponse.class) {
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
            case NEW_MUTABLE_INSTANCE:
                return new RegistrationMetaDataResponse();
            case NEW_BUILDER:
                return new RegistrationMetaDataResponseBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    private RegistrationMetaDataResponse() {
    }

    public TermsAndConditions getTnc() {
        TermsAndConditions termsAndConditions = this.tnc_;
        return termsAndConditions == null ? TermsAndConditions.getDefaultInstance() : termsAndConditions;
    }

    public boolean hasTnc() {
        return this.tnc_ != null;
    }

    private void setTnc(TermsAndConditions value) {
        value.getClass();
        this.tnc_ = value;
    }

    private void clearTnc() {
        this.tnc_ = null;
    }

    private void mergeTnc(TermsAndConditions value) {
        value.getClass();
        TermsAndConditions termsAndConditions = this.tnc_;
        if (termsAndConditions == null || termsAndConditions == TermsAndConditions.getDefaultInstance()) {
            this.tnc_ = value;
        } else {
            this.tnc_ = TermsAndConditions.newBuilder(this.tnc_).mergeFrom(value).buildPartial();
        }
    }

    public static RegistrationMetaDataResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegistrationMetaDataResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegistrationMetaDataResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegistrationMetaDataResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegistrationMetaDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegistrationMetaDataResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegistrationMetaDataResponse parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegistrationMetaDataResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegistrationMetaDataResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegistrationMetaDataResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegistrationMetaDataResponse parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegistrationMetaDataResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegistrationMetaDataResponseBuilder newBuilder() {
        return (RegistrationMetaDataResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RegistrationMetaDataResponseBuilder newBuilder(RegistrationMetaDataResponse prototype) {
        return (RegistrationMetaDataResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RegistrationMetaDataResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RegistrationMetaDataResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class RegistrationMetaDataResponseBuilder extends GeneratedMessageLite.Builder<RegistrationMetaDataResponse, RegistrationMetaDataResponseBuilder> implements MessageLiteOrBuilder {
        private RegistrationMetaDataResponseBuilder() {
            super(RegistrationMetaDataResponse.DEFAULT_INSTANCE);
        }
    }
}
