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

public final class GetGoldConfigResponse extends
        com.google.protobuf.GeneratedMessageLite<
                GetGoldConfigResponse, GetGoldConfigResponse.Builder> implements
        MessageLiteOrBuilder {
    private GetGoldConfigResponse() {
        safegoldBannerImg_ = "";
    }

    public static final int IS_SAFEGOLD_BANNER_ENABLED_FIELD_NUMBER = 1;
    private boolean isSafegoldBannerEnabled_;

    /**
     * @return The isSafegoldBannerEnabled.
     */
    public boolean getIsSafegoldBannerEnabled() {
        return isSafegoldBannerEnabled_;
    }

    /**
     * @param value The isSafegoldBannerEnabled to set.
     */
    private void setIsSafegoldBannerEnabled(boolean value) {

        isSafegoldBannerEnabled_ = value;
    }

    @SuppressWarnings("unused")
    private void clearIsSafegoldBannerEnabled() {

        isSafegoldBannerEnabled_ = false;
    }

    public static final int SAFEGOLD_BANNER_IMG_FIELD_NUMBER = 2;
    private String safegoldBannerImg_;

    /**
     * @return The safegoldBannerImg.
     */
    public String getSafegoldBannerImg() {
        return safegoldBannerImg_;
    }

    /**
     * @return The bytes for safegoldBannerImg.
     */
    public ByteString
    getSafegoldBannerImgBytes() {
        return ByteString.copyFromUtf8(safegoldBannerImg_);
    }

    /**
     * @param value The safegoldBannerImg to set.
     */
    private void setSafegoldBannerImg(
            String value) {
        value.getClass();

        safegoldBannerImg_ = value;
    }

    @SuppressWarnings("unused")
    private void clearSafegoldBannerImg() {

        safegoldBannerImg_ = getDefaultInstance().getSafegoldBannerImg();
    }

    /**
     * @param value The bytes for safegoldBannerImg to set.
     */
    @SuppressWarnings("unused")
    private void setSafegoldBannerImgBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        safegoldBannerImg_ = value.toStringUtf8();

    }

    public static final int CATEGORY_SDK_CONFIG_FIELD_NUMBER = 3;
    private CategorySdkConfig categorySdkConfig_;

    public boolean hasCategorySdkConfig() {
        return categorySdkConfig_ != null;
    }

    /**
     * @return The categorySdkConfig.
     */
    public CategorySdkConfig getCategorySdkConfig() {
        CategorySdkConfig result = categorySdkConfig_;
        return result == null ? CategorySdkConfig.getDefaultInstance() : result;
    }

    private void setCategorySdkConfig(CategorySdkConfig value) {
        value.getClass();
        categorySdkConfig_ = value;

    }

    @SuppressWarnings("unused")
    private void mergeCategorySdkConfig(CategorySdkConfig value) {
        value.getClass();
        CategorySdkConfig currentValue = categorySdkConfig_;
        if (currentValue != null &&
                currentValue != CategorySdkConfig.getDefaultInstance()) {
            currentValue =
                    CategorySdkConfig.newBuilder(currentValue).mergeFrom(value)
                            .buildPartial();
        } else {
            currentValue = value;
        }
        categorySdkConfig_ = currentValue;

    }

    @SuppressWarnings("unused")
    private void clearCategorySdkConfig() {
        categorySdkConfig_ = null;

    }

    public static GetGoldConfigResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetGoldConfigResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGoldConfigResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetGoldConfigResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGoldConfigResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetGoldConfigResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetGoldConfigResponse parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetGoldConfigResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetGoldConfigResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetGoldConfigResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetGoldConfigResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetGoldConfigResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetGoldConfigResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings("unused")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetGoldConfigResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isSafegoldBannerEnabled_",
                        "safegoldBannerImg_",
                        "categorySdkConfig_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002" +
                                "\u0208\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetGoldConfigResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetGoldConfigResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<>(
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

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetGoldConfigResponse, Builder> implements
            MessageLiteOrBuilder {
        // Construct using com.torverio.gold.proto.v2.message.GetGoldConfigResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static final GetGoldConfigResponse DEFAULT_INSTANCE;


    static {
        GetGoldConfigResponse defaultInstance = new GetGoldConfigResponse();
        GeneratedMessageLite.registerDefaultInstance(
                GetGoldConfigResponse.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static GetGoldConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetGoldConfigResponse> PARSER;

    public static Parser<GetGoldConfigResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
