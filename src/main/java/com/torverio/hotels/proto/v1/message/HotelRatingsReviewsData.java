package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class HotelRatingsReviewsData extends com.google.protobuf.GeneratedMessageLite<
            HotelRatingsReviewsData,
            HotelRatingsReviewsData.HotelRatingsReviewsBuilder> implements MessageLiteOrBuilder {
    private HotelRatingsReviewsData() {
        title_ = "";
        subtitle_ = "";
        rating_ = "";
        subRating_ = emptyProtobufList();
        reviewCount_ = emptyProtobufList();
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;

    public String getTitle() {
        return title_;
    }

    public ByteString
            getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    private void setTitle(
            String value) {
        value.getClass();

        title_ = value;
    }

    private void clearTitle() {
        title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
    }

    public static final int SUBTITLE_FIELD_NUMBER = 2;
    private String subtitle_;

    public String getSubtitle() {
        return subtitle_;
    }

    public ByteString
            getSubtitleBytes() {
        return ByteString.copyFromUtf8(subtitle_);
    }

    private void setSubtitle(
            String value) {
        value.getClass();

        subtitle_ = value;
    }

    private void clearSubtitle() {
        subtitle_ = getDefaultInstance().getSubtitle();
    }

    private void setSubtitleBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        subtitle_ = value.toStringUtf8();
    }

    public static final int RATING_FIELD_NUMBER = 3;
    private String rating_;

    public String getRating() {
        return rating_;
    }

    public ByteString
            getRatingBytes() {
        return ByteString.copyFromUtf8(rating_);
    }

    private void setRating(
            String value) {
        value.getClass();

        rating_ = value;
    }

    private void clearRating() {
        rating_ = getDefaultInstance().getRating();
    }

    private void setRatingBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        rating_ = value.toStringUtf8();
    }

    public static final int TOTALCOUNT_FIELD_NUMBER = 4;
    private int totalCount_;

    public int getTotalCount() {
        return totalCount_;
    }

    private void setTotalCount(int value) {

        totalCount_ = value;
    }

    private void clearTotalCount() {

        totalCount_ = 0;
    }

    public static final int SUBRATING_FIELD_NUMBER = 5;
    private Internal.ProtobufList<RatingAttribute> subRating_;

    public List<RatingAttribute> getSubRatingList() {
        return subRating_;
    }

    public List<? extends RatingAttributeOrBuilder>
            getSubRatingOrBuilderList() {
        return subRating_;
    }

    public int getSubRatingCount() {
        return subRating_.size();
    }

    public RatingAttribute getSubRating(int index) {
        return subRating_.get(index);
    }

    public RatingAttributeOrBuilder getSubRatingOrBuilder(
            int index) {
        return subRating_.get(index);
    }

    // Replaces the shared immutable list with a mutable copy before the first change.
    private void ensureSubRatingIsMutable() {
        Internal.ProtobufList<RatingAttribute> tmp = subRating_;
        if (!tmp.isModifiable()) {
            subRating_ =
                    mutableCopy(tmp);
        }
    }

    private void setSubRating(
            int index, RatingAttribute value) {
        value.getClass();
        ensureSubRatingIsMutable();
        subRating_.set(index, value);
    }

    private void addSubRating(RatingAttribute value) {
        value.getClass();
        ensureSubRatingIsMutable();
        subRating_.add(value);
    }

    private void addSubRating(
            int index, RatingAttribute value) {
        value.getClass();
        ensureSubRatingIsMutable();
        subRating_.add(index, value);
    }

    private void addAllSubRating(
            Iterable<? extends RatingAttribute> values) {
        ensureSubRatingIsMutable();
        AbstractMessageLite.addAll(
                values, subRating_);
    }

    private void clearSubRating() {
        subRating_ = emptyProtobufList();
    }

    private void removeSubRating(int index) {
        ensureSubRatingIsMutable();
        subRating_.remove(index);
    }

    public static final int REVIEWCOUNT_FIELD_NUMBER = 6;
    private Internal.ProtobufList<RatingAttribute> reviewCount_;

    public List<RatingAttribute> getReviewCountList() {
        return reviewCount_;
    }

    public List<? extends RatingAttributeOrBuilder>
            getReviewCountOrBuilderList() {
        return reviewCount_;
    }

    public int getReviewCountCount() {
        return reviewCount_.size();
    }

    public RatingAttribute getReviewCount(int index) {
        return reviewCount_.get(index);
    }

    public RatingAttributeOrBuilder getReviewCountOrBuilder(
            int index) {
        return reviewCount_.get(index);
    }

    // Replaces the shared immutable list with a mutable copy before the first change.
    private void ensureReviewCountIsMutable() {
        Internal.ProtobufList<RatingAttribute> tmp = reviewCount_;
        if (!tmp.isModifiable()) {
            reviewCount_ =
                    mutableCopy(tmp);
        }
    }

    private void setReviewCount(
            int index, RatingAttribute value) {
        value.getClass();
        ensureReviewCountIsMutable();
        reviewCount_.set(index, value);
    }

    private void addReviewCount(RatingAttribute value) {
        value.getClass();
        ensureReviewCountIsMutable();
        reviewCount_.add(value);
    }

    private void addReviewCount(
            int index, RatingAttribute value) {
        value.getClass();
        ensureReviewCountIsMutable();
        reviewCount_.add(index, value);
    }

    private void addAllReviewCount(
            Iterable<? extends RatingAttribute> values) {
        ensureReviewCountIsMutable();
        AbstractMessageLite.addAll(
                values, reviewCount_);
    }

    private void clearReviewCount() {
        reviewCount_ = emptyProtobufList();
    }

    private void removeReviewCount(int index) {
        ensureReviewCountIsMutable();
        reviewCount_.remove(index);
    }

    public static HotelRatingsReviewsData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static HotelRatingsReviewsData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HotelRatingsReviewsData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static HotelRatingsReviewsData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HotelRatingsReviewsData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static HotelRatingsReviewsData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HotelRatingsReviewsData parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static HotelRatingsReviewsData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelRatingsReviewsData parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HotelRatingsReviewsData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HotelRatingsReviewsData parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static HotelRatingsReviewsData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelRatingsReviewsBuilder newBuilder() {
        return (HotelRatingsReviewsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static HotelRatingsReviewsBuilder newBuilder(HotelRatingsReviewsData prototype) {
        return (HotelRatingsReviewsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link HotelRatingsReviewsData}.
     */
    public static final class HotelRatingsReviewsBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    HotelRatingsReviewsData, HotelRatingsReviewsBuilder> implements
            MessageLiteOrBuilder {
        private HotelRatingsReviewsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HotelRatingsReviewsData();
            }
            case NEW_BUILDER: {
                return new HotelRatingsReviewsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "title_",
                        "subtitle_",
                        "rating_",
                        "totalCount_",
                        "subRating_",
                        RatingAttribute.class,
                        "reviewCount_",
                        RatingAttribute.class,
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u0004\u0004\u0005\u001b\u0006\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<HotelRatingsReviewsData> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelRatingsReviewsData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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


    private static final HotelRatingsReviewsData DEFAULT_INSTANCE;
    static {
        HotelRatingsReviewsData defaultInstance = new HotelRatingsReviewsData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HotelRatingsReviewsData.class, defaultInstance);
    }

    public static HotelRatingsReviewsData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HotelRatingsReviewsData> PARSER;

    public static com.google.protobuf.Parser<HotelRatingsReviewsData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
