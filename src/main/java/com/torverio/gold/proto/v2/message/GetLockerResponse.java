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

/**
 * GetLockerResponse message containing a locker and its conversion configuration (v2)
 */
public final class GetLockerResponse extends
        GeneratedMessageLite<GetLockerResponse, GetLockerResponse.Builder> implements
        MessageLiteOrBuilder {
    public static final int LOCKER_FIELD_NUMBER = 1;
    public static final int CONVERSION_CONFIG_FIELD_NUMBER = 2;
    private static final GetLockerResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetLockerResponse> PARSER;
    private Locker locker_;
    private ConversionConfig conversionConfig_;

    static {
        DEFAULT_INSTANCE = new GetLockerResponse();
        GeneratedMessageLite.registerDefaultInstance(GetLockerResponse.class, DEFAULT_INSTANCE);
    }

    private GetLockerResponse() {
    }

    private void clearConversionConfig() {
        this.conversionConfig_ = null;
    }

    private void clearLocker() {
        this.locker_ = null;
    }

    public static GetLockerResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeConversionConfig(ConversionConfig value) {
        value.getClass();
        if (
                this.conversionConfig_ == null
                        || this.conversionConfig_ == ConversionConfig.getDefaultInstance()
        ) {
            this.conversionConfig_ = value;
        } else {
            this.conversionConfig_ =
                    ConversionConfig.newBuilder(this.conversionConfig_)
                            .mergeFrom(value)
                            .buildPartial();
        }
    }

    private void mergeLocker(Locker value) {
        value.getClass();
        if (this.locker_ == null || this.locker_ == Locker.getDefaultInstance()) {
            this.locker_ = value;
        } else {
            this.locker_ =
                    Locker.newBuilder(this.locker_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetLockerResponse parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static GetLockerResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<GetLockerResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setConversionConfig(ConversionConfig value) {
        value.getClass();
        this.conversionConfig_ = value;
    }

    private void setLocker(Locker value) {
        value.getClass();
        this.locker_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1
    ) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetLockerResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"locker_", "conversionConfig_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetLockerResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetLockerResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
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

    public ConversionConfig getConversionConfig() {
        return this.conversionConfig_ == null ? ConversionConfig.getDefaultInstance() :
                this.conversionConfig_;
    }

    public Locker getLocker() {
        return this.locker_ == null ? Locker.getDefaultInstance() : this.locker_;
    }

    public boolean hasConversionConfig() {
        return this.conversionConfig_ != null;
    }

    public boolean hasLocker() {
        return this.locker_ != null;
    }

    public static Builder newBuilder(GetLockerResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetLockerResponse parseDelimitedFrom(
            InputStream stream,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static GetLockerResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetLockerResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetLockerResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetLockerResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetLockerResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetLockerResponse parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static GetLockerResponse parseFrom(
            InputStream stream,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static GetLockerResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetLockerResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetLockerResponse, GetLockerResponse.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
