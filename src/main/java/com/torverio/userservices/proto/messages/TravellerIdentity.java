package com.torverio.userservices.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TravellerIdentity extends GeneratedMessageLite<TravellerIdentity, TravellerIdentity.Builder> implements
        TravellerIdentityOrBuilder {

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    public static final int IDENTITY_TYPE_FIELD_NUMBER = 2;
    private String identityType_;
    public static final int IDENTITY_VALUE_FIELD_NUMBER = 3;
    private String identityValue_;
    public static final int EXPIRY_AT_FIELD_NUMBER = 4;
    private String expiryAt_;

    private TravellerIdentity() {
        this.identityType_ = "";
        this.identityValue_ = "";
        this.expiryAt_ = "";
    }

    public int getId() {
        return this.id_;
    }

    private void setId(int value) {

        this.id_ = value;
    }

    private void clearId() {

        this.id_ = 0;
    }

    public String getIdentityType() {
        return this.identityType_;
    }

    public ByteString getIdentityTypeBytes() {
        return ByteString.copyFromUtf8(this.identityType_);
    }

    private void setIdentityType(String value) {
        value.getClass();
        this.identityType_ = value;
    }

    private void clearIdentityType() {
        this.identityType_ = getDefaultInstance().getIdentityType();
    }

    private void setIdentityTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.identityType_ = value.toStringUtf8();
    }

    public String getIdentityValue() {
        return this.identityValue_;
    }

    public ByteString getIdentityValueBytes() {
        return ByteString.copyFromUtf8(this.identityValue_);
    }

    private void setIdentityValue(String value) {
        value.getClass();
        this.identityValue_ = value;
    }

    private void clearIdentityValue() {
        this.identityValue_ = getDefaultInstance().getIdentityValue();
    }

    private void setIdentityValueBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.identityValue_ = value.toStringUtf8();
    }

    public String getExpiryAt() {
        return this.expiryAt_;
    }

    public ByteString getExpiryAtBytes() {
        return ByteString.copyFromUtf8(this.expiryAt_);
    }

    private void setExpiryAt(String value) {
        value.getClass();
        this.expiryAt_ = value;
    }

    private void clearExpiryAt() {
        this.expiryAt_ = getDefaultInstance().getExpiryAt();
    }

    private void setExpiryAtBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.expiryAt_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TravellerIdentity();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "identityType_",
                        "identityValue_",
                        "expiryAt_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0006\u0002\u0208"
                                +
                                "\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TravellerIdentity> parser = PARSER;
                if (parser == null) {
                    synchronized (TravellerIdentity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final TravellerIdentity DEFAULT_INSTANCE;

    static {
        TravellerIdentity defaultInstance = new TravellerIdentity();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(TravellerIdentity.class, defaultInstance);
    }

    public static TravellerIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TravellerIdentity> PARSER;

    public static Parser<TravellerIdentity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TravellerIdentity prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TravellerIdentity parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TravellerIdentity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TravellerIdentity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravellerIdentity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravellerIdentity parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravellerIdentity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravellerIdentity parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravellerIdentity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravellerIdentity parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TravellerIdentity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TravellerIdentity parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TravellerIdentity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TravellerIdentity, Builder> implements
            TravellerIdentityOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(int value) {
            copyOnWrite();
            ((TravellerIdentity) instance).setId(value);
            return this;
        }

        public Builder setIdentityType(String value) {
            copyOnWrite();
            ((TravellerIdentity) instance).setIdentityType(value);
            return this;
        }

        public Builder setIdentityValue(String value) {
            copyOnWrite();
            ((TravellerIdentity) instance).setIdentityValue(value);
            return this;
        }

        public Builder setExpiryAt(String value) {
            copyOnWrite();
            ((TravellerIdentity) instance).setExpiryAt(value);
            return this;
        }

    }

}
