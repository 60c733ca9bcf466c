package com.torverio.hotels.proto.v1.message;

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

public final class HotelItemData extends GeneratedMessageLite<HotelItemData, HotelItemData.HotelItemDataBuilder> implements MessageLiteOrBuilder {
    public static final int AMENITIESLIST_FIELD_NUMBER = 10;
    public static final int DISCOUNT_FIELD_NUMBER = 7;
    public static final int DISTANCE_FIELD_NUMBER = 21;
    public static final int FINALPRICE_FIELD_NUMBER = 6;
    public static final int HOTELID_FIELD_NUMBER = 1;
    public static final int IMAGEURL_FIELD_NUMBER = 9;
    public static final int ISAVAILABLE_FIELD_NUMBER = 2;
    public static final int ISFAVOURITEHOTEL_FIELD_NUMBER = 19;
    public static final int ORIGPRICE_FIELD_NUMBER = 5;
    private static final HotelItemData DEFAULT_INSTANCE = new HotelItemData();
    private static volatile Parser<HotelItemData> PARSER = null;
    public static final int PARTNERDATA_FIELD_NUMBER = 14;
    public static final int RATINGDATA_FIELD_NUMBER = 12;
    public static final int REINFORCEMENTDATA_FIELD_NUMBER = 20;
    public static final int RNUDGE_FIELD_NUMBER = 13;
    public static final int SHOULDSHOWEXTRAELEMENTS_FIELD_NUMBER = 15;
    public static final int SHOULDSHOWPERNIGHT_FIELD_NUMBER = 17;
    public static final int SHOULDSHOWRATING_FIELD_NUMBER = 16;
    public static final int SHOWPERNIGHTTEXT_FIELD_NUMBER = 18;
    public static final int STARVALUE_FIELD_NUMBER = 11;
    public static final int SUBTITLE_FIELD_NUMBER = 4;
    public static final int TAG_FIELD_NUMBER = 8;
    public static final int TITLE_FIELD_NUMBER = 3;
    private double distance_;
    private long hotelId_;
    private boolean isAvailable_;
    private boolean isFavouriteHotel_;
    private PartnerData partnerData_;
    private RatingData ratingData_;
    private HotelReinforcementData reinforcementData_;
    private boolean shouldShowExtraElements_;
    private boolean shouldShowPerNight_;
    private boolean shouldShowRating_;
    private String title_ = "";
    private String subtitle_ = "";
    private String origPrice_ = "";
    private String finalPrice_ = "";
    private String discount_ = "";
    private String tag_ = "";
    private String imageUrl_ = "";
    private Internal.ProtobufList<HotelAmenitiesData> amenitiesList_ = emptyProtobufList();
    private String starValue_ = "";
    private String rNudge_ = "";
    private String showPerNightText_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(HotelItemData.class, DEFAULT_INSTANCE);
    }

    private HotelItemData() {
    }

    public static final class HotelItemDataBuilder extends GeneratedMessageLite.Builder<HotelItemData, HotelItemDataBuilder> implements MessageLiteOrBuilder {
        private HotelItemDataBuilder() {
            super(HotelItemData.DEFAULT_INSTANCE);
        }
    }

    public long getHotelId() {
        return this.hotelId_;
    }

    private void setHotelId(long value) {
        this.hotelId_ = value;
    }

    private void clearHotelId() {
        this.hotelId_ = 0;
    }

    public boolean getIsAvailable() {
        return this.isAvailable_;
    }

    private void setIsAvailable(boolean value) {
        this.isAvailable_ = value;
    }

    private void clearIsAvailable() {
        this.isAvailable_ = false;
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    private void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.title_ = value.toStringUtf8();
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public ByteString getSubtitleBytes() {
        return ByteString.copyFromUtf8(this.subtitle_);
    }

    private void setSubtitle(String value) {
        value.getClass();
        this.subtitle_ = value;
    }

    private void clearSubtitle() {
        this.subtitle_ = getDefaultInstance().getSubtitle();
    }

    private void setSubtitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.subtitle_ = value.toStringUtf8();
    }

    public String getOrigPrice() {
        return this.origPrice_;
    }

    public ByteString getOrigPriceBytes() {
        return ByteString.copyFromUtf8(this.origPrice_);
    }

    private void setOrigPrice(String value) {
        value.getClass();
        this.origPrice_ = value;
    }

    private void clearOrigPrice() {
        this.origPrice_ = getDefaultInstance().getOrigPrice();
    }

    private void setOrigPriceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.origPrice_ = value.toStringUtf8();
    }

    public String getFinalPrice() {
        return this.finalPrice_;
    }

    public ByteString getFinalPriceBytes() {
        return ByteString.copyFromUtf8(this.finalPrice_);
    }

    private void setFinalPrice(String value) {
        value.getClass();
        this.finalPrice_ = value;
    }

    private void clearFinalPrice() {
        this.finalPrice_ = getDefaultInstance().getFinalPrice();
    }

    private void setFinalPriceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.finalPrice_ = value.toStringUtf8();
    }

    public String getDiscount() {
        return this.discount_;
    }

    public ByteString getDiscountBytes() {
        return ByteString.copyFromUtf8(this.discount_);
    }

    private void setDiscount(String value) {
        value.getClass();
        this.discount_ = value;
    }

    private void clearDiscount() {
        this.discount_ = getDefaultInstance().getDiscount();
    }

    private void setDiscountBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.discount_ = value.toStringUtf8();
    }

    public String getTag() {
        return this.tag_;
    }

    public ByteString getTagBytes() {
        return ByteString.copyFromUtf8(this.tag_);
    }

    private void setTag(String value) {
        value.getClass();
        this.tag_ = value;
    }

    private void clearTag() {
        this.tag_ = getDefaultInstance().getTag();
    }

    private void setTagBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.tag_ = value.toStringUtf8();
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    private void setImageUrl(String value) {
        value.getClass();
        this.imageUrl_ = value;
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
    }

    private void setImageUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.imageUrl_ = value.toStringUtf8();
    }

    public List<HotelAmenitiesData> getAmenitiesListList() {
        return this.amenitiesList_;
    }

    public List<? extends HotelAmenitiesDataOrBuilder> getAmenitiesListOrBuilderList() {
        return this.amenitiesList_;
    }

    public int getAmenitiesListCount() {
        return this.amenitiesList_.size();
    }

    public HotelAmenitiesData getAmenitiesList(int index) {
        return this.amenitiesList_.get(index);
    }

    public HotelAmenitiesDataOrBuilder getAmenitiesListOrBuilder(int index) {
        return this.amenitiesList_.get(index);
    }

    private void ensureAmenitiesListIsMutable() {
        Internal.ProtobufList<HotelAmenitiesData> tmp = this.amenitiesList_;
        if (!tmp.isModifiable()) {
            this.amenitiesList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAmenitiesList(int index, HotelAmenitiesData value) {
        value.getClass();
        ensureAmenitiesListIsMutable();
        this.amenitiesList_.set(index, value);
    }

    private void addAmenitiesList(HotelAmenitiesData value) {
        value.getClass();
        ensureAmenitiesListIsMutable();
        this.amenitiesList_.add(value);
    }

    private void addAmenitiesList(int index, HotelAmenitiesData value) {
        value.getClass();
        ensureAmenitiesListIsMutable();
        this.amenitiesList_.add(index, value);
    }

    private void addAllAmenitiesList(Iterable<? extends HotelAmenitiesData> values) {
        ensureAmenitiesListIsMutable();
        AbstractMessageLite.addAll(values, this.amenitiesList_);
    }

    private void clearAmenitiesList() {
        this.amenitiesList_ = emptyProtobufList();
    }

    private void removeAmenitiesList(int index) {
        ensureAmenitiesListIsMutable();
        this.amenitiesList_.remove(index);
    }

    public String getStarValue() {
        return this.starValue_;
    }

    public ByteString getStarValueBytes() {
        return ByteString.copyFromUtf8(this.starValue_);
    }

    private void setStarValue(String value) {
        value.getClass();
        this.starValue_ = value;
    }

    private void clearStarValue() {
        this.starValue_ = getDefaultInstance().getStarValue();
    }

    private void setStarValueBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.starValue_ = value.toStringUtf8();
    }

    public boolean hasRatingData() {
        return this.ratingData_ != null;
    }

    public RatingData getRatingData() {
        RatingData ratingData = this.ratingData_;
        return ratingData == null ? RatingData.getDefaultInstance() : ratingData;
    }

    private void setRatingData(RatingData value) {
        value.getClass();
        this.ratingData_ = value;
    }

    private void mergeRatingData(RatingData value) {
        value.getClass();
        RatingData ratingData = this.ratingData_;
        if (ratingData == null || ratingData == RatingData.getDefaultInstance()) {
            this.ratingData_ = value;
        } else {
            this.ratingData_ = RatingData.newBuilder(this.ratingData_).mergeFrom(value).buildPartial();
        }
    }

    private void clearRatingData() {
        this.ratingData_ = null;
    }

    public String getRNudge() {
        return this.rNudge_;
    }

    public ByteString getRNudgeBytes() {
        return ByteString.copyFromUtf8(this.rNudge_);
    }

    private void setRNudge(String value) {
        value.getClass();
        this.rNudge_ = value;
    }

    private void clearRNudge() {
        this.rNudge_ = getDefaultInstance().getRNudge();
    }

    private void setRNudgeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.rNudge_ = value.toStringUtf8();
    }

    public boolean hasPartnerData() {
        return this.partnerData_ != null;
    }

    public PartnerData getPartnerData() {
        PartnerData partnerData = this.partnerData_;
        return partnerData == null ? PartnerData.getDefaultInstance() : partnerData;
    }

    private void setPartnerData(PartnerData value) {
        value.getClass();
        this.partnerData_ = value;
    }

    private void mergePartnerData(PartnerData value) {
        value.getClass();
        PartnerData partnerData = this.partnerData_;
        if (partnerData == null || partnerData == PartnerData.getDefaultInstance()) {
            this.partnerData_ = value;
        } else {
            this.partnerData_ = PartnerData.newBuilder(this.partnerData_).mergeFrom(value).buildPartial();
        }
    }

    private void clearPartnerData() {
        this.partnerData_ = null;
    }

    public boolean getShouldShowExtraElements() {
        return this.shouldShowExtraElements_;
    }

    private void setShouldShowExtraElements(boolean value) {
        this.shouldShowExtraElements_ = value;
    }

    private void clearShouldShowExtraElements() {
        this.shouldShowExtraElements_ = false;
    }

    public boolean getShouldShowRating() {
        return this.shouldShowRating_;
    }

    private void setShouldShowRating(boolean value) {
        this.shouldShowRating_ = value;
    }

    private void clearShouldShowRating() {
        this.shouldShowRating_ = false;
    }

    public boolean getShouldShowPerNight() {
        return this.shouldShowPerNight_;
    }

    private void setShouldShowPerNight(boolean value) {
        this.shouldShowPerNight_ = value;
    }

    private void clearShouldShowPerNight() {
        this.shouldShowPerNight_ = false;
    }

    public String getShowPerNightText() {
        return this.showPerNightText_;
    }

    public ByteString getShowPerNightTextBytes() {
        return ByteString.copyFromUtf8(this.showPerNightText_);
    }

    private void setShowPerNightText(String value) {
        value.getClass();
        this.showPerNightText_ = value;
    }

    private void clearShowPerNightText() {
        this.showPerNightText_ = getDefaultInstance().getShowPerNightText();
    }

    private void setShowPerNightTextBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.showPerNightText_ = value.toStringUtf8();
    }

    public boolean getIsFavouriteHotel() {
        return this.isFavouriteHotel_;
    }

    private void setIsFavouriteHotel(boolean value) {
        this.isFavouriteHotel_ = value;
    }

    private void clearIsFavouriteHotel() {
        this.isFavouriteHotel_ = false;
    }

    public boolean hasReinforcementData() {
        return this.reinforcementData_ != null;
    }

    public HotelReinforcementData getReinforcementData() {
        HotelReinforcementData hotelReinforcementData = this.reinforcementData_;
        return hotelReinforcementData == null ? HotelReinforcementData.getDefaultInstance() : hotelReinforcementData;
    }

    private void setReinforcementData(HotelReinforcementData value) {
        value.getClass();
        this.reinforcementData_ = value;
    }

    private void mergeReinforcementData(HotelReinforcementData value) {
        value.getClass();
        HotelReinforcementData hotelReinforcementData = this.reinforcementData_;
        if (hotelReinforcementData == null || hotelReinforcementData == HotelReinforcementData.getDefaultInstance()) {
            this.reinforcementData_ = value;
        } else {
            this.reinforcementData_ = HotelReinforcementData.newBuilder(this.reinforcementData_).mergeFrom(value).buildPartial();
        }
    }

    private void clearReinforcementData() {
        this.reinforcementData_ = null;
    }

    public double getDistance() {
        return this.distance_;
    }

    private void setDistance(double value) {
        this.distance_ = value;
    }

    private void clearDistance() {
        this.distance_ = 0.0d;
    }

    public static HotelItemData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelItemData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelItemData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelItemData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelItemData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HotelItemData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HotelItemData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelItemData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelItemData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelItemData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelItemData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HotelItemData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HotelItemDataBuilder newBuilder() {
        return (HotelItemDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HotelItemDataBuilder newBuilder(HotelItemData prototype) {
        return (HotelItemDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelItemData();
            case NEW_BUILDER:
                return new HotelItemDataBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0015\0\0\u0001\u0015\u0015\0\u0001\0\u0001\u0002\u0002\u0007\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u001b\u000b\u0208\f\t\r\u0208\u000e\t\u000f\u0007\u0010\u0007\u0011\u0007\u0012\u0208\u0013\u0007\u0014\t\u0015\0", new Object[]{"hotelId_", "isAvailable_", "title_", "subtitle_", "origPrice_", "finalPrice_", "discount_", "tag_", "imageUrl_", "amenitiesList_", HotelAmenitiesData.class, "starValue_", "ratingData_", "rNudge_", "partnerData_", "shouldShowExtraElements_", "shouldShowRating_", "shouldShowPerNight_", "showPerNightText_", "isFavouriteHotel_", "reinforcementData_", "distance_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HotelItemData> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelItemData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static HotelItemData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HotelItemData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
