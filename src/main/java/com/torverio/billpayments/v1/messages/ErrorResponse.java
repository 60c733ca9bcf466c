package com.torverio.billpayments.v1.messages;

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

public final class ErrorResponse extends GeneratedMessageLite<ErrorResponse, ErrorResponse.ErrorResponseBuilder> implements MessageLiteOrBuilder {
    public static final int ALERT_TYPE_FIELD_NUMBER = 6;
    public static final int CTA_FIELD_NUMBER = 7;
    private static final ErrorResponse DEFAULT_INSTANCE = new ErrorResponse();
    public static final int ERROR_RESPONSE_TYPE_FIELD_NUMBER = 1;
    public static final int HEADER_TEXT_FIELD_NUMBER = 3;
    public static final int IMAGE_URL_FIELD_NUMBER = 2;
    private static volatile Parser<ErrorResponse> PARSER = null;
    public static final int PRIMARY_TEXT_FIELD_NUMBER = 4;
    public static final int SECONDARY_TEXT_FIELD_NUMBER = 5;
    private int alertType_;
    private Internal.ProtobufList<BillPaymentCta> cta_ = GeneratedMessageLite.emptyProtobufList();
    private int errorResponseType_;
    private String headerText_ = "";
    private String imageUrl_ = "";
    private String primaryText_ = "";
    private String secondaryText_ = "";

    private ErrorResponse() {
    }

    public AlertType getAlertType() {
        AlertType forNumber = AlertType.forNumber(this.alertType_);
        return forNumber == null ? AlertType.UNRECOGNIZED : forNumber;
    }

    private void setAlertType(AlertType alertType) {
        this.alertType_ = alertType.getNumber();
    }

    private void setAlertTypeValue(int i) {
        this.alertType_ = i;
    }

    private void clearAlertType() {
        this.alertType_ = 0;
    }

    public int getAlertTypeValue() {
        return this.alertType_;
    }

    public List<BillPaymentCta> getCtaList() {
        return this.cta_;
    }

    public List<? extends BillPaymentCtaOrBuilder> getCtaOrBuilderList() {
        return this.cta_;
    }

    public int getCtaCount() {
        return this.cta_.size();
    }

    public BillPaymentCta getCta(int i) {
        return this.cta_.get(i);
    }

    public BillPaymentCtaOrBuilder getCtaOrBuilder(int i) {
        return this.cta_.get(i);
    }

    private void ensureCtaIsMutable() {
        Internal.ProtobufList<BillPaymentCta> protobufList = this.cta_;
        if (!protobufList.isModifiable()) {
            this.cta_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setCta(int i, BillPaymentCta billPaymentCta) {
        billPaymentCta.getClass();
        ensureCtaIsMutable();
        this.cta_.set(i, billPaymentCta);
    }

    private void addCta(BillPaymentCta billPaymentCta) {
        billPaymentCta.getClass();
        ensureCtaIsMutable();
        this.cta_.add(billPaymentCta);
    }

    private void addCta(int i, BillPaymentCta billPaymentCta) {
        billPaymentCta.getClass();
        ensureCtaIsMutable();
        this.cta_.add(i, billPaymentCta);
    }

    private void addAllCta(Iterable<? extends BillPaymentCta> iterable) {
        ensureCtaIsMutable();
        AbstractMessageLite.addAll(iterable, this.cta_);
    }

    private void removeCta(int i) {
        ensureCtaIsMutable();
        this.cta_.remove(i);
    }

    private void clearCta() {
        this.cta_ = GeneratedMessageLite.emptyProtobufList();
    }

    public BillStatus getErrorResponseType() {
        BillStatus forNumber = BillStatus.forNumber(this.errorResponseType_);
        return forNumber == null ? BillStatus.UNRECOGNIZED : forNumber;
    }

    private void setErrorResponseType(BillStatus billStatus) {
        this.errorResponseType_ = billStatus.getNumber();
    }

    private void setErrorResponseTypeValue(int i) {
        this.errorResponseType_ = i;
    }

    private void clearErrorResponseType() {
        this.errorResponseType_ = 0;
    }

    public int getErrorResponseTypeValue() {
        return this.errorResponseType_;
    }

    public String getHeaderText() {
        return this.headerText_;
    }

    public ByteString getHeaderTextBytes() {
        return ByteString.copyFromUtf8(this.headerText_);
    }

    private void setHeaderText(String str) {
        str.getClass();
        this.headerText_ = str;
    }

    private void setHeaderTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.headerText_ = byteString.toStringUtf8();
    }

    private void clearHeaderText() {
        this.headerText_ = getDefaultInstance().getHeaderText();
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    private void setImageUrl(String str) {
        str.getClass();
        this.imageUrl_ = str;
    }

    private void setImageUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imageUrl_ = byteString.toStringUtf8();
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
    }

    public String getPrimaryText() {
        return this.primaryText_;
    }

    public ByteString getPrimaryTextBytes() {
        return ByteString.copyFromUtf8(this.primaryText_);
    }

    private void setPrimaryText(String str) {
        str.getClass();
        this.primaryText_ = str;
    }

    private void setPrimaryTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.primaryText_ = byteString.toStringUtf8();
    }

    private void clearPrimaryText() {
        this.primaryText_ = getDefaultInstance().getPrimaryText();
    }

    public String getSecondaryText() {
        return this.secondaryText_;
    }

    public ByteString getSecondaryTextBytes() {
        return ByteString.copyFromUtf8(this.secondaryText_);
    }

    private void setSecondaryText(String str) {
        str.getClass();
        this.secondaryText_ = str;
    }

    private void setSecondaryTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.secondaryText_ = byteString.toStringUtf8();
    }

    private void clearSecondaryText() {
        this.secondaryText_ = getDefaultInstance().getSecondaryText();
    }

    public static ErrorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ErrorResponseBuilder newBuilder() {
        return (ErrorResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ErrorResponseBuilder newBuilder(ErrorResponse errorResponse) {
        return (ErrorResponseBuilder) DEFAULT_INSTANCE.createBuilder(errorResponse);
    }

    public static Parser<ErrorResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ErrorResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ErrorResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ErrorResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ErrorResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ErrorResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ErrorResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ErrorResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ErrorResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ErrorResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ErrorResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ErrorResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ErrorResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorResponse();
            case NEW_BUILDER:
                return new ErrorResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0001\0\u0001\f\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\f\u0007\u001b", new Object[]{"errorResponseType_", "imageUrl_", "headerText_", "primaryText_", "secondaryText_", "alertType_", "cta_", BillPaymentCta.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ErrorResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorResponse.class) {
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

    public static final class ErrorResponseBuilder extends GeneratedMessageLite.Builder<ErrorResponse, ErrorResponseBuilder> implements MessageLiteOrBuilder {
        private ErrorResponseBuilder() {
            super(ErrorResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ErrorResponse.class, DEFAULT_INSTANCE);
    }
}
