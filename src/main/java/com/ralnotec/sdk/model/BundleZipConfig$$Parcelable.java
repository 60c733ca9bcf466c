/*
 * Wraps a BundleZipConfig so it can travel in an Android Parcel, writing and reading its four
 * fields in a fixed order. Each write begins with an identity number from an IdentityCollection:
 * an object already written in the same pass gets only its number, so repeated references come
 * back as one instance. read must consume the fields in exactly the order write produced them, and
 * CREATOR is what Android calls to rebuild the wrapper.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BundleZipConfig$$Parcelable implements Parcelable, ParcelWrapper<BundleZipConfig> {
  private BundleZipConfig bundleZipConfig;

  public BundleZipConfig$$Parcelable(BundleZipConfig bundleZipConfig) {
    this.bundleZipConfig = bundleZipConfig;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh identity map, so numbering begins anew per parcel.
    write(bundleZipConfig, parcel, flags, new IdentityCollection());
  }

  public static void write(BundleZipConfig bundleZipConfig, Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int identity = identityMap.getKey(bundleZipConfig);
    // A key other than -1 means this object was already written in this pass, so only its number
    // goes out.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(bundleZipConfig));
      parcel.writeString(bundleZipConfig.zipUrl);
      parcel.writeString(bundleZipConfig.htmlHash);
      // The boolean is stored as an int, 1 for true and 0 for false, and read back by comparing
      // with 1.
      parcel.writeInt(bundleZipConfig.forceUpdate ? 1 : 0);
      parcel.writeString(bundleZipConfig.version);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags apply.
    return 0;
  }

  @Override
  public BundleZipConfig getParcel() {
    return bundleZipConfig;
  }

  public static final Parcelable.Creator<BundleZipConfig$$Parcelable> CREATOR = new Parcelable.Creator<BundleZipConfig$$Parcelable>() {
    @Override
    public BundleZipConfig$$Parcelable createFromParcel(Parcel parcel) {
      return new BundleZipConfig$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BundleZipConfig$$Parcelable[] newArray(int size) {
      return new BundleZipConfig$$Parcelable[size];
    }
  };

  public static BundleZipConfig read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A number seen before resolves to the instance already rebuilt; if it is only reserved, that
    // object is still being built, which is treated as a loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BundleZipConfig) identityMap.get(identity);
    }

    // Registers the empty object under a reserved key before reading fields, so any nested
    // reference met while filling it finds an entry.
    int key = identityMap.reserve();
    BundleZipConfig bundleZipConfig = new BundleZipConfig();
    identityMap.put(key, bundleZipConfig);
    bundleZipConfig.zipUrl = parcel.readString();
    bundleZipConfig.htmlHash = parcel.readString();
    bundleZipConfig.forceUpdate = parcel.readInt() == 1;
    bundleZipConfig.version = parcel.readString();
    // Maps the number read from the parcel to the finished object, so later occurrences of that
    // number resolve to it.
    identityMap.put(identity, bundleZipConfig);
    return bundleZipConfig;
  }
}
