package com.torbetra.commonservice.proto.messages;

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

public final class AutoCompleteRequest extends GeneratedMessageLite<AutoCompleteRequest, AutoCompleteRequest.AutoCompleteRequestBuilder> implements MessageLiteOrBuilder {
    public static final int CATEGORY_ID_FIELD_NUMBER = 7;
    public static final int INPUT_FIELD_NUMBER = 1;
    public static final int LATITUDE_FIELD_NUMBER = 3;
    public static final int LONGITUDE_FIELD_NUMBER = 4;
    public static final int PARTNER_ID_FIELD_NUMBER = 6;
    public static final int RADIUS_FIELD_NUMBER = 5;
    public static final int SESSION_TOKEN_FIELD_NUMBER = 2;
    private static volatile Parser<AutoCompleteRequest> PARSER = null;
    private static final AutoCompleteRequest DEFAULT_INSTANCE = new AutoCompleteRequest();
    private int categoryId_;
    private String input_ = "";
    private double latitude_;
    private double longitude_;
    private int partnerId_;
    private double radius_;
    private String sessionToken_ = "";

    private AutoCompleteRequest() {
    }

    private void clearCategoryId() {
        this.categoryId_ = 0;
    }

    private void clearInput() {
        this.input_ = getDefaultInstance().getInput();
    }

    private void clearLatitude() {
        this.latitude_ = 0.0d;
    }

    private void clearLongitude() {
        this.longitude_ = 0.0d;
    }

    private void clearPartnerId() {
        this.partnerId_ = 0;
    }

    private void clearRadius() {
        this.radius_ = 0.0d;
    }

    private void clearSessionToken() {
        this.sessionToken_ = getDefaultInstance().getSessionToken();
    }

    public static AutoCompleteRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AutoCompleteRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AutoCompleteRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AutoCompleteRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AutoCompleteRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCategoryId(int value) {
        this.categoryId_ = value;
    }

    private void setInput(String value) {
        value.getClass();
        this.input_ = value;
    }

    private void setInputBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.input_ = value.toStringUtf8();
    }

    private void setLatitude(double value) {
        this.latitude_ = value;
    }

    private void setLongitude(double value) {
        this.longitude_ = value;
    }

    private void setPartnerId(int value) {
        this.partnerId_ = value;
    }

    private void setRadius(double value) {
        this.radius_ = value;
    }

    private void setSessionToken(String value) {
        value.getClass();
        this.sessionToken_ = value;
    }

    private void setSessionTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sessionToken_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AutoCompleteRequest();
            case NEW_BUILDER:
                return new AutoCompleteRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"input_", "sessionToken_", "latitude_", "longitude_", "radius_", "partnerId_", "categoryId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0000\u0004\u0000\u0005\u0000\u0006\u0004\u0007\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AutoCompleteRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AutoCompleteRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getCategoryId() {
        return this.categoryId_;
    }

    public String getInput() {
        return this.input_;
    }

    public ByteString getInputBytes() {
        return ByteString.copyFromUtf8(this.input_);
    }

    public double getLatitude() {
        return this.latitude_;
    }

    public double getLongitude() {
        return this.longitude_;
    }

    public int getPartnerId() {
        return this.partnerId_;
    }

    public double getRadius() {
        return this.radius_;
    }

    public String getSessionToken() {
        return this.sessionToken_;
    }

    public ByteString getSessionTokenBytes() {
        return ByteString.copyFromUtf8(this.sessionToken_);
    }

    public static AutoCompleteRequestBuilder newBuilder(AutoCompleteRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AutoCompleteRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AutoCompleteRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AutoCompleteRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AutoCompleteRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AutoCompleteRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AutoCompleteRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AutoCompleteRequest parseFrom(InputStream input) throws IOException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AutoCompleteRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AutoCompleteRequest parseFrom(CodedInputStream input) throws IOException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AutoCompleteRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AutoCompleteRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AutoCompleteRequest.class, DEFAULT_INSTANCE);
    }

    public static final class AutoCompleteRequestBuilder extends Builder<AutoCompleteRequest, AutoCompleteRequestBuilder> implements MessageLiteOrBuilder {
        private AutoCompleteRequestBuilder() {
            super(AutoCompleteRequest.DEFAULT_INSTANCE);
        }

        public AutoCompleteRequestBuilder setInput(String value) {
            copyOnWrite();
            ((AutoCompleteRequest) this.instance).setInput(value);
            return this;
        }

        public AutoCompleteRequestBuilder setSessionToken(String value) {
            copyOnWrite();
            ((AutoCompleteRequest) this.instance).setSessionToken(value);
            return this;
        }

        public AutoCompleteRequestBuilder setRadius(double value) {
            copyOnWrite();
            ((AutoCompleteRequest) this.instance).setRadius(value);
            return this;
        }

        public AutoCompleteRequestBuilder setCategoryId(int value) {
            copyOnWrite();
            ((AutoCompleteRequest) this.instance).setCategoryId(value);
            return this;
        }
    }
}
