package com.torverio.bus.v1.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BookingDetails extends
    GeneratedMessageLite<BookingDetails, BookingDetails.Builder> implements PaginatedResponseOrBuilder {
  private BookingDetails() {
  }

  public static final int SOURCE_CITY_FIELD_NUMBER = 1;
  private String sourceCity_ = "";

  /**
   * <code>string source_city = 1;</code>
   * @return The sourceCity.
   */
  public String getSourceCity() {
    return sourceCity_;
  }

  /**
   * <code>string source_city = 1;</code>
   * @return The bytes for sourceCity.
   */
  public ByteString
      getSourceCityBytes() {
    return ByteString.copyFromUtf8(sourceCity_);
  }

  /**
   * <code>string source_city = 1;</code>
   * @param value The sourceCity to set.
   */
  private void setSourceCity(
      String value) {
    value.getClass();
  
    sourceCity_ = value;
  }

  /**
   * <code>string source_city = 1;</code>
   */
  private void clearSourceCity() {

    sourceCity_ = getDefaultInstance().getSourceCity();
  }

  /**
   * <code>string source_city = 1;</code>
   * @param value The bytes for sourceCity to set.
   */
  private void setSourceCityBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    sourceCity_ = value.toStringUtf8();
    
  }

  public static final int DESTINATION_CITY_FIELD_NUMBER = 2;
  private String destinationCity_ = "";

  /**
   * <code>string destination_city = 2;</code>
   * @return The destinationCity.
   */
  public String getDestinationCity() {
    return destinationCity_;
  }

  /**
   * <code>string destination_city = 2;</code>
   * @return The bytes for destinationCity.
   */
  public ByteString
      getDestinationCityBytes() {
    return ByteString.copyFromUtf8(destinationCity_);
  }

  /**
   * <code>string destination_city = 2;</code>
   * @param value The destinationCity to set.
   */
  private void setDestinationCity(
      String value) {
    value.getClass();
  
    destinationCity_ = value;
  }

  /**
   * <code>string destination_city = 2;</code>
   */
  private void clearDestinationCity() {

    destinationCity_ = getDefaultInstance().getDestinationCity();
  }

  /**
   * <code>string destination_city = 2;</code>
   * @param value The bytes for destinationCity to set.
   */
  private void setDestinationCityBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    destinationCity_ = value.toStringUtf8();
    
  }

  public static final int BOOKING_FIELD_NUMBER = 3;
  private Timestamp booking_;

  /**
   * <code>.google.protobuf.Timestamp booking = 3;</code>
   * @return Whether the booking field is set.
   */
  public boolean hasBooking() {
    return booking_ != null;
  }

  /**
   * <code>.google.protobuf.Timestamp booking = 3;</code>
   * @return The booking.
   */
  public Timestamp getBooking() {
    return booking_ == null ? Timestamp.getDefaultInstance() : booking_;
  }

  /**
   * <code>.google.protobuf.Timestamp booking = 3;</code>
   */
  private void setBooking(Timestamp value) {
    value.getClass();
  booking_ = value;
    
    }

  /**
   * <code>.google.protobuf.Timestamp booking = 3;</code>
   */
  private void mergeBooking(Timestamp value) {
    value.getClass();
  if (booking_ != null &&
        booking_ != Timestamp.getDefaultInstance()) {
      booking_ =
        Timestamp.newBuilder(booking_).mergeFrom(value).buildPartial();
    } else {
      booking_ = value;
    }
    
  }

  /**
   * <code>.google.protobuf.Timestamp booking = 3;</code>
   */
  private void clearBooking() {  booking_ = null;
    
  }

  public static final int PICK_UP_FIELD_NUMBER = 4;
  private Timestamp pickUp_;

  /**
   * <code>.google.protobuf.Timestamp pick_up = 4;</code>
   * @return Whether the pickUp field is set.
   */
  public boolean hasPickUp() {
    return pickUp_ != null;
  }

  /**
   * <code>.google.protobuf.Timestamp pick_up = 4;</code>
   * @return The pickUp.
   */
  public Timestamp getPickUp() {
    return pickUp_ == null ? Timestamp.getDefaultInstance() : pickUp_;
  }

  /**
   * <code>.google.protobuf.Timestamp pick_up = 4;</code>
   */
  private void setPickUp(Timestamp value) {
    value.getClass();
  pickUp_ = value;
    
    }

  /**
   * <code>.google.protobuf.Timestamp pick_up = 4;</code>
   */
  private void mergePickUp(Timestamp value) {
    value.getClass();
  if (pickUp_ != null &&
        pickUp_ != Timestamp.getDefaultInstance()) {
      pickUp_ =
        Timestamp.newBuilder(pickUp_).mergeFrom(value).buildPartial();
    } else {
      pickUp_ = value;
    }
    
  }

  /**
   * <code>.google.protobuf.Timestamp pick_up = 4;</code>
   */
  private void clearPickUp() {  pickUp_ = null;
    
  }

  public static final int DROP_FIELD_NUMBER = 5;
  private Timestamp drop_;

  /**
   * <code>.google.protobuf.Timestamp drop = 5;</code>
   * @return Whether the drop field is set.
   */
  public boolean hasDrop() {
    return drop_ != null;
  }

  /**
   * <code>.google.protobuf.Timestamp drop = 5;</code>
   * @return The drop.
   */
  public Timestamp getDrop() {
    return drop_ == null ? Timestamp.getDefaultInstance() : drop_;
  }

  /**
   * <code>.google.protobuf.Timestamp drop = 5;</code>
   */
  private void setDrop(Timestamp value) {
    value.getClass();
  drop_ = value;
    
    }

  /**
   * <code>.google.protobuf.Timestamp drop = 5;</code>
   */
  private void mergeDrop(Timestamp value) {
    value.getClass();
  if (drop_ != null &&
        drop_ != Timestamp.getDefaultInstance()) {
      drop_ =
        Timestamp.newBuilder(drop_).mergeFrom(value).buildPartial();
    } else {
      drop_ = value;
    }
    
  }

  /**
   * <code>.google.protobuf.Timestamp drop = 5;</code>
   */
  private void clearDrop() {  drop_ = null;
    
  }

  public static final int ORDER_UID_FIELD_NUMBER = 6;
  private String orderUid_ = "";

  /**
   * <code>string order_uid = 6;</code>
   * @return The orderUid.
   */
  public String getOrderUid() {
    return orderUid_;
  }

  /**
   * <code>string order_uid = 6;</code>
   * @return The bytes for orderUid.
   */
  public ByteString
      getOrderUidBytes() {
    return ByteString.copyFromUtf8(orderUid_);
  }

  /**
   * <code>string order_uid = 6;</code>
   * @param value The orderUid to set.
   */
  private void setOrderUid(
      String value) {
    value.getClass();
  
    orderUid_ = value;
  }

  /**
   * <code>string order_uid = 6;</code>
   */
  private void clearOrderUid() {

    orderUid_ = getDefaultInstance().getOrderUid();
  }

  /**
   * <code>string order_uid = 6;</code>
   * @param value The bytes for orderUid to set.
   */
  private void setOrderUidBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    orderUid_ = value.toStringUtf8();
    
  }

  public static final int VENDOR_BOOKING_ID_FIELD_NUMBER = 7;
  private String vendorBookingId_ = "";

  /**
   * <code>string vendor_booking_id = 7;</code>
   * @return The vendorBookingId.
   */
  public String getVendorBookingId() {
    return vendorBookingId_;
  }

  /**
   * <code>string vendor_booking_id = 7;</code>
   * @return The bytes for vendorBookingId.
   */
  public ByteString
      getVendorBookingIdBytes() {
    return ByteString.copyFromUtf8(vendorBookingId_);
  }

  /**
   * <code>string vendor_booking_id = 7;</code>
   * @param value The vendorBookingId to set.
   */
  private void setVendorBookingId(
      String value) {
    value.getClass();
  
    vendorBookingId_ = value;
  }

  /**
   * <code>string vendor_booking_id = 7;</code>
   */
  private void clearVendorBookingId() {

    vendorBookingId_ = getDefaultInstance().getVendorBookingId();
  }

  /**
   * <code>string vendor_booking_id = 7;</code>
   * @param value The bytes for vendorBookingId to set.
   */
  private void setVendorBookingIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    vendorBookingId_ = value.toStringUtf8();
    
  }

  public static final int LEGACY_USER_FIELD_NUMBER = 8;
  private boolean legacyUser_;

  /**
   * <code>bool legacy_user = 8;</code>
   * @return The legacyUser.
   */
  public boolean getLegacyUser() {
    return legacyUser_;
  }

  /**
   * <code>bool legacy_user = 8;</code>
   * @param value The legacyUser to set.
   */
  private void setLegacyUser(boolean value) {
    
    legacyUser_ = value;
  }

  /**
   * <code>bool legacy_user = 8;</code>
   */
  private void clearLegacyUser() {

    legacyUser_ = false;
  }

  public static BookingDetails parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BookingDetails parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingDetails parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BookingDetails parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingDetails parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BookingDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BookingDetails parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BookingDetails parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BookingDetails parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BookingDetails parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BookingDetails parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BookingDetails parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(BookingDetails prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BookingDetails, Builder> implements
      PaginatedResponseOrBuilder {
    // Construct using com.torverio.bus.v1.messages.BookingDetails.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BookingDetails();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "sourceCity_",
            "destinationCity_",
            "booking_",
            "pickUp_",
            "drop_",
            "orderUid_",
            "vendorBookingId_",
            "legacyUser_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003"
              + "\t\u0004\t\u0005\t\u0006\u0208\u0007\u0208\b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<BookingDetails> parser = PARSER;
        if (parser == null) {
          synchronized (BookingDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BookingDetails>(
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


  private static final BookingDetails DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BookingDetails();
    GeneratedMessageLite.registerDefaultInstance(
      BookingDetails.class, DEFAULT_INSTANCE);
  }

  public static BookingDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BookingDetails> PARSER;

  public static com.google.protobuf.Parser<BookingDetails> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
