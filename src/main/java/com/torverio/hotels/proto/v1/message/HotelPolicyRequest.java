package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HotelPolicyRequest extends
        GeneratedMessageLite<HotelPolicyRequest, HotelPolicyRequest.HotelPolicyRequestBuilder> implements
        MessageLiteOrBuilder {

    public static final int ORDERID_FIELD_NUMBER = 1;
    private static final HotelPolicyRequest DEFAULT_INSTANCE;

    private static volatile Parser<HotelPolicyRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new HotelPolicyRequest();
        GeneratedMessageLite.registerDefaultInstance(HotelPolicyRequest.class, DEFAULT_INSTANCE);
    }

    private String orderId_ = "";

    /**
     * Constructor for HotelPolicyRequest
     */
    private HotelPolicyRequest() {
    }

    /**
     * Instantiates a new builder.
     *
     * @return the builder
     */
    public static HotelPolicyRequestBuilder newBuilder() {
        return (HotelPolicyRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Instantiates a new builder with initial value.
     *
     * @param request the prototype message from which
     *                to copy initial values
     * @return the builder
     */
    public static HotelPolicyRequestBuilder newBuilder(HotelPolicyRequest request) {
        return (HotelPolicyRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
    }

    /**
     * Gets the default instance.
     *
     * @return the default instance
     */
    public static HotelPolicyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses the delimited from.
     *
     * @param inputStream the input stream
     * @return the hotel policy request
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Parses the delimited from.
     *
     * @param inputStream           the input stream
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy request
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyRequest parseDelimitedFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param byteString the byte string
     * @return the hotel policy request
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyRequest parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    /**
     * Parses the from.
     *
     * @param byteString            the byte string
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy request
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyRequest parseFrom(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param byteBuffer the byte buffer
     * @return the hotel policy request
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyRequest parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * Parses the from.
     *
     * @param byteBuffer            the byte buffer
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy request
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyRequest parseFrom(ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param codedInputStream the coded input stream
     * @return the hotel policy request
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyRequest parseFrom(CodedInputStream codedInputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    /**
     * Parses the from.
     *
     * @param codedInputStream      the coded input stream
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy request
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyRequest parseFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream,
                extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param inputStream the input stream
     * @return the hotel policy request
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Parses the from.
     *
     * @param inputStream           the input stream
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy request
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyRequest parseFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param bytes the bytes
     * @return the hotel policy request
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    /**
     * Parses the from.
     *
     * @param bytes                 the bytes
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy request
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyRequest parseFrom(byte[] bytes,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    /**
     * Parser.
     *
     * @return the parser
     */
    public static Parser<HotelPolicyRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Clear order id.
     */
    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    /**
     * Sets the order id.
     *
     * @param value the new order id
     */
    private void setOrderId(String value) {
        value.getClass();
        this.orderId_ = value;
    }

    /**
     * Sets the order id bytes.
     *
     * @param value the new order id bytes
     */
    private void setOrderIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.orderId_ = value.toStringUtf8();
    }

    /**
     * Dynamic method.
     *
     * @param methodToInvoke the method to invoke
     * @param o              the o
     * @param o1             the o 1
     * @return the object
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke,
            Object o, Object o1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new HotelPolicyRequest();
            case NEW_BUILDER:
                return new HotelPolicyRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"orderId_"};
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HotelPolicyRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelPolicyRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the order id.
     *
     * @return the order id
     */
    public String getOrderId() {
        return orderId_;
    }

    /**
     * Gets the order id as UTF-8 bytes.
     *
     * @return the order id bytes
     */
    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(orderId_);
    }

    /**
     * The Class HotelPolicyRequestBuilder.
     */
    public static final class HotelPolicyRequestBuilder extends
            GeneratedMessageLite.Builder<HotelPolicyRequest, HotelPolicyRequestBuilder> implements
            MessageLiteOrBuilder {

        private HotelPolicyRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
