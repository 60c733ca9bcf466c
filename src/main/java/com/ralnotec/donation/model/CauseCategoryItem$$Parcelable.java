/*
 * Writes a CauseCategoryItem into an Android Parcel and rebuilds it from one. An
 * IdentityCollection lets an instance already handled in the same pass be stored and restored as a
 * back-reference to its integer key. writeToParcel and CREATOR.createFromParcel each start a fresh
 * collection and then call the static write and read. Those two must agree on field order: name
 * string, then id int, then icon URL string.
 */
package com.ralnotec.donation.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated class from parceler - do not modify
 */
public class CauseCategoryItem$$Parcelable implements Parcelable, ParcelWrapper<CauseCategoryItem> {
	private CauseCategoryItem causeCategoryItem;
	public static final Parcelable.Creator<CauseCategoryItem$$Parcelable> CREATOR = new Parcelable.Creator<CauseCategoryItem$$Parcelable>() {


		@Override
		public final CauseCategoryItem$$Parcelable[] newArray(int size) {
			return new CauseCategoryItem$$Parcelable[size];
		}

		@Override
		public final CauseCategoryItem$$Parcelable createFromParcel(Parcel parcel) {
			return new CauseCategoryItem$$Parcelable(CauseCategoryItem$$Parcelable.read(parcel, new IdentityCollection()));
		}


	};
	public CauseCategoryItem$$Parcelable(CauseCategoryItem item) {
		causeCategoryItem = item;
	}

	@Override        public void writeToParcel(Parcel parcel, int flags) {
		write(causeCategoryItem, parcel, flags, new IdentityCollection());
	}

	public static void write(CauseCategoryItem item, Parcel parcel, int flags, IdentityCollection identityCollection) {
		        // getKey gives -1 for an item not yet written, and a known item is written as its
		        // key alone. For example, writing the same item twice in one pass yields the key
		        // plus three fields, then just the key.
		        int identity = identityCollection.getKey(item);
		        if (identity != -1) {
		            parcel.writeInt(identity);
		        } else {
		            parcel.writeInt(identityCollection.put(item));			parcel.writeString(item.causeCategoryName);
			parcel.writeInt(item.id);
			parcel.writeString(item.causeCategoryIconUrl);
		}	}

	/**
	 * 0 means the parcel carries no file descriptors.
	 */
	@Override        public int describeContents() { return 0; }

	@Override        public CauseCategoryItem getParcel() { return causeCategoryItem; }

	public static CauseCategoryItem read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		        if (identityCollection.containsKey(identity)) {
		            // A reserved key means the instance is still being built higher up the stack,
		            // so returning it would hand back a half-read object.
		            if (identityCollection.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
		            return (CauseCategoryItem) identityCollection.get(identity);
		        }
		        int key = identityCollection.reserve();
		        CauseCategoryItem item;
		        item = new CauseCategoryItem();
								identityCollection.put(key, item);
		// Fields are read in the order write produced them, so reordering either side shifts every
		// later value.
		item.causeCategoryName = parcel.readString();
		item.id = parcel.readInt();
		item.causeCategoryIconUrl = parcel.readString();
		identityCollection.put(identity, item);
		return item;
	}
}
