package com.torverio.gold.proto.v2.message;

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

public final class RateValidation extends GeneratedMessageLite<RateValidation, RateValidation.RateValidationBuilder> implements MessageLiteOrBuilder {
    public static final int MAX_PRICE_FIELD_NUMBER = 2;
    public static final int MAX_WEIGHT_FIELD_NUMBER = 4;
    public static final int MIN_PRICE_FIELD_NUMBER = 1;
    public static final int MIN_WEIGHT_FIELD_NUMBER = 3;
    private static final RateValidation DEFAULT_INSTANCE;
    private static volatile Parser<RateValidation> PARSER;
    private double maxPrice_;
    private double maxWeight_;
    private double minPrice_;
    private double minWeight_;

    private RateValidation() {
    }

    private void clearMaxPrice() {
        this.maxPrice_ = 0.0d;
    }

    private void clearMaxWeight() {
        this.maxWeight_ = 0.0d;
    }

    private void clearMinPrice() {
        this.minPrice_ = 0.0d;
    }

    private void clearMinWeight() {
        this.minWeight_ = 0.0d;
    }

    public static RateValidation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RateValidationBuilder newBuilder() {
        return (RateValidationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RateValidation parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RateValidation parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<RateValidation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMaxPrice(double d) {
        this.maxPrice_ = d;
    }

    private void setMaxWeight(double d) {
        this.maxWeight_ = d;
    }

    private void setMinPrice(double d) {
        this.minPrice_ = d;
    }

    private void setMinWeight(double d) {
        this.minWeight_ = d;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser<RateValidation> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RateValidation();
            case NEW_BUILDER:
                return new RateValidationBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"minPrice_", "maxPrice_", "minWeight_", "maxWeight_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0000\u0002\u0000\u0003\u0000\u0004\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RateValidation> cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (RateValidation.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    public double getMaxPrice() {
        return this.maxPrice_;
    }

    public double getMaxWeight() {
        return this.maxWeight_;
    }

    public double getMinPrice() {
        return this.minPrice_;
    }

    public double getMinWeight() {
        return this.minWeight_;
    }

    public static RateValidationBuilder newBuilder(RateValidation rateValidation) {
        return (RateValidationBuilder) DEFAULT_INSTANCE.createBuilder(rateValidation);
    }

    public static RateValidation parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RateValidation parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RateValidation parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RateValidation parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RateValidation parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static RateValidation parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static RateValidation parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RateValidation parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RateValidation parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RateValidation parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class RateValidationBuilder extends GeneratedMessageLite.Builder<RateValidation, RateValidationBuilder> implements MessageLiteOrBuilder {
        private RateValidationBuilder() {
            super(RateValidation.DEFAULT_INSTANCE);
        }
    }

    static {
        RateValidation rateValidation = new RateValidation();
        DEFAULT_INSTANCE = rateValidation;
        GeneratedMessageLite.registerDefaultInstance(RateValidation.class, rateValidation);
    }
}
