/*
 * Serialises a FilterItemModel into a Parcel and back, nesting each of its item models through
 * FilterItemDataModel$$Parcelable with the same IdentityCollection so shared items keep their
 * identity. write and read must keep the same order: identity key, item list, then the multiValued
 * flag.
 */
package com.ralnotec.sdk.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterItemModel$$Parcelable implements Parcelable, ParcelWrapper<FilterItemModel> {
    private FilterItemModel filterItemModel;
    public static final Parcelable.Creator<FilterItemModel$$Parcelable> CREATOR = new Parcelable.Creator<FilterItemModel$$Parcelable>() {
        @Override
        public FilterItemModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterItemModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterItemModel$$Parcelable[] newArray(int size) {
            return new FilterItemModel$$Parcelable[size];
        }
    };
    public FilterItemModel$$Parcelable(FilterItemModel filterItemModel) {
        this.filterItemModel = filterItemModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filterItemModel, parcel, flags, new IdentityCollection());
    }
    public static void write(FilterItemModel filterItemModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(filterItemModel);
        // A known instance is written only as its earlier key, with none of its content.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(filterItemModel));
            if (filterItemModel.filterItemData == null) {
                // A count of -1 marks a null list, so read gives back null rather than an empty
                // list; an empty list writes 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filterItemModel.filterItemData.size());
                for (FilterItemDataModel filterItemDataModel : filterItemModel.filterItemData) {
                    // Each element uses the shared map, so an item that appears twice in the list
                    // is written in full once and later as a key only.
                    FilterItemDataModel$$Parcelable.write(filterItemDataModel, parcel, flags, identityMap);
                }
            }
            if (filterItemModel.multiValued == null) {
                // The boxed Boolean uses a marker: -1 for null, otherwise 1 followed by 1 or 0, so
                // null, true and false all survive the round trip.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(filterItemModel.multiValued ? 1 : 0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FilterItemModel getParcel() {
        return filterItemModel;
    }

    public static FilterItemModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means the instance is still being built, and deserialisation
            // stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            FilterItemModel filterItemModel = new FilterItemModel();
            identityMap.put(key, filterItemModel);
            int count = parcel.readInt();
            ArrayList<FilterItemDataModel> list;
            // Any negative count restores null; a count of 3 reads three nested item records in
            // order.
            if (count < 0) {
                list = null;
            } else {
                list = new ArrayList<FilterItemDataModel>(count);
                for (int i = 0; i < count; i++) {
                    list.add(FilterItemDataModel$$Parcelable.read(parcel, identityMap));
                }
            }
            filterItemModel.filterItemData = list;
            int nullMarker = parcel.readInt();
            // The value int is read only when the marker is not negative, matching the one or two
            // ints write emitted.
            filterItemModel.multiValued = nullMarker < 0 ? null : parcel.readInt() == 1;
            identityMap.put(identity, filterItemModel);
            return filterItemModel;
        }
    }
}
