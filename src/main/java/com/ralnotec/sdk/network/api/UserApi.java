/*
 * Declares the Retrofit calls for signing up with a one-time code and for transaction history. The
 * three POST calls take their headers from a map, such as one from RequestHeader.getHeaders, and
 * send a string map as the body. The two GET calls take a full URL and pass the token as the
 * Authorization header.
 */
package com.ralnotec.sdk.network.api;

import com.ralnotec.sdk.model.Module;
import com.ralnotec.sdk.model.SignUpResponse;
import com.ralnotec.sdk.model.TransactionHistoryResponse;

import j.d.n_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UserApi {

    @POST("partner-identity/v1/auth/otp/generate")
    n_2<Object> generateOtp(@HeaderMap Map<String, String> headers, @Body Map<String, String> jsonObject);

    @POST("partner-identity/v1/auth/otp/resend")
    n_2<Object> resendOtpRequest(@HeaderMap Map<String, String> headers, @Body Map<String, String> jsonObject);

    @POST("partner-identity/v1/auth/signup")
    n_2<SignUpResponse> submitOtp(@HeaderMap Map<String, String> headers, @Body Map<String, String> jsonObject);

    @GET
    n_2<TransactionHistoryResponse> fetchTransactionHistoryModule(@Url String fetchTransactionHistoryModuleUrl, @Header("Authorization") String token);

    @GET
    n_2<List<Module>> fetchTransactionHistoryCategory(@Url String fetchTransactionHistoryCategoryUrl, @Header("Authorization") String token);

}
