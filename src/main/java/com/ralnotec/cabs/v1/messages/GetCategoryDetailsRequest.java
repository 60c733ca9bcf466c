package com.ralnotec.cabs.v1.messages;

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

public final class GetCategoryDetailsRequest extends GeneratedMessageLite<GetCategoryDetailsRequest, GetCategoryDetailsRequest.Builder> implements GetCategoryDetailsRequestOrBuilder {
    public static final int BOOKING_ID_FIELD_NUMBER = 2;
    private static final GetCategoryDetailsRequest DEFAULT_INSTANCE = new GetCategoryDetailsRequest();
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private static volatile Parser<GetCategoryDetailsRequest> PARSER = null;
    public static final int TRANSACTION_ID_FIELD_NUMBER = 3;
    private long bookingId_;
    private String orderId_ = "";
    private String transactionId_ = "";

    private GetCategoryDetailsRequest() {
    }

    private void clearBookingId() {
        this.bookingId_ = 0;
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    private void clearTransactionId() {
        this.transactionId_ = getDefaultInstance().getTransactionId();
    }

    public static GetCategoryDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetCategoryDetailsRequest parseDelimitedFrom(InputStream in) throws IOException {
        return (GetCategoryDetailsRequest) parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static GetCategoryDetailsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<GetCategoryDetailsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBookingId(long value) {
        this.bookingId_ = value;
    }

    private void setOrderId(String value) {
        if (value != null) {
            this.orderId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setOrderIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.orderId_ = value.toStringUtf8();
    }

    private void setTransactionId(String value) {
        if (value != null) {
            this.transactionId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setTransactionIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.transactionId_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetCategoryDetailsRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0005\u0003Ȉ", new Object[]{"orderId_", "bookingId_", "transactionId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetCategoryDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCategoryDetailsRequest.class) {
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

    @Override
    public long getBookingId() {
        return this.bookingId_;
    }

    @Override
    public String getOrderId() {
        return this.orderId_;
    }

    @Override
    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    @Override
    public String getTransactionId() {
        return this.transactionId_;
    }

    @Override
    public ByteString getTransactionIdBytes() {
        return ByteString.copyFromUtf8(this.transactionId_);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GetCategoryDetailsRequest.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder(GetCategoryDetailsRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetCategoryDetailsRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetCategoryDetailsRequest) parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static GetCategoryDetailsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCategoryDetailsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCategoryDetailsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCategoryDetailsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCategoryDetailsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCategoryDetailsRequest parseFrom(InputStream input) throws IOException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCategoryDetailsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCategoryDetailsRequest parseFrom(CodedInputStream input) throws IOException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCategoryDetailsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetCategoryDetailsRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetCategoryDetailsRequest, Builder> implements GetCategoryDetailsRequestOrBuilder {
        private Builder() {
            super(GetCategoryDetailsRequest.DEFAULT_INSTANCE);
        }

        public Builder clearBookingId() {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).clearBookingId();
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).clearOrderId();
            return this;
        }

        public Builder clearTransactionId() {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).clearTransactionId();
            return this;
        }

        @Override
        public long getBookingId() {
            return ((GetCategoryDetailsRequest) this.instance).getBookingId();
        }

        @Override
        public String getOrderId() {
            return ((GetCategoryDetailsRequest) this.instance).getOrderId();
        }

        @Override
        public ByteString getOrderIdBytes() {
            return ((GetCategoryDetailsRequest) this.instance).getOrderIdBytes();
        }

        @Override
        public String getTransactionId() {
            return ((GetCategoryDetailsRequest) this.instance).getTransactionId();
        }

        @Override
        public ByteString getTransactionIdBytes() {
            return ((GetCategoryDetailsRequest) this.instance).getTransactionIdBytes();
        }

        public Builder setBookingId(long value) {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).setBookingId(value);
            return this;
        }

        public Builder setOrderId(String value) {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).setOrderId(value);
            return this;
        }

        public Builder setOrderIdBytes(ByteString value) {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).setOrderIdBytes(value);
            return this;
        }

        public Builder setTransactionId(String value) {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).setTransactionId(value);
            return this;
        }

        public Builder setTransactionIdBytes(ByteString value) {
            copyOnWrite();
            ((GetCategoryDetailsRequest) this.instance).setTransactionIdBytes(value);
            return this;
        }
    }
}
