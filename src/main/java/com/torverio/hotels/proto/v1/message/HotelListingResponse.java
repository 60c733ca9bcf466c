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

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.torverio.hotels.proto.v1.message.HotelListingResponse}
 */
public final class HotelListingResponse extends
        GeneratedMessageLite<HotelListingResponse,
                HotelListingResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:com.torverio.hotels.proto.v1.message.HotelListingResponse)
        MessageLiteOrBuilder {
    private HotelListingResponse() {
        imgBaseUrl_ = "";
        imgType_ = "";
        deviceType_ = "";
        stickyText_ = "";
        hotelListingData_ = emptyProtobufList();
    }

    public static final int COUNT_FIELD_NUMBER = 1;
    private int count_;

    /**
     * <code>int32 count = 1;</code>
     *
     * @return The count.
     */
    public int getCount() {
        return count_;
    }

    /**
     * <code>int32 count = 1;</code>
     *
     * @param value The count to set.
     */
    private void setCount(int value) {

        count_ = value;
    }

    /**
     * <code>int32 count = 1;</code>
     */
    private void clearCount() {

        count_ = 0;
    }

    public static final int IMGBASEURL_FIELD_NUMBER = 2;
    private String imgBaseUrl_;

    /**
     * <code>string imgBaseUrl = 2;</code>
     *
     * @return The imgBaseUrl.
     */
    public String getImgBaseUrl() {
        return imgBaseUrl_;
    }

    /**
     * <code>string imgBaseUrl = 2;</code>
     *
     * @return The bytes for imgBaseUrl.
     */
    public ByteString
    getImgBaseUrlBytes() {
        return ByteString.copyFromUtf8(imgBaseUrl_);
    }

    /**
     * <code>string imgBaseUrl = 2;</code>
     *
     * @param value The imgBaseUrl to set.
     */
    private void setImgBaseUrl(
            String value) {
        value.getClass();

        imgBaseUrl_ = value;
    }

    /**
     * <code>string imgBaseUrl = 2;</code>
     */
    private void clearImgBaseUrl() {

        imgBaseUrl_ = getDefaultInstance().getImgBaseUrl();
    }

    /**
     * <code>string imgBaseUrl = 2;</code>
     *
     * @param value The bytes for imgBaseUrl to set.
     */
    private void setImgBaseUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        imgBaseUrl_ = value.toStringUtf8();

    }

    public static final int IMGTYPE_FIELD_NUMBER = 3;
    private String imgType_;

    /**
     * <code>string imgType = 3;</code>
     *
     * @return The imgType.
     */
    public String getImgType() {
        return imgType_;
    }

    /**
     * <code>string imgType = 3;</code>
     *
     * @return The bytes for imgType.
     */
    public ByteString
    getImgTypeBytes() {
        return ByteString.copyFromUtf8(imgType_);
    }

    /**
     * <code>string imgType = 3;</code>
     *
     * @param value The imgType to set.
     */
    private void setImgType(
            String value) {
        value.getClass();

        imgType_ = value;
    }

    /**
     * <code>string imgType = 3;</code>
     */
    private void clearImgType() {

        imgType_ = getDefaultInstance().getImgType();
    }

    /**
     * <code>string imgType = 3;</code>
     *
     * @param value The bytes for imgType to set.
     */
    private void setImgTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        imgType_ = value.toStringUtf8();

    }

    public static final int DEVICETYPE_FIELD_NUMBER = 4;
    private String deviceType_;

    /**
     * <code>string deviceType = 4;</code>
     *
     * @return The deviceType.
     */
    public String getDeviceType() {
        return deviceType_;
    }

    /**
     * <code>string deviceType = 4;</code>
     *
     * @return The bytes for deviceType.
     */
    public ByteString
    getDeviceTypeBytes() {
        return ByteString.copyFromUtf8(deviceType_);
    }

    /**
     * <code>string deviceType = 4;</code>
     *
     * @param value The deviceType to set.
     */
    private void setDeviceType(
            String value) {
        value.getClass();

        deviceType_ = value;
    }

    /**
     * <code>string deviceType = 4;</code>
     */
    private void clearDeviceType() {

        deviceType_ = getDefaultInstance().getDeviceType();
    }

    /**
     * <code>string deviceType = 4;</code>
     *
     * @param value The bytes for deviceType to set.
     */
    private void setDeviceTypeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        deviceType_ = value.toStringUtf8();

    }

    public static final int STICKYTEXT_FIELD_NUMBER = 5;
    private String stickyText_;

    /**
     * <code>string stickyText = 5;</code>
     *
     * @return The stickyText.
     */
    public String getStickyText() {
        return stickyText_;
    }

    /**
     * <code>string stickyText = 5;</code>
     *
     * @return The bytes for stickyText.
     */
    public ByteString
    getStickyTextBytes() {
        return ByteString.copyFromUtf8(stickyText_);
    }

    /**
     * <code>string stickyText = 5;</code>
     *
     * @param value The stickyText to set.
     */
    private void setStickyText(
            String value) {
        value.getClass();

        stickyText_ = value;
    }

    /**
     * <code>string stickyText = 5;</code>
     */
    private void clearStickyText() {

        stickyText_ = getDefaultInstance().getStickyText();
    }

    /**
     * <code>string stickyText = 5;</code>
     *
     * @param value The bytes for stickyText to set.
     */
    private void setStickyTextBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        stickyText_ = value.toStringUtf8();

    }

    public static final int HOTELLISTINGDATA_FIELD_NUMBER = 6;
    private Internal.ProtobufList<HotelListingItem> hotelListingData_;

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    public java.util.List<HotelListingItem> getHotelListingDataList() {
        return hotelListingData_;
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    public java.util.List<? extends HotelListingItemOrBuilder>
    getHotelListingDataOrBuilderList() {
        return hotelListingData_;
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    public int getHotelListingDataCount() {
        return hotelListingData_.size();
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    public HotelListingItem getHotelListingData(int index) {
        return hotelListingData_.get(index);
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    public HotelListingItemOrBuilder getHotelListingDataOrBuilder(
            int index) {
        return hotelListingData_.get(index);
    }

    private void ensureHotelListingDataIsMutable() {
        Internal.ProtobufList<HotelListingItem> tmp = hotelListingData_;
        if (!tmp.isModifiable()) {
            hotelListingData_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    private void setHotelListingData(
            int index, HotelListingItem value) {
        value.getClass();
        ensureHotelListingDataIsMutable();
        hotelListingData_.set(index, value);
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    private void addHotelListingData(HotelListingItem value) {
        value.getClass();
        ensureHotelListingDataIsMutable();
        hotelListingData_.add(value);
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    private void addHotelListingData(
            int index, HotelListingItem value) {
        value.getClass();
        ensureHotelListingDataIsMutable();
        hotelListingData_.add(index, value);
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    private void addAllHotelListingData(
            Iterable<? extends HotelListingItem> values) {
        ensureHotelListingDataIsMutable();
        AbstractMessageLite.addAll(
                values, hotelListingData_);
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    private void clearHotelListingData() {
        hotelListingData_ = emptyProtobufList();
    }

    /**
     * <code>repeated .com.torverio.hotels.proto.v1.message.HotelListingItem hotelListingData = 6;</code>
     */
    private void removeHotelListingData(int index) {
        ensureHotelListingDataIsMutable();
        hotelListingData_.remove(index);
    }

    public static final int LIMIT_FIELD_NUMBER = 7;
    private int limit_;

    /**
     * <code>int32 limit = 7;</code>
     *
     * @return The limit.
     */
    public int getLimit() {
        return limit_;
    }

    /**
     * <code>int32 limit = 7;</code>
     *
     * @param value The limit to set.
     */
    private void setLimit(int value) {

        limit_ = value;
    }

    /**
     * <code>int32 limit = 7;</code>
     */
    private void clearLimit() {

        limit_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 8;
    private ResponseStatus status_;

    /**
     * <code>.com.torverio.proto.message.ResponseStatus status = 8;</code>
     */
    public boolean hasStatus() {
        return status_ != null;
    }

    /**
     * <code>.com.torverio.proto.message.ResponseStatus status = 8;</code>
     *
     * @return The status.
     */
    public ResponseStatus getStatus() {
        return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
    }

    /**
     * <code>.com.torverio.proto.message.ResponseStatus status = 8;</code>
     */
    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
    }

    /**
     * <code>.com.torverio.proto.message.ResponseStatus status = 8;</code>
     */
    private void clearStatus() {
        status_ = null;
    }

    /**
     * <code>.com.torverio.proto.message.ResponseStatus status = 8;</code>
     */
    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        if (status_ != null &&
                status_ != ResponseStatus.getDefaultInstance()) {
            status_ =
                    ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
            status_ = value;
        }

    }

    public static HotelListingResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelListingResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static HotelListingResponse parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelListingResponse parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelListingResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelListingResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelListingResponse parseFrom(java.io.InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelListingResponse parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelListingResponse parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelListingResponse parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelListingResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelListingResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HotelListingResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.torverio.hotels.proto.v1.message.HotelListingResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HotelListingResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.torverio.hotels.proto.v1.message.HotelListingResponse)
            MessageLiteOrBuilder {
        // Construct using com.torverio.hotels.proto.v1.message.HotelListingResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }



    }

    /**
     * Use {@link Builder#clear} to modify an existing instance
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HotelListingResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "count_",
                        "imgBaseUrl_",
                        "imgType_",
                        "deviceType_",
                        "stickyText_",
                        "hotelListingData_",
                        HotelListingItem.class,
                        "limit_",
                        "status_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u0004\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u001b\u0007\u0004\b\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<HotelListingResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelListingResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<HotelListingResponse>(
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


    // @@protoc_insertion_point(class_scope:com.torverio.hotels.proto.v1.message.HotelListingResponse)
    private static final HotelListingResponse DEFAULT_INSTANCE;

    static {
        HotelListingResponse defaultInstance = new HotelListingResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HotelListingResponse.class, defaultInstance);
    }

    public static HotelListingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HotelListingResponse> PARSER;

    public static com.google.protobuf.Parser<HotelListingResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
