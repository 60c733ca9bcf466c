package com.torverio.userservices.proto.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public  final class TravellerProfile extends
        com.google.protobuf.GeneratedMessageLite<
                TravellerProfile, TravellerProfile.Builder> implements
        TravellerProfileOrBuilder {
    private TravellerProfile() {
        travellerIdentities_ = emptyProtobufList();
    }
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    public int getId() {
        return id_;
    }
    private void setId(int value) {

        id_ = value;
    }
    private void clearId() {

        id_ = 0;
    }

    public static final int FIRST_NAME_FIELD_NUMBER = 2;
    private String firstName_ = "";
    public String getFirstName() {
        return firstName_;
    }
    public com.google.protobuf.ByteString
    getFirstNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
    }
    private void setFirstName(
            String value) {
        Objects.requireNonNull(value);

        firstName_ = value;
    }
    private void clearFirstName() {

        firstName_ = getDefaultInstance().getFirstName();
    }
    private void setFirstNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        firstName_ = value.toStringUtf8();
    }

    public static final int LAST_NAME_FIELD_NUMBER = 3;
    private String lastName_ = "";
    public String getLastName() {
        return lastName_;
    }
    public com.google.protobuf.ByteString
    getLastNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
    }
    private void setLastName(
            String value) {
        Objects.requireNonNull(value);

        lastName_ = value;
    }
    private void clearLastName() {

        lastName_ = getDefaultInstance().getLastName();
    }
    private void setLastNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        lastName_ = value.toStringUtf8();
    }

    public static final int SALUTATION_FIELD_NUMBER = 4;
    private int salutation_;
    public int getSalutationValue() {
        return salutation_;
    }
    public Salutation getSalutation() {
        Salutation result = Salutation.forNumber(salutation_);
        return result == null ? Salutation.UNRECOGNIZED : result;
    }
    private void setSalutationValue(int value) {
        salutation_ = value;
    }
    private void setSalutation(Salutation value) {
        salutation_ = value.getNumber();

    }
    private void clearSalutation() {

        salutation_ = 0;
    }

    public static final int GENDER_FIELD_NUMBER = 5;
    private int gender_;
    public int getGenderValue() {
        return gender_;
    }
    public Gender getGender() {
        Gender result = Gender.forNumber(gender_);
        return result == null ? Gender.UNRECOGNIZED : result;
    }
    private void setGenderValue(int value) {
        gender_ = value;
    }
    private void setGender(Gender value) {
        gender_ = value.getNumber();

    }
    private void clearGender() {

        gender_ = 0;
    }

    public static final int AGE_FIELD_NUMBER = 6;
    private int age_;
    public int getAge() {
        return age_;
    }
    private void setAge(int value) {

        age_ = value;
    }
    private void clearAge() {

        age_ = 0;
    }

    public static final int MOBILE_FIELD_NUMBER = 7;
    private String mobile_ = "";
    public String getMobile() {
        return mobile_;
    }
    public com.google.protobuf.ByteString
    getMobileBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(mobile_);
    }
    private void setMobile(
            String value) {
        Objects.requireNonNull(value);

        mobile_ = value;
    }
    private void clearMobile() {

        mobile_ = getDefaultInstance().getMobile();
    }
    private void setMobileBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        mobile_ = value.toStringUtf8();
    }

    public static final int DOB_FIELD_NUMBER = 8;
    private String dob_ = "";
    public String getDob() {
        return dob_;
    }
    public com.google.protobuf.ByteString
    getDobBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(dob_);
    }
    private void setDob(
            String value) {
        Objects.requireNonNull(value);

        dob_ = value;
    }
    private void clearDob() {

        dob_ = getDefaultInstance().getDob();
    }
    private void setDobBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        dob_ = value.toStringUtf8();
    }

    public static final int EMAIL_FIELD_NUMBER = 9;
    private String email_ = "";
    public String getEmail() {
        return email_;
    }
    public com.google.protobuf.ByteString
    getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }
    private void setEmail(
            String value) {
        Objects.requireNonNull(value);

        email_ = value;
    }
    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }
    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();
    }

    public static final int NATIONALITY_FIELD_NUMBER = 10;
    private String nationality_ = "";
    public String getNationality() {
        return nationality_;
    }
    public com.google.protobuf.ByteString
    getNationalityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nationality_);
    }
    private void setNationality(
            String value) {
        Objects.requireNonNull(value);

        nationality_ = value;
    }
    private void clearNationality() {

        nationality_ = getDefaultInstance().getNationality();
    }
    private void setNationalityBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public TravellerIdentity getTravellerIdentities(int index) {
        return travellerIdentities_.get(index);
    }
    public TravellerIdentityOrBuilder getTravellerIdentitiesOrBuilder(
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
        Objects.requireNonNull(value);
        ensureTravellerIdentitiesIsMutable();
        travellerIdentities_.set(index, (TravellerIdentity) value);
    }
    private void addTravellerIdentities(TravellerIdentity value) {
        Objects.requireNonNull(value);
        ensureTravellerIdentitiesIsMutable();
        travellerIdentities_.add((TravellerIdentity) value);
    }
    private void addTravellerIdentities(
            int index, TravellerIdentity value) {
        Objects.requireNonNull(value);
        ensureTravellerIdentitiesIsMutable();
        travellerIdentities_.add(index, (TravellerIdentity) value);
    }
    private void addAllTravellerIdentities(
            Iterable<? extends TravellerIdentity> values) {
        ensureTravellerIdentitiesIsMutable();
        AbstractMessageLite.addAll(
                values, travellerIdentities_);
    }
    private void clearTravellerIdentities() {
        travellerIdentities_ = emptyProtobufList();
    }
    private void removeTravellerIdentities(int index) {
        ensureTravellerIdentitiesIsMutable();
        travellerIdentities_.remove(index);
    }

    public static TravellerProfile parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravellerProfile parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravellerProfile parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravellerProfile parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravellerProfile parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravellerProfile parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravellerProfile parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TravellerProfile parseFrom(InputStream data,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TravellerProfile parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);

    }

    public static TravellerProfile parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TravellerProfile parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TravellerProfile parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TravellerProfile prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TravellerProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<TravellerProfile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TravellerProfile, TravellerProfile.Builder> implements
            TravellerProfileOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setFirstName(
                String value) {
            copyOnWrite();
            instance.setFirstName(value);
            return this;
        }

        public Builder setLastName(
                String value) {
            copyOnWrite();
            instance.setLastName(value);
            return this;
        }

        public Builder setSalutation(Salutation value) {
            copyOnWrite();
            instance.setSalutation(value);
            return this;
        }


        public Builder setDob(
                String value) {
            copyOnWrite();
            instance.setDob(value);
            return this;
        }

        public Builder setNationality(
                String value) {
            copyOnWrite();
            instance.setNationality(value);
            return this;
        }

        public int getTravellerIdentitiesCount() {
            return instance.getTravellerIdentitiesCount();
        }
        public TravellerIdentity getTravellerIdentities(int index) {
            return instance.getTravellerIdentities(index);
        }
        public Builder setTravellerIdentities(
                int index, TravellerIdentity.Builder builderForValue) {
            copyOnWrite();
            instance.setTravellerIdentities(index,
                    builderForValue.build());
            return this;
        }

        public Builder addAllTravellerIdentities(
                Iterable<? extends TravellerIdentity> values) {
            copyOnWrite();
            instance.addAllTravellerIdentities(values);
            return this;
        }
        public Builder removeTravellerIdentities(int index) {
            copyOnWrite();
            instance.removeTravellerIdentities(index);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TravellerProfile();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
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
                        TravellerIdentity.class,
                };
                // Encoded field numbers and types for the lite runtime
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u0006\u0002" +
                                "\u0208\u0003\u0208\u0004\f\u0005\f\u0006\u0006\u0007\u0208\b\u0208\t\u0208\n" +
                                "\u0208\u000b\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TravellerProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (TravellerProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TravellerProfile>(DEFAULT_INSTANCE);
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


    private static final TravellerProfile DEFAULT_INSTANCE = new TravellerProfile();

    static {
        GeneratedMessageLite.registerDefaultInstance(TravellerProfile.class, DEFAULT_INSTANCE);
    }
    private volatile static Parser<TravellerProfile> PARSER;


}
