package com.torverio.userservices.proto.messages;

import com.torverio.proto.message.ResponseStatus;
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

public final class AccountStatus extends GeneratedMessageLite<AccountStatus, AccountStatus.AccountStatusBuilder> implements AccountStatusOrBuilder {

    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int VENDOR_NAME_FIELD_NUMBER = 2;

    private static final AccountStatus DEFAULT_INSTANCE = new AccountStatus();
    private static volatile Parser<AccountStatus> PARSER;

    private ResponseStatus status_;
    private String vendorName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AccountStatus.class, DEFAULT_INSTANCE);
    }

    private AccountStatus() {
    }

    private void clearStatus() {
        status_ = null;
    }

    private void clearVendorName() {
        vendorName_ = getDefaultInstance().getVendorName();
    }

    public static AccountStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        ResponseStatus responseStatus = status_;
        if (responseStatus == null || responseStatus == ResponseStatus.getDefaultInstance()) {
            status_ = value;
        } else {
            status_ = ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        }
    }

    public static AccountStatusBuilder newBuilder() {
        return (AccountStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AccountStatus parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AccountStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AccountStatus> parser() {
        return getDefaultInstance().getParserForType();
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
    }

    private void setVendorName(String value) {
        value.getClass();
        vendorName_ = value;
    }

    private void setVendorNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        vendorName_ = value.toStringUtf8();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccountStatus();
            case NEW_BUILDER:
                return new AccountStatusBuilder();
            case BUILD_MESSAGE_INFO:
                final Object[] objects = {"status_", "vendorName_"};
                final String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AccountStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = (Parser<AccountStatus>) parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = status_;
        return (responseStatus == null) ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public String getVendorName() {
        return vendorName_;
    }

    public ByteString getVendorNameBytes() {
        return ByteString.copyFromUtf8(vendorName_);
    }

    public boolean hasStatus() {
        return status_ != null;
    }

    public static AccountStatusBuilder newBuilder(final AccountStatus prototype) {
        return (AccountStatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AccountStatus parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccountStatus parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountStatus parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccountStatus parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountStatus parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccountStatus parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountStatus parseFrom(final InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccountStatus parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccountStatus parseFrom(final CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccountStatus parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class AccountStatusBuilder extends GeneratedMessageLite.Builder<AccountStatus, AccountStatusBuilder> implements AccountStatusOrBuilder {

        private AccountStatusBuilder() {
            super(AccountStatus.DEFAULT_INSTANCE);
        }
    }
}
