package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code BookingTypeRequest}
 */
public final class BookingTypeRequest extends
        com.google.protobuf.GeneratedMessageLite<
                BookingTypeRequest, BookingTypeRequest.Builder> implements
        MessageLiteOrBuilder {
    private BookingTypeRequest() {
    }

    public static final int BOOKINGTYPEREQUEST_FIELD_NUMBER = 1;
    private int bookingTypeRequest_;
    /**
     * <code>bookingTypeRequest = 1;</code> (enum)
     * @return The enum numeric value on the wire for bookingTypeRequest.
     */
    public int getBookingTypeRequestValue() {
        return bookingTypeRequest_;
    }
    /**
     * <code>bookingTypeRequest = 1;</code> (enum)
     * @return The bookingTypeRequest.
     */
    public AnalyticsTracker2 getBookingTypeRequest() {
        AnalyticsTracker2 result = AnalyticsTracker2.forNumber(bookingTypeRequest_);
        return result == null ? AnalyticsTracker2.UNRECOGNIZED : result;
    }
    /**
     * <code>bookingTypeRequest = 1;</code> (enum)
     * @param value The enum numeric value on the wire for bookingTypeRequest to set.
     */
    private void setBookingTypeRequestValue(int value) {
        bookingTypeRequest_ = value;
    }
    /**
     * <code>bookingTypeRequest = 1;</code> (enum)
     * @param value The bookingTypeRequest to set.
     */
    private void setBookingTypeRequest(AnalyticsTracker2 value) {
        bookingTypeRequest_ = value.getNumber();
    }
    /**
     * <code>bookingTypeRequest = 1;</code> (enum)
     */
    private void clearBookingTypeRequest() {
        bookingTypeRequest_ = 0;
    }

    public static final int PAGE_FIELD_NUMBER = 2;
    private int page_;
    /**
     * <code>int32 page = 2;</code>
     * @return The page.
     */
    public int getPage() {
        return page_;
    }
    /**
     * <code>int32 page = 2;</code>
     * @param value The page to set.
     */
    private void setPage(int value) {

        page_ = value;
    }
    /**
     * <code>int32 page = 2;</code>
     */
    private void clearPage() {

        page_ = 0;
    }


    public static BookingTypeRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BookingTypeRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BookingTypeRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BookingTypeRequest parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingTypeRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BookingTypeRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingTypeRequest parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BookingTypeRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingTypeRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingTypeRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingTypeRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BookingTypeRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BookingTypeRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code BookingTypeRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BookingTypeRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using BookingTypeRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bookingTypeRequest = 1;</code> (enum)
         * @param value The enum numeric value on the wire for bookingTypeRequest to set.
         * @return This builder for chaining.
         */
        public Builder setBookingTypeRequestValue(int value) {
            copyOnWrite();
            instance.setBookingTypeRequestValue(value);
            return this;
        }

        /**
         * <code>int32 page = 2;</code>
         * @param value The page to set.
         * @return This builder for chaining.
         */
        public Builder setPage(int value) {
            copyOnWrite();
            instance.setPage(value);
            return this;
        }
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BookingTypeRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                	"bookingTypeRequest_",
                	"page_",
                };
                String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BookingTypeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (BookingTypeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<BookingTypeRequest>(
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


    private static final BookingTypeRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BookingTypeRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BookingTypeRequest.class, DEFAULT_INSTANCE);
    }

    public static BookingTypeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BookingTypeRequest> PARSER;

    public static com.google.protobuf.Parser<BookingTypeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
