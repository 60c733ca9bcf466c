/*
 * Lets a CTA be written to and rebuilt from an Android Parcel, using an IdentityCollection so an
 * instance met twice in one pass is written once and read back as one object. Fields go out as
 * action type, deeplink, label, and read must take them in that same order.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CTA$$Parcelable implements Parcelable, ParcelWrapper<CTA> {
  private CTA cTA;

  public CTA$$Parcelable(CTA cTA) {
    this.cTA = cTA;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cTA, parcel, flags, new IdentityCollection());
  }

  public static void write(CTA cTA, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(cTA);
    // A known object is written as its identity number alone, with no fields after it.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new identity that read later uses to match repeated references.
      parcel.writeInt(identityMap.put(cTA));
      parcel.writeInt(cTA.actionType);
      parcel.writeString(cTA.deeplink);
      parcel.writeString(cTA.label);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CTA getParcel() {
    return cTA;
  }

  /**
   * Android calls CREATOR to rebuild the wrapper; each call reads with a fresh identity map.
   */
  public static final Parcelable.Creator<CTA$$Parcelable> CREATOR = new Parcelable.Creator<CTA$$Parcelable>() {
    @Override
    public CTA$$Parcelable createFromParcel(Parcel parcel) {
      return new CTA$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CTA$$Parcelable[] newArray(int size) {
      return new CTA$$Parcelable[size];
    }
  };

  public static CTA read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but not yet filled means the object is still being read, so reading
      // stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CTA) identityMap.get(identity);
    }

    int key = identityMap.reserve();
    CTA cTA = new CTA();
    // Registering before the fields are read lets a nested reference back to this CTA be detected.
    identityMap.put(key, cTA);
    cTA.actionType = parcel.readInt();
    cTA.deeplink = parcel.readString();
    cTA.label = parcel.readString();
    identityMap.put(identity, cTA);
    return cTA;
  }
}
