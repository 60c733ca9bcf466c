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

public final class PaymentData extends GeneratedMessageLite<PaymentData, PaymentData.Builder> implements MessageLiteOrBuilder {
    private static final PaymentData DEFAULT_INSTANCE;
    public static final int PAYMENT_ATTRIBUTES_FIELD_NUMBER = 1;
    private static volatile Parser<PaymentData> PARSER;
    private Internal.ProtobufList<ItemAttribute> paymentAttributes_ = GeneratedMessageLite.emptyProtobufList();

    private PaymentData() {
    }

    private void addAllPaymentAttributes(Iterable<? extends ItemAttribute> iterable) {
        ensurePaymentAttributesIsMutable();
        AbstractMessageLite.addAll((Iterable) iterable, (List) this.paymentAttributes_);
    }

    private void addPaymentAttributes(ItemAttribute itemAttribute) {
        itemAttribute.getClass();
        ensurePaymentAttributesIsMutable();
        this.paymentAttributes_.add(itemAttribute);
    }

    private void clearPaymentAttributes() {
        this.paymentAttributes_ = emptyProtobufList();
    }

    private void ensurePaymentAttributesIsMutable() {
        Internal.ProtobufList<ItemAttribute> protobufList = this.paymentAttributes_;
        if (!protobufList.isModifiable()) {
            this.paymentAttributes_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static PaymentData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PaymentData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PaymentData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PaymentData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PaymentData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePaymentAttributes(int i) {
        ensurePaymentAttributesIsMutable();
        this.paymentAttributes_.remove(i);
    }

    private void setPaymentAttributes(int i, ItemAttribute itemAttribute) {
        itemAttribute.getClass();
        ensurePaymentAttributesIsMutable();
        this.paymentAttributes_.set(i, itemAttribute);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PaymentData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"paymentAttributes_", ItemAttribute.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PaymentData> parser = PARSER;
                if (parser == null) {
                    synchronized (PaymentData.class) {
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

    public ItemAttribute getPaymentAttributes(int i) {
        return this.paymentAttributes_.get(i);
    }

    public int getPaymentAttributesCount() {
        return this.paymentAttributes_.size();
    }

    public List<ItemAttribute> getPaymentAttributesList() {
        return this.paymentAttributes_;
    }

    public ItemAttributeOrBuilder getPaymentAttributesOrBuilder(int i) {
        return this.paymentAttributes_.get(i);
    }

    public List<? extends ItemAttributeOrBuilder> getPaymentAttributesOrBuilderList() {
        return this.paymentAttributes_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PaymentData, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PaymentData.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(PaymentData paymentData) {
        return DEFAULT_INSTANCE.createBuilder(paymentData);
    }

    public static PaymentData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PaymentData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PaymentData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    private void addPaymentAttributes(int i, ItemAttribute itemAttribute) {
        itemAttribute.getClass();
        ensurePaymentAttributesIsMutable();
        this.paymentAttributes_.add(i, itemAttribute);
    }

    public static PaymentData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PaymentData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PaymentData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PaymentData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PaymentData parseFrom(InputStream inputStream) throws IOException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PaymentData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PaymentData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PaymentData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (PaymentData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        PaymentData paymentData = new PaymentData();
        DEFAULT_INSTANCE = paymentData;
        GeneratedMessageLite.registerDefaultInstance(PaymentData.class, paymentData);
    }
}
