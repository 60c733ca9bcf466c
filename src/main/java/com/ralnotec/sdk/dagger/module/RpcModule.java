/*
 * Builds the gRPC client objects in layers. A channel builder factory, set up from the running
 * application's host and environment, feeds a control room. Each service area gets a stub provider
 * built on that control room and a service object that wraps the stub provider. The coupons
 * presenter sits one level higher, on top of the common service. Every method builds a fresh
 * object with new, so whether instances are shared depends on how callers cache them. The
 * RpcModule_ factory classes call these methods by name and pass in dependencies from the layer
 * below.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.coupons.contract.CouponsViewPresenterContract;
import com.ralnotec.sdk.coupons.presenter.CouponsListPresenter;
import com.ralnotec.sdk.grpc.commonservices.common.CommonStubProvider;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonStubProvider;
import com.ralnotec.sdk.grpc.commonservices.help_support.HelpSupportRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.help_support.HelpSupportStubProvider;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportService;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportStubProvider;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationService;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.location.LocationRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.location.LocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataService;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataStubProvider;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.MasterdataRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.MasterdataStubProvider;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsStubProvider;
import com.ralnotec.sdk.grpc.commonservices.order_details.OrderDetailsRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.order_details.OrderDetailsStubProvider;
import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentService;
import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentServiceStubProvider;
import com.ralnotec.sdk.grpc.commonservices.payment.PaymentServiceRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.payment.PaymentServiceStubProvider;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayService;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayStubProvider;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.PaymentGatewayRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.PaymentGatewayStubProvider;
import com.ralnotec.sdk.grpc.commonservices.seemless.IIamService;
import com.ralnotec.sdk.grpc.commonservices.seemless.IIamStubProvider;
import com.ralnotec.sdk.grpc.commonservices.seemless.IamServiceRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.seemless.IamServiceStubProvider;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryStubProvider;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.TransactionHistoryRpcObservableImpl;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.TransactionHistoryStubProvider;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserService;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserServiceStubProvider;
import com.ralnotec.sdk.grpc.commonservices.user_service.UserServiceRpcObservable;
import com.ralnotec.sdk.grpc.commonservices.user_service.UserServiceStubProvider;
import com.ralnotec.sdk.grpc.control_room.GrpcControlRoom;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.grpc.factory.GrpcChannelBuilderFactory;
import com.ralnotec.sdk.grpc.factory.IChannelBuilderFactory;
import com.ralnotec.sdk.web.helper.cartreview.grpc.rpc.CreditScoreService;
import com.ralnotec.sdk.web.helper.cartreview.grpc.rpc.ICreditScoreService;
import com.ralnotec.sdk.web.helper.cartreview.grpc.stub.CreditScoreStubProvider;
import com.ralnotec.sdk.web.helper.cartreview.grpc.stub.ICreditScoreStubProvider;

public class RpcModule {

    /**
     * Host and SDK environment are read from the NucleiApplication singleton each time this is
     * called, not when the module is built. So getInstance must already return a set-up
     * application by the first request. The values are passed by value into the new factory, so a
     * factory built earlier keeps the settings it was given.
     */
    public IChannelBuilderFactory provideChannelBuilderFactory() {
        String grpcServerHost = NucleiApplication.getInstance().getGrpcServerHost();
        int sdkEnvironment = NucleiApplication.getInstance().getSdkEnvironment();
        return new GrpcChannelBuilderFactory(grpcServerHost, sdkEnvironment);
    }

    /**
     * Every stub provider in this module takes this control room as its only argument, so it is
     * the single path through which all service areas reach the channel builder factory.
     */
    public IGrpcControlRoom provideGrpcControlRoom(IChannelBuilderFactory channelBuilderFactory) {
        return new GrpcControlRoom(channelBuilderFactory);
    }

//    Common Stub Factory
    public ICommonStubProvider provideCartOrderStubProvider(IGrpcControlRoom controlRoom) {
        return new CommonStubProvider(controlRoom);
    }
    /**
     * Wraps the common stub provider in ICommonRpcObservableImpl. The coupons presenter below
     * takes this result as its only input, and RpcModule_ProvideCartOrderApiServiceFactory calls
     * it by this name.
     */
    public ICommonService provideCartOrderApiService(ICommonStubProvider stubProvider) {
        return new ICommonRpcObservableImpl(stubProvider);
    }

//    Coupons RPC
    public CouponsViewPresenterContract.Presenter provideCouponsListPresenter(ICommonService commonService) {
        return new CouponsListPresenter(commonService);
    }

//  IAM service RPC
    public IIamStubProvider provideIamServiceStubProvider(IGrpcControlRoom controlRoom) {
        return new IamServiceStubProvider(controlRoom);
    }
    /**
     * RpcModule_ProvideIamApiServiceFactory calls this by name. The result wraps only the IAM stub
     * provider passed in.
     */
    public IIamService provideIamApiService(IIamStubProvider stubProvider) {
        return new IamServiceRpcObservableImpl(stubProvider);
    }

//Masterdata service RPC
    public IMasterdataStubProvider provideMasterdataStubProvider(IGrpcControlRoom controlRoom) {
        return new MasterdataStubProvider(controlRoom);
    }
    /**
     * Like the other services, it holds only its stub provider, so it can be built only after a
     * control room exists.
     */
    public IMasterdataService provideMasterdataService(IMasterdataStubProvider stubProvider) {
        return new MasterdataRpcObservableImpl(stubProvider);
    }

    //Location service RPC
    public ILocationStubProvider provideLocationProvider(IGrpcControlRoom controlRoom) {
        return new LocationStubProvider(controlRoom);
    }
    /**
     * Takes the location stub provider from the method above, not the control room.
     */
    public ILocationService provideLocationService(ILocationStubProvider stubProvider) {
        return new LocationRpcObservableImpl(stubProvider);
    }

    //User service RPC
    public IUserServiceStubProvider provideUserServiceStubProvider(IGrpcControlRoom controlRoom) {
        return new UserServiceStubProvider(controlRoom);
    }
    /**
     * Returns an IUserService built on the user-service stub provider.
     * RpcModule_ProvideCabsAuthTokenFactory calls it as provideCabsAuthToken, so the name and that
     * factory must change together.
     */
    public IUserService provideCabsAuthToken(IUserServiceStubProvider stubProvider) {
        return new UserServiceRpcObservable(stubProvider);
    }

    //orderDetails service RPC
    public IOrderDetailsStubProvider provideOrderDetailStubProvider(IGrpcControlRoom controlRoom) {
        return new OrderDetailsStubProvider(controlRoom);
    }
    /**
     * Wraps the order-details stub provider in a new OrderDetailsRpcObservableImpl on every call.
     */
    public IOrderDetailsService provideOrderDetailService(IOrderDetailsStubProvider stubProvider) {
        return new OrderDetailsRpcObservableImpl(stubProvider);
    }

    //transaction history service RPC
    public ITransactionHistoryStubProvider provideTransactionHistoryStubProvider(IGrpcControlRoom controlRoom) {
        return new TransactionHistoryStubProvider(controlRoom);
    }
    /**
     * Needs a stub provider from the method above, which itself needs the shared control room.
     */
    public ITransactionHistoryService provideTransactionHistoryService(ITransactionHistoryStubProvider stubProvider) {
        return new TransactionHistoryRpcObservableImpl(stubProvider);
    }

    //payment service RPC
    public IPaymentServiceStubProvider provideIPaymentServiceStubProvider(IGrpcControlRoom controlRoom) {
        return new PaymentServiceStubProvider(controlRoom);
    }

    /**
     * Its only input is the payment stub provider, so the payment service reaches the network only
     * through the control room that stub provider was built on.
     */
    public IPaymentService providePaymentService(IPaymentServiceStubProvider stubProvider) {
        return new PaymentServiceRpcObservableImpl(stubProvider);
    }

    //Payment Gateway Service RPC
    public IPaymentGatewayStubProvider providePaymentGatewayProvider(IGrpcControlRoom controlRoom) {
        return new PaymentGatewayStubProvider(controlRoom);
    }

    /**
     * Kept apart from the payment service above. It has its own stub provider type, so the two
     * cannot share a stub provider.
     */
    public IPaymentGatewayService providePaymentGatewayService(IPaymentGatewayStubProvider stubProvider) {
        return new PaymentGatewayRpcObservableImpl(stubProvider);
    }

    //Help Support Service RPC
    public IHelpSupportStubProvider provideIHelpSupportStubProvider(IGrpcControlRoom controlRoom) {
        return new HelpSupportStubProvider(controlRoom);
    }

    /**
     * RpcModule_ProvideHelpSupportServiceFactory calls this by name, and
     * RpcModule_ProvideIHelpSupportStubProviderFactory supplies its input through the method
     * above.
     */
    public IHelpSupportService provideHelpSupportService(IHelpSupportStubProvider stubProvider) {
        return new HelpSupportRpcObservableImpl(stubProvider);
    }

//    Credit Score RPC
    public ICreditScoreStubProvider providerCreditScoreStubProvider(IGrpcControlRoom controlRoom){
        return new CreditScoreStubProvider(controlRoom);
    }

    /**
     * The concrete class here is CreditScoreService, not an RpcObservableImpl class, but like the
     * others it takes only its stub provider.
     */
    public ICreditScoreService providerCreditScoreService(ICreditScoreStubProvider stubProvider){
        return new CreditScoreService(stubProvider);
    }
}
