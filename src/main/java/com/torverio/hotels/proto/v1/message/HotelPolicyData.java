package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.torverio.hotels.proto.v1.message.HotelPolicyData}
 */
public final class HotelPolicyData extends
        GeneratedMessageLite<HotelPolicyData,
                HotelPolicyData.Builder> implements
        // @@protoc_insertion_point(message_implements:com.torverio.hotels.proto.v1.message.HotelPolicyData)
        MessageLiteOrBuilder {
    private HotelPolicyData() {
        text_ = "";
        subText_ = "";
        description_ = "";
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;

    /**
     * <code>string text = 1;</code>
     *
     * @return The text.
     */
    public String getText() {
        return text_;
    }

    /**
     * <code>string text = 1;</code>
     *
     * @return The bytes for text.
     */
    public ByteString
    getTextBytes() {
        return ByteString.copyFromUtf8(text_);
    }

    /**
     * <code>string text = 1;</code>
     *
     * @param value The text to set.
     */
    private void setText(
            String value) {
        value.getClass();

        text_ = value;
    }

    /**
     * <code>string text = 1;</code>
     */
    private void clearText() {

        text_ = getDefaultInstance().getText();
    }

    /**
     * <code>string text = 1;</code>
     *
     * @param value The bytes for text to set.
     */
    private void setTextBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();

    }

    public static final int SUBTEXT_FIELD_NUMBER = 2;
    private String subText_;

    /**
     * <code>string subText = 2;</code>
     *
     * @return The subText.
     */
    public String getSubText() {
        return subText_;
    }

    /**
     * <code>string subText = 2;</code>
     *
     * @return The bytes for subText.
     */
    public ByteString
    getSubTextBytes() {
        return ByteString.copyFromUtf8(subText_);
    }

    /**
     * <code>string subText = 2;</code>
     *
     * @param value The subText to set.
     */
    private void setSubText(
            String value) {
        value.getClass();

        subText_ = value;
    }

    /**
     * <code>string subText = 2;</code>
     */
    private void clearSubText() {

        subText_ = getDefaultInstance().getSubText();
    }

    /**
     * <code>string subText = 2;</code>
     *
     * @param value The bytes for subText to set.
     */
    private void setSubTextBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        subText_ = value.toStringUtf8();

    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private String description_;

    /**
     * <code>string description = 3;</code>
     *
     * @return The description.
     */
    public String getDescription() {
        return description_;
    }

    /**
     * <code>string description = 3;</code>
     *
     * @return The bytes for description.
     */
    public ByteString
    getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }

    /**
     * <code>string description = 3;</code>
     *
     * @param value The description to set.
     */
    private void setDescription(
            String value) {
        value.getClass();

        description_ = value;
    }

    /**
     * <code>string description = 3;</code>
     */
    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    /**
     * <code>string description = 3;</code>
     *
     * @param value The bytes for description to set.
     */
    private void setDescriptionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();

    }

    public static HotelPolicyData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelPolicyData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static HotelPolicyData parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelPolicyData parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelPolicyData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelPolicyData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelPolicyData parseFrom(java.io.InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelPolicyData parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelPolicyData parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelPolicyData parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelPolicyData parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelPolicyData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HotelPolicyData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.torverio.hotels.proto.v1.message.HotelPolicyData}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HotelPolicyData, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.torverio.hotels.proto.v1.message.HotelPolicyData)
            MessageLiteOrBuilder {
        // Construct using com.torverio.hotels.proto.v1.message.HotelPolicyData.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }



    }

    /**
     * Use {@link Builder#clear} to modify an existing instance
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HotelPolicyData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "text_",
                        "subText_",
                        "description_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<HotelPolicyData> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelPolicyData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<HotelPolicyData>(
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


    // @@protoc_insertion_point(class_scope:com.torverio.hotels.proto.v1.message.HotelPolicyData)
    private static final HotelPolicyData DEFAULT_INSTANCE;

    static {
        HotelPolicyData defaultInstance = new HotelPolicyData();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HotelPolicyData.class, defaultInstance);
    }

    public static HotelPolicyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HotelPolicyData> PARSER;

    public static com.google.protobuf.Parser<HotelPolicyData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
