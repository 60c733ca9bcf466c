package com.torbetra.masterdata.proto;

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

public final class PartnerSdkRequest extends GeneratedMessageLite<PartnerSdkRequest, PartnerSdkRequest.Builder> implements MessageLiteOrBuilder {
    public static final int DEVICE_TYPE_FIELD_NUMBER = 4;
    private static final PartnerSdkRequest DEFAULT_INSTANCE = new PartnerSdkRequest();
    public static final int NUCLEI_SDK_VERSION_FIELD_NUMBER = 3;
    private static volatile Parser<PartnerSdkRequest> PARSER = null;
    public static final int PARTNER_APP_VERSION_FIELD_NUMBER = 2;
    public static final int PARTNER_KEY_FIELD_NUMBER = 1;
    private int deviceType_;
    private String nucleiSdkVersion_ = "";
    private String partnerAppVersion_ = "";
    private String partnerKey_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PartnerSdkRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PartnerSdkRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(PartnerSdkRequest.DEFAULT_INSTANCE);
        }

        public Builder setPartnerKey(String value) {
            copyOnWrite();
            ((PartnerSdkRequest) this.instance).setPartnerKey(value);
            return this;
        }

        public Builder setPartnerAppVersion(String value) {
            copyOnWrite();
            ((PartnerSdkRequest) this.instance).setPartnerAppVersion(value);
            return this;
        }

        public Builder setNucleiSdkVersion(String value) {
            copyOnWrite();
            ((PartnerSdkRequest) this.instance).setNucleiSdkVersion(value);
            return this;
        }

        public Builder setDeviceType(int value) {
            copyOnWrite();
            ((PartnerSdkRequest) this.instance).setDeviceType(value);
            return this;
        }
    }

    private PartnerSdkRequest() {
    }

    private void clearDeviceType() {
        this.deviceType_ = 0;
    }

    private void clearNucleiSdkVersion() {
        this.nucleiSdkVersion_ = getDefaultInstance().getNucleiSdkVersion();
    }

    private void clearPartnerAppVersion() {
        this.partnerAppVersion_ = getDefaultInstance().getPartnerAppVersion();
    }

    private void clearPartnerKey() {
        this.partnerKey_ = getDefaultInstance().getPartnerKey();
    }

    public static PartnerSdkRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PartnerSdkRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (PartnerSdkRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PartnerSdkRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PartnerSdkRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeviceType(int value) {
        this.deviceType_ = value;
    }

    private void setNucleiSdkVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.nucleiSdkVersion_ = value;
    }

    private void setNucleiSdkVersionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.nucleiSdkVersion_ = value.toStringUtf8();
    }

    private void setPartnerAppVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.partnerAppVersion_ = value;
    }

    private void setPartnerAppVersionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.partnerAppVersion_ = value.toStringUtf8();
    }

    private void setPartnerKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.partnerKey_ = value;
    }

    private void setPartnerKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.partnerKey_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PartnerSdkRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004", new Object[]{"partnerKey_", "partnerAppVersion_", "nucleiSdkVersion_", "deviceType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PartnerSdkRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PartnerSdkRequest.class) {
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

    public int getDeviceType() {
        return this.deviceType_;
    }

    public String getNucleiSdkVersion() {
        return this.nucleiSdkVersion_;
    }

    public ByteString getNucleiSdkVersionBytes() {
        return ByteString.copyFromUtf8(this.nucleiSdkVersion_);
    }

    public String getPartnerAppVersion() {
        return this.partnerAppVersion_;
    }

    public ByteString getPartnerAppVersionBytes() {
        return ByteString.copyFromUtf8(this.partnerAppVersion_);
    }

    public String getPartnerKey() {
        return this.partnerKey_;
    }

    public ByteString getPartnerKeyBytes() {
        return ByteString.copyFromUtf8(this.partnerKey_);
    }

    public static Builder newBuilder(PartnerSdkRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PartnerSdkRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PartnerSdkRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerSdkRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerSdkRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PartnerSdkRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerSdkRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PartnerSdkRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerSdkRequest parseFrom(InputStream input) throws IOException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PartnerSdkRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerSdkRequest parseFrom(CodedInputStream input) throws IOException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PartnerSdkRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PartnerSdkRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
