package com.torverio.creditscore.v1.message;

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

/**
 * <pre>
 * 支付响应
 * </pre>
 */
public final  class CreditScoreMessages$PaymentResponse extends
        GeneratedMessageLite<CreditScoreMessages$PaymentResponse, CreditScoreMessages$PaymentResponse.Builder> implements
        MessageLiteOrBuilder {
    private CreditScoreMessages$PaymentResponse() {
        orderUid_ = "";
    }
    public static final int ORDER_UID_FIELD_NUMBER = 1;
    private String orderUid_;
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    public String getOrderUid() {
        return orderUid_;
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    public ByteString
    getOrderUidBytes() {
        return ByteString.copyFromUtf8(orderUid_);
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    private void setOrderUid(
            String value) {
        value.getClass();

        orderUid_ = value;
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    private void clearOrderUid() {

        orderUid_ = getDefaultInstance().getOrderUid();
    }
    /**
     * <pre>
     * 订单uid
     * </pre>
     *
     * <code>string order_uid = 1;</code>
     */
    private void setOrderUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        orderUid_ = value.toStringUtf8();

    }

    public static final int RESPONSE_MAP_FIELD_NUMBER = 2;
    private MapFieldLite<
            String, String> responseMap_ =
            MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetResponseMap() {
        return responseMap_;
    }
    private MapFieldLite<String, String>
    internalGetMutableResponseMap() {
        if (!responseMap_.isMutable()) {
            responseMap_ = responseMap_.mutableCopy();
        }
        return responseMap_;
    }

    public int getResponseMapCount() {
        return internalGetResponseMap().size();
    }
    /**
     * <pre>
     * 响应map
     * </pre>
     *
     * <code>map&lt;string, string&gt; response_map = 2;</code>
     */
    public boolean containsResponseMap(
            String key) {
        key.getClass();
        return internalGetResponseMap().containsKey(key);
    }
    /**
     * Use {@link #getResponseMapMap()} instead.
     */
    @Deprecated
    public Map<String, String> getResponseMap() {
        return getResponseMapMap();
    }
    /**
     * <pre>
     * 响应map
     * </pre>
     *
     * <code>map&lt;string, string&gt; response_map = 2;</code>
     */
    public Map<String, String> getResponseMapMap() {
        return Collections.unmodifiableMap(
                internalGetResponseMap());
    }
    /**
     * <pre>
     * 响应map
     * </pre>
     *
     * <code>map&lt;string, string&gt; response_map = 2;</code>
     */
    public String getResponseMapOrDefault(
            String key,
            String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> map =
                internalGetResponseMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 响应map
     * </pre>
     *
     * <code>map&lt;string, string&gt; response_map = 2;</code>
     */
    public String getResponseMapOrThrow(
            String key) {
        key.getClass();
        MapFieldLite<String, String> map =
                internalGetResponseMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private Map<String, String>
    getMutableResponseMapMap() {
        return internalGetMutableResponseMap();
    }

    public static CreditScoreMessages$PaymentResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$PaymentResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreditScoreMessages$PaymentResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CreditScoreMessages$PaymentResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 支付响应
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CreditScoreMessages$PaymentResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreditScoreMessages$PaymentResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "orderUid_",
                        "responseMap_",
                        MapEntryHolder.responseMapEntry,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0208\u0002" +
                                "2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CreditScoreMessages$PaymentResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CreditScoreMessages$PaymentResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreditScoreMessages$PaymentResponse>(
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

    private static final CreditScoreMessages$PaymentResponse DEFAULT_INSTANCE;
    static {
        CreditScoreMessages$PaymentResponse defaultInstance = new CreditScoreMessages$PaymentResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreditScoreMessages$PaymentResponse.class, defaultInstance);
    }

    public static CreditScoreMessages$PaymentResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default entry (string key, string value) describing the response map
    private static final class MapEntryHolder {
        static final MapEntryLite<
                String, String> responseMapEntry =
                MapEntryLite.
                        <String, String>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    private static volatile Parser<CreditScoreMessages$PaymentResponse> PARSER;
}
