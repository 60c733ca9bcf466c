package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.MessageLiteOrBuilder;

public final  class BookingInitiateResponse extends
        com.google.protobuf.GeneratedMessageLite<
                BookingInitiateResponse, BookingInitiateResponse.Builder> implements
        MessageLiteOrBuilder {
    private BookingInitiateResponse() {
        travelDate_ = "";
        partnerText_ = "";
        hotelName_ = "";
        placeName_ = "";
        roomType_ = "";
        guestDetail_ = "";
        hotelImageUrl_ = "";
        cashMessage_ = "";
        warningMessage_ = "";
        cartId_ = "";
        partnerIconUrl_ = "";
    }
    public static final int USERCONTACT_FIELD_NUMBER = 1;
    private UserContact userContact_;
    public boolean hasUserContact() {
        return userContact_ != null;
    }
    public UserContact getUserContact() {
        return userContact_ == null ? UserContact.getDefaultInstance() : userContact_;
    }
    private void setUserContact(UserContact value) {
        value.getClass();
        userContact_ = value;
    }
    private void mergeUserContact(UserContact value) {
        value.getClass();
        if (userContact_ != null &&
                userContact_ != UserContact.getDefaultInstance()) {
            userContact_ =
                    UserContact.newBuilder(userContact_).mergeFrom(value).buildPartial();
        } else {
            userContact_ = value;
        }
    }
    private void clearUserContact() { userContact_ = null;}

    public static final int USERTRAVELLERPROFILE_FIELD_NUMBER = 2;
    private UserTravellerProfile userTravellerProfile_;
    public boolean hasUserTravellerProfile() {
        return userTravellerProfile_ != null;
    }
    public UserTravellerProfile getUserTravellerProfile() {
        return userTravellerProfile_ == null ? UserTravellerProfile.getDefaultInstance() : userTravellerProfile_;
    }
    private void setUserTravellerProfile(UserTravellerProfile value) {
        value.getClass();
        userTravellerProfile_ = value;
    }
    private void mergeUserTravellerProfile(UserTravellerProfile value) {
        value.getClass();
        if (userTravellerProfile_ != null &&
                userTravellerProfile_ != UserTravellerProfile.getDefaultInstance()) {
            userTravellerProfile_ =
                    UserTravellerProfile.newBuilder(userTravellerProfile_).mergeFrom(value).buildPartial();
        } else {
            userTravellerProfile_ = value;
        }
    }
    private void clearUserTravellerProfile() { userTravellerProfile_ = null;}

    public static final int TRAVELDATE_FIELD_NUMBER = 3;
    private String travelDate_;
    public String getTravelDate() {
        return travelDate_;
    }
    public com.google.protobuf.ByteString
    getTravelDateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(travelDate_);
    }
    private void setTravelDate(
            String value) {
        value.getClass();
        travelDate_ = value;
    }
    private void clearTravelDate() {

        travelDate_ = getDefaultInstance().getTravelDate();
    }
    private void setTravelDateBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        travelDate_ = value.toStringUtf8();

    }

    public static final int PARTNERTEXT_FIELD_NUMBER = 4;
    private String partnerText_;
    public String getPartnerText() {
        return partnerText_;
    }
    public com.google.protobuf.ByteString
    getPartnerTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(partnerText_);
    }
    private void setPartnerText(
            String value) {
        value.getClass();
        partnerText_ = value;
    }
    private void clearPartnerText() {

        partnerText_ = getDefaultInstance().getPartnerText();
    }
    private void setPartnerTextBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        partnerText_ = value.toStringUtf8();

    }

    public static final int HOTELNAME_FIELD_NUMBER = 5;
    private String hotelName_;
    public String getHotelName() {
        return hotelName_;
    }
    public com.google.protobuf.ByteString
    getHotelNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(hotelName_);
    }
    private void setHotelName(
            String value) {
        value.getClass();
        hotelName_ = value;
    }
    private void clearHotelName() {

        hotelName_ = getDefaultInstance().getHotelName();
    }
    private void setHotelNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        hotelName_ = value.toStringUtf8();

    }

    public static final int PLACENAME_FIELD_NUMBER = 6;
    private String placeName_;
    public String getPlaceName() {
        return placeName_;
    }
    public com.google.protobuf.ByteString
    getPlaceNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(placeName_);
    }
    private void setPlaceName(
            String value) {
        value.getClass();
        placeName_ = value;
    }
    private void clearPlaceName() {

        placeName_ = getDefaultInstance().getPlaceName();
    }
    private void setPlaceNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        placeName_ = value.toStringUtf8();

    }

    public static final int ROOMTYPE_FIELD_NUMBER = 7;
    private String roomType_;
    public String getRoomType() {
        return roomType_;
    }
    public com.google.protobuf.ByteString
    getRoomTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(roomType_);
    }
    private void setRoomType(
            String value) {
        value.getClass();
        roomType_ = value;
    }
    private void clearRoomType() {

        roomType_ = getDefaultInstance().getRoomType();
    }
    private void setRoomTypeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        roomType_ = value.toStringUtf8();

    }

    public static final int GUESTDETAIL_FIELD_NUMBER = 8;
    private String guestDetail_;
    public String getGuestDetail() {
        return guestDetail_;
    }
    public com.google.protobuf.ByteString
    getGuestDetailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(guestDetail_);
    }
    private void setGuestDetail(
            String value) {
        value.getClass();
        guestDetail_ = value;
    }
    private void clearGuestDetail() {

        guestDetail_ = getDefaultInstance().getGuestDetail();
    }
    private void setGuestDetailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        guestDetail_ = value.toStringUtf8();

    }

    public static final int HOTELIMAGEURL_FIELD_NUMBER = 9;
    private String hotelImageUrl_;
    public String getHotelImageUrl() {
        return hotelImageUrl_;
    }
    public com.google.protobuf.ByteString
    getHotelImageUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(hotelImageUrl_);
    }
    private void setHotelImageUrl(
            String value) {
        value.getClass();
        hotelImageUrl_ = value;
    }
    private void clearHotelImageUrl() {

        hotelImageUrl_ = getDefaultInstance().getHotelImageUrl();
    }
    private void setHotelImageUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        hotelImageUrl_ = value.toStringUtf8();

    }

    public static final int TOTALNUMBEROFROOMS_FIELD_NUMBER = 10;
    private int totalNumberOfRooms_;
    public int getTotalNumberOfRooms() {
        return totalNumberOfRooms_;
    }
    private void setTotalNumberOfRooms(int value) {

        totalNumberOfRooms_ = value;
    }
    private void clearTotalNumberOfRooms() {

        totalNumberOfRooms_ = 0;
    }

    public static final int TOTALNUMBEROFGUESTS_FIELD_NUMBER = 11;
    private int totalNumberOfGuests_;
    public int getTotalNumberOfGuests() {
        return totalNumberOfGuests_;
    }
    private void setTotalNumberOfGuests(int value) {

        totalNumberOfGuests_ = value;
    }
    private void clearTotalNumberOfGuests() {

        totalNumberOfGuests_ = 0;
    }

    public static final int CASHMESSAGE_FIELD_NUMBER = 12;
    private String cashMessage_;
    public String getCashMessage() {
        return cashMessage_;
    }
    public com.google.protobuf.ByteString
    getCashMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cashMessage_);
    }
    private void setCashMessage(
            String value) {
        value.getClass();
        cashMessage_ = value;
    }
    private void clearCashMessage() {

        cashMessage_ = getDefaultInstance().getCashMessage();
    }
    private void setCashMessageBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        cashMessage_ = value.toStringUtf8();

    }

    public static final int WARNINGMESSAGE_FIELD_NUMBER = 13;
    private String warningMessage_;
    public String getWarningMessage() {
        return warningMessage_;
    }
    public com.google.protobuf.ByteString
    getWarningMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(warningMessage_);
    }
    private void setWarningMessage(
            String value) {
        value.getClass();
        warningMessage_ = value;
    }
    private void clearWarningMessage() {

        warningMessage_ = getDefaultInstance().getWarningMessage();
    }
    private void setWarningMessageBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        warningMessage_ = value.toStringUtf8();

    }

    public static final int REFRESHTIMER_FIELD_NUMBER = 14;
    private int refreshTimer_;
    public int getRefreshTimer() {
        return refreshTimer_;
    }
    private void setRefreshTimer(int value) {

        refreshTimer_ = value;
    }
    private void clearRefreshTimer() {

        refreshTimer_ = 0;
    }

    public static final int ISCASHONDELIVERY_FIELD_NUMBER = 15;
    private boolean isCashOnDelivery_;
    public boolean getIsCashOnDelivery() {
        return isCashOnDelivery_;
    }
    private void setIsCashOnDelivery(boolean value) {

        isCashOnDelivery_ = value;
    }
    private void clearIsCashOnDelivery() {

        isCashOnDelivery_ = false;
    }

    public static final int COMPANYTYPE_FIELD_NUMBER = 16;
    private int companyType_;
    public int getCompanyType() {
        return companyType_;
    }
    private void setCompanyType(int value) {

        companyType_ = value;
    }
    private void clearCompanyType() {

        companyType_ = 0;
    }

    public static final int CARTID_FIELD_NUMBER = 17;
    private String cartId_;
    public String getCartId() {
        return cartId_;
    }
    public com.google.protobuf.ByteString
    getCartIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cartId_);
    }
    private void setCartId(
            String value) {
        value.getClass();
        cartId_ = value;
    }
    private void clearCartId() {

        cartId_ = getDefaultInstance().getCartId();
    }
    private void setCartIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        cartId_ = value.toStringUtf8();

    }

    public static final int PARTNERICONURL_FIELD_NUMBER = 18;
    private String partnerIconUrl_;
    public String getPartnerIconUrl() {
        return partnerIconUrl_;
    }
    public com.google.protobuf.ByteString
    getPartnerIconUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(partnerIconUrl_);
    }
    private void setPartnerIconUrl(
            String value) {
        value.getClass();
        partnerIconUrl_ = value;
    }
    private void clearPartnerIconUrl() {

        partnerIconUrl_ = getDefaultInstance().getPartnerIconUrl();
    }
    private void setPartnerIconUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        partnerIconUrl_ = value.toStringUtf8();

    }

    public static final int STATUS_FIELD_NUMBER = 19;
    private ResponseStatus status_;
    public boolean hasStatus() {
        return status_ != null;
    }
    public ResponseStatus getStatus() {
        return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
    }
    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
    }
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
    private void clearStatus() { status_ = null;}

    public static BookingInitiateResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BookingInitiateResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingInitiateResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BookingInitiateResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingInitiateResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static BookingInitiateResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BookingInitiateResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BookingInitiateResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingInitiateResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BookingInitiateResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BookingInitiateResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static BookingInitiateResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BookingInitiateResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    BookingInitiateResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BookingInitiateResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "userContact_",
                        "userTravellerProfile_",
                        "travelDate_",
                        "partnerText_",
                        "hotelName_",
                        "placeName_",
                        "roomType_",
                        "guestDetail_",
                        "hotelImageUrl_",
                        "totalNumberOfRooms_",
                        "totalNumberOfGuests_",
                        "cashMessage_",
                        "warningMessage_",
                        "refreshTimer_",
                        "isCashOnDelivery_",
                        "companyType_",
                        "cartId_",
                        "partnerIconUrl_",
                        "status_",
                };
                String info =
                        "\u0000\u0013\u0000\u0000\u0001\u0013\u0013\u0000\u0000\u0000\u0001\t\u0002\t" +
                                "\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\t" +
                                "Ȉ\n\u0004\u000b\u0004\fȈ\rȈ\u000e\u0004\u000f" +
                                "\u0007\u0010\u0004\u0011Ȉ\u0012Ȉ\u0013\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BookingInitiateResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (BookingInitiateResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BookingInitiateResponse>(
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


    private static final BookingInitiateResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BookingInitiateResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                BookingInitiateResponse.class, DEFAULT_INSTANCE);
    }

    public static BookingInitiateResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BookingInitiateResponse> PARSER;

    public static com.google.protobuf.Parser<BookingInitiateResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
