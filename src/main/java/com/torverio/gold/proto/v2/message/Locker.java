package com.torverio.gold.proto.v2.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Locker extends GeneratedMessageLite<Locker, Locker.Builder> implements MessageLiteOrBuilder {
    public static final int CURRENCY_CODE_FIELD_NUMBER = 6;
    private static final Locker DEFAULT_INSTANCE = new Locker();
    public static final int IS_REGISTERED_FIELD_NUMBER = 1;
    private static volatile Parser<Locker> PARSER = null;
    public static final int PRICE_DESC_FIELD_NUMBER = 5;
    public static final int PRICE_FIELD_NUMBER = 4;
    public static final int WEIGHT_DESC_FIELD_NUMBER = 3;
    public static final int WEIGHT_IN_GMS_FIELD_NUMBER = 2;
    private String currencyCode_ = "";
    private boolean isRegistered_;
    private double price_;
    private String priceDesc_ = "";
    private String weightDesc_ = "";
    private double weightInGms_;

    private Locker() {
    }

    private void clearCurrencyCode() {
        this.currencyCode_ = getDefaultInstance().getCurrencyCode();
    }

    private void clearIsRegistered() {
        this.isRegistered_ = false;
    }

    private void clearPrice() {
        this.price_ = 0.0;
    }

    private void clearPriceDesc() {
        this.priceDesc_ = getDefaultInstance().getPriceDesc();
    }

    private void clearWeightDesc() {
        this.weightDesc_ = getDefaultInstance().getWeightDesc();
    }

    private void clearWeightInGms() {
        this.weightInGms_ = 0.0;
    }

    private void setCurrencyCode(String str) {
        str.getClass();
        this.currencyCode_ = str;
    }

    private void setCurrencyCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.currencyCode_ = byteString.toStringUtf8();
    }

    private void setIsRegistered(boolean z) {
        this.isRegistered_ = z;
    }

    private void setPrice(double d) {
        this.price_ = d;
    }

    private void setPriceDesc(String str) {
        str.getClass();
        this.priceDesc_ = str;
    }

    private void setPriceDescBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.priceDesc_ = byteString.toStringUtf8();
    }

    private void setWeightDesc(String str) {
        str.getClass();
        this.weightDesc_ = str;
    }

    private void setWeightDescBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.weightDesc_ = byteString.toStringUtf8();
    }

    private void setWeightInGms(double d) {
        this.weightInGms_ = d;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Locker();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u0000\u0003\u0208\u0004\u0000\u0005\u0208\u0006\u0208", new Object[]{"isRegistered_", "weightInGms_", "weightDesc_", "price_", "priceDesc_", "currencyCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Locker> parser = PARSER;
                if (parser == null) {
                    synchronized (Locker.class) {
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

    public boolean getIsRegistered() {
        return this.isRegistered_;
    }

    public String getWeightDesc() {
        return this.weightDesc_;
    }

    public ByteString getWeightDescBytes() {
        return ByteString.copyFromUtf8(this.weightDesc_);
    }

    public double getWeightInGms() {
        return this.weightInGms_;
    }

    public double getPrice() {
        return this.price_;
    }

    public String getPriceDesc() {
        return this.priceDesc_;
    }

    public ByteString getPriceDescBytes() {
        return ByteString.copyFromUtf8(this.priceDesc_);
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public ByteString getCurrencyCodeBytes() {
        return ByteString.copyFromUtf8(this.currencyCode_);
    }

    public static Locker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Locker, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Locker.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder(Locker locker) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(locker);
    }

    public static Locker parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Locker parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Locker parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Locker parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Locker parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Locker parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Locker parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Locker parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Locker parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Locker parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Locker parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Locker parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<Locker> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Locker.class, DEFAULT_INSTANCE);
    }
}
