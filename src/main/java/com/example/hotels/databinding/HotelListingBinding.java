/*
 * Binds the hotel listing screen to a HotelListingController. It fills a fifteen-slot array with
 * views and included bindings and registers five nested bindings. On each rebind it takes the
 * search and hotel list observables from the controller, gives the search observable to the
 * toolbar and sold-out bindings, and passes the adapter and items to
 * HotelListingController.bindHotelList. A long of dirty bits guarded by the object's lock decides
 * which steps run: bits 1 to 32 come from watched fields, 64 from setListingController, 128 and
 * 256 from the list observable, and 512 from invalidateAll. The nested bindings always run
 * afterward.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelListingItem;
import com.ralnotec.hotels.adapter.HotelListAdapter;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;
import com.ralnotec.hotels.databinding.observable.HotelListObservable;
import com.ralnotec.hotels.util.viewutil.HotelFilterBottomView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.databinding.NuShimmerFilterBottomBinding;
import com.ralnotec.sdk.shimmer.ShimmerRecyclerView;

import java.util.List;

public class HotelListingBinding extends AbstractHotelListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout containerLayout;
    private long mDirtyFlags;

    public HotelListingBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is containerLayout and slot 1 is rootLayout; slots 2 to 14 hold the list, the
        // empty-state view, the nested bindings and the other views, at the positions the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HotelListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives ids 0 to 5, which onFieldChange dispatches. Slots 4 to 8
        // hold bindings created from the include table rather than plain views.
        super(bindingComponent, root, 6, (RelativeLayout) bindings[1], (View) bindings[9],
                (ChangeHandlerFrameLayout) bindings[13], (FrameLayout) bindings[11], (BaseHotelSearchBinding) bindings[4],
                (ErrorView) bindings[14], (FrameContainerBinding) bindings[7], (HotelFilterBottomView) bindings[10],
                (HotelSearchFormBinding) bindings[5], (NuShimmerFilterBottomBinding) bindings[8],
                (FrameContainerWithViewBinding) bindings[6], (View) bindings[3], (ShimmerRecyclerView) bindings[2],
                (View) bindings[12]);

        this.mDirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        // Registering each nested binding makes this binding its container, so a rebind requested
        // by an include goes through this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.setContainedBinding(this.filterBoxBinding);
        this.setContainedBinding(this.hotelListingSoldOutLayout);
        this.setContainedBinding(this.shimmerFilterBinding);
        this.setContainedBinding(this.sortBoxBinding);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag((Object) null);
        this.hotelListView.setTag((Object) null);
        this.setRootTag(root);
        // invalidateAll replaces the -1 written above with bit 512. The first pass therefore runs
        // every step, with a null controller unless one is set before the pass runs.
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Layouts included under slot 0 (containerLayout) go to slots 4, 6, 7 and 8, and the
        // sold-out layout included under slot 1 (rootLayout) goes to slot 5.
        sIncludes.setIncludes(0, new String[]{"nu_hotel_listing_toolbar", "nu_hotel_sort_box", "nu_hotel_filter_box", "nu_shimmer_filter_bottom"}, new int[]{4, 6, 7, 8}, new int[]{R.layout.nu_hotel_listing_toolbar, R.layout.nu_hotel_sort_box, R.layout.nu_hotel_filter_box, com.ralnotec.sdk.R.layout.nu_shimmer_filter_bottom});
        sIncludes.setIncludes(1, new String[]{"nu_hotel_sold_out_layout"}, new int[]{5}, new int[]{R.layout.nu_hotel_sold_out_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noContentView, 3);
        sViewsWithIds.put(R.id.errorView, 9);
        sViewsWithIds.put(R.id.ll_hotel_filter, 10);
        sViewsWithIds.put(R.id.hotel_listing_search_view, 11);
        sViewsWithIds.put(R.id.view_touch_outside, 12);
        sViewsWithIds.put(R.id.hotel_listing_search_box, 13);
        sViewsWithIds.put(R.id.list_errorView, 14);
    }

    public void setListingController(HotelListingController listingController) {
        this.listingController = listingController;

        synchronized (this) {
            // Bit 64 lies inside both masks used by executeBindings, so a new controller refreshes
            // both the search observable and the list.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.listingController);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HotelListingController controller = this.listingController;
        // 576L: controller changed or full rebind; 976L also covers changes on the hotel list observable
        long listDirtyFlags = dirtyFlags & 976L;
        HotelSearchObservable searchObservable = null;
        HotelListAdapter adapter;
        List<HotelListingItem> hotelInfoList;

        // Example: a change to hotelInfoList alone gives dirtyFlags 128. This block runs, but 128
        // & 576 is zero, so searchObservable stays null; the list is fetched, the toolbar step
        // below is skipped, and only bindHotelList runs.
        if (listDirtyFlags != 0L) {
            // A null controller yields a null search observable, which is still pushed to the
            // nested bindings when bit 64 or 512 is set.
            if ((dirtyFlags & 576L) != 0L && controller != null) {
                searchObservable = controller.getHotelSearchObservable();
            } else {
                searchObservable = null;
            }

            HotelListObservable hotelListObservable;
            if (controller != null) {
                hotelListObservable = controller.getHotelListObservable();
            } else {
                hotelListObservable = null;
            }

            // Registration id 4 makes property changes on the list observable arrive as
            // onFieldChange(4, ...). Passing a different observable moves the registration, and
            // passing null drops it, so the old controller's list stops causing rebinds.
            this.updateRegistration(4, hotelListObservable);
            if (hotelListObservable != null) {
                hotelInfoList = hotelListObservable.getHotelInfoList();
                adapter = hotelListObservable.getAdapter();
            } else {
                adapter = null;
                hotelInfoList = null;
            }
        } else {
            adapter = null;
            hotelInfoList = null;
        }

        if ((dirtyFlags & 576L) != 0L) {
            // Runs only when the controller changed or everything was invalidated, so a change to
            // the list alone never resets the toolbar and sold-out search state.
            this.toolbarBinding.setHotelSearch(searchObservable);
            this.hotelListingSoldOutLayout.setSearchObservable(searchObservable);
        }

        if (listDirtyFlags != 0L) {
           // Adapter and items are both null here when the controller or its list observable is
           // null.
           HotelListingController.bindHotelList(this.hotelListView, adapter, hotelInfoList);
        }

        // The nested bindings run on every pass, whatever bits were set, so their own pending
        // changes are flushed together with the parent's.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.hotelListingSoldOutLayout);
        ViewDataBinding.executeBindingsOn(this.sortBoxBinding);
        ViewDataBinding.executeBindingsOn(this.filterBoxBinding);
        ViewDataBinding.executeBindingsOn(this.shimmerFilterBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first, then asks each nested binding in turn;
            // the first one with pending work makes the result true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }


        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else if (this.hotelListingSoldOutLayout.hasPendingBindings()) {
            return true;
        } else if (this.sortBoxBinding.hasPendingBindings()) {
            return true;
        } else if (this.filterBoxBinding.hasPendingBindings()) {
            return true;
        } else {
            if (this.shimmerFilterBinding.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 lies in both masks, so the next pass re-reads everything. Each nested
            // binding is invalidated too, because its dirty state is kept separately.
            this.mDirtyFlags = 512L;
        }

        this.toolbarBinding.invalidateAll();
        this.hotelListingSoldOutLayout.invalidateAll();
        this.sortBoxBinding.invalidateAll();
        this.filterBoxBinding.invalidateAll();
        this.shimmerFilterBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.listingController == variableId) {
            this.setListingController((HotelListingController) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 5 map to their own dirty bits, 1 through 32. Id 4 can also set 128
        // or 256, depending on which property of the list observable changed.
        switch (localFieldId) {
            case 0:
                return this.onChangeDirtyFlag0(fieldId);
            case 1:
                return this.onChangeDirtyFlag1(fieldId);
            case 2:
                return this.onChangeDirtyFlag2(fieldId);
            case 3:
                return this.onChangeDirtyFlag3(fieldId);
            case 4:
                return this.onChangeDirtyFlag4(fieldId);
            case 5:
                return this.onChangeDirtyFlag5(fieldId);
            default:
                return false;
        }
    }

    /**
     * Bits 1, 2, 4, 8 and 32 lie outside both masks, so a change reported through them only causes
     * a pass that runs the nested bindings.
     */
    private boolean onChangeDirtyFlag0(int fieldId) {
        if (fieldId == BR.hotelSearch) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyFlag1(int fieldId) {
        if (fieldId == BR.hotelSearch) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyFlag2(int fieldId) {
        if (fieldId == BR.hotelSearch) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDirtyFlag3(int fieldId) {
        if (fieldId == BR.hotelSearch) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 16 is inside the 976 mask, as are 128 and 256, so any of these three changes re-fetches
     * and rebinds the list. Other field ids return false and set no bit.
     */
    private boolean onChangeDirtyFlag4(int fieldId) {
        if (fieldId == BR.hotelSearch) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            if (fieldId == BR.hotelInfoList) {
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }

                return true;
            } else if (fieldId == BR.searchObservable) {
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    private boolean onChangeDirtyFlag5(int fieldId) {
        if (fieldId == BR.hotelSearch) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The owner is forwarded to each of the five nested bindings after the parent's own call, so
     * all of them observe with the same owner.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.hotelListingSoldOutLayout.setLifecycleOwner(lifecycleOwner);
        this.sortBoxBinding.setLifecycleOwner(lifecycleOwner);
        this.filterBoxBinding.setLifecycleOwner(lifecycleOwner);
        this.shimmerFilterBinding.setLifecycleOwner(lifecycleOwner);
    }

}
