package com.torverio.bus.v1.messages;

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

public final class HandlePaymentResponse extends GeneratedMessageLite<HandlePaymentResponse, HandlePaymentResponse.Builder> implements MessageLiteOrBuilder {
    private static final HandlePaymentResponse DEFAULT_INSTANCE;
    public static final int ORDER_UID_FIELD_NUMBER = 1;
    private static volatile Parser<HandlePaymentResponse> PARSER = null;
    public static final int RESPONSE_MAP_FIELD_NUMBER = 2;
    private String orderUid_ = "";
    private MapFieldLite<String, String> responseMap_ = MapFieldLite.emptyMapField();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<HandlePaymentResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HandlePaymentResponse.DEFAULT_INSTANCE);
        }
    }

    private static final class MapEntryDefaults {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

        private MapEntryDefaults() {
        }
    }

    private HandlePaymentResponse() {
    }

    public String getOrderUid() {
        return this.orderUid_;
    }

    public ByteString getOrderUidBytes() {
        return ByteString.copyFromUtf8(this.orderUid_);
    }

    private void setOrderUid(String value) {
        if (value != null) {
            this.orderUid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearOrderUid() {
        this.orderUid_ = getDefaultInstance().getOrderUid();
    }

    private void setOrderUidBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.orderUid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private MapFieldLite<String, String> internalGetResponseMap() {
        return this.responseMap_;
    }

    private MapFieldLite<String, String> internalGetMutableResponseMap() {
        if (!this.responseMap_.isMutable()) {
            this.responseMap_ = this.responseMap_.mutableCopy();
        }
        return this.responseMap_;
    }

    public int getResponseMapCount() {
        return internalGetResponseMap().size();
    }

    public boolean containsResponseMap(String key) {
        if (key != null) {
            return internalGetResponseMap().containsKey(key);
        }
        throw new NullPointerException();
    }

    @Deprecated
    public Map<String, String> getResponseMap() {
        return getResponseMapMap();
    }

    public Map<String, String> getResponseMapMap() {
        return Collections.unmodifiableMap(internalGetResponseMap());
    }

    public String getResponseMapOrDefault(String key, String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetResponseMap();
            if (map.containsKey(key)) {
                defaultValue = (String) map.get(key);
            }
            return defaultValue;
        }
        throw new NullPointerException();
    }

    public String getResponseMapOrThrow(String key) {
        if (key != null) {
            Map<String, String> map = internalGetResponseMap();
            if (map.containsKey(key)) {
                return (String) map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    private Map<String, String> getMutableResponseMapMap() {
        return internalGetMutableResponseMap();
    }

    public static HandlePaymentResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandlePaymentResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandlePaymentResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandlePaymentResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandlePaymentResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandlePaymentResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandlePaymentResponse parseFrom(InputStream input) throws IOException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HandlePaymentResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HandlePaymentResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (HandlePaymentResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HandlePaymentResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandlePaymentResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HandlePaymentResponse parseFrom(CodedInputStream input) throws IOException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HandlePaymentResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandlePaymentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HandlePaymentResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HandlePaymentResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"orderUid_", "responseMap_", MapEntryDefaults.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u0001\u0208\u00022", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (HandlePaymentResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        HandlePaymentResponse defaultInstance = new HandlePaymentResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HandlePaymentResponse.class, defaultInstance);
    }

    public static HandlePaymentResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HandlePaymentResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
