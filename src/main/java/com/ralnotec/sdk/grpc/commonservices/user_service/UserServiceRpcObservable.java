/*
 * Implements IUserService by turning each synchronous gRPC blocking-stub call into an n_2 through
 * RpcCallUtil.getObservableIOToMain, which is handed a lambda that makes the call. Each public
 * method delegates to a private helper ending in Blocking, and that helper forwards the request
 * unchanged to the stub's matching RPC. The stub is fetched from the provider once, at
 * construction, so every call made by one instance goes through that same stub.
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
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import userservice.grpc.UserServiceGrpc;

import j.d.n_2;

public class UserServiceRpcObservable implements IUserService {

    /**
     * Fixed at construction, so a stub the provider hands out later is not seen by this instance.
     */
    private final UserServiceGrpc.UserServiceBlockingStub blockingStub;
    /**
     * Read through NucleiApplication.getInstance().getComponent(), so the application and its
     * component must be set up before this class is constructed.
     */
    private final RxSchedulersAbstractBase rxScheduler;

    public UserServiceRpcObservable(IUserServiceStubProvider mIUserServiceStubProvider) {
        this.blockingStub = mIUserServiceStubProvider.getUserServiceBlockingStub();
        this.rxScheduler = NucleiApplication.getInstance().getComponent().getRxSchedular();

    }

    /**
     * Blocks the calling thread until the server replies or the call fails. The stub's RPC is
     * named saveTokenDetails, unlike the public sendTokenToServer.
     */
    private AccountStatus sendTokenBlocking(TokenData mTokenData) throws Throwable {
        return blockingStub.saveTokenDetails(mTokenData);
    }

    @Override
    public n_2<AccountStatus> sendTokenToServer(TokenData mTokenData) {
        // Creating the lambda does not run the RPC; the request is only sent when RpcCallUtil
        // invokes the lambda.
        return RpcCallUtil.getObservableIOToMain(() -> sendTokenBlocking(mTokenData));
    }

    @Override
    public n_2<TravellerProfileResponse> addOrUpdateTravellerProfile(TravellerProfile travellerProfile) {
        return RpcCallUtil.getObservableIOToMain(() -> addOrUpdateTravellerProfileBlocking(travellerProfile));
    }

    @Override
    public n_2<TravellerProfileResponse> addTravellerIdentity(TravellerIdentityRequest travellerProfile) {
        return RpcCallUtil.getObservableIOToMain(() -> addTravellerIdentityBlocking(travellerProfile));
    }

    @Override
    public n_2<ResponseStatus> deleteTravellerProfile(DeleteTravellerProfileRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> deleteTravellerProfileBlocking(request));
    }

    @Override
    public n_2<GetTravellerProfileListResponse> getTravellerProfileList(Empty empty) {
        // The Empty argument is passed through to the stub as the whole list request.
        return RpcCallUtil.getObservableIOToMain(() -> getTravellerProfileListBlocking(empty));
    }

    private GetTravellerProfileListResponse getTravellerProfileListBlocking(Empty empty) throws Throwable {
        return blockingStub.getTravellerProfileList(empty);
    }

    private TravellerProfileResponse addOrUpdateTravellerProfileBlocking(TravellerProfile travellerProfile) throws Throwable {
        return blockingStub.addOrUpdateTravellerProfile(travellerProfile);
    }

    private TravellerProfileResponse addTravellerIdentityBlocking(TravellerIdentityRequest travellerProfile) throws Throwable {
        return blockingStub.addTravellerIdentity(travellerProfile);
    }

    private ResponseStatus deleteTravellerProfileBlocking(DeleteTravellerProfileRequest request) throws Throwable {
        return blockingStub.deleteTravellerProfile(request);
    }
}
