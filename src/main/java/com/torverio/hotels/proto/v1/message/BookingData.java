package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BookingData extends GeneratedMessageLite<
        BookingData, BookingData.Builder> implements
        SearchOrBuilder {
    private BookingData() {
        orderId_ = "";
        imageUrl_ = "";
        travelDate_ = "";
        hotelName_ = "";
        guestDetail_ = "";
    }

    public static final int ORDERID_FIELD_NUMBER = 1;
    private String orderId_;

    /**
     * <code>string orderId = 1;</code>
     * @return The orderId.
     */
    public String getOrderId() {
        return orderId_;
    }

    /**
     * <code>string orderId = 1;</code>
     * @return The bytes for orderId.
     */
    public ByteString
    getOrderIdBytes() {
        return ByteString.copyFromUtf8(orderId_);
    }

    /**
     * <code>string orderId = 1;</code>
     * @param value The orderId to set.
     */
    private void setOrderId(
            String value) {
        value.getClass();

        orderId_ = value;
    }

    /**
     * <code>string orderId = 1;</code>
     */
    private void clearOrderId() {

        orderId_ = getDefaultInstance().getOrderId();
    }

    /**
     * <code>string orderId = 1;</code>
     * @param value The bytes for orderId to set.
     */
    private void setOrderIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        orderId_ = value.toStringUtf8();

    }

    public static final int IMAGEURL_FIELD_NUMBER = 2;
    private String imageUrl_;

    /**
     * <code>string imageUrl = 2;</code>
     * @return The imageUrl.
     */
    public String getImageUrl() {
        return imageUrl_;
    }

    /**
     * <code>string imageUrl = 2;</code>
     * @return The bytes for imageUrl.
     */
    public ByteString
    getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }

    /**
     * <code>string imageUrl = 2;</code>
     * @param value The imageUrl to set.
     */
    private void setImageUrl(
            String value) {
        value.getClass();

        imageUrl_ = value;
    }

    /**
     * <code>string imageUrl = 2;</code>
     */
    private void clearImageUrl() {

        imageUrl_ = getDefaultInstance().getImageUrl();
    }

    /**
     * <code>string imageUrl = 2;</code>
     * @param value The bytes for imageUrl to set.
     */
    private void setImageUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        imageUrl_ = value.toStringUtf8();

    }

    public static final int TRAVELDATE_FIELD_NUMBER = 3;
    private String travelDate_;

    /**
     * <code>string travelDate = 3;</code>
     * @return The travelDate.
     */
    public String getTravelDate() {
        return travelDate_;
    }

    /**
     * <code>string travelDate = 3;</code>
     * @return The bytes for travelDate.
     */
    public ByteString
    getTravelDateBytes() {
        return ByteString.copyFromUtf8(travelDate_);
    }

    /**
     * <code>string travelDate = 3;</code>
     * @param value The travelDate to set.
     */
    private void setTravelDate(
            String value) {
        value.getClass();

        travelDate_ = value;
    }

    /**
     * <code>string travelDate = 3;</code>
     */
    private void clearTravelDate() {

        travelDate_ = getDefaultInstance().getTravelDate();
    }

    /**
     * <code>string travelDate = 3;</code>
     * @param value The bytes for travelDate to set.
     */
    private void setTravelDateBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        travelDate_ = value.toStringUtf8();

    }

    public static final int HOTELNAME_FIELD_NUMBER = 4;
    private String hotelName_;

    /**
     * <code>string hotelName = 4;</code>
     * @return The hotelName.
     */
    public String getHotelName() {
        return hotelName_;
    }

    /**
     * <code>string hotelName = 4;</code>
     * @return The bytes for hotelName.
     */
    public ByteString
    getHotelNameBytes() {
        return ByteString.copyFromUtf8(hotelName_);
    }

    /**
     * <code>string hotelName = 4;</code>
     * @param value The hotelName to set.
     */
    private void setHotelName(
            String value) {
        value.getClass();

        hotelName_ = value;
    }

    /**
     * <code>string hotelName = 4;</code>
     */
    private void clearHotelName() {

        hotelName_ = getDefaultInstance().getHotelName();
    }

    /**
     * <code>string hotelName = 4;</code>
     * @param value The bytes for hotelName to set.
     */
    private void setHotelNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        hotelName_ = value.toStringUtf8();

    }

    public static final int GUESTDETAIL_FIELD_NUMBER = 5;
    private String guestDetail_;

    /**
     * <code>string guestDetail = 5;</code>
     * @return The guestDetail.
     */
    public String getGuestDetail() {
        return guestDetail_;
    }

    /**
     * <code>string guestDetail = 5;</code>
     * @return The bytes for guestDetail.
     */
    public ByteString
    getGuestDetailBytes() {
        return ByteString.copyFromUtf8(guestDetail_);
    }

    /**
     * <code>string guestDetail = 5;</code>
     * @param value The guestDetail to set.
     */
    private void setGuestDetail(
            String value) {
        value.getClass();

        guestDetail_ = value;
    }

    /**
     * <code>string guestDetail = 5;</code>
     */
    private void clearGuestDetail() {

        guestDetail_ = getDefaultInstance().getGuestDetail();
    }

    /**
     * <code>string guestDetail = 5;</code>
     * @param value The bytes for guestDetail to set.
     */
    private void setGuestDetailBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        guestDetail_ = value.toStringUtf8();

    }

    public static BookingData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BookingData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingData parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BookingData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BookingData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingData parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingData parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingData parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BookingData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BookingData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "orderId_",
                        "imageUrl_",
                        "travelDate_",
                        "hotelName_",
                        "guestDetail_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BookingData> parser = PARSER;
                if (parser == null) {
                    synchronized (BookingData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BookingData>(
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


    private static final BookingData DEFAULT_INSTANCE;
    static {
        BookingData defaultInstance = new BookingData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BookingData.class, defaultInstance);
    }

    public static BookingData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BookingData> PARSER;

    public static Parser<BookingData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    /**
     * Protobuf type {@code BookingData}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BookingData, Builder> implements
            SearchOrBuilder {
        // Construct using BookingData.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string orderId = 1;</code>
         * @param value The orderId to set.
         * @return This builder for chaining.
         */
        public Builder setOrderId5(
                String value) {
            copyOnWrite();
            instance.setOrderId(value);
            return this;
        }

        /**
         * <code>string imageUrl = 2;</code>
         * @param value The imageUrl to set.
         * @return This builder for chaining.
         */
        public Builder setImageUrl2(
                String value) {
            copyOnWrite();
            instance.setImageUrl(value);
            return this;
        }

        /**
         * <code>string travelDate = 3;</code>
         * @param value The travelDate to set.
         * @return This builder for chaining.
         */
        public Builder setTravelDate2(
                String value) {
            copyOnWrite();
            instance.setTravelDate(value);
            return this;
        }

        /**
         * <code>string hotelName = 4;</code>
         * @param value The hotelName to set.
         * @return This builder for chaining.
         */
        public Builder setHotelName2(
                String value) {
            copyOnWrite();
            instance.setHotelName(value);
            return this;
        }

        /**
         * <code>string guestDetail = 5;</code>
         * @param value The guestDetail to set.
         * @return This builder for chaining.
         */
        public Builder setGuestDetail2(
                String value) {
            copyOnWrite();
            instance.setGuestDetail(value);
            return this;
        }

    }

}
