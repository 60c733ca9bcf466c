/*
 * Supplies the coupons list presenter. get() gets an ICommonService from its provider and passes
 * it to RpcModule.provideCouponsListPresenter, which wraps it in a new CouponsListPresenter. A
 * null from the module becomes a NullPointerException with the fixed message, so callers never get
 * a null presenter.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.sdk.coupons.contract.CouponsViewPresenterContract;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RpcModule_ProvideCouponsListPresenterFactory implements Provider {
   private final RpcModule module;
   private final Provider<ICommonService> commonService;

   public RpcModule_ProvideCouponsListPresenterFactory(RpcModule module, Provider<ICommonService> commonService) {
      this.module = module;
      this.commonService = commonService;
   }

   public static RpcModule_ProvideCouponsListPresenterFactory create(RpcModule module, Provider<ICommonService> commonService) {
      return new RpcModule_ProvideCouponsListPresenterFactory(module, commonService);
   }

   public static CouponsViewPresenterContract.Presenter provideCouponsListPresenter(RpcModule instance, ICommonService iCommonService) {
      CouponsViewPresenterContract.Presenter presenter = instance.provideCouponsListPresenter(iCommonService);
      return (CouponsViewPresenterContract.Presenter) Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CouponsViewPresenterContract.Presenter get() {
      // Asking for a presenter first asks for the common service, so any failure in that chain
      // shows up here.
      return provideCouponsListPresenter(this.module, this.commonService.get());
   }
}
