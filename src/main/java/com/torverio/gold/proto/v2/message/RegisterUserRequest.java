package com.torverio.gold.proto.v2.message;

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

public final class RegisterUserRequest extends GeneratedMessageLite<RegisterUserRequest, RegisterUserRequest.RegisterUserRequestBuilder> implements MessageLiteOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int MOBILE_NO_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<RegisterUserRequest> PARSER = null;
    public static final int PINCODE_FIELD_NUMBER = 2;
    private static final RegisterUserRequest DEFAULT_INSTANCE = new RegisterUserRequest();
    private String name_ = "";
    private String pincode_ = "";
    private String email_ = "";
    private String mobileNo_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(RegisterUserRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"name_", "pincode_", "email_", "mobileNo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RegisterUserRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RegisterUserRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new RegisterUserRequest();
            case NEW_BUILDER:
                return new RegisterUserRequestBuilder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    private RegisterUserRequest() {
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    public String getPincode() {
        return this.pincode_;
    }

    public ByteString getPincodeBytes() {
        return ByteString.copyFromUtf8(this.pincode_);
    }

    private void setPincode(String value) {
        value.getClass();
        this.pincode_ = value;
    }

    private void clearPincode() {
        this.pincode_ = getDefaultInstance().getPincode();
    }

    private void setPincodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.pincode_ = value.toStringUtf8();
    }

    public String getEmail() {
        return this.email_;
    }

    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    private void setEmail(String value) {
        value.getClass();
        this.email_ = value;
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void setEmailBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.email_ = value.toStringUtf8();
    }

    public String getMobileNo() {
        return this.mobileNo_;
    }

    public ByteString getMobileNoBytes() {
        return ByteString.copyFromUtf8(this.mobileNo_);
    }

    private void setMobileNo(String value) {
        value.getClass();
        this.mobileNo_ = value;
    }

    private void clearMobileNo() {
        this.mobileNo_ = getDefaultInstance().getMobileNo();
    }

    private void setMobileNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.mobileNo_ = value.toStringUtf8();
    }

    public static RegisterUserRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegisterUserRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegisterUserRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegisterUserRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegisterUserRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RegisterUserRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RegisterUserRequest parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegisterUserRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegisterUserRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RegisterUserRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegisterUserRequest parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RegisterUserRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RegisterUserRequestBuilder newBuilder() {
        return (RegisterUserRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RegisterUserRequestBuilder newBuilder(RegisterUserRequest prototype) {
        return (RegisterUserRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RegisterUserRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RegisterUserRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class RegisterUserRequestBuilder extends GeneratedMessageLite.Builder<RegisterUserRequest, RegisterUserRequestBuilder> implements MessageLiteOrBuilder {
        private RegisterUserRequestBuilder() {
            super(RegisterUserRequest.DEFAULT_INSTANCE);
        }
    }
}
