package com.torbetra.commonservice.proto.messages;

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

public final class CategoryData extends GeneratedMessageLite<CategoryData, CategoryData.CategoryDataBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_ATTRIBUTES_FIELD_NUMBER = 1;
    private static final CategoryData DEFAULT_INSTANCE = new CategoryData();
    private static volatile Parser<CategoryData> PARSER;
    private Internal.ProtobufList<ItemAttribute> categoryAttributes_ = GeneratedMessageLite.emptyProtobufList();

    // Makes the default instance known to the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(CategoryData.class, DEFAULT_INSTANCE);
    }

    private CategoryData() {
    }

    private void addAllCategoryAttributes(Iterable<? extends ItemAttribute> iterable) {
        ensureCategoryAttributesIsMutable();
        AbstractMessageLite.addAll(iterable, this.categoryAttributes_);
    }

    private void addCategoryAttributes(ItemAttribute itemAttribute) {
        if (itemAttribute != null) {
            ensureCategoryAttributesIsMutable();
            this.categoryAttributes_.add(itemAttribute);
            return;
        }
        throw new NullPointerException();
    }

    private void addCategoryAttributes(int i, ItemAttribute itemAttribute) {
        if (itemAttribute != null) {
            ensureCategoryAttributesIsMutable();
            this.categoryAttributes_.add(i, itemAttribute);
            return;
        }
        throw new NullPointerException();
    }

    private void clearCategoryAttributes() {
        this.categoryAttributes_ = emptyProtobufList();
    }

    private void ensureCategoryAttributesIsMutable() {
        Internal.ProtobufList<ItemAttribute> protobufList = this.categoryAttributes_;
        if (!protobufList.isModifiable()) {
            this.categoryAttributes_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static CategoryData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CategoryDataBuilder newBuilder() {
        return (CategoryDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CategoryDataBuilder newBuilder(CategoryData categoryData) {
        return (CategoryDataBuilder) DEFAULT_INSTANCE.createBuilder(categoryData);
    }

    public static CategoryData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CategoryData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CategoryData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<CategoryData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCategoryAttributes(int i) {
        ensureCategoryAttributesIsMutable();
        this.categoryAttributes_.remove(i);
    }

    private void setCategoryAttributes(int i, ItemAttribute itemAttribute) {
        if (itemAttribute != null) {
            ensureCategoryAttributesIsMutable();
            this.categoryAttributes_.set(i, itemAttribute);
            return;
        }
        throw new NullPointerException();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CategoryData();
            case NEW_BUILDER:
                return new CategoryDataBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"categoryAttributes_", ItemAttribute.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CategoryData> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryData.class) {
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

    public ItemAttribute getCategoryAttributes(int i) {
        return this.categoryAttributes_.get(i);
    }

    public int getCategoryAttributesCount() {
        return this.categoryAttributes_.size();
    }

    public List<ItemAttribute> getCategoryAttributesList() {
        return this.categoryAttributes_;
    }

    public ItemAttributeOrBuilder getCategoryAttributesOrBuilder(int i) {
        return this.categoryAttributes_.get(i);
    }

    public List<? extends ItemAttributeOrBuilder> getCategoryAttributesOrBuilderList() {
        return this.categoryAttributes_;
    }

    public static final class CategoryDataBuilder extends GeneratedMessageLite.Builder<CategoryData, CategoryDataBuilder> implements MessageLiteOrBuilder {
        private CategoryDataBuilder() {
            super(CategoryData.DEFAULT_INSTANCE);
        }
    }

    public static CategoryData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (CategoryData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CategoryData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CategoryData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CategoryData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CategoryData parseFrom(InputStream inputStream) throws IOException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CategoryData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CategoryData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CategoryData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static CategoryData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CategoryData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CategoryData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }
}
