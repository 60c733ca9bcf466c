package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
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

public final class HotelPolicyResponse extends
        GeneratedMessageLite<HotelPolicyResponse, HotelPolicyResponse.HotelPolicyResponseBuilder> implements
        MessageLiteOrBuilder {

    public static final int CANCELLATIONPOLICYDATA_FIELD_NUMBER = 1;

    /**
     * The status.
     */
    public static final int STATUS_FIELD_NUMBER = 2;

    /**
     * The default instance.
     */
    private static final HotelPolicyResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new HotelPolicyResponse();
        GeneratedMessageLite.registerDefaultInstance(HotelPolicyResponse.class, DEFAULT_INSTANCE);
    }

    /**
     * The parser.
     */
    private static volatile Parser<HotelPolicyResponse> PARSER;

    /**
     * The cancellationpolicydata.
     */
    private HotelPolicyData cancellationPolicyData_;

    /**
     * The status.
     */
    private ResponseStatus status_;

    /**
     * Constructor for HotelPolicyResponse
     */
    private HotelPolicyResponse() {
    }

    /**
     * Instantiates a new builder.
     *
     * @return the builder
     */
    public static HotelPolicyResponseBuilder newBuilder() {
        return (HotelPolicyResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Instantiates a new builder with initial value.
     *
     * @param response the prototype message from which
     *                 to copy initial values
     * @return the builder
     */
    public static HotelPolicyResponseBuilder newBuilder(HotelPolicyResponse response) {
        return (HotelPolicyResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
    }

    /**
     * Gets the default instance.
     *
     * @return the default instance
     */
    public static HotelPolicyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses the delimited from.
     *
     * @param inputStream the input stream
     * @return the hotel policy response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyResponse parseDelimitedFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Parses the delimited from.
     *
     * @param inputStream           the input stream
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyResponse parseDelimitedFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream,
                extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param byteString the byte string
     * @return the hotel policy response
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyResponse parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    /**
     * Parses the from.
     *
     * @param byteString            the byte string
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy response
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyResponse parseFrom(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param byteBuffer the byte buffer
     * @return the hotel policy response
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyResponse parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * Parses the from.
     *
     * @param byteBuffer            the byte buffer
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy response
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyResponse parseFrom(ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param codedInputStream the coded input stream
     * @return the hotel policy response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyResponse parseFrom(CodedInputStream codedInputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    /**
     * Parses the from.
     *
     * @param codedInputStream      the coded input stream
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyResponse parseFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream,
                extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param inputStream the input stream
     * @return the hotel policy response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Parses the from.
     *
     * @param inputStream           the input stream
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static HotelPolicyResponse parseFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Parses the from.
     *
     * @param bytes the bytes
     * @return the hotel policy response
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyResponse parseFrom(byte[] bytes)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    /**
     * Parses the from.
     *
     * @param bytes                 the bytes
     * @param extensionRegistryLite the extension registry lite
     * @return the hotel policy response
     * @throws InvalidProtocolBufferException the invalid protocol buffer exception
     */
    public static HotelPolicyResponse parseFrom(byte[] bytes,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    /**
     * Parser.
     *
     * @return the parser
     */
    public static Parser<HotelPolicyResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Clear cancellation policy data.
     */
    private void clearCancellationPolicyData() {
        cancellationPolicyData_ = null;
    }

    /**
     * Clear status.
     */
    private void clearStatus() {
        status_ = null;
    }

    /**
     * Merge cancellation policy data.
     *
     * @param value the value
     */
    private void mergeCancellationPolicyData(HotelPolicyData value) {
        value.getClass();
        if (cancellationPolicyData_ != null
                && cancellationPolicyData_ != HotelPolicyData.getDefaultInstance()) {
            cancellationPolicyData_ =
                    HotelPolicyData.newBuilder(cancellationPolicyData_).mergeFrom(value)
                            .buildPartial();
        } else {
            cancellationPolicyData_ = value;
        }
    }

    /**
     * Merge status.
     *
     * @param value the value
     */
    private void mergeStatus(ResponseStatus value) {
        value.getClass();
        if (status_ != null && status_ != ResponseStatus.getDefaultInstance()) {
            status_ =
                    ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
            status_ = value;
        }
    }

    /**
     * Sets the cancellation policy data.
     *
     * @param value the new cancellation policy data
     */
    private void setCancellationPolicyData(HotelPolicyData value) {
        value.getClass();
        cancellationPolicyData_ = value;
    }

    /**
     * Sets the status.
     *
     * @param value the new status
     */
    private void setStatus(ResponseStatus value) {
        value.getClass();
        status_ = value;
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
                return new HotelPolicyResponse();
            case NEW_BUILDER:
                return new HotelPolicyResponseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"cancellationPolicyData_", "status_",};
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HotelPolicyResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (HotelPolicyResponse.class) {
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
     * Gets the cancellationpolicydata.
     *
     * @return the cancellationpolicydata
     */
    public HotelPolicyData getCancellationPolicyData() {
        return cancellationPolicyData_ == null ? HotelPolicyData.getDefaultInstance()
                : cancellationPolicyData_;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public ResponseStatus getStatus() {
        return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
    }

    /**
     * Checks if is cancellation policy data.
     *
     * @return true, if is cancellation policy data
     */
    public boolean hasCancellationPolicyData() {
        return cancellationPolicyData_ != null;
    }

    /**
     * Checks if is status.
     *
     * @return true, if is status
     */
    public boolean hasStatus() {
        return status_ != null;
    }

    /**
     * The Class HotelPolicyResponseBuilder.
     */
    public static final class HotelPolicyResponseBuilder extends
            GeneratedMessageLite.Builder<HotelPolicyResponse, HotelPolicyResponseBuilder> implements
            MessageLiteOrBuilder {

        private HotelPolicyResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
