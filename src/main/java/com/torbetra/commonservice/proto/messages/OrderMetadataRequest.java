package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.AbstractMessageLite;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class OrderMetadataRequest extends GeneratedMessageLite<OrderMetadataRequest, OrderMetadataRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_DATA_FIELD_NUMBER = 3;
    public static final int CATEGORY_ID_FIELD_NUMBER = 2;
    private static final OrderMetadataRequest DEFAULT_INSTANCE = new OrderMetadataRequest();
    public static final int LEGACY_USER_FIELD_NUMBER = 5;
    private static volatile Parser<OrderMetadataRequest> PARSER = null;
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private int categoryId_;
    private MapFieldLite<String, String> categoryData_ = MapFieldLite.emptyMapField();
    private boolean legacyUser_;
    private String orderId_ = "";

    private static final class DefaultEntries {
        static final MapEntryLite<String, String> categoryDataEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private OrderMetadataRequest() {
    }

    private void setOrderId(String orderId) {
        if (orderId != null) {
            this.orderId_ = orderId;
            return;
        }
        throw new NullPointerException();
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    private void setOrderIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.orderId_ = value.toStringUtf8();
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    public int getCategoryId() {
        return this.categoryId_;
    }

    private void setCategoryId(int value) {
        this.categoryId_ = value;
    }

    private void clearCategoryId() {
        this.categoryId_ = 0;
    }

    private MapFieldLite<String, String> internalGetCategoryData() {
        return this.categoryData_;
    }

    private MapFieldLite<String, String> internalGetMutableCategoryData() {
        if (!this.categoryData_.isMutable()) {
            this.categoryData_ = this.categoryData_.mutableCopy();
        }
        return this.categoryData_;
    }

    public int getCategoryDataCount() {
        return internalGetCategoryData().size();
    }

    public boolean containsCategoryData(String key) {
        if (key != null) {
            return internalGetCategoryData().containsKey(key);
        }
        throw new NullPointerException();
    }

    @Deprecated
    public Map<String, String> getCategoryData() {
        return getCategoryDataMap();
    }

    public Map<String, String> getCategoryDataMap() {
        return Collections.unmodifiableMap(internalGetCategoryData());
    }

    public String getCategoryDataOrDefault(String key, String defaultValue) {
        if (key != null) {
            MapFieldLite<String, String> map = internalGetCategoryData();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            return defaultValue;
        }
        throw new NullPointerException();
    }

    public String getCategoryDataOrThrow(String key) {
        if (key != null) {
            MapFieldLite<String, String> map = internalGetCategoryData();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    private Map<String, String> getMutableCategoryDataMap() {
        return internalGetMutableCategoryData();
    }

    public boolean getLegacyUser() {
        return this.legacyUser_;
    }

    private void setLegacyUser(boolean value) {
        this.legacyUser_ = value;
    }

    private void clearLegacyUser() {
        this.legacyUser_ = false;
    }

    public static OrderMetadataRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderMetadataRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderMetadataRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderMetadataRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderMetadataRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrderMetadataRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OrderMetadataRequest parseFrom(InputStream input) throws IOException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderMetadataRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderMetadataRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderMetadataRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OrderMetadataRequest parseFrom(CodedInputStream input) throws IOException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OrderMetadataRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (OrderMetadataRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(OrderMetadataRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderMetadataRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(OrderMetadataRequest.DEFAULT_INSTANCE);
        }

        public Builder setOrderId(String value) {
            copyOnWrite();
            ((OrderMetadataRequest) this.instance).setOrderId(value);
            return this;
        }

        public Builder setCategoryId(int value) {
            copyOnWrite();
            ((OrderMetadataRequest) this.instance).setCategoryId(value);
            return this;
        }

        public Builder putCategoryData(String key, String value) {
            if (key == null) {
                throw new NullPointerException();
            } else if (value != null) {
                copyOnWrite();
                ((OrderMetadataRequest) this.instance).getMutableCategoryDataMap().put(key, value);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public Builder putAllCategoryData(Map<String, String> values) {
            copyOnWrite();
            ((OrderMetadataRequest) this.instance).getMutableCategoryDataMap().putAll(values);
            return this;
        }

        public Builder setLegacyUser(boolean value) {
            copyOnWrite();
            ((OrderMetadataRequest) this.instance).setLegacyUser(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderMetadataRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names and encoded layout used by the schema-based runtime
                Object[] objects = {"orderId_", "categoryId_", "categoryData_", DefaultEntries.categoryDataEntry, "legacyUser_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0004\0\0\u0001\u0005\u0004\u0001\0\0\u0001\u0208\u0002\u0006\u00032\u0005\u0007", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OrderMetadataRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderMetadataRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static OrderMetadataRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderMetadataRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(OrderMetadataRequest.class, DEFAULT_INSTANCE);
    }
}
