/*
 * Carries a FilterOptionModel through an Android Parcel: its strings and two enum fields are
 * written inline, and its item model is nested through FilterItemModel$$Parcelable, which in turn
 * nests the item data models. One IdentityCollection spans the whole tree per parcel, so any
 * instance reached twice is stored once and restored as the same object.
 */
package com.ralnotec.sdk.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.FilterAdapterViewType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterOptionModel$$Parcelable implements Parcelable, ParcelWrapper<FilterOptionModel> {
    private FilterOptionModel filterOptionModel;
    public static final Parcelable.Creator<FilterOptionModel$$Parcelable> CREATOR = new Parcelable.Creator<FilterOptionModel$$Parcelable>() {
        @Override
        public FilterOptionModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map per top-level read keeps keys local to this parcel.
            return new FilterOptionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterOptionModel$$Parcelable[] newArray(int size) {
            return new FilterOptionModel$$Parcelable[size];
        }
    };
    public FilterOptionModel$$Parcelable(FilterOptionModel filterOptionModel) {
        this.filterOptionModel = filterOptionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filterOptionModel, parcel, flags, new IdentityCollection());
    }
    public static void write(FilterOptionModel filterOptionModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(filterOptionModel);
        // An instance already written in this parcel is emitted only as its key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(filterOptionModel));
            parcel.writeString(filterOptionModel.filterId);
            // The nested item is written in the middle of this record, so read has to parse it at
            // the same point, between filterId and the enum names.
            FilterItemModel$$Parcelable.write(filterOptionModel.filterItem, parcel, flags, identityMap);
            AppliedFilterOnListType appliedFilterOnListType = filterOptionModel.appliedFilterOnListType;
            parcel.writeString(appliedFilterOnListType == null ? null : appliedFilterOnListType.name());
            FilterAdapterViewType viewType = filterOptionModel.viewType;
            // Both enums are stored by constant name, null as a null string; renaming a constant
            // stops parcels holding the old name from being read.
            parcel.writeString(viewType != null ? viewType.name() : null);
            parcel.writeString(filterOptionModel.title);
            parcel.writeString(filterOptionModel.filterType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FilterOptionModel getParcel() {
        return filterOptionModel;
    }

    public static FilterOptionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity still reserved belongs to an instance that has not finished reading, so
            // it is rejected with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            FilterOptionModel filterOptionModel = new FilterOptionModel();
            // Registering the bare instance under the reserved key before reading fields lets
            // nested reads share the same map while this object is built.
            identityMap.put(key, filterOptionModel);
            filterOptionModel.filterId = parcel.readString();
            filterOptionModel.filterItem = FilterItemModel$$Parcelable.read(parcel, identityMap);
            String appliedFilterOnListTypeName = parcel.readString();
            // A name that is not a constant of the enum makes Enum.valueOf throw
            // IllegalArgumentException.
            filterOptionModel.appliedFilterOnListType = appliedFilterOnListTypeName == null ? null : (com.ralnotec.flight.v1.AppliedFilterOnListType)Enum.valueOf(AppliedFilterOnListType.class, appliedFilterOnListTypeName);
            String viewTypeName = parcel.readString();
            filterOptionModel.viewType = viewTypeName != null ? (com.ralnotec.flight.v1.FilterAdapterViewType)Enum.valueOf(FilterAdapterViewType.class, viewTypeName) : null;
            filterOptionModel.title = parcel.readString();
            filterOptionModel.filterType = parcel.readString();
            identityMap.put(identity, filterOptionModel);
            return filterOptionModel;
        }
    }
}
