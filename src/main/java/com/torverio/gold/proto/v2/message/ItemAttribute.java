package com.torverio.gold.proto.v2.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class ItemAttribute extends GeneratedMessageLite<ItemAttribute, ItemAttribute.Builder> implements AddressActionOrBuilder {
    private static final ItemAttribute DEFAULT_INSTANCE = new ItemAttribute();
    public static final int EXTRA_KEY_FIELD_NUMBER = 3;
    public static final int EXTRA_VALUE_FIELD_NUMBER = 4;
    public static final int KEY_FIELD_NUMBER = 1;
    private static volatile Parser<ItemAttribute> PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 2;
    private MapFieldLite<String, String> key_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String> value_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String> extraKey_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String> extraValue_ = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemAttribute.class, DEFAULT_INSTANCE);
    }

    private static final class ExtraKeyDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private static final class ExtraValueDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private static final class KeyDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private static final class ValueDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private ItemAttribute() {
    }

    public static ItemAttribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableExtraKeyMap() {
        return internalGetMutableExtraKey();
    }

    private Map<String, String> getMutableExtraValueMap() {
        return internalGetMutableExtraValue();
    }

    private Map<String, String> getMutableKeyMap() {
        return internalGetMutableKey();
    }

    private Map<String, String> getMutableValueMap() {
        return internalGetMutableValue();
    }

    private MapFieldLite<String, String> internalGetExtraKey() {
        return this.extraKey_;
    }

    private MapFieldLite<String, String> internalGetExtraValue() {
        return this.extraValue_;
    }

    private MapFieldLite<String, String> internalGetKey() {
        return this.key_;
    }

    private MapFieldLite<String, String> internalGetMutableExtraKey() {
        if (!this.extraKey_.isMutable()) {
            this.extraKey_ = this.extraKey_.mutableCopy();
        }
        return this.extraKey_;
    }

    private MapFieldLite<String, String> internalGetMutableExtraValue() {
        if (!this.extraValue_.isMutable()) {
            this.extraValue_ = this.extraValue_.mutableCopy();
        }
        return this.extraValue_;
    }

    private MapFieldLite<String, String> internalGetMutableKey() {
        if (!this.key_.isMutable()) {
            this.key_ = this.key_.mutableCopy();
        }
        return this.key_;
    }

    private MapFieldLite<String, String> internalGetMutableValue() {
        if (!this.value_.isMutable()) {
            this.value_ = this.value_.mutableCopy();
        }
        return this.value_;
    }

    private MapFieldLite<String, String> internalGetValue() {
        return this.value_;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemAttribute parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static ItemAttribute parseFrom(ByteBuffer inStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inStream);
    }

    public static Parser<ItemAttribute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean containsExtraKey(String key) {
        key.getClass();
        return internalGetExtraKey().containsKey(key);
    }

    public boolean containsExtraValue(String key) {
        key.getClass();
        return internalGetExtraValue().containsKey(key);
    }

    public boolean containsKey(String key) {
        key.getClass();
        return internalGetKey().containsKey(key);
    }

    public boolean containsValue(String key) {
        key.getClass();
        return internalGetValue().containsKey(key);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object obj) {
        Parser<ItemAttribute> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemAttribute();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0004\u0000\u0000\u00012\u00022\u00032\u00042", new Object[]{"key_", KeyDefaultEntryHolder.defaultEntry, "value_", ValueDefaultEntryHolder.defaultEntry, "extraKey_", ExtraKeyDefaultEntryHolder.defaultEntry, "extraValue_", ExtraValueDefaultEntryHolder.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser<ItemAttribute> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (ItemAttribute.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    public Map<String, String> getExtraKey() {
        return getExtraKeyMap();
    }

    public int getExtraKeyCount() {
        return internalGetExtraKey().size();
    }

    public Map<String, String> getExtraKeyMap() {
        return Collections.unmodifiableMap(internalGetExtraKey());
    }

    public String getExtraKeyOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetExtraKey();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getExtraKeyOrThrow(String key) {
        key.getClass();
        Map<String, String> map = internalGetExtraKey();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    @Deprecated
    public Map<String, String> getExtraValue() {
        return getExtraValueMap();
    }

    public int getExtraValueCount() {
        return internalGetExtraValue().size();
    }

    public Map<String, String> getExtraValueMap() {
        return Collections.unmodifiableMap(internalGetExtraValue());
    }

    public String getExtraValueOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetExtraValue();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getExtraValueOrThrow(String key) {
        key.getClass();
        Map<String, String> map = internalGetExtraValue();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    @Deprecated
    public Map<String, String> getKey() {
        return getKeyMap();
    }

    public int getKeyCount() {
        return internalGetKey().size();
    }

    public Map<String, String> getKeyMap() {
        return Collections.unmodifiableMap(internalGetKey());
    }

    public String getKeyOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetKey();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getKeyOrThrow(String key) {
        key.getClass();
        Map<String, String> map = internalGetKey();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    @Deprecated
    public Map<String, String> getValue() {
        return getValueMap();
    }

    public int getValueCount() {
        return internalGetValue().size();
    }

    public Map<String, String> getValueMap() {
        return Collections.unmodifiableMap(internalGetValue());
    }

    public String getValueOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetValue();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getValueOrThrow(String key) {
        key.getClass();
        Map<String, String> map = internalGetValue();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ItemAttribute, Builder> implements AddressActionOrBuilder {
        private Builder() {
            super(ItemAttribute.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(ItemAttribute prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ItemAttribute parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static ItemAttribute parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemAttribute parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemAttribute parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemAttribute parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ItemAttribute parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemAttribute parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemAttribute parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ItemAttribute parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ItemAttribute parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
