/*
 * Most accessors here come in pairs of a service interface and a matching stub provider. The pairs
 * cover help and support, location, order details, master data, payment gateway, transaction
 * history and the user service. The IAM, common, payment and credit score services have no paired
 * provider. Alongside them sit the channel builder factory, the gRPC control room and a coupons
 * list presenter, which is the one accessor that does not return an RPC type.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.sdk.coupons.contract.CouponsViewPresenterContract;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportService;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportStubProvider;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationService;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataService;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataStubProvider;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsStubProvider;
import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentService;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayService;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayStubProvider;
import com.ralnotec.sdk.grpc.commonservices.seemless.IIamService;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryStubProvider;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserService;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserServiceStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.grpc.factory.IChannelBuilderFactory;
import com.ralnotec.sdk.web.helper.cartreview.grpc.rpc.ICreditScoreService;

/**
 * Exposes the RPC services.
 */
public interface RpcComponent {

    IIamService getIamApiService();

    ILocationService getLocationService();

    /**
     * Named for auth tokens but typed as IUserService. It pairs with getICabAuthStubProvider,
     * which returns the user service stub provider.
     */
    IUserService getAuthTokenService();

    IUserServiceStubProvider getICabAuthStubProvider();

    IPaymentGatewayService getPaymentGatewayService();

    IPaymentGatewayStubProvider getPaymentGatewayStubProvider();

    ITransactionHistoryService getTransactionHistoryService();

    ITransactionHistoryStubProvider getTransactionHistoryStubProvider();

    IChannelBuilderFactory getChannelBuilderFactory();

    IGrpcControlRoom getGrpcControlRoom();

    /**
     * Typed ICommonService, the same type NetworkServiceComponent.getGrpcCommonServiceApi returns.
     * Both accessors are therefore satisfied by the graph's single unqualified ICommonService
     * binding.
     */
    ICommonService getCartOrderService();

    IPaymentService getPaymentService();

    /**
     * Comes from the web cart review package, not from the grpc commonservices packages the other
     * services use.
     */
    ICreditScoreService getCreditScoreService();

    IOrderDetailsService getOrderDetailsService();

    IOrderDetailsStubProvider getOrderDetailsStubProvider();

    IMasterdataService getMasterdataService();

    IMasterdataStubProvider getMasterdataStubProvider();

    IHelpSupportService getHelpSupportService();

    IHelpSupportStubProvider getHelpSupportStubProvider();

    ILocationStubProvider getLocationStubProvider();

    CouponsViewPresenterContract.Presenter provideCouponsListPresenter();


}
