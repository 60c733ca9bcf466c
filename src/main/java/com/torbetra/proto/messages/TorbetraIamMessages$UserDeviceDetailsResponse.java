package com.torbetra.proto.messages;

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

public final class TorbetraIamMessages$UserDeviceDetailsResponse extends GeneratedMessageLite<TorbetraIamMessages$UserDeviceDetailsResponse, TorbetraIamMessages$UserDeviceDetailsResponse.Builder> implements MessageLiteOrBuilder {
    private static final TorbetraIamMessages$UserDeviceDetailsResponse DEFAULT_INSTANCE;
    private static volatile Parser<TorbetraIamMessages$UserDeviceDetailsResponse> PARSER = null;
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    private ResponseStatus responseStatus_;
    public static final int USER_DEVICE_INFO_FIELD_NUMBER = 2;
    private Internal.ProtobufList<TorbetraIamMessages$UserDeviceInfo> userDeviceInfo_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<TorbetraIamMessages$UserDeviceDetailsResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TorbetraIamMessages$UserDeviceDetailsResponse.DEFAULT_INSTANCE);
        }
    }

    private TorbetraIamMessages$UserDeviceDetailsResponse() {
    }

    private void addAllUserDeviceInfo(Iterable<? extends TorbetraIamMessages$UserDeviceInfo> values) {
        ensureUserDeviceInfoIsMutable();
        AbstractMessageLite.addAll(values, this.userDeviceInfo_);
    }

    private void addUserDeviceInfo(TorbetraIamMessages$UserDeviceInfo value) {
        value.getClass();
        ensureUserDeviceInfoIsMutable();
        this.userDeviceInfo_.add(value);
    }

    private void addUserDeviceInfo(int index, TorbetraIamMessages$UserDeviceInfo value) {
        value.getClass();
        ensureUserDeviceInfoIsMutable();
        this.userDeviceInfo_.add(index, value);
    }

    private void clearResponseStatus() {
        this.responseStatus_ = null;
    }

    private void clearUserDeviceInfo() {
        this.userDeviceInfo_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureUserDeviceInfoIsMutable() {
        Internal.ProtobufList<TorbetraIamMessages$UserDeviceInfo> tmp = this.userDeviceInfo_;
        if (!tmp.isModifiable()) {
            this.userDeviceInfo_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
        if (this.responseStatus_ == null || this.responseStatus_ == ResponseStatus.getDefaultInstance()) {
            this.responseStatus_ = value;
        } else {
            this.responseStatus_ = ResponseStatus.newBuilder(this.responseStatus_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TorbetraIamMessages$UserDeviceDetailsResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<TorbetraIamMessages$UserDeviceDetailsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeUserDeviceInfo(int index) {
        ensureUserDeviceInfoIsMutable();
        this.userDeviceInfo_.remove(index);
    }

    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
        this.responseStatus_ = value;
    }

    private void setUserDeviceInfo(int index, TorbetraIamMessages$UserDeviceInfo value) {
        value.getClass();
        ensureUserDeviceInfoIsMutable();
        this.userDeviceInfo_.set(index, value);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TorbetraIamMessages$UserDeviceDetailsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"responseStatus_", "userDeviceInfo_", TorbetraIamMessages$UserDeviceInfo.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TorbetraIamMessages$UserDeviceDetailsResponse> tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (TorbetraIamMessages$UserDeviceDetailsResponse.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ResponseStatus getResponseStatus() {
        return this.responseStatus_ == null ? ResponseStatus.getDefaultInstance() : this.responseStatus_;
    }

    public TorbetraIamMessages$UserDeviceInfo getUserDeviceInfo(int index) {
        return this.userDeviceInfo_.get(index);
    }

    public int getUserDeviceInfoCount() {
        return this.userDeviceInfo_.size();
    }

    public List<TorbetraIamMessages$UserDeviceInfo> getUserDeviceInfoList() {
        return this.userDeviceInfo_;
    }

    public UserDeviceInfoOrBuilder getUserDeviceInfoOrBuilder(int index) {
        return this.userDeviceInfo_.get(index);
    }

    public List<? extends UserDeviceInfoOrBuilder> getUserDeviceInfoOrBuilderList() {
        return this.userDeviceInfo_;
    }

    public boolean hasResponseStatus() {
        return this.responseStatus_ != null;
    }

    static {
        DEFAULT_INSTANCE = new TorbetraIamMessages$UserDeviceDetailsResponse();
        GeneratedMessageLite.registerDefaultInstance(TorbetraIamMessages$UserDeviceDetailsResponse.class, DEFAULT_INSTANCE);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$UserDeviceDetailsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
