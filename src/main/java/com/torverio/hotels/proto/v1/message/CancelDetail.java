package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class CancelDetail extends GeneratedMessageLite<CancelDetail, CancelDetail.Builder> implements CancelDetailOrBuilder {
    public static final int CANCELDETAILDATA_FIELD_NUMBER = 2;
    private static final CancelDetail DEFAULT_INSTANCE = new CancelDetail();
    public static final int KEY_FIELD_NUMBER = 1;
    private static volatile Parser<CancelDetail> PARSER;
    private Internal.ProtobufList<CancelDetailData> cancelDetailData_ = GeneratedMessageLite.emptyProtobufList();
    private String key_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CancelDetail.class, DEFAULT_INSTANCE);
    }

    private CancelDetail() {
    }

    private void addAllCancelDetailData(Iterable<? extends CancelDetailData> values) {
        ensureCancelDetailDataIsMutable();
        AbstractMessageLite.addAll(values, this.cancelDetailData_);
    }

    private void addCancelDetailData(CancelDetailData value) {
        value.getClass();
        ensureCancelDetailDataIsMutable();
        this.cancelDetailData_.add(value);
    }

    private void clearCancelDetailData() {
        this.cancelDetailData_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearKey() {
        this.key_ = getDefaultInstance().getKey();
    }

    private void ensureCancelDetailDataIsMutable() {
        Internal.ProtobufList<CancelDetailData> tmp = this.cancelDetailData_;
        if (!tmp.isModifiable()) {
            this.cancelDetailData_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static CancelDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CancelDetail parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CancelDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCancelDetailData(int index) {
        ensureCancelDetailDataIsMutable();
        this.cancelDetailData_.remove(index);
    }

    private void setCancelDetailData(int index, CancelDetailData value) {
        value.getClass();
        ensureCancelDetailDataIsMutable();
        this.cancelDetailData_.set(index, value);
    }

    private void setKey(String value) {
        value.getClass();
        this.key_ = value;
    }

    private void setKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.key_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CancelDetail();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b", new Object[]{"key_", "cancelDetailData_", CancelDetailData.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CancelDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (CancelDetail.class) {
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

    public CancelDetailData getCancelDetailData(int index) {
        return this.cancelDetailData_.get(index);
    }

    public int getCancelDetailDataCount() {
        return this.cancelDetailData_.size();
    }

    public List<CancelDetailData> getCancelDetailDataList() {
        return this.cancelDetailData_;
    }

    public CancelDetailDataOrBuilder getCancelDetailDataOrBuilder(int index) {
        return this.cancelDetailData_.get(index);
    }

    public List<? extends CancelDetailDataOrBuilder> getCancelDetailDataOrBuilderList() {
        return this.cancelDetailData_;
    }

    public String getKey() {
        return this.key_;
    }

    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(this.key_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CancelDetail, Builder> implements CancelDetailOrBuilder {
        private Builder() {
            super(CancelDetail.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(CancelDetail prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CancelDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancelDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancelDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addCancelDetailData(int index, CancelDetailData value) {
        value.getClass();
        ensureCancelDetailDataIsMutable();
        this.cancelDetailData_.add(index, value);
    }

    public static CancelDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancelDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CancelDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CancelDetail parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CancelDetail parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CancelDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
