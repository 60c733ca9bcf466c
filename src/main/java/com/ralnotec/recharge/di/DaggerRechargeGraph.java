/*
 * Wires the recharge dependencies from a parent Graph. Retrofit and the gRPC control room come
 * from that graph, and RechargeNetworkModule builds the API from Retrofit. RechargeModule then
 * builds the stub provider and, from it, the service. Instances are made only through Builder,
 * which requires a Graph and creates default modules when none were set. initialize builds each
 * provider before the ones that consume it, and the three getters call get on the resulting
 * ScopedProvider wrappers.
 */
package com.ralnotec.recharge.di;

import com.ralnotec.recharge.grpc.rpc.IRechargeService;
import com.ralnotec.recharge.grpc.stub.IRechargeStubProvider;
import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.recharge.network.RechargeNetworkModule;
import com.ralnotec.recharge.network.RechargeNetworkModule_ProvideRechargeApiFactory;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import di.scope.Preconditions2;
import di.scope.ScopedProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRechargeGraph implements RechargeGraph {
  private Provider<Retrofit> baseRetrofitProvider;

  private Provider<RechargeApi> provideRechargeApiProvider;

  private Provider<IGrpcControlRoom> getGrpcControlRoomProvider;

  private Provider<IRechargeStubProvider> providerRechargeStubProvider;

  private Provider<IRechargeService> providerRechargeServiceProvider;

  private DaggerRechargeGraph(RechargeNetworkModule rechargeNetworkModuleParam,
      RechargeModule rechargeModuleParam, Graph graphParam) {

    initialize(rechargeNetworkModuleParam, rechargeModuleParam, graphParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final RechargeNetworkModule rechargeNetworkModuleParam,
      final RechargeModule rechargeModuleParam, final Graph graphParam) {
    // Order matters: each provider below takes a field assigned above it, so moving a line would
    // pass a still-null field into its factory.
    this.baseRetrofitProvider = new BaseRetrofitProvider(graphParam);
    this.provideRechargeApiProvider = ScopedProvider.create(RechargeNetworkModule_ProvideRechargeApiFactory.create(rechargeNetworkModuleParam, baseRetrofitProvider));
    this.getGrpcControlRoomProvider = new GrpcControlRoomProvider(graphParam);
    // Chain of control room, then stub provider, then service, matching the parameters of the two
    // RechargeModule methods.
    this.providerRechargeStubProvider = ScopedProvider.create(RechargeModule_ProviderRechargeStubProviderFactory.create(rechargeModuleParam, getGrpcControlRoomProvider));
    this.providerRechargeServiceProvider = ScopedProvider
    .create(RechargeModule_ProviderRechargeServiceFactory.create(rechargeModuleParam, providerRechargeStubProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final RechargeApi getRechargeApi() {
    return provideRechargeApiProvider.get();
  }

  @Override
  public final IRechargeStubProvider getRechargeStubProvider() {
    return providerRechargeStubProvider.get();
  }

  @Override
  public final IRechargeService getRechargeService() {
    return providerRechargeServiceProvider.get();
  }

  public static final class Builder {
    private RechargeNetworkModule rechargeNetworkModule;

    private RechargeModule rechargeModule;

    private Graph graph;

    private Builder() {
    }

    public final RechargeGraph build() {
      // Both modules have no-argument constructors, so a default is made when the caller set none;
      // Graph has no such default and is checked with requireSet instead.
      if (rechargeNetworkModule == null) {
        this.rechargeNetworkModule = new RechargeNetworkModule();
      }
      if (rechargeModule == null) {
        this.rechargeModule = new RechargeModule();
      }
      Preconditions2.requireSet(graph, Graph.class);
      return new DaggerRechargeGraph(rechargeNetworkModule, rechargeModule, graph);
    }

    /**
     * Each setter passes its argument to Preconditions2.requireNotNull before storing it and
     * returns the same builder for chaining.
     */
    public final Builder rechargeNetworkModule(RechargeNetworkModule rechargeNetworkModule) {
      Preconditions2.requireNotNull(rechargeNetworkModule);
      this.rechargeNetworkModule = rechargeNetworkModule;
      return this;
    }

    public final Builder rechargeModule(RechargeModule rechargeModule) {
      Preconditions2.requireNotNull(rechargeModule);
      this.rechargeModule = rechargeModule;
      return this;
    }

    public final Builder graph(Graph graph) {
      Preconditions2.requireNotNull(graph);
      this.graph = graph;
      return this;
    }
  }

  /**
   * Adapts graph.baseRetrofit to a Provider, asking the graph again on every get and checking the
   * result with requireNotNullWithMessage.
   */
  static final class BaseRetrofitProvider implements Provider<Retrofit> {
    private final Graph graph;

    BaseRetrofitProvider(Graph graph) {
      this.graph = graph;
    }

    @Override
    public final Retrofit get() {
      Retrofit retrofit = graph.baseRetrofit();
      Preconditions2.requireNotNullWithMessage(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  /**
   * Same adapter pattern for the graph's gRPC control room, which the stub provider factory
   * consumes.
   */
  static final class GrpcControlRoomProvider implements Provider<IGrpcControlRoom> {
    private final Graph graph;

    GrpcControlRoomProvider(Graph graph) {
      this.graph = graph;
    }

    @Override
    public final IGrpcControlRoom get() {
      IGrpcControlRoom grpcControlRoom = graph.getGrpcControlRoom();
      Preconditions2.requireNotNullWithMessage(grpcControlRoom, "Cannot return null from a non-@Nullable component method");
      return grpcControlRoom;
    }
  }
}
