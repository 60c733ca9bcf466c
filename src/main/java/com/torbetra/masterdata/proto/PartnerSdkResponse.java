package com.torbetra.masterdata.proto;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

public final class PartnerSdkResponse extends
    com.google.protobuf.GeneratedMessageLite<
        PartnerSdkResponse, PartnerSdkResponse.PartnerSdkResponseBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
    private PartnerSdkResponse() {
        sdkPartnerKey_ = "";
        partnerAppName_ = "";
        partnerLogoUrl_ = "";
        partnerWalletName_ = "";
        loginType_ = "";
        apiCacheTime_ = "";
        countriesCacheTime_ = "";
        postPaymentScreen_ = "";
        currencySymbol_ = "";
        hamburgerTitle_ = "";
        heartbeatTimeout_ = "";
    }

    public static final int STATUS_FIELD_NUMBER = 1;
    private ResponseStatus status_;

    public boolean hasStatus() {
        return status_ != null;
    }

    public ResponseStatus getStatus() {
        return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
    }

    @SuppressWarnings("ReferenceEquality")
    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        if (status_ != null && status_ != ResponseStatus.getDefaultInstance()) {
            status_ =
                ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
            status_ = value;
        }
    }

    private void clearStatus() {
        status_ = null;
    }

    public static final int SDK_PARTNER_KEY_FIELD_NUMBER = 2;
    private String sdkPartnerKey_;

    public String getSdkPartnerKey() {
        return sdkPartnerKey_;
    }

    public com.google.protobuf.ByteString
    getSdkPartnerKeyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sdkPartnerKey_);
    }

    private void setSdkPartnerKey(
        String value) {
        value.getClass();
        sdkPartnerKey_ = value;
    }

    private void clearSdkPartnerKey() {

        sdkPartnerKey_ = getDefaultInstance().getSdkPartnerKey();
    }

    private void setSdkPartnerKeyBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        sdkPartnerKey_ = value.toStringUtf8();
    }

    public static final int PARTNER_APP_NAME_FIELD_NUMBER = 3;
    private String partnerAppName_;

    public String getPartnerAppName() {
        return partnerAppName_;
    }

    public com.google.protobuf.ByteString
    getPartnerAppNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(partnerAppName_);
    }

    private void setPartnerAppName(
        String value) {
        value.getClass();
        partnerAppName_ = value;
    }

    private void clearPartnerAppName() {

        partnerAppName_ = getDefaultInstance().getPartnerAppName();
    }

    private void setPartnerAppNameBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        partnerAppName_ = value.toStringUtf8();
    }

    public static final int PARTNER_LOGO_URL_FIELD_NUMBER = 7;
    private String partnerLogoUrl_;

    public String getPartnerLogoUrl() {
        return partnerLogoUrl_;
    }

    public com.google.protobuf.ByteString
    getPartnerLogoUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(partnerLogoUrl_);
    }

    private void setPartnerLogoUrl(
        String value) {
        value.getClass();
        partnerLogoUrl_ = value;
    }

    private void clearPartnerLogoUrl() {

        partnerLogoUrl_ = getDefaultInstance().getPartnerLogoUrl();
    }

    private void setPartnerLogoUrlBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        partnerLogoUrl_ = value.toStringUtf8();
    }

    public static final int COUPONS_ENABLED_FIELD_NUMBER = 15;
    private boolean couponsEnabled_;

    public boolean getCouponsEnabled() {
        return couponsEnabled_;
    }

    private void setCouponsEnabled(boolean value) {

        couponsEnabled_ = value;
    }

    private void clearCouponsEnabled() {

        couponsEnabled_ = false;
    }

    public static final int PARTNER_WALLET_ENABLED_FIELD_NUMBER = 16;
    private boolean partnerWalletEnabled_;

    public boolean getPartnerWalletEnabled() {
        return partnerWalletEnabled_;
    }

    private void setPartnerWalletEnabled(boolean value) {

        partnerWalletEnabled_ = value;
    }

    private void clearPartnerWalletEnabled() {

        partnerWalletEnabled_ = false;
    }

    public static final int PARTNER_WALLET_NAME_FIELD_NUMBER = 17;
    private String partnerWalletName_;

    public String getPartnerWalletName() {
        return partnerWalletName_;
    }

    public com.google.protobuf.ByteString
    getPartnerWalletNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(partnerWalletName_);
    }

    private void setPartnerWalletName(
        String value) {
        value.getClass();
        partnerWalletName_ = value;
    }

    private void clearPartnerWalletName() {

        partnerWalletName_ = getDefaultInstance().getPartnerWalletName();
    }

    private void setPartnerWalletNameBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        partnerWalletName_ = value.toStringUtf8();
    }

    public static final int LOGIN_TYPE_FIELD_NUMBER = 21;
    private String loginType_;

    public String getLoginType() {
        return loginType_;
    }

    public com.google.protobuf.ByteString
    getLoginTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(loginType_);
    }

    private void setLoginType(
        String value) {
        value.getClass();
        loginType_ = value;
    }

    private void clearLoginType() {

        loginType_ = getDefaultInstance().getLoginType();
    }

    private void setLoginTypeBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        loginType_ = value.toStringUtf8();
    }

    public static final int API_CACHE_TIME_FIELD_NUMBER = 22;
    private String apiCacheTime_;

    public String getApiCacheTime() {
        return apiCacheTime_;
    }

    public com.google.protobuf.ByteString
    getApiCacheTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(apiCacheTime_);
    }

    private void setApiCacheTime(
        String value) {
        value.getClass();
        apiCacheTime_ = value;
    }

    private void clearApiCacheTime() {

        apiCacheTime_ = getDefaultInstance().getApiCacheTime();
    }

    private void setApiCacheTimeBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        apiCacheTime_ = value.toStringUtf8();
    }

    public static final int COUNTRIES_CACHE_TIME_FIELD_NUMBER = 23;
    private String countriesCacheTime_;

    public String getCountriesCacheTime() {
        return countriesCacheTime_;
    }

    public com.google.protobuf.ByteString
    getCountriesCacheTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(countriesCacheTime_);
    }

    private void setCountriesCacheTime(
        String value) {
        value.getClass();
        countriesCacheTime_ = value;
    }

    private void clearCountriesCacheTime() {

        countriesCacheTime_ = getDefaultInstance().getCountriesCacheTime();
    }

    private void setCountriesCacheTimeBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        countriesCacheTime_ = value.toStringUtf8();
    }

    public static final int POST_PAYMENT_SCREEN_FIELD_NUMBER = 24;
    private String postPaymentScreen_;

    public String getPostPaymentScreen() {
        return postPaymentScreen_;
    }

    public com.google.protobuf.ByteString
    getPostPaymentScreenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(postPaymentScreen_);
    }

    private void setPostPaymentScreen(
        String value) {
        value.getClass();
        postPaymentScreen_ = value;
    }

    private void clearPostPaymentScreen() {

        postPaymentScreen_ = getDefaultInstance().getPostPaymentScreen();
    }

    private void setPostPaymentScreenBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        postPaymentScreen_ = value.toStringUtf8();
    }

    public static final int CURRENCY_SYMBOL_FIELD_NUMBER = 25;
    private String currencySymbol_;

    public String getCurrencySymbol() {
        return currencySymbol_;
    }

    public com.google.protobuf.ByteString
    getCurrencySymbolBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currencySymbol_);
    }

    private void setCurrencySymbol(
        String value) {
        value.getClass();
        currencySymbol_ = value;
    }

    private void clearCurrencySymbol() {

        currencySymbol_ = getDefaultInstance().getCurrencySymbol();
    }

    private void setCurrencySymbolBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        currencySymbol_ = value.toStringUtf8();
    }

    public static final int HAMBURGER_TITLE_FIELD_NUMBER = 26;
    private String hamburgerTitle_;

    public String getHamburgerTitle() {
        return hamburgerTitle_;
    }

    public com.google.protobuf.ByteString
    getHamburgerTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(hamburgerTitle_);
    }

    private void setHamburgerTitle(
        String value) {
        value.getClass();
        hamburgerTitle_ = value;
    }

    private void clearHamburgerTitle() {

        hamburgerTitle_ = getDefaultInstance().getHamburgerTitle();
    }

    private void setHamburgerTitleBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        hamburgerTitle_ = value.toStringUtf8();
    }

    public static final int SHOW_POWERED_BY_FIELD_NUMBER = 27;
    private boolean showPoweredBy_;

    public boolean getShowPoweredBy() {
        return showPoweredBy_;
    }

    private void setShowPoweredBy(boolean value) {

        showPoweredBy_ = value;
    }

    private void clearShowPoweredBy() {

        showPoweredBy_ = false;
    }

    public static final int SHOW_ADS_FIELD_NUMBER = 28;
    private boolean showAds_;

    public boolean getShowAds() {
        return showAds_;
    }

    private void setShowAds(boolean value) {

        showAds_ = value;
    }

    private void clearShowAds() {

        showAds_ = false;
    }

    public static final int HEARTBEAT_TIMEOUT_FIELD_NUMBER = 29;
    private String heartbeatTimeout_;

    public String getHeartbeatTimeout() {
        return heartbeatTimeout_;
    }

    public com.google.protobuf.ByteString
    getHeartbeatTimeoutBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(heartbeatTimeout_);
    }

    private void setHeartbeatTimeout(
        String value) {
        value.getClass();
        heartbeatTimeout_ = value;
    }

    private void clearHeartbeatTimeout() {

        heartbeatTimeout_ = getDefaultInstance().getHeartbeatTimeout();
    }

    private void setHeartbeatTimeoutBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        heartbeatTimeout_ = value.toStringUtf8();
    }

    public static final int WRITE_TO_US_ENABLED_FIELD_NUMBER = 31;
    private boolean writeToUsEnabled_;

    public boolean getWriteToUsEnabled() {
        return writeToUsEnabled_;
    }

    private void setWriteToUsEnabled(boolean value) {

        writeToUsEnabled_ = value;
    }

    private void clearWriteToUsEnabled() {

        writeToUsEnabled_ = false;
    }

    public static final int ENCRYPTED_PAYLOAD_GCM_FIELD_NUMBER = 32;

    private static final class EncryptedPayloadEntryDefaults {
        static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
            com.google.protobuf.MapEntryLite
                .<String, String>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "");
    }

    private com.google.protobuf.MapFieldLite<
        String, String> encryptedPayloadGcm_ =
        com.google.protobuf.MapFieldLite.emptyMapField();

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetEncryptedPayloadGcm() {
        return encryptedPayloadGcm_;
    }

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableEncryptedPayloadGcm() {
        if (!encryptedPayloadGcm_.isMutable()) {
            encryptedPayloadGcm_ = encryptedPayloadGcm_.mutableCopy();
        }
        return encryptedPayloadGcm_;
    }


    public int getEncryptedPayloadGcmCount() {
        return internalGetEncryptedPayloadGcm().size();
    }

    public boolean containsEncryptedPayloadGcm(
        String key) {
        key.getClass();
        return internalGetEncryptedPayloadGcm().containsKey(key);
    }


    @Deprecated
    public Map<String, String> getEncryptedPayloadGcm() {
        return getEncryptedPayloadGcmMap();
    }

    public Map<String, String> getEncryptedPayloadGcmMap() {
        return java.util.Collections.unmodifiableMap(
            internalGetEncryptedPayloadGcm());
    }

    public String getEncryptedPayloadGcmOrDefault(
        String key,
        String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetEncryptedPayloadGcm();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getEncryptedPayloadGcmOrThrow(
        String key) {
        key.getClass();
        Map<String, String> map = internalGetEncryptedPayloadGcm();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }


    private Map<String, String> getMutableEncryptedPayloadGcmMap() {
        return internalGetMutableEncryptedPayloadGcm();
    }

    public static PartnerSdkResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }

    public static PartnerSdkResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerSdkResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }

    public static PartnerSdkResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerSdkResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }

    public static PartnerSdkResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerSdkResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }

    public static PartnerSdkResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerSdkResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input);
    }

    public static PartnerSdkResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerSdkResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }

    public static PartnerSdkResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerSdkResponseBuilder newBuilder() {
        return (PartnerSdkResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PartnerSdkResponseBuilder newBuilder(PartnerSdkResponse prototype) {
        return (PartnerSdkResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PartnerSdkResponseBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            PartnerSdkResponse, PartnerSdkResponseBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
        private PartnerSdkResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PartnerSdkResponse();
            }
            case NEW_BUILDER: {
                return new PartnerSdkResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "status_",
                    "sdkPartnerKey_",
                    "partnerAppName_",
                    "partnerLogoUrl_",
                    "couponsEnabled_",
                    "partnerWalletEnabled_",
                    "partnerWalletName_",
                    "loginType_",
                    "apiCacheTime_",
                    "countriesCacheTime_",
                    "postPaymentScreen_",
                    "currencySymbol_",
                    "hamburgerTitle_",
                    "showPoweredBy_",
                    "showAds_",
                    "heartbeatTimeout_",
                    "writeToUsEnabled_",
                    "encryptedPayloadGcm_",
                    EncryptedPayloadEntryDefaults.defaultEntry,
                };
                String info =
                    "\u0000\u0012\u0000\u0000\u0001 \u0012\u0001\u0000\u0000\u0001\t\u0002\u0208\u0003" +
                        "\u0208\u0007\u0208\u000f\u0007\u0010\u0007\u0011\u0208\u0015\u0208\u0016\u0208" +
                        "\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208\u001b\u0007\u001c\u0007\u001d" +
                        "\u0208\u001f\u0007 2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PartnerSdkResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PartnerSdkResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<PartnerSdkResponse>(
                                    DEFAULT_INSTANCE);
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

    private static final PartnerSdkResponse DEFAULT_INSTANCE = new PartnerSdkResponse();

    static {
        GeneratedMessageLite.registerDefaultInstance(PartnerSdkResponse.class, DEFAULT_INSTANCE);
    }

    public static PartnerSdkResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PartnerSdkResponse> PARSER;

    public static com.google.protobuf.Parser<PartnerSdkResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
