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

@SuppressWarnings({"ProtoStringFieldPossibleBinaryType", "VariableNameSameAsType"})
public final class ResolveReconciliationDataRequest extends
        GeneratedMessageLite<
                ResolveReconciliationDataRequest, ResolveReconciliationDataRequest.Builder> implements
        MessageLiteOrBuilder {
    private ResolveReconciliationDataRequest() {
        partnerTransactionsList_ = emptyProtobufList();
    }

    public static final int PARTNER_TRANSACTIONS_LIST_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> partnerTransactionsList_;

    public List<String> getPartnerTransactionsListList() {
        return partnerTransactionsList_;
    }

    public int getPartnerTransactionsListCount() {
        return partnerTransactionsList_.size();
    }

    public String getPartnerTransactionsList(int index) {
        return partnerTransactionsList_.get(index);
    }

    public ByteString getPartnerTransactionsListBytes(int index) {
        return ByteString.copyFromUtf8(
                partnerTransactionsList_.get(index));
    }

    private void ensurePartnerTransactionsListIsMutable() {
        Internal.ProtobufList<String> tmp = partnerTransactionsList_;
        if (!tmp.isModifiable()) {
            partnerTransactionsList_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPartnerTransactionsList(
            int index, String value) {
        value.getClass();
        ensurePartnerTransactionsListIsMutable();
        partnerTransactionsList_.set(index, value);
    }

    @SuppressWarnings("unused")
    private void addPartnerTransactionsList(
            String value) {
        value.getClass();
        ensurePartnerTransactionsListIsMutable();
        partnerTransactionsList_.add(value);
    }

    private void addAllPartnerTransactionsList(
            Iterable<String> values) {
        ensurePartnerTransactionsListIsMutable();
        AbstractMessageLite.addAll(
                values, partnerTransactionsList_);
    }

    @SuppressWarnings("unused")
    private void clearPartnerTransactionsList() {
        partnerTransactionsList_ = emptyProtobufList();
    }

    @SuppressWarnings("unused")
    private void addPartnerTransactionsListBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensurePartnerTransactionsListIsMutable();
        partnerTransactionsList_.add(value.toStringUtf8());
    }

    public static final int PARTNER_ID_FIELD_NUMBER = 2;
    private int partnerId_;

    public int getPartnerId() {
        return partnerId_;
    }

    private void setPartnerId(int value) {

        partnerId_ = value;
    }

    @SuppressWarnings("unused")
    private void clearPartnerId() {

        partnerId_ = 0;
    }

    public static ResolveReconciliationDataRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ResolveReconciliationDataRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResolveReconciliationDataRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ResolveReconciliationDataRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResolveReconciliationDataRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ResolveReconciliationDataRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResolveReconciliationDataRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ResolveReconciliationDataRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResolveReconciliationDataRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ResolveReconciliationDataRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResolveReconciliationDataRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ResolveReconciliationDataRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ResolveReconciliationDataRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ResolveReconciliationDataRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ResolveReconciliationDataRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "partnerTransactionsList_",
                        "partnerId_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000" +
                                "\u0001\u021a\u0002\u0006";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ResolveReconciliationDataRequest> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (ResolveReconciliationDataRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ResolveReconciliationDataRequest DEFAULT_INSTANCE;

    static {
        ResolveReconciliationDataRequest defaultInstance = new ResolveReconciliationDataRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ResolveReconciliationDataRequest.class, defaultInstance);
    }

    public static ResolveReconciliationDataRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ResolveReconciliationDataRequest> PARSER;

    public static Parser<ResolveReconciliationDataRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
