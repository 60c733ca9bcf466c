package com.common.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.nio.ByteBuffer;
import java.util.Map;

public  final class CategoryDataResponseMessage extends
        GeneratedMessageLite<
                CategoryDataResponseMessage, CategoryDataResponseMessage.CategoryDataResponseBuilder>
        implements MessageLiteOrBuilder {
    private CategoryDataResponseMessage() {
        categoryData_ = MapFieldLite.emptyMapField();
    }
    private static final class MapEntryDefaults {
        static final MapEntryLite<String, String> defaultEntry =
                MapEntryLite.<String, String>newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }
    private MapFieldLite<String, String> categoryData_;

    private MapFieldLite<String, String> internalGetCategoryData() {
        return categoryData_;
    }

    private com.torverio.proto.message.ResponseStatus responseStatus_;

    public static final int CATEGORY_DATA_FIELD_NUMBER = 1;
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 2;

    private void clearResponseStatus() {
        responseStatus_ = null;
    }

    private static final CategoryDataResponseMessage DEFAULT_INSTANCE;
    static {
        CategoryDataResponseMessage defaultInstance = new CategoryDataResponseMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CategoryDataResponseMessage.class, defaultInstance);
    }

    public static CategoryDataResponseMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CategoryDataResponseMessage> PARSER;

    private Map<String, String> getMutableCategoryDataMap() {
        return internalGetMutableCategoryData();
    }
    private MapFieldLite<String, String> internalGetMutableCategoryData() {
        if (!categoryData_.isMutable()) {
            categoryData_ = categoryData_.mutableCopy();
        }
        return categoryData_;
    }

    private void mergeResponseStatus(com.torverio.proto.message.ResponseStatus value) {
        value.getClass();
        com.torverio.proto.message.ResponseStatus currentStatus = responseStatus_;
        if (currentStatus == null ||
                currentStatus == com.torverio.proto.message.ResponseStatus.getDefaultInstance()) {
            responseStatus_ = value;
        } else {
            responseStatus_ =
                    com.torverio.proto.message.ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
        }
    }
    public static CategoryDataResponseBuilder newBuilder() {
        return (CategoryDataResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CategoryDataResponseMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryDataResponseMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException{
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CategoryDataResponseMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setResponseStatus(com.torverio.proto.message.ResponseStatus value) {
        value.getClass();
        responseStatus_ = value;
    }

    public boolean containsCategoryData(
            String key) {
        key.getClass();
        return internalGetCategoryData().containsKey(key);
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CategoryDataResponseMessage();
            }
            case NEW_BUILDER: {
                return new CategoryDataResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "categoryData_",
                        MapEntryDefaults.defaultEntry,
                        "responseStatus_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000" +
                                "\u00012\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CategoryDataResponseMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryDataResponseMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CategoryDataResponseMessage>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public Map<String, String> getCategoryData() {
        return getCategoryDataMap();
    }

    public int getCategoryDataCount() {
        return internalGetCategoryData().size();
    }
    public Map<String, String> getCategoryDataMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetCategoryData());
    }

    public String getCategoryDataOrDefault(
            String key,
            String defaultValue) {
        key.getClass();
        Map<String, String> map =
                internalGetCategoryData();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    public String getCategoryDataOrThrow(
            String key) {
        key.getClass();
        Map<String, String> map =
                internalGetCategoryData();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public com.torverio.proto.message.ResponseStatus getResponseStatus() {
        return responseStatus_ == null ? com.torverio.proto.message.ResponseStatus.getDefaultInstance() : responseStatus_;
    }

    public boolean hasResponseStatus() {
        return responseStatus_ != null;
    }
    public static CategoryDataResponseBuilder newBuilder(CategoryDataResponseMessage prototype) {
        return (CategoryDataResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CategoryDataResponseMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CategoryDataResponseMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryDataResponseMessage parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryDataResponseMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CategoryDataResponseMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CategoryDataResponseMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CategoryDataResponseMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CategoryDataResponseMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CategoryDataResponseMessage parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CategoryDataResponseMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class CategoryDataResponseBuilder extends
            GeneratedMessageLite.Builder<
                    CategoryDataResponseMessage, CategoryDataResponseBuilder>
            implements MessageLiteOrBuilder {
        // Construct using com.common.proto.messages.CategoryDataResponseMessage.newBuilder()
        private CategoryDataResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
