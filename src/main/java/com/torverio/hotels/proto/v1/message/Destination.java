package com.torverio.hotels.proto.v1.message;

public final class Destination extends
        com.google.protobuf.GeneratedMessageLite<
                Destination, Destination.DestinationBuilder> implements
        DestinationOrBuilder {
    private Destination() {
        type_ = 0;
        title_ = "";
        subTitle_ = "";
        deeplink_ = "";
        imgUrl_ = "";
    }

    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;

        public String getTitle() {
        return title_;
    }

        public com.google.protobuf.ByteString getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }

    private void setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
    }

    private void clearTitle() {
        title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int SUBTITLE_FIELD_NUMBER = 2;
    private String subTitle_;

        public String getSubTitle() {
        return subTitle_;
    }

        public com.google.protobuf.ByteString getSubTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(subTitle_);
    }

    private void setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        subTitle_ = value;
    }

    private void clearSubTitle() {
        subTitle_ = getDefaultInstance().getSubTitle();
    }

    private void setSubTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        subTitle_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;

        public int getTypeValue() {
        return type_;
    }

        public PlaceType getType() {
        PlaceType result = PlaceType.forNumber(type_);
        return result == null ? PlaceType.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
        type_ = value;
    }

    private void setType(PlaceType value) {
        type_ = value.getNumber();
    }

    private void clearType() {
        type_ = 0;
    }

    public static final int LATITUDE_FIELD_NUMBER = 4;
    private double latitude_;

        public double getLatitude() {
        return latitude_;
    }

    private void setLatitude(double value) {

        latitude_ = value;
    }

    private void clearLatitude() {
        latitude_ = 0.0;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 5;
    private double longitude_;

        public double getLongitude() {
        return longitude_;
    }

    private void setLongitude(double value) {

        longitude_ = value;
    }

    private void clearLongitude() {
        longitude_ = 0.0;
    }

    public static final int ID_FIELD_NUMBER = 6;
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

    public static final int DEEPLINK_FIELD_NUMBER = 7;
    private String deeplink_;

        public String getDeeplink() {
        return deeplink_;
    }

        public com.google.protobuf.ByteString getDeeplinkBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(deeplink_);
    }

    private void setDeeplink(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        deeplink_ = value;
    }

    private void clearDeeplink() {
        deeplink_ = getDefaultInstance().getDeeplink();
    }

    private void setDeeplinkBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        deeplink_ = value.toStringUtf8();

    }

    public static final int IMGURL_FIELD_NUMBER = 8;
    private String imgUrl_;

        public String getImgUrl() {
        return imgUrl_;
    }

        public com.google.protobuf.ByteString getImgUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(imgUrl_);
    }

    private void setImgUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        imgUrl_ = value;
    }

    private void clearImgUrl() {
        imgUrl_ = getDefaultInstance().getImgUrl();
    }

    private void setImgUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        imgUrl_ = value.toStringUtf8();

    }

    public static Destination parseFrom(
            java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Destination parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Destination parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Destination parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Destination parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Destination parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Destination parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Destination parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Destination parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Destination parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Destination parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Destination parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DestinationBuilder newBuilder() {
        return (DestinationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DestinationBuilder newBuilder(Destination prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class DestinationBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Destination, DestinationBuilder> implements
            DestinationOrBuilder {
        private DestinationBuilder() {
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
                return new Destination();
            }
            case NEW_BUILDER: {
                return new DestinationBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "title_",
                        "subTitle_",
                        "type_",
                        "latitude_",
                        "longitude_",
                        "id_",
                        "deeplink_",
                        "imgUrl_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\f" +
                                "\u0004\u0000\u0005\u0000\u0006\u0004\u0007Ȉ\bȈ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Destination> parser = PARSER;
                if (parser == null) {
                    synchronized (Destination.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Destination>(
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


    private static final Destination DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Destination();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Destination.class, DEFAULT_INSTANCE);
    }

    public static Destination getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Destination> PARSER;

    public static com.google.protobuf.Parser<Destination> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
