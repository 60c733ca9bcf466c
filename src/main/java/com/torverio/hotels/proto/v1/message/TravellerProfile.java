package com.torverio.hotels.proto.v1.message;

public final class TravellerProfile extends
    com.google.protobuf.GeneratedMessageLite<
        TravellerProfile, TravellerProfile.Builder> implements
    TravellerProfileOrBuilder {
  private TravellerProfile() {
    travellerIdentities_ = emptyProtobufList();
    firstName_ = "";
    lastName_ = "";
    mobile_ = "";
    dob_ = "";
    email_ = "";
    nationality_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  public int getId() {
    return id_;
  }
  /**
   * @param value The id to set.
   */
  private void setId(int value) {
      id_ = value;
  }
  private void clearId() {

    id_ = 0;
  }

  public static final int FIRST_NAME_FIELD_NUMBER = 2;
  private java.lang.String firstName_;
  /**
   * @return The firstName.
   */
  public java.lang.String getFirstName() {
    return firstName_;
  }
  /**
   * @return The bytes for firstName.
   */
  public com.google.protobuf.ByteString
      getFirstNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
  }
  /**
   * @param value The firstName to set.
   */
  private void setFirstName(
      java.lang.String value) {
    value.getClass();

    firstName_ = value;
  }
  private void clearFirstName() {

    firstName_ = getDefaultInstance().getFirstName();
  }
  /**
   * @param value The bytes for firstName to set.
   */
  private void setFirstNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    firstName_ = value.toStringUtf8();

  }

  public static final int LAST_NAME_FIELD_NUMBER = 3;
  private java.lang.String lastName_;
  /**
   * @return The lastName.
   */
  public java.lang.String getLastName() {
    return lastName_;
  }
  /**
   * @return The bytes for lastName.
   */
  public com.google.protobuf.ByteString
      getLastNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
  }
  /**
   * @param value The lastName to set.
   */
  private void setLastName(
      java.lang.String value) {
    value.getClass();

    lastName_ = value;
  }
  private void clearLastName() {

    lastName_ = getDefaultInstance().getLastName();
  }
  /**
   * @param value The bytes for lastName to set.
   */
  private void setLastNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    lastName_ = value.toStringUtf8();

  }

  public static final int SALUTATION_FIELD_NUMBER = 4;
  private int salutation_;
  /**
   * @return The enum numeric value on the wire for salutation.
   */
  public int getSalutationValue() {
    return salutation_;
  }
  /**
   * @return The salutation.
   */
  public com.torverio.hotels.proto.v1.message.Salutation getSalutation() {
    com.torverio.hotels.proto.v1.message.Salutation result = com.torverio.hotels.proto.v1.message.Salutation.forNumber(salutation_);
    return result == null ? com.torverio.hotels.proto.v1.message.Salutation.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for salutation to set.
   */
  private void setSalutationValue(int value) {
      salutation_ = value;
  }
  /**
   * @param value The salutation to set.
   */
  private void setSalutation(com.torverio.hotels.proto.v1.message.Salutation value) {
    salutation_ = value.getNumber();

  }
  private void clearSalutation() {

    salutation_ = 0;
  }

  public static final int GENDER_FIELD_NUMBER = 5;
  private int gender_;
  /**
   * @return The enum numeric value on the wire for gender.
   */
  public int getGenderValue() {
    return gender_;
  }
  /**
   * @return The gender.
   */
  public com.torverio.hotels.proto.v1.message.Gender getGender() {
    com.torverio.hotels.proto.v1.message.Gender result = com.torverio.hotels.proto.v1.message.Gender.forNumber(gender_);
    return result == null ? com.torverio.hotels.proto.v1.message.Gender.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for gender to set.
   */
  private void setGenderValue(int value) {
      gender_ = value;
  }
  /**
   * @param value The gender to set.
   */
  private void setGender(com.torverio.hotels.proto.v1.message.Gender value) {
    gender_ = value.getNumber();

  }
  private void clearGender() {

    gender_ = 0;
  }

  public static final int AGE_FIELD_NUMBER = 6;
  private int age_;
  /**
   * @return The age.
   */
  public int getAge() {
    return age_;
  }
  /**
   * @param value The age to set.
   */
  private void setAge(int value) {
      age_ = value;
  }
  private void clearAge() {

    age_ = 0;
  }

  public static final int MOBILE_FIELD_NUMBER = 7;
  private java.lang.String mobile_;
  /**
   * @return The mobile.
   */
  public java.lang.String getMobile() {
    return mobile_;
  }
  /**
   * @return The bytes for mobile.
   */
  public com.google.protobuf.ByteString
      getMobileBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(mobile_);
  }
  /**
   * @param value The mobile to set.
   */
  private void setMobile(
      java.lang.String value) {
    value.getClass();

    mobile_ = value;
  }
  private void clearMobile() {

    mobile_ = getDefaultInstance().getMobile();
  }
  /**
   * @param value The bytes for mobile to set.
   */
  private void setMobileBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    mobile_ = value.toStringUtf8();

  }

  public static final int DOB_FIELD_NUMBER = 8;
  private java.lang.String dob_;
  /**
   * @return The dob.
   */
  public java.lang.String getDob() {
    return dob_;
  }
  /**
   * @return The bytes for dob.
   */
  public com.google.protobuf.ByteString
      getDobBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(dob_);
  }
  /**
   * @param value The dob to set.
   */
  private void setDob(
      java.lang.String value) {
    value.getClass();

    dob_ = value;
  }
  private void clearDob() {

    dob_ = getDefaultInstance().getDob();
  }
  /**
   * @param value The bytes for dob to set.
   */
  private void setDobBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    dob_ = value.toStringUtf8();

  }

  public static final int EMAIL_FIELD_NUMBER = 9;
  private java.lang.String email_;
  /**
   * @return The email.
   */
  public java.lang.String getEmail() {
    return email_;
  }
  /**
   * @return The bytes for email.
   */
  public com.google.protobuf.ByteString
      getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  /**
   * @param value The email to set.
   */
  private void setEmail(
      java.lang.String value) {
    value.getClass();

    email_ = value;
  }
  private void clearEmail() {

    email_ = getDefaultInstance().getEmail();
  }
  /**
   * @param value The bytes for email to set.
   */
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();

  }

  public static final int NATIONALITY_FIELD_NUMBER = 10;
  private java.lang.String nationality_;
  /**
   * @return The nationality.
   */
  public java.lang.String getNationality() {
    return nationality_;
  }
  /**
   * @return The bytes for nationality.
   */
  public com.google.protobuf.ByteString
      getNationalityBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(nationality_);
  }
  /**
   * @param value The nationality to set.
   */
  private void setNationality(
      java.lang.String value) {
    value.getClass();

    nationality_ = value;
  }
  private void clearNationality() {

    nationality_ = getDefaultInstance().getNationality();
  }
  /**
   * @param value The bytes for nationality to set.
   */
  private void setNationalityBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    nationality_ = value.toStringUtf8();

  }

  public static final int TRAVELLER_IDENTITIES_FIELD_NUMBER = 11;
  private com.google.protobuf.Internal.ProtobufList<TravellerIdentity> travellerIdentities_;
  public java.util.List<TravellerIdentity> getTravellerIdentitiesList() {
    return travellerIdentities_;
  }
  public java.util.List<? extends TravellerIdentityOrBuilder> 
      getTravellerIdentitiesOrBuilderList() {
    return travellerIdentities_;
  }
  public int getTravellerIdentitiesCount() {
    return travellerIdentities_.size();
  }
  public com.torverio.hotels.proto.v1.message.TravellerIdentity getTravellerIdentities(int index) {
    return travellerIdentities_.get(index);
  }
  public com.torverio.hotels.proto.v1.message.TravellerIdentityOrBuilder getTravellerIdentitiesOrBuilder(
      int index) {
    return travellerIdentities_.get(index);
  }
  private void ensureTravellerIdentitiesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<TravellerIdentity> tmp = travellerIdentities_;
    if (!tmp.isModifiable()) {
      travellerIdentities_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setTravellerIdentities(
      int index, TravellerIdentity value) {
    value.getClass();
  ensureTravellerIdentitiesIsMutable();
    travellerIdentities_.set(index, value);
  }
  private void addTravellerIdentities(TravellerIdentity value) {
    value.getClass();
  ensureTravellerIdentitiesIsMutable();
    travellerIdentities_.add(value);
  }
  private void addTravellerIdentities(
      int index, TravellerIdentity value) {
    value.getClass();
  ensureTravellerIdentitiesIsMutable();
    travellerIdentities_.add(index, value);
  }
  private void addAllTravellerIdentities(
      java.lang.Iterable<? extends TravellerIdentity> values) {
    ensureTravellerIdentitiesIsMutable();
    com.google.protobuf.AbstractMessageLite
        .addAll(values, travellerIdentities_);
  }
  private void clearTravellerIdentities() {
    travellerIdentities_ = emptyProtobufList();
  }
  private void removeTravellerIdentities(int index) {
    ensureTravellerIdentitiesIsMutable();
    travellerIdentities_.remove(index);
  }

  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.torverio.hotels.proto.v1.message.TravellerProfile parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.torverio.hotels.proto.v1.message.TravellerProfile prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.torverio.hotels.proto.v1.message.TravellerProfile, Builder> implements
      com.torverio.hotels.proto.v1.message.TravellerProfileOrBuilder {
    // Construct using com.torverio.hotels.proto.v1.message.TravellerProfile.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @param value The id to set.
     */
    public Builder setId(int value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    /**
     * @param value The firstName to set.
     */
    public Builder setFirstName(
        java.lang.String value) {
      copyOnWrite();
      instance.setFirstName(value);
      return this;
    }

    /**
     * @param value The lastName to set.
     */
    public Builder setLastName(
        java.lang.String value) {
      copyOnWrite();
      instance.setLastName(value);
      return this;
    }

    /**
     * @param value The enum numeric value on the wire for salutation to set.
     */
    public Builder setSalutationValue(int value) {
      copyOnWrite();
      instance.setSalutationValue(value);
      return this;
    }
    /**
     * @param value The salutation to set.
     */
    public Builder setSalutation(com.torverio.hotels.proto.v1.message.Salutation value) {
      copyOnWrite();
      instance.setSalutation(value);
      return this;
    }
    /**
     * @param value The mobile to set.
     */
    public Builder setMobile(
        java.lang.String value) {
      copyOnWrite();
      instance.setMobile(value);
      return this;
    }

    /**
     * @param value The email to set.
     */
    public Builder setEmail(
        java.lang.String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.torverio.hotels.proto.v1.message.TravellerProfile();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "id_",
            "firstName_",
            "lastName_",
            "salutation_",
            "gender_",
            "age_",
            "mobile_",
            "dob_",
            "email_",
            "nationality_",
            "travellerIdentities_",
            com.torverio.hotels.proto.v1.message.TravellerIdentity.class,
          };
          java.lang.String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u0004\u0002\u0208" +
              "\u0003\u0208\u0004\f\u0005\f\u0006\u0004\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b" +
              "\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.hotels.proto.v1.message.TravellerProfile> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.hotels.proto.v1.message.TravellerProfile.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.torverio.hotels.proto.v1.message.TravellerProfile>(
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


  private static final com.torverio.hotels.proto.v1.message.TravellerProfile DEFAULT_INSTANCE;
  static {
    TravellerProfile defaultInstance = new TravellerProfile();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      TravellerProfile.class, defaultInstance);
  }

  public static com.torverio.hotels.proto.v1.message.TravellerProfile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TravellerProfile> PARSER;

  public static com.google.protobuf.Parser<TravellerProfile> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
