package com.torbetra.commonservice.proto.messages;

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

public final class CategoryListResponse extends GeneratedMessageLite<CategoryListResponse, CategoryListResponse.CategoryListResponseBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_DATA_FIELD_NUMBER = 1;
    private static final CategoryListResponse DEFAULT_INSTANCE = new CategoryListResponse();
    private static volatile Parser<CategoryListResponse> PARSER;
    public static final int STATUS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<Category> categoryData_ = GeneratedMessageLite.emptyProtobufList();
    private ResponseStatus status_;

    // Makes the default instance known to the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(CategoryListResponse.class, DEFAULT_INSTANCE);
    }

    private CategoryListResponse() {
    }

    private void addAllCategoryData(Iterable<? extends Category> iterable) {
        ensureCategoryDataIsMutable();
        AbstractMessageLite.addAll(iterable, this.categoryData_);
    }

    private void addCategoryData(Category category) {
        if (category != null) {
            ensureCategoryDataIsMutable();
            this.categoryData_.add(category);
            return;
        }
        throw new NullPointerException();
    }

    private void addCategoryData(int i, Category category) {
        if (category != null) {
            ensureCategoryDataIsMutable();
            this.categoryData_.add(i, category);
            return;
        }
        throw new NullPointerException();
    }

    private void clearCategoryData() {
        this.categoryData_ = emptyProtobufList();
    }

    private void clearStatus() {
        this.status_ = null;
    }

    private void ensureCategoryDataIsMutable() {
        Internal.ProtobufList<Category> protobufList = this.categoryData_;
        if (!protobufList.isModifiable()) {
            this.categoryData_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static CategoryListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatus(ResponseStatus responseStatus) {
        if (responseStatus != null) {
            ResponseStatus responseStatus2 = this.status_;
            if (responseStatus2 == null || responseStatus2 == ResponseStatus.getDefaultInstance()) {
                this.status_ = responseStatus;
            } else {
                this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(responseStatus).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static CategoryListResponseBuilder newBuilder() {
        return (CategoryListResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CategoryListResponseBuilder newBuilder(CategoryListResponse categoryListResponse) {
        return (CategoryListResponseBuilder) DEFAULT_INSTANCE.createBuilder(categoryListResponse);
    }

    public static CategoryListResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CategoryListResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CategoryListResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<CategoryListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCategoryData(int i) {
        ensureCategoryDataIsMutable();
        this.categoryData_.remove(i);
    }

    private void setCategoryData(int i, Category category) {
        if (category != null) {
            ensureCategoryDataIsMutable();
            this.categoryData_.set(i, category);
            return;
        }
        throw new NullPointerException();
    }

    private void setStatus(ResponseStatus responseStatus) {
        if (responseStatus != null) {
            this.status_ = responseStatus;
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CategoryListResponse();
            case NEW_BUILDER:
                return new CategoryListResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\t", new Object[]{"categoryData_", Category.class, "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CategoryListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryListResponse.class) {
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

    public Category getCategoryData(int i) {
        return this.categoryData_.get(i);
    }

    public int getCategoryDataCount() {
        return this.categoryData_.size();
    }

    public List<Category> getCategoryDataList() {
        return this.categoryData_;
    }

    public com.google.protobuf.MessageLiteOrBuilder getCategoryDataOrBuilder(int i) {
        return this.categoryData_.get(i);
    }

    public List<? extends com.google.protobuf.MessageLiteOrBuilder> getCategoryDataOrBuilderList() {
        return this.categoryData_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = this.status_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public static final class CategoryListResponseBuilder extends GeneratedMessageLite.Builder<CategoryListResponse, CategoryListResponseBuilder> implements MessageLiteOrBuilder {
        private CategoryListResponseBuilder() {
            super(CategoryListResponse.DEFAULT_INSTANCE);
        }
    }

    public static CategoryListResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (CategoryListResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CategoryListResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CategoryListResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CategoryListResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CategoryListResponse parseFrom(InputStream inputStream) throws IOException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CategoryListResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CategoryListResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CategoryListResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static CategoryListResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CategoryListResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CategoryListResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }
}
