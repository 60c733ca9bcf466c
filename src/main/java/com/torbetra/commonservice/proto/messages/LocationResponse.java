package com.torbetra.commonservice.proto.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LocationResponse extends
        GeneratedMessageLite<LocationResponse, LocationResponse.Builder> implements
        MessageLiteOrBuilder {
    private LocationResponse() {
        placeId_ = "";
        formattedAddress_ = "";
        addressComponents_ = emptyProtobufList();
        country_ = "";
        locality_ = "";
        plusCode_ = "";
        streetAddress_ = "";
        postalCode_ = "";
        administrativeAreaLevel1_ = "";
        route_ = "";
    }

    public static final int PLACE_ID_FIELD_NUMBER = 1;
    private java.lang.String placeId_;

    public java.lang.String getPlaceId() {
        return placeId_;
    }

    public com.google.protobuf.ByteString
            getPlaceIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(placeId_);
    }

    private void setPlaceId(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        placeId_ = value;
    }

    private void clearPlaceId() {
        placeId_ = getDefaultInstance().getPlaceId();
    }

    private void setPlaceIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        placeId_ = value.toStringUtf8();
    }

    public static final int LATITUDE_FIELD_NUMBER = 2;
    private double latitude_;

    public double getLatitude() {
        return latitude_;
    }

    private void setLatitude(double value) {

        latitude_ = value;
    }

    private void clearLatitude() {

        latitude_ = 0D;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 3;
    private double longitude_;

    public double getLongitude() {
        return longitude_;
    }

    private void setLongitude(double value) {

        longitude_ = value;
    }

    private void clearLongitude() {

        longitude_ = 0D;
    }

    public static final int FORMATTED_ADDRESS_FIELD_NUMBER = 4;
    private java.lang.String formattedAddress_;

    public java.lang.String getFormattedAddress() {
        return formattedAddress_;
    }

    public com.google.protobuf.ByteString
            getFormattedAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(formattedAddress_);
    }

    private void setFormattedAddress(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        formattedAddress_ = value;
    }

    private void clearFormattedAddress() {
        formattedAddress_ = getDefaultInstance().getFormattedAddress();
    }

    private void setFormattedAddressBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        formattedAddress_ = value.toStringUtf8();
    }

    public static final int ADDRESS_COMPONENTS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> addressComponents_;

    public java.util.List<java.lang.String>
            getAddressComponentsList() {
        return addressComponents_;
    }

    public int getAddressComponentsCount() {
        return addressComponents_.size();
    }

    public java.lang.String getAddressComponents(int index) {
        return addressComponents_.get(index);
    }

    public com.google.protobuf.ByteString
            getAddressComponentsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                addressComponents_.get(index));
    }

    private void ensureAddressComponentsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
                addressComponents_;
        if (!tmp.isModifiable()) {
            addressComponents_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAddressComponents(
            int index, java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensureAddressComponentsIsMutable();
        addressComponents_.set(index, value);
    }

    private void addAddressComponents(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();
        ensureAddressComponentsIsMutable();
        addressComponents_.add(value);
    }

    private void addAllAddressComponents(
            java.lang.Iterable<java.lang.String> values) {
        ensureAddressComponentsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, addressComponents_);
    }

    private void clearAddressComponents() {
        addressComponents_ = emptyProtobufList();
    }

    private void addAddressComponentsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAddressComponentsIsMutable();
        addressComponents_.add(value.toStringUtf8());
    }

    public static final int COUNTRY_CODE_FIELD_NUMBER = 6;
    private int countryCode_;

    @java.lang.Deprecated
    public int getCountryCode() {
        return countryCode_;
    }

    private void setCountryCode(int value) {

        countryCode_ = value;
    }

    private void clearCountryCode() {

        countryCode_ = 0;
    }

    public static final int COUNTRY_FIELD_NUMBER = 7;
    private java.lang.String country_;

    public java.lang.String getCountry() {
        return country_;
    }

    public com.google.protobuf.ByteString
            getCountryBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(country_);
    }

    private void setCountry(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        country_ = value;
    }

    private void clearCountry() {
        country_ = getDefaultInstance().getCountry();
    }

    private void setCountryBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        country_ = value.toStringUtf8();
    }

    public static final int LOCALITY_FIELD_NUMBER = 8;
    private java.lang.String locality_;

    public java.lang.String getLocality() {
        return locality_;
    }

    public com.google.protobuf.ByteString
            getLocalityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(locality_);
    }

    private void setLocality(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        locality_ = value;
    }

    private void clearLocality() {
        locality_ = getDefaultInstance().getLocality();
    }

    private void setLocalityBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        locality_ = value.toStringUtf8();
    }

    public static final int RESPONSE_STATUS_FIELD_NUMBER = 9;
    private ResponseStatus responseStatus_;

    public boolean hasResponseStatus() {
        return responseStatus_ != null;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus_ == null ? ResponseStatus.getDefaultInstance() : responseStatus_;
    }

    private void setResponseStatus(ResponseStatus value) {
        java.lang.Class<?> valueClass = value.getClass();
        responseStatus_ = value;

    }

    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeResponseStatus(ResponseStatus value) {
        java.lang.Class<?> valueClass = value.getClass();
        if (responseStatus_ != null &&
                responseStatus_ != ResponseStatus.getDefaultInstance()) {
            responseStatus_ =
                    ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
        } else {
            responseStatus_ = value;
        }

    }

    private void clearResponseStatus() {
        responseStatus_ = null;

    }

    public static final int PLUS_CODE_FIELD_NUMBER = 10;
    private java.lang.String plusCode_;

    public java.lang.String getPlusCode() {
        return plusCode_;
    }

    public com.google.protobuf.ByteString
            getPlusCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(plusCode_);
    }

    private void setPlusCode(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        plusCode_ = value;
    }

    private void clearPlusCode() {
        plusCode_ = getDefaultInstance().getPlusCode();
    }

    private void setPlusCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        plusCode_ = value.toStringUtf8();
    }

    public static final int STREET_ADDRESS_FIELD_NUMBER = 11;
    private java.lang.String streetAddress_;

    public java.lang.String getStreetAddress() {
        return streetAddress_;
    }

    public com.google.protobuf.ByteString
            getStreetAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(streetAddress_);
    }

    private void setStreetAddress(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        streetAddress_ = value;
    }

    private void clearStreetAddress() {
        streetAddress_ = getDefaultInstance().getStreetAddress();
    }

    private void setStreetAddressBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        streetAddress_ = value.toStringUtf8();
    }

    public static final int POSTAL_CODE_FIELD_NUMBER = 12;
    private java.lang.String postalCode_;

    public java.lang.String getPostalCode() {
        return postalCode_;
    }

    public com.google.protobuf.ByteString
            getPostalCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(postalCode_);
    }

    private void setPostalCode(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        postalCode_ = value;
    }

    private void clearPostalCode() {
        postalCode_ = getDefaultInstance().getPostalCode();
    }

    private void setPostalCodeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        postalCode_ = value.toStringUtf8();
    }

    public static final int ADMINISTRATIVE_AREA_LEVEL_1_FIELD_NUMBER = 13;
    private java.lang.String administrativeAreaLevel1_;

    public java.lang.String getAdministrativeAreaLevel1() {
        return administrativeAreaLevel1_;
    }

    public com.google.protobuf.ByteString
            getAdministrativeAreaLevel1Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(administrativeAreaLevel1_);
    }

    private void setAdministrativeAreaLevel1(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        administrativeAreaLevel1_ = value;
    }

    private void clearAdministrativeAreaLevel1() {
        administrativeAreaLevel1_ = getDefaultInstance().getAdministrativeAreaLevel1();
    }

    private void setAdministrativeAreaLevel1Bytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        administrativeAreaLevel1_ = value.toStringUtf8();
    }

    public static final int ROUTE_FIELD_NUMBER = 14;
    private java.lang.String route_;

    public java.lang.String getRoute() {
        return route_;
    }

    public com.google.protobuf.ByteString
            getRouteBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(route_);
    }

    private void setRoute(
            java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        route_ = value;
    }

    private void clearRoute() {
        route_ = getDefaultInstance().getRoute();
    }

    private void setRouteBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        route_ = value.toStringUtf8();
    }

    public static LocationResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LocationResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LocationResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LocationResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LocationResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LocationResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LocationResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LocationResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LocationResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LocationResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LocationResponse, Builder> implements
            MessageLiteOrBuilder {
        // Construct using com.torbetra.commonservice.proto.messages.LocationResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LocationResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "placeId_",
                        "latitude_",
                        "longitude_",
                        "formattedAddress_",
                        "addressComponents_",
                        "countryCode_",
                        "country_",
                        "locality_",
                        "responseStatus_",
                        "plusCode_",
                        "streetAddress_",
                        "postalCode_",
                        "administrativeAreaLevel1_",
                        "route_",
                };
                java.lang.String info =
                        "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u0000\u0003\u0000\u0004\u0208\u0005\u021a\u0006\u0006\u0007\u0208\b\u0208\t" +
                                "\t\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LocationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LocationResponse>(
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


    private static final LocationResponse DEFAULT_INSTANCE;
    static {
        LocationResponse defaultInstance = new LocationResponse();

        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                LocationResponse.class, defaultInstance);
    }

    public static LocationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LocationResponse> PARSER;

    public static com.google.protobuf.Parser<LocationResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
