/*
 * Provider that makes the donation service by calling DonationModule's service method with a stub
 * provider taken from a nested Provider. get() asks that nested provider on every call, so the
 * result uses whatever instance it returns at that moment. The static proxy lets callers skip the
 * factory object, as DaggerDonationGraph does.
 */
package com.ralnotec.donation.di;

import com.ralnotec.donation.grpc.rpc.IDonationService;
import com.ralnotec.donation.grpc.stub.IDonationStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DonationModule_ProviderDonationServiceFactory implements Provider {
  private final DonationModule module;

  private final Provider<IDonationStubProvider> iDonationStubProvider;

  public DonationModule_ProviderDonationServiceFactory(DonationModule module,
      Provider<IDonationStubProvider> iDonationStubProvider) {
    this.module = module;
    this.iDonationStubProvider = iDonationStubProvider;
  }

  @Override
  public final IDonationService get() {
    return providerDonationService(module, iDonationStubProvider.get());
  }

  public static DonationModule_ProviderDonationServiceFactory create(DonationModule module,
      Provider<IDonationStubProvider> iDonationStubProvider) {
    return new DonationModule_ProviderDonationServiceFactory(module, iDonationStubProvider);
  }

  /**
   * Proxies {@link DonationModule#providerDonationService(IDonationStubProvider)}.
   */
  public static IDonationService providerDonationService(DonationModule instance,
      IDonationStubProvider iDonationStubProvider) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providerDonationService(iDonationStubProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
