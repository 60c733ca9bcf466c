package com.torverio.donation.v1.messages;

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

public final class CauseDetailsRequest extends GeneratedMessageLite<CauseDetailsRequest, CauseDetailsRequest.Builder> implements MessageLiteOrBuilder {
    private static final CauseDetailsRequest DEFAULT_INSTANCE = new CauseDetailsRequest();
    public static final int PROGRAM_NGO_ID_FIELD_NUMBER = 7;
    private static volatile Parser<CauseDetailsRequest> PARSER;
    private int programNgoId_;

    private void clearProgramNgoId() {
        this.programNgoId_ = 0;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CauseDetailsRequest, Builder> implements MessageLiteOrBuilder {
        public Builder setProgramNgoId3(int value) {
            copyOnWrite();
            ((CauseDetailsRequest) this.instance).setProgramNgoId(value);
            return this;
        }

        private Builder() {
            super(CauseDetailsRequest.DEFAULT_INSTANCE);
        }
    }

    private CauseDetailsRequest() {
    }

    public int getProgramNgoId() {
        return this.programNgoId_;
    }

    private void setProgramNgoId(int value) {
        this.programNgoId_ = value;
    }

    public static CauseDetailsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CauseDetailsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CauseDetailsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CauseDetailsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CauseDetailsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CauseDetailsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CauseDetailsRequest parseFrom(InputStream input) throws IOException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CauseDetailsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CauseDetailsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CauseDetailsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CauseDetailsRequest parseFrom(CodedInputStream input) throws IOException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CauseDetailsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CauseDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CauseDetailsRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CauseDetailsRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0007\u0007\u0001\u0000\u0000\u0000\u0007\u0006", new Object[]{"programNgoId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CauseDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CauseDetailsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CauseDetailsRequest.class, DEFAULT_INSTANCE);
    }

    public static CauseDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CauseDetailsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
