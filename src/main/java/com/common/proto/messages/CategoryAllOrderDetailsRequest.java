package com.common.proto.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CategoryAllOrderDetailsRequest extends GeneratedMessageLite<CategoryAllOrderDetailsRequest,
        CategoryAllOrderDetailsRequest.Builder> implements MessageLiteOrBuilder {
    public static final int ORDER_ID_FIELD_NUMBER = 1;

    private CategoryAllOrderDetailsRequest() {
        orderId_ = emptyProtobufList();
    }

    private Internal.ProtobufList<String> orderId_;
    /**
     * repeated string order_id = 1;
     * @return A list containing the orderId.
     */
    public java.util.List<String> getOrderIdList() {
        return orderId_;
    }
    /**
     * repeated string order_id = 1;
     * @return The count of orderId.
     */
    public int getOrderIdCount() {
        return orderId_.size();
    }
    /**
     * repeated string order_id = 1;
     * @param index The index of the element to return.
     * @return The orderId at the given index.
     */
    public String getOrderId(int index) {
        return orderId_.get(index);
    }
    /**
     * repeated string order_id = 1;
     * @param index The index of the value to return.
     * @return The bytes of the orderId at the given index.
     */
    public ByteString
    getOrderIdBytes(int index) {
        return ByteString.copyFromUtf8(
                orderId_.get(index));
    }
    /**
     * repeated string order_id = 1;
     * @param index The index to set the value at.
     * @param value The orderId to set.
     */
    private void setOrderId(
            int index, String value) {
        value.getClass();
        ensureOrderIdIsMutable();
        orderId_.set(index, value);
    }
    /**
     * repeated string order_id = 1;
     * @param value The orderId to add.
     */
    private void addOrderId(
            String value) {
        value.getClass();
        ensureOrderIdIsMutable();
        orderId_.add(value);
    }
    /**
     * repeated string order_id = 1;
     * @param values The orderId to add.
     */
    private void addAllOrderId(
            Iterable<String> values) {
        ensureOrderIdIsMutable();
        AbstractMessageLite.addAll(
                values, orderId_);
    }
    /**
     * repeated string order_id = 1;
     */
    private void clearOrderId() {
        orderId_ = emptyProtobufList();
    }
    /**
     * repeated string order_id = 1;
     * @param value The bytes of the orderId to add.
     */
    private void addOrderIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureOrderIdIsMutable();
        orderId_.add(value.toStringUtf8());
    }
    private void ensureOrderIdIsMutable() {
        Internal.ProtobufList<String> tmp = orderId_;
        if (!tmp.isModifiable()) {
            orderId_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    public static CategoryAllOrderDetailsRequest parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }




    public static CategoryAllOrderDetailsRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CategoryAllOrderDetailsRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CategoryAllOrderDetailsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CategoryAllOrderDetailsRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using com.common.proto.messages.CategoryAllOrderDetailsRequest.newBuilder()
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
                return new CategoryAllOrderDetailsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "orderId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                                "\u0001\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CategoryAllOrderDetailsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryAllOrderDetailsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final CategoryAllOrderDetailsRequest DEFAULT_INSTANCE;
    
    static {
        CategoryAllOrderDetailsRequest defaultInstance = new CategoryAllOrderDetailsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CategoryAllOrderDetailsRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<CategoryAllOrderDetailsRequest> PARSER;

    public static Parser<CategoryAllOrderDetailsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static CategoryAllOrderDetailsRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CategoryAllOrderDetailsRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CategoryAllOrderDetailsRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

}
