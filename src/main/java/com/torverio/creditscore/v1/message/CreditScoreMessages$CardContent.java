package com.torverio.creditscore.v1.message;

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

public final class CreditScoreMessages$CardContent extends GeneratedMessageLite<CreditScoreMessages$CardContent, CreditScoreMessages$CardContent.Builder> implements MessageLiteOrBuilder {
    public static final int LEADING_SUBTITLE_FIELD_NUMBER = 2;
    public static final int LEADING_TITLE_FIELD_NUMBER = 1;
    private static volatile Parser<CreditScoreMessages$CardContent> PARSER = null;
    public static final int TRAILING_SUBTITLE_FIELD_NUMBER = 4;
    public static final int TRAILING_TITLE_FIELD_NUMBER = 3;
    private static final CreditScoreMessages$CardContent DEFAULT_INSTANCE = new CreditScoreMessages$CardContent();
    private CreditScoreMessages$TextLine leadingSubtitle_;
    private CreditScoreMessages$TextLine leadingTitle_;
    private CreditScoreMessages$TextLine trailingSubtitle_;
    private CreditScoreMessages$TextLine trailingTitle_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CreditScoreMessages$CardContent.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CreditScoreMessages$CardContent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(CreditScoreMessages$CardContent.DEFAULT_INSTANCE);
        }
    }

    private CreditScoreMessages$CardContent() {
    }

    private void clearLeadingSubtitle() {
        this.leadingSubtitle_ = null;
    }

    private void clearLeadingTitle() {
        this.leadingTitle_ = null;
    }

    private void clearTrailingSubtitle() {
        this.trailingSubtitle_ = null;
    }

    private void clearTrailingTitle() {
        this.trailingTitle_ = null;
    }

    public static CreditScoreMessages$CardContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLeadingSubtitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        if (this.leadingSubtitle_ == null || this.leadingSubtitle_ == CreditScoreMessages$TextLine.getDefaultInstance()) {
            this.leadingSubtitle_ = value;
        } else {
            this.leadingSubtitle_ = CreditScoreMessages$TextLine.newBuilder(this.leadingSubtitle_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeLeadingTitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        if (this.leadingTitle_ == null || this.leadingTitle_ == CreditScoreMessages$TextLine.getDefaultInstance()) {
            this.leadingTitle_ = value;
        } else {
            this.leadingTitle_ = CreditScoreMessages$TextLine.newBuilder(this.leadingTitle_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeTrailingSubtitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        if (this.trailingSubtitle_ == null || this.trailingSubtitle_ == CreditScoreMessages$TextLine.getDefaultInstance()) {
            this.trailingSubtitle_ = value;
        } else {
            this.trailingSubtitle_ = CreditScoreMessages$TextLine.newBuilder(this.trailingSubtitle_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeTrailingTitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        if (this.trailingTitle_ == null || this.trailingTitle_ == CreditScoreMessages$TextLine.getDefaultInstance()) {
            this.trailingTitle_ = value;
        } else {
            this.trailingTitle_ = CreditScoreMessages$TextLine.newBuilder(this.trailingTitle_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CreditScoreMessages$CardContent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$CardContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CreditScoreMessages$CardContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLeadingSubtitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        this.leadingSubtitle_ = value;
    }

    private void setLeadingTitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        this.leadingTitle_ = value;
    }

    private void setTrailingSubtitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        this.trailingSubtitle_ = value;
    }

    private void setTrailingTitle(CreditScoreMessages$TextLine value) {
        value.getClass();
        this.trailingTitle_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CreditScoreMessages$CardContent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"leadingTitle_", "leadingSubtitle_", "trailingTitle_", "trailingSubtitle_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CreditScoreMessages$CardContent> parser = PARSER;
                if (parser == null) {
                    synchronized (CreditScoreMessages$CardContent.class) {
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

    public CreditScoreMessages$TextLine getLeadingSubtitle() {
        return this.leadingSubtitle_ == null ? CreditScoreMessages$TextLine.getDefaultInstance() : this.leadingSubtitle_;
    }

    public CreditScoreMessages$TextLine getLeadingTitle() {
        return this.leadingTitle_ == null ? CreditScoreMessages$TextLine.getDefaultInstance() : this.leadingTitle_;
    }

    public CreditScoreMessages$TextLine getTrailingSubtitle() {
        return this.trailingSubtitle_ == null ? CreditScoreMessages$TextLine.getDefaultInstance() : this.trailingSubtitle_;
    }

    public CreditScoreMessages$TextLine getTrailingTitle() {
        return this.trailingTitle_ == null ? CreditScoreMessages$TextLine.getDefaultInstance() : this.trailingTitle_;
    }

    public boolean hasLeadingSubtitle() {
        return this.leadingSubtitle_ != null;
    }

    public boolean hasLeadingTitle() {
        return this.leadingTitle_ != null;
    }

    public boolean hasTrailingSubtitle() {
        return this.trailingSubtitle_ != null;
    }

    public boolean hasTrailingTitle() {
        return this.trailingTitle_ != null;
    }

    public static Builder newBuilder(CreditScoreMessages$CardContent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CreditScoreMessages$CardContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreditScoreMessages$CardContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$CardContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$CardContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$CardContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$CardContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$CardContent parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$CardContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreditScoreMessages$CardContent parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$CardContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
