/*
 * Holds a cart as mapped from JSON by Gson, with nested price and wallet details, and turns it
 * into a GetCartResponse protobuf message. Gson fills the public fields by their serialized names,
 * so the JSON key cartUid lands in cartId. convertToGrpcObj reads priceDetails and walletDetails
 * directly, so both must be set before it is called.
 */
package com.ralnotec.sdk.model;

import com.common.proto.messages.GetCartResponse;
import com.google.gson.annotations.SerializedName;

public class CartDataBean {
    /**
     * The JSON key differs from the field name, so the annotation value, not the field name,
     * decides what is parsed.
     */
    @SerializedName("cartUid")
    public String cartId;

    @SerializedName("partnerId")
    public int partnerId;

    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("cartState")
    public String cartState;

    @SerializedName("priceDetails")
    public PriceDetails priceDetails;

    @SerializedName("modifiedCartAmount")
    public double modifiedCartAmount;

    @SerializedName("walletDetails")
    public WalletDetails walletDetails;

    /**
     * Price breakdown of the cart, copied field by field into the protobuf PriceDetails message.
     */
    public static class PriceDetails {
        @SerializedName("price")
        public double price;

        @SerializedName("discount")
        public double discount;

        @SerializedName("currencySymbol")
        public String currencySymbol;

        @SerializedName("tax")
        public double tax;

        @SerializedName("currencyCode")
        public String currencyCode;
    }

    /**
     * Wallet state attached to the cart; every field is copied into the protobuf WalletDetails
     * message.
     */
    public static class WalletDetails {
        @SerializedName("walletTotalBalance")
        public double walletTotalBalance;

        @SerializedName("walletName")
        public String walletName;

        @SerializedName("walletAppliedAmount")
        public double walletAppliedAmount;

        @SerializedName("banner")
        public String banner;

        @SerializedName("userBlocked")
        public boolean userBlocked;

        @SerializedName("walletRollbackAmount")
        public double walletRollbackAmount;
    }

    // Builds the protobuf message from this bean; a missing banner is sent as an empty string.
    public GetCartResponse convertToGrpcObj() {
        // Each nested message is built into a finished object before being set on the response.
        com.common.proto.messages.PriceDetails.Builder priceDetailsBuilder = com.common.proto.messages.PriceDetails.newBuilder();
        priceDetailsBuilder.setPrice(priceDetails.price);
        priceDetailsBuilder.setCurrencyCode(priceDetails.currencyCode);
        priceDetailsBuilder.setDiscount(priceDetails.discount);
        priceDetailsBuilder.setCurrencySymbol(priceDetails.currencySymbol);
        priceDetailsBuilder.setTax(priceDetails.tax);
        com.common.proto.messages.PriceDetails priceDetails1 = priceDetailsBuilder.build();
        com.common.proto.messages.WalletDetails.Builder walletDetails1Builder = com.common.proto.messages.WalletDetails.newBuilder();
        walletDetails1Builder.setWalletName(walletDetails.walletName);
        walletDetails1Builder.setWalletTotalBalance(walletDetails.walletTotalBalance);
        walletDetails1Builder.setWalletAppliedAmount(walletDetails.walletAppliedAmount);
        walletDetails1Builder.setWalletRollbackAmount(walletDetails.walletRollbackAmount);
        walletDetails1Builder.setUserBlocked(walletDetails.userBlocked);
        walletDetails1Builder.setBanner(walletDetails.banner == null ? "": walletDetails.banner);
        com.common.proto.messages.WalletDetails walletDetails1 = walletDetails1Builder.build();
        // Scalar fields are copied unchanged, with cartId going to setCartUid2, and the two built
        // messages are attached last.
        GetCartResponse.GetCartResponseBuilder builder = GetCartResponse.newBuilder();
        builder.setCartUid2(cartId);
        builder.setCategoryId3(categoryId);
        builder.setPartnerId4(partnerId);
        builder.setCartState6(cartState);
        builder.setModifiedCartAmount9(modifiedCartAmount);
        builder.setPriceDetails5(priceDetails1);
        builder.setWalletDetails8(walletDetails1);

        return builder.build();
    }
}
