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

public final class HotelGalleryImageData extends
        GeneratedMessageLite<HotelGalleryImageData, HotelGalleryImageData.HotelGalleryImageDataBuilder> implements
        HotelGalleryImageDataOrBuilder {

    private static final HotelGalleryImageData DEFAULT_INSTANCE;

    public static final int URL_FIELD_NUMBER = 1;
    public static final int THUMBNAILURL_FIELD_NUMBER = 2;
    public static final int GALLERYURL_FIELD_NUMBER = 3;
    public static final int CAPTION_FIELD_NUMBER = 4;
    private static volatile Parser<HotelGalleryImageData> PARSER;
    /**
     *
     * Image url of the hotel gallery
     *
     *
     * string url = 1;
     */
    private String url_;

    /**
     *
     * Thumbnail image of the given hotel gallery
     *
     *
     * string thumbnailUrl = 2;
     */
    private String thumbnailUrl_;

    /**
     *
     * string galleryUrl = 3;
     */
    private String galleryUrl_;

    /**
     *
     * string caption = 4;
     */
    private String caption_;

    private HotelGalleryImageData() {
        url_ = "";
        thumbnailUrl_ = "";
        galleryUrl_ = "";
        caption_ = "";
    }

    public static HotelGalleryImageData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HotelGalleryImageDataBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static HotelGalleryImageData parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelGalleryImageData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<HotelGalleryImageData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new HotelGalleryImageData();
        case NEW_BUILDER:
            return new HotelGalleryImageDataBuilder();
        case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[] {
                    "url_",
                    "thumbnailUrl_",
                    "galleryUrl_",
                    "caption_",
            };
            String info =
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER: {
            Parser<HotelGalleryImageData> tmpParser = PARSER;
            if (tmpParser == null) {
                synchronized (HotelGalleryImageData.class) {
                    if ((tmpParser = PARSER) == null) {
                        tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = tmpParser;
                    }
                }
            }
            return tmpParser;
        }
        case GET_MEMOIZED_IS_INITIALIZED:
            return Byte.valueOf((byte) 1);
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        default:
            throw new UnsupportedOperationException();
        }

    }

    /**
     *
     * Image url of the hotel gallery
     *
     *
     * string url = 1;
     */
        public String getUrl() {
        return url_;
    }

    /**
     *
     * Image url of the hotel gallery
     *
     *
     * string url = 1;
     */

        public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }

    private void setUrl(String value) {
        value.getClass();

        url_ = value;
    }

    private void setUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        url_ = value.toStringUtf8();
    }

    private void clearUrl() {
        url_ = getDefaultInstance().getUrl();
    }

    /**
     *
     * Thumbnail image of the given hotel gallery
     *
     *
     * string thumbnailUrl = 2;
     */
        public String getThumbnailUrl() {
        return thumbnailUrl_;
    }

    /**
     *
     * Thumbnail image of the given hotel gallery
     *
     *
     * string thumbnailUrl = 2;
     */

        public ByteString getThumbnailUrlBytes() {
        return ByteString.copyFromUtf8(thumbnailUrl_);
    }

    private void setThumbnailUrl(String value) {
        value.getClass();

        thumbnailUrl_ = value;
    }

    private void setThumbnailUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        thumbnailUrl_ = value.toStringUtf8();
    }

    private void clearThumbnailUrl() {
        thumbnailUrl_ = getDefaultInstance().getThumbnailUrl();
    }

    /**
     *
     * string galleryUrl = 3;
     */
        public String getGalleryUrl() {
        return galleryUrl_;
    }

    /**
     *
     * string galleryUrl = 3;
     */

        public ByteString getGalleryUrlBytes() {
        return ByteString.copyFromUtf8(galleryUrl_);
    }

    private void setGalleryUrl(String value) {
        value.getClass();

        galleryUrl_ = value;
    }

    private void setGalleryUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        galleryUrl_ = value.toStringUtf8();
    }

    private void clearGalleryUrl() {
        galleryUrl_ = getDefaultInstance().getGalleryUrl();
    }

    /**
     *
     * string caption = 4;
     */
        public String getCaption() {
        return caption_;
    }

    /**
     *
     * string caption = 4;
     */

        public ByteString getCaptionBytes() {
        return ByteString.copyFromUtf8(caption_);
    }

    private void setCaption(String value) {
        value.getClass();

        caption_ = value;
    }

    private void setCaptionBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        caption_ = value.toStringUtf8();
    }

    private void clearCaption() {
        caption_ = getDefaultInstance().getCaption();
    }

    public static HotelGalleryImageDataBuilder newBuilder(HotelGalleryImageData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static HotelGalleryImageData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelGalleryImageData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelGalleryImageData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelGalleryImageData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelGalleryImageData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelGalleryImageData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelGalleryImageData parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelGalleryImageData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelGalleryImageData parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelGalleryImageData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class HotelGalleryImageDataBuilder extends
            GeneratedMessageLite.Builder<HotelGalleryImageData, HotelGalleryImageDataBuilder> implements
            HotelGalleryImageDataOrBuilder {

        private HotelGalleryImageDataBuilder() {
            super(HotelGalleryImageData.getDefaultInstance());
        }

    }

    static {
        DEFAULT_INSTANCE = new HotelGalleryImageData();
        registerDefaultInstance(HotelGalleryImageData.class, DEFAULT_INSTANCE);
    }
}
