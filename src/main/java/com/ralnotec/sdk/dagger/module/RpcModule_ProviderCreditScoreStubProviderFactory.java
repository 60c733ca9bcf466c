/*
 * Supplies ICreditScoreStubProvider objects built from an IGrpcControlRoom: get() pulls a room
 * from roomProvider and RpcModule.providerCreditScoreStubProvider builds the stub provider. Its
 * input is the same IGrpcControlRoom type the other stub provider factories take.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.web.helper.cartreview.grpc.stub.ICreditScoreStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProviderCreditScoreStubProviderFactory
		implements Provider<ICreditScoreStubProvider> {
	private final RpcModule module;

	private final Provider<IGrpcControlRoom> roomProvider;

	public RpcModule_ProviderCreditScoreStubProviderFactory(
			RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
		this.module = module;
		this.roomProvider = roomProvider;
	}

	@Override
	public ICreditScoreStubProvider get() {
		return providerCreditScoreStubProvider(module, roomProvider.get());
	}

	public static RpcModule_ProviderCreditScoreStubProviderFactory create(
			RpcModule module, Provider<IGrpcControlRoom> roomProvider) {
		return new RpcModule_ProviderCreditScoreStubProviderFactory(module, roomProvider);
	}

	/**
	 * Usable without a factory instance when module and room are already at hand; the result is
	 * passed to b.c with the non-null message before return.
	 */
	public static ICreditScoreStubProvider providerCreditScoreStubProvider(
			RpcModule instance, IGrpcControlRoom room) {
		ICreditScoreStubProvider provider = instance.providerCreditScoreStubProvider(room);
		b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
		return provider;
	}
}
