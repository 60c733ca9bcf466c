package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AppliedFilter extends GeneratedMessageLite<AppliedFilter, AppliedFilter.AppliedFilterBuilder> implements MessageLiteOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OPTIONAPPLIED_FIELD_NUMBER = 2;
    private static volatile Parser<AppliedFilter> PARSER;
    private static final AppliedFilter DEFAULT_INSTANCE = new AppliedFilter();
    private String name_ = "";
    private Internal.ProtobufList<OptionApplied> optionApplied_ = GeneratedMessageLite.emptyProtobufList();

    private AppliedFilter() {
    }

    private void addAllOptionApplied(Iterable<? extends OptionApplied> iterable) {
        ensureOptionAppliedIsMutable();
        AbstractMessageLite.addAll(iterable, this.optionApplied_);
    }

    private void addOptionApplied(OptionApplied optionApplied) {
        optionApplied.getClass();
        ensureOptionAppliedIsMutable();
        this.optionApplied_.add(optionApplied);
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOptionApplied() {
        this.optionApplied_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureOptionAppliedIsMutable() {
        Internal.ProtobufList<OptionApplied> protobufList = this.optionApplied_;
        if (!protobufList.isModifiable()) {
            this.optionApplied_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static AppliedFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppliedFilterBuilder newBuilder() {
        return (AppliedFilterBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppliedFilter parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppliedFilter parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AppliedFilter> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeOptionApplied(int i) {
        ensureOptionAppliedIsMutable();
        this.optionApplied_.remove(i);
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setOptionApplied(int i, OptionApplied optionApplied) {
        optionApplied.getClass();
        ensureOptionAppliedIsMutable();
        this.optionApplied_.set(i, optionApplied);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AppliedFilter();
            case NEW_BUILDER:
                return new AppliedFilterBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"name_", "optionApplied_", OptionApplied.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AppliedFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (AppliedFilter.class) {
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

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public OptionApplied getOptionApplied(int i) {
        return this.optionApplied_.get(i);
    }

    public int getOptionAppliedCount() {
        return this.optionApplied_.size();
    }

    public List<OptionApplied> getOptionAppliedList() {
        return this.optionApplied_;
    }

    public PaymentOrBuilder getOptionAppliedOrBuilder(int i) {
        return this.optionApplied_.get(i);
    }

    public List<? extends PaymentOrBuilder> getOptionAppliedOrBuilderList() {
        return this.optionApplied_;
    }

    public static AppliedFilterBuilder newBuilder(AppliedFilter appliedFilter) {
        return (AppliedFilterBuilder) DEFAULT_INSTANCE.createBuilder(appliedFilter);
    }

    public static AppliedFilter parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AppliedFilter parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AppliedFilter parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addOptionApplied(int i, OptionApplied optionApplied) {
        optionApplied.getClass();
        ensureOptionAppliedIsMutable();
        this.optionApplied_.add(i, optionApplied);
    }

    public static AppliedFilter parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AppliedFilter parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static AppliedFilter parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static AppliedFilter parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppliedFilter parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AppliedFilter parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AppliedFilter parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class AppliedFilterBuilder extends GeneratedMessageLite.Builder<AppliedFilter, AppliedFilterBuilder> implements MessageLiteOrBuilder {
        private AppliedFilterBuilder() {
            super(AppliedFilter.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AppliedFilter.class, DEFAULT_INSTANCE);
    }
}
