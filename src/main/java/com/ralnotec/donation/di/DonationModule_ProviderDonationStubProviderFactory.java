/*
 * Provider that makes the donation stub provider by calling DonationModule's stub method with a
 * control room taken from a nested Provider. get() asks that nested provider each time, so each
 * result can wrap a different control room. DaggerDonationGraph calls the static proxy directly
 * instead of building this factory.
 */
package com.ralnotec.donation.di;

import com.ralnotec.donation.grpc.stub.IDonationStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DonationModule_ProviderDonationStubProviderFactory implements Provider {
  private final DonationModule module;

  private final Provider<IGrpcControlRoom> iGrpcControlRoomProvider;

  public DonationModule_ProviderDonationStubProviderFactory(DonationModule module,
      Provider<IGrpcControlRoom> iGrpcControlRoomProvider) {
    this.module = module;
    this.iGrpcControlRoomProvider = iGrpcControlRoomProvider;
  }

  @Override
  public final IDonationStubProvider get() {
    return providerDonationStubProvider(module, iGrpcControlRoomProvider.get());
  }

  public static DonationModule_ProviderDonationStubProviderFactory create(DonationModule module,
      Provider<IGrpcControlRoom> iGrpcControlRoomProvider) {
    return new DonationModule_ProviderDonationStubProviderFactory(module, iGrpcControlRoomProvider);
  }

  /**
   * Proxies {@link DonationModule#providerDonationStubProvider(IGrpcControlRoom)}.
   */
  public static IDonationStubProvider providerDonationStubProvider(DonationModule instance,
      IGrpcControlRoom iGrpcControlRoom) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providerDonationStubProvider(iGrpcControlRoom), "Cannot return null from a non-@Nullable @Provides method");
  }
}
