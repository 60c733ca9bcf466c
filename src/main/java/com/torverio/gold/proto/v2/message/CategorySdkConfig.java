package com.torverio.gold.proto.v2.message;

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

public final class CategorySdkConfig extends
        GeneratedMessageLite<CategorySdkConfig, CategorySdkConfig.Builder> implements
        MessageLiteOrBuilder {

    public static final int COUPON_ENABLED_FIELD_NUMBER = 1;
    public static final int WALLET_ENABLED_FIELD_NUMBER = 2;
    public static final int PAYLOAD_FIELD_NUMBER = 31;

    private static final CategorySdkConfig DEFAULT_INSTANCE = new CategorySdkConfig();
    private static volatile Parser<CategorySdkConfig> PARSER;

    private boolean couponEnabled_;
    private boolean walletEnabled_;
    private MapFieldLite<String, String> payload_ = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(CategorySdkConfig.class, DEFAULT_INSTANCE);
    }

    private CategorySdkConfig() {
    }

    public static CategorySdkConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CategorySdkConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CategorySdkConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CategorySdkConfig parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategorySdkConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategorySdkConfig parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategorySdkConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategorySdkConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategorySdkConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategorySdkConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CategorySdkConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CategorySdkConfig parseDelimitedFrom(
            InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CategorySdkConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CategorySdkConfig parseFrom(
            CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CategorySdkConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CategorySdkConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "couponEnabled_",
                        "walletEnabled_",
                        "payload_",
                        PayloadDefaultEntryHolder.defaultPayloadEntry,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u001f\u0003\u0001\u0000\u0000\u0001\u0007\u0002\u0007"
                                + "\u001f2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CategorySdkConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CategorySdkConfig.class) {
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

    public boolean getCouponEnabled() {
        return couponEnabled_;
    }

    private void setCouponEnabled(boolean value) {
        couponEnabled_ = value;
    }

    private void clearCouponEnabled() {
        couponEnabled_ = false;
    }

    public boolean getWalletEnabled() {
        return walletEnabled_;
    }

    private void setWalletEnabled(boolean value) {
        walletEnabled_ = value;
    }

    private void clearWalletEnabled() {
        walletEnabled_ = false;
    }

    private MapFieldLite<String, String> internalGetPayload() {
        return payload_;
    }

    private MapFieldLite<String, String> internalGetMutablePayload() {
        if (!payload_.isMutable()) {
            payload_ = payload_.mutableCopy();
        }
        return payload_;
    }

    private Map<String, String> getMutablePayloadMap() {
        return internalGetMutablePayload();
    }

    public int getPayloadCount() {
        return internalGetPayload().size();
    }

    public boolean containsPayload(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetPayload().containsKey(key);
    }

    @Deprecated
    public Map<String, String> getPayload() {
        return getPayloadMap();
    }

    public Map<String, String> getPayloadMap() {
        return Collections.unmodifiableMap(internalGetPayload());
    }

    public String getPayloadOrDefault(
            String key,
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        MapFieldLite<String, String> payload = internalGetPayload();
        return payload.containsKey(key) ? payload.get(key) : defaultValue;
    }

    public String getPayloadOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        MapFieldLite<String, String> payload = internalGetPayload();
        if (payload.containsKey(key)) {
            return payload.get(key);
        }
        throw new IllegalArgumentException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<CategorySdkConfig, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final class PayloadDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultPayloadEntry =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }
}
