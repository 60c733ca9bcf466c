package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class BookingDataDetail extends GeneratedMessageLite<
        BookingDataDetail, BookingDataDetail.Builder> implements
        BookingDataDetailOrBuilder {
    private BookingDataDetail() {
        title_ = "";
        bookingData_ = emptyProtobufList();
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;

    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    public String getTitle() {
        return title_;
    }

    /**
     * <code>string title = 1;</code>
     * @return The bytes for title.
     */
    public ByteString
    getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>string title = 1;</code>
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
        value.getClass();

        title_ = value;
    }

    /**
     * <code>string title = 1;</code>
     */
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <code>string title = 1;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int BOOKINGTYPE_FIELD_NUMBER = 2;
    private BookingTypeRequest bookingType_;

    /**
     * <code>BookingTypeRequest bookingType = 2;</code>
     */
    public boolean hasBookingType() {
        return bookingType_ != null;
    }

    /**
     * <code>BookingTypeRequest bookingType = 2;</code>
     */
    public BookingTypeRequest getBookingType() {
        return bookingType_ == null ? BookingTypeRequest.getDefaultInstance() : bookingType_;
    }

    /**
     * <code>BookingTypeRequest bookingType = 2;</code>
     */
    private void setBookingType(BookingTypeRequest value) {
        value.getClass();
        bookingType_ = value;
    }

    /**
     * <code>BookingTypeRequest bookingType = 2;</code>
     */
    private void mergeBookingType(BookingTypeRequest value) {
        value.getClass();
        if (bookingType_ != null &&
                bookingType_ != BookingTypeRequest.getDefaultInstance()) {
            bookingType_ =
                    BookingTypeRequest.newBuilder(bookingType_).mergeFrom(value).buildPartial();
        } else {
            bookingType_ = value;
        }
    }

    /**
     * <code>BookingTypeRequest bookingType = 2;</code>
     */
    private void clearBookingType() {  bookingType_ = null;
    }

    public static final int BOOKINGDATA_FIELD_NUMBER = 3;
    private Internal.ProtobufList<BookingData> bookingData_;

    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    public List<BookingData> getBookingDataList() {
        return bookingData_;
    }

    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    public List<? extends SearchOrBuilder>
    getBookingDataOrBuilderList() {
        return bookingData_;
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    public int getBookingDataCount() {
        return bookingData_.size();
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    public BookingData getBookingData(int index) {
        return bookingData_.get(index);
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    public SearchOrBuilder getBookingDataOrBuilder(
            int index) {
        return bookingData_.get(index);
    }
    private void ensureBookingDataIsMutable() {
        Internal.ProtobufList<BookingData> tmp = bookingData_;
        if (!tmp.isModifiable()) {
            bookingData_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    private void setBookingData(
            int index, BookingData value) {
        value.getClass();
        ensureBookingDataIsMutable();
        bookingData_.set(index, value);
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    private void addBookingData(BookingData value) {
        value.getClass();
        ensureBookingDataIsMutable();
        bookingData_.add(value);
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    private void addBookingData(
            int index, BookingData value) {
        value.getClass();
        ensureBookingDataIsMutable();
        bookingData_.add(index, value);
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    private void addAllBookingData(
            Iterable<? extends BookingData> values) {
        ensureBookingDataIsMutable();
        AbstractMessageLite.addAll(
                values, bookingData_);
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    private void clearBookingData() {
        bookingData_ = emptyProtobufList();
    }
    /**
     * <code>repeated BookingData bookingData = 3;</code>
     */
    private void removeBookingData(int index) {
        ensureBookingDataIsMutable();
        bookingData_.remove(index);
    }

    public static BookingDataDetail parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BookingDataDetail parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingDataDetail parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BookingDataDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingDataDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BookingDataDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingDataDetail parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingDataDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingDataDetail parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingDataDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingDataDetail parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingDataDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BookingDataDetail prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BookingDataDetail();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "title_",
                        "bookingType_",
                        "bookingData_",
                        BookingData.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\t\u0003\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BookingDataDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (BookingDataDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BookingDataDetail>(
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


    private static final BookingDataDetail DEFAULT_INSTANCE;
    static {
        BookingDataDetail defaultInstance = new BookingDataDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BookingDataDetail.class, defaultInstance);
    }

    public static BookingDataDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BookingDataDetail> PARSER;

    public static Parser<BookingDataDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    /**
     * Protobuf type {@code BookingDataDetail}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BookingDataDetail, Builder> implements
            BookingDataDetailOrBuilder {
        // Construct using BookingDataDetail.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
