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
import java.util.Objects;

public final class Sort extends GeneratedMessageLite<Sort, Sort.SortBuilder> implements ResultOrBuilder {
    private static final Sort DEFAULT_INSTANCE = new Sort();
    private static volatile Parser<Sort> PARSER;
    public static final int SORT_ID_FIELD_NUMBER = 1;
    private int sortId_;
    public static final int SORT_NAME_FIELD_NUMBER = 2;
    private String sortName_ = "";

    private Sort() {
    }

    private void clearSortId() {
        this.sortId_ = 0;
    }

    private void clearSortName() {
        this.sortName_ = DEFAULT_INSTANCE.getSortName();
    }

    public static Sort getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SortBuilder newBuilder() {
        return (SortBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Sort parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Sort) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Sort parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Sort> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSortId(int i) {
        this.sortId_ = i;
    }

    private void setSortName(String str) {
        Objects.requireNonNull(str);
        this.sortName_ = str;
    }

    private void setSortNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sortName_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Sort();
            case NEW_BUILDER:
                return new SortBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0006\u0002\u0208", new Object[]{"sortId_", "sortName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Sort> parser = PARSER;
                if (parser == null) {
                    synchronized (Sort.class) {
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

    public int getSortId() {
        return this.sortId_;
    }

    public String getSortName() {
        return this.sortName_;
    }

    public ByteString getSortNameBytes() {
        return ByteString.copyFromUtf8(this.sortName_);
    }

    public static SortBuilder newBuilder(Sort sort) {
        return (SortBuilder) DEFAULT_INSTANCE.createBuilder(sort);
    }

    public static Sort parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Sort) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Sort parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Sort parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Sort parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Sort parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Sort parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Sort parseFrom(InputStream inputStream) throws IOException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Sort parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Sort parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Sort parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Sort) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class SortBuilder extends GeneratedMessageLite.Builder<Sort, SortBuilder> implements ResultOrBuilder {
        private SortBuilder() {
            super(Sort.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Sort.class, DEFAULT_INSTANCE);
    }
}
