package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.GeneratedMessageLite;

public final class HotelAmenitiesData extends
        GeneratedMessageLite<
                HotelAmenitiesData, HotelAmenitiesData.HotelAmenitiesDataBuilder> implements
        HotelAmenitiesDataOrBuilder {
    private HotelAmenitiesData() {
    }

    public static final int AMENITY_FIELD_NUMBER = 1;
    private int amenity_;

    /**
     * <code>.Amenity amenity = 1;</code>
     *
     * @return The enum numeric value on the wire for amenity.
     */
    public int getAmenityValue() {
        return amenity_;
    }

    /**
     * <code>.Amenity amenity = 1;</code>
     *
     * @return The amenity.
     */
    public Amenity getAmenity() {
        Amenity result = Amenity.forNumber(amenity_);
        return result == null ? Amenity.UNRECOGNIZED : result;
    }

    /**
     * <code>.Amenity amenity = 1;</code>
     *
     * @param value The enum numeric value on the wire for amenity to set.
     */
    private void setAmenityValue(int value) {
        amenity_ = value;
    }

    /**
     * <code>.Amenity amenity = 1;</code>
     *
     * @param value The amenity to set.
     */
    private void setAmenity(Amenity value) {
        amenity_ = value.getNumber();
    }

    /**
     * <code>.Amenity amenity = 1;</code>
     */
    private void clearAmenity() {
        amenity_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private boolean status_;

    /**
     * <code>bool status = 2;</code>
     *
     * @return The status.
     */
    public boolean getStatus() {
        return status_;
    }

    /**
     * <code>bool status = 2;</code>
     *
     * @param value The status to set.
     */
    private void setStatus(boolean value) {

        status_ = value;
    }

    /**
     * <code>bool status = 2;</code>
     */
    private void clearStatus() {

        status_ = false;
    }

    public static HotelAmenitiesData parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenitiesData) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }


    public static HotelAmenitiesData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }


    public static HotelAmenitiesDataBuilder newBuilder() {
        return (HotelAmenitiesDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class HotelAmenitiesDataBuilder extends
            GeneratedMessageLite.Builder<
                    HotelAmenitiesData, HotelAmenitiesData.HotelAmenitiesDataBuilder> implements
            HotelAmenitiesDataOrBuilder {
        // Constructor
        private HotelAmenitiesDataBuilder() {
            super(HotelAmenitiesData.DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HotelAmenitiesData();
            }
            case NEW_BUILDER: {
                return new HotelAmenitiesDataBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "amenity_",
                        "status_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                "\u0001\f\u0002\u0007";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<HotelAmenitiesData> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelAmenitiesData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<HotelAmenitiesData>(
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


    private static final HotelAmenitiesData DEFAULT_INSTANCE;

    static {
        HotelAmenitiesData defaultInstance = new HotelAmenitiesData();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HotelAmenitiesData.class, defaultInstance);
    }

    public static HotelAmenitiesData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HotelAmenitiesData> PARSER;

    public static com.google.protobuf.Parser<HotelAmenitiesData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HotelAmenitiesData parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenitiesData) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelAmenitiesData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenitiesData) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static HotelAmenitiesData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenitiesData) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelAmenitiesData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenitiesData) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static HotelAmenitiesData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (HotelAmenitiesData) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelAmenitiesData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static HotelAmenitiesData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelAmenitiesData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelAmenitiesData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static HotelAmenitiesData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelAmenitiesData.HotelAmenitiesDataBuilder newBuilder(HotelAmenitiesData prototype) {
        return (HotelAmenitiesData.HotelAmenitiesDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
