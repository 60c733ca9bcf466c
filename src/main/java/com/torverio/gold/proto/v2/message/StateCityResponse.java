package com.torverio.gold.proto.v2.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code StateCityResponse}
 */
public final class StateCityResponse extends
        GeneratedMessageLite<
                StateCityResponse, StateCityResponse.StateCityResponseBuilder> implements
        // @@protoc_insertion_point(message_implements:StateCityResponse)
        MessageLiteOrBuilder {
    private StateCityResponse() {
        pincode_ = "";
        city_ = "";
        state_ = "";
        infoText_ = "";
    }

    public static final int IS_SERVICEABLE_FIELD_NUMBER = 1;
    private boolean isServiceable_;

    /**
     * <pre>
     *是否可服务
     * </pre>
     *
     * <code>bool is_serviceable = 1;</code>
     */
    public boolean getIsServiceable() {
        return isServiceable_;
    }

    private void setIsServiceable(boolean value) {

        isServiceable_ = value;
    }

    private void clearIsServiceable() {

        isServiceable_ = false;
    }

    public static final int PINCODE_FIELD_NUMBER = 2;
    private String pincode_;

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 2;</code>
     */
    public String getPincode() {
        return pincode_;
    }

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 2;</code>
     */
    public ByteString getPincodeBytes() {
        return ByteString.copyFromUtf8(pincode_);
    }

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 2;</code>
     */
    private void setPincode(
            String value) {
        value.getClass();

        pincode_ = value;
    }

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 2;</code>
     */
    private void clearPincode() {

        pincode_ = getDefaultInstance().getPincode();
    }

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 2;</code>
     */
    private void setPincodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        pincode_ = value.toStringUtf8();
    }

    public static final int CITY_FIELD_NUMBER = 3;
    private String city_;

    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 3;</code>
     */
    public String getCity() {
        return city_;
    }

    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 3;</code>
     */
    public ByteString getCityBytes() {
        return ByteString.copyFromUtf8(city_);
    }

    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 3;</code>
     */
    private void setCity(
            String value) {
        value.getClass();

        city_ = value;
    }

    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 3;</code>
     */
    private void clearCity() {

        city_ = getDefaultInstance().getCity();
    }

    /**
     * <pre>
     *城市
     * </pre>
     *
     * <code>string city = 3;</code>
     */
    private void setCityBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        city_ = value.toStringUtf8();
    }

    public static final int STATE_FIELD_NUMBER = 4;
    private String state_;

    /**
     * <pre>
     *省
     * </pre>
     *
     * <code>string state = 4;</code>
     */
    public String getState() {
        return state_;
    }

    /**
     * <pre>
     *省
     * </pre>
     *
     * <code>string state = 4;</code>
     */
    public ByteString getStateBytes() {
        return ByteString.copyFromUtf8(state_);
    }

    /**
     * <pre>
     *省
     * </pre>
     *
     * <code>string state = 4;</code>
     */
    private void setState(
            String value) {
        value.getClass();

        state_ = value;
    }

    /**
     * <pre>
     *省
     * </pre>
     *
     * <code>string state = 4;</code>
     */
    private void clearState() {

        state_ = getDefaultInstance().getState();
    }

    /**
     * <pre>
     *省
     * </pre>
     *
     * <code>string state = 4;</code>
     */
    private void setStateBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        state_ = value.toStringUtf8();
    }

    public static final int INFO_TEXT_FIELD_NUMBER = 5;
    private String infoText_;

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 5;</code>
     */
    public String getInfoText() {
        return infoText_;
    }

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 5;</code>
     */
    public ByteString getInfoTextBytes() {
        return ByteString.copyFromUtf8(infoText_);
    }

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 5;</code>
     */
    private void setInfoText(
            String value) {
        value.getClass();

        infoText_ = value;
    }

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 5;</code>
     */
    private void clearInfoText() {

        infoText_ = getDefaultInstance().getInfoText();
    }

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 5;</code>
     */
    private void setInfoTextBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        infoText_ = value.toStringUtf8();
    }

    public static StateCityResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StateCityResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateCityResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StateCityResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateCityResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StateCityResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateCityResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StateCityResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateCityResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StateCityResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateCityResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StateCityResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateCityResponseBuilder newBuilder() {
        return (StateCityResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StateCityResponseBuilder newBuilder(StateCityResponse prototype) {
        return (StateCityResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code StateCityResponse}
     */
    public static final class StateCityResponseBuilder extends
            GeneratedMessageLite.Builder<
                    StateCityResponse, StateCityResponseBuilder> implements
            // @@protoc_insertion_point(builder_implements:StateCityResponse)
            MessageLiteOrBuilder {
        // Construct using com.torverio.gold.proto.v2.message.StateCityResponse.newBuilder()
        private StateCityResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *是否可服务
         * </pre>
         *
         * <code>bool is_serviceable = 1;</code>
         */
        public StateCityResponseBuilder setIsServiceable(boolean value) {
            copyOnWrite();
            instance.setIsServiceable(value);
            return this;
        }

        /**
         * <pre>
         *是否可服务
         * </pre>
         *
         * <code>bool is_serviceable = 1;</code>
         */
        public StateCityResponseBuilder clearIsServiceable() {
            copyOnWrite();
            instance.clearIsServiceable();
            return this;
        }


        /**
         * <pre>
         *pin码
         * </pre>
         *
         * <code>string pincode = 2;</code>
         */
        public StateCityResponseBuilder setPincode(
                String value) {
            copyOnWrite();
            instance.setPincode(value);
            return this;
        }

        /**
         * <pre>
         *pin码
         * </pre>
         *
         * <code>string pincode = 2;</code>
         */
        public StateCityResponseBuilder clearPincode() {
            copyOnWrite();
            instance.clearPincode();
            return this;
        }

        /**
         * <pre>
         *pin码
         * </pre>
         *
         * <code>string pincode = 2;</code>
         */
        public StateCityResponseBuilder setPincodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPincodeBytes(value);
            return this;
        }


        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 3;</code>
         */
        public StateCityResponseBuilder setCity(
                String value) {
            copyOnWrite();
            instance.setCity(value);
            return this;
        }

        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 3;</code>
         */
        public StateCityResponseBuilder clearCity() {
            copyOnWrite();
            instance.clearCity();
            return this;
        }

        /**
         * <pre>
         *城市
         * </pre>
         *
         * <code>string city = 3;</code>
         */
        public StateCityResponseBuilder setCityBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCityBytes(value);
            return this;
        }


        /**
         * <pre>
         *省
         * </pre>
         *
         * <code>string state = 4;</code>
         */
        public StateCityResponseBuilder setState(
                String value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        /**
         * <pre>
         *省
         * </pre>
         *
         * <code>string state = 4;</code>
         */
        public StateCityResponseBuilder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        /**
         * <pre>
         *省
         * </pre>
         *
         * <code>string state = 4;</code>
         */
        public StateCityResponseBuilder setStateBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStateBytes(value);
            return this;
        }


        /**
         * <pre>
         *展示信息
         * </pre>
         *
         * <code>string info_text = 5;</code>
         */
        public StateCityResponseBuilder setInfoText(
                String value) {
            copyOnWrite();
            instance.setInfoText(value);
            return this;
        }

        /**
         * <pre>
         *展示信息
         * </pre>
         *
         * <code>string info_text = 5;</code>
         */
        public StateCityResponseBuilder clearInfoText() {
            copyOnWrite();
            instance.clearInfoText();
            return this;
        }

        /**
         * <pre>
         *展示信息
         * </pre>
         *
         * <code>string info_text = 5;</code>
         */
        public StateCityResponseBuilder setInfoTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setInfoTextBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:StateCityResponse)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StateCityResponse();
            }
            case NEW_BUILDER: {
                return new StateCityResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isServiceable_",
                        "pincode_",
                        "city_",
                        "state_",
                        "infoText_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<StateCityResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (StateCityResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StateCityResponse>(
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


    // @@protoc_insertion_point(class_scope:StateCityResponse)
    private static final StateCityResponse DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new StateCityResponse();
        GeneratedMessageLite.registerDefaultInstance(StateCityResponse.class, DEFAULT_INSTANCE);
    }

    public static StateCityResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StateCityResponse> PARSER;

    public static com.google.protobuf.Parser<StateCityResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
