package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.AbstractMessageLite;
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

public final class HotelFavouriteUpdateStatusResponse extends GeneratedMessageLite<
        HotelFavouriteUpdateStatusResponse, HotelFavouriteUpdateStatusResponse.Builder> implements
        MessageLiteOrBuilder {
    public static final int ISUPDATESUCCESS_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 3;
    private static final HotelFavouriteUpdateStatusResponse DEFAULT_INSTANCE;
    private static volatile Parser<HotelFavouriteUpdateStatusResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new HotelFavouriteUpdateStatusResponse();
        GeneratedMessageLite.registerDefaultInstance(HotelFavouriteUpdateStatusResponse.class, DEFAULT_INSTANCE);
    }

    private boolean isUpdateSuccess_;
    private String message_ = "";
    private ResponseStatus status_;

    private HotelFavouriteUpdateStatusResponse() {
    }

    public static HotelFavouriteUpdateStatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HotelFavouriteUpdateStatusResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelFavouriteUpdateStatusResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelFavouriteUpdateStatusResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelFavouriteUpdateStatusResponse parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HotelFavouriteUpdateStatusResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public boolean getIsUpdateSuccess() {
        return isUpdateSuccess_;
    }

    private void setIsUpdateSuccess(boolean value) {
        isUpdateSuccess_ = value;
    }

    private void clearIsUpdateSuccess() {
        isUpdateSuccess_ = false;
    }

    public String getMessage() {
        return message_;
    }

    private void setMessage(String value) {
        value.getClass();
        message_ = value;
    }

    private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    private void setMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
    }

    public ResponseStatus getStatus() {
        return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
    }

    private void clearStatus() {
        status_ = null;
    }

    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        if (status_ != null
                && status_ != ResponseStatus.getDefaultInstance()) {
            status_ = ResponseStatus.newBuilder(status_).mergeFrom(value)
                    .buildPartial();
        } else {
            status_ = value;
        }
    }

    public boolean hasStatus() {
        return status_ != null;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HotelFavouriteUpdateStatusResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isUpdateSuccess_",
                        "message_",
                        "status_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0208" +
                                "\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HotelFavouriteUpdateStatusResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelFavouriteUpdateStatusResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HotelFavouriteUpdateStatusResponse, Builder> implements
            MessageLiteOrBuilder {
        // Construct using HotelFavouriteUpdateStatusResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
