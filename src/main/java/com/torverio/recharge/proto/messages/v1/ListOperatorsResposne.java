package com.torverio.recharge.proto.messages.v1;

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

public final class ListOperatorsResposne extends GeneratedMessageLite<ListOperatorsResposne, ListOperatorsResposne.Builder> implements MessageLiteOrBuilder {
    public static final int OPERATORS_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    private static final ListOperatorsResposne DEFAULT_INSTANCE = new ListOperatorsResposne();
    private static volatile Parser<ListOperatorsResposne> PARSER;
    private ResponseStatus status_;
    private Internal.ProtobufList<Operator> operators_ = emptyProtobufList();

    private ListOperatorsResposne() {
    }

    public List<Operator> getOperatorsList() {
        return this.operators_;
    }

    public List<? extends OperatorOrBuilder> getOperatorsOrBuilderList() {
        return this.operators_;
    }

    public int getOperatorsCount() {
        return this.operators_.size();
    }

    public Operator getOperators(int i) {
        return this.operators_.get(i);
    }

    public OperatorOrBuilder getOperatorsOrBuilder(int i) {
        return this.operators_.get(i);
    }

    private void ensureOperatorsIsMutable() {
        Internal.ProtobufList<Operator> protobufList = this.operators_;
        if (!protobufList.isModifiable()) {
            this.operators_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = this.status_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    private void setOperators(int i, Operator operator) {
        operator.getClass();
        ensureOperatorsIsMutable();
        this.operators_.set(i, operator);
    }

    private void addOperators(Operator operator) {
        operator.getClass();
        ensureOperatorsIsMutable();
        this.operators_.add(operator);
    }

    private void addOperators(int i, Operator operator) {
        operator.getClass();
        ensureOperatorsIsMutable();
        this.operators_.add(i, operator);
    }

    private void addAllOperators(Iterable<? extends Operator> iterable) {
        ensureOperatorsIsMutable();
        AbstractMessageLite.addAll(iterable, this.operators_);
    }

    private void clearOperators() {
        this.operators_ = emptyProtobufList();
    }

    private void removeOperators(int i) {
        ensureOperatorsIsMutable();
        this.operators_.remove(i);
    }

    private void setStatus(ResponseStatus responseStatus) {
        responseStatus.getClass();
        this.status_ = responseStatus;
    }

    private void mergeStatus(ResponseStatus responseStatus) {
        responseStatus.getClass();
        ResponseStatus responseStatus2 = this.status_;
        if (responseStatus2 == null || responseStatus2 == ResponseStatus.getDefaultInstance()) {
            this.status_ = responseStatus;
        } else {
            this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(responseStatus).buildPartial();
        }
    }

    private void clearStatus() {
        this.status_ = null;
    }

    public static ListOperatorsResposne parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ListOperatorsResposne parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ListOperatorsResposne parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ListOperatorsResposne parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ListOperatorsResposne parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ListOperatorsResposne parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ListOperatorsResposne parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListOperatorsResposne parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ListOperatorsResposne parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListOperatorsResposne parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ListOperatorsResposne parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ListOperatorsResposne parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListOperatorsResposne listOperatorsResposne) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(listOperatorsResposne);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListOperatorsResposne, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ListOperatorsResposne.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ListOperatorsResposne();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field layout consumed by the lite runtime's schema
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\t", new Object[]{"operators_", Operator.class, "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListOperatorsResposne> parser = PARSER;
                if (parser == null) {
                    synchronized (ListOperatorsResposne.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(ListOperatorsResposne.class, DEFAULT_INSTANCE);
    }

    public static ListOperatorsResposne getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListOperatorsResposne> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
