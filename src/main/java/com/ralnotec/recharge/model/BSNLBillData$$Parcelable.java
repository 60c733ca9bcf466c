/*
 * Moves a BSNLBillData across an Android Parcel as an identity id followed by billAmount and
 * message. The static write and read share an IdentityCollection, so one instance seen twice in a
 * parcel is written once and read back as the same object; writeToParcel and CREATOR each begin a
 * new collection.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BSNLBillData$$Parcelable
    implements Parcelable, ParcelWrapper<BSNLBillData> {
  private BSNLBillData bsnlBillData;

  public static final Parcelable.Creator<BSNLBillData$$Parcelable> CREATOR = new Parcelable.Creator<BSNLBillData$$Parcelable>() {
    @Override
    public BSNLBillData$$Parcelable createFromParcel(Parcel parcel) {
      return new BSNLBillData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BSNLBillData$$Parcelable[] newArray(int size) {
      return new BSNLBillData$$Parcelable[size];
    }
  };

  public BSNLBillData$$Parcelable(BSNLBillData bsnlBillData) {
    this.bsnlBillData = bsnlBillData;
  }

  @Override
  public int describeContents() {
    // Returns 0 since no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(bsnlBillData, parcel, flags, new IdentityCollection());
  }

  public static void write(BSNLBillData bsnlBillData, Parcel parcel, int flags, IdentityCollection identitySet) {
    // A result other than -1 means this object was already written, so only its id is repeated.
    int identity = identitySet.getKey(bsnlBillData);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The id assigned by put precedes the fields so read can register the instance under it.
      parcel.writeInt(identitySet.put(bsnlBillData));
      // The double then the string; read must take them in the same order.
      parcel.writeDouble(bsnlBillData.billAmount);
      parcel.writeString(bsnlBillData.message);
    }
  }

  public static BSNLBillData read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // Known ids return the earlier instance; a reserved id is one still under construction and
    // triggers the exception.
    if (identitySet.containsKey(identity)) {
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BSNLBillData) identitySet.get(identity);
    }
    // Reserving and storing the blank object first marks it as in progress until its fields are
    // filled.
    int key = identitySet.reserve();
    BSNLBillData bsnlBillData = new BSNLBillData();
    identitySet.put(key, bsnlBillData);
    bsnlBillData.billAmount = parcel.readDouble();
    bsnlBillData.message = parcel.readString();
    identitySet.put(identity, bsnlBillData);
    return bsnlBillData;
  }

  @Override
  public BSNLBillData getParcel() {
    return bsnlBillData;
  }
}
