package com.torverio.billpayments.v1.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class UserRegistrationResponse extends
        GeneratedMessageLite<UserRegistrationResponse, UserRegistrationResponse.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    public static final int IS_USER_REGISTERED_MAP_FIELD_NUMBER = 2;
    public static final int USER_REGISTRATION_FORM_FIELD_NUMBER = 3;
    private static final UserRegistrationResponse DEFAULT_INSTANCE;
    private static volatile Parser<UserRegistrationResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new UserRegistrationResponse();
        GeneratedMessageLite.registerDefaultInstance(UserRegistrationResponse.class, DEFAULT_INSTANCE);
    }

    private ResponseStatus responseStatus_;
    private boolean isUserRegisteredMap_;
    private UserRegistrationForm userRegistrationForm_;

    private UserRegistrationResponse() {
    }

    public static UserRegistrationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserRegistrationResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse.Builder newBuilder()
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse.Builder newBuilder(com.torverio.billpayments.v1.messages.UserRegistrationResponse prototype)
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseDelimitedFrom(InputStream data)
            throws IOException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(InputStream input) throws IOException {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.torverio.billpayments.v1.messages.UserRegistrationResponse parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (com.torverio.billpayments.v1.messages.UserRegistrationResponse)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void clearResponseStatus() {
        this.responseStatus_ = null;
    }

    private void clearIsUserRegisteredMap() {

        this.isUserRegisteredMap_ = false;
    }

    private void clearUserRegistrationForm() {
        this.userRegistrationForm_ = null;
    }

    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
        this.responseStatus_ = value;
    }

    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
        if ((this.responseStatus_ != null) &&
                (this.responseStatus_ != ResponseStatus.getDefaultInstance())) {
            this.responseStatus_ = ResponseStatus.newBuilder(this.responseStatus_).mergeFrom(value).buildPartial();
        } else {
            this.responseStatus_ = value;
        }
    }

    private void setIsUserRegisteredMap(boolean value) {
        this.isUserRegisteredMap_ = value;
    }

    private void setUserRegistrationForm(UserRegistrationForm value) {
        value.getClass();
        this.userRegistrationForm_ = value;
    }

    private void mergeUserRegistrationForm(UserRegistrationForm value) {
        value.getClass();
        if ((this.userRegistrationForm_ != null) &&
                (this.userRegistrationForm_ != UserRegistrationForm.
                        getDefaultInstance())) {
            this.userRegistrationForm_ = UserRegistrationForm.newBuilder(
                    this.userRegistrationForm_).mergeFrom(value).buildPartial();
        } else {
            this.userRegistrationForm_ = value;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserRegistrationResponse();
            }
            case NEW_BUILDER: {
                return new UserRegistrationResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "responseStatus_",
                        "isUserRegisteredMap_",
                        "userRegistrationForm_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0007" +
                                "\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserRegistrationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UserRegistrationResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<UserRegistrationResponse>(DEFAULT_INSTANCE);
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

    public boolean hasResponseStatus() {
        return this.responseStatus_ != null;
    }

    public ResponseStatus getResponseStatus() {
        return this.responseStatus_ == null ? ResponseStatus.getDefaultInstance() : this.responseStatus_;
    }

    public boolean getIsUserRegisteredMap() {
        return this.isUserRegisteredMap_;
    }

    public boolean hasUserRegistrationForm() {
        return this.userRegistrationForm_ != null;
    }

    public UserRegistrationForm getUserRegistrationForm() {
        return this.userRegistrationForm_ == null ? UserRegistrationForm.getDefaultInstance()
                : this.userRegistrationForm_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<
            UserRegistrationResponse, UserRegistrationResponse.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
