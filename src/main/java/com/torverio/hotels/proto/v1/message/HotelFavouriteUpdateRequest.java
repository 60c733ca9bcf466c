package com.torverio.hotels.proto.v1.message;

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

public final class HotelFavouriteUpdateRequest extends
        GeneratedMessageLite<HotelFavouriteUpdateRequest, HotelFavouriteUpdateRequest.Builder> implements
        MessageLiteOrBuilder {
    public static final int HOTELID_FIELD_NUMBER = 1;
    public static final int OPERATIONTYPE_FIELD_NUMBER = 2;
    public static final int CHECKINTIME_FIELD_NUMBER = 3;
    public static final int CHECKOUTTIME_FIELD_NUMBER = 4;
    public static final int PLACETYPE_FIELD_NUMBER = 6;
    private static final HotelFavouriteUpdateRequest DEFAULT_INSTANCE = new HotelFavouriteUpdateRequest();
    private static volatile Parser<HotelFavouriteUpdateRequest> PARSER;
    private long hotelId_;
    private int operationType_;
    private long checkInTime_;
    private long checkOutTime_;
    private int placeType_;

    private HotelFavouriteUpdateRequest() {
    }

    public static HotelFavouriteUpdateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HotelFavouriteUpdateRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HotelFavouriteUpdateRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelFavouriteUpdateRequest parseFrom(ByteString data,
                                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelFavouriteUpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelFavouriteUpdateRequest parseFrom(byte[] data,
                                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelFavouriteUpdateRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelFavouriteUpdateRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelFavouriteUpdateRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelFavouriteUpdateRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelFavouriteUpdateRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelFavouriteUpdateRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelFavouriteUpdateRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelFavouriteUpdateRequest parseFrom(ByteBuffer data,
                                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HotelFavouriteUpdateRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(HotelFavouriteUpdateRequest.class, DEFAULT_INSTANCE);
    }

    public long getHotelId() {
        return hotelId_;
    }

    private void setHotelId(long value) {
        hotelId_ = value;
    }

    private void clearHotelId() {
        hotelId_ = 0L;
    }

    public int getOperationTypeValue() {
        return operationType_;
    }

    public OperationType getOperationType() {
        OperationType result = OperationType.forNumber(operationType_);
        return result == null ? OperationType.UNRECOGNIZED : result;
    }

    private void setOperationTypeValue(int value) {
        operationType_ = value;
    }

    private void setOperationType(OperationType value) {
        operationType_ = value.getNumber();
    }

    private void clearOperationType() {
        operationType_ = 0;
    }

    public long getCheckInTime() {
        return checkInTime_;
    }

    private void setCheckInTime(long value) {
        checkInTime_ = value;
    }

    private void clearCheckInTime() {
        checkInTime_ = 0L;
    }

    public long getCheckOutTime() {
        return checkOutTime_;
    }

    private void setCheckOutTime(long value) {
        checkOutTime_ = value;
    }

    private void clearCheckOutTime() {
        checkOutTime_ = 0L;
    }

    public int getPlaceTypeValue() {
        return placeType_;
    }

    public PlaceType getPlaceType() {
        PlaceType result = PlaceType.forNumber(placeType_);
        return result == null ? PlaceType.UNRECOGNIZED : result;
    }

    private void setPlaceTypeValue(int value) {
        placeType_ = value;
    }

    private void setPlaceType(PlaceType value) {
        placeType_ = value.getNumber();
    }

    private void clearPlaceType() {
        placeType_ = 0;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HotelFavouriteUpdateRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "hotelId_",
                        "operationType_",
                        "checkInTime_",
                        "checkOutTime_",
                        "placeType_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0002\u0002\f" +
                                "\u0003\u0002\u0004\u0002\u0006\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HotelFavouriteUpdateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelFavouriteUpdateRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HotelFavouriteUpdateRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using HotelFavouriteUpdateRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
