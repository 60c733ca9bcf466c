package com.torverio.bus.v1.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class Passenger extends
        GeneratedMessageLite<
                Passenger, Passenger.Builder> implements
        PassengerOrBuilder {
    private Passenger() {
        name_ = "";
        email_ = "";
        contact_ = "";
        seat_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    /*
     * <code>string name = 1;</code>
     * @return The name.
     */
    public String getName() {
        return name_;
    }

    /*
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    /*
     * <code>string name = 1;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    /*
     * <code>string name = 1;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /*
     * <code>string name = 1;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int EMAIL_FIELD_NUMBER = 2;
    private String email_;

    /*
     * <code>string email = 2;</code>
     * @return The email.
     */
    public String getEmail() {
        return email_;
    }

    /*
     * <code>string email = 2;</code>
     * @return The bytes for email.
     */
    public com.google.protobuf.ByteString
    getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }

    /*
     * <code>string email = 2;</code>
     * @param value The email to set.
     */
    private void setEmail(
            String value) {
        value.getClass();

        email_ = value;
    }

    /*
     * <code>string email = 2;</code>
     */
    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }

    /*
     * <code>string email = 2;</code>
     * @param value The bytes for email to set.
     */
    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();

    }

    public static final int CONTACT_FIELD_NUMBER = 3;
    private String contact_;

    /*
     * <code>string contact = 3;</code>
     * @return The contact.
     */
    public String getContact() {
        return contact_;
    }

    /*
     * <code>string contact = 3;</code>
     * @return The bytes for contact.
     */
    public com.google.protobuf.ByteString
    getContactBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(contact_);
    }

    /*
     * <code>string contact = 3;</code>
     * @param value The contact to set.
     */
    private void setContact(
            String value) {
        value.getClass();

        contact_ = value;
    }

    /*
     * <code>string contact = 3;</code>
     */
    private void clearContact() {

        contact_ = getDefaultInstance().getContact();
    }

    /*
     * <code>string contact = 3;</code>
     * @param value The bytes for contact to set.
     */
    private void setContactBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        contact_ = value.toStringUtf8();

    }

    public static final int PRIMARY_FIELD_NUMBER = 4;
    private boolean primary_;

    /*
     * <code>bool primary = 4;</code>
     * @return The primary.
     */
    public boolean getPrimary() {
        return primary_;
    }

    /*
     * <code>bool primary = 4;</code>
     * @param value The primary to set.
     */
    private void setPrimary(boolean value) {

        primary_ = value;
    }

    /*
     * <code>bool primary = 4;</code>
     */
    private void clearPrimary() {

        primary_ = false;
    }

    public static final int SEAT_FIELD_NUMBER = 5;
    private String seat_;

    /*
     * <code>string seat = 5;</code>
     * @return The seat.
     */
    public String getSeat() {
        return seat_;
    }

    /*
     * <code>string seat = 5;</code>
     * @return The bytes for seat.
     */
    public com.google.protobuf.ByteString
    getSeatBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(seat_);
    }

    /*
     * <code>string seat = 5;</code>
     * @param value The seat to set.
     */
    private void setSeat(
            String value) {
        value.getClass();

        seat_ = value;
    }

    /*
     * <code>string seat = 5;</code>
     */
    private void clearSeat() {

        seat_ = getDefaultInstance().getSeat();
    }

    /*
     * <code>string seat = 5;</code>
     * @param value The bytes for seat to set.
     */
    private void setSeatBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        seat_ = value.toStringUtf8();

    }

    public static final int FARE_FIELD_NUMBER = 6;
    private double fare_;

    /*
     * <code>double fare = 6;</code>
     * @return The fare.
     */
    public double getFare() {
        return fare_;
    }

    /*
     * <code>double fare = 6;</code>
     * @param value The fare to set.
     */
    private void setFare(double value) {

        fare_ = value;
    }

    /*
     * <code>double fare = 6;</code>
     */
    private void clearFare() {

        fare_ = 0D;
    }

    public static final int AGE_FIELD_NUMBER = 7;
    private int age_;

    /*
     * <code>int32 age = 7;</code>
     * @return The age.
     */
    public int getAge() {
        return age_;
    }

    /*
     * <code>int32 age = 7;</code>
     * @param value The age to set.
     */
    private void setAge(int value) {

        age_ = value;
    }

    /*
     * <code>int32 age = 7;</code>
     */
    private void clearAge() {

        age_ = 0;
    }

    public static Passenger parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Passenger parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Passenger parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Passenger parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Passenger parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Passenger parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Passenger parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Passenger parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Passenger parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Passenger parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Passenger parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Passenger parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Passenger prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Passenger, Builder> implements
            PassengerOrBuilder {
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
                return new Passenger();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "name_",
                        "email_",
                        "contact_",
                        "primary_",
                        "seat_",
                        "fare_",
                        "age_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\u0007\u0005\u0208\u0006\u0000\u0007\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Passenger> parser = PARSER;
                if (parser == null) {
                    synchronized (Passenger.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<Passenger>(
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final Passenger DEFAULT_INSTANCE;

    static {
        Passenger defaultInstance = new Passenger();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Passenger.class, defaultInstance);
    }

    public static Passenger getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Passenger> PARSER;

    public static com.google.protobuf.Parser<Passenger> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
