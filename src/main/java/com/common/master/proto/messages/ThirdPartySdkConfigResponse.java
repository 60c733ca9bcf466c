package com.common.master.proto.messages;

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

public final class ThirdPartySdkConfigResponse extends GeneratedMessageLite<ThirdPartySdkConfigResponse, ThirdPartySdkConfigResponse.Builder> implements MessageLiteOrBuilder {
    private static final ThirdPartySdkConfigResponse DEFAULT_INSTANCE;
    private static volatile Parser<ThirdPartySdkConfigResponse> PARSER = null;
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    public static final int REFRESH_TIME_FIELD_NUMBER = 2;
    private MapFieldLite<String, String> payload_ = MapFieldLite.emptyMapField();
    private String refreshTime_ = "";

    private void clearRefreshTime() {
        this.refreshTime_ = getDefaultInstance().getRefreshTime();
    }

    public static ThirdPartySdkConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutablePayloadMap() {
        return internalGetMutablePayload();
    }

    private MapFieldLite<String, String> internalGetMutablePayload() {
        if (!this.payload_.isMutable()) {
            this.payload_ = this.payload_.mutableCopy();
        }
        return this.payload_;
    }

    private MapFieldLite<String, String> internalGetPayload() {
        return this.payload_;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ThirdPartySdkConfigResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ThirdPartySdkConfigResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ThirdPartySdkConfigResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setRefreshTime(String value) {
        value.getClass();
        this.refreshTime_ = value;
    }

    private void setRefreshTimeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.refreshTime_ = value.toStringUtf8();
    }

    public boolean containsPayload(String key) {
        key.getClass();
        return internalGetPayload().containsKey(key);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ThirdPartySdkConfigResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u00012\u0002\u0208", new Object[]{"payload_", PayloadDefaultEntryHolder.defaultEntry, "refreshTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ThirdPartySdkConfigResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ThirdPartySdkConfigResponse.class) {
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

    @Deprecated
    public Map<String, String> getPayload() {
        return getPayloadMap();
    }

    public int getPayloadCount() {
        return internalGetPayload().size();
    }

    public Map<String, String> getPayloadMap() {
        return Collections.unmodifiableMap(internalGetPayload());
    }

    public String getPayloadOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetPayload();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getPayloadOrThrow(String key) {
        key.getClass();
        Map<String, String> map = internalGetPayload();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    public String getRefreshTime() {
        return this.refreshTime_;
    }

    public ByteString getRefreshTimeBytes() {
        return ByteString.copyFromUtf8(this.refreshTime_);
    }

    private static final class PayloadDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

        private PayloadDefaultEntryHolder() {
        }
    }

    public static Builder newBuilder(ThirdPartySdkConfigResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ThirdPartySdkConfigResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ThirdPartySdkConfigResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ThirdPartySdkConfigResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThirdPartySdkConfigResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ThirdPartySdkConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThirdPartySdkConfigResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ThirdPartySdkConfigResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ThirdPartySdkConfigResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ThirdPartySdkConfigResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ThirdPartySdkConfigResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private ThirdPartySdkConfigResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ThirdPartySdkConfigResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ThirdPartySdkConfigResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        ThirdPartySdkConfigResponse defaultInstance = new ThirdPartySdkConfigResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThirdPartySdkConfigResponse.class, defaultInstance);
    }
}
