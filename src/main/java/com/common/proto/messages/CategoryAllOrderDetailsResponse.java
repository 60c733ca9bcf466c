package com.common.proto.messages;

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

public final class CategoryAllOrderDetailsResponse extends
        GeneratedMessageLite<CategoryAllOrderDetailsResponse, CategoryAllOrderDetailsResponse.Builder> implements
        MessageLiteOrBuilder {
    private CategoryAllOrderDetailsResponse() {
    }
    private static final CategoryAllOrderDetailsResponse DEFAULT_INSTANCE = new CategoryAllOrderDetailsResponse();
    static {
        GeneratedMessageLite.registerDefaultInstance(CategoryAllOrderDetailsResponse.class, DEFAULT_INSTANCE);
    }
    private Internal.ProtobufList<CategoryOrderDetailsResponse> categoryOrderDetailsResponse_ = emptyProtobufList();

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:{
                return new CategoryAllOrderDetailsResponse();
            }
            case NEW_BUILDER:{
                return new Builder();
            }
            case BUILD_MESSAGE_INFO:{
                Object[] objects = new Object[]{
                        "categoryOrderDetailsResponse_",
                        CategoryOrderDetailsResponse.class,
                        "responseStatus_",
                };
                // Encoded field layout read by the protobuf lite runtime
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:{
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:{
                Parser<CategoryAllOrderDetailsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryAllOrderDetailsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CategoryAllOrderDetailsResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:{
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED:{
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int CATEGORYORDERDETAILSRESPONSE_FIELD_NUMBER = 1;
    private static volatile Parser<CategoryAllOrderDetailsResponse> PARSER = null;

    public List<CategoryOrderDetailsResponse> getCategoryOrderDetailsResponseList() {
        return this.categoryOrderDetailsResponse_;
    }

    public List<? extends CategoryOrderDetailsResponseOrBuilder> getCategoryOrderDetailsResponseOrBuilderList() {
        return this.categoryOrderDetailsResponse_;
    }

    public int getCategoryOrderDetailsResponseCount() {
        return this.categoryOrderDetailsResponse_.size();
    }

    public CategoryOrderDetailsResponse getCategoryOrderDetailsResponse(int index) {
        return this.categoryOrderDetailsResponse_.get(index);
    }

    public CategoryOrderDetailsResponseOrBuilder getCategoryOrderDetailsResponseOrBuilder(int index) {
        return this.categoryOrderDetailsResponse_.get(index);
    }

    private void ensureCategoryOrderDetailsResponseIsMutable() {
        Internal.ProtobufList<CategoryOrderDetailsResponse> protobufList = this.categoryOrderDetailsResponse_;
        if (!protobufList.isModifiable()) {
            this.categoryOrderDetailsResponse_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setCategoryOrderDetailsResponse(int index, CategoryOrderDetailsResponse value) {
        value.getClass();
        ensureCategoryOrderDetailsResponseIsMutable();
        this.categoryOrderDetailsResponse_.set(index, value);
    }

    private void addCategoryOrderDetailsResponse(CategoryOrderDetailsResponse value) {
        value.getClass();
        ensureCategoryOrderDetailsResponseIsMutable();
        this.categoryOrderDetailsResponse_.add(value);
    }

    private void addCategoryOrderDetailsResponse(int index, CategoryOrderDetailsResponse value) {
        value.getClass();
        ensureCategoryOrderDetailsResponseIsMutable();
        this.categoryOrderDetailsResponse_.add(index, value);
    }

    private void addAllCategoryOrderDetailsResponse(Iterable<? extends CategoryOrderDetailsResponse> values) {
        ensureCategoryOrderDetailsResponseIsMutable();
        AbstractMessageLite.addAll(values, this.categoryOrderDetailsResponse_);
    }

    private void clearCategoryOrderDetailsResponse() {
        this.categoryOrderDetailsResponse_ = emptyProtobufList();
    }

    private void removeCategoryOrderDetailsResponse(int index) {
        ensureCategoryOrderDetailsResponseIsMutable();
        this.categoryOrderDetailsResponse_.remove(index);
    }

    public static final int RESPONSE_STATUS_FIELD_NUMBER = 2;
    private ResponseStatus responseStatus_;

    public boolean hasResponseStatus() {
        return this.responseStatus_ != null;
    }

    public ResponseStatus getResponseStatus() {
        ResponseStatus responseStatus = this.responseStatus_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
        this.responseStatus_ = value;
    }

    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
        ResponseStatus responseStatus = this.responseStatus_;
        if (responseStatus != null && responseStatus != ResponseStatus.getDefaultInstance()) {
            this.responseStatus_ = ResponseStatus.newBuilder(this.responseStatus_).mergeFrom(value).buildPartial();
        }
        else {
            this.responseStatus_ = value;
        }
    }

    private void clearResponseStatus() {
        this.responseStatus_ = null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CategoryAllOrderDetailsResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCategoryOrderDetailsResponse(int i, CategoryOrderDetailsResponse categoryOrderDetailsResponse) {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).setCategoryOrderDetailsResponse(i, categoryOrderDetailsResponse);
            return this;
        }

        public Builder addCategoryOrderDetailsResponse(CategoryOrderDetailsResponse categoryOrderDetailsResponse) {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).addCategoryOrderDetailsResponse(categoryOrderDetailsResponse);
            return this;
        }

        public Builder addCategoryOrderDetailsResponse(int i, CategoryOrderDetailsResponse categoryOrderDetailsResponse) {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).addCategoryOrderDetailsResponse(i, categoryOrderDetailsResponse);
            return this;
        }

        public Builder addAllCategoryOrderDetailsResponse(Iterable<? extends CategoryOrderDetailsResponse> iterable) {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).addAllCategoryOrderDetailsResponse(iterable);
            return this;
        }

        public Builder clearCategoryOrderDetailsResponse() {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).clearCategoryOrderDetailsResponse();
            return this;
        }

        public Builder removeCategoryOrderDetailsResponse(int i) {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).removeCategoryOrderDetailsResponse(i);
            return this;
        }

        public Builder setResponseStatus(ResponseStatus value) {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).setResponseStatus(value);
            return this;
        }

        public Builder mergeResponseStatus(ResponseStatus value) {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).mergeResponseStatus(value);
            return this;
        }

        public Builder clearResponseStatus() {
            copyOnWrite();
            ((CategoryAllOrderDetailsResponse) this.instance).clearResponseStatus();
            return this;
        }
    }

    public static CategoryAllOrderDetailsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CategoryAllOrderDetailsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryAllOrderDetailsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryAllOrderDetailsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CategoryAllOrderDetailsResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CategoryAllOrderDetailsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CategoryAllOrderDetailsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
