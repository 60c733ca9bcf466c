/*
 * Builds and holds an object graph: the Builder collects seven modules, the constructor wires one
 * lazily created, cached provider per dependency, and the getters and inject methods hand those
 * objects out. Each provider field is wrapped with DoubleCheck, so its object is created on the
 * first get() and the same instance is returned for the life of this DaggerGraph. Dependencies
 * flow in chains. A channel builder factory feeds a single gRPC control room, which feeds each
 * stub provider, which in turn feeds its service. A base Retrofit feeds three REST APIs. The
 * application context feeds the database, which feeds the repositories. The landing, wallet and
 * add-on presenters and the TravellerProfilePresenter used for dialog injection are not cached
 * here.
 */
package com.ralnotec.sdk.dagger.component;

import android.app.Application;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ralnotec.eventbus.DefaultEventBus;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.DependencyComponentHelper;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiApplication_MembersInjector;
import com.ralnotec.sdk.addOn.AddOnIntractor;
import com.ralnotec.sdk.addOn.NuAddOnPresenter;
import com.ralnotec.sdk.coupons.contract.CouponsViewPresenterContract;
import com.ralnotec.sdk.dagger.module.DebugModule;
import com.ralnotec.sdk.dagger.module.DebugModule_ProvidesInstrumentationFactory;
import com.ralnotec.sdk.dagger.module.DebugModule_ProvidesNetworkInstrumentationFactory;
import com.ralnotec.sdk.dagger.module.DebugModule_ProvidesStethoInstrumentationFactory;
import com.ralnotec.sdk.dagger.module.DebugModule_ProvidesStethoIntercetorFactory;
import com.ralnotec.sdk.dagger.module.MainModule;
import com.ralnotec.sdk.dagger.module.MainModule_DependencyComponentHelperFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetAddOnInteractorFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetAddOnPresenterFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetLandingInteractorFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetLandingPresenterFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetNucleiDatabaseFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetRcentSearchRepositoryFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetWalletInteractorFactory;
import com.ralnotec.sdk.dagger.module.MainModule_GetWalletPresenterFactory;
import com.ralnotec.sdk.dagger.module.MainModule_ProvideEventBusFactory;
import com.ralnotec.sdk.dagger.module.MainModule_ProvideLandingRepositoryImplFactory;
import com.ralnotec.sdk.dagger.module.MainModule_ProvideRxSchedulersFactory;
import com.ralnotec.sdk.dagger.module.MainModule_ProvidesApplicationContextFactory;
import com.ralnotec.sdk.dagger.module.MainModule_ProvidesApplicationFactory;
import com.ralnotec.sdk.dagger.module.NetworkModule;
import com.ralnotec.sdk.dagger.module.NetworkModule_ProvideBaseRetrofitFactory;
import com.ralnotec.sdk.dagger.module.NetworkModule_ProvideCommonServiceApiFactory;
import com.ralnotec.sdk.dagger.module.NetworkModule_ProvidePaymentServiceApiFactory;
import com.ralnotec.sdk.dagger.module.NetworkModule_ProvideUserApiFactory;
import com.ralnotec.sdk.dagger.module.RepositoryModule;
import com.ralnotec.sdk.dagger.module.RepositoryModule_GetCountryDataRepoFactory;
import com.ralnotec.sdk.dagger.module.RpcModule;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideCabsAuthTokenFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideCartOrderApiServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideCartOrderStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideChannelBuilderFactoryFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideCouponsListPresenterFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideGrpcControlRoomFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideHelpSupportServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideIHelpSupportStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideIPaymentServiceStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideIamApiServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideIamServiceStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideLocationProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideLocationServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideMasterdataServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideMasterdataStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideOrderDetailServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideOrderDetailStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvidePaymentGatewayProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvidePaymentGatewayServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvidePaymentServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideTransactionHistoryServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideTransactionHistoryStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProvideUserServiceStubProviderFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProviderCreditScoreServiceFactory;
import com.ralnotec.sdk.dagger.module.RpcModule_ProviderCreditScoreStubProviderFactory;
import com.ralnotec.sdk.dagger.module.SecurityModule;
import com.ralnotec.sdk.dagger.module.SecurityModule_ProvideNucleiCryptoHandlerFactory;
import com.ralnotec.sdk.dagger.module.UtilModule;
import com.ralnotec.sdk.dagger.module.UtilModule_ProvideControllerUtilsFactory;
import com.ralnotec.sdk.db.NucleiRoomDatabase;
import com.ralnotec.sdk.db.RecentSearchRepository;
import com.ralnotec.sdk.db.daowrapper.CountryDataRepository;
import com.ralnotec.sdk.db.daowrapper.LandingGridRepositoryImpl;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonStubProvider;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportService;
import com.ralnotec.sdk.grpc.commonservices.help_support.IHelpSupportStubProvider;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationService;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataService;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataStubProvider;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsStubProvider;
import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentService;
import com.ralnotec.sdk.grpc.commonservices.payment.IPaymentServiceStubProvider;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayService;
import com.ralnotec.sdk.grpc.commonservices.payment_gateway.IPaymentGatewayStubProvider;
import com.ralnotec.sdk.grpc.commonservices.seemless.IIamService;
import com.ralnotec.sdk.grpc.commonservices.seemless.IIamStubProvider;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryService;
import com.ralnotec.sdk.grpc.commonservices.transaction_history.ITransactionHistoryStubProvider;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserService;
import com.ralnotec.sdk.grpc.commonservices.user_service.IUserServiceStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.grpc.factory.IChannelBuilderFactory;
import com.ralnotec.sdk.instrumentation.ApplicationInstrumentation;
import com.ralnotec.sdk.instrumentation.NetworkInstrumentation;
import com.ralnotec.sdk.instrumentation.StethoInstrumentation;
import com.ralnotec.sdk.landing.interfaces.LandingInteractor;
import com.ralnotec.sdk.landing.presenter.LandingPresenter;
import com.ralnotec.sdk.network.api.CommonServiceApi;
import com.ralnotec.sdk.network.api.PaymentServiceApi;
import com.ralnotec.sdk.network.api.UserApi;
import com.ralnotec.sdk.security.ISecretKeeper;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog_MembersInjector;
import com.ralnotec.sdk.universaltravellerprofile.presenter.TravellerProfilePresenter;
import com.ralnotec.sdk.universaltravellerprofile.presenter.TravellerProfilePresenter_Factory;
import com.ralnotec.sdk.universaltravellerprofile.presenter.TravellerProfilePresenter_MembersInjector;
import com.ralnotec.sdk.utilities.IControllerUtil;
import com.ralnotec.sdk.wallet.NuWalletPresenter;
import com.ralnotec.sdk.wallet.WalletInteractor;
import com.ralnotec.sdk.web.helper.cartreview.grpc.rpc.ICreditScoreService;
import com.ralnotec.sdk.web.helper.cartreview.grpc.stub.ICreditScoreStubProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import n.v;
import n.z;

import retrofit2.Retrofit;

public final class DaggerGraph implements Graph {
  /**
   * Kept as a field, unlike the other modules, because the landing, wallet and add-on presenter
   * methods call into it after construction; the other modules are only used inside initialize.
   */
  private final MainModule mainModule;

  /**
   * Each Provider field below is assigned once in initialize and only read afterwards; get() on it
   * returns the cached instance, creating it on first use.
   */
  private Provider<DependencyComponentHelper> dependencyComponentHelperProvider;

  private Provider<IControllerUtil> provideControllerUtilsProvider;

  private Provider<IChannelBuilderFactory> provideChannelBuilderFactoryProvider;

  /**
   * Passed to every stub-provider factory, so all gRPC stubs go through this one control room
   * instance, built from provideChannelBuilderFactoryProvider.
   */
  private Provider<IGrpcControlRoom> provideGrpcControlRoomProvider;

  private Provider<IUserServiceStubProvider> provideUserServiceStubProvider;

  /**
   * Holds the IUserService built from provideUserServiceStubProvider; it backs getAuthTokenService
   * and is also the user service injected into each TravellerProfilePresenter.
   */
  private Provider<IUserService> provideCabsAuthTokenProvider;

  private Provider<RxSchedulersAbstractBase> provideRxSchedulersProvider;

  private Provider<DefaultEventBus> provideEventBusProvider;

  private Provider<ISecretKeeper> provideNucleiCryptoHandlerProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<v> providesStethoIntercetorProvider;

  private Provider<StethoInstrumentation> providesStethoInstrumentationProvider;

  private Provider<ApplicationInstrumentation> providesInstrumentationProvider;

  private Provider<NetworkInstrumentation<z.b>> providesNetworkInstrumentationProvider;

  private Provider<Retrofit> provideBaseRetrofitProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<CommonServiceApi> provideCommonServiceApiProvider;

  private Provider<PaymentServiceApi> providePaymentServiceApiProvider;

  private Provider<ICommonStubProvider> provideCartOrderStubProvider;

  /**
   * One cached ICommonService reused by the landing, wallet and add-on interactors, the coupons
   * presenter, and both getGrpcCommonServiceApi and getCartOrderService.
   */
  private Provider<ICommonService> provideCartOrderApiServiceProvider;

  private Provider<ILocationStubProvider> provideLocationProvider;

  private Provider<ILocationService> provideLocationServiceProvider;

  private Provider<IPaymentGatewayStubProvider> providePaymentGatewayProvider;

  private Provider<IPaymentGatewayService> providePaymentGatewayServiceProvider;

  private Provider<IOrderDetailsStubProvider> provideOrderDetailStubProvider;

  private Provider<IOrderDetailsService> provideOrderDetailServiceProvider;

  private Provider<ITransactionHistoryStubProvider> provideTransactionHistoryStubProvider;

  private Provider<ITransactionHistoryService> provideTransactionHistoryServiceProvider;

  private Provider<IMasterdataStubProvider> provideMasterdataStubProvider;

  private Provider<IMasterdataService> provideMasterdataServiceProvider;

  private Provider<CountryDataRepository> getCountryDataRepoProvider;

  private Provider<LandingGridRepositoryImpl> provideLandingRepositoryImplProvider;

  private Provider<LandingInteractor> getLandingInteractorProvider;

  private Provider<IIamStubProvider> provideIamServiceStubProvider;

  private Provider<IIamService> provideIamApiServiceProvider;

  private Provider<Context> providesApplicationContextProvider;

  /**
   * Built from the application context; the country, landing and recent-search repositories all
   * share this one database instance.
   */
  private Provider<NucleiRoomDatabase> getNucleiDatabaseProvider;

  private Provider<RecentSearchRepository> getRcentSearchRepositoryProvider;

  private Provider<CouponsViewPresenterContract.Presenter> provideCouponsListPresenterProvider;

  private Provider<IPaymentServiceStubProvider> provideIPaymentServiceStubProvider;

  private Provider<IPaymentService> providePaymentServiceProvider;

  private Provider<WalletInteractor> getWalletInteractorProvider;

  private Provider<IHelpSupportStubProvider> provideIHelpSupportStubProvider;

  private Provider<IHelpSupportService> provideHelpSupportServiceProvider;

  private Provider<AddOnIntractor> getAddOnInteractorProvider;

  private Provider<ICreditScoreStubProvider> providerCreditScoreStubProvider;

  private Provider<ICreditScoreService> providerCreditScoreServiceProvider;

  /**
   * Private so instances come only from Builder.build, which makes sure every module argument is
   * non-null before wiring starts.
   */
  private DaggerGraph(
      MainModule mainModule,
      RpcModule rpcModule,
      UtilModule utilModule,
      NetworkModule networkModule,
      SecurityModule securityModule,
      DebugModule debugModule,
      RepositoryModule repositoryModule
      ) {
    this.mainModule = mainModule;
    // All providers are wired here at construction, but no dependency object is created until a
    // getter or inject method calls get() on a provider.
    initialize(mainModule, rpcModule, utilModule, networkModule, securityModule, debugModule, repositoryModule);
  }

  /**
   * Entry point for creating a graph; mainModule must be set on the returned Builder before
   * build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each factory's create receives the current value of the provider
   * fields it depends on, so a provider must be assigned before any line that passes it, or the
   * dependent factory would hold null. For example, provideGrpcControlRoomProvider is assigned
   * before the eleven stub-provider lines that take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MainModule mainModule, final RpcModule rpcModule,
      final UtilModule utilModule, final NetworkModule networkModule,
      final SecurityModule securityModule, final DebugModule debugModule,
      final RepositoryModule repositoryModule) {
    // The helper later injected into the application; repeated inject calls reuse this first
    // instance.
    this.dependencyComponentHelperProvider = DoubleCheck.provider(MainModule_DependencyComponentHelperFactory.create(mainModule));
    this.provideControllerUtilsProvider = DoubleCheck.provider(UtilModule_ProvideControllerUtilsFactory.create(utilModule));
    this.provideChannelBuilderFactoryProvider = DoubleCheck.provider(RpcModule_ProvideChannelBuilderFactoryFactory.create(rpcModule));
    // Depends on the channel builder factory provider assigned on the line before.
    this.provideGrpcControlRoomProvider = DoubleCheck.provider(RpcModule_ProvideGrpcControlRoomFactory.create(rpcModule, provideChannelBuilderFactoryProvider));
    this.provideUserServiceStubProvider = DoubleCheck.provider(RpcModule_ProvideUserServiceStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideCabsAuthTokenProvider = DoubleCheck.provider(RpcModule_ProvideCabsAuthTokenFactory.create(rpcModule, provideUserServiceStubProvider));
    this.provideRxSchedulersProvider = DoubleCheck.provider(MainModule_ProvideRxSchedulersFactory.create(mainModule));
    // The event bus takes the same cached schedulers that the country repository receives below,
    // so both use one RxSchedulersAbstractBase.
    this.provideEventBusProvider = DoubleCheck.provider(MainModule_ProvideEventBusFactory.create(mainModule, provideRxSchedulersProvider));
    this.provideNucleiCryptoHandlerProvider = DoubleCheck.provider(SecurityModule_ProvideNucleiCryptoHandlerFactory.create(securityModule));
    this.providesApplicationProvider = DoubleCheck.provider(MainModule_ProvidesApplicationFactory.create(mainModule));
    this.providesStethoIntercetorProvider = DoubleCheck.provider(DebugModule_ProvidesStethoIntercetorFactory.create(debugModule));
    // Needs both the Application and the v value from the debug module, so those two providers are
    // assigned just above.
    this.providesStethoInstrumentationProvider = DoubleCheck.provider(DebugModule_ProvidesStethoInstrumentationFactory.create(debugModule, providesApplicationProvider, providesStethoIntercetorProvider));
    this.providesInstrumentationProvider = DoubleCheck.provider(DebugModule_ProvidesInstrumentationFactory.create(debugModule, providesStethoInstrumentationProvider));
    // Application and network instrumentation both wrap the same cached Stetho instrumentation, so
    // they share one underlying instance.
    this.providesNetworkInstrumentationProvider = DoubleCheck.provider(DebugModule_ProvidesNetworkInstrumentationFactory.create(debugModule, providesStethoInstrumentationProvider));
    // A single Retrofit instance, shared by the three REST API providers that follow.
    this.provideBaseRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideBaseRetrofitFactory.create(networkModule));
    this.provideUserApiProvider = DoubleCheck.provider(NetworkModule_ProvideUserApiFactory.create(networkModule, provideBaseRetrofitProvider));
    this.provideCommonServiceApiProvider = DoubleCheck.provider(NetworkModule_ProvideCommonServiceApiFactory.create(networkModule, provideBaseRetrofitProvider));
    this.providePaymentServiceApiProvider = DoubleCheck.provider(NetworkModule_ProvidePaymentServiceApiFactory.create(networkModule, provideBaseRetrofitProvider));
    this.provideCartOrderStubProvider = DoubleCheck.provider(RpcModule_ProvideCartOrderStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideCartOrderApiServiceProvider = DoubleCheck.provider(RpcModule_ProvideCartOrderApiServiceFactory.create(rpcModule, provideCartOrderStubProvider));
    this.provideLocationProvider = DoubleCheck.provider(RpcModule_ProvideLocationProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideLocationServiceProvider = DoubleCheck.provider(RpcModule_ProvideLocationServiceFactory.create(rpcModule, provideLocationProvider));
    this.providePaymentGatewayProvider = DoubleCheck.provider(RpcModule_ProvidePaymentGatewayProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.providePaymentGatewayServiceProvider = DoubleCheck.provider(RpcModule_ProvidePaymentGatewayServiceFactory.create(rpcModule, providePaymentGatewayProvider));
    this.provideOrderDetailStubProvider = DoubleCheck.provider(RpcModule_ProvideOrderDetailStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideOrderDetailServiceProvider = DoubleCheck.provider(RpcModule_ProvideOrderDetailServiceFactory.create(rpcModule, provideOrderDetailStubProvider));
    this.provideTransactionHistoryStubProvider = DoubleCheck.provider(RpcModule_ProvideTransactionHistoryStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideTransactionHistoryServiceProvider = DoubleCheck.provider(RpcModule_ProvideTransactionHistoryServiceFactory.create(rpcModule, provideTransactionHistoryStubProvider));
    this.provideMasterdataStubProvider = DoubleCheck.provider(RpcModule_ProvideMasterdataStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideMasterdataServiceProvider = DoubleCheck.provider(RpcModule_ProvideMasterdataServiceFactory.create(rpcModule, provideMasterdataStubProvider));
    this.providesApplicationContextProvider = DoubleCheck.provider(MainModule_ProvidesApplicationContextFactory.create(mainModule));
    // Database creation waits until its first get(), and the result is then reused by the three
    // repositories wired below.
    this.getNucleiDatabaseProvider = DoubleCheck.provider(MainModule_GetNucleiDatabaseFactory.create(mainModule, providesApplicationContextProvider));
    this.getCountryDataRepoProvider = DoubleCheck.provider(RepositoryModule_GetCountryDataRepoFactory.create(repositoryModule, getNucleiDatabaseProvider, provideRxSchedulersProvider));
    this.provideLandingRepositoryImplProvider = DoubleCheck.provider(MainModule_ProvideLandingRepositoryImplFactory.create(mainModule, getNucleiDatabaseProvider));
    // The landing interactor combines the remote common service with the local landing repository.
    this.getLandingInteractorProvider = DoubleCheck.provider(MainModule_GetLandingInteractorFactory.create(mainModule, provideCartOrderApiServiceProvider, provideLandingRepositoryImplProvider));
    this.provideIamServiceStubProvider = DoubleCheck.provider(RpcModule_ProvideIamServiceStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideIamApiServiceProvider = DoubleCheck.provider(RpcModule_ProvideIamApiServiceFactory.create(rpcModule, provideIamServiceStubProvider));
    this.getRcentSearchRepositoryProvider = DoubleCheck.provider(MainModule_GetRcentSearchRepositoryFactory.create(mainModule, providesApplicationContextProvider, getNucleiDatabaseProvider));
    // Unlike the landing, wallet and add-on presenters, the coupons presenter is wrapped in
    // DoubleCheck, so every caller of provideCouponsListPresenter receives the same instance.
    this.provideCouponsListPresenterProvider = DoubleCheck.provider(RpcModule_ProvideCouponsListPresenterFactory.create(rpcModule, provideCartOrderApiServiceProvider));
    this.provideIPaymentServiceStubProvider = DoubleCheck.provider(RpcModule_ProvideIPaymentServiceStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.providePaymentServiceProvider = DoubleCheck.provider(RpcModule_ProvidePaymentServiceFactory.create(rpcModule, provideIPaymentServiceStubProvider));
    // The wallet and add-on interactors each take only the common service, while the landing
    // interactor also needs the local repository.
    this.getWalletInteractorProvider = DoubleCheck.provider(MainModule_GetWalletInteractorFactory.create(mainModule, provideCartOrderApiServiceProvider));
    this.provideIHelpSupportStubProvider = DoubleCheck.provider(RpcModule_ProvideIHelpSupportStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.provideHelpSupportServiceProvider = DoubleCheck.provider(RpcModule_ProvideHelpSupportServiceFactory.create(rpcModule, provideIHelpSupportStubProvider));
    this.getAddOnInteractorProvider = DoubleCheck.provider(MainModule_GetAddOnInteractorFactory.create(mainModule, provideCartOrderApiServiceProvider));
    this.providerCreditScoreStubProvider = DoubleCheck.provider(RpcModule_ProviderCreditScoreStubProviderFactory.create(rpcModule, provideGrpcControlRoomProvider));
    this.providerCreditScoreServiceProvider = DoubleCheck.provider(RpcModule_ProviderCreditScoreServiceFactory.create(rpcModule, providerCreditScoreStubProvider));
  }

  @Override
  public IUserService getAuthTokenService() {
    return provideCabsAuthTokenProvider.get();
  }

  @Override
  public ICreditScoreService getCreditScoreService() {
    return providerCreditScoreServiceProvider.get();
  }

  /**
   * Returns the same instance that every stub provider in this graph was built with.
   */
  @Override
  public IGrpcControlRoom getGrpcControlRoom() {
    return provideGrpcControlRoomProvider.get();
  }

  @Override
  public IChannelBuilderFactory getChannelBuilderFactory() {
    return provideChannelBuilderFactoryProvider.get();
  }

  @Override
  public IUserServiceStubProvider getICabAuthStubProvider() {
    return provideUserServiceStubProvider.get();
  }

  @Override
  public IControllerUtil getControllerUtil() {
    return provideControllerUtilsProvider.get();
  }

  @Override
  public DefaultEventBus getEventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public RxSchedulersAbstractBase getRxSchedular() {
    return provideRxSchedulersProvider.get();
  }

  @Override
  public ISecretKeeper getSecretKeeper() {
    return provideNucleiCryptoHandlerProvider.get();
  }

  @Override
  public StethoInstrumentation getStethoInstrumentation() {
    return providesStethoInstrumentationProvider.get();
  }

  @Override
  public ApplicationInstrumentation getInstrumentation() {
    return providesInstrumentationProvider.get();
  }

  @Override
  public NetworkInstrumentation<z.b> getNetworkInstrumentation() {
    return providesNetworkInstrumentationProvider.get();
  }

  /**
   * Returns the same v instance that was passed into the Stetho instrumentation.
   */
  @Override
  public v getInterceptor() {
    return providesStethoIntercetorProvider.get();
  }

  @Override
  public Retrofit baseRetrofit() {
    return provideBaseRetrofitProvider.get();
  }

  @Override
  public UserApi getUserApi() {
    return provideUserApiProvider.get();
  }

  @Override
  public CommonServiceApi getCommonServiceApi() {
    return provideCommonServiceApiProvider.get();
  }

  @Override
  public PaymentServiceApi getPaymentServiceApi() {
    return providePaymentServiceApiProvider.get();
  }

  /**
   * Returns the same cached object as getCartOrderService, so the two methods give identical
   * results.
   */
  @Override
  public ICommonService getGrpcCommonServiceApi() {
    return provideCartOrderApiServiceProvider.get();
  }

  @Override
  public ICommonService getCartOrderService() {
    return provideCartOrderApiServiceProvider.get();
  }

  @Override
  public ILocationStubProvider getLocationStubProvider() {
    return provideLocationProvider.get();
  }

  @Override
  public ILocationService getLocationService() {
    return provideLocationServiceProvider.get();
  }

  @Override
  public IPaymentGatewayStubProvider getPaymentGatewayStubProvider() {
    return providePaymentGatewayProvider.get();
  }

  @Override
  public IPaymentGatewayService getPaymentGatewayService() {
    return providePaymentGatewayServiceProvider.get();
  }

  @Override
  public IOrderDetailsStubProvider getOrderDetailsStubProvider() {
    return provideOrderDetailStubProvider.get();
  }

  @Override
  public IOrderDetailsService getOrderDetailsService() {
    return provideOrderDetailServiceProvider.get();
  }

  @Override
  public ITransactionHistoryStubProvider getTransactionHistoryStubProvider() {
    return provideTransactionHistoryStubProvider.get();
  }

  @Override
  public ITransactionHistoryService getTransactionHistoryService() {
    return provideTransactionHistoryServiceProvider.get();
  }

  @Override
  public IMasterdataStubProvider getMasterdataStubProvider() {
    return provideMasterdataStubProvider.get();
  }

  @Override
  public IMasterdataService getMasterdataService() {
    return provideMasterdataServiceProvider.get();
  }

  @Override
  public CountryDataRepository getCountryRepo() {
    return getCountryDataRepoProvider.get();
  }

  @Override
  public IIamService getIamApiService() {
    return provideIamApiServiceProvider.get();
  }

  @Override
  public NucleiRoomDatabase getNucleiDatabase() {
    return getNucleiDatabaseProvider.get();
  }

  @Override
  public RecentSearchRepository getRecentSearchRepository() {
    return getRcentSearchRepositoryProvider.get();
  }

  @Override
  public CouponsViewPresenterContract.Presenter provideCouponsListPresenter() {
    return provideCouponsListPresenterProvider.get();
  }

  @Override
  public IPaymentService getPaymentService() {
    return providePaymentServiceProvider.get();
  }

  @Override
  public IHelpSupportStubProvider getHelpSupportStubProvider() {
    return provideIHelpSupportStubProvider.get();
  }

  @Override
  public IHelpSupportService getHelpSupportService() {
    return provideHelpSupportServiceProvider.get();
  }

  /**
   * Calls the module's presenter method on every call, with no caching here, passing the one
   * shared landing interactor; whether a new presenter results depends on MainModule.
   */
  @Override
  public LandingPresenter provideLandingPresenter() {
    return MainModule_GetLandingPresenterFactory.getLandingPresenter(mainModule, getLandingInteractorProvider.get());
  }

  /**
   * Same pattern as provideLandingPresenter: no caching here, and the shared wallet interactor is
   * passed in.
   */
  @Override
  public NuWalletPresenter provideWalletPresenter() {
    return MainModule_GetWalletPresenterFactory.getWalletPresenter(mainModule, getWalletInteractorProvider.get());
  }

  /**
   * Same pattern again, with the shared add-on interactor.
   */
  @Override
  public NuAddOnPresenter provideAddOnPresenter() {
    return MainModule_GetAddOnPresenterFactory.getAddOnPresenter(mainModule, getAddOnInteractorProvider.get());
  }

  /**
   * Sets the application's injected member to the cached helper, so repeated injection gives the
   * same helper.
   */
  @Override
  public void inject(NucleiApplication application) {
    injectNucleiApplication(application);
  }

  /**
   * Each call injects a presenter newly obtained from
   * TravellerProfilePresenter_Factory.newInstance into the dialog.
   */
  @Override
  public void inject(UniversalAddEditTravellerDialog dialog) {
    injectUniversalAddEditTravellerDialog(dialog);
  }

  /**
   * Returns its argument only for chaining; callers here ignore the result, which the annotation
   * allows.
   */
  @CanIgnoreReturnValue
  private NucleiApplication injectNucleiApplication(NucleiApplication instace) {
    NucleiApplication_MembersInjector.injectDependencyComponentHelper(instace, dependencyComponentHelperProvider.get());
    return instace;
  }

  /**
   * Construction takes two steps: the presenter is created with no arguments, then its user
   * service is set before it is returned.
   */
  private TravellerProfilePresenter newTravellerProfilePresenter() {
    return injectTravellerProfilePresenter(TravellerProfilePresenter_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private TravellerProfilePresenter injectTravellerProfilePresenter(
      TravellerProfilePresenter instance) {
    TravellerProfilePresenter_MembersInjector.injectUserServiceApi(instance, provideCabsAuthTokenProvider.get());
    return instance;
  }

  /**
   * The presenter is fully injected inside newTravellerProfilePresenter before the dialog receives
   * it.
   */
  @CanIgnoreReturnValue
  private UniversalAddEditTravellerDialog injectUniversalAddEditTravellerDialog(
      UniversalAddEditTravellerDialog instance) {
    UniversalAddEditTravellerDialog_MembersInjector.injectPresenter(instance, newTravellerProfilePresenter());
    return instance;
  }

  /**
   * Collects modules before building. Each setter rejects null through checkNotNull, and calling a
   * setter twice replaces the earlier module.
   */
  public static final class Builder {
    private MainModule mainModule;

    private RpcModule rpcModule;

    private UtilModule utilModule;

    private NetworkModule networkModule;

    private SecurityModule securityModule;

    private DebugModule debugModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * The only required module; build fails if this was never set.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder rpcModule(RpcModule rpcModule) {
      this.rpcModule = Preconditions.checkNotNull(rpcModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder securityModule(SecurityModule securityModule) {
      this.securityModule = Preconditions.checkNotNull(securityModule);
      return this;
    }

    public Builder debugModule(DebugModule debugModule) {
      this.debugModule = Preconditions.checkNotNull(debugModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Fills in no-argument defaults for any optional module not supplied, so only mainModule has
     * to be set.
     */
    public Graph build() {
      // Throws an IllegalStateException if mainModule was never set, before any default module is
      // created.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      // Modules that were supplied are kept; only missing ones are replaced with a new default
      // instance.
      if (this.rpcModule == null) {
        this.rpcModule = new RpcModule();
      }
      if (this.utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (this.securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (this.debugModule == null) {
        this.debugModule = new DebugModule();
      }
      if (this.repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // A second build() on the same Builder reuses the same module objects but creates a new set
      // of cached providers, so each singleton is unique per graph, not global.
      return new DaggerGraph(mainModule, rpcModule, utilModule, networkModule, securityModule, debugModule, repositoryModule);
    }
  }
}
