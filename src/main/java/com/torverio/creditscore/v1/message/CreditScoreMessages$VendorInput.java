package com.torverio.creditscore.v1.message;

public final class CreditScoreMessages$VendorInput extends
        com.google.protobuf.GeneratedMessageLite<
                CreditScoreMessages$VendorInput, CreditScoreMessages$VendorInput.VendorInputBuilder> implements
        CreditScoreMessageOrBuilder {
    private CreditScoreMessages$VendorInput() {
        name_ = "";
        termsUrl_ = "";
        termsText_ = "";
        logoUrl_ = "";
        logoUrl2_ = "";
        logoUrl3_ = "";
        email_ = "";
        currencySymbol_ = "";
        inputFields_ = emptyProtobufList();
    }

    public static final class VendorInputBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CreditScoreMessages$VendorInput, VendorInputBuilder> implements
            CreditScoreMessageOrBuilder {
        // Construct using com.torverio.creditscore.v1.message.CreditScoreMessages$VendorInput.newBuilder()
        private VendorInputBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreditScoreMessages$VendorInput();
            }
            case NEW_BUILDER: {
                return new VendorInputBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "id_",
                        "name_",
                        "termsUrl_",
                        "termsText_",
                        "logoUrl_",
                        "logoUrl2_",
                        "logoUrl3_",
                        "email_",
                        "currencySymbol_",
                        "amount_",
                        "inputFields_",
                        com.torverio.creditscore.v1.message.CreditScoreMessages$Field.class,
                };
                java.lang.String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u0004\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0000\u000b\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CreditScoreMessages$VendorInput> parser = PARSER;
                if (parser == null) {
                    synchronized (CreditScoreMessages$VendorInput.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreditScoreMessages$VendorInput>(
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

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    public int getId() {
        return id_;
    }

    private void setId(int value) {
        id_ = value;
    }

    private void clearId() {

        id_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;

    public String getName() {
        return name_;
    }

    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int TERMS_URL_FIELD_NUMBER = 3;
    private String termsUrl_;

    public String getTermsUrl() {
        return termsUrl_;
    }

    public com.google.protobuf.ByteString
    getTermsUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(termsUrl_);
    }

    private void setTermsUrl(
            String value) {
        value.getClass();

        termsUrl_ = value;
    }

    private void clearTermsUrl() {

        termsUrl_ = getDefaultInstance().getTermsUrl();
    }

    private void setTermsUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        termsUrl_ = value.toStringUtf8();

    }

    public static final int TERMS_TEXT_FIELD_NUMBER = 4;
    private String termsText_;

    public String getTermsText() {
        return termsText_;
    }

    public com.google.protobuf.ByteString
    getTermsTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(termsText_);
    }

    private void setTermsText(
            String value) {
        value.getClass();

        termsText_ = value;
    }

    private void clearTermsText() {

        termsText_ = getDefaultInstance().getTermsText();
    }

    private void setTermsTextBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        termsText_ = value.toStringUtf8();

    }

    public static final int LOGO_URL_FIELD_NUMBER = 5;
    private String logoUrl_;

    public String getLogoUrl() {
        return logoUrl_;
    }

    public com.google.protobuf.ByteString
    getLogoUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(logoUrl_);
    }

    private void setLogoUrl(
            String value) {
        value.getClass();

        logoUrl_ = value;
    }

    private void clearLogoUrl() {

        logoUrl_ = getDefaultInstance().getLogoUrl();
    }

    private void setLogoUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        logoUrl_ = value.toStringUtf8();

    }

    public static final int LOGO_URL_2_FIELD_NUMBER = 6;
    private String logoUrl2_;

    public String getLogoUrl2() {
        return logoUrl2_;
    }

    public com.google.protobuf.ByteString
    getLogoUrl2Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(logoUrl2_);
    }

    private void setLogoUrl2(
            String value) {
        value.getClass();

        logoUrl2_ = value;
    }

    private void clearLogoUrl2() {

        logoUrl2_ = getDefaultInstance().getLogoUrl2();
    }

    private void setLogoUrl2Bytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        logoUrl2_ = value.toStringUtf8();

    }

    public static final int LOGO_URL_3_FIELD_NUMBER = 7;
    private String logoUrl3_;

    public String getLogoUrl3() {
        return logoUrl3_;
    }

    public com.google.protobuf.ByteString
    getLogoUrl3Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(logoUrl3_);
    }

    private void setLogoUrl3(
            String value) {
        value.getClass();

        logoUrl3_ = value;
    }

    private void clearLogoUrl3() {

        logoUrl3_ = getDefaultInstance().getLogoUrl3();
    }

    private void setLogoUrl3Bytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        logoUrl3_ = value.toStringUtf8();

    }

    public static final int EMAIL_FIELD_NUMBER = 8;
    private String email_;

    public String getEmail() {
        return email_;
    }

    public com.google.protobuf.ByteString
    getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }

    private void setEmail(
            String value) {
        value.getClass();

        email_ = value;
    }

    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }

    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();

    }

    public static final int CURRENCY_SYMBOL_FIELD_NUMBER = 9;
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

    public static final int AMOUNT_FIELD_NUMBER = 10;
    private double amount_;

    public double getAmount() {
        return amount_;
    }

    private void setAmount(double value) {

        amount_ = value;
    }

    private void clearAmount() {

        amount_ = 0D;
    }

    public static final int INPUT_FIELDS_FIELD_NUMBER = 11;
    private com.google.protobuf.Internal.ProtobufList<CreditScoreMessages$Field> inputFields_;

    public java.util.List<CreditScoreMessages$Field> getInputFieldsList() {
        return inputFields_;
    }

    public java.util.List<? extends FieldOrBuilder>
    getInputFieldsOrBuilderList() {
        return inputFields_;
    }

    public int getInputFieldsCount() {
        return inputFields_.size();
    }

    public CreditScoreMessages$Field getInputFields(int index) {
        return inputFields_.get(index);
    }

    public FieldOrBuilder getInputFieldsOrBuilder(
            int index) {
        return inputFields_.get(index);
    }

    private void ensureInputFieldsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<CreditScoreMessages$Field> tmp = inputFields_;
        if (!tmp.isModifiable()) {
            inputFields_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setInputFields(
            int index, CreditScoreMessages$Field value) {
        value.getClass();
        ensureInputFieldsIsMutable();
        inputFields_.set(index, value);
    }

    private void addInputFields(CreditScoreMessages$Field value) {
        value.getClass();
        ensureInputFieldsIsMutable();
        inputFields_.add(value);
    }

    private void addInputFields(
            int index, CreditScoreMessages$Field value) {
        value.getClass();
        ensureInputFieldsIsMutable();
        inputFields_.add(index, value);
    }

    private void addAllInputFields(
            Iterable<? extends CreditScoreMessages$Field> values) {
        ensureInputFieldsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, inputFields_);
    }

    private void clearInputFields() {
        inputFields_ = emptyProtobufList();
    }

    private void removeInputFields(int index) {
        ensureInputFieldsIsMutable();
        inputFields_.remove(index);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$VendorInput parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$VendorInput parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreditScoreMessages$VendorInput parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$VendorInput parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$VendorInput parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VendorInputBuilder newBuilder() {
        return (VendorInputBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VendorInputBuilder newBuilder(CreditScoreMessages$VendorInput prototype) {
        return (VendorInputBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private static final CreditScoreMessages$VendorInput DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CreditScoreMessages$VendorInput();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CreditScoreMessages$VendorInput.class, DEFAULT_INSTANCE);
    }

    public static CreditScoreMessages$VendorInput getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreditScoreMessages$VendorInput> PARSER;

    public static com.google.protobuf.Parser<CreditScoreMessages$VendorInput> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
