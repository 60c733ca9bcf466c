package com.torbetra.masterdata.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HolidayCalendar extends GeneratedMessageLite<HolidayCalendar, HolidayCalendar.Builder> implements MasterdataResponseOrBuilder {
    public static final int COUNTRY_CODE_FIELD_NUMBER = 6;
    private static final HolidayCalendar DEFAULT_INSTANCE = new HolidayCalendar();
    public static final int END_DATE_FIELD_NUMBER = 5;
    public static final int HOLIDAY_NAME_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 3;
    private static volatile Parser<HolidayCalendar> PARSER = null;
    public static final int START_DATE_FIELD_NUMBER = 4;
    private String countryCode_ = "";
    private String endDate_ = "";
    private String holidayName_ = "";
    private int id_;
    private String image_ = "";
    private String startDate_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(HolidayCalendar.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HolidayCalendar, Builder> implements MasterdataResponseOrBuilder {
        private Builder() {
            super(HolidayCalendar.DEFAULT_INSTANCE);
        }
    }

    private HolidayCalendar() {
    }

    private void clearCountryCode() {
        this.countryCode_ = getDefaultInstance().getCountryCode();
    }

    private void clearEndDate() {
        this.endDate_ = getDefaultInstance().getEndDate();
    }

    private void clearHolidayName() {
        this.holidayName_ = getDefaultInstance().getHolidayName();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearImage() {
        this.image_ = getDefaultInstance().getImage();
    }

    private void clearStartDate() {
        this.startDate_ = getDefaultInstance().getStartDate();
    }

    public static HolidayCalendar getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HolidayCalendar parseDelimitedFrom(InputStream input) throws IOException {
        return (HolidayCalendar) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HolidayCalendar parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<HolidayCalendar> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCountryCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.countryCode_ = value;
    }

    private void setCountryCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.countryCode_ = value.toStringUtf8();
    }

    private void setEndDate(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.endDate_ = value;
    }

    private void setEndDateBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.endDate_ = value.toStringUtf8();
    }

    private void setHolidayName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.holidayName_ = value;
    }

    private void setHolidayNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.holidayName_ = value.toStringUtf8();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setImage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.image_ = value;
    }

    private void setImageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.image_ = value.toStringUtf8();
    }

    private void setStartDate(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.startDate_ = value;
    }

    private void setStartDateBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.startDate_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HolidayCalendar();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", new Object[]{"id_", "holidayName_", "image_", "startDate_", "endDate_", "countryCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HolidayCalendar> parser = PARSER;
                if (parser == null) {
                    synchronized (HolidayCalendar.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getCountryCode() {
        return this.countryCode_;
    }

    public ByteString getCountryCodeBytes() {
        return ByteString.copyFromUtf8(this.countryCode_);
    }

    public String getEndDate() {
        return this.endDate_;
    }

    public ByteString getEndDateBytes() {
        return ByteString.copyFromUtf8(this.endDate_);
    }

    public String getHolidayName() {
        return this.holidayName_;
    }

    public ByteString getHolidayNameBytes() {
        return ByteString.copyFromUtf8(this.holidayName_);
    }

    public int getId() {
        return this.id_;
    }

    public String getImage() {
        return this.image_;
    }

    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(this.image_);
    }

    public String getStartDate() {
        return this.startDate_;
    }

    public ByteString getStartDateBytes() {
        return ByteString.copyFromUtf8(this.startDate_);
    }

    public static Builder newBuilder(HolidayCalendar prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static HolidayCalendar parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HolidayCalendar) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HolidayCalendar parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HolidayCalendar parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HolidayCalendar parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HolidayCalendar parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HolidayCalendar parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HolidayCalendar parseFrom(InputStream input) throws IOException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HolidayCalendar parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HolidayCalendar parseFrom(CodedInputStream input) throws IOException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HolidayCalendar parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HolidayCalendar) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
