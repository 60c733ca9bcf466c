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

import io.reactivex.Observable;

public interface IDonationService {

    Observable<CartCreationResponse> createCart(CartCreationRequest cartCreationRequest);

    Observable<CreateOrderResponse> createOrder(CreateOrderRequest createOrderRequest);

    Observable<CartReviewResponse> getCartReviewDetails(CartReviewRequest cartReviewRequest);

    Observable<CauseDetailsResponse> getCauseDetailData(CauseDetailsRequest causeDetailsRequest);

    Observable<LandingScreenResponse> getLandingScreenData(Empty empty);

    Observable<ProgramNgoDetailsResponse> getProgramNgoList(ProgramNgoDetailsRequest programNgoDetailsRequest);

    Observable<UserFromResponse> getUserForm(UserFormRequest userFormRequest);

    Observable<GlobalSearchResponse> globalSearch(GlobalSearchRequest globalSearchRequest);
}
