package com.torverio.donation.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CauseCategory extends GeneratedMessageLite<CauseCategory, CauseCategory.Builder> implements CauseCategoryOrBuilder {
    public static final int CAUSE_ID_FIELD_NUMBER = 1;
    public static final int CAUSE_IMAGE_URL_FIELD_NUMBER = 3;
    public static final int CAUSE_NAME_FIELD_NUMBER = 2;
    private static final CauseCategory DEFAULT_INSTANCE = new CauseCategory();
    private static volatile Parser<CauseCategory> PARSER;
    private int causeId_;
    private String causeName_ = "";
    private String causeImageUrl_ = "";

    private void clearCauseId() {
        this.causeId_ = 0;
    }

    private void clearCauseImageUrl() {
        this.causeImageUrl_ = getDefaultInstance().getCauseImageUrl();
    }

    private void clearCauseName() {
        this.causeName_ = getDefaultInstance().getCauseName();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CauseCategory, Builder> implements CauseCategoryOrBuilder {
        private Builder() {
            super(CauseCategory.DEFAULT_INSTANCE);
        }
    }

    private CauseCategory() {
    }

    public int getCauseId() {
        return this.causeId_;
    }

    private void setCauseId(int value) {
        this.causeId_ = value;
    }

    public String getCauseName() {
        return this.causeName_;
    }

    public ByteString getCauseNameBytes() {
        return ByteString.copyFromUtf8(this.causeName_);
    }

    private void setCauseName(String value) {
        value.getClass();
        this.causeName_ = value;
    }

    private void setCauseNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.causeName_ = value.toStringUtf8();
    }

    public String getCauseImageUrl() {
        return this.causeImageUrl_;
    }

    public ByteString getCauseImageUrlBytes() {
        return ByteString.copyFromUtf8(this.causeImageUrl_);
    }

    private void setCauseImageUrl(String value) {
        value.getClass();
        this.causeImageUrl_ = value;
    }

    private void setCauseImageUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.causeImageUrl_ = value.toStringUtf8();
    }

    public static CauseCategory parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CauseCategory parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CauseCategory parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CauseCategory parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CauseCategory parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CauseCategory parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CauseCategory parseFrom(InputStream input) throws IOException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CauseCategory parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CauseCategory parseDelimitedFrom(InputStream input) throws IOException {
        return (CauseCategory) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CauseCategory parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CauseCategory) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CauseCategory parseFrom(CodedInputStream input) throws IOException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CauseCategory parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CauseCategory) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CauseCategory prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CauseCategory();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0006\u0002\u0208\u0003\u0208", new Object[]{"causeId_", "causeName_", "causeImageUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CauseCategory> parser = PARSER;
                if (parser == null) {
                    synchronized (CauseCategory.class) {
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
        GeneratedMessageLite.registerDefaultInstance(CauseCategory.class, DEFAULT_INSTANCE);
    }

    public static CauseCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CauseCategory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
