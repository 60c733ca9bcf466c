package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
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
import java.util.Objects;

public final class ConfirmBookingResponse extends GeneratedMessageLite<ConfirmBookingResponse, ConfirmBookingResponse.Builder> implements MessageLiteOrBuilder {
    public static final int BOOKINGID_FIELD_NUMBER = 1;
    public static final int CHECKINTIME_FIELD_NUMBER = 7;
    public static final int CHECKOUTTIME_FIELD_NUMBER = 8;
    public static final int LATITUDE_FIELD_NUMBER = 5;
    public static final int LONGITUDE_FIELD_NUMBER = 6;
    public static final int NUMBEROFGUEST_FIELD_NUMBER = 10;
    public static final int NUMBEROFNIGHTS_FIELD_NUMBER = 11;
    public static final int NUMBEROFROOMS_FIELD_NUMBER = 9;
    private static final ConfirmBookingResponse DEFAULT_INSTANCE;
    private static volatile Parser<ConfirmBookingResponse> PARSER = null;
    public static final int RATING_URL_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 12;
    public static final int SUBTITLE_FIELD_NUMBER = 3;
    public static final int TITLE_FIELD_NUMBER = 2;
    private long checkInTime_;
    private long checkOutTime_;
    private String bookingId_ = "";
    private double latitude_;
    private double longitude_;
    private int numberOfGuest_;
    private int numberOfNights_;
    private int numberOfRooms_;
    private String ratingUrl_ = "";
    private ResponseStatus status_;
    private String subTitle_ = "";
    private String title_ = "";

    private ConfirmBookingResponse() {
    }

    private void clearBookingId() {
        this.bookingId_ = getDefaultInstance().getBookingId();
    }

    private void clearCheckInTime() {
        this.checkInTime_ = 0;
    }

    private void clearCheckOutTime() {
        this.checkOutTime_ = 0;
    }

    private void clearLatitude() {
        this.latitude_ = 0.0d;
    }

    private void clearLongitude() {
        this.longitude_ = 0.0d;
    }

    private void clearNumberOfGuest() {
        this.numberOfGuest_ = 0;
    }

    private void clearNumberOfNights() {
        this.numberOfNights_ = 0;
    }

    private void clearNumberOfRooms() {
        this.numberOfRooms_ = 0;
    }

    private void clearRatingUrl() {
        this.ratingUrl_ = getDefaultInstance().getRatingUrl();
    }

    private void clearStatus() {
        this.status_ = null;
    }

    private void clearSubTitle() {
        this.subTitle_ = getDefaultInstance().getSubTitle();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    public static ConfirmBookingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatus(ResponseStatus value) {
        Objects.requireNonNull(value);
        ResponseStatus responseStatus = this.status_;
        if (responseStatus == null || responseStatus == ResponseStatus.getDefaultInstance()) {
            this.status_ = value;
        } else {
            this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfirmBookingResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (ConfirmBookingResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfirmBookingResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ConfirmBookingResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBookingId(String value) {
        Objects.requireNonNull(value);
        this.bookingId_ = value;
    }

    private void setBookingIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.bookingId_ = value.toStringUtf8();
    }

    private void setCheckInTime(long value) {
        this.checkInTime_ = value;
    }

    private void setCheckOutTime(long value) {
        this.checkOutTime_ = value;
    }

    private void setLatitude(double value) {
        this.latitude_ = value;
    }

    private void setLongitude(double value) {
        this.longitude_ = value;
    }

    private void setNumberOfGuest(int value) {
        this.numberOfGuest_ = value;
    }

    private void setNumberOfNights(int value) {
        this.numberOfNights_ = value;
    }

    private void setNumberOfRooms(int value) {
        this.numberOfRooms_ = value;
    }

    private void setRatingUrl(String value) {
        Objects.requireNonNull(value);
        this.ratingUrl_ = value;
    }

    private void setRatingUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.ratingUrl_ = value.toStringUtf8();
    }

    private void setStatus(ResponseStatus value) {
        Objects.requireNonNull(value);
        this.status_ = value;
    }

    private void setSubTitle(String value) {
        Objects.requireNonNull(value);
        this.subTitle_ = value;
    }

    private void setSubTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.subTitle_ = value.toStringUtf8();
    }

    private void setTitle(String value) {
        Objects.requireNonNull(value);
        this.title_ = value;
    }

    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.title_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ConfirmBookingResponse> defaultInstanceBasedParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfirmBookingResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0000\u0006\u0000\u0007\u0002\b\u0002\t\u0004\n\u0004\u000b\u0004\f\t", new Object[]{"bookingId_", "title_", "subTitle_", "ratingUrl_", "latitude_", "longitude_", "checkInTime_", "checkOutTime_", "numberOfRooms_", "numberOfGuest_", "numberOfNights_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConfirmBookingResponse> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ConfirmBookingResponse.class) {
                    defaultInstanceBasedParser = PARSER;
                    if (defaultInstanceBasedParser == null) {
                        DefaultInstanceBasedParser defaultInstanceBasedParser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        defaultInstanceBasedParser = defaultInstanceBasedParser2;
                        PARSER = defaultInstanceBasedParser2;
                    }
                }
                return defaultInstanceBasedParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getBookingId() {
        return this.bookingId_;
    }

    public ByteString getBookingIdBytes() {
        return ByteString.copyFromUtf8(this.bookingId_);
    }

    public long getCheckInTime() {
        return this.checkInTime_;
    }

    public long getCheckOutTime() {
        return this.checkOutTime_;
    }

    public double getLatitude() {
        return this.latitude_;
    }

    public double getLongitude() {
        return this.longitude_;
    }

    public int getNumberOfGuest() {
        return this.numberOfGuest_;
    }

    public int getNumberOfNights() {
        return this.numberOfNights_;
    }

    public int getNumberOfRooms() {
        return this.numberOfRooms_;
    }

    public String getRatingUrl() {
        return this.ratingUrl_;
    }

    public ByteString getRatingUrlBytes() {
        return ByteString.copyFromUtf8(this.ratingUrl_);
    }

    public ResponseStatus getStatus() {
        ResponseStatus responseStatus = this.status_;
        return responseStatus == null ? ResponseStatus.getDefaultInstance() : responseStatus;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public ByteString getSubTitleBytes() {
        return ByteString.copyFromUtf8(this.subTitle_);
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public static Builder newBuilder(ConfirmBookingResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ConfirmBookingResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConfirmBookingResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfirmBookingResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfirmBookingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfirmBookingResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfirmBookingResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConfirmBookingResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfirmBookingResponse parseFrom(InputStream input) throws IOException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfirmBookingResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConfirmBookingResponse parseFrom(CodedInputStream input) throws IOException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConfirmBookingResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConfirmBookingResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        ConfirmBookingResponse defaultInstance = new ConfirmBookingResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfirmBookingResponse.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfirmBookingResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ConfirmBookingResponse.DEFAULT_INSTANCE);
        }
    }
}
