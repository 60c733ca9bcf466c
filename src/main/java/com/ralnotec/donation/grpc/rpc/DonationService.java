/*
 * Implements the donation service by sending each request over one blocking gRPC stub obtained at
 * construction. Each public method captures its request in a lambda around a private blocking call
 * and hands the lambda to RpcCallUtil.getObservableIOToMain. The remote call therefore happens
 * when that utility invokes the lambda, not when the public method returns. The methods read only
 * the stub.
 */
package com.ralnotec.donation.grpc.rpc;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.torverio.donation.v1.messages.CartCreationRequest;
import com.torverio.donation.v1.messages.CartCreationResponse;
import com.torverio.donation.v1.messages.CauseDetailsRequest;
import com.torverio.donation.v1.messages.CauseDetailsResponse;
import com.torverio.donation.v1.messages.CreateOrderRequest;
import com.torverio.donation.v1.messages.CreateOrderResponse;
import com.torverio.donation.v1.messages.GlobalSearchRequest;
import com.torverio.donation.v1.messages.GlobalSearchResponse;
import com.torverio.donation.v1.messages.LandingScreenResponse;
import com.torverio.donation.v1.messages.ProgramNgoDetailsRequest;
import com.torverio.donation.v1.messages.ProgramNgoDetailsResponse;
import com.torverio.donation.v1.messages.UserFormRequest;
import com.torverio.donation.v1.messages.UserFromResponse;
import com.google.protobuf.Empty;
import com.ralnotec.donation.grpc.stub.IDonationStubProvider;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.donation.rpc.DonationServiceStubs;

import j.d.n_2;

public class DonationService implements IDonationService {

  private final RxSchedulersAbstractBase rxSchedulersAbstractBase =
      NucleiApplication.getInstance().getComponent().getRxSchedular();
  /**
   * Set once at construction and reused by all eight RPCs.
   */
  private final DonationServiceStubs.DonationServiceBlockingStub donationServiceBlockingStub;

  /**
   * The stub is fetched from the provider a single time, so later changes in the provider are not
   * seen here.
   */
  public DonationService(IDonationStubProvider iDonationStubProvider) {
    donationServiceBlockingStub = iDonationStubProvider.getDonationBloackingStub();
  }

  /**
   * Each blocking helper declares Throwable, so any failure from the stub propagates out of the
   * lambda to whatever invokes it.
   */
  private CartCreationResponse blockingCreateCart(CartCreationRequest cartCreationRequest) throws Throwable {
    return donationServiceBlockingStub.cartCreation(cartCreationRequest);
  }

  private CreateOrderResponse blockingCreateOrder(CreateOrderRequest createOrderRequest) throws Throwable {
    return donationServiceBlockingStub.createOrder(createOrderRequest);
  }

  private CartReviewResponse blockingGetCartReviewDetails(CartReviewRequest cartReviewRequest) throws Throwable {
    return donationServiceBlockingStub.cartReview(cartReviewRequest);
  }

  private CauseDetailsResponse blockingGetCauseDetailData(CauseDetailsRequest causeDetailsRequest) throws Throwable {
    return donationServiceBlockingStub.causeDetails(causeDetailsRequest);
  }

  /**
   * The landing screen call sends protobuf Empty, which carries no request fields.
   */
  private LandingScreenResponse blockingGetLandingScreenData(Empty empty) throws Throwable {
    return donationServiceBlockingStub.landingScreen(empty);
  }

  private ProgramNgoDetailsResponse blockingGetProgramNgoList(ProgramNgoDetailsRequest programNgoDetailsRequest) throws Throwable {
    return donationServiceBlockingStub.programNgoList(programNgoDetailsRequest);
  }

  private UserFromResponse blockingGetUserForm(UserFormRequest userFormRequest) throws Throwable {
    return donationServiceBlockingStub.userForm(userFormRequest);
  }

  private GlobalSearchResponse blockingGlobalSearch(GlobalSearchRequest globalSearchRequest) throws Throwable {
    return donationServiceBlockingStub.globalSearch(globalSearchRequest);
  }

  @Override
  public n_2<CartCreationResponse> createCart(CartCreationRequest cartCreationRequest) {
    // Nothing is sent here: the lambda runs blockingCreateCart only when invoked, and invoking it
    // twice would send the request twice.
    return RpcCallUtil.getObservableIOToMain(() -> blockingCreateCart(cartCreationRequest));
  }

  @Override
  public n_2<CreateOrderResponse> createOrder(CreateOrderRequest createOrderRequest) {
    return RpcCallUtil.getObservableIOToMain(() -> blockingCreateOrder(createOrderRequest));
  }

  @Override
  public n_2<CartReviewResponse> getCartReviewDetails(CartReviewRequest cartReviewRequest) {
    // Cart review uses request and response types from the common proto package rather than the
    // donation messages.
    return RpcCallUtil.getObservableIOToMain(() -> blockingGetCartReviewDetails(cartReviewRequest));
  }

  @Override
  public n_2<CauseDetailsResponse> getCauseDetailData(CauseDetailsRequest causeDetailsRequest) {
    return RpcCallUtil.getObservableIOToMain(() -> blockingGetCauseDetailData(causeDetailsRequest));
  }

  @Override
  public n_2<LandingScreenResponse> getLandingScreenData(Empty empty) {
    // The given Empty is passed to the stub unchanged when the lambda runs.
    return RpcCallUtil.getObservableIOToMain(() -> blockingGetLandingScreenData(empty));
  }

  @Override
  public n_2<ProgramNgoDetailsResponse> getProgramNgoList(ProgramNgoDetailsRequest programNgoDetailsRequest) {
    return RpcCallUtil.getObservableIOToMain(() -> blockingGetProgramNgoList(programNgoDetailsRequest));
  }

  @Override
  public n_2<UserFromResponse> getUserForm(UserFormRequest userFormRequest) {
    return RpcCallUtil.getObservableIOToMain(() -> blockingGetUserForm(userFormRequest));
  }

  @Override
  public n_2<GlobalSearchResponse> globalSearch(GlobalSearchRequest globalSearchRequest) {
    // Search follows the same pattern, and any error from the stub surfaces only when the lambda
    // runs.
    return RpcCallUtil.getObservableIOToMain(() -> blockingGlobalSearch(globalSearchRequest));
  }
}
