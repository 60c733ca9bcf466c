package com.torverio.gold.proto.v2.message;

/**
 * Protobuf type {@code UserAddress}
 */
public  final class UserAddress extends
        com.google.protobuf.GeneratedMessageLite<
                UserAddress, UserAddress.UserAddressBuilder> implements
        // @@protoc_insertion_point(message_implements:UserAddress)
        GoldTypeOrBuilder {
  private UserAddress() {
    name_ = "";
    mobileNo_ = "";
    building_ = "";
    street_ = "";
    landmark_ = "";
    city_ = "";
    district_ = "";
    pincode_ = "";
    state_ = "";
    country_ = "";
    fullAddress_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  /**
   * <code>int32 id = 1;</code>
   * @return The id.
   */
  public int getId() {
    return id_;
  }
  /**
   * <code>int32 id = 1;</code>
   * @param value The id to set.
   */
  private void setId(int value) {

    id_ = value;
  }
  /**
   * <code>int32 id = 1;</code>
   */
  private void clearId() {

    id_ = 0;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private java.lang.String name_;
  /**
   * <code>string name = 2;</code>
   * @return The name.
   */
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  public com.google.protobuf.ByteString
  getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 2;</code>
   * @param value The name to set.
   */
  private void setName(
          java.lang.String value) {
    value.getClass(); // rejects null

    name_ = value;
  }
  /**
   * <code>string name = 2;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 2;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int MOBILE_NO_FIELD_NUMBER = 3;
  private java.lang.String mobileNo_;
  /**
   * <code>string mobileNo = 3;</code>
   * @return The mobileNo.
   */
  public java.lang.String getMobileNo() {
    return mobileNo_;
  }
  /**
   * <code>string mobileNo = 3;</code>
   * @return The bytes for mobileNo.
   */
  public com.google.protobuf.ByteString
  getMobileNoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(mobileNo_);
  }
  /**
   * <code>string mobileNo = 3;</code>
   * @param value The mobileNo to set.
   */
  private void setMobileNo(
          java.lang.String value) {
    value.getClass(); // rejects null

    mobileNo_ = value;
  }
  /**
   * <code>string mobileNo = 3;</code>
   */
  private void clearMobileNo() {

    mobileNo_ = getDefaultInstance().getMobileNo();
  }
  /**
   * <code>string mobileNo = 3;</code>
   * @param value The bytes for mobileNo to set.
   */
  private void setMobileNoBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    mobileNo_ = value.toStringUtf8();
  }

  public static final int BUILDING_FIELD_NUMBER = 4;
  private java.lang.String building_;
  /**
   * <code>string building = 4;</code>
   * @return The building.
   */
  public java.lang.String getBuilding() {
    return building_;
  }
  /**
   * <code>string building = 4;</code>
   * @return The bytes for building.
   */
  public com.google.protobuf.ByteString
  getBuildingBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(building_);
  }
  /**
   * <code>string building = 4;</code>
   * @param value The building to set.
   */
  private void setBuilding(
          java.lang.String value) {
    value.getClass(); // rejects null

    building_ = value;
  }
  /**
   * <code>string building = 4;</code>
   */
  private void clearBuilding() {

    building_ = getDefaultInstance().getBuilding();
  }
  /**
   * <code>string building = 4;</code>
   * @param value The bytes for building to set.
   */
  private void setBuildingBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    building_ = value.toStringUtf8();
  }

  public static final int STREET_FIELD_NUMBER = 5;
  private java.lang.String street_;
  /**
   * <code>string street = 5;</code>
   * @return The street.
   */
  public java.lang.String getStreet() {
    return street_;
  }
  /**
   * <code>string street = 5;</code>
   * @return The bytes for street.
   */
  public com.google.protobuf.ByteString
  getStreetBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(street_);
  }
  /**
   * <code>string street = 5;</code>
   * @param value The street to set.
   */
  private void setStreet(
          java.lang.String value) {
    value.getClass(); // rejects null

    street_ = value;
  }
  /**
   * <code>string street = 5;</code>
   */
  private void clearStreet() {

    street_ = getDefaultInstance().getStreet();
  }
  /**
   * <code>string street = 5;</code>
   * @param value The bytes for street to set.
   */
  private void setStreetBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    street_ = value.toStringUtf8();
  }

  public static final int LANDMARK_FIELD_NUMBER = 6;
  private java.lang.String landmark_;
  /**
   * <code>string landmark = 6;</code>
   * @return The landmark.
   */
  public java.lang.String getLandmark() {
    return landmark_;
  }
  /**
   * <code>string landmark = 6;</code>
   * @return The bytes for landmark.
   */
  public com.google.protobuf.ByteString
  getLandmarkBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(landmark_);
  }
  /**
   * <code>string landmark = 6;</code>
   * @param value The landmark to set.
   */
  private void setLandmark(
          java.lang.String value) {
    value.getClass(); // rejects null

    landmark_ = value;
  }
  /**
   * <code>string landmark = 6;</code>
   */
  private void clearLandmark() {

    landmark_ = getDefaultInstance().getLandmark();
  }
  /**
   * <code>string landmark = 6;</code>
   * @param value The bytes for landmark to set.
   */
  private void setLandmarkBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    landmark_ = value.toStringUtf8();
  }

  public static final int CITY_FIELD_NUMBER = 7;
  private java.lang.String city_;
  /**
   * <code>string city = 7;</code>
   * @return The city.
   */
  public java.lang.String getCity() {
    return city_;
  }
  /**
   * <code>string city = 7;</code>
   * @return The bytes for city.
   */
  public com.google.protobuf.ByteString
  getCityBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(city_);
  }
  /**
   * <code>string city = 7;</code>
   * @param value The city to set.
   */
  private void setCity(
          java.lang.String value) {
    value.getClass(); // rejects null

    city_ = value;
  }
  /**
   * <code>string city = 7;</code>
   */
  private void clearCity() {

    city_ = getDefaultInstance().getCity();
  }
  /**
   * <code>string city = 7;</code>
   * @param value The bytes for city to set.
   */
  private void setCityBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    city_ = value.toStringUtf8();
  }

  public static final int DISTRICT_FIELD_NUMBER = 8;
  private java.lang.String district_;
  /**
   * <code>string district = 8;</code>
   * @return The district.
   */
  public java.lang.String getDistrict() {
    return district_;
  }
  /**
   * <code>string district = 8;</code>
   * @return The bytes for district.
   */
  public com.google.protobuf.ByteString
  getDistrictBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(district_);
  }
  /**
   * <code>string district = 8;</code>
   * @param value The district to set.
   */
  private void setDistrict(
          java.lang.String value) {
    value.getClass(); // rejects null

    district_ = value;
  }
  /**
   * <code>string district = 8;</code>
   */
  private void clearDistrict() {

    district_ = getDefaultInstance().getDistrict();
  }
  /**
   * <code>string district = 8;</code>
   * @param value The bytes for district to set.
   */
  private void setDistrictBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    district_ = value.toStringUtf8();
  }

  public static final int PINCODE_FIELD_NUMBER = 9;
  private java.lang.String pincode_;
  /**
   * <code>string pincode = 9;</code>
   * @return The pincode.
   */
  public java.lang.String getPincode() {
    return pincode_;
  }
  /**
   * <code>string pincode = 9;</code>
   * @return The bytes for pincode.
   */
  public com.google.protobuf.ByteString
  getPincodeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(pincode_);
  }
  /**
   * <code>string pincode = 9;</code>
   * @param value The pincode to set.
   */
  private void setPincode(
          java.lang.String value) {
    value.getClass(); // rejects null

    pincode_ = value;
  }
  /**
   * <code>string pincode = 9;</code>
   */
  private void clearPincode() {

    pincode_ = getDefaultInstance().getPincode();
  }
  /**
   * <code>string pincode = 9;</code>
   * @param value The bytes for pincode to set.
   */
  private void setPincodeBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    pincode_ = value.toStringUtf8();
  }

  public static final int STATE_FIELD_NUMBER = 10;
  private java.lang.String state_;
  /**
   * <code>string state = 10;</code>
   * @return The state.
   */
  public java.lang.String getState() {
    return state_;
  }
  /**
   * <code>string state = 10;</code>
   * @return The bytes for state.
   */
  public com.google.protobuf.ByteString
  getStateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(state_);
  }
  /**
   * <code>string state = 10;</code>
   * @param value The state to set.
   */
  private void setState(
          java.lang.String value) {
    value.getClass(); // rejects null

    state_ = value;
  }
  /**
   * <code>string state = 10;</code>
   */
  private void clearState() {

    state_ = getDefaultInstance().getState();
  }
  /**
   * <code>string state = 10;</code>
   * @param value The bytes for state to set.
   */
  private void setStateBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    state_ = value.toStringUtf8();
  }

  public static final int COUNTRY_FIELD_NUMBER = 11;
  private java.lang.String country_;
  /**
   * <code>string country = 11;</code>
   * @return The country.
   */
  public java.lang.String getCountry() {
    return country_;
  }
  /**
   * <code>string country = 11;</code>
   * @return The bytes for country.
   */
  public com.google.protobuf.ByteString
  getCountryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(country_);
  }
  /**
   * <code>string country = 11;</code>
   * @param value The country to set.
   */
  private void setCountry(
          java.lang.String value) {
    value.getClass(); // rejects null

    country_ = value;
  }
  /**
   * <code>string country = 11;</code>
   */
  private void clearCountry() {

    country_ = getDefaultInstance().getCountry();
  }
  /**
   * <code>string country = 11;</code>
   * @param value The bytes for country to set.
   */
  private void setCountryBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    country_ = value.toStringUtf8();
  }

  public static final int FULL_ADDRESS_FIELD_NUMBER = 12;
  private java.lang.String fullAddress_;
  /**
   * <code>string fullAddress = 12;</code>
   * @return The fullAddress.
   */
  public java.lang.String getFullAddress() {
    return fullAddress_;
  }
  /**
   * <code>string fullAddress = 12;</code>
   * @return The bytes for fullAddress.
   */
  public com.google.protobuf.ByteString
  getFullAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(fullAddress_);
  }
  /**
   * <code>string fullAddress = 12;</code>
   * @param value The fullAddress to set.
   */
  private void setFullAddress(
          java.lang.String value) {
    value.getClass(); // rejects null

    fullAddress_ = value;
  }
  /**
   * <code>string fullAddress = 12;</code>
   */
  private void clearFullAddress() {

    fullAddress_ = getDefaultInstance().getFullAddress();
  }
  /**
   * <code>string fullAddress = 12;</code>
   * @param value The bytes for fullAddress to set.
   */
  private void setFullAddressBytes(
          com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    fullAddress_ = value.toStringUtf8();
  }

  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static com.torverio.gold.proto.v2.message.UserAddress parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static UserAddressBuilder newBuilder() {
    return (UserAddressBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static UserAddressBuilder newBuilder(com.torverio.gold.proto.v2.message.UserAddress prototype) {
    return (UserAddressBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code UserAddress}
   */
  public static final class UserAddressBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  com.torverio.gold.proto.v2.message.UserAddress, UserAddressBuilder> implements
          // @@protoc_insertion_point(builder_implements:UserAddress)
          GoldTypeOrBuilder {
    // Construct using com.torverio.gold.proto.v2.message.UserAddress.newBuilder()
    private UserAddressBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.gold.proto.v2.message.UserAddress();
      }
      case NEW_BUILDER: {
        return new com.torverio.gold.proto.v2.message.UserAddress.UserAddressBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "id_",
                "name_",
                "mobileNo_",
                "building_",
                "street_",
                "landmark_",
                "city_",
                "district_",
                "pincode_",
                "state_",
                "country_",
                "fullAddress_",
        };
        java.lang.String info =
                "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003" +
                        "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208" +
                        "\u000b\u0208\f\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.gold.proto.v2.message.UserAddress> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.gold.proto.v2.message.UserAddress.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<com.torverio.gold.proto.v2.message.UserAddress>(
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


  // @@protoc_insertion_point(class_scope:UserAddress)
  private static final com.torverio.gold.proto.v2.message.UserAddress DEFAULT_INSTANCE;
  static {
    UserAddress defaultInstance = new UserAddress();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            UserAddress.class, defaultInstance);
  }

  public static com.torverio.gold.proto.v2.message.UserAddress getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.torverio.gold.proto.v2.message.UserAddress> PARSER;

  public static com.google.protobuf.Parser<com.torverio.gold.proto.v2.message.UserAddress> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
