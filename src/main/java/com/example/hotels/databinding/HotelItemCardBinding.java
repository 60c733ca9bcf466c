/*
 * Binds a hotel result card to one HotelItemData: title, subtitle, discount, star label, image,
 * partner icon, prices and per-night text, plus an included rating badge with its own binding.
 * setHotelItem stores the item, sets bit 0x2 and schedules a pass. executeBindings reads the
 * item's fields and derives strings from string resources and parsed prices. It writes them to the
 * views, hands the rating to the badge and finally runs the badge's pending bindings. The badge is
 * kept in step by forwarding invalidateAll, hasPendingBindings and setLifecycleOwner to it, and a
 * change it reports sets bit 0x1.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

public class HotelItemCardBinding extends BaseHotelCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots. The rating badge layout is included inside the view at slot 5,
        // mboundView5, and its binding goes to slot 11. The id table fills slots 12 to 16, and
        // slots 1 to 10 have no id entry and are found by their binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(5,
                new String[] {"nu_trip_advisor_rating_badge"},
                new int[] {11},
                new int[] {R.layout.nu_trip_advisor_rating_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_banner, 12);
        sViewsWithIds.put(R.id.tv_hotel_start_rating, 13);
        sViewsWithIds.put(R.id.tv_hotel_distance, 14);
        sViewsWithIds.put(R.id.ll_price, 15);
        sViewsWithIds.put(R.id.rv_amenity, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with expressions but no base field, held by slot number: 1 receives the hotel image, 2
     * the partner icon, 6 the star label, 9 a formatted price and 10 the per-night text.
     */
    private final android.widget.ImageView mboundView1;
    private final com.ralnotec.sdk.views.NuTextView mboundView10;
    private final android.widget.ImageView mboundView2;
    private final android.widget.RelativeLayout mboundView5;
    private final com.ralnotec.sdk.views.NuTextView mboundView6;
    private final com.ralnotec.sdk.views.NuTextView mboundView9;

    public HotelItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private HotelItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the badge. The slot order in this call must
        // follow the base constructor's parameter order, since each cast is assigned by position.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[12]
                , (com.example.hotels.databinding.RatingBadgeBinding) bindings[11]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.ralnotec.sdk.views.NuTextView) bindings[7]
                , (com.ralnotec.sdk.views.NuTextView) bindings[14]
                , (com.ralnotec.sdk.views.NuTextView) bindings[4]
                , (com.ralnotec.sdk.views.NuTextView) bindings[3]
                , (com.ralnotec.sdk.views.StrikeTextView) bindings[8]
                , (com.ralnotec.sdk.views.NuTextView) bindings[13]
                );
        setContainedBinding(this.ratingBadge);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.ralnotec.sdk.views.NuTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ralnotec.sdk.views.NuTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.ralnotec.sdk.views.NuTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.discountText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.tvFinalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and, with the item bit 0x2, forms the 0x6 mask in
                // executeBindings; the badge is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        ratingBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending badge update keeps the card pending even when the card's own flags are clear.
        if (ratingBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false and leave the item unchanged.
        if (BindingVariables.hotelItem == variableId) {
            setHotelItem((com.torverio.hotels.proto.v1.message.HotelItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotelItem(com.torverio.hotels.proto.v1.message.HotelItemData HotelItem) {
        this.mHotelItem = HotelItem;
        synchronized(this) {
            // Bit 0x2 is OR-ed in, so a badge change already flagged in bit 0x1 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.hotelItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRatingBadge(fieldId);
        }
        return false;
    }
    private boolean onChangeRatingBadge(int fieldId) {
        // Only _all, meaning every property of the badge binding changed, sets bit 0x1; other
        // field ids return false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setHotelItem call arriving during this pass
            // flags another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringNuHotelStarStarValue = null;
        java.lang.String androidStringNuDiscountWithMinusDiscount = null;
        com.torverio.hotels.proto.v1.message.HotelItemData hotelItem = mHotelItem;
        java.lang.String averageRating = null;
        java.lang.Double doubleValueOfOrigPrice = null;
        java.lang.String hotelItemPartnerDataPartnerIconUrl = null;
        com.torverio.hotels.proto.v1.message.PartnerData hotelItemPartnerData = null;
        com.torverio.hotels.proto.v1.message.RatingData hotelItemRatingData = null;
        java.lang.String hotelItemDiscount = null;
        java.lang.Double doubleValueOfFinalPrice = null;
        java.lang.String CommonUtilGetIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimalFinalPrice = null;
        java.lang.String hotelItemSubtitle = null;
        java.lang.String hotelItemTitle = null;
        java.lang.String hotelItemImageUrl = null;
        java.lang.String CommonUtilGetIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimalOrigPrice = null;
        java.lang.String hotelItemOrigPrice = null;
        java.lang.String hotelItemFinalPrice = null;
        java.lang.String hotelItemShowPerNightText = null;
        java.lang.String hotelItemStarValue = null;

        // Bit 0x1 alone, a badge-only change, gives 0x1 & 0x6 = 0 and skips the item work. Bit 0x2
        // from setHotelItem gives 0x2 and rebuilds every value below.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item every field read here stays null, and so do the partner icon
                // URL and the rating derived from them.
                if (hotelItem != null) {
                    // read hotelItem.partnerData
                    hotelItemPartnerData = hotelItem.getPartnerData();
                    // read hotelItem.discount
                    hotelItemDiscount = hotelItem.getDiscount();
                    // read hotelItem.subtitle
                    hotelItemSubtitle = hotelItem.getSubtitle();
                    // read hotelItem.origPrice
                    hotelItemOrigPrice = hotelItem.getOrigPrice();
                    // read hotelItem.title
                    hotelItemTitle = hotelItem.getTitle();
                    // read hotelItem.finalPrice
                    hotelItemFinalPrice = hotelItem.getFinalPrice();
                    // read hotelItem.imageUrl
                    hotelItemImageUrl = hotelItem.getImageUrl();
                    // read hotelItem.ratingData
                    hotelItemRatingData = hotelItem.getRatingData();
                    // read hotelItem.showPerNightText
                    hotelItemShowPerNightText = hotelItem.getShowPerNightText();
                    // read hotelItem.starValue
                    hotelItemStarValue = hotelItem.getStarValue();
                }


                // A missing partner record leaves the partner icon URL null, which is still passed
                // to the icon view below.
                if (hotelItemPartnerData != null) {
                    // read hotelItem.partnerData.partnerIconUrl
                    hotelItemPartnerDataPartnerIconUrl = hotelItemPartnerData.getPartnerIconUrl();
                }
                // The discount is substituted into a string resource, read through the discount
                // view's resources.
                androidStringNuDiscountWithMinusDiscount = discountText.getResources().getString(R.string.nu_discount_with_minus, hotelItemDiscount);
                // prices arrive as strings and are parsed before formatting
                doubleValueOfOrigPrice = Double.valueOf(hotelItemOrigPrice);
                // Double.valueOf accepts only decimal text such as "2499.50", which becomes 2499.5
                // before CommonUtil formats it; the original price is parsed the same way just
                // above.
                doubleValueOfFinalPrice = Double.valueOf(hotelItemFinalPrice);
                // The star value fills a placeholder in another string resource, read through the
                // star label's resources.
                androidStringNuHotelStarStarValue = mboundView6.getResources().getString(R.string.nu_hotel_star, hotelItemStarValue);
                // A null ratingData leaves averageRating null, and the badge receives that null
                // below.
                if (hotelItemRatingData != null) {
                    // read hotelItem.ratingData.rating
                    averageRating = hotelItemRatingData.getRating();
                }
                CommonUtilGetIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimalOrigPrice = CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(doubleValueOfOrigPrice);
                CommonUtilGetIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimalFinalPrice = CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(doubleValueOfFinalPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The badge's rating is set here, before executeBindingsOn at the end runs the badge's
            // pending bindings.
            ratingBadge.setRating(averageRating);
            HotelLandingController.bindUrlWithImageView(this.mboundView1, hotelItemImageUrl);
            // TextViewBindingAdapter.setText leaves a view alone when the new text matches what it
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, hotelItemShowPerNightText);
            HotelLandingController.bindUrlWithImageView(this.mboundView2, hotelItemPartnerDataPartnerIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidStringNuHotelStarStarValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, CommonUtilGetIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimalFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, androidStringNuDiscountWithMinusDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, hotelItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hotelItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinalPrice, CommonUtilGetIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimalOrigPrice
                    );
        }
        // Runs outside the mask check, so the badge gets its turn on every pass, including
        // badge-only changes that skipped the block above.
        executeBindingsOn(ratingBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingBadge
        flag 1 (0x2L): hotelItem
        flag 2 (0x4L): null
    flag mapping end*/
}
