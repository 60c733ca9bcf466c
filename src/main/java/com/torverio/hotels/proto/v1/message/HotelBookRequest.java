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

public final class HotelBookRequest extends
    GeneratedMessageLite<HotelBookRequest, HotelBookRequest.Builder> implements
    MessageLiteOrBuilder {

  /**
   * <code>string userId = 1;</code>
   */
  public static final int USERID_FIELD_NUMBER = 1;
  /**
   * <code>string affiliateId = 2;</code>
   */
  public static final int AFFILIATEID_FIELD_NUMBER = 2;
  /**
   * <code>string affiliateTxnId = 3;</code>
   */
  public static final int AFFILIATETXNID_FIELD_NUMBER = 3;
  /**
   * <code>string companyId = 4;</code>
   */
  public static final int COMPANYID_FIELD_NUMBER = 4;
  /**
   * <code>bool nri = 5;</code>
   */
  public static final int NRI_FIELD_NUMBER = 5;
  /**
   * <code>string hotelId = 6;</code>
   */
  public static final int HOTELID_FIELD_NUMBER = 6;
  /**
   * <code>double checkin = 7;</code>
   */
  public static final int CHECKIN_FIELD_NUMBER = 7;
  /**
   * <code>double checkout = 8;</code>
   */
  public static final int CHECKOUT_FIELD_NUMBER = 8;
  /**
   * <code>int32 numberOfRooms = 9;</code>
   */
  public static final int NUMBEROFROOMS_FIELD_NUMBER = 9;
  /**
   * <code>int32 numberOfRoomNights = 10;</code>
   */
  public static final int NUMBEROFROOMNIGHTS_FIELD_NUMBER = 10;
  /**
   * <code>string bookingCode = 11;</code>
   */
  public static final int BOOKINGCODE_FIELD_NUMBER = 11;
  /**
   * <code>string roomTypeCode = 12;</code>
   */
  public static final int ROOMTYPECODE_FIELD_NUMBER = 12;
  /**
   * <code>string customerIpAddress = 13;</code>
   */
  public static final int CUSTOMERIPADDRESS_FIELD_NUMBER = 13;
  /**
   * <code>double bookingAmount = 14;</code>
   */
  public static final int BOOKINGAMOUNT_FIELD_NUMBER = 14;
  /**
   * <code>string bookingCurrency = 15;</code>
   */
  public static final int BOOKINGCURRENCY_FIELD_NUMBER = 15;
  /**
   * <code>string bookingCountry = 16;</code>
   */
  public static final int BOOKINGCOUNTRY_FIELD_NUMBER = 16;
  /**
   * <code>bool isPackage = 17;</code>
   */
  public static final int ISPACKAGE_FIELD_NUMBER = 17;
  /**
   * <code>Customer customer = 18;</code>
   */
  public static final int CUSTOMER_FIELD_NUMBER = 18;
  /**
   * <code>Payment payment = 19;</code>
   */
  public static final int PAYMENT_FIELD_NUMBER = 19;
  /**
   * <code>string provisionalBookId = 20;</code>
   */
  public static final int PROVISIONALBOOKID_FIELD_NUMBER = 20;
  /**
   * <code>string sourceType = 21;</code>
   */
  public static final int SOURCETYPE_FIELD_NUMBER = 21;
  /**
   * <code>string voucherNo = 22;</code>
   */
  public static final int VOUCHERNO_FIELD_NUMBER = 22;
  /**
   * <code>bool postPay = 23;</code>
   */
  public static final int POSTPAY_FIELD_NUMBER = 23;
  /**
   * <code>bool partPay = 24;</code>
   */
  public static final int PARTPAY_FIELD_NUMBER = 24;
  /**
   * <code>bool payAtHotel = 25;</code>
   */
  public static final int PAYATHOTEL_FIELD_NUMBER = 25;
  /**
   * <code>bool payAtHotelCc = 26;</code>
   */
  public static final int PAYATHOTELCC_FIELD_NUMBER = 26;
  /**
   * <code>bool postPaymentCouponRevalidation = 27;</code>
   */
  public static final int POSTPAYMENTCOUPONREVALIDATION_FIELD_NUMBER = 27;
  /**
   * <code>string deviceId = 28;</code>
   */
  public static final int DEVICEID_FIELD_NUMBER = 28;
  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  public static final int GUESTDETAIL_FIELD_NUMBER = 29;
  /**
   * <code>string cartId = 30;</code>
   */
  public static final int CARTID_FIELD_NUMBER = 30;
  private static final HotelBookRequest DEFAULT_INSTANCE;
  private static volatile Parser<HotelBookRequest> PARSER;
  private String userId_;
  private String affiliateId_;
  private String affiliateTxnId_;
  private String companyId_;
  private boolean nri_;
  private String hotelId_;
  private double checkin_;
  private double checkout_;
  private int numberOfRooms_;
  private int numberOfRoomNights_;
  private String bookingCode_;
  private String roomTypeCode_;
  private String customerIpAddress_;
  private double bookingAmount_;
  private String bookingCurrency_;
  private String bookingCountry_;
  private boolean isPackage_;
  private Customer customer_;
  private Payment payment_;
  private String provisionalBookId_;
  private String sourceType_;
  private String voucherNo_;
  private boolean postPay_;
  private boolean partPay_;
  private boolean payAtHotel_;
  private boolean payAtHotelCc_;
  private boolean postPaymentCouponRevalidation_;
  private String deviceId_;
  private Internal.ProtobufList<GuestDetail> guestDetail_;
  private String cartId_;

  static {
    DEFAULT_INSTANCE = new HotelBookRequest();
    GeneratedMessageLite.registerDefaultInstance(HotelBookRequest.class, DEFAULT_INSTANCE);
  }

  private HotelBookRequest() {
    this.userId_ = "";
    this.affiliateId_ = "";
    this.affiliateTxnId_ = "";
    this.companyId_ = "";
    this.hotelId_ = "";
    this.bookingCode_ = "";
    this.roomTypeCode_ = "";
    this.customerIpAddress_ = "";
    this.bookingCurrency_ = "";
    this.bookingCountry_ = "";
    this.provisionalBookId_ = "";
    this.sourceType_ = "";
    this.voucherNo_ = "";
    this.deviceId_ = "";
    this.guestDetail_ = emptyProtobufList();
    this.cartId_ = "";
  }

  public static HotelBookRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<HotelBookRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static HotelBookRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelBookRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelBookRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelBookRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelBookRequest parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HotelBookRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HotelBookRequest parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelBookRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelBookRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelBookRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HotelBookRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HotelBookRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(HotelBookRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <code>string userId = 1;</code>
   */
  public String getUserId() {
    return userId_;
  }

  /**
   * <code>string userId = 1;</code>
   */
  public ByteString getUserIdBytes() {
    return ByteString.copyFromUtf8(userId_);
  }

  /**
   * <code>string userId = 1;</code>
   */
  private void setUserId(
      String value) {
    value.getClass();
    userId_ = value;
  }

  /**
   * <code>string userId = 1;</code>
   */
  private void clearUserId() {
    userId_ = getDefaultInstance().getUserId();
  }

  /**
   * <code>string userId = 1;</code>
   */
  private void setUserIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
  }

  /**
   * <code>string affiliateId = 2;</code>
   */
  public String getAffiliateId() {
    return affiliateId_;
  }

  /**
   * <code>string affiliateId = 2;</code>
   */
  public ByteString getAffiliateIdBytes() {
    return ByteString.copyFromUtf8(affiliateId_);
  }

  /**
   * <code>string affiliateId = 2;</code>
   */
  private void setAffiliateId(
      String value) {
    value.getClass();
    affiliateId_ = value;
  }

  /**
   * <code>string affiliateId = 2;</code>
   */
  private void clearAffiliateId() {
    affiliateId_ = getDefaultInstance().getAffiliateId();
  }

  /**
   * <code>string affiliateId = 2;</code>
   */
  private void setAffiliateIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    affiliateId_ = value.toStringUtf8();
  }

  /**
   * <code>string affiliateTxnId = 3;</code>
   */
  public String getAffiliateTxnId() {
    return affiliateTxnId_;
  }

  /**
   * <code>string affiliateTxnId = 3;</code>
   */
  public ByteString getAffiliateTxnIdBytes() {
    return ByteString.copyFromUtf8(affiliateTxnId_);
  }

  /**
   * <code>string affiliateTxnId = 3;</code>
   */
  private void setAffiliateTxnId(
      String value) {
    value.getClass();
    affiliateTxnId_ = value;
  }

  /**
   * <code>string affiliateTxnId = 3;</code>
   */
  private void clearAffiliateTxnId() {
    affiliateTxnId_ = getDefaultInstance().getAffiliateTxnId();
  }

  /**
   * <code>string affiliateTxnId = 3;</code>
   */
  private void setAffiliateTxnIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    affiliateTxnId_ = value.toStringUtf8();
  }

  /**
   * <code>string companyId = 4;</code>
   */
  public String getCompanyId() {
    return companyId_;
  }

  /**
   * <code>string companyId = 4;</code>
   */
  public ByteString getCompanyIdBytes() {
    return ByteString.copyFromUtf8(companyId_);
  }

  /**
   * <code>string companyId = 4;</code>
   */
  private void setCompanyId(
      String value) {
    value.getClass();
    companyId_ = value;
  }

  /**
   * <code>string companyId = 4;</code>
   */
  private void clearCompanyId() {
    companyId_ = getDefaultInstance().getCompanyId();
  }

  /**
   * <code>string companyId = 4;</code>
   */
  private void setCompanyIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    companyId_ = value.toStringUtf8();
  }

  /**
   * <code>bool nri = 5;</code>
   */
  public boolean getNri() {
    return nri_;
  }

  /**
   * <code>bool nri = 5;</code>
   */
  private void setNri(boolean value) {
    nri_ = value;
  }

  /**
   * <code>bool nri = 5;</code>
   */
  private void clearNri() {
    nri_ = false;
  }

  /**
   * <code>string hotelId = 6;</code>
   */
  public String getHotelId() {
    return hotelId_;
  }

  /**
   * <code>string hotelId = 6;</code>
   */
  public ByteString getHotelIdBytes() {
    return ByteString.copyFromUtf8(hotelId_);
  }

  /**
   * <code>string hotelId = 6;</code>
   */
  private void setHotelId(
      String value) {
    value.getClass();
    hotelId_ = value;
  }

  /**
   * <code>string hotelId = 6;</code>
   */
  private void clearHotelId() {
    hotelId_ = getDefaultInstance().getHotelId();
  }

  /**
   * <code>string hotelId = 6;</code>
   */
  private void setHotelIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    hotelId_ = value.toStringUtf8();
  }

  /**
   * <code>double checkin = 7;</code>
   */
  public double getCheckin() {
    return checkin_;
  }

  /**
   * <code>double checkin = 7;</code>
   */
  private void setCheckin(double value) {
    checkin_ = value;
  }

  /**
   * <code>double checkin = 7;</code>
   */
  private void clearCheckin() {
    checkin_ = 0.0;
  }

  /**
   * <code>double checkout = 8;</code>
   */
  public double getCheckout() {
    return checkout_;
  }

  /**
   * <code>double checkout = 8;</code>
   */
  private void setCheckout(double value) {
    checkout_ = value;
  }

  /**
   * <code>double checkout = 8;</code>
   */
  private void clearCheckout() {
    checkout_ = 0.0;
  }

  /**
   * <code>int32 numberOfRooms = 9;</code>
   */
  public int getNumberOfRooms() {
    return numberOfRooms_;
  }

  /**
   * <code>int32 numberOfRooms = 9;</code>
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

  /**
   * <code>int32 numberOfRoomNights = 10;</code>
   */
  public int getNumberOfRoomNights() {
    return numberOfRoomNights_;
  }

  /**
   * <code>int32 numberOfRoomNights = 10;</code>
   */
  private void setNumberOfRoomNights(int value) {
    numberOfRoomNights_ = value;
  }

  /**
   * <code>int32 numberOfRoomNights = 10;</code>
   */
  private void clearNumberOfRoomNights() {
    numberOfRoomNights_ = 0;
  }

  /**
   * <code>string bookingCode = 11;</code>
   */
  public String getBookingCode() {
    return bookingCode_;
  }

  /**
   * <code>string bookingCode = 11;</code>
   */
  public ByteString getBookingCodeBytes() {
    return ByteString.copyFromUtf8(bookingCode_);
  }

  /**
   * <code>string bookingCode = 11;</code>
   */
  private void setBookingCode(
      String value) {
    value.getClass();
    bookingCode_ = value;
  }

  /**
   * <code>string bookingCode = 11;</code>
   */
  private void clearBookingCode() {
    bookingCode_ = getDefaultInstance().getBookingCode();
  }

  /**
   * <code>string bookingCode = 11;</code>
   */
  private void setBookingCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    bookingCode_ = value.toStringUtf8();
  }

  /**
   * <code>string roomTypeCode = 12;</code>
   */
  public String getRoomTypeCode() {
    return roomTypeCode_;
  }

  /**
   * <code>string roomTypeCode = 12;</code>
   */
  public ByteString getRoomTypeCodeBytes() {
    return ByteString.copyFromUtf8(roomTypeCode_);
  }

  /**
   * <code>string roomTypeCode = 12;</code>
   */
  private void setRoomTypeCode(
      String value) {
    value.getClass();
    roomTypeCode_ = value;
  }

  /**
   * <code>string roomTypeCode = 12;</code>
   */
  private void clearRoomTypeCode() {
    roomTypeCode_ = getDefaultInstance().getRoomTypeCode();
  }

  /**
   * <code>string roomTypeCode = 12;</code>
   */
  private void setRoomTypeCodeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    roomTypeCode_ = value.toStringUtf8();
  }

  /**
   * <code>string customerIpAddress = 13;</code>
   */
  public String getCustomerIpAddress() {
    return customerIpAddress_;
  }

  /**
   * <code>string customerIpAddress = 13;</code>
   */
  public ByteString getCustomerIpAddressBytes() {
    return ByteString.copyFromUtf8(customerIpAddress_);
  }

  /**
   * <code>string customerIpAddress = 13;</code>
   */
  private void setCustomerIpAddress(
      String value) {
    value.getClass();
    customerIpAddress_ = value;
  }

  /**
   * <code>string customerIpAddress = 13;</code>
   */
  private void clearCustomerIpAddress() {
    customerIpAddress_ = getDefaultInstance().getCustomerIpAddress();
  }

  /**
   * <code>string customerIpAddress = 13;</code>
   */
  private void setCustomerIpAddressBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    customerIpAddress_ = value.toStringUtf8();
  }

  /**
   * <code>double bookingAmount = 14;</code>
   */
  public double getBookingAmount() {
    return bookingAmount_;
  }

  /**
   * <code>double bookingAmount = 14;</code>
   */
  private void setBookingAmount(double value) {
    bookingAmount_ = value;
  }

  /**
   * <code>double bookingAmount = 14;</code>
   */
  private void clearBookingAmount() {
    bookingAmount_ = 0.0;
  }

  /**
   * <code>string bookingCurrency = 15;</code>
   */
  public String getBookingCurrency() {
    return bookingCurrency_;
  }

  /**
   * <code>string bookingCurrency = 15;</code>
   */
  public ByteString getBookingCurrencyBytes() {
    return ByteString.copyFromUtf8(bookingCurrency_);
  }

  /**
   * <code>string bookingCurrency = 15;</code>
   */
  private void setBookingCurrency(
      String value) {
    value.getClass();
    bookingCurrency_ = value;
  }

  /**
   * <code>string bookingCurrency = 15;</code>
   */
  private void clearBookingCurrency() {
    bookingCurrency_ = getDefaultInstance().getBookingCurrency();
  }

  /**
   * <code>string bookingCurrency = 15;</code>
   */
  private void setBookingCurrencyBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    bookingCurrency_ = value.toStringUtf8();
  }

  /**
   * <code>string bookingCountry = 16;</code>
   */
  public String getBookingCountry() {
    return bookingCountry_;
  }

  /**
   * <code>string bookingCountry = 16;</code>
   */
  public ByteString getBookingCountryBytes() {
    return ByteString.copyFromUtf8(bookingCountry_);
  }

  /**
   * <code>string bookingCountry = 16;</code>
   */
  private void setBookingCountry(
      String value) {
    value.getClass();
    bookingCountry_ = value;
  }

  /**
   * <code>string bookingCountry = 16;</code>
   */
  private void clearBookingCountry() {
    bookingCountry_ = getDefaultInstance().getBookingCountry();
  }

  /**
   * <code>string bookingCountry = 16;</code>
   */
  private void setBookingCountryBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    bookingCountry_ = value.toStringUtf8();
  }

  /**
   * <code>bool isPackage = 17;</code>
   */
  public boolean getIsPackage() {
    return isPackage_;
  }

  /**
   * <code>bool isPackage = 17;</code>
   */
  private void setIsPackage(boolean value) {
    isPackage_ = value;
  }

  /**
   * <code>bool isPackage = 17;</code>
   */
  private void clearIsPackage() {
    isPackage_ = false;
  }

  /**
   * <code>Customer customer = 18;</code>
   */
  public boolean hasCustomer() {
    return customer_ != null;
  }

  /**
   * <code>Customer customer = 18;</code>
   */
  public Customer getCustomer() {
    return customer_ == null ? Customer.getDefaultInstance() : customer_;
  }

  /**
   * <code>Customer customer = 18;</code>
   */
  private void setCustomer(Customer value) {
    value.getClass();
    customer_ = value;
  }

  /**
   * <code>Customer customer = 18;</code>
   */
  private void mergeCustomer(Customer value) {
    value.getClass();
    if (customer_ != null &&
        customer_ != Customer.getDefaultInstance()) {
      customer_ =
          Customer.newBuilder(customer_).mergeFrom(value).buildPartial();
    } else {
      customer_ = value;
    }
  }

  /**
   * <code>Customer customer = 18;</code>
   */
  private void clearCustomer() {
    customer_ = null;
  }

  /**
   * <code>Payment payment = 19;</code>
   */
  public boolean hasPayment() {
    return payment_ != null;
  }

  /**
   * <code>Payment payment = 19;</code>
   */
  public Payment getPayment() {
    return payment_ == null ? Payment.getDefaultInstance() : payment_;
  }

  /**
   * <code>Payment payment = 19;</code>
   */
  private void setPayment(Payment value) {
    value.getClass();
    payment_ = value;
  }

  /**
   * <code>Payment payment = 19;</code>
   */
  private void mergePayment(Payment value) {
    value.getClass();
    if (payment_ != null &&
        payment_ != Payment.getDefaultInstance()) {
      payment_ =
          Payment.newBuilder(payment_).mergeFrom(value).buildPartial();
    } else {
      payment_ = value;
    }
  }

  /**
   * <code>Payment payment = 19;</code>
   */
  private void clearPayment() {
    payment_ = null;
  }

  /**
   * <code>string provisionalBookId = 20;</code>
   */
  public String getProvisionalBookId() {
    return provisionalBookId_;
  }

  /**
   * <code>string provisionalBookId = 20;</code>
   */
  public ByteString getProvisionalBookIdBytes() {
    return ByteString.copyFromUtf8(provisionalBookId_);
  }

  /**
   * <code>string provisionalBookId = 20;</code>
   */
  private void setProvisionalBookId(
      String value) {
    value.getClass();
    provisionalBookId_ = value;
  }

  /**
   * <code>string provisionalBookId = 20;</code>
   */
  private void clearProvisionalBookId() {
    provisionalBookId_ = getDefaultInstance().getProvisionalBookId();
  }

  /**
   * <code>string provisionalBookId = 20;</code>
   */
  private void setProvisionalBookIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    provisionalBookId_ = value.toStringUtf8();
  }

  /**
   * <code>string sourceType = 21;</code>
   */
  public String getSourceType() {
    return sourceType_;
  }

  /**
   * <code>string sourceType = 21;</code>
   */
  public ByteString getSourceTypeBytes() {
    return ByteString.copyFromUtf8(sourceType_);
  }

  /**
   * <code>string sourceType = 21;</code>
   */
  private void setSourceType(
      String value) {
    value.getClass();
    sourceType_ = value;
  }

  /**
   * <code>string sourceType = 21;</code>
   */
  private void clearSourceType() {
    sourceType_ = getDefaultInstance().getSourceType();
  }

  /**
   * <code>string sourceType = 21;</code>
   */
  private void setSourceTypeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    sourceType_ = value.toStringUtf8();
  }

  /**
   * <code>string voucherNo = 22;</code>
   */
  public String getVoucherNo() {
    return voucherNo_;
  }

  /**
   * <code>string voucherNo = 22;</code>
   */
  public ByteString getVoucherNoBytes() {
    return ByteString.copyFromUtf8(voucherNo_);
  }

  /**
   * <code>string voucherNo = 22;</code>
   */
  private void setVoucherNo(
      String value) {
    value.getClass();
    voucherNo_ = value;
  }

  /**
   * <code>string voucherNo = 22;</code>
   */
  private void clearVoucherNo() {
    voucherNo_ = getDefaultInstance().getVoucherNo();
  }

  /**
   * <code>string voucherNo = 22;</code>
   */
  private void setVoucherNoBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    voucherNo_ = value.toStringUtf8();
  }

  /**
   * <code>bool postPay = 23;</code>
   */
  public boolean getPostPay() {
    return postPay_;
  }

  /**
   * <code>bool postPay = 23;</code>
   */
  private void setPostPay(boolean value) {
    postPay_ = value;
  }

  /**
   * <code>bool postPay = 23;</code>
   */
  private void clearPostPay() {
    postPay_ = false;
  }

  /**
   * <code>bool partPay = 24;</code>
   */
  public boolean getPartPay() {
    return partPay_;
  }

  /**
   * <code>bool partPay = 24;</code>
   */
  private void setPartPay(boolean value) {
    partPay_ = value;
  }

  /**
   * <code>bool partPay = 24;</code>
   */
  private void clearPartPay() {
    partPay_ = false;
  }

  /**
   * <code>bool payAtHotel = 25;</code>
   */
  public boolean getPayAtHotel() {
    return payAtHotel_;
  }

  /**
   * <code>bool payAtHotel = 25;</code>
   */
  private void setPayAtHotel(boolean value) {
    payAtHotel_ = value;
  }

  /**
   * <code>bool payAtHotel = 25;</code>
   */
  private void clearPayAtHotel() {
    payAtHotel_ = false;
  }

  /**
   * <code>bool payAtHotelCc = 26;</code>
   */
  public boolean getPayAtHotelCc() {
    return payAtHotelCc_;
  }

  /**
   * <code>bool payAtHotelCc = 26;</code>
   */
  private void setPayAtHotelCc(boolean value) {
    payAtHotelCc_ = value;
  }

  /**
   * <code>bool payAtHotelCc = 26;</code>
   */
  private void clearPayAtHotelCc() {
    payAtHotelCc_ = false;
  }

  /**
   * <code>bool postPaymentCouponRevalidation = 27;</code>
   */
  public boolean getPostPaymentCouponRevalidation() {
    return postPaymentCouponRevalidation_;
  }

  /**
   * <code>bool postPaymentCouponRevalidation = 27;</code>
   */
  private void setPostPaymentCouponRevalidation(boolean value) {
    postPaymentCouponRevalidation_ = value;
  }

  /**
   * <code>bool postPaymentCouponRevalidation = 27;</code>
   */
  private void clearPostPaymentCouponRevalidation() {
    postPaymentCouponRevalidation_ = false;
  }

  /**
   * <code>string deviceId = 28;</code>
   */
  public String getDeviceId() {
    return deviceId_;
  }

  /**
   * <code>string deviceId = 28;</code>
   */
  public ByteString getDeviceIdBytes() {
    return ByteString.copyFromUtf8(deviceId_);
  }

  /**
   * <code>string deviceId = 28;</code>
   */
  private void setDeviceId(
      String value) {
    value.getClass();
    deviceId_ = value;
  }

  /**
   * <code>string deviceId = 28;</code>
   */
  private void clearDeviceId() {
    deviceId_ = getDefaultInstance().getDeviceId();
  }

  /**
   * <code>string deviceId = 28;</code>
   */
  private void setDeviceIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    deviceId_ = value.toStringUtf8();
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  public List<GuestDetail> getGuestDetailList() {
    return guestDetail_;
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  public List<? extends GuestDetailOrBuilder> getGuestDetailOrBuilderList() {
    return guestDetail_;
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  public int getGuestDetailCount() {
    return guestDetail_.size();
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  public GuestDetail getGuestDetail(int index) {
    return guestDetail_.get(index);
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  public GuestDetailOrBuilder getGuestDetailOrBuilder(
      int index) {
    return guestDetail_.get(index);
  }

  private void ensureGuestDetailIsMutable() {
    Internal.ProtobufList<GuestDetail> tmp = guestDetail_;
    if (!tmp.isModifiable()) {
      guestDetail_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  private void setGuestDetail(
      int index, GuestDetail value) {
    value.getClass();
    ensureGuestDetailIsMutable();
    guestDetail_.set(index, value);
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  private void addGuestDetail(GuestDetail value) {
    value.getClass();
    ensureGuestDetailIsMutable();
    guestDetail_.add(value);
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  private void addGuestDetail(
      int index, GuestDetail value) {
    value.getClass();
    ensureGuestDetailIsMutable();
    guestDetail_.add(index, value);
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  private void addAllGuestDetail(
      Iterable<? extends GuestDetail> values) {
    ensureGuestDetailIsMutable();
    AbstractMessageLite.addAll(
        values, guestDetail_);
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  private void clearGuestDetail() {
    guestDetail_ = emptyProtobufList();
  }

  /**
   * <code>repeated GuestDetail guestDetail = 29;</code>
   */
  private void removeGuestDetail(int index) {
    ensureGuestDetailIsMutable();
    guestDetail_.remove(index);
  }

  /**
   * <code>string cartId = 30;</code>
   */
  public String getCartId() {
    return cartId_;
  }

  /**
   * <code>string cartId = 30;</code>
   */
  public ByteString getCartIdBytes() {
    return ByteString.copyFromUtf8(cartId_);
  }

  /**
   * <code>string cartId = 30;</code>
   */
  private void setCartId(
      String value) {
    value.getClass();
    cartId_ = value;
  }

  /**
   * <code>string cartId = 30;</code>
   */
  private void clearCartId() {
    cartId_ = getDefaultInstance().getCartId();
  }

  /**
   * <code>string cartId = 30;</code>
   */
  private void setCartIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    cartId_ = value.toStringUtf8();
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HotelBookRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "userId_",
            "affiliateId_",
            "affiliateTxnId_",
            "companyId_",
            "nri_",
            "hotelId_",
            "checkin_",
            "checkout_",
            "numberOfRooms_",
            "numberOfRoomNights_",
            "bookingCode_",
            "roomTypeCode_",
            "customerIpAddress_",
            "bookingAmount_",
            "bookingCurrency_",
            "bookingCountry_",
            "isPackage_",
            "customer_",
            "payment_",
            "provisionalBookId_",
            "sourceType_",
            "voucherNo_",
            "postPay_",
            "partPay_",
            "payAtHotel_",
            "payAtHotelCc_",
            "postPaymentCouponRevalidation_",
            "deviceId_",
            "guestDetail_",
            GuestDetail.class,
            "cartId_",
        };
        String info =
            "\u0000\u001e\u0000\u0000\u0001\u001e\u001e\u0000\u0001\u0000\u0001\u0208\u0002"
                + "\u0208\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208\u0007\u0000\b\u0000"
                + "\t\u0004\n\u0004\u000b\u0208\f\u0208\r\u0208\u000e\u0000\u000f\u0208"
                + "\u0010\u0208\u0011\u0007\u0012\t\u0013\t\u0014\u0208\u0015\u0208\u0016"
                + "\u0208\u0017\u0007\u0018\u0007\u0019\u0007\u001a\u0007\u001b\u0007\u001c"
                + "\u0208\u001d\u001b\u001e\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HotelBookRequest> parser = PARSER;
        if (parser == null) {
          synchronized (HotelBookRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<HotelBookRequest>(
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

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          HotelBookRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
