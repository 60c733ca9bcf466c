package com.torbetra.proto.messages;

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
import java.util.Objects;

public final class TorbetraIamMessages$SeamlessRequest extends GeneratedMessageLite<TorbetraIamMessages$SeamlessRequest, TorbetraIamMessages$SeamlessRequest.SeamlessRequestBuilder> implements MessageLiteOrBuilder {
    public static final int CIF_FIELD_NUMBER = 13;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 6;
    public static final int CURRENT_PROFILE_MODE_FIELD_NUMBER = 14;
    private static final TorbetraIamMessages$SeamlessRequest DEFAULT_INSTANCE;
    public static final int DEVICE_ID_FIELD_NUMBER = 3;
    public static final int EMULATOR_FIELD_NUMBER = 8;
    public static final int ENCRYPTED_TEMP_TOKEN_FIELD_NUMBER = 12;
    public static final int IMEI_FIELD_NUMBER = 4;
    public static final int IS_MULTI_SIM_FIELD_NUMBER = 9;
    public static final int MCC_CODE_FIELD_NUMBER = 7;
    public static final int MNC_CODE_FIELD_NUMBER = 1;
    public static final int MOBILE_FIELD_NUMBER = 5;
    private static volatile Parser<TorbetraIamMessages$SeamlessRequest> PARSER = null;
    public static final int PARTNER_KEY_FIELD_NUMBER = 11;
    public static final int ROOTED_FIELD_NUMBER = 10;
    public static final int TELECOM_OPERATOR_FIELD_NUMBER = 2;
    private int countryCode_;
    private int emulator_;
    private int rooted_;
    private String mncCode_ = "";
    private String telecomOperator_ = "";
    private String deviceId_ = "";
    private String imei_ = "";
    private String mobile_ = "";
    private String mccCode_ = "";
    private String isMultiSim_ = "";
    private String partnerKey_ = "";
    private String encryptedTempToken_ = "";
    private String cif_ = "";
    private String currentProfileMode_ = "";

    private TorbetraIamMessages$SeamlessRequest() {
    }

    public String getMncCode() {
        return this.mncCode_;
    }

    public ByteString getMncCodeBytes() {
        return ByteString.copyFromUtf8(this.mncCode_);
    }

    private void setMncCode(String value) {
        Objects.requireNonNull(value);
        this.mncCode_ = value;
    }

    private void setMncCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.mncCode_ = value.toStringUtf8();
    }

    public String getTelecomOperator() {
        return this.telecomOperator_;
    }

    public ByteString getTelecomOperatorBytes() {
        return ByteString.copyFromUtf8(this.telecomOperator_);
    }

    private void setTelecomOperator(String value) {
        Objects.requireNonNull(value);
        this.telecomOperator_ = value;
    }

    private void setTelecomOperatorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.telecomOperator_ = value.toStringUtf8();
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    private void setDeviceId(String value) {
        Objects.requireNonNull(value);
        this.deviceId_ = value;
    }

    private void setDeviceIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceId_ = value.toStringUtf8();
    }

    public String getImei() {
        return this.imei_;
    }

    public ByteString getImeiBytes() {
        return ByteString.copyFromUtf8(this.imei_);
    }

    private void setImei(String value) {
        Objects.requireNonNull(value);
        this.imei_ = value;
    }

    private void setImeiBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.imei_ = value.toStringUtf8();
    }

    public String getMobile() {
        return this.mobile_;
    }

    public ByteString getMobileBytes() {
        return ByteString.copyFromUtf8(this.mobile_);
    }

    private void setMobile(String value) {
        Objects.requireNonNull(value);
        this.mobile_ = value;
    }

    private void setMobileBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.mobile_ = value.toStringUtf8();
    }

    public int getCountryCode() {
        return this.countryCode_;
    }

    private void setCountryCode(int value) {
        this.countryCode_ = value;
    }

    public String getMccCode() {
        return this.mccCode_;
    }

    public ByteString getMccCodeBytes() {
        return ByteString.copyFromUtf8(this.mccCode_);
    }

    private void setMccCode(String value) {
        Objects.requireNonNull(value);
        this.mccCode_ = value;
    }

    private void setMccCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.mccCode_ = value.toStringUtf8();
    }

    public int getEmulator() {
        return this.emulator_;
    }

    private void setEmulator(int value) {
        this.emulator_ = value;
    }

    public String getIsMultiSim() {
        return this.isMultiSim_;
    }

    public ByteString getIsMultiSimBytes() {
        return ByteString.copyFromUtf8(this.isMultiSim_);
    }

    private void setIsMultiSim(String value) {
        Objects.requireNonNull(value);
        this.isMultiSim_ = value;
    }

    private void setIsMultiSimBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.isMultiSim_ = value.toStringUtf8();
    }

    public int getRooted() {
        return this.rooted_;
    }

    private void setRooted(int value) {
        this.rooted_ = value;
    }

    public String getPartnerKey() {
        return this.partnerKey_;
    }

    public ByteString getPartnerKeyBytes() {
        return ByteString.copyFromUtf8(this.partnerKey_);
    }

    private void setPartnerKey(String value) {
        Objects.requireNonNull(value);
        this.partnerKey_ = value;
    }

    private void setPartnerKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.partnerKey_ = value.toStringUtf8();
    }

    public String getEncryptedTempToken() {
        return this.encryptedTempToken_;
    }

    public ByteString getEncryptedTempTokenBytes() {
        return ByteString.copyFromUtf8(this.encryptedTempToken_);
    }

    private void setEncryptedTempToken(String value) {
        Objects.requireNonNull(value);
        this.encryptedTempToken_ = value;
    }

    private void setEncryptedTempTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.encryptedTempToken_ = value.toStringUtf8();
    }

    public String getCif() {
        return this.cif_;
    }

    public ByteString getCifBytes() {
        return ByteString.copyFromUtf8(this.cif_);
    }

    private void setCif(String value) {
        Objects.requireNonNull(value);
        this.cif_ = value;
    }

    private void setCifBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cif_ = value.toStringUtf8();
    }

    public String getCurrentProfileMode() {
        return this.currentProfileMode_;
    }

    public ByteString getCurrentProfileModeBytes() {
        return ByteString.copyFromUtf8(this.currentProfileMode_);
    }

    private void setCurrentProfileMode(String value) {
        Objects.requireNonNull(value);
        this.currentProfileMode_ = value;
    }

    private void setCurrentProfileModeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.currentProfileMode_ = value.toStringUtf8();
    }
    private void clearMncCode() {
        this.mncCode_ = getDefaultInstance().getMncCode();
    }

    private void clearTelecomOperator() {
        this.telecomOperator_ = getDefaultInstance().getTelecomOperator();
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void clearImei() {
        this.imei_ = getDefaultInstance().getImei();
    }

    private void clearMobile() {
        this.mobile_ = getDefaultInstance().getMobile();
    }

    private void clearCountryCode() {
        this.countryCode_ = 0;
    }

    private void clearMccCode() {
        this.mccCode_ = getDefaultInstance().getMccCode();
    }

    private void clearEmulator() {
        this.emulator_ = 0;
    }

    private void clearIsMultiSim() {
        this.isMultiSim_ = getDefaultInstance().getIsMultiSim();
    }

    private void clearRooted() {
        this.rooted_ = 0;
    }

    private void clearPartnerKey() {
        this.partnerKey_ = getDefaultInstance().getPartnerKey();
    }

    private void clearEncryptedTempToken() {
        this.encryptedTempToken_ = getDefaultInstance().getEncryptedTempToken();
    }

    private void clearCif() {
        this.cif_ = getDefaultInstance().getCif();
    }

    private void clearCurrentProfileMode() {
        this.currentProfileMode_ = getDefaultInstance().getCurrentProfileMode();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TorbetraIamMessages$SeamlessRequest();
            case NEW_BUILDER:
                return new SeamlessRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"mncCode_", "telecomOperator_", "deviceId_", "imei_", "mobile_", "countryCode_", "mccCode_", "emulator_", "isMultiSim_", "rooted_", "partnerKey_", "encryptedTempToken_", "cif_", "currentProfileMode_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\u0006\u0007Ȉ\b\u0006\tȈ\n\u0006\u000bȈ\fȈ\rȈ\u000eȈ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TorbetraIamMessages$SeamlessRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TorbetraIamMessages$SeamlessRequest.class) {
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

    public static SeamlessRequestBuilder newBuilder() {
        return (SeamlessRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SeamlessRequestBuilder newBuilder(TorbetraIamMessages$SeamlessRequest prototype) {
        return (SeamlessRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TorbetraIamMessages$SeamlessRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<TorbetraIamMessages$SeamlessRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        TorbetraIamMessages$SeamlessRequest defaultInstance = new TorbetraIamMessages$SeamlessRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TorbetraIamMessages$SeamlessRequest.class, defaultInstance);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TorbetraIamMessages$SeamlessRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TorbetraIamMessages$SeamlessRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class SeamlessRequestBuilder extends GeneratedMessageLite.Builder<TorbetraIamMessages$SeamlessRequest, SeamlessRequestBuilder> implements MessageLiteOrBuilder {
        private SeamlessRequestBuilder() {
            super(TorbetraIamMessages$SeamlessRequest.DEFAULT_INSTANCE);
        }

        public SeamlessRequestBuilder setCurrentProfileMode(String value) {
            copyOnWrite();
            ((TorbetraIamMessages$SeamlessRequest) this.instance).setCurrentProfileMode(value);
            return this;
        }

        public SeamlessRequestBuilder setEncryptedTempToken(String value) {
            copyOnWrite();
            ((TorbetraIamMessages$SeamlessRequest) this.instance).setEncryptedTempToken(value);
            return this;
        }

        public SeamlessRequestBuilder setPartnerKey(String value) {
            copyOnWrite();
            ((TorbetraIamMessages$SeamlessRequest) this.instance).setPartnerKey(value);
            return this;
        }

        public SeamlessRequestBuilder setDeviceId(String value) {
            copyOnWrite();
            ((TorbetraIamMessages$SeamlessRequest) this.instance).setDeviceId(value);
            return this;
        }

        public SeamlessRequestBuilder setMobile(String value) {
            copyOnWrite();
            ((TorbetraIamMessages$SeamlessRequest) this.instance).setMobile(value);
            return this;
        }

        public SeamlessRequestBuilder setCountryCode(int value) {
            copyOnWrite();
            ((TorbetraIamMessages$SeamlessRequest) this.instance).setCountryCode(value);
            return this;
        }
    }
}
