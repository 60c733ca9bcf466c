/*
 * Wraps a FilterItemDataModel so it can travel in an Android Parcel, writing and reading its
 * fields in one fixed order. The static write and read methods take an IdentityCollection shared
 * across a whole parcel, so an instance met twice is written in full once and afterwards only as
 * its integer key. FilterItemModel$$Parcelable calls these methods to nest items inside its own
 * records.
 */
package com.ralnotec.sdk.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotec.flight.v1.FilterState;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterItemDataModel$$Parcelable implements Parcelable, ParcelWrapper<FilterItemDataModel> {
    private FilterItemDataModel filterItemDataModel;
    public static final Parcelable.Creator<FilterItemDataModel$$Parcelable> CREATOR = new Parcelable.Creator<FilterItemDataModel$$Parcelable>() {
        @Override
        public FilterItemDataModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh identity map, so keys from another parcel never
            // resolve here.
            return new FilterItemDataModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterItemDataModel$$Parcelable[] newArray(int size) {
            return new FilterItemDataModel$$Parcelable[size];
        }
    };
    public FilterItemDataModel$$Parcelable(FilterItemDataModel filterItemDataModel) {
        this.filterItemDataModel = filterItemDataModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filterItemDataModel, parcel, flags, new IdentityCollection());
    }
    public static void write(FilterItemDataModel filterItemDataModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance was not yet written in this parcel; any other value
        // is its earlier key, and writing just that key lets read return the same object.
        int identity = identityMap.getKey(filterItemDataModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(filterItemDataModel));
            // Fields follow this exact order, which read repeats; adding, removing or reordering a
            // field on one side alone shifts every later value.
            parcel.writeString(filterItemDataModel.iconTitle);
            FilterState filterState = filterItemDataModel.filterState;
            // Enums go out as their constant name, with a null string for a null state.
            parcel.writeString(filterState == null ? null : filterState.name());
            parcel.writeString(filterItemDataModel.filterValue);
            parcel.writeString(filterItemDataModel.subtitle);
            parcel.writeString(filterItemDataModel.name);
            parcel.writeString(filterItemDataModel.id);
            parcel.writeString(filterItemDataModel.text);
            parcel.writeString(filterItemDataModel.iconUrl);
            parcel.writeString(filterItemDataModel.title);
            parcel.writeInt(filterItemDataModel.selected ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FilterItemDataModel getParcel() {
        return filterItemDataModel;
    }

    public static FilterItemDataModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map points back to an instance read earlier in this parcel;
        // if it is still only reserved, that instance is not finished and the read stops with an
        // exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The new instance is stored under a reserved key before any field is read, and under
            // the parcel's identity once all fields are filled.
            int key = identityMap.reserve();
            FilterItemDataModel filterItemDataModel = new FilterItemDataModel();
            identityMap.put(key, filterItemDataModel);
            filterItemDataModel.iconTitle = parcel.readString();
            String name = parcel.readString();
            // A name that matches no FilterState constant makes Enum.valueOf throw
            // IllegalArgumentException.
            filterItemDataModel.filterState = name == null ? null : (com.ralnotec.flight.v1.FilterState)Enum.valueOf(FilterState.class, name);
            filterItemDataModel.filterValue = parcel.readString();
            filterItemDataModel.subtitle = parcel.readString();
            filterItemDataModel.name = parcel.readString();
            filterItemDataModel.id = parcel.readString();
            filterItemDataModel.text = parcel.readString();
            filterItemDataModel.iconUrl = parcel.readString();
            filterItemDataModel.title = parcel.readString();
            // Only 1 reads as true; write emits 1 or 0.
            filterItemDataModel.selected = parcel.readInt() == 1;
            identityMap.put(identity, filterItemDataModel);
            return filterItemDataModel;
        }
    }
}
