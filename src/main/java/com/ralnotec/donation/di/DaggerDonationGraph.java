/*
 * Component that hands out the donation service objects built from DonationModule and an outer
 * Graph. getDonationService first builds a stub provider from the graph's gRPC control room, then
 * passes that provider to the module's service method. Nothing is cached, so each call makes new
 * instances. The Builder must receive a Graph, while the module falls back to a new
 * DonationModule.
 */
package com.ralnotec.donation.di;

import com.ralnotec.donation.grpc.rpc.IDonationService;
import com.ralnotec.donation.grpc.stub.IDonationStubProvider;
import com.ralnotec.sdk.dagger.component.Graph;

import dagger.internal.Preconditions;

/**
 * This class have all get method for providing module dependency.
 */
public final class DaggerDonationGraph implements DonationGraph {
  private final Graph graph;

  private final DonationModule donationModule;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final IDonationService getDonationService() {
    return DonationModule_ProviderDonationServiceFactory.providerDonationService(donationModule, getDonationServiceStub());
  }

  @Override
  public final IDonationStubProvider getDonationServiceStub() {
    // Throws NullPointerException with this message if the graph returns no control room.
    return DonationModule_ProviderDonationStubProviderFactory.providerDonationStubProvider(donationModule, Preconditions.checkNotNull(graph.getGrpcControlRoom(), "Cannot return null from a non-@Nullable component method"));
  }

  private DaggerDonationGraph(DonationModule donationModuleParam, Graph graphParam) {
    graph = graphParam;
    donationModule = donationModuleParam;
  }

  public static final class Builder {
    private Graph graph;

    private DonationModule donationModule;

    /**
     * This method is used to build Dependency Tree.
     */
    public final DonationGraph build() {
      if (donationModule == null) {
        this.donationModule = new DonationModule();
      }
      // Throws if graph(...) was never called. Both setters below reject null at the moment they
      // are called, not at build time.
      Preconditions.checkBuilderRequirement(graph, Graph.class);
      return new DaggerDonationGraph(donationModule, graph);
    }

    public final Builder donationModule(DonationModule donationModuleParam) {
      this.donationModule = Preconditions.checkNotNull(donationModuleParam);
      return this;
    }

    public final Builder graph(Graph graphParam) {
      this.graph = Preconditions.checkNotNull(graphParam);
      return this;
    }

    private Builder() {
    }
  }
}
