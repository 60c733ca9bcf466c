package com.torverio.hotels.proto.v1.message;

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

public final class AppliedFilterData extends GeneratedMessageLite<AppliedFilterData, AppliedFilterData.AppliedFilterDataBuilder> implements HotelOrBuilder {
    public static final int APPLIEDFILTERVALUELIST_FIELD_NUMBER = 3;
    public static final int FILTERID_FIELD_NUMBER = 1;
    private static volatile Parser<AppliedFilterData> PARSER;
    public static final int TITLE_FIELD_NUMBER = 2;
    private static final AppliedFilterData DEFAULT_INSTANCE = new AppliedFilterData();
    private AppliedFilterValueList appliedFilterValueList_;
    private int filterId_;
    private String title_ = "";

    private AppliedFilterData() {
    }

    private void clearAppliedFilterValueList() {
        this.appliedFilterValueList_ = null;
    }

    private void clearFilterId() {
        this.filterId_ = 0;
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    public static AppliedFilterData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAppliedFilterValueList(AppliedFilterValueList appliedFilterValueList) {
        appliedFilterValueList.getClass();
        AppliedFilterValueList appliedFilterValueList2 = this.appliedFilterValueList_;
        if (appliedFilterValueList2 == null || appliedFilterValueList2 == AppliedFilterValueList.getDefaultInstance()) {
            this.appliedFilterValueList_ = appliedFilterValueList;
        } else {
            this.appliedFilterValueList_ = AppliedFilterValueList.newBuilder(this.appliedFilterValueList_).mergeFrom(appliedFilterValueList).buildPartial();
        }
    }

    public static AppliedFilterDataBuilder newBuilder() {
        return (AppliedFilterDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppliedFilterData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppliedFilterData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AppliedFilterData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppliedFilterValueList(AppliedFilterValueList appliedFilterValueList) {
        appliedFilterValueList.getClass();
        this.appliedFilterValueList_ = appliedFilterValueList;
    }

    private void setFilterId(int i) {
        this.filterId_ = i;
    }

    private void setTitle(String str) {
        str.getClass();
        this.title_ = str;
    }

    private void setTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AppliedFilterData();
            case NEW_BUILDER:
                return new AppliedFilterDataBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"filterId_", "title_", "appliedFilterValueList_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\t", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AppliedFilterData> parser = PARSER;
                if (parser == null) {
                    synchronized (AppliedFilterData.class) {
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

    public AppliedFilterValueList getAppliedFilterValueList() {
        AppliedFilterValueList appliedFilterValueList = this.appliedFilterValueList_;
        return appliedFilterValueList == null ? AppliedFilterValueList.getDefaultInstance() : appliedFilterValueList;
    }

    public int getFilterId() {
        return this.filterId_;
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    public boolean hasAppliedFilterValueList() {
        return this.appliedFilterValueList_ != null;
    }

    public static AppliedFilterDataBuilder newBuilder(AppliedFilterData appliedFilterData) {
        return (AppliedFilterDataBuilder) DEFAULT_INSTANCE.createBuilder(appliedFilterData);
    }

    public static AppliedFilterData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AppliedFilterData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AppliedFilterData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AppliedFilterData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AppliedFilterData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static AppliedFilterData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static AppliedFilterData parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AppliedFilterData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AppliedFilterData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AppliedFilterData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class AppliedFilterDataBuilder extends GeneratedMessageLite.Builder<AppliedFilterData, AppliedFilterDataBuilder> implements HotelOrBuilder {
        public AppliedFilterDataBuilder setAppliedFilterValueList(AppliedFilterValueList appliedFilterValueList) {
            copyOnWrite();
            ((AppliedFilterData) instance).setAppliedFilterValueList(appliedFilterValueList);
            return this;
        }

        public AppliedFilterDataBuilder setFilterId(int i) {
            copyOnWrite();
            ((AppliedFilterData) instance).setFilterId(i);
            return this;
        }

        public AppliedFilterDataBuilder setTitle(String str) {
            copyOnWrite();
            ((AppliedFilterData) instance).setTitle(str);
            return this;
        }

        private AppliedFilterDataBuilder() {
            super(AppliedFilterData.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AppliedFilterData.class, DEFAULT_INSTANCE);
    }
}
