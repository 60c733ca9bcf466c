/*
 * Dagger provider for the presenter. get() builds a new presenter with the no-argument
 * constructor, then sets userService through the members injector's static method, so each call
 * returns a separate instance that is already injected.
 */
package com.ralnotec.sdk.universaltravellerprofile.presenter;

import com.ralnotec.sdk.grpc.commonservices.user_service.IUserService;

import javax.inject.Provider;

public final class TravellerProfilePresenter_Factory implements Provider<TravellerProfilePresenter> {
  private final Provider<IUserService> userServiceProvider;

  public TravellerProfilePresenter_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public TravellerProfilePresenter get() {
    TravellerProfilePresenter instance = newInstance();
    // Injection must follow construction; a presenter from newInstance alone still has a null
    // userService.
    TravellerProfilePresenter_MembersInjector.injectUserServiceApi(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the service provider in a new factory.
   */
  public static TravellerProfilePresenter_Factory create(
      Provider<IUserService> userServiceProvider) {
    return new TravellerProfilePresenter_Factory(userServiceProvider);
  }

  public static TravellerProfilePresenter newInstance() {
    return new TravellerProfilePresenter();
  }
}
