/*
 * Declares the user-service calls the SDK exposes. Each one takes a single protobuf request
 * message and returns an n_2 typed by the matching protobuf response. UserServiceRpcObservable
 * implements it by forwarding each call to a gRPC blocking stub.
 */
package com.ralnotec.sdk.grpc.commonservices.user_service;

import com.torverio.proto.message.ResponseStatus;
import com.torverio.userservices.proto.messages.AccountStatus;
import com.torverio.userservices.proto.messages.DeleteTravellerProfileRequest;
import com.torverio.userservices.proto.messages.GetTravellerProfileListResponse;
import com.torverio.userservices.proto.messages.TokenData;
import com.torverio.userservices.proto.messages.TravellerIdentityRequest;
import com.torverio.userservices.proto.messages.TravellerProfile;
import com.torverio.userservices.proto.messages.TravellerProfileResponse;
import com.google.protobuf.Empty;

import j.d.n_2;

public interface IUserService {

    n_2<AccountStatus> sendTokenToServer(TokenData mTokenData);
    n_2<TravellerProfileResponse> addOrUpdateTravellerProfile(TravellerProfile travellerProfile);
    n_2<TravellerProfileResponse> addTravellerIdentity(TravellerIdentityRequest travellerProfile);
    n_2<ResponseStatus> deleteTravellerProfile(DeleteTravellerProfileRequest request);
    /**
     * Takes a protobuf Empty because the listing request carries no fields.
     */
    n_2<GetTravellerProfileListResponse> getTravellerProfileList(Empty empty);

}
