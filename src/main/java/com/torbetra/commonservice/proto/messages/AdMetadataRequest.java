package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class AdMetadataRequest extends
        com.google.protobuf.GeneratedMessageLite<
                AdMetadataRequest, AdMetadataRequest.RequestBuilder> implements
        MessageLiteOrBuilder {
    private AdMetadataRequest() {
        adSpace_ = "";
    }

    public static final int AD_SPACE_FIELD_NUMBER = 1;
    private java.lang.String adSpace_;

    /**
     * <code>string ad_space = 1;</code>
     */
    public java.lang.String getAdSpace() {
        return adSpace_;
    }

    /**
     * <code>string ad_space = 1;</code>
     */
    public com.google.protobuf.ByteString
    getAdSpaceBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(adSpace_);
    }

    /**
     * <code>string ad_space = 1;</code>
     */
    private void setAdSpace(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        adSpace_ = value;
    }

    /**
     * <code>string ad_space = 1;</code>
     */
    private void clearAdSpace() {

        adSpace_ = getDefaultInstance().getAdSpace();
    }

    /**
     * <code>string ad_space = 1;</code>
     */
    private void setAdSpaceBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        adSpace_ = value.toStringUtf8();

    }

    public static final int CATEGORY_ID_FIELD_NUMBER = 2;
    private int categoryId_;

    /**
     * <code>int32 category_id = 2;</code>
     */
    public int getCategoryId() {
        return categoryId_;
    }

    /**
     * <code>int32 category_id = 2;</code>
     */
    private void setCategoryId(int value) {

        categoryId_ = value;
    }

    /**
     * <code>int32 category_id = 2;</code>
     */
    private void clearCategoryId() {

        categoryId_ = 0;
    }

    public static AdMetadataRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdMetadataRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdMetadataRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AdMetadataRequest parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AdMetadataRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdMetadataRequest parseFrom(java.io.InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AdMetadataRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdMetadataRequest parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);

    }

    public static AdMetadataRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdMetadataRequest parseFrom(java.nio.ByteBuffer data,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdMetadataRequest parseFrom(byte[] data,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdMetadataRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RequestBuilder newBuilder() {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RequestBuilder newBuilder(AdMetadataRequest prototype) {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdMetadataRequest();
            }
            case NEW_BUILDER: {
                return new RequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "adSpace_",
                        "categoryId_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" + "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AdMetadataRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AdMetadataRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<AdMetadataRequest>(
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

    private static final AdMetadataRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<AdMetadataRequest> PARSER;

    static {
        AdMetadataRequest defaultInstance = new AdMetadataRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AdMetadataRequest.class, defaultInstance);
    }

    public static AdMetadataRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<AdMetadataRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class RequestBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AdMetadataRequest, RequestBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using com.torbetra.commonservice.proto.messages.AdMetadataRequest.newBuilder()
        private RequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string ad_space = 1;</code>
         */
        public RequestBuilder setAdSpace2(
                java.lang.String value) {
            copyOnWrite();
            instance.setAdSpace(value);
            return this;
        }

        /**
         * <code>int32 category_id = 2;</code>
         */
        public RequestBuilder setCategoryId2(int value) {
            copyOnWrite();
            instance.setCategoryId(value);
            return this;
        }
    }
}
