/*
 * Defines the coupons list screen and its presenter. The View shows a loaded ListCouponsResponse
 * through MvpLceIdView and receives the results of applying or removing a coupon. The Presenter
 * turns the response into list items, applies or removes a coupon for a cart id, and takes the
 * cart and category ids it works with.
 */
package com.ralnotec.sdk.coupons.contract;

import com.ralnotec.archbase.base.BaseMvpLceView;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.sdk.coupons.data.BaseCouponItemData;
import com.torbetra.commonservice.proto.messages.ListCouponsResponse;

import java.util.List;

/** The coupons list: the listing screen and its presenter. */
public interface CouponsViewPresenterContract {

    interface View extends com.ralnotec.archbase.base.MvpLceIdView<ListCouponsResponse> {
        void onApplyCouponSuccess(String couponCode, String couponMsg);

        void onApplyCouponFailed();

        void onApplyCouponFailedWithMsg(String couponMsg);

        void onRemoveCouponSuccess();

        void onRemoveCouponFailed();
    }

    abstract class Presenter extends MvpLcePresenter<View, ListCouponsResponse> {
        public abstract List<BaseCouponItemData> convertToLocalCouponsData(ListCouponsResponse listCouponsResponse);

        public abstract void applyCoupon(String cartId, String coupon);

        public abstract void removeCoupon(String cartId);

        public abstract void setCartId(String cartId);

        public abstract void setCategoryId(int categoryId);

        /** Loads the list again after a failure. */
        public void retry() {
            // retry only calls loadData, so a subclass changes how a retry loads by overriding
            // loadData.
            loadData();
        }
    }
}
