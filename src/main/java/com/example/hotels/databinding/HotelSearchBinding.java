/*
 * Two-way binds a hotel search form to a HotelSearchObservable. The location name and the room,
 * adult and child counts flow from its observable fields into text views, and edits to the
 * location text flow back through an inverse listener. Setting the observable, or a change
 * reported by one of its registered fields, sets a dirty bit and schedules a rebind.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only the fields whose
 * bits are set, and picks singular or plural labels from the room and adult counts. It then writes
 * the views and passes the same observable on to the nested date binding before running it.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

public class HotelSearchBinding extends HotelSearchBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes the date controller layout into slot 7; the 15 here matches
        // the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"nu_date_controller_view"}, new int[] {7}, new int[] {R.layout.nu_date_controller_view});
        // Slots 8 to 14 come from view ids; slots 0 to 6 are tagged views found without this
        // table, and slot 7 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 8);
        sViewsWithIds.put(R.id.ll_hotel_booking_rooms, 9);
        sViewsWithIds.put(R.id.v_hotel_booking_bar, 10);
        sViewsWithIds.put(R.id.ll_hotel_booking_guests, 11);
        sViewsWithIds.put(R.id.view_adult, 12);
        sViewsWithIds.put(R.id.ll_hotel_booking_children, 13);
        sViewsWithIds.put(R.id.btn_hotel_search, 14);
    }
    // listeners
    @androidx.annotation.RestrictTo(value = {androidx.annotation.RestrictTo.Scope.LIBRARY})
    private androidx.databinding.InverseBindingListener locationNameCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.locationName.get()
            //         is viewModel.locationName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationText);
            // localize variables for thread safety
            // viewModel.locationName
            androidx.databinding.ObservableField<java.lang.String> viewModelLocationName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralnotec.hotels.databinding.model.HotelSearchObservable viewModel = HotelSearchBinding.this.searchObservable;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLocationName = viewModel.locationName;

                boolean viewModelLocationNameJavaLangObjectNull = false;

                viewModelLocationNameJavaLangObjectNull = (viewModelLocationName) != (null);
                if (viewModelLocationNameJavaLangObjectNull) {

                    // ObservableField.set notifies its callbacks only when the value differs. This
                    // binding is one of those callbacks through slot 1, so an edit also schedules
                    // a rebind of locationText.
                    viewModelLocationName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView roomsLabel;
    @NonNull
    private final android.widget.TextView adultsLabel;
    /**
     * Dirty bits: 0x1 to 0x10 stand for local fields 0 to 4, 0x20 for a new observable and 0x40
     * for full invalidation. Bits 0x80 to 0x400 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HotelSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the inflated tree and returns 15 views, indexed by slot, for the
        // private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HotelSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local field ids, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[14]
                , (com.example.hotels.databinding.HotelSearchBinding2) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
        );
        // Links the nested date binding so that its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.dateLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomsLabel = (android.widget.TextView) bindings[2];
        this.roomsLabel.setTag(null);
        this.adultsLabel = (android.widget.TextView) bindings[4];
        this.adultsLabel.setTag(null);
        // These four text views come from the base constructor's slots and have their lookup tags
        // cleared, like the local views above.
        this.adultCountText.setTag(null);
        this.locationText.setTag(null);
        this.childCountText.setTag(null);
        this.roomCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x40 is set, yet every mask tested in executeBindings includes it, so one
                // full pass rewrites all values and attaches the location text watcher.
                mDirtyFlags = 0x40L;
        }
        dateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHotelSearchState(fieldId);
            case 1 :
                return onChangeLocationName(fieldId);
            case 2 :
                return onChangeChildrenCount(fieldId);
            case 3 :
                return onChangeRoomCount(fieldId);
            case 4 :
                return onChangeAdultCount(fieldId);
        }
        return false;
    }
    private boolean onChangeHotelSearchState(int fieldId) {
        // Only the all-properties id marks the bit, and ObservableField reports its changes under
        // that id.
        if (fieldId == com.example.hotels.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationName(int fieldId) {
        if (fieldId == com.example.hotels.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChildrenCount(int fieldId) {
        if (fieldId == com.example.hotels.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomCount(int fieldId) {
        if (fieldId == com.example.hotels.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdultCount(int fieldId) {
        if (fieldId == com.example.hotels.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
            if (com.example.hotels.BindingVariables.searchObservable == variableId) {
                setSearchObservable((com.ralnotec.hotels.databinding.model.HotelSearchObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSearchObservable(@androidx.annotation.Nullable com.ralnotec.hotels.databinding.model.HotelSearchObservable SearchObservable) {
        this.searchObservable = SearchObservable;
        synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(com.example.hotels.BindingVariables.searchObservable);
            super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock; bits that another thread sets after this
        // point wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        HotelSearchObservable viewModel = searchObservable;
        // viewModel.locationName.get()
        java.lang.String viewModelLocationNameGet = null;
        // viewModel.childrenCount.get()
        java.lang.String viewModelChildrenCountGet = null;
        // viewModel.roomCount.get()
        java.lang.String viewModelRoomCountGet = null;
        // "room" or "rooms" label text
        java.lang.String roomsLabelText = null;
        // viewModel.adultCount.get()
        java.lang.String viewModelAdultCountGet = null;
        // "adult" or "adults" label text
        java.lang.String adultsLabelText = null;

        // 0x7e is any bit except 0x1, and each inner mask adds one field bit to 0x60 (new
        // observable or full invalidation). For example, a room count change sets 0x8, so only the
        // 0x68 block runs, and the other fields keep their current values on screen.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLocationName = null;
                if (viewModel != null) {
                    // read viewModel.locationName
                    viewModelLocationName = viewModel.locationName;
                }
                // Re-registering ties slot 1 to the current field and drops the listener on a
                // field from an earlier observable; passing null only unregisters.
                updateRegistration(1, viewModelLocationName);
                if (viewModelLocationName != null) {
                    viewModelLocationNameGet = viewModelLocationName.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelChildrenCount = null;
                if (viewModel != null) {
                    // read viewModel.childrenCount
                    viewModelChildrenCount = viewModel.childrenCount;
                }
                updateRegistration(2, viewModelChildrenCount);
                if (viewModelChildrenCount != null) {
                    viewModelChildrenCountGet = viewModelChildrenCount.get();
                }
            }
            long dirtyFlagsRoomCount = dirtyFlags & 0x68L;
            if (dirtyFlagsRoomCount != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRoomCount = null;
                if (viewModel != null) {
                    // read viewModel.roomCount
                    viewModelRoomCount = viewModel.roomCount;
                }
                updateRegistration(3, viewModelRoomCount);
                if (viewModelRoomCount != null) {
                    viewModelRoomCountGet = viewModelRoomCount.get();
                }
                // The room count string must parse as an integer here: "1" picks the singular
                // string, while "2" or more picks the plural one.
                boolean multipleRooms = Integer.parseInt(viewModelRoomCountGet) > 1;
                // Records the chosen branch on the local copy of the flags only: 0x400 for plural
                // and 0x200 for singular.
                if (dirtyFlagsRoomCount != 0) {
                    if (multipleRooms) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                roomsLabelText = roomsLabel.getResources().getString(multipleRooms ? R.string.nu_rooms : R.string.nu_room);
            }
            long dirtyFlagsAdultCount = dirtyFlags & 0x70L;
            if (dirtyFlagsAdultCount != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAdultCount = null;
                if (viewModel != null) {
                    // read viewModel.adultCount
                    viewModelAdultCount = viewModel.adultCount;
                }
                updateRegistration(4, viewModelAdultCount);
                if (viewModelAdultCount != null) {
                    viewModelAdultCountGet = viewModelAdultCount.get();
                }
                // The same rule applies to adults: "1" gives nu_adult_title and "3" gives
                // nu_adults_title.
                boolean multipleAdults = Integer.parseInt(viewModelAdultCountGet) > 1;
                if (dirtyFlagsAdultCount != 0) {
                    if (multipleAdults) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                adultsLabelText = adultsLabel.getResources().getString(multipleAdults ? R.string.nu_adults_title : R.string.nu_adult_title);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // The nested date binding receives the same observable whenever a new one is set or
            // the whole binding is invalidated.
            this.dateLayout.setObservable(viewModel);
        }
        // The label and the count are written together because both come from the same roomCount
        // field.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomsLabel, roomsLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomCountText, viewModelRoomCountGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultsLabel, adultsLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultCountText, viewModelAdultCountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelLocationNameGet);
        }
        // Only full invalidation attaches the watcher, which calls locationNameCallback after each
        // text change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationText, null, null, null, locationNameCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childCountText, viewModelChildrenCountGet);
        }
        // The date binding runs last, so it sees the observable passed to it earlier in this same
        // pass.
        executeBindingsOn(dateLayout);
    }
}
