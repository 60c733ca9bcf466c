/*
 * Exposes the network entry points: the common, user and payment API interfaces, the gRPC common
 * service and the base Retrofit instance.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.network.api.CommonServiceApi;
import com.ralnotec.sdk.network.api.PaymentServiceApi;
import com.ralnotec.sdk.network.api.UserApi;

import retrofit2.Retrofit;

public interface NetworkServiceComponent {

    CommonServiceApi getCommonServiceApi();

    UserApi getUserApi();

    PaymentServiceApi getPaymentServiceApi();

    /**
     * RpcComponent.getCartOrderService returns this same ICommonService type.
     */
    ICommonService getGrpcCommonServiceApi();

    Retrofit baseRetrofit();
}
