/*
 * Writes a single ChildrenAge, its title and age, into a Parcel and rebuilds it from one. The
 * static write and read are used on their own through writeToParcel and CREATOR. The ChildrenModel
 * wrapper also calls them for each list entry, and there a shared IdentityCollection makes a
 * repeated entry come back as one object.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class ChildrenModel$ChildrenAge$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.ralnotec.hotels.model.ChildrenModel.ChildrenAge> {

  /**
   * The wrapped entry, returned by getParcel.
   */
  private com.ralnotec.hotels.model.ChildrenModel.ChildrenAge childrenAge$$0;

  public ChildrenModel$ChildrenAge$$Parcelable(com.ralnotec.hotels.model.ChildrenModel.ChildrenAge childrenAge$$2) {
    childrenAge$$0 = childrenAge$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(childrenAge$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.ralnotec.hotels.model.ChildrenModel.ChildrenAge childrenAge$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0.getKey(childrenAge$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // The new id is written first, so read can tell a full record from a back-reference.
    parcel$$1.writeInt(identityMap$$0.put(childrenAge$$1));
    // title, then age; read must take them in this same order.
    parcel$$1.writeString(childrenAge$$1.title);
    parcel$$1.writeInt(childrenAge$$1.age);
  }

  @Override
  public com.ralnotec.hotels.model.ChildrenModel.ChildrenAge getParcel() {
    return childrenAge$$0;
  }

  public static final Parcelable.Creator<com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable>() {
    @Override
    public com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level read starts a fresh collection, so ids resolve only against records from
      // this one read.
      return new com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable[] newArray(int size) {
      return new com.ralnotec.hotels.model.ChildrenModel$ChildrenAge$$Parcelable[size];
    }
  };

  public static com.ralnotec.hotels.model.ChildrenModel.ChildrenAge read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    // For an id already seen, read returns the earlier instance, or throws if that id is still
    // reserved and so unfinished.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.hotels.model.ChildrenModel.ChildrenAge) identityMap$$1.get(identity$$0));
    }
    // Reserves a slot and stores the empty instance in it before any field is read.
    int id$$0 = identityMap$$1.reserve();
    com.ralnotec.hotels.model.ChildrenModel.ChildrenAge instance$$0 = new com.ralnotec.hotels.model.ChildrenModel.ChildrenAge();
    identityMap$$1.put(id$$0, instance$$0);
    instance$$0.title = parcel$$3.readString();
    instance$$0.age = parcel$$3.readInt();
    // Registers the finished instance under the id read from the Parcel, so later back-references
    // map to it.
    identityMap$$1.put(identity$$0, instance$$0);
    return instance$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
