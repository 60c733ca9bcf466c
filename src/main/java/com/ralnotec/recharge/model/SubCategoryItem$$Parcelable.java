/*
 * Converts a SubCategoryItem to and from an Android Parcel using Parceler's identity tracking. The
 * wrapper holds one item. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * delegate to the static write and read, which other generated classes can also call with a shared
 * collection. write emits an integer identity followed, on first sight only, by the four fields.
 * read consumes the same sequence in the same order, so the two methods must change together.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubCategoryItem$$Parcelable implements Parcelable, ParcelWrapper<SubCategoryItem> {
    private SubCategoryItem subCategoryItem;

    /**
     * Android uses this static field to rebuild the wrapper from a parcel, and each rebuild begins
     * with an empty identity map.
     */
    public static final Creator<SubCategoryItem$$Parcelable> CREATOR = new Creator<SubCategoryItem$$Parcelable>() {
        @Override public SubCategoryItem$$Parcelable createFromParcel(Parcel parcel) { return new SubCategoryItem$$Parcelable(SubCategoryItem$$Parcelable.read(parcel, new IdentityCollection())); }
        @Override public SubCategoryItem$$Parcelable[] newArray(int size) { return new SubCategoryItem$$Parcelable[size]; }
    };

    public SubCategoryItem$$Parcelable(SubCategoryItem subCategoryItem) {
        this.subCategoryItem = subCategoryItem;
    }

    /**
     * Returns the instance already registered under the identity, or builds a new item and fills
     * it field by field from the parcel.
     */
    public static SubCategoryItem read(Parcel parcel, IdentityCollection identityMap) {
        SubCategoryItem item;
        int identity = parcel.readInt();
        // An identity already seen refers to an instance that was read before
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); } else {
                item = (SubCategoryItem) identityMap.get(identity);
            }
        } else {
            // The new item is registered under a reserved key before any field is read, and under
            // the parcel's identity once its fields are set.
            int reservation = identityMap.reserve();
            item = new SubCategoryItem();
            identityMap.put(reservation, item);
            // Booleans travel as ints: 1 reads as true, and any other value, including 0, reads as
            // false.
            boolean isPostpaidRequired = parcel.readInt() == 1;
            item.isPostpaidRequired = isPostpaidRequired;
            int subCategoryId = parcel.readInt();
            item.subCategoryId = subCategoryId;
            boolean isPrepaidRequired = parcel.readInt() == 1;
            item.isPrepaidRequired = isPrepaidRequired;
            String subCategoryName = parcel.readString();
            item.subCategoryName = subCategoryName;
            identityMap.put(identity, item);
        }
        return item;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel parcel, int flags) { write(subCategoryItem, parcel, flags, new IdentityCollection()); }

    public static void write(SubCategoryItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an item not yet in this map. A repeated item writes only its
        // identity, which read resolves to the instance it already built.
        int identity = identityMap.getKey(item);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(item);
            parcel.writeInt(identity);
            // This order must match the reads exactly: postpaid flag, id, prepaid flag, name.
            boolean isPostpaidRequired = item.isPostpaidRequired;
            parcel.writeInt(isPostpaidRequired ? 1 : 0);
            int subCategoryId = item.subCategoryId;
            parcel.writeInt(subCategoryId);
            boolean isPrepaidRequired = item.isPrepaidRequired;
            parcel.writeInt(isPrepaidRequired ? 1 : 0);
            String subCategoryName = item.subCategoryName;
            parcel.writeString(subCategoryName);
        }
    }

    @Override public SubCategoryItem getParcel() { return subCategoryItem; }
}
