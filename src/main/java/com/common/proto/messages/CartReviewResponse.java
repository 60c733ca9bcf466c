package com.common.proto.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CartReviewResponse extends GeneratedMessageLite<CartReviewResponse,
        CartReviewResponse.Builder> implements MessageLiteOrBuilder {
    public static final int ADD_ON_DATA_FIELD_NUMBER = 5;
    public static final int CART_DATA_FIELD_NUMBER = 2;
    public static final int CATEGORY_DATA_FIELD_NUMBER = 3;
    public static final int CATEGORY_ID_FIELD_NUMBER = 1;
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 4;

    private CartReviewResponse() {
    }

    private int categoryId_;
    /**
     * int32 category_id = 1;
     * @return The categoryId.
     */
    public int getCategoryId() {
        return categoryId_;
    }
    /**
     * int32 category_id = 1;
     * @param value The categoryId to set.
     */
    private void setCategoryId(int value) {
        
        categoryId_ = value;
    }
    /**
     * int32 category_id = 1;
     */
    private void clearCategoryId() {
        
        categoryId_ = 0;
    }

    private Any cartData_;
    /**
     * .google.protobuf.Any cart_data = 2;
     */
    public boolean hasCartData() {
        return cartData_ != null;
    }
    /**
     * .google.protobuf.Any cart_data = 2;
     */
    public Any getCartData() {
        return cartData_ == null ? Any.getDefaultInstance() : cartData_;
    }
    /**
     * .google.protobuf.Any cart_data = 2;
     */
    private void setCartData(Any value) {
        value.getClass();
        cartData_ = value;
        
    }
    /**
     * .google.protobuf.Any cart_data = 2;
     */
    private void mergeCartData(Any value) {
        value.getClass();
        if (cartData_ != null &&
                cartData_ != Any.getDefaultInstance()) {
            cartData_ =
                    Any.newBuilder(cartData_).mergeFrom(value).buildPartial();
        } else {
            cartData_ = value;
        }
        
    }
    /**
     * .google.protobuf.Any cart_data = 2;
     */
    private void clearCartData() {  cartData_ = null;
        
    }

    private Any categoryData_;
    /**
     * .google.protobuf.Any category_data = 3;
     */
    public boolean hasCategoryData() {
        return categoryData_ != null;
    }
    /**
     * .google.protobuf.Any category_data = 3;
     */
    public Any getCategoryData() {
        return categoryData_ == null ? Any.getDefaultInstance() : categoryData_;
    }
    /**
     * .google.protobuf.Any category_data = 3;
     */
    private void setCategoryData(Any value) {
        value.getClass();
        categoryData_ = value;
        
    }
    /**
     * .google.protobuf.Any category_data = 3;
     */
    private void mergeCategoryData(Any value) {
        value.getClass();
        if (categoryData_ != null &&
                categoryData_ != Any.getDefaultInstance()) {
            categoryData_ =
                    Any.newBuilder(categoryData_).mergeFrom(value).buildPartial();
        } else {
            categoryData_ = value;
        }
        
    }
    /**
     * .google.protobuf.Any category_data = 3;
     */
    private void clearCategoryData() {  categoryData_ = null;
        
    }

    private ResponseStatus responseStatus_;
    /**
     * .torverio.proto.message.ResponseStatus response_status = 4;
     */
    public boolean hasResponseStatus() {
        return responseStatus_ != null;
    }
    /**
     * .torverio.proto.message.ResponseStatus response_status = 4;
     */
    public ResponseStatus getResponseStatus() {
        return responseStatus_ == null ? ResponseStatus.getDefaultInstance() : responseStatus_;
    }
    /**
     * .torverio.proto.message.ResponseStatus response_status = 4;
     */
    private void setResponseStatus(ResponseStatus value) {
        value.getClass();
        responseStatus_ = value;
        
    }
    /**
     * .torverio.proto.message.ResponseStatus response_status = 4;
     */
    private void mergeResponseStatus(ResponseStatus value) {
        value.getClass();
        if (responseStatus_ != null &&
                responseStatus_ != ResponseStatus.getDefaultInstance()) {
            responseStatus_ =
                    ResponseStatus.newBuilder(responseStatus_).mergeFrom(value).buildPartial();
        } else {
            responseStatus_ = value;
        }
        
    }
    /**
     * .torverio.proto.message.ResponseStatus response_status = 4;
     */
    private void clearResponseStatus() {  responseStatus_ = null;
        
    }

    private Any addOnData_;
    /**
     * .google.protobuf.Any add_on_data = 5;
     */
    public boolean hasAddOnData() {
        return addOnData_ != null;
    }
    /**
     * .google.protobuf.Any add_on_data = 5;
     */
    public Any getAddOnData() {
        return addOnData_ == null ? Any.getDefaultInstance() : addOnData_;
    }
    /**
     * .google.protobuf.Any add_on_data = 5;
     */
    private void setAddOnData(Any value) {
        value.getClass();
        addOnData_ = value;
        
    }
    /**
     * .google.protobuf.Any add_on_data = 5;
     */
    private void mergeAddOnData(Any value) {
        value.getClass();
        if (addOnData_ != null &&
                addOnData_ != Any.getDefaultInstance()) {
            addOnData_ =
                    Any.newBuilder(addOnData_).mergeFrom(value).buildPartial();
        } else {
            addOnData_ = value;
        }
        
    }
    /**
     * .google.protobuf.Any add_on_data = 5;
     */
    private void clearAddOnData() {  addOnData_ = null;
        
    }

    public static CartReviewResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CartReviewResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }




    public static CartReviewResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CartReviewResponse parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CartReviewResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CartReviewResponse, Builder> implements
            MessageLiteOrBuilder {
        // Construct using com.common.proto.messages.CartReviewResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * int32 category_id = 1;
         * @param value The categoryId to set.
         * @return This builder for chaining.
         */
        public Builder setCategoryId(int value) {
            copyOnWrite();
            instance.setCategoryId(value);
            return this;
        }
        public Builder setCartData(Any value) {
            copyOnWrite();
            instance.setCartData(value);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CartReviewResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "categoryId_",
                        "cartData_",
                        "categoryData_",
                        "responseStatus_",
                        "addOnData_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000" +
                                "\u0001\u0004\u0002\t\u0003\t\u0004\t\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CartReviewResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CartReviewResponse.class) {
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


    private static final CartReviewResponse DEFAULT_INSTANCE;
    
    static {
        CartReviewResponse defaultInstance = new CartReviewResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CartReviewResponse.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<CartReviewResponse> PARSER;

    public static Parser<CartReviewResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static CartReviewResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CartReviewResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CartReviewResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CartReviewResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CartReviewResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CartReviewResponse parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CartReviewResponse parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CartReviewResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CartReviewResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

}
