/*
 * Declares the HTTP endpoints the recharge screens call, as a Retrofit interface that
 * RechargeNetworkModule turns into a live client. Every method takes the Authorization header
 * value as its last argument; the presenter here builds that value as "Bearer " plus the user
 * token. Path and query arguments are placed into the relative URLs, and @Body arguments are
 * serialised from the model objects. Most calls return their response type wrapped in n_2, but
 * removeQrData returns a plain Retrofit Call that the caller must execute or enqueue itself.
 */
package com.ralnotec.recharge.network;

import com.ralnotec.recharge.model.BSNLBillData;
import com.ralnotec.recharge.model.CartIDResponse;
import com.ralnotec.recharge.model.CircleData;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.DataCardData;
import com.ralnotec.recharge.model.DthData;
import com.ralnotec.recharge.model.MobileData;
import com.ralnotec.recharge.model.OperatorCircleResponse;
import com.ralnotec.recharge.model.OperatorData;
import com.ralnotec.recharge.model.OperatorPlans;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.RechargeCartReviewResponse;
import com.ralnotec.recharge.model.RemoveAbandonmentCartResponse;
import com.ralnotec.recharge.model.RemoveAdandonmentCartRequest;
import com.ralnotec.recharge.model.SubCategoryDataResponse;
import com.ralnotec.recharge.model.SuggestionData;
import com.ralnotec.recharge.model.ValidationDataResponse;

import j.d.n_2;

import java.util.List;

import n.f0;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RechargeApi {

    @GET("masterdata/v1/country/partner")
    n_2<List<Country>> fetchCountries(@Header("Authorization") String authToken);

    /**
     * Both ids are sent as query strings; the DTH presenter passes its country code and the "dth"
     * subcategory from preferences here.
     */
    @GET("recharge-service/v1/recharge/user-mobiles")
    n_2<SuggestionData> fetchMobileSuggestions(@Query("countryId") String countryId,
            @Query("subCategoryId") String subCategoryID, @Header("Authorization") String authToken);

    @GET("recharge-service/v1/recharge/getSubCategories")
    n_2<SubCategoryDataResponse> fetchSubCategories(@Header("Authorization") String authToken);

    /**
     * The country code and category id are ints placed directly into the path, in that order.
     */
    @GET("recharge-service/v1/recharge/all-operators/{countryCode}/{rechargeCategoryId}")
    n_2<OperatorData> fetchOperators(@Path("countryCode") int countryCode, @Path("rechargeCategoryId") int rechargeCategoryId, @Header("Authorization") String authToken);

    /**
     * The three cart methods post to the same URL and differ only in the body model, so the fields
     * the server receives depend on which recharge type is serialised.
     */
    @POST("recharge-service/cart-service/v1/cart")
    n_2<CartIDResponse> fetchCartIdMobile(@Body MobileData rechargeData, @Header("Authorization") String authToken);

    @POST("recharge-service/cart-service/v1/cart")
    n_2<CartIDResponse> fetchCartIdDth(@Body DthData rechargeData, @Header("Authorization") String authToken);

    @POST("recharge-service/cart-service/v1/cart")
    n_2<CartIDResponse> fetchCartIdDataCard(@Body DataCardData rechargeData, @Header("Authorization") String authToken);

    @GET("recharge-service/v1/recharge/get-bill/{number}")
    n_2<BSNLBillData> fetchBSNLBill(@Path("number") String number, @Header("Authorization") String authToken);

    /**
     * The operatorId path segment is filled from the parameter named planType, so the value passed
     * there must be the operator id.
     */
    @GET("recharge-service/v1/recharge/get-plans/{subCategory}/{operatorId}/{circleId}/{userCurrency}")
    n_2<OperatorPlans> fetchPlans(@Path("subCategory") int subCategory, @Path("operatorId") int planType, @Path("circleId") int circleId, @Path("userCurrency") String clientCurrency, @Header("Authorization") String authToken);

    /**
     * Looks up operator and circle for a number; the country code is a string here, unlike the int
     * in fetchOperators.
     */
    @GET("recharge-service/v1/recharge/get-operator/{countryCode}/{mobileNumber}/{subCategoryId}")
    n_2<OperatorCircleResponse> fetchOperatorCircleFromApi(@Path("countryCode") String countryCode, @Path("mobileNumber") String mobileNumber, @Path("subCategoryId") int subCategoryId, @Header("Authorization") String authToken);

    @GET("recharge-service/v1/recharge/get-circles/{operatorId}")
    n_2<CircleData> fetchCircles(@Path("operatorId") int operatorId, @Header("Authorization") String authToken);

    @GET("recharge-service/v1/recharge/quick-data")
    n_2<QuickRechargeResponse> fetchQuickRecharge(@Header("Authorization") String authToken);

    @GET("recharge-service/v1/recharge/configuration")
    n_2<ValidationDataResponse> fetchValidations(@Header("Authorization") String authToken);

    @GET("recharge-service/v1/recharge/cart-review/{cart_id}")
    n_2<RechargeCartReviewResponse> getCartReviewData(@Path("cart_id") String cartId, @Header("Authorization") String authToken);

    /**
     * Unlike the other calls, this returns a Retrofit Call, so nothing is sent until the caller
     * executes or enqueues it.
     */
    @DELETE("recharge-service/v1/recharge/quick-data/{orderId}")
    Call<f0> removeQrData(@Path("orderId") String orderId, @Header("Authorization") String authToken);

    /**
     * The request object in the POST body says which abandoned cart to remove.
     */
    @POST("recharge-service/v1/recharge/removeAbandonCart")
    n_2<RemoveAbandonmentCartResponse> removeAbandonmentCart(
            @Body RemoveAdandonmentCartRequest removeAdandonmentCartRequest, @Header("Authorization") String authToken);

}
