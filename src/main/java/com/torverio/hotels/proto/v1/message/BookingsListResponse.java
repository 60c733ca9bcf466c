package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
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

public final class BookingsListResponse extends
        GeneratedMessageLite<BookingsListResponse, BookingsListResponse.Builder> implements
        MessageLiteOrBuilder {
    public static final int BOOKINGDATADETAIL_FIELD_NUMBER = 1;

    public static final int CSUFFIX_FIELD_NUMBER = 5;

    public static final int DEVICETYPE_FIELD_NUMBER = 7;

    private static final BookingsListResponse DEFAULT_INSTANCE;

    public static final int GALLERYSUFFIX_FIELD_NUMBER = 3;

    public static final int IMAGETYPE_FIELD_NUMBER = 8;

    public static final int IMGBASEURL_FIELD_NUMBER = 6;

    public static final int LISTINGSUFFIX_FIELD_NUMBER = 4;

    private static volatile Parser<BookingsListResponse> PARSER;

    public static final int STATUS_FIELD_NUMBER = 9;

    public static final int THUMBNAILSUFFIX_FIELD_NUMBER = 2;

    private ResponseStatus status_;

    private Internal.ProtobufList<BookingDataDetail> bookingDataDetail_
            = emptyProtobufList();

    private String thumbnailSuffix_ = "";

    private String gallerySuffix_ = "";

    private String listingSuffix_ = "";

    private String cSuffix_ = "";

    private String imgBaseUrl_ = "";

    private String deviceType_ = "";

    private String imageType_ = "";

    static {
        BookingsListResponse defaultInstance = new BookingsListResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BookingsListResponse.class, defaultInstance);
    }

    private BookingsListResponse() {
    }

    private void addAllBookingDataDetail(Iterable<? extends BookingDataDetail> values) {
        this.ensureBookingDataDetailIsMutable();
        AbstractMessageLite.addAll(values, this.bookingDataDetail_);
    }

    private void addBookingDataDetail(BookingDataDetail value) {
        value.getClass();
        this.ensureBookingDataDetailIsMutable();
        this.bookingDataDetail_.add(value);
    }

    private void clearBookingDataDetail() {
        this.bookingDataDetail_ = emptyProtobufList();
    }

    private void clearCSuffix() {
        this.cSuffix_ = getDefaultInstance().getCSuffix();
    }

    private void clearDeviceType() {
        this.deviceType_ = getDefaultInstance().getDeviceType();
    }

    private void clearGallerySuffix() {
        this.gallerySuffix_ = getDefaultInstance().getGallerySuffix();
    }

    private void clearImageType() {
        this.imageType_ = getDefaultInstance().getImageType();
    }

    private void clearImgBaseUrl() {
        this.imgBaseUrl_ = getDefaultInstance().getImgBaseUrl();
    }

    private void clearListingSuffix() {
        this.listingSuffix_ = getDefaultInstance().getListingSuffix();
    }

    private void clearStatus() {
        this.status_ = null;
    }

    private void clearThumbnailSuffix() {
        this.thumbnailSuffix_ = getDefaultInstance().getThumbnailSuffix();
    }

    private void ensureBookingDataDetailIsMutable() {
        Internal.ProtobufList<BookingDataDetail> list = this.bookingDataDetail_;
        if (!list.isModifiable()) {
            this.bookingDataDetail_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static BookingsListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        ResponseStatus current = this.status_;
        if (current != null && current != ResponseStatus.getDefaultInstance()) {
            this.status_ = ResponseStatus.newBuilder(this.status_).mergeFrom(value).buildPartial();
        } else {
            this.status_ = value;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BookingsListResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BookingsListResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<BookingsListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeBookingDataDetail(int index) {
        this.ensureBookingDataDetailIsMutable();
        this.bookingDataDetail_.remove(index);
    }

    private void setBookingDataDetail(int index, BookingDataDetail value) {
        value.getClass();
        this.ensureBookingDataDetailIsMutable();
        this.bookingDataDetail_.set(index, value);
    }

    private void setCSuffix(String value) {
        value.getClass();
        this.cSuffix_ = value;
    }

    private void setCSuffixBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cSuffix_ = value.toStringUtf8();
    }

    private void setDeviceType(String value) {
        value.getClass();
        this.deviceType_ = value;
    }

    private void setDeviceTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceType_ = value.toStringUtf8();
    }

    private void setGallerySuffix(String value) {
        value.getClass();
        this.gallerySuffix_ = value;
    }

    private void setGallerySuffixBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.gallerySuffix_ = value.toStringUtf8();
    }

    private void setImageType(String value) {
        value.getClass();
        this.imageType_ = value;
    }

    private void setImageTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.imageType_ = value.toStringUtf8();
    }

    private void setImgBaseUrl(String value) {
        value.getClass();
        this.imgBaseUrl_ = value;
    }

    private void setImgBaseUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.imgBaseUrl_ = value.toStringUtf8();
    }

    private void setListingSuffix(String value) {
        value.getClass();
        this.listingSuffix_ = value;
    }

    private void setListingSuffixBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.listingSuffix_ = value.toStringUtf8();
    }

    private void setStatus(ResponseStatus value) {
        value.getClass();
        this.status_ = value;
    }

    private void setThumbnailSuffix(String value) {
        value.getClass();
        this.thumbnailSuffix_ = value;
    }

    private void setThumbnailSuffixBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.thumbnailSuffix_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            default:
                throw new UnsupportedOperationException();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser currentParser = PARSER;
                Parser parser = currentParser;
                if (currentParser == null) {
                    synchronized (BookingsListResponse.class) {
                        Parser lockedParser = PARSER;
                        parser = lockedParser;
                        if (lockedParser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<BookingsListResponse>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u001b\u0002Ȉ\u0003Ȉ\u0004"
                        + "Ȉ"
                        + "\u0005"
                        + "Ȉ"
                        + "\u0006"
                        + "Ȉ"
                        + "\u0007Ȉ\bȈ\t\t", new Object[]{"bookingDataDetail_", BookingDataDetail.class, "thumbnailSuffix_", "gallerySuffix_", "listingSuffix_", "cSuffix_", "imgBaseUrl_", "deviceType_", "imageType_", "status_"});

            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new BookingsListResponse();
        }
    }

    public BookingDataDetail getBookingDataDetail(int index) {
        return this.bookingDataDetail_.get(index);
    }

    public int getBookingDataDetailCount() {
        return this.bookingDataDetail_.size();
    }

    public List<BookingDataDetail> getBookingDataDetailList() {
        return this.bookingDataDetail_;
    }

    public BookingDataDetailOrBuilder getBookingDataDetailOrBuilder(int index) {
        return this.bookingDataDetail_.get(index);
    }

    public List<? extends BookingDataDetailOrBuilder> getBookingDataDetailOrBuilderList() {
        return this.bookingDataDetail_;
    }

    public String getCSuffix() {
        return this.cSuffix_;
    }

    public ByteString getCSuffixBytes() {
        return ByteString.copyFromUtf8(this.cSuffix_);
    }

    public String getDeviceType() {
        return this.deviceType_;
    }

    public ByteString getDeviceTypeBytes() {
        return ByteString.copyFromUtf8(this.deviceType_);
    }

    public String getGallerySuffix() {
        return this.gallerySuffix_;
    }

    public ByteString getGallerySuffixBytes() {
        return ByteString.copyFromUtf8(this.gallerySuffix_);
    }

    public String getImageType() {
        return this.imageType_;
    }

    public ByteString getImageTypeBytes() {
        return ByteString.copyFromUtf8(this.imageType_);
    }

    public String getImgBaseUrl() {
        return this.imgBaseUrl_;
    }

    public ByteString getImgBaseUrlBytes() {
        return ByteString.copyFromUtf8(this.imgBaseUrl_);
    }

    public String getListingSuffix() {
        return this.listingSuffix_;
    }

    public ByteString getListingSuffixBytes() {
        return ByteString.copyFromUtf8(this.listingSuffix_);
    }

    public ResponseStatus getStatus() {
        ResponseStatus status = this.status_;
        if (status == null) {
            status = ResponseStatus.getDefaultInstance();
        }

        return status;
    }

    public String getThumbnailSuffix() {
        return this.thumbnailSuffix_;
    }

    public ByteString getThumbnailSuffixBytes() {
        return ByteString.copyFromUtf8(this.thumbnailSuffix_);
    }

    public boolean hasStatus() {
        boolean present;
        if (this.status_ != null) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    public static Builder newBuilder(BookingsListResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BookingsListResponse parseDelimitedFrom(InputStream input,
                                                           ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BookingsListResponse parseFrom(ByteBuffer data,
                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BookingsListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addBookingDataDetail(int index, BookingDataDetail value) {
        value.getClass();
        this.ensureBookingDataDetailIsMutable();
        this.bookingDataDetail_.add(index, value);
    }

    public static BookingsListResponse parseFrom(ByteString data,
                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BookingsListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BookingsListResponse parseFrom(byte[] data,
                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BookingsListResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BookingsListResponse parseFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BookingsListResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BookingsListResponse parseFrom(CodedInputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BookingsListResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(BookingsListResponse.DEFAULT_INSTANCE);
        }
    }
}
