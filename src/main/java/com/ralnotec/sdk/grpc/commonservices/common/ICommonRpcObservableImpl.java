/*
 * Adapts the common-service gRPC blocking stub to the ICommonService interface. Each public method
 * captures its request in a lambda that calls a private fetch helper, passes that lambda to
 * RpcCallUtil.getObservableIOToMain, and returns what that helper builds. Each fetch helper makes
 * exactly one blocking stub call and returns its response unchanged. The single stub is taken from
 * the ICommonStubProvider in the constructor and is shared by every call.
 */
package com.ralnotec.sdk.grpc.commonservices.common;

import com.torbetra.commonservice.proto.messages.AdMetadataRequest;
import com.torbetra.commonservice.proto.messages.AdMetadataResponse;
import com.torbetra.commonservice.proto.messages.AddOnOperationRequest;
import com.torbetra.commonservice.proto.messages.AddOnOperationResponse;
import com.torbetra.commonservice.proto.messages.ApplyCouponsRequest;
import com.torbetra.commonservice.proto.messages.ApplyCouponsResponse;
import com.torbetra.commonservice.proto.messages.ApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.GetGridListResponse;
import com.torbetra.commonservice.proto.messages.ListBookingRequest;
import com.torbetra.commonservice.proto.messages.ListCouponsRequest;
import com.torbetra.commonservice.proto.messages.ListCouponsResponse;
import com.torbetra.commonservice.proto.messages.RemoveCouponRequest;
import com.torbetra.commonservice.proto.messages.RemoveCouponResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UserWalletRequest;
import com.torbetra.commonservice.proto.messages.UserWalletResponse;
import com.common.master.proto.messages.HamburgerMenuResponse;
import com.common.master.proto.messages.ThirdPartySdkConfigResponse;
import com.google.protobuf.Any;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import j.d.n_2;

public class ICommonRpcObservableImpl implements ICommonService {


    /**
     * Fetched once and reused for every RPC; a call through it blocks the thread that runs it
     * until the server replies or the call fails.
     */
    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    /**
     * The provider is asked for its stub only here, so it must be able to supply it at
     * construction; later calls never go back to the provider.
     */
    public ICommonRpcObservableImpl(ICommonStubProvider stubProvider) {
        blockingStub = stubProvider.getCommonServiceBlockingStub();
    }

    @Override
    public n_2<GetGridListResponse> GetGridList(Empty request) {
        // Nothing is sent when this method returns: the lambda defers the blocking call until
        // RpcCallUtil runs it, and it then sends the request object captured here.
        return RpcCallUtil.getObservableIOToMain(() -> fetchGridList(request));
    }

    @Override
    public n_2<HamburgerMenuResponse> GetHamburgerMenu(Empty request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchHamburgerMenu(request));
    }

    @Override
    public n_2<ThirdPartySdkConfigResponse> GetThirdPartySdkConfig(Empty request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchThirdPartySdkConfig(request));
    }

    /**
     * Returns a protobuf Any rather than a typed message, so subscribers must unpack it into the
     * concrete message type themselves.
     */
    @Override
    public n_2<Any> ListAllBookings(ListBookingRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchBookings(request));
    }

    @Override
    public n_2<ListCouponsResponse> ListAllCoupons(ListCouponsRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchCoupons(request));
    }

    @Override
    public n_2<ApplyCouponsResponse> applyCoupon(ApplyCouponsRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchApplyCoupons(request));
    }

    /**
     * Applying, unapplying and reading the wallet go to three separate RPCs; this class keeps no
     * record of whether a wallet is currently applied.
     */
    @Override
    public n_2<ApplyWalletResponse> applyWallet(ApplyWalletRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchApplyWallet(request));
    }

    @Override
    public n_2<AdMetadataResponse> getAdMetadata(AdMetadataRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchAdMetadata(request));
    }

    /**
     * Maps to the stub's getUserWallet RPC, the only public method here whose name differs from
     * its RPC by more than letter case.
     */
    @Override
    public n_2<UserWalletResponse> getWalletDetails(UserWalletRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchUserWallet(request));
    }

    @Override
    public n_2<RemoveCouponResponse> removeCoupon(RemoveCouponRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchRemoveCoupon(request));
    }

    @Override
    public n_2<UnApplyWalletResponse> unApplyWallet(UnApplyWalletRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchUnApplyWallet(request));
    }

    @Override
    public n_2<AddOnOperationResponse> useAddOnProduct(AddOnOperationRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchAddOnOperation(request));
    }


    /**
     * Each fetch helper declares Throwable so that it can be called inside the deferred lambdas
     * above. gRPC blocking stubs report failures as unchecked exceptions, and nothing here catches
     * them, so they reach whatever runs the lambda in RpcCallUtil.
     */
    private ApplyCouponsResponse fetchApplyCoupons(ApplyCouponsRequest request) throws Throwable {
        return blockingStub.applyCoupon(request);
    }

    private RemoveCouponResponse fetchRemoveCoupon(RemoveCouponRequest request) throws Throwable {
        return blockingStub.removeCoupon(request);
    }

    private ApplyWalletResponse fetchApplyWallet(ApplyWalletRequest request) throws Throwable {
        return blockingStub.applyWallet(request);
    }

    private UnApplyWalletResponse fetchUnApplyWallet(UnApplyWalletRequest request) throws Throwable {
        return blockingStub.unApplyWallet(request);
    }

    private UserWalletResponse fetchUserWallet(UserWalletRequest request) throws Throwable {
        return blockingStub.getUserWallet(request);
    }
    private ListCouponsResponse fetchCoupons(ListCouponsRequest request) throws Throwable {
        return blockingStub.listAllCoupons(request);
    }

    private HamburgerMenuResponse fetchHamburgerMenu(Empty request) throws Throwable {
        return blockingStub.getHamburgerMenu(request);
    }

    private ThirdPartySdkConfigResponse fetchThirdPartySdkConfig(Empty request) throws Throwable {
        return blockingStub.getThirdPartySdkConfig(request);
    }

    /**
     * The Any from listAllBookings is passed on as is, with no unpacking or type check.
     */
    private Any fetchBookings(ListBookingRequest request) throws Throwable {
        return blockingStub.listAllBookings(request);
    }

    private GetGridListResponse fetchGridList(Empty request) throws Throwable {
        return blockingStub.getGridList(request);
    }

    private AddOnOperationResponse fetchAddOnOperation(AddOnOperationRequest request) throws Throwable {
        return blockingStub.useAddOnProduct(request);
    }

    /**
     * No helper checks its request, so whatever the caller passed, null included, is handed to the
     * stub unchanged.
     */
    private AdMetadataResponse fetchAdMetadata(AdMetadataRequest request) throws Throwable {
        return blockingStub.getAdMetadata(request);
    }

}
