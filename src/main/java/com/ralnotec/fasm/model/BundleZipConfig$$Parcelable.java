/*
 * Lets a BundleZipConfig travel in an Android Parcel by writing its ExtraData and then its Config
 * through their own wrappers, and reading them back in that same order. One IdentityCollection is
 * passed down through the nested calls and gives each object an int id, so an object reached twice
 * is written in full once and after that only by its id. writeToParcel and CREATOR each start a
 * new collection, while the static write and read take one so that a containing wrapper can share
 * it.
 */
package com.ralnotec.fasm.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BundleZipConfig$$Parcelable
    implements Parcelable, ParcelWrapper<BundleZipConfig> {

  private BundleZipConfig bundleZipConfig;

  public BundleZipConfig$$Parcelable(BundleZipConfig bundleZipConfig$$2) {
    bundleZipConfig = bundleZipConfig$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    BundleZipConfig$$Parcelable.write(bundleZipConfig, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An id other than -1 means this object was already written through this collection, so only
   * that id goes out. Otherwise put assigns a new id, and the fields are written after it.
   */
  public static void write(BundleZipConfig bundleZipConfig$$1, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
    int identity$$1 = identity$$0.getKey(bundleZipConfig$$1);
    if (identity$$1 != -1) {
      parcel$$0.writeInt(identity$$1);
    } else {
      parcel$$0.writeInt(identity$$0.put(bundleZipConfig$$1));
      ExtraData$$Parcelable.write(bundleZipConfig$$1.extraData, parcel$$0, flags, identity$$0);
      Config$$Parcelable.write(bundleZipConfig$$1.config, parcel$$0, flags, identity$$0);
    }
  }

  @Override
  public BundleZipConfig getParcel() {
    return bundleZipConfig;
  }

  public static final Parcelable.Creator<BundleZipConfig$$Parcelable> CREATOR = new Creator<BundleZipConfig$$Parcelable>() {
    @Override
    public BundleZipConfig$$Parcelable[] newArray(int size) {
      return new BundleZipConfig$$Parcelable[size];
    }

    @Override
    public BundleZipConfig$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new BundleZipConfig$$Parcelable(BundleZipConfig$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }
  };

  public static BundleZipConfig read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int id$$0 = parcel$$3.readInt();
    if (identity$$2.containsKey(id$$0)) {
      if (identity$$2.isReserved(id$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BundleZipConfig) identity$$2.get(id$$0);
    }
    // The object is held under a reserved key while its fields are read, and it is filed under the
    // parcel's id once they are done. A lookup that finds it still reserved throws above.
    int key = identity$$2.reserve();
    BundleZipConfig bundleZipConfig$$3;

    bundleZipConfig$$3 = new BundleZipConfig();
    identity$$2.put(key, bundleZipConfig$$3);
    bundleZipConfig$$3.extraData = ExtraData$$Parcelable.read(parcel$$3, identity$$2);
    bundleZipConfig$$3.config = Config$$Parcelable.read(parcel$$3, identity$$2);
    identity$$2.put(id$$0, bundleZipConfig$$3);
    return bundleZipConfig$$3;
  }

}
