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
 * Protobuf type {@code ServiceabilityResponse}
 */
public final class ServiceabilityResponse extends
        GeneratedMessageLite<
                ServiceabilityResponse, ServiceabilityResponse.ServiceabilityResponseBuilder> implements
        // @@protoc_insertion_point(message_implements:ServiceabilityResponse)
        MessageLiteOrBuilder {
    private ServiceabilityResponse() {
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

    public static final int INFO_TEXT_FIELD_NUMBER = 2;
    private String infoText_;

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 2;</code>
     */
    public String getInfoText() {
        return infoText_;
    }

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 2;</code>
     */
    public ByteString getInfoTextBytes() {
        return ByteString.copyFromUtf8(infoText_);
    }

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 2;</code>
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
     * <code>string info_text = 2;</code>
     */
    private void clearInfoText() {

        infoText_ = getDefaultInstance().getInfoText();
    }

    /**
     * <pre>
     *展示信息
     * </pre>
     *
     * <code>string info_text = 2;</code>
     */
    private void setInfoTextBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        infoText_ = value.toStringUtf8();
    }

    public static ServiceabilityResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ServiceabilityResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ServiceabilityResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ServiceabilityResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ServiceabilityResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ServiceabilityResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ServiceabilityResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ServiceabilityResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServiceabilityResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ServiceabilityResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServiceabilityResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ServiceabilityResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServiceabilityResponseBuilder newBuilder() {
        return (ServiceabilityResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ServiceabilityResponseBuilder newBuilder(ServiceabilityResponse prototype) {
        return (ServiceabilityResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ServiceabilityResponse}
     */
    public static final class ServiceabilityResponseBuilder extends
            GeneratedMessageLite.Builder<
                    ServiceabilityResponse, ServiceabilityResponseBuilder> implements
            // @@protoc_insertion_point(builder_implements:ServiceabilityResponse)
            MessageLiteOrBuilder {
        // Construct using com.torverio.gold.proto.v2.message.ServiceabilityResponse.newBuilder()
        private ServiceabilityResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *是否可服务
         * </pre>
         *
         * <code>bool is_serviceable = 1;</code>
         */
        public ServiceabilityResponseBuilder setIsServiceable(boolean value) {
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
        public ServiceabilityResponseBuilder clearIsServiceable() {
            copyOnWrite();
            instance.clearIsServiceable();
            return this;
        }


        /**
         * <pre>
         *展示信息
         * </pre>
         *
         * <code>string info_text = 2;</code>
         */
        public ServiceabilityResponseBuilder setInfoText(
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
         * <code>string info_text = 2;</code>
         */
        public ServiceabilityResponseBuilder clearInfoText() {
            copyOnWrite();
            instance.clearInfoText();
            return this;
        }

        /**
         * <pre>
         *展示信息
         * </pre>
         *
         * <code>string info_text = 2;</code>
         */
        public ServiceabilityResponseBuilder setInfoTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setInfoTextBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:ServiceabilityResponse)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ServiceabilityResponse();
            }
            case NEW_BUILDER: {
                return new ServiceabilityResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isServiceable_",
                        "infoText_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ServiceabilityResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ServiceabilityResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ServiceabilityResponse>(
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


    // @@protoc_insertion_point(class_scope:ServiceabilityResponse)
    private static final ServiceabilityResponse DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new ServiceabilityResponse();
        GeneratedMessageLite.registerDefaultInstance(ServiceabilityResponse.class, DEFAULT_INSTANCE);
    }

    public static ServiceabilityResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ServiceabilityResponse> PARSER;

    public static com.google.protobuf.Parser<ServiceabilityResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
