package com.common.payment.proto.messages;

import com.torverio.proto.message.ResponseStatus;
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

public final class ChangePaymentModeResponse extends GeneratedMessageLite<ChangePaymentModeResponse, ChangePaymentModeResponse.Builder> implements MessageLiteOrBuilder {
    private static final ChangePaymentModeResponse DEFAULT_INSTANCE;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private static volatile Parser<ChangePaymentModeResponse> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private MapFieldLite<String, String> payload_ = MapFieldLite.emptyMapField();
    private ResponseStatus status_;

    static {
        ChangePaymentModeResponse changePaymentModeResponse = new ChangePaymentModeResponse();
        DEFAULT_INSTANCE = changePaymentModeResponse;
        GeneratedMessageLite.registerDefaultInstance(ChangePaymentModeResponse.class, changePaymentModeResponse);
    }

    private ChangePaymentModeResponse() {
    }

    private void clearStatus() {
        this.status_ = null;
    }

    public static ChangePaymentModeResponse getDefaultInstance() {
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

    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        ResponseStatus responseStatus = this.status_;
        if (responseStatus == null || responseStatus == ResponseStatus.getDefaultInstance()) {
            this.status_ = value;
        } else {
            this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ChangePaymentModeResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ChangePaymentModeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        this.status_ = value;
    }

    public boolean containsPayload(String key) {
        key.getClass();
        return internalGetPayload().containsKey(key);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChangePaymentModeResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\t\u00022", new Object[]{"status_", "payload_", PayloadDefaultEntryHolder.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChangePaymentModeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ChangePaymentModeResponse.class) {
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
        MapFieldLite<String, String> internalGetPayload = internalGetPayload();
        return internalGetPayload.containsKey(key) ? internalGetPayload.get(key) : defaultValue;
    }

    public String getPayloadOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> internalGetPayload = internalGetPayload();
        if (internalGetPayload.containsKey(key)) {
            return internalGetPayload.get(key);
        }
        throw new IllegalArgumentException();
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = this.status_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public static Builder newBuilder(ChangePaymentModeResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ChangePaymentModeResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChangePaymentModeResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChangePaymentModeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChangePaymentModeResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChangePaymentModeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChangePaymentModeResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChangePaymentModeResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChangePaymentModeResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChangePaymentModeResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChangePaymentModeResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChangePaymentModeResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChangePaymentModeResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ChangePaymentModeResponse.DEFAULT_INSTANCE);
        }
    }

    private static final class PayloadDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }
}
