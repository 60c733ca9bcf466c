package com.torverio.bus.v1.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PaginatedResponse extends
        GeneratedMessageLite<
                PaginatedResponse, PaginatedResponse.Builder> implements
        MessageLiteOrBuilder {
    private PaginatedResponse() {
    }

    public static final int TOTAL_ELEMENTS_FIELD_NUMBER = 1;
    private long totalElements_;

    private void clearTotalElements() {

        totalElements_ = 0L;
    }

    /*
     * Total number of elements
     *
     * <code>int64 total_elements = 1;</code>
     * @return The totalElements.
     */
    public long getTotalElements() {
        return totalElements_;
    }

    /*
     * Total number of elements
     *
     * <code>int64 total_elements = 1;</code>
     * @param value The totalElements to set.
     */
    private void setTotalElements(long value) {

        totalElements_ = value;
    }

    public static final int TOTAL_PAGES_FIELD_NUMBER = 2;
    private int totalPages_;

    private void clearTotalPages() {

        totalPages_ = 0;
    }

    /*
     * Total number of pages of elements
     *
     * <code>int32 total_pages = 2;</code>
     * @return The totalPages.
     */
    public int getTotalPages() {
        return totalPages_;
    }

    /*
     * Total number of pages of elements
     *
     * <code>int32 total_pages = 2;</code>
     * @param value The totalPages to set.
     */
    private void setTotalPages(int value) {

        totalPages_ = value;
    }

    public static final int SIZE_FIELD_NUMBER = 3;
    private int size_;

    private void clearSize() {

        size_ = 0;
    }

    /*
     * Size of the page
     *
     * <code>int32 size = 3;</code>
     * @return The size.
     */
    public int getSize() {
        return size_;
    }

    /*
     * Size of the page
     *
     * <code>int32 size = 3;</code>
     * @param value The size to set.
     */
    private void setSize(int value) {

        size_ = value;
    }

    public static final int NUMBER_FIELD_NUMBER = 4;
    private int number_;

    private void clearNumber() {

        number_ = 0;
    }

    /*
     * Number of the page
     *
     * <code>int32 number = 4;</code>
     * @return The number.
     */
    public int getNumber() {
        return number_;
    }

    /*
     * Number of the page
     *
     * <code>int32 number = 4;</code>
     * @param value The number to set.
     */
    private void setNumber(int value) {

        number_ = value;
    }

    public static final int NUMBER_OF_ELEMENTS_FIELD_NUMBER = 5;
    private int numberOfElements_;

    private void clearNumberOfElements() {

        numberOfElements_ = 0;
    }

    /*
     * Number of elements in this page
     *
     * <code>int32 number_of_elements = 5;</code>
     * @return The numberOfElements.
     */
    public int getNumberOfElements() {
        return numberOfElements_;
    }

    /*
     * Number of elements in this page
     *
     * <code>int32 number_of_elements = 5;</code>
     * @param value The numberOfElements to set.
     */
    private void setNumberOfElements(int value) {

        numberOfElements_ = value;
    }

    public static PaginatedResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PaginatedResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PaginatedResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PaginatedResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PaginatedResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PaginatedResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PaginatedResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PaginatedResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PaginatedResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PaginatedResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PaginatedResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PaginatedResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PaginatedResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PaginatedResponse, Builder> implements
            MessageLiteOrBuilder {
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
                return new PaginatedResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "totalElements_",
                        "totalPages_",
                        "size_",
                        "number_",
                        "numberOfElements_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0004" +
                                "\u0003\u0004\u0004\u0004\u0005\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PaginatedResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PaginatedResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<PaginatedResponse>(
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

    private static final PaginatedResponse DEFAULT_INSTANCE;

    static {
        PaginatedResponse defaultInstance = new PaginatedResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PaginatedResponse.class, defaultInstance);
    }

    public static PaginatedResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PaginatedResponse> PARSER;

    public static com.google.protobuf.Parser<PaginatedResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
