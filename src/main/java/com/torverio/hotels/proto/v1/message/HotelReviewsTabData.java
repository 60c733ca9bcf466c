package com.torverio.hotels.proto.v1.message;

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

public final class HotelReviewsTabData extends GeneratedMessageLite<HotelReviewsTabData, HotelReviewsTabData.Builder> implements MessageLiteOrBuilder {
    public static final int ISENABLE_FIELD_NUMBER = 1;
    private static volatile Parser<HotelReviewsTabData> PARSER;
    public static final int REVIEWSDATA_FIELD_NUMBER = 3;
    public static final int TABTITLE_FIELD_NUMBER = 2;
    private static final HotelReviewsTabData DEFAULT_INSTANCE = new HotelReviewsTabData();
    private boolean isEnable_;
    private HotelRatingsReviewsData reviewsData_;
    private boolean tabTitle_;

    static {
        GeneratedMessageLite.registerDefaultInstance(HotelReviewsTabData.class, DEFAULT_INSTANCE);
    }

    private HotelReviewsTabData() {
    }

    private void clearIsEnable() {
        this.isEnable_ = false;
    }

    private void clearReviewsData() {
        this.reviewsData_ = null;
    }

    private void clearTabTitle() {
        this.tabTitle_ = false;
    }

    public static HotelReviewsTabData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeReviewsData(HotelRatingsReviewsData hotelRatingsReviewsData) {
        hotelRatingsReviewsData.getClass();
        HotelRatingsReviewsData currentReviewsData = this.reviewsData_;
        if (currentReviewsData == null || currentReviewsData == HotelRatingsReviewsData.getDefaultInstance()) {
            this.reviewsData_ = hotelRatingsReviewsData;
        } else {
            this.reviewsData_ = HotelRatingsReviewsData.newBuilder(this.reviewsData_).mergeFrom(hotelRatingsReviewsData).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HotelReviewsTabData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelReviewsTabData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<HotelReviewsTabData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIsEnable(boolean isEnable) {
        this.isEnable_ = isEnable;
    }

    private void setReviewsData(HotelRatingsReviewsData hotelRatingsReviewsData) {
        hotelRatingsReviewsData.getClass();
        this.reviewsData_ = hotelRatingsReviewsData;
    }

    private void setTabTitle(boolean tabTitle) {
        this.tabTitle_ = tabTitle;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelReviewsTabData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"isEnable_", "tabTitle_", "reviewsData_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\t", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (HotelReviewsTabData.class) {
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

    public boolean getIsEnable() {
        return this.isEnable_;
    }

    public HotelRatingsReviewsData getReviewsData() {
        HotelRatingsReviewsData hotelRatingsReviewsData = this.reviewsData_;
        return hotelRatingsReviewsData == null ? HotelRatingsReviewsData.getDefaultInstance() : hotelRatingsReviewsData;
    }

    public boolean getTabTitle() {
        return this.tabTitle_;
    }

    public boolean hasReviewsData() {
        return this.reviewsData_ != null;
    }

    public static Builder newBuilder(HotelReviewsTabData hotelReviewsTabData) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(hotelReviewsTabData);
    }

    public static HotelReviewsTabData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelReviewsTabData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static HotelReviewsTabData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static HotelReviewsTabData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static HotelReviewsTabData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static HotelReviewsTabData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static HotelReviewsTabData parseFrom(InputStream inputStream) throws IOException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelReviewsTabData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelReviewsTabData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static HotelReviewsTabData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (HotelReviewsTabData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HotelReviewsTabData, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HotelReviewsTabData.DEFAULT_INSTANCE);
        }
    }
}
