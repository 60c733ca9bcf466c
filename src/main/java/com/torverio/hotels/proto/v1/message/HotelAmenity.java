package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code HotelAmenity}
 */
public final class HotelAmenity extends
        GeneratedMessageLite<
                HotelAmenity, HotelAmenity.HotelAmenityBuilder> implements
        HotelAmenityOrBuilder {
    private HotelAmenity() {
    }

    public static final int AMENITYTITLE_FIELD_NUMBER = 1;
    private String amenityTitle_ = "";

    /**
     * <code>string amenityTitle = 1;</code>
     *
     * @return The amenityTitle.
     */
    public String getAmenityTitle() {
        return amenityTitle_;
    }

    /**
     * <code>string amenityTitle = 1;</code>
     *
     * @return The bytes for amenityTitle.
     */
    public com.google.protobuf.ByteString
    getAmenityTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(amenityTitle_);
    }

    /**
     * <code>string amenityTitle = 1;</code>
     *
     * @param value The amenityTitle to set.
     */
    private void setAmenityTitle(
            String value) {
        value.getClass();

        amenityTitle_ = value;
    }

    /**
     * <code>string amenityTitle = 1;</code>
     *
     * @param value The bytes for amenityTitle to set.
     */
    private void setAmenityTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        amenityTitle_ = value.toStringUtf8();
    }

    /**
     * <code>string amenityTitle = 1;</code>
     */
    private void clearAmenityTitle() {

        amenityTitle_ = getDefaultInstance().getAmenityTitle();
    }

    public static final int IMAGEURL_FIELD_NUMBER = 2;
    private String imageUrl_ = "";

    /**
     * <code>string imageUrl = 2;</code>
     *
     * @return The imageUrl.
     */
    public String getImageUrl() {
        return imageUrl_;
    }

    /**
     * <code>string imageUrl = 2;</code>
     *
     * @return The bytes for imageUrl.
     */
    public com.google.protobuf.ByteString
    getImageUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(imageUrl_);
    }

    /**
     * <code>string imageUrl = 2;</code>
     *
     * @param value The imageUrl to set.
     */
    private void setImageUrl(
            String value) {
        value.getClass();

        imageUrl_ = value;
    }

    /**
     * <code>string imageUrl = 2;</code>
     *
     * @param value The bytes for imageUrl to set.
     */
    private void setImageUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        imageUrl_ = value.toStringUtf8();
    }

    /**
     * <code>string imageUrl = 2;</code>
     */
    private void clearImageUrl() {

        imageUrl_ = getDefaultInstance().getImageUrl();
    }

    public static HotelAmenity parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenity) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }


    public static HotelAmenity parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }


    public static HotelAmenityBuilder newBuilder() {
        return (HotelAmenityBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Protobuf type {@code HotelAmenity}
     */
    public static final class HotelAmenityBuilder extends
            GeneratedMessageLite.Builder<
                    HotelAmenity, HotelAmenity.HotelAmenityBuilder> implements
            HotelAmenityOrBuilder {
        // Constructor
        private HotelAmenityBuilder() {
            super(HotelAmenity.DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HotelAmenity();
            }
            case NEW_BUILDER: {
                return new HotelAmenityBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "amenityTitle_",
                        "imageUrl_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                "\u0001\u0208\u0002\u0208";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<HotelAmenity> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelAmenity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<HotelAmenity>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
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


    private static final HotelAmenity DEFAULT_INSTANCE;

    static {
        HotelAmenity defaultInstance = new HotelAmenity();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HotelAmenity.class, defaultInstance);
    }

    public static HotelAmenity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HotelAmenity> PARSER;

    public static com.google.protobuf.Parser<HotelAmenity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HotelAmenity parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenity) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelAmenity parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenity) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static HotelAmenity parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenity) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelAmenity parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenity) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static HotelAmenity parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenity) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelAmenity parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static HotelAmenity parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelAmenity parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelAmenity parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static HotelAmenity parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelAmenity.HotelAmenityBuilder newBuilder(HotelAmenity prototype) {
        return (HotelAmenity.HotelAmenityBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
