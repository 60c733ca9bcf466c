package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class AdMetadataResponse extends
        com.google.protobuf.GeneratedMessageLite<
                AdMetadataResponse, AdMetadataResponse.ResponseBuilder> implements
        MessageLiteOrBuilder {
    private AdMetadataResponse() {
        additionalMetadata_ = com.google.protobuf.MapFieldLite.emptyMapField();
        dfpProjectId_ = "";
        templateId_ = "";
        adUnitIds_ = emptyProtobufList();
    }

    public static final int DFP_PROJECT_ID_FIELD_NUMBER = 1;
    private java.lang.String dfpProjectId_;

    /**
     * <code>string dfp_project_id = 1;</code>
     */
    public java.lang.String getDfpProjectId() {
        return dfpProjectId_;
    }

    /**
     * <code>string dfp_project_id = 1;</code>
     */
    public com.google.protobuf.ByteString
    getDfpProjectIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(dfpProjectId_);
    }

    /**
     * <code>string dfp_project_id = 1;</code>
     */
    private void setDfpProjectId(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        dfpProjectId_ = value;
    }

    /**
     * <code>string dfp_project_id = 1;</code>
     */
    private void clearDfpProjectId() {

        dfpProjectId_ = getDefaultInstance().getDfpProjectId();
    }

    /**
     * <code>string dfp_project_id = 1;</code>
     */
    private void setDfpProjectIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        dfpProjectId_ = value.toStringUtf8();

    }

    public static final int TEMPLATE_ID_FIELD_NUMBER = 2;
    private java.lang.String templateId_;

    /**
     * <code>string template_id = 2;</code>
     */
    public java.lang.String getTemplateId() {
        return templateId_;
    }

    /**
     * <code>string template_id = 2;</code>
     */
    public com.google.protobuf.ByteString
    getTemplateIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(templateId_);
    }

    /**
     * <code>string template_id = 2;</code>
     */
    private void setTemplateId(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        templateId_ = value;
    }

    /**
     * <code>string template_id = 2;</code>
     */
    private void clearTemplateId() {

        templateId_ = getDefaultInstance().getTemplateId();
    }

    /**
     * <code>string template_id = 2;</code>
     */
    private void setTemplateIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        templateId_ = value.toStringUtf8();

    }

    public static final int AD_UNIT_IDS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> adUnitIds_;

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    public java.util.List<java.lang.String>
    getAdUnitIdsList() {
        return adUnitIds_;
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    public int getAdUnitIdsCount() {
        return adUnitIds_.size();
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    public java.lang.String getAdUnitIds(int index) {
        return adUnitIds_.get(index);
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    public com.google.protobuf.ByteString
    getAdUnitIdsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(adUnitIds_.get(index));
    }

    private void ensureAdUnitIdsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = adUnitIds_;
        if (!tmp.isModifiable()) {
            adUnitIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    private void setAdUnitIds(
            int index, java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensureAdUnitIdsIsMutable();
        adUnitIds_.set(index, value);
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    private void addAdUnitIds(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensureAdUnitIdsIsMutable();
        adUnitIds_.add(value);
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    private void addAllAdUnitIds(
            Iterable<String> values) {
        ensureAdUnitIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, adUnitIds_);
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    private void clearAdUnitIds() {
        adUnitIds_ = emptyProtobufList();
    }

    /**
     * <code>repeated string ad_unit_ids = 3;</code>
     */
    private void addAdUnitIdsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAdUnitIdsIsMutable();
        adUnitIds_.add(value.toStringUtf8());

    }

    public static final int ADDITIONAL_METADATA_FIELD_NUMBER = 4;
    private static final class AdditionalMetadataEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                java.lang.String, java.lang.String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<java.lang.String, java.lang.String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }

    private com.google.protobuf.MapFieldLite<
            java.lang.String, java.lang.String> additionalMetadata_;

    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetAdditionalMetadata() {
        return additionalMetadata_;
    }

    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
    internalGetMutableAdditionalMetadata() {
        if (!additionalMetadata_.isMutable()) {
            additionalMetadata_ = additionalMetadata_.mutableCopy();
        }
        return additionalMetadata_;
    }

    private java.util.Map<java.lang.String, java.lang.String>
    getMutableAdditionalMetadataMap() {
        return internalGetMutableAdditionalMetadata();
    }


    /**
     * <code>map&lt;string, string&gt; additional_metadata = 4;</code>
     */
    public int getAdditionalMetadataCount() {
        return internalGetAdditionalMetadata().size();
    }

    /**
     * <code>map&lt;string, string&gt; additional_metadata = 4;</code>
     */
    public boolean containsAdditionalMetadata(
            java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        return internalGetAdditionalMetadata().containsKey(key);
    }

    /**
     * Use {@link #getAdditionalMetadataMap()} instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getAdditionalMetadata() {
        return getAdditionalMetadataMap();
    }

    /**
     * <code>map&lt;string, string&gt; additional_metadata = 4;</code>
     */
    public java.util.Map<java.lang.String, java.lang.String> getAdditionalMetadataMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetAdditionalMetadata());
    }

    /**
     * <code>map&lt;string, string&gt; additional_metadata = 4;</code>
     */

    public java.lang.String getAdditionalMetadataOrDefault(
            java.lang.String key,
            java.lang.String defaultValue) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetAdditionalMetadata();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, string&gt; additional_metadata = 4;</code>
     */

    public java.lang.String getAdditionalMetadataOrThrow(
            java.lang.String key) {
        java.lang.Class<?> keyClass = key.getClass();
        java.util.Map<java.lang.String, java.lang.String> map =
                internalGetAdditionalMetadata();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }


    public static AdMetadataResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdMetadataResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdMetadataResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdMetadataResponse parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AdMetadataResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdMetadataResponse parseFrom(java.io.InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AdMetadataResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdMetadataResponse parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);

    }

    public static AdMetadataResponse parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdMetadataResponse parseFrom(java.nio.ByteBuffer data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdMetadataResponse parseFrom(byte[] data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdMetadataResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResponseBuilder newBuilder() {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ResponseBuilder newBuilder(AdMetadataResponse prototype) {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdMetadataResponse();
            }
            case NEW_BUILDER: {
                return new ResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "dfpProjectId_",
                        "templateId_",
                        "adUnitIds_",
                        "additionalMetadata_",
                        AdditionalMetadataEntryHolder.defaultEntry,
                };
                java.lang.String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0001\u0000\u0001\u0208\u0002" + "\u0208\u0003\u021a\u00042";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AdMetadataResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AdMetadataResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<AdMetadataResponse>(
                                                    DEFAULT_INSTANCE);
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

    private static final AdMetadataResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<AdMetadataResponse> PARSER;

    static {
        AdMetadataResponse defaultInstance = new AdMetadataResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AdMetadataResponse.class, defaultInstance);
    }

    public static AdMetadataResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<AdMetadataResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class ResponseBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AdMetadataResponse, ResponseBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using com.torbetra.commonservice.proto.messages.AdMetadataResponse.newBuilder()
        private ResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
