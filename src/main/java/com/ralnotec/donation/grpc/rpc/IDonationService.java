/*
 * Defines the donation backend calls as eight methods. Each takes one request message and returns
 * an n_2 of the matching response. DonationService implements every method over a single blocking
 * stub.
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

import j.d.n_2;

public interface IDonationService {

    /**
     * Cart creation and order creation are separate calls, each with its own request type.
     */
    n_2<CartCreationResponse> createCart(CartCreationRequest cartCreationRequest);

    n_2<CreateOrderResponse> createOrder(CreateOrderRequest createOrderRequest);

    /**
     * Cart review types come from the common proto package, unlike the other calls.
     */
    n_2<CartReviewResponse> getCartReviewDetails(CartReviewRequest cartReviewRequest);

    n_2<CauseDetailsResponse> getCauseDetailData(CauseDetailsRequest causeDetailsRequest);

    /**
     * The landing request is protobuf Empty, with no fields to fill.
     */
    n_2<LandingScreenResponse> getLandingScreenData(Empty empty);

    n_2<ProgramNgoDetailsResponse> getProgramNgoList(ProgramNgoDetailsRequest programNgoDetailsRequest);

    n_2<UserFromResponse> getUserForm(UserFormRequest userFormRequest);

    /**
     * Search takes a GlobalSearchRequest and returns its GlobalSearchResponse.
     */
    n_2<GlobalSearchResponse> globalSearch(GlobalSearchRequest globalSearchRequest);
}
