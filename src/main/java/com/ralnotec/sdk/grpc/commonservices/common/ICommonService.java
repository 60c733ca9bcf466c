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

import j.d.n_2;

/**
 * Reactive contract for the common service: every method returns an Observable instead of a
 * response value. Method names keep their declared casing, with GetGridList and ListAllCoupons
 * beside applyCoupon, so implementations must match each name exactly. ListAllBookings yields a
 * protobuf Any that callers must unpack to a concrete type. Requests are passed through unchanged
 * in the shown implementation, so any field checks happen on the server side.
 */
public interface ICommonService {

    /**
     * Returns grid list from server
     *
     * @param request The request proto {@link Empty} to send to server.
     * @return an observable.
     */
    n_2<GetGridListResponse> GetGridList(Empty request);

    /**
     * Returns Hamburger menu
     *
     * @param request The request proto {@link Empty} to send to server.
     * @return an observable.
     */
    n_2<HamburgerMenuResponse> GetHamburgerMenu(Empty request);

    /**
     * Returns Third Party sdk configuration details
     *
     * @param request The request proto {@link Empty} to send to server.
     * @return an observable.
     */
    n_2<ThirdPartySdkConfigResponse> GetThirdPartySdkConfig(Empty request);

    /**
     * Returns list of valid coupons from server
     *
     * @param request The request proto {@link ListCouponsRequest} to send to server.
     * @return an observable.
     */
    n_2<ListCouponsResponse> ListAllCoupons(ListCouponsRequest request);

    /**
     * Request to apply coupon.
     *
     * @param request The request proto {@link ApplyCouponsRequest} to send to server.
     * @return an observable.
     */
    n_2<ApplyCouponsResponse> applyCoupon(ApplyCouponsRequest request);

    /**
     * Request to apply wallet.
     *
     * @param request The request proto {@link ApplyWalletRequest} to send to server.
     * @return an observable.
     */
    n_2<ApplyWalletResponse> applyWallet(ApplyWalletRequest request);

    /**
     * Returns ad meta-data from server
     *
     * @param request The request proto {@link AdMetadataRequest} to send to server.
     * @return an observable.
     */
    n_2<AdMetadataResponse> getAdMetadata(AdMetadataRequest request);

    /**
     * Returns list of all bookings from server
     *
     * @param request The request proto {@link ListBookingRequest} to send to server.
     * @return an observable.
     */
    n_2<Any> ListAllBookings(ListBookingRequest request);

    /**
     * Request to fetch wallet information.
     *
     * @param request The request proto {@link UserWalletRequest} to send to server.
     * @return an observable.
     */
    n_2<UserWalletResponse> getWalletDetails(UserWalletRequest request);

    /**
     * Request to remove coupon.
     *
     * @param request The request proto {@link RemoveCouponRequest} to send to server.
     * @return an observable.
     */
    n_2<RemoveCouponResponse> removeCoupon(RemoveCouponRequest request);

    /**
     * Request to unapply wallet.
     *
     * @param request The request proto {@link UnApplyWalletRequest} to send to server.
     * @return an observable.
     */
    n_2<UnApplyWalletResponse> unApplyWallet(UnApplyWalletRequest request);

    /**
     * Request to perform add_on booking.
     *
     * @param request The request proto {@link AddOnOperationRequest} to send to server.
     * @return an observable.
     */
    n_2<AddOnOperationResponse> useAddOnProduct(AddOnOperationRequest request);
}
