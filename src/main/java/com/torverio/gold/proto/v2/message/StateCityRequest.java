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
 * <pre>
 *查询省市信息
 * </pre>
 *
 * Protobuf type {@code StateCityRequest}
 */
public final class StateCityRequest extends
        GeneratedMessageLite<
                StateCityRequest, StateCityRequest.StateCityRequestBuilder> implements
        // @@protoc_insertion_point(message_implements:StateCityRequest)
        MessageLiteOrBuilder {
    private StateCityRequest() {
        pincode_ = "";
    }

    public static final int PINCODE_FIELD_NUMBER = 1;
    private String pincode_;

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 1;</code>
     */
    public String getPincode() {
        return pincode_;
    }

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 1;</code>
     */
    public ByteString getPincodeBytes() {
        return ByteString.copyFromUtf8(pincode_);
    }

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 1;</code>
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
     * <code>string pincode = 1;</code>
     */
    private void clearPincode() {

        pincode_ = getDefaultInstance().getPincode();
    }

    /**
     * <pre>
     *pin码
     * </pre>
     *
     * <code>string pincode = 1;</code>
     */
    private void setPincodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        pincode_ = value.toStringUtf8();
    }

    public static StateCityRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StateCityRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateCityRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StateCityRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateCityRequest parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StateCityRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StateCityRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StateCityRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateCityRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StateCityRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateCityRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StateCityRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateCityRequestBuilder newBuilder() {
        return (StateCityRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StateCityRequestBuilder newBuilder(StateCityRequest prototype) {
        return (StateCityRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *查询省市信息
     * </pre>
     *
     * Protobuf type {@code StateCityRequest}
     */
    public static final class StateCityRequestBuilder extends
            GeneratedMessageLite.Builder<
                    StateCityRequest, StateCityRequestBuilder> implements
            // @@protoc_insertion_point(builder_implements:StateCityRequest)
            MessageLiteOrBuilder {
        // Construct using com.torverio.gold.proto.v2.message.StateCityRequest.newBuilder()
        private StateCityRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *pin码
         * </pre>
         *
         * <code>string pincode = 1;</code>
         */
        public StateCityRequestBuilder setPincode(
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
         * <code>string pincode = 1;</code>
         */
        public StateCityRequestBuilder clearPincode() {
            copyOnWrite();
            instance.clearPincode();
            return this;
        }

        /**
         * <pre>
         *pin码
         * </pre>
         *
         * <code>string pincode = 1;</code>
         */
        public StateCityRequestBuilder setPincodeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPincodeBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:StateCityRequest)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StateCityRequest();
            }
            case NEW_BUILDER: {
                return new StateCityRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "pincode_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<StateCityRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (StateCityRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StateCityRequest>(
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


    // @@protoc_insertion_point(class_scope:StateCityRequest)
    private static final StateCityRequest DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new StateCityRequest();
        GeneratedMessageLite.registerDefaultInstance(StateCityRequest.class, DEFAULT_INSTANCE);
    }

    public static StateCityRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<StateCityRequest> PARSER;

    public static com.google.protobuf.Parser<StateCityRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
