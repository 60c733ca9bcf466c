package com.torverio.gold.proto.v2.message;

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

public final class ListAddressesResponse extends GeneratedMessageLite<ListAddressesResponse, ListAddressesResponse.Builder> implements MessageLiteOrBuilder {
    private static final ListAddressesResponse DEFAULT_INSTANCE = new ListAddressesResponse();
    private static volatile Parser<ListAddressesResponse> PARSER;
    public static final int USER_ADDRESS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<UserAddress> userAddress_ = emptyProtobufList();

    private ListAddressesResponse() {
    }

    private void addAllUserAddress(Iterable<? extends UserAddress> iterable) {
        ensureUserAddressIsMutable();
        AbstractMessageLite.addAll(iterable, this.userAddress_);
    }

    private void addUserAddress(UserAddress userAddress) {
        userAddress.getClass();
        ensureUserAddressIsMutable();
        this.userAddress_.add(userAddress);
    }

    private void addUserAddress(int i, UserAddress userAddress) {
        userAddress.getClass();
        ensureUserAddressIsMutable();
        this.userAddress_.add(i, userAddress);
    }

    private void clearUserAddress() {
        this.userAddress_ = emptyProtobufList();
    }

    private void ensureUserAddressIsMutable() {
        Internal.ProtobufList<UserAddress> protobufList = this.userAddress_;
        if (!protobufList.isModifiable()) {
            this.userAddress_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void removeUserAddress(int i) {
        ensureUserAddressIsMutable();
        this.userAddress_.remove(i);
    }

    private void setUserAddress(int i, UserAddress userAddress) {
        userAddress.getClass();
        ensureUserAddressIsMutable();
        this.userAddress_.set(i, userAddress);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ListAddressesResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"userAddress_", UserAddress.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListAddressesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListAddressesResponse.class) {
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

    public static ListAddressesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ListAddressesResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ListAddressesResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ListAddressesResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ListAddressesResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ListAddressesResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ListAddressesResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ListAddressesResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListAddressesResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ListAddressesResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ListAddressesResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ListAddressesResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListAddressesResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListAddressesResponse listAddressesResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(listAddressesResponse);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListAddressesResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ListAddressesResponse.DEFAULT_INSTANCE);
        }
    }

    public int getUserAddressCount() {
        return this.userAddress_.size();
    }

    public UserAddress getUserAddress(int i) {
        return this.userAddress_.get(i);
    }

    public List<UserAddress> getUserAddressList() {
        return this.userAddress_;
    }

    public List<? extends GoldTypeOrBuilder> getUserAddressOrBuilderList() {
        return this.userAddress_;
    }

    public GoldTypeOrBuilder getUserAddressOrBuilder(int i) {
        return this.userAddress_.get(i);
    }

    public static Parser<ListAddressesResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ListAddressesResponse.class, DEFAULT_INSTANCE);
    }
}
