package com.ralnotec.donation.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.a;
import org.parceler.c;
import org.parceler.d;

/**
 * Generated class from parceler - do not modify
 */
public class CauseCategoryItem$$Parcelable implements Parcelable, c<CauseCategoryItem> {
	private CauseCategoryItem causeCategoryItem;
	public static final Parcelable.Creator<CauseCategoryItem$$Parcelable> CREATOR = new Parcelable.Creator<CauseCategoryItem$$Parcelable>() {


		@Override
		public final CauseCategoryItem$$Parcelable[] newArray(int size) {
			return new CauseCategoryItem$$Parcelable[size];
		}

		@Override
		public final CauseCategoryItem$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts with a new identity collection.
			return new CauseCategoryItem$$Parcelable(CauseCategoryItem$$Parcelable.read(parcel, new a()));
		}


	};
	public CauseCategoryItem$$Parcelable(CauseCategoryItem item) {
		causeCategoryItem = item;
	}

	@Override        public void writeToParcel(Parcel parcel, int flags) {
		write(causeCategoryItem, parcel, flags, new a());
	}

	/**
	 * An identity int is always written first. Fields follow only when the lookup gives -1;
	 * otherwise the int alone stands for the item.
	 */
	public static void write(CauseCategoryItem item, Parcel parcel, int flags, a identityCollection) {
		        int identity = identityCollection.c(item);
		        if (identity != -1) {
		            parcel.writeInt(identity);
		        } else {
		            // Field order is name, id, icon URL, and read must consume them in that same
		            // order.
		            parcel.writeInt(identityCollection.e(item));			parcel.writeString(item.causeCategoryName);
			parcel.writeInt(item.id);
			parcel.writeString(item.causeCategoryIconUrl);
		}	}

	/**
	 * No file descriptors are carried, so the flags are 0.
	 */
	@Override        public int describeContents() { return 0; }

	@Override        public CauseCategoryItem getParcel() { return causeCategoryItem; }

	/**
	 * Mirrors write. When the identity check holds, no fields are read and the instance held for
	 * that identity is returned.
	 */
	public static CauseCategoryItem read(Parcel parcel, a identityCollection) {
		int identity = parcel.readInt();
		        if (identityCollection.a(identity)) {
		            // The message reports an instance loop, and deserialization stops here.
		            if (identityCollection.d(identity)) { throw new d("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
		            return (CauseCategoryItem) identityCollection.b(identity);
		        }
		        int key = identityCollection.g();
		        CauseCategoryItem item;
		        item = new CauseCategoryItem();
								// The item is registered before its fields are read, then again
								// under the identity read from the parcel.
								identityCollection.f(key, item);
		item.causeCategoryName = parcel.readString();
		item.id = parcel.readInt();
		item.causeCategoryIconUrl = parcel.readString();
		identityCollection.f(identity, item);
		return item;
	}
}
