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

public final class PaymentPostListingRequest extends GeneratedMessageLite<PaymentPostListingRequest, PaymentPostListingRequest.Builder> implements MessageLiteOrBuilder {
    private static final PaymentPostListingRequest DEFAULT_INSTANCE;
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private static volatile Parser<PaymentPostListingRequest> PARSER = null;
    public static final int PROVIDER_DATA_FIELD_NUMBER = 3;
    public static final int PROVIDER_ID_FIELD_NUMBER = 2;
    private String orderId_ = "";
    private MapFieldLite<String, String> providerData_ = MapFieldLite.emptyMapField();
    private int providerId_;

    private PaymentPostListingRequest() {
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    private void clearProviderId() {
        this.providerId_ = 0;
    }

    public static PaymentPostListingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableProviderDataMap() {
        return internalGetMutableProviderData();
    }

    private MapFieldLite<String, String> internalGetMutableProviderData() {
        MapFieldLite<String, String> mapFieldLite = this.providerData_;
        if (!mapFieldLite.isMutable()) {
            this.providerData_ = mapFieldLite.mutableCopy();
        }
        return this.providerData_;
    }

    private MapFieldLite<String, String> internalGetProviderData() {
        return this.providerData_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PaymentPostListingRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PaymentPostListingRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PaymentPostListingRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOrderId(String str) {
        str.getClass();
        this.orderId_ = str;
    }

    private void setOrderIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.orderId_ = byteString.toStringUtf8();
    }

    private void setProviderId(int i) {
        this.providerId_ = i;
    }

    public boolean containsProviderData(String str) {
        str.getClass();
        return internalGetProviderData().containsKey(str);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PaymentPostListingRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001Ȉ\u0002\r\u00032", new Object[]{"orderId_", "providerId_", "providerData_", ProviderDataEntryHolder.providerDataDefaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PaymentPostListingRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PaymentPostListingRequest.class) {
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

    public String getOrderId() {
        return this.orderId_;
    }

    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    @Deprecated
    public Map<String, String> getProviderData() {
        return getProviderDataMap();
    }

    public int getProviderDataCount() {
        return internalGetProviderData().size();
    }

    public Map<String, String> getProviderDataMap() {
        return Collections.unmodifiableMap(internalGetProviderData());
    }

    public String getProviderDataOrDefault(String str, String str2) {
        str.getClass();
        Map<String, String> internalGetProviderData = internalGetProviderData();
        return internalGetProviderData.containsKey(str) ? (String) internalGetProviderData.get(str) : str2;
    }

    public String getProviderDataOrThrow(String str) {
        str.getClass();
        Map<String, String> internalGetProviderData = internalGetProviderData();
        if (internalGetProviderData.containsKey(str)) {
            return (String) internalGetProviderData.get(str);
        }
        throw new IllegalArgumentException();
    }

    public int getProviderId() {
        return this.providerId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PaymentPostListingRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PaymentPostListingRequest.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(PaymentPostListingRequest paymentPostListingRequest) {
        return DEFAULT_INSTANCE.createBuilder(paymentPostListingRequest);
    }

    public static PaymentPostListingRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PaymentPostListingRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PaymentPostListingRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PaymentPostListingRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PaymentPostListingRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PaymentPostListingRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PaymentPostListingRequest parseFrom(InputStream inputStream) throws IOException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PaymentPostListingRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PaymentPostListingRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PaymentPostListingRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PaymentPostListingRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    // Default map entry (string key, string value) describing the provider data map field.
    private static final class ProviderDataEntryHolder {
        static final MapEntryLite<String, String> providerDataDefaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            providerDataDefaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    static {
        PaymentPostListingRequest paymentPostListingRequest = new PaymentPostListingRequest();
        DEFAULT_INSTANCE = paymentPostListingRequest;
        GeneratedMessageLite.registerDefaultInstance(PaymentPostListingRequest.class, paymentPostListingRequest);
    }
}
