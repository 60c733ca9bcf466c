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

public final class HotelDetailCta extends GeneratedMessageLite<HotelDetailCta, HotelDetailCta.Builder> implements MessageLiteOrBuilder {
    public static final int CTALABEL_FIELD_NUMBER = 2;
    private static final HotelDetailCta DEFAULT_INSTANCE;
    public static final int ISENABLED_FIELD_NUMBER = 1;
    private static volatile Parser<HotelDetailCta> PARSER = null;
    public static final int PRICE_FIELD_NUMBER = 3;
    private boolean isEnabled_;
    private String ctaLabel_ = "";
    private String price_ = "";

    private HotelDetailCta() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HotelDetailCta, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(HotelDetailCta.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelDetailCta();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"isEnabled_", "ctaLabel_", "price_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HotelDetailCta> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelDetailCta.class) {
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

    public boolean getIsEnabled() {
        return this.isEnabled_;
    }

    private void setIsEnabled(boolean z) {
        this.isEnabled_ = z;
    }

    private void clearIsEnabled() {
        this.isEnabled_ = false;
    }

    public String getCtaLabel() {
        return this.ctaLabel_;
    }

    public ByteString getCtaLabelBytes() {
        return ByteString.copyFromUtf8(this.ctaLabel_);
    }

    private void setCtaLabel(String str) {
        str.getClass();
        this.ctaLabel_ = str;
    }

    private void clearCtaLabel() {
        this.ctaLabel_ = getDefaultInstance().getCtaLabel();
    }

    private void setCtaLabelBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.ctaLabel_ = byteString.toStringUtf8();
    }

    public String getPrice() {
        return this.price_;
    }

    public ByteString getPriceBytes() {
        return ByteString.copyFromUtf8(this.price_);
    }

    private void setPrice(String str) {
        str.getClass();
        this.price_ = str;
    }

    private void clearPrice() {
        this.price_ = getDefaultInstance().getPrice();
    }

    private void setPriceBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.price_ = byteString.toStringUtf8();
    }

    public static HotelDetailCta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HotelDetailCta hotelDetailCta) {
        return DEFAULT_INSTANCE.createBuilder(hotelDetailCta);
    }

    public static HotelDetailCta parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelDetailCta parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelDetailCta parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static HotelDetailCta parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static HotelDetailCta parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static HotelDetailCta parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static HotelDetailCta parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static HotelDetailCta parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static HotelDetailCta parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static HotelDetailCta parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static HotelDetailCta parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static HotelDetailCta parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<HotelDetailCta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        HotelDetailCta hotelDetailCta = new HotelDetailCta();
        DEFAULT_INSTANCE = hotelDetailCta;
        GeneratedMessageLite.registerDefaultInstance(HotelDetailCta.class, hotelDetailCta);
    }
}
