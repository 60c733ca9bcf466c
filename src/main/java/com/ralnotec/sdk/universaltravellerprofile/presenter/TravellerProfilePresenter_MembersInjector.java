/*
 * Dagger members injector that sets the presenter's package-private userService field.
 * injectMembers fetches a service from the provider each time it runs, while injectUserServiceApi
 * assigns a given service directly and is the method the factory calls.
 */
package com.ralnotec.sdk.universaltravellerprofile.presenter;

import com.ralnotec.sdk.grpc.commonservices.user_service.IUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravellerProfilePresenter_MembersInjector implements MembersInjector<TravellerProfilePresenter> {
  private final Provider<IUserService> userServiceProvider;

  public TravellerProfilePresenter_MembersInjector(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<TravellerProfilePresenter> create(
      Provider<IUserService> userServiceProvider) {
    return new TravellerProfilePresenter_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(TravellerProfilePresenter instance) {
    // Fetches a service from the provider on every call, so repeated injection may assign a
    // different instance.
    injectUserServiceApi(instance, userServiceProvider.get());
  }

  public static void injectUserServiceApi(TravellerProfilePresenter instance,
      IUserService userServiceApi) {
    // A direct field write, possible because both classes share a package and the field is
    // package-private.
    instance.userService = userServiceApi;
  }
}
