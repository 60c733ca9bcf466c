/*
 * Supplies ICreditScoreService objects by passing an ICreditScoreStubProvider, the type
 * RpcModule_ProviderCreditScoreStubProviderFactory produces, to
 * RpcModule.providerCreditScoreService. Unlike the other RpcModule factories here, both types come
 * from the cart review package rather than grpc commonservices.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.web.helper.cartreview.grpc.rpc.ICreditScoreService;
import com.ralnotec.sdk.web.helper.cartreview.grpc.stub.ICreditScoreStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProviderCreditScoreServiceFactory
		implements Provider<ICreditScoreService> {
	private final RpcModule module;

	private final Provider<ICreditScoreStubProvider> stubProvider;

	public RpcModule_ProviderCreditScoreServiceFactory(
			RpcModule module, Provider<ICreditScoreStubProvider> stubProvider) {
		this.module = module;
		this.stubProvider = stubProvider;
	}

	@Override
	public ICreditScoreService get() {
		// Each call draws a stub provider and asks the module anew; nothing is stored between
		// calls.
		return providerCreditScoreService(module, stubProvider.get());
	}

	public static RpcModule_ProviderCreditScoreServiceFactory create(
			RpcModule module, Provider<ICreditScoreStubProvider> stubProvider) {
		return new RpcModule_ProviderCreditScoreServiceFactory(module, stubProvider);
	}

	public static ICreditScoreService providerCreditScoreService(
			RpcModule instance, ICreditScoreStubProvider stubProvider) {
		// Construction is the module's alone; this helper only forwards the stub provider.
		ICreditScoreService service = instance.providerCreditScoreService(stubProvider);
		b.c(service, "Cannot return null from a non-@Nullable @Provides method");
		return service;
	}
}
