package com.torverio.donation.v1.messages;

import com.torverio.proto.message.ResponseStatus;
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

public final class GlobalSearchResponse extends
        GeneratedMessageLite<
                GlobalSearchResponse, GlobalSearchResponse.GlobalSearchResponseBuilder>
        implements
                MessageLiteOrBuilder {
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    public static final int SEARCH_DATA_FIELD_NUMBER = 2;
    private static final GlobalSearchResponse DEFAULT_INSTANCE;
    private static volatile Parser<GlobalSearchResponse> PARSER;
    private ResponseStatus responseStatus_;
    private Internal.ProtobufList<SearchData> searchData_ =
            emptyProtobufList();

    static {
        GlobalSearchResponse defaultInstance = new GlobalSearchResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GlobalSearchResponse.class, defaultInstance);
    }

    private GlobalSearchResponse() {
    }

    private void addAllSearchData(Iterable<? extends SearchData> values) {
        ensureSearchDataIsMutable();
        AbstractMessageLite.addAll(values, this.searchData_);
    }

    private void addSearchData(SearchData value) {
        value.getClass();
        ensureSearchDataIsMutable();
        this.searchData_.add(value);
    }

    private void addSearchData(int index, SearchData value) {
        value.getClass();
        ensureSearchDataIsMutable();
        this.searchData_.add(index, value);
    }

    private void clearResponseStatus() {
        this.responseStatus_ = null;
    }

    private void clearSearchData() {
        this.searchData_ = emptyProtobufList();
    }

    private void ensureSearchDataIsMutable() {
        Internal.ProtobufList<SearchData> list = this.searchData_;
        if (!list.isModifiable()) {
            this.searchData_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static GlobalSearchResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
        ResponseStatus responseStatus = this.responseStatus_;
        if (responseStatus != null && responseStatus != ResponseStatus.getDefaultInstance()) {
            this.responseStatus_ =
                    ResponseStatus.newBuilder(this.responseStatus_)
                            .mergeFrom(value)
                            .buildPartial();
        } else {
            this.responseStatus_ = value;
        }
    }

    public static GlobalSearchResponseBuilder newBuilder() {
        return (GlobalSearchResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GlobalSearchResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GlobalSearchResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<GlobalSearchResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeSearchData(int index) {
        ensureSearchDataIsMutable();
        this.searchData_.remove(index);
    }

    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
        this.responseStatus_ = value;
    }

    private void setSearchData(int index, SearchData value) {
        value.getClass();
        ensureSearchDataIsMutable();
        this.searchData_.set(index, value);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GlobalSearchResponse();
            case NEW_BUILDER:
                return new GlobalSearchResponseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {
                        "responseStatus_",
                        "searchData_",
                        SearchData.class
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GlobalSearchResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GlobalSearchResponse.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    public ResponseStatus getResponseStatus() {
        ResponseStatus responseStatus = this.responseStatus_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public SearchData getSearchData(int index) {
        return this.searchData_.get(index);
    }

    public int getSearchDataCount() {
        return this.searchData_.size();
    }

    public List<SearchData> getSearchDataList() {
        return this.searchData_;
    }

    public SearchDataOrBuilder getSearchDataOrBuilder(int index) {
        return this.searchData_.get(index);
    }

    public List<? extends SearchDataOrBuilder> getSearchDataOrBuilderList() {
        return this.searchData_;
    }

    public boolean hasResponseStatus() {
        return this.responseStatus_ != null;
    }

    public static GlobalSearchResponseBuilder newBuilder(GlobalSearchResponse prototype) {
        return (GlobalSearchResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GlobalSearchResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GlobalSearchResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GlobalSearchResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GlobalSearchResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GlobalSearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GlobalSearchResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GlobalSearchResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GlobalSearchResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GlobalSearchResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GlobalSearchResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class GlobalSearchResponseBuilder extends
            GeneratedMessageLite.Builder<GlobalSearchResponse, GlobalSearchResponseBuilder>
            implements
                    MessageLiteOrBuilder {
        private GlobalSearchResponseBuilder() {
            super(GlobalSearchResponse.DEFAULT_INSTANCE);
        }
    }
}
