package com.common.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public  final class CategoryListCouponsRequest extends
        GeneratedMessageLite<
                CategoryListCouponsRequest, CategoryListCouponsRequest.CategoryListCouponsRequestBuilder>
        implements MessageLiteOrBuilder {
    private CategoryListCouponsRequest() {
        cartUid_ = "";
    }
    public static final int CART_UID_FIELD_NUMBER = 1;
    private String cartUid_;

    private void clearCartUid() {

        cartUid_ = getDefaultInstance().getCartUid();
    }

    private static final CategoryListCouponsRequest DEFAULT_INSTANCE;
    static {
        CategoryListCouponsRequest defaultInstance = new CategoryListCouponsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CategoryListCouponsRequest.class, defaultInstance);
    }

    public static CategoryListCouponsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CategoryListCouponsRequest> PARSER;

    public static CategoryListCouponsRequestBuilder newBuilder() {
        return (CategoryListCouponsRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CategoryListCouponsRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CategoryListCouponsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException{
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CategoryListCouponsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCartUid(
            String value) {
        value.getClass();

        cartUid_ = value;
    }

    private void setCartUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        cartUid_ = value.toStringUtf8();
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CategoryListCouponsRequest();
            }
            case NEW_BUILDER: {
                return new CategoryListCouponsRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "cartUid_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000" +
                                "\u0000" +
                                "\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CategoryListCouponsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryListCouponsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CategoryListCouponsRequest>(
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

    public String getCartUid() {
        return cartUid_;
    }

    public ByteString
    getCartUidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cartUid_);
    }
    public static CategoryListCouponsRequestBuilder newBuilder(CategoryListCouponsRequest prototype) {
        return (CategoryListCouponsRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CategoryListCouponsRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CategoryListCouponsRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CategoryListCouponsRequest parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CategoryListCouponsRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CategoryListCouponsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CategoryListCouponsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CategoryListCouponsRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CategoryListCouponsRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CategoryListCouponsRequest parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CategoryListCouponsRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class CategoryListCouponsRequestBuilder extends
            GeneratedMessageLite.Builder<
                    CategoryListCouponsRequest, CategoryListCouponsRequestBuilder>
            implements MessageLiteOrBuilder {
        // Construct using com.common.proto.messages.CategoryListCouponsRequest.newBuilder()
        private CategoryListCouponsRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
