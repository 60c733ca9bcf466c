package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class GuestDetail extends
        GeneratedMessageLite<
                GuestDetail, GuestDetail.GuestDetailBuilder> implements
        GuestDetailOrBuilder {
    private GuestDetail() {
    }

    public static final int NUMBEROFADULTS_FIELD_NUMBER = 1;
    private int numberOfAdults_;

    /**
     * <code>int32 numberOfAdults = 1;</code>
     */
    public int getNumberOfAdults() {
        return numberOfAdults_;
    }

    /**
     * <code>int32 numberOfAdults = 1;</code>
     */
    private void setNumberOfAdults(int value) {
        numberOfAdults_ = value;
    }

    /**
     * <code>int32 numberOfAdults = 1;</code>
     */
    private void clearNumberOfAdults() {
        numberOfAdults_ = 0;
    }

    public static final int NUMBEROFCHILDREN_FIELD_NUMBER = 2;
    private int numberOfChildren_;

    /**
     * <code>int32 numberOfChildren = 2;</code>
     */
    public int getNumberOfChildren() {
        return numberOfChildren_;
    }

    /**
     * <code>int32 numberOfChildren = 2;</code>
     */
    private void setNumberOfChildren(int value) {
        numberOfChildren_ = value;
    }

    /**
     * <code>int32 numberOfChildren = 2;</code>
     */
    private void clearNumberOfChildren() {
        numberOfChildren_ = 0;
    }

    public static final int AGEOFCHILDREN_FIELD_NUMBER = 3;
    private Internal.ProtobufList<AgeOfChildren> ageOfChildren_ =
            emptyProtobufList();

    public List<AgeOfChildren> getAgeOfChildrenList() {
        return ageOfChildren_;
    }

    public List<? extends WalletDetailsOrBuilder>
    getAgeOfChildrenOrBuilderList() {
        return ageOfChildren_;
    }

    public int getAgeOfChildrenCount() {
        return ageOfChildren_.size();
    }

    public AgeOfChildren getAgeOfChildren(int index) {
        return ageOfChildren_.get(index);
    }

    public WalletDetailsOrBuilder getAgeOfChildrenOrBuilder(
            int index) {
        return ageOfChildren_.get(index);
    }

    private void ensureAgeOfChildrenIsMutable() {
        Internal.ProtobufList<AgeOfChildren> tmp = ageOfChildren_;
        if (!tmp.isModifiable()) {
            ageOfChildren_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAgeOfChildren(
            int index, AgeOfChildren value) {
        value.getClass();
        ensureAgeOfChildrenIsMutable();
        ageOfChildren_.set(index, value);
    }

    private void addAgeOfChildren(AgeOfChildren value) {
        value.getClass();
        ensureAgeOfChildrenIsMutable();
        ageOfChildren_.add(value);
    }

    private void addAgeOfChildren(
            int index, AgeOfChildren value) {
        value.getClass();
        ensureAgeOfChildrenIsMutable();
        ageOfChildren_.add(index, value);
    }

    private void addAllAgeOfChildren(
            Iterable<? extends AgeOfChildren> values) {
        ensureAgeOfChildrenIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, ageOfChildren_);
    }

    private void clearAgeOfChildren() {
        ageOfChildren_ = emptyProtobufList();
    }

    private void removeAgeOfChildren(int index) {
        ensureAgeOfChildrenIsMutable();
        ageOfChildren_.remove(index);
    }

    public static GuestDetail parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (GuestDetail) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GuestDetail parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (GuestDetail) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GuestDetail parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GuestDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return (GuestDetail) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GuestDetailBuilder newBuilder() {
        return (GuestDetailBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class GuestDetailBuilder extends
            GeneratedMessageLite.Builder<
                    GuestDetail, GuestDetail.GuestDetailBuilder> implements
            GuestDetailOrBuilder {
        // Constructor
        private GuestDetailBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public GuestDetail.GuestDetailBuilder setNumberOfAdults2(int n1) {
            copyOnWrite();
            instance.setNumberOfAdults(n1);
            return this;
        }

        public GuestDetail.GuestDetailBuilder setNumberOfChildren2(int n1) {
            copyOnWrite();
            instance.setNumberOfChildren(n1);
            return this;
        }

        public GuestDetail.GuestDetailBuilder addAllAgeOfChildren2(Iterable<? extends AgeOfChildren> object) {
            copyOnWrite();
            instance.addAllAgeOfChildren(object);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "numberOfAdults_",
                        "numberOfChildren_",
                        "ageOfChildren_",
                        AgeOfChildren.class,
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000" +
                                "\u0001\u0004\u0002\u0004\u0003\u001b";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects); // Field info
            }
            case NEW_MUTABLE_INSTANCE: { // Create the instance
                return new GuestDetail();
            }
            case NEW_BUILDER:
                return new GuestDetailBuilder();
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GuestDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (GuestDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GuestDetail>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final GuestDetail DEFAULT_INSTANCE;

    static {
        GuestDetail defaultInstance = new GuestDetail();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GuestDetail.class, defaultInstance);
    }

    public static GuestDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GuestDetail> PARSER;

    public static com.google.protobuf.Parser<GuestDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static GuestDetail parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (GuestDetail) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GuestDetail parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (GuestDetail) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GuestDetail parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (GuestDetail) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GuestDetail parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (GuestDetail) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GuestDetail parseFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GuestDetail parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GuestDetail parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GuestDetail parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GuestDetail.GuestDetailBuilder newBuilder(GuestDetail prototype) {
        return (GuestDetail.GuestDetailBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
