package com.common.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code com.common.proto.messages.GetCartResponse}
 */
public final class GetCartResponse extends
        GeneratedMessageLite<GetCartResponse,
                GetCartResponse.GetCartResponseBuilder> implements
        MessageLiteOrBuilder {
    private GetCartResponse() {
        cartUid_ = "";
        cartState_ = "";
        cartItems_ = emptyProtobufList();
        additionalCharge_ = emptyProtobufList();
    }

    public static final int RESPONSE_FIELD_NUMBER = 1;
    private com.torverio.proto.message.ResponseStatus response_;

    public boolean hasResponse() {
        return response_ != null;
    }

    public com.torverio.proto.message.ResponseStatus getResponse() {
        return response_ == null ? com.torverio.proto.message.ResponseStatus.getDefaultInstance() : response_;
    }

    private void setResponse(com.torverio.proto.message.ResponseStatus value) {
        value.getClass();
        response_ = value;
    }

    private void mergeResponse(com.torverio.proto.message.ResponseStatus value) {
        value.getClass();
        if (response_ != null &&
                response_ != com.torverio.proto.message.ResponseStatus.getDefaultInstance()) {
            response_ =
                    com.torverio.proto.message.ResponseStatus.newBuilder(response_).mergeFrom(value).buildPartial();
        } else {
            response_ = value;
        }
    }

    private void clearResponse() {
        response_ = null;
    }

    public static final int CART_UID_FIELD_NUMBER = 2;
    private java.lang.String cartUid_;

    public java.lang.String getCartUid() {
        return cartUid_;
    }

    public com.google.protobuf.ByteString
    getCartUidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cartUid_);
    }

    private void setCartUid(
            java.lang.String value) {
        value.getClass();

        cartUid_ = value;
    }

    private void clearCartUid() {

        cartUid_ = getDefaultInstance().getCartUid();
    }

    private void setCartUidBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        cartUid_ = value.toStringUtf8();
    }

    public static final int CATEGORY_ID_FIELD_NUMBER = 3;
    private int categoryId_;

    public int getCategoryId() {
        return categoryId_;
    }

    private void setCategoryId(int value) {

        categoryId_ = value;
    }

    private void clearCategoryId() {

        categoryId_ = 0;
    }

    public static final int PARTNER_ID_FIELD_NUMBER = 4;
    private int partnerId_;

    public int getPartnerId() {
        return partnerId_;
    }

    private void setPartnerId(int value) {

        partnerId_ = value;
    }

    private void clearPartnerId() {

        partnerId_ = 0;
    }

    public static final int PRICE_DETAILS_FIELD_NUMBER = 5;
    private com.common.proto.messages.PriceDetails priceDetails_;

    public boolean hasPriceDetails() {
        return priceDetails_ != null;
    }

    public com.common.proto.messages.PriceDetails getPriceDetails() {
        return priceDetails_ == null ? com.common.proto.messages.PriceDetails.getDefaultInstance() : priceDetails_;
    }

    private void setPriceDetails(com.common.proto.messages.PriceDetails value) {
        value.getClass();
        priceDetails_ = value;
    }

    private void mergePriceDetails(com.common.proto.messages.PriceDetails value) {
        value.getClass();
        if (priceDetails_ != null &&
                priceDetails_ != com.common.proto.messages.PriceDetails.getDefaultInstance()) {
            priceDetails_ =
                    com.common.proto.messages.PriceDetails.newBuilder(priceDetails_).mergeFrom(value).buildPartial();
        } else {
            priceDetails_ = value;
        }
    }

    private void clearPriceDetails() {
        priceDetails_ = null;
    }

    public static final int CART_STATE_FIELD_NUMBER = 6;
    private java.lang.String cartState_;

    public java.lang.String getCartState() {
        return cartState_;
    }

    public com.google.protobuf.ByteString
    getCartStateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cartState_);
    }

    private void setCartState(
            java.lang.String value) {
        value.getClass();

        cartState_ = value;
    }

    private void clearCartState() {

        cartState_ = getDefaultInstance().getCartState();
    }

    private void setCartStateBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        cartState_ = value.toStringUtf8();
    }

    public static final int CART_ITEMS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<com.common.proto.messages.CartItem> cartItems_;

    public java.util.List<com.common.proto.messages.CartItem> getCartItemsList() {
        return cartItems_;
    }

    public java.util.List<? extends com.common.proto.messages.CartItemOrBuilder>
    getCartItemsOrBuilderList() {
        return cartItems_;
    }

    public int getCartItemsCount() {
        return cartItems_.size();
    }

    public com.common.proto.messages.CartItem getCartItems(int index) {
        return cartItems_.get(index);
    }

    public com.common.proto.messages.CartItemOrBuilder getCartItemsOrBuilder(
            int index) {
        return cartItems_.get(index);
    }

    private void ensureCartItemsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<com.common.proto.messages.CartItem> tmp = cartItems_;
        if (!tmp.isModifiable()) {
            cartItems_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCartItems(
            int index, com.common.proto.messages.CartItem value) {
        value.getClass();
        ensureCartItemsIsMutable();
        cartItems_.set(index, value);
    }

    private void addCartItems(com.common.proto.messages.CartItem value) {
        value.getClass();
        ensureCartItemsIsMutable();
        cartItems_.add(value);
    }

    private void addCartItems(
            int index, com.common.proto.messages.CartItem value) {
        value.getClass();
        ensureCartItemsIsMutable();
        cartItems_.add(index, value);
    }

    private void addAllCartItems(
            java.lang.Iterable<? extends com.common.proto.messages.CartItem> values) {
        ensureCartItemsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, cartItems_);
    }

    private void clearCartItems() {
        cartItems_ = emptyProtobufList();
    }

    private void removeCartItems(int index) {
        ensureCartItemsIsMutable();
        cartItems_.remove(index);
    }

    public static final int WALLET_DETAILS_FIELD_NUMBER = 8;
    private com.common.proto.messages.WalletDetails walletDetails_;

    public boolean hasWalletDetails() {
        return walletDetails_ != null;
    }

    public com.common.proto.messages.WalletDetails getWalletDetails() {
        return walletDetails_ == null ? com.common.proto.messages.WalletDetails.getDefaultInstance() : walletDetails_;
    }

    private void setWalletDetails(com.common.proto.messages.WalletDetails value) {
        value.getClass();
        walletDetails_ = value;
    }

    private void mergeWalletDetails(com.common.proto.messages.WalletDetails value) {
        value.getClass();
        if (walletDetails_ != null &&
                walletDetails_ != com.common.proto.messages.WalletDetails.getDefaultInstance()) {
            walletDetails_ =
                    com.common.proto.messages.WalletDetails.newBuilder(walletDetails_).mergeFrom(value).buildPartial();
        } else {
            walletDetails_ = value;
        }
    }

    private void clearWalletDetails() {
        walletDetails_ = null;
    }

    public static final int MODIFIED_CART_AMOUNT_FIELD_NUMBER = 9;
    private double modifiedCartAmount_;

    public double getModifiedCartAmount() {
        return modifiedCartAmount_;
    }

    private void setModifiedCartAmount(double value) {

        modifiedCartAmount_ = value;
    }

    private void clearModifiedCartAmount() {

        modifiedCartAmount_ = 0D;
    }

    public static final int COUPONDATA_FIELD_NUMBER = 10;
    private com.common.proto.messages.CouponData couponData_;

    public boolean hasCouponData() {
        return couponData_ != null;
    }

    public com.common.proto.messages.CouponData getCouponData() {
        return couponData_ == null ? com.common.proto.messages.CouponData.getDefaultInstance() : couponData_;
    }

    private void setCouponData(com.common.proto.messages.CouponData value) {
        value.getClass();
        couponData_ = value;
    }

    private void mergeCouponData(com.common.proto.messages.CouponData value) {
        value.getClass();
        if (couponData_ != null &&
                couponData_ != com.common.proto.messages.CouponData.getDefaultInstance()) {
            couponData_ =
                    com.common.proto.messages.CouponData.newBuilder(couponData_).mergeFrom(value).buildPartial();
        } else {
            couponData_ = value;
        }
    }

    private void clearCouponData() {
        couponData_ = null;
    }

    public static final int ADDITIONAL_CHARGE_FIELD_NUMBER = 11;
    private com.google.protobuf.Internal.ProtobufList<com.common.proto.messages.DeltaCharge> additionalCharge_;

    public java.util.List<com.common.proto.messages.DeltaCharge> getAdditionalChargeList() {
        return additionalCharge_;
    }

    public java.util.List<? extends com.common.proto.messages.DeltaChargeOrBuilder>
    getAdditionalChargeOrBuilderList() {
        return additionalCharge_;
    }

    public int getAdditionalChargeCount() {
        return additionalCharge_.size();
    }

    public com.common.proto.messages.DeltaCharge getAdditionalCharge(int index) {
        return additionalCharge_.get(index);
    }

    public com.common.proto.messages.DeltaChargeOrBuilder getAdditionalChargeOrBuilder(
            int index) {
        return additionalCharge_.get(index);
    }

    private void ensureAdditionalChargeIsMutable() {
        com.google.protobuf.Internal.ProtobufList<com.common.proto.messages.DeltaCharge> tmp = additionalCharge_;
        if (!tmp.isModifiable()) {
            additionalCharge_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAdditionalCharge(
            int index, com.common.proto.messages.DeltaCharge value) {
        value.getClass();
        ensureAdditionalChargeIsMutable();
        additionalCharge_.set(index, value);
    }

    private void addAdditionalCharge(com.common.proto.messages.DeltaCharge value) {
        value.getClass();
        ensureAdditionalChargeIsMutable();
        additionalCharge_.add(value);
    }

    private void addAdditionalCharge(
            int index, com.common.proto.messages.DeltaCharge value) {
        value.getClass();
        ensureAdditionalChargeIsMutable();
        additionalCharge_.add(index, value);
    }

    private void addAllAdditionalCharge(
            java.lang.Iterable<? extends com.common.proto.messages.DeltaCharge> values) {
        ensureAdditionalChargeIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, additionalCharge_);
    }

    private void clearAdditionalCharge() {
        additionalCharge_ = emptyProtobufList();
    }

    private void removeAdditionalCharge(int index) {
        ensureAdditionalChargeIsMutable();
        additionalCharge_.remove(index);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.common.proto.messages.GetCartResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.common.proto.messages.GetCartResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.common.proto.messages.GetCartResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCartResponseBuilder newBuilder() {
        return (GetCartResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetCartResponseBuilder newBuilder(com.common.proto.messages.GetCartResponse prototype) {
        return (GetCartResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.common.proto.messages.GetCartResponse}
     */
    public static final class GetCartResponseBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.common.proto.messages.GetCartResponse, GetCartResponseBuilder> implements
            MessageLiteOrBuilder {
        // Construct using com.common.proto.messages.GetCartResponse.newBuilder()
        private GetCartResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }


        public GetCartResponseBuilder setCartUid2(
                java.lang.String value) {
            copyOnWrite();
            instance.setCartUid(value);
            return this;
        }

        public GetCartResponseBuilder setCategoryId3(int value) {
            copyOnWrite();
            instance.setCategoryId(value);
            return this;
        }

        public GetCartResponseBuilder setPartnerId4(int value) {
            copyOnWrite();
            instance.setPartnerId(value);
            return this;
        }

        public GetCartResponseBuilder setCartState6(
                java.lang.String value) {
            copyOnWrite();
            instance.setCartState(value);
            return this;
        }

        public GetCartResponseBuilder setModifiedCartAmount9(double value) {
            copyOnWrite();
            instance.setModifiedCartAmount(value);
            return this;
        }

        public GetCartResponseBuilder setPriceDetails5(com.common.proto.messages.PriceDetails value) {
            copyOnWrite();
            instance.setPriceDetails(value);
            return this;
        }

        public GetCartResponseBuilder setWalletDetails8(com.common.proto.messages.WalletDetails value) {
            copyOnWrite();
            instance.setWalletDetails(value);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.common.proto.messages.GetCartResponse();
            }
            case NEW_BUILDER: {
                return new GetCartResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "response_",
                        "cartUid_",
                        "categoryId_",
                        "partnerId_",
                        "priceDetails_",
                        "cartState_",
                        "cartItems_",
                        com.common.proto.messages.CartItem.class,
                        "walletDetails_",
                        "modifiedCartAmount_",
                        "couponData_",
                        "additionalCharge_",
                        com.common.proto.messages.DeltaCharge.class,
                };
                java.lang.String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0002\u0000\u0001\t\u0002" +
                                "\u0208\u0003\u0006\u0004\u0006\u0005\t\u0006\u0208\u0007\u001b\b\t\t\u0000\n" +
                                "\t\u000b\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.common.proto.messages.GetCartResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (com.common.proto.messages.GetCartResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<com.common.proto.messages.GetCartResponse>(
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
        }
        throw new UnsupportedOperationException();
    }


    private static final com.common.proto.messages.GetCartResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new com.common.proto.messages.GetCartResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                com.common.proto.messages.GetCartResponse.class, DEFAULT_INSTANCE);
    }

    public static com.common.proto.messages.GetCartResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.common.proto.messages.GetCartResponse> PARSER;

    public static com.google.protobuf.Parser<com.common.proto.messages.GetCartResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
