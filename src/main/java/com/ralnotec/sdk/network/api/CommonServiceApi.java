/*
 * Declares three Retrofit GET calls whose full URL is passed per call through @Url. Each sends the
 * given token as the Authorization header exactly as passed, so any prefix must already be in the
 * argument.
 */
package com.ralnotec.sdk.network.api;

import com.ralnotec.sdk.model.OrderStatusResponse;
import com.ralnotec.sdk.model.RefundStatusResponse;
import com.ralnotec.sdk.model.TotalOrderValueResponse;

import j.d.n_2;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface CommonServiceApi {

    @GET
    n_2<OrderStatusResponse> getOrderStatusSummary(@Url String orderStatusUrl, @Header("Authorization") String token);

    @GET
    n_2<TotalOrderValueResponse> getTotalOrderDetails(@Url String getTotalOrderAmountSummaryUrl, @Header("Authorization") String token);

    @GET
    n_2<List<RefundStatusResponse>> getRefundData(@Url String refundDetailsUrl, @Header("Authorization") String token);
}
