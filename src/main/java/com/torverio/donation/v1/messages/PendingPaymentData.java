package com.torverio.donation.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PendingPaymentData extends GeneratedMessageLite<PendingPaymentData, PendingPaymentData.PendingPaymentDataBuilder> implements PendingPaymentDataOrBuilder {
    public static final int AMOUNT_FIELD_NUMBER = 2;
    public static final int AUTO_PAYMENT_FIELD_NUMBER = 6;
    public static final int CURRENCY_CODE_FIELD_NUMBER = 3;
    private static final PendingPaymentData DEFAULT_INSTANCE;
    private static volatile Parser<PendingPaymentData> PARSER = null;
    public static final int PROGRAM_NGO_DETAIL_FIELD_NUMBER = 4;
    public static final int RECURRING_ID_FIELD_NUMBER = 5;
    private double amount_;
    private boolean autoPayment_;
    private String currencyCode_ = "";
    private ProgramNgoData programNgoDetail_;
    private int recurringId_;

    private PendingPaymentData() {
    }

    private void clearAmount() {
        this.amount_ = 0.0d;
    }

    private void clearAutoPayment() {
        this.autoPayment_ = false;
    }

    private void clearCurrencyCode() {
        this.currencyCode_ = getDefaultInstance().getCurrencyCode();
    }

    private void clearProgramNgoDetail() {
        this.programNgoDetail_ = null;
    }

    private void clearRecurringId() {
        this.recurringId_ = 0;
    }

    public static PendingPaymentData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeProgramNgoDetail(ProgramNgoData value) {
        value.getClass();
        ProgramNgoData programNgoData = this.programNgoDetail_;
        if (programNgoData == null || programNgoData == ProgramNgoData.getDefaultInstance()) {
            this.programNgoDetail_ = value;
        } else {
            this.programNgoDetail_ = ProgramNgoData.newBuilder(this.programNgoDetail_).mergeFrom(value).buildPartial();
        }
    }

    public static PendingPaymentDataBuilder newBuilder() {
        return (PendingPaymentDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PendingPaymentData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PendingPaymentData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PendingPaymentData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAmount(double value) {
        this.amount_ = value;
    }

    private void setAutoPayment(boolean value) {
        this.autoPayment_ = value;
    }

    private void setCurrencyCode(String value) {
        value.getClass();
        this.currencyCode_ = value;
    }

    private void setCurrencyCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.currencyCode_ = value.toStringUtf8();
    }

    private void setProgramNgoDetail(ProgramNgoData value) {
        value.getClass();
        this.programNgoDetail_ = value;
    }

    private void setRecurringId(int value) {
        this.recurringId_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PendingPaymentData();
            case NEW_BUILDER:
                return new PendingPaymentDataBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0002\u0006\u0005\u0000\u0000\u0000\u0002\u0000\u0003\u0208\u0004\t\u0005\u0006\u0006\u0007", new Object[]{"amount_", "currencyCode_", "programNgoDetail_", "recurringId_", "autoPayment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PendingPaymentData> parser = PARSER;
                if (parser == null) {
                    synchronized (PendingPaymentData.class) {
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

    public double getAmount() {
        return this.amount_;
    }

    public boolean getAutoPayment() {
        return this.autoPayment_;
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public ByteString getCurrencyCodeBytes() {
        return ByteString.copyFromUtf8(this.currencyCode_);
    }

    public ProgramNgoData getProgramNgoDetail() {
        ProgramNgoData programNgoData = this.programNgoDetail_;
        return programNgoData == null ? ProgramNgoData.getDefaultInstance() : programNgoData;
    }

    public int getRecurringId() {
        return this.recurringId_;
    }

    public boolean hasProgramNgoDetail() {
        return this.programNgoDetail_ != null;
    }

    public static final class PendingPaymentDataBuilder extends GeneratedMessageLite.Builder<PendingPaymentData, PendingPaymentDataBuilder> implements PendingPaymentDataOrBuilder {
        private PendingPaymentDataBuilder() {
            super(PendingPaymentData.DEFAULT_INSTANCE);
        }
    }

    public static PendingPaymentDataBuilder newBuilder(PendingPaymentData prototype) {
        return (PendingPaymentDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PendingPaymentData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PendingPaymentData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PendingPaymentData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PendingPaymentData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PendingPaymentData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PendingPaymentData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PendingPaymentData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PendingPaymentData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PendingPaymentData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PendingPaymentData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        PendingPaymentData defaultInstance = new PendingPaymentData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PendingPaymentData.class, defaultInstance);
    }
}
