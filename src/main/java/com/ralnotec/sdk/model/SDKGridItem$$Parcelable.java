/*
 * Parcels an SDKGridItem and rebuilds it, following Parceler's ParcelWrapper contract. The static
 * write and read share an IdentityCollection, so an item that occurs twice in one parcel is
 * written once and later referenced by id. Fields go out as deep link, display name, description,
 * position and icon URL, and read takes them back in exactly that order.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SDKGridItem$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.SDKGridItem> {
  private com.ralnotec.sdk.model.SDKGridItem sdkGridItem;

  public SDKGridItem$$Parcelable(com.ralnotec.sdk.model.SDKGridItem sdkGridItem) {
    this.sdkGridItem = sdkGridItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh identity map per top-level write, so ids count only within this parcel.
    write(sdkGridItem, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.SDKGridItem sdkGridItem, Parcel parcel,
      int flags, IdentityCollection identityMap) {
    // -1 means this item is new to the map. Any other value is an earlier id, and only that id is
    // written.
    int identity = identityMap.getKey(sdkGridItem);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next id, which precedes the fields so read can key the rebuilt item by it.
      parcel.writeInt(identityMap.put(sdkGridItem));
      parcel.writeString(sdkGridItem.deepLink);
      parcel.writeString(sdkGridItem.displayName);
      parcel.writeString(sdkGridItem.description);
      parcel.writeInt(sdkGridItem.position);
      parcel.writeString(sdkGridItem.iconUrl);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralnotec.sdk.model.SDKGridItem getParcel() {
    return sdkGridItem;
  }

  public static final Creator<SDKGridItem$$Parcelable> CREATOR =
      new Creator<SDKGridItem$$Parcelable>() {
    @Override
    public SDKGridItem$$Parcelable createFromParcel(Parcel parcel) {
      // Unparcelling also starts its own identity map, matching the write side.
      return new SDKGridItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SDKGridItem$$Parcelable[] newArray(int size) {
      return new SDKGridItem$$Parcelable[size];
    }
  };

  public static com.ralnotec.sdk.model.SDKGridItem read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An id seen before returns the item already built instead of reading its fields again.
    if (identityMap.containsKey(identity)) {
      // A reserved id without an instance cannot be resolved, so reading aborts with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot"
                + " continue.  This error is most likely due to using @ParcelConstructor or"
                + " @ParcelFactory.");
      }
      return (com.ralnotec.sdk.model.SDKGridItem) identityMap.get(identity);
    }
    // The empty item is registered before its fields are read, so any back-reference resolves to
    // it.
    int reservation = identityMap.reserve();
    com.ralnotec.sdk.model.SDKGridItem sdkGridItem =
        new com.ralnotec.sdk.model.SDKGridItem();
    identityMap.put(reservation, sdkGridItem);
    sdkGridItem.deepLink = parcel.readString();
    sdkGridItem.displayName = parcel.readString();
    sdkGridItem.description = parcel.readString();
    sdkGridItem.position = parcel.readInt();
    sdkGridItem.iconUrl = parcel.readString();
    // Keyed by the parcel's id so later repeats of that id return this same object.
    identityMap.put(identity, sdkGridItem);
    return sdkGridItem;
  }
}
