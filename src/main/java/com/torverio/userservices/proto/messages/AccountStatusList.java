package com.torverio.userservices.proto.messages;

import com.torverio.proto.message.ResponseStatus;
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

public final class AccountStatusList extends GeneratedMessageLite<AccountStatusList, AccountStatusList.AccountStatusListBuilder> implements MessageLiteOrBuilder {

    public static final int ACCOUNT_STATUS_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;

    private static final AccountStatusList DEFAULT_INSTANCE = new AccountStatusList();
    private static volatile Parser<AccountStatusList> PARSER;

    private Internal.ProtobufList<AccountStatus> accountStatus_ = emptyProtobufList();
    private ResponseStatus status_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AccountStatusList.class, DEFAULT_INSTANCE);
    }

    private AccountStatusList() {
    }

    private void addAccountStatus(AccountStatus value) {
        value.getClass();
        ensureAccountStatusIsMutable();
        accountStatus_.add(value);
    }

    private void addAllAccountStatus(Iterable<? extends AccountStatus> values) {
        ensureAccountStatusIsMutable();
        AbstractMessageLite.addAll(values, accountStatus_);
    }

    private void clearAccountStatus() {
        accountStatus_ = emptyProtobufList();
    }

    private void clearStatus() {
        status_ = null;
    }

    private void ensureAccountStatusIsMutable() {
        Internal.ProtobufList<AccountStatus> protobufList = accountStatus_;
        if (!protobufList.isModifiable()) {
            accountStatus_ = mutableCopy(protobufList);
        }
    }

    public static AccountStatusList getDefaultInstance() {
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

    public static AccountStatusListBuilder newBuilder() {
        return (AccountStatusListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AccountStatusList parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AccountStatusList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AccountStatusList> parser() {
        return getDefaultInstance().getParserForType();
    }

    private void removeAccountStatus(int index) {
        ensureAccountStatusIsMutable();
        accountStatus_.remove(index);
    }

    private void setAccountStatus(int index, AccountStatus value) {
        value.getClass();
        ensureAccountStatusIsMutable();
        accountStatus_.set(index, value);
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccountStatusList();
            case NEW_BUILDER:
                return new AccountStatusListBuilder();
            case BUILD_MESSAGE_INFO:
                final Object[] objects = {"accountStatus_", AccountStatus.class, "status_"};
                final String info = "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AccountStatusList> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountStatusList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = (Parser<AccountStatusList>) parser;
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

    public AccountStatus getAccountStatus(int index) {
        return accountStatus_.get(index);
    }

    public int getAccountStatusCount() {
        return accountStatus_.size();
    }

    public List<AccountStatus> getAccountStatusList() {
        return accountStatus_;
    }

    public AccountStatusOrBuilder getAccountStatusOrBuilder(int index) {
        return accountStatus_.get(index);
    }

    public List<? extends AccountStatusOrBuilder> getAccountStatusOrBuilderList() {
        return accountStatus_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = status_;
        return (responseStatus == null) ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public boolean hasStatus() {
        return status_ != null;
    }

    public static AccountStatusListBuilder newBuilder(final AccountStatusList prototype) {
        return (AccountStatusListBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AccountStatusList parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccountStatusList parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountStatusList parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addAccountStatus(int index, AccountStatus value) {
        value.getClass();
        ensureAccountStatusIsMutable();
        accountStatus_.add(index, value);
    }

    public static AccountStatusList parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountStatusList parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccountStatusList parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountStatusList parseFrom(final InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccountStatusList parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccountStatusList parseFrom(final CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccountStatusList parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class AccountStatusListBuilder extends GeneratedMessageLite.Builder<AccountStatusList, AccountStatusListBuilder> implements MessageLiteOrBuilder {

        private AccountStatusListBuilder() {
            super(AccountStatusList.DEFAULT_INSTANCE);
        }
    }
}
