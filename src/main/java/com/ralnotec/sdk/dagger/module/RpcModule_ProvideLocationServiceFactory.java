/*
 * Supplies ILocationService objects, built by RpcModule from an ILocationStubProvider, the same
 * type RpcModule_ProvideLocationProviderFactory yields from a control room. Each get() asks the
 * stub provider for a value first and holds no result of its own.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.grpc.commonservices.location.ILocationService;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;

import di.scope.b;

import javax.inject.Provider;

public final class RpcModule_ProvideLocationServiceFactory
    implements Provider<ILocationService> {
	private final RpcModule module;

  private final Provider<ILocationStubProvider> stubProvider;

  public RpcModule_ProvideLocationServiceFactory(
      RpcModule module, Provider<ILocationStubProvider> stubProvider) {
    this.module = module;
	this.stubProvider = stubProvider;
  }

  @Override
  public ILocationService get() {
	// The stub provider is read on every call, so whatever scoping it applies decides whether
	// successive services share one stub provider.
	return provideLocationService(module, stubProvider.get());
  }

  public static RpcModule_ProvideLocationServiceFactory create(
		RpcModule module, Provider<ILocationStubProvider> stubProvider) {
	return new RpcModule_ProvideLocationServiceFactory(module, stubProvider);
  }

  public static ILocationService provideLocationService(
      RpcModule instance, ILocationStubProvider stubProvider) {
	ILocationService service = instance.provideLocationService(stubProvider);
	b.c(service, "Cannot return null from a non-@Nullable @Provides method");
	return service;
  }
}
