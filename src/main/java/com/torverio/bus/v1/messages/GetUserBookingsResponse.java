package com.torverio.bus.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Response message holding a paginated list of the user's bookings.
 */
public final class GetUserBookingsResponse extends
    GeneratedMessageLite<GetUserBookingsResponse, GetUserBookingsResponse.Builder> implements MessageLiteOrBuilder {
    public static final int BOOKING_DETAILS_FIELD_NUMBER = 2;
    public static final int PAGINATED_RESPONSE_FIELD_NUMBER = 1;
    private static final GetUserBookingsResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetUserBookingsResponse> PARSER;
    private Internal.ProtobufList<BookingDetails> bookingDetails_ = emptyProtobufList();
    private PaginatedResponse paginatedResponse_;

    private GetUserBookingsResponse() {
    }

    public boolean hasPaginatedResponse() {
        return this.paginatedResponse_ != null;
    }

    public PaginatedResponse getPaginatedResponse() {
        PaginatedResponse paginatedResponse = this.paginatedResponse_;
        return paginatedResponse == null ? PaginatedResponse.getDefaultInstance() : paginatedResponse;
    }

    private void setPaginatedResponse(PaginatedResponse value) {
        value.getClass();
        this.paginatedResponse_ = value;
    }

    private void mergePaginatedResponse(PaginatedResponse value) {
        value.getClass();
        PaginatedResponse paginatedResponse = this.paginatedResponse_;
        if (paginatedResponse != null && paginatedResponse != PaginatedResponse.getDefaultInstance()) {
            this.paginatedResponse_ = PaginatedResponse.newBuilder(this.paginatedResponse_).mergeFrom(value).buildPartial();
        } else {
            this.paginatedResponse_ = value;
        }
    }

    private void clearPaginatedResponse() {
        this.paginatedResponse_ = null;
    }

    public List<BookingDetails> getBookingDetailsList() {
        return this.bookingDetails_;
    }

    public List<? extends PaginatedResponseOrBuilder> getBookingDetailsOrBuilderList() {
        return this.bookingDetails_;
    }

    public int getBookingDetailsCount() {
        return this.bookingDetails_.size();
    }

    public BookingDetails getBookingDetails(int index) {
        return this.bookingDetails_.get(index);
    }

    public PaginatedResponseOrBuilder getBookingDetailsOrBuilder(int index) {
        return this.bookingDetails_.get(index);
    }

    private void ensureBookingDetailsIsMutable() {
        Internal.ProtobufList<BookingDetails> tmp = this.bookingDetails_;
        if (!tmp.isModifiable()) {
            this.bookingDetails_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setBookingDetails(int index, BookingDetails value) {
        value.getClass();
        ensureBookingDetailsIsMutable();
        this.bookingDetails_.set(index, value);
    }

    private void addBookingDetails(BookingDetails value) {
        value.getClass();
        ensureBookingDetailsIsMutable();
        this.bookingDetails_.add(value);
    }

    private void addBookingDetails(int index, BookingDetails value) {
        value.getClass();
        ensureBookingDetailsIsMutable();
        this.bookingDetails_.add(index, value);
    }

    private void addAllBookingDetails(Iterable<? extends BookingDetails> values) {
        ensureBookingDetailsIsMutable();
        AbstractMessageLite.addAll(values, this.bookingDetails_);
    }

    private void removeBookingDetails(int index) {
        ensureBookingDetailsIsMutable();
        this.bookingDetails_.remove(index);
    }

    private void clearBookingDetails() {
        this.bookingDetails_ = emptyProtobufList();
    }

    public static GetUserBookingsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserBookingsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserBookingsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserBookingsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserBookingsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserBookingsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserBookingsResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserBookingsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserBookingsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserBookingsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserBookingsResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserBookingsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetUserBookingsResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetUserBookingsResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GetUserBookingsResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetUserBookingsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"paginatedResponse_", "bookingDetails_", BookingDetails.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\t\u0002\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the parser with double-checked locking
                Parser<GetUserBookingsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetUserBookingsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GetUserBookingsResponse defaultInstance = new GetUserBookingsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetUserBookingsResponse.class, defaultInstance);
    }

    public static GetUserBookingsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetUserBookingsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
