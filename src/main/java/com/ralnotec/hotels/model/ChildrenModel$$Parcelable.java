/*
 * Lets a ChildrenModel cross a Parcel. Its label strings, the observable count text and the list
 * of per-child ages are written in one fixed order and read back into a new ChildrenModel. Each
 * child entry goes through the ChildrenAge wrapper's write and read with the same
 * IdentityCollection, so a shared entry is recognized across the whole object graph.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

@SuppressWarnings("ALL")
public class ChildrenModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.ralnotec.hotels.model.ChildrenModel> {

  /**
   * The model this wrapper carries; getParcel returns it unchanged.
   */
  private com.ralnotec.hotels.model.ChildrenModel childrenModel$$0;

  public ChildrenModel$$Parcelable(com.ralnotec.hotels.model.ChildrenModel childrenModel$$2) {
    childrenModel$$0 = childrenModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new collection for each top-level write means identity sharing spans only this one call
    // tree.
    write(childrenModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.ralnotec.hotels.model.ChildrenModel childrenModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // -1 means not yet written; any other value means only the id is emitted as a back-reference.
    int identity$$1 = identityMap$$0.getKey(childrenModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    parcel$$1.writeInt(identityMap$$0.put(childrenModel$$1));
    parcel$$1.writeString(childrenModel$$1.ageLimit);
    // childCountStr is sent as a -1 null marker, or as a 1 followed by its text.
    if (childrenModel$$1.childCountStr == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeString(childrenModel$$1.childCountStr.get());
    }
    // The list length doubles as its null flag: -1 for null, otherwise the number of entries that
    // follow; e.g. two children give 2, then two ChildrenAge records.
    if (childrenModel$$1.childAgeList == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(childrenModel$$1.childAgeList.size());
      for (java.util.Iterator<com.ralnotec.hotels.model.ChildrenModel.ChildrenAge> it$$0 = childrenModel$$1.childAgeList.iterator();
          it$$0.hasNext();) {
        com.ralnotec.hotels.model.ChildrenModel.ChildrenAge childrenAge$$1 = it$$0.next();
        // Passing the same collection lets an entry that appears twice be written in full once and
        // as an id the second time.
        com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable.write(childrenAge$$1, parcel$$1, flags$$0, identityMap$$0);
      }
    }
    parcel$$1.writeString(childrenModel$$1.title);
  }

  @Override
  public com.ralnotec.hotels.model.ChildrenModel getParcel() {
    return childrenModel$$0;
  }

  public static final Parcelable.Creator<com.ralnotec.hotels.model.ChildrenModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.hotels.model.ChildrenModel$$Parcelable>() {
    @Override
    public com.ralnotec.hotels.model.ChildrenModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.ralnotec.hotels.model.ChildrenModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.ralnotec.hotels.model.ChildrenModel$$Parcelable[] newArray(int size) {
      return new com.ralnotec.hotels.model.ChildrenModel$$Parcelable[size];
    }
  };

  public static com.ralnotec.hotels.model.ChildrenModel read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    // A known id returns the instance already rebuilt; a reserved id is still mid-build and stops
    // reading with an exception.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.hotels.model.ChildrenModel) identityMap$$1.get(identity$$0));
    }
    int id$$0 = identityMap$$1.reserve();
    com.ralnotec.hotels.model.ChildrenModel instance$$0 = new com.ralnotec.hotels.model.ChildrenModel();
    identityMap$$1.put(id$$0, instance$$0);
    instance$$0.ageLimit = parcel$$3.readString();
    // Mirrors the marker written above: a negative value means null, otherwise the string becomes
    // a new ObservableField.
    instance$$0.childCountStr = parcel$$3.readInt() < 0 ? null : new ObservableField<String>(parcel$$3.readString());
    int size$$0 = parcel$$3.readInt();
    java.util.ArrayList<com.ralnotec.hotels.model.ChildrenModel.ChildrenAge> list$$0;
    // A negative size restores a null list, so null and empty stay distinct; zero gives an empty
    // ArrayList.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.ralnotec.hotels.model.ChildrenModel.ChildrenAge>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        // Each element is read with the shared collection, so an id seen before resolves to the
        // same ChildrenAge object.
        com.ralnotec.hotels.model.ChildrenModel.ChildrenAge element$$0 = com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$0.add(element$$0);
      }
    }
    // Assigned straight to the field, so setChildAgeList and its count refresh do not run;
    // childCountStr keeps the text read above.
    instance$$0.childAgeList = list$$0;
    instance$$0.title = parcel$$3.readString();
    identityMap$$1.put(identity$$0, instance$$0);
    return instance$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
