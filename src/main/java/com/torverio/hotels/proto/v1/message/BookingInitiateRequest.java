package com.torverio.hotels.proto.v1.message;

public final class BookingInitiateRequest extends
    com.google.protobuf.GeneratedMessageLite<
        BookingInitiateRequest, BookingInitiateRequest.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private BookingInitiateRequest() {
    title_ = "";
    subtitle_ = "";
    roomTypeCode_ = "";
    placeName_ = "";
    guestDetail_ = emptyProtobufList();
    checkInTime_ = "";
    checkOutTime_ = "";
  }
  public static final int HOTELID_FIELD_NUMBER = 1;
  private long hotelId_;
  /**
   * <code>int64 hotelId = 1;</code>
   */
  public long getHotelId() {
    return hotelId_;
  }
  /**
   * <code>int64 hotelId = 1;</code>
   * @param value The hotelId to set.
   */
  private void setHotelId(long value) {

    hotelId_ = value;
  }
  /**
   * <code>int64 hotelId = 1;</code>
   */
  private void clearHotelId() {

    hotelId_ = 0L;
  }

  public static final int TITLE_FIELD_NUMBER = 2;
  private String title_;
  /**
   * <code>string title = 2;</code>
   * @return The title.
   */
  public String getTitle() {
    return title_;
  }
  /**
   * <code>string title = 2;</code>
   * @return The bytes for title.
   */
  public com.google.protobuf.ByteString
      getTitleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(title_);
  }
  /**
   * <code>string title = 2;</code>
   * @param value The title to set.
   */
  private void setTitle(
      String value) {
    value.getClass();

    title_ = value;
  }
  /**
   * <code>string title = 2;</code>
   */
  private void clearTitle() {

    title_ = getDefaultInstance().getTitle();
  }
  /**
   * <code>string title = 2;</code>
   * @param value The bytes for title to set.
   */
  private void setTitleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();

  }

  public static final int SUBTITLE_FIELD_NUMBER = 3;
  private String subtitle_;
  /**
   * <code>string subtitle = 3;</code>
   * @return The subtitle.
   */
  public String getSubtitle() {
    return subtitle_;
  }
  /**
   * <code>string subtitle = 3;</code>
   * @return The bytes for subtitle.
   */
  public com.google.protobuf.ByteString
      getSubtitleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(subtitle_);
  }
  /**
   * <code>string subtitle = 3;</code>
   * @param value The subtitle to set.
   */
  private void setSubtitle(
      String value) {
    value.getClass();

    subtitle_ = value;
  }
  /**
   * <code>string subtitle = 3;</code>
   */
  private void clearSubtitle() {

    subtitle_ = getDefaultInstance().getSubtitle();
  }
  /**
   * <code>string subtitle = 3;</code>
   * @param value The bytes for subtitle to set.
   */
  private void setSubtitleBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    subtitle_ = value.toStringUtf8();

  }

  public static final int CHECKINDATE_FIELD_NUMBER = 4;
  private double checkinDate_;
  /**
   * <code>double checkinDate = 4;</code>
   * @return The checkinDate.
   */
  public double getCheckinDate() {
    return checkinDate_;
  }
  /**
   * <code>double checkinDate = 4;</code>
   * @param value The checkinDate to set.
   */
  private void setCheckinDate(double value) {

    checkinDate_ = value;
  }
  /**
   * <code>double checkinDate = 4;</code>
   */
  private void clearCheckinDate() {

    checkinDate_ = 0D;
  }

  public static final int CHECKOUTDATE_FIELD_NUMBER = 5;
  private double checkoutDate_;
  /**
   * <code>double checkoutDate = 5;</code>
   * @return The checkoutDate.
   */
  public double getCheckoutDate() {
    return checkoutDate_;
  }
  /**
   * <code>double checkoutDate = 5;</code>
   * @param value The checkoutDate to set.
   */
  private void setCheckoutDate(double value) {

    checkoutDate_ = value;
  }
  /**
   * <code>double checkoutDate = 5;</code>
   */
  private void clearCheckoutDate() {

    checkoutDate_ = 0D;
  }

  public static final int PARTNERID_FIELD_NUMBER = 6;
  private int partnerId_;
  /**
   * <code>int32 partnerId = 6;</code>
   * @return The partnerId.
   */
  public int getPartnerId() {
    return partnerId_;
  }
  /**
   * <code>int32 partnerId = 6;</code>
   * @param value The partnerId to set.
   */
  private void setPartnerId(int value) {

    partnerId_ = value;
  }
  /**
   * <code>int32 partnerId = 6;</code>
   */
  private void clearPartnerId() {

    partnerId_ = 0;
  }

  public static final int LATITUDE_FIELD_NUMBER = 7;
  private double latitude_;
  /**
   * <code>double latitude = 7;</code>
   * @return The latitude.
   */
  public double getLatitude() {
    return latitude_;
  }
  /**
   * <code>double latitude = 7;</code>
   * @param value The latitude to set.
   */
  private void setLatitude(double value) {

    latitude_ = value;
  }
  /**
   * <code>double latitude = 7;</code>
   */
  private void clearLatitude() {

    latitude_ = 0D;
  }

  public static final int LONGITUDE_FIELD_NUMBER = 8;
  private double longitude_;
  /**
   * <code>double longitude = 8;</code>
   * @return The longitude.
   */
  public double getLongitude() {
    return longitude_;
  }
  /**
   * <code>double longitude = 8;</code>
   * @param value The longitude to set.
   */
  private void setLongitude(double value) {

    longitude_ = value;
  }
  /**
   * <code>double longitude = 8;</code>
   */
  private void clearLongitude() {

    longitude_ = 0D;
  }

  public static final int NUMBEROFROOMS_FIELD_NUMBER = 9;
  private int numberOfRooms_;
  /**
   * <code>int32 numberOfRooms = 9;</code>
   * @return The numberOfRooms.
   */
  public int getNumberOfRooms() {
    return numberOfRooms_;
  }
  /**
   * <code>int32 numberOfRooms = 9;</code>
   * @param value The numberOfRooms to set.
   */
  private void setNumberOfRooms(int value) {

    numberOfRooms_ = value;
  }
  /**
   * <code>int32 numberOfRooms = 9;</code>
   */
  private void clearNumberOfRooms() {

    numberOfRooms_ = 0;
  }

  public static final int ROOMTYPECODE_FIELD_NUMBER = 10;
  private String roomTypeCode_;
  /**
   * <code>string roomTypeCode = 10;</code>
   * @return The roomTypeCode.
   */
  public String getRoomTypeCode() {
    return roomTypeCode_;
  }
  /**
   * <code>string roomTypeCode = 10;</code>
   * @return The bytes for roomTypeCode.
   */
  public com.google.protobuf.ByteString
      getRoomTypeCodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(roomTypeCode_);
  }
  /**
   * <code>string roomTypeCode = 10;</code>
   * @param value The roomTypeCode to set.
   */
  private void setRoomTypeCode(
      String value) {
    value.getClass();

    roomTypeCode_ = value;
  }
  /**
   * <code>string roomTypeCode = 10;</code>
   */
  private void clearRoomTypeCode() {

    roomTypeCode_ = getDefaultInstance().getRoomTypeCode();
  }
  /**
   * <code>string roomTypeCode = 10;</code>
   * @param value The bytes for roomTypeCode to set.
   */
  private void setRoomTypeCodeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    roomTypeCode_ = value.toStringUtf8();

  }

  public static final int PLACENAME_FIELD_NUMBER = 11;
  private String placeName_;
  /**
   * <code>string placeName = 11;</code>
   * @return The placeName.
   */
  public String getPlaceName() {
    return placeName_;
  }
  /**
   * <code>string placeName = 11;</code>
   * @return The bytes for placeName.
   */
  public com.google.protobuf.ByteString
      getPlaceNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(placeName_);
  }
  /**
   * <code>string placeName = 11;</code>
   * @param value The placeName to set.
   */
  private void setPlaceName(
      String value) {
    value.getClass();

    placeName_ = value;
  }
  /**
   * <code>string placeName = 11;</code>
   */
  private void clearPlaceName() {

    placeName_ = getDefaultInstance().getPlaceName();
  }
  /**
   * <code>string placeName = 11;</code>
   * @param value The bytes for placeName to set.
   */
  private void setPlaceNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    placeName_ = value.toStringUtf8();

  }

  public static final int GUESTDETAIL_FIELD_NUMBER = 12;
  private com.google.protobuf.Internal.ProtobufList<GuestDetail> guestDetail_;
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  public java.util.List<GuestDetail> getGuestDetailList() {
    return guestDetail_;
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  public java.util.List<? extends GuestDetailOrBuilder>
      getGuestDetailOrBuilderList() {
    return guestDetail_;
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  public int getGuestDetailCount() {
    return guestDetail_.size();
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  public GuestDetail getGuestDetail(int index) {
    return guestDetail_.get(index);
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  public GuestDetailOrBuilder getGuestDetailOrBuilder(
      int index) {
    return guestDetail_.get(index);
  }
  private void ensureGuestDetailIsMutable() {
    com.google.protobuf.Internal.ProtobufList<GuestDetail> tmp = guestDetail_;
    if (!tmp.isModifiable()) {
      guestDetail_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  private void setGuestDetail(
      int index, GuestDetail value) {
    value.getClass();
    ensureGuestDetailIsMutable();
    guestDetail_.set(index, value);
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  private void addGuestDetail(GuestDetail value) {
    value.getClass();
    ensureGuestDetailIsMutable();
    guestDetail_.add(value);
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  private void addGuestDetail(
      int index, GuestDetail value) {
    value.getClass();
    ensureGuestDetailIsMutable();
    guestDetail_.add(index, value);
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  private void addAllGuestDetail(
      Iterable<? extends GuestDetail> values) {
    ensureGuestDetailIsMutable();
    com.google.protobuf.AbstractMessageLite
        .addAll(values, guestDetail_);
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  private void clearGuestDetail() {
    guestDetail_ = emptyProtobufList();
  }
  /**
   * <code>repeated GuestDetail guestDetail = 12;</code>
   */
  private void removeGuestDetail(int index) {
    ensureGuestDetailIsMutable();
    guestDetail_.remove(index);
  }

  public static final int CHECKINTIME_FIELD_NUMBER = 13;
  private String checkInTime_;
  /**
   * <code>string checkInTime = 13;</code>
   * @return The checkInTime.
   */
  public String getCheckInTime() {
    return checkInTime_;
  }
  /**
   * <code>string checkInTime = 13;</code>
   * @return The bytes for checkInTime.
   */
  public com.google.protobuf.ByteString
      getCheckInTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(checkInTime_);
  }
  /**
   * <code>string checkInTime = 13;</code>
   * @param value The checkInTime to set.
   */
  private void setCheckInTime(
      String value) {
    value.getClass();

    checkInTime_ = value;
  }
  /**
   * <code>string checkInTime = 13;</code>
   */
  private void clearCheckInTime() {

    checkInTime_ = getDefaultInstance().getCheckInTime();
  }
  /**
   * <code>string checkInTime = 13;</code>
   * @param value The bytes for checkInTime to set.
   */
  private void setCheckInTimeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    checkInTime_ = value.toStringUtf8();

  }

  public static final int CHECKOUTTIME_FIELD_NUMBER = 14;
  private String checkOutTime_;
  /**
   * <code>string checkOutTime = 14;</code>
   * @return The checkOutTime.
   */
  public String getCheckOutTime() {
    return checkOutTime_;
  }
  /**
   * <code>string checkOutTime = 14;</code>
   * @return The bytes for checkOutTime.
   */
  public com.google.protobuf.ByteString
      getCheckOutTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(checkOutTime_);
  }
  /**
   * <code>string checkOutTime = 14;</code>
   * @param value The checkOutTime to set.
   */
  private void setCheckOutTime(
      String value) {
    value.getClass();

    checkOutTime_ = value;
  }
  /**
   * <code>string checkOutTime = 14;</code>
   */
  private void clearCheckOutTime() {

    checkOutTime_ = getDefaultInstance().getCheckOutTime();
  }
  /**
   * <code>string checkOutTime = 14;</code>
   * @param value The bytes for checkOutTime to set.
   */
  private void setCheckOutTimeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    checkOutTime_ = value.toStringUtf8();

  }

  public static BookingInitiateRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static BookingInitiateRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingInitiateRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static BookingInitiateRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingInitiateRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static BookingInitiateRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingInitiateRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static BookingInitiateRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BookingInitiateRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BookingInitiateRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BookingInitiateRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static BookingInitiateRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(BookingInitiateRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BookingInitiateRequest, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.BookingInitiateRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 hotelId = 1;</code>
     * @param value The hotelId to set.
     * @return This builder for chaining.
     */
    public Builder setHotelId(long value) {
      copyOnWrite();
      instance.setHotelId(value);
      return this;
    }

    /**
     * <code>double checkinDate = 4;</code>
     * @param value The checkinDate to set.
     * @return This builder for chaining.
     */
    public Builder setCheckinDate(double value) {
      copyOnWrite();
      instance.setCheckinDate(value);
      return this;
    }

    /**
     * <code>double checkoutDate = 5;</code>
     * @param value The checkoutDate to set.
     * @return This builder for chaining.
     */
    public Builder setCheckoutDate(double value) {
      copyOnWrite();
      instance.setCheckoutDate(value);
      return this;
    }

    /**
     * <code>int32 partnerId = 6;</code>
     * @param value The partnerId to set.
     * @return This builder for chaining.
     */
    public Builder setPartnerId(int value) {
      copyOnWrite();
      instance.setPartnerId(value);
      return this;
    }

    /**
     * <code>double latitude = 7;</code>
     * @param value The latitude to set.
     * @return This builder for chaining.
     */
    public Builder setLatitude(double value) {
      copyOnWrite();
      instance.setLatitude(value);
      return this;
    }

    /**
     * <code>double longitude = 8;</code>
     * @param value The longitude to set.
     * @return This builder for chaining.
     */
    public Builder setLongitude(double value) {
      copyOnWrite();
      instance.setLongitude(value);
      return this;
    }

    /**
     * <code>int32 numberOfRooms = 9;</code>
     * @param value The numberOfRooms to set.
     * @return This builder for chaining.
     */
    public Builder setNumberOfRooms(int value) {
      copyOnWrite();
      instance.setNumberOfRooms(value);
      return this;
    }

    /**
     * <code>string roomTypeCode = 10;</code>
     * @param value The roomTypeCode to set.
     * @return This builder for chaining.
     */
    public Builder setRoomTypeCode(
        String value) {
      copyOnWrite();
      instance.setRoomTypeCode(value);
      return this;
    }

    /**
     * <code>repeated GuestDetail guestDetail = 12;</code>
     */
    public Builder addGuestDetail(GuestDetail.GuestDetailBuilder builder) {
      copyOnWrite();
      instance.addGuestDetail(builder.build());

      return this;
    }

    /**
     * <code>string checkInTime = 13;</code>
     * @param value The checkInTime to set.
     * @return This builder for chaining.
     */
    public Builder setCheckInTime(
        String value) {
      copyOnWrite();
      instance.setCheckInTime(value);
      return this;
    }

    /**
     * <code>string checkOutTime = 14;</code>
     * @param value The checkOutTime to set.
     * @return This builder for chaining.
     */
    public Builder setCheckOutTime(
        String value) {
      copyOnWrite();
      instance.setCheckOutTime(value);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BookingInitiateRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "hotelId_",
            "title_",
            "subtitle_",
            "checkinDate_",
            "checkoutDate_",
            "partnerId_",
            "latitude_",
            "longitude_",
            "numberOfRooms_",
            "roomTypeCode_",
            "placeName_",
            "guestDetail_",
            GuestDetail.class,
            "checkInTime_",
            "checkOutTime_",
          };
          String info =
              "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003"
              + "\u0208\u0004\u0000\u0005\u0000\u0006\u0004\u0007\u0000\b\u0000\t\u0004\n\u0208\u000b"
              + "\u0208\f\u001b\r\u0208\u000e\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<BookingInitiateRequest> parser = PARSER;
        if (parser == null) {
          synchronized (BookingInitiateRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<BookingInitiateRequest>(
                          DEFAULT_INSTANCE);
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


  private static final BookingInitiateRequest DEFAULT_INSTANCE;
  static {
    BookingInitiateRequest defaultInstance = new BookingInitiateRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BookingInitiateRequest.class, defaultInstance);
  }

  public static BookingInitiateRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BookingInitiateRequest> PARSER;

  public static com.google.protobuf.Parser<BookingInitiateRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
