/*
 * Loads the coupon list from the common service and turns the response into rows for display. It
 * also applies and removes coupons asynchronously and passes each outcome to the attached view.
 * The list request is built from the cart id and category id only when loadFromServer is called,
 * so setCartId and setCategoryId must run before it. Apply and remove take their cart id as an
 * argument and do not read the stored field.
 */
package com.ralnotec.sdk.coupons.presenter;

import android.text.TextUtils;

import com.torbetra.commonservice.proto.messages.ApplyCouponsRequest;
import com.torbetra.commonservice.proto.messages.ApplyCouponsResponse;
import com.torbetra.commonservice.proto.messages.CouponData;
import com.torbetra.commonservice.proto.messages.ListCouponsRequest;
import com.torbetra.commonservice.proto.messages.ListCouponsResponse;
import com.torbetra.commonservice.proto.messages.RemoveCouponRequest;
import com.torbetra.commonservice.proto.messages.RemoveCouponResponse;
import com.ralnotec.sdk.coupons.contract.CouponsViewPresenterContract;
import com.ralnotec.sdk.coupons.data.BaseCouponItemData;
import com.ralnotec.sdk.coupons.data.CouponItemData;
import com.ralnotec.sdk.coupons.data.CouponsHeaderItemData;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

public class CouponsListPresenter extends CouponsViewPresenterContract.Presenter {
    public static final String TAG = "CouponsListPresenter";
    /**
     * Filters read by buildListCouponsRequest; an empty cart id or a category id of 0 counts as
     * unset.
     */
    private String cartId;
    private int categoryId;
    private ICommonService commonService;

    /**
     * Reads only the first coupon group, so the response must hold at least one group, which
     * isNoContent checks. For example, a first group with 3 coupons gives a list of 4: the header
     * with the group name at index 0, then the coupons in response order.
     */
    @Override
    public List<BaseCouponItemData> convertToLocalCouponsData(ListCouponsResponse listCouponsResponse) {
        List<BaseCouponItemData> couponData = new ArrayList<>();
        CouponsHeaderItemData headerData = new CouponsHeaderItemData();
        headerData.title = listCouponsResponse.getCouponGroup(0).getGroupName();
        couponData.add(headerData);
        for (CouponData couponData1 : listCouponsResponse.getCouponGroup(0).getCouponDataList()) {
            CouponItemData couponItemData = new CouponItemData();
            couponItemData.setData(couponData1);
            couponData.add(couponItemData);
        }
        return couponData;
    }

    public CouponsListPresenter(ICommonService iCommonService) {
        this.commonService = iCommonService;
    }

    /**
     * Builds the request when called, so it uses whatever cart id and category id were set at that
     * moment.
     */
    @Override
    public n_2<ListCouponsResponse> loadFromServer() {
        return this.commonService.ListAllCoupons(buildListCouponsRequest());
    }

    /**
     * Omits unset filters rather than sending empty values; for example, cart id "" with category
     * 5 yields a request with only the category id set.
     */
    private ListCouponsRequest buildListCouponsRequest() {
        ListCouponsRequest.Builder builder = ListCouponsRequest.newBuilder();
        if (!TextUtils.isEmpty(this.cartId)) {
            builder.setCartUid(this.cartId);
        }
        if (this.categoryId != 0) {
            builder.setCategoryId(this.categoryId);
        }
        return builder.build();
    }

    /**
     * The subscription is handed to compositeDisposable; the result arrives later through
     * onApplyCouponResponse or onApplyCouponError.
     */
    @Override
    public void applyCoupon(String cartId, String coupon) {
        ApplyCouponsRequest.ApplyCouponsRequestBuilder builder = ApplyCouponsRequest.newBuilder();
        builder.setCartUid(cartId);
        builder.setCouponCode(coupon);
        compositeDisposable.c(commonService.applyCoupon(builder.build())
                .subscribe(response -> onApplyCouponResponse(coupon, response), this::onApplyCouponError));
    }

    private void onApplyCouponResponse(String coupon, ApplyCouponsResponse response) throws Exception {
        dispatchApplyCouponResponse(coupon, response);
    }

    /**
     * True for a null response or one with no coupon groups, the case in which
     * convertToLocalCouponsData would fail on its first-group lookup.
     */
    @Override
    public boolean isNoContent(ListCouponsResponse data) {
        return BasicUtils.isNull(data) || BasicUtils.isNullOrEmpty(data.getCouponGroupList());
    }

    /**
     * A failed call shows the generic failure, not a server message, and then logs the exception.
     */
    private void onApplyCouponError(Throwable throwable) throws Exception {
        ifViewAttached(view -> view.onApplyCouponFailed());
        Logger.log(TAG, throwable.getMessage());
        Logger.logException(throwable);
    }

    /**
     * A success status with a valid coupon reports success with the server's display message. A
     * success status with an invalid coupon shows that message as the failure reason. Any other
     * status shows the generic failure with no message.
     */
    private void dispatchApplyCouponResponse(String coupon, ApplyCouponsResponse response) {
        if (RpcCallUtil.isSuccess(response.getStatus()) && response.getIsValid()) {
            ifViewAttached(view -> notifyApplyCouponSuccess(coupon, response, view));
        } else if (RpcCallUtil.isSuccess(response.getStatus()) && !response.getIsValid()) {
            ifViewAttached(view -> notifyApplyCouponFailure(response, view));
        } else {
            ifViewAttached(view -> view.onApplyCouponFailed());
        }
    }

    private static void notifyApplyCouponFailure(ApplyCouponsResponse response, CouponsViewPresenterContract.View view) {
        view.onApplyCouponFailedWithMsg(response.getDisplayMessage());
    }

    private static void notifyApplyCouponSuccess(String coupon, ApplyCouponsResponse response, CouponsViewPresenterContract.View view) {
        view.onApplyCouponSuccess(coupon, response.getDisplayMessage());
    }

    /**
     * Sends only the cart id; whether removal worked is judged from the response status alone.
     */
    @Override
    public void removeCoupon(String cartId) {
        RemoveCouponRequest removeCouponRequest = RemoveCouponRequest
                .newBuilder().setCartUid(cartId).build();
        compositeDisposable
                .c(commonService.removeCoupon(removeCouponRequest)
                        .subscribe(this::handleRemoveCouponResponse, this::handleApplyCouponError));
    }

    private void handleApplyCouponError(Throwable throwable) throws Exception {
        ifViewAttached(view -> view.onApplyCouponFailed());
        Logger.log(TAG, throwable. getMessage());
        Logger.logException(throwable);
    }

    /**
     * Both branches log the status's response message, so the server's text is kept for success
     * and failure alike.
     */
    private void handleRemoveCouponResponse(RemoveCouponResponse removeCouponResponse) {
        if (RpcCallUtil.isSuccess(removeCouponResponse.getStatus())) {
            ifViewAttached(view -> view.onRemoveCouponSuccess());
            Logger.log(TAG, "handleRemoveCouponResponse Success " + removeCouponResponse.getStatus().getResponseMessage());
        } else {
            ifViewAttached(view -> view.onRemoveCouponFailed());
            Logger.log(TAG, "handleRemoveCouponResponse Failed " + removeCouponResponse.getStatus().getResponseMessage());
        }
    }

    /**
     * Stored for the next loadFromServer call, not for applyCoupon or removeCoupon.
     */
    @Override
    public void setCartId(String str) {
        this.cartId = str;
    }

    @Override
    public void setCategoryId(int i) {
        this.categoryId = i;
    }
}
