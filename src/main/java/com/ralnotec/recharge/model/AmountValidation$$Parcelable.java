/*
 * Moves an AmountValidation across an Android Parcel by writing and reading its seven fields in
 * one fixed order. write and read share an IdentityCollection, so an instance met twice in one
 * parcel is stored once and returns as the same object; CREATOR and writeToParcel each start a
 * fresh collection, so that sharing spans a single parcel.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AmountValidation$$Parcelable
    implements Parcelable, ParcelWrapper<AmountValidation> {
  private AmountValidation amountValidation;

  /**
   * Android calls this to rebuild the wrapper from bytes written by writeToParcel.
   */
  public static final Parcelable.Creator<AmountValidation$$Parcelable> CREATOR = new Parcelable.Creator<AmountValidation$$Parcelable>() {
    @Override
    public AmountValidation$$Parcelable createFromParcel(Parcel parcel) {
      return new AmountValidation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AmountValidation$$Parcelable[] newArray(int size) {
      return new AmountValidation$$Parcelable[size];
    }
  };

  public AmountValidation$$Parcelable(AmountValidation amountValidation) {
    this.amountValidation = amountValidation;
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written values is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(amountValidation, parcel, flags, new IdentityCollection());
  }

  public static void write(AmountValidation amountValidation, Parcel parcel, int flags, IdentityCollection identitySet) {
    // getKey gives -1 for an instance not yet in this identitySet; otherwise only its id is
    // written, so a second write of one object costs a single int.
    int identity = identitySet.getKey(amountValidation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the object, and its new id goes ahead of the fields so read can recognise
      // it.
      parcel.writeInt(identitySet.put(amountValidation));
      // This order must match read exactly, since Parcel values carry no names.
      parcel.writeInt(amountValidation.minRechargeAmt);
      parcel.writeString(amountValidation.maxRechargeMessage);
      parcel.writeInt(amountValidation.maxRechargeAmt);
      parcel.writeString(amountValidation.minRechargeMessage);
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel.writeInt(amountValidation.isRechargeTypeAvailable ? 1 : 0);
      parcel.writeInt(amountValidation.operatorId);
      parcel.writeInt(amountValidation.isBillFetchRequired ? 1 : 0);
    }
  }

  public static AmountValidation read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // A known id returns the already built instance; a reserved one is still being filled, which
    // means a cycle that cannot be completed, so it throws.
    if (identitySet.containsKey(identity)) {
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AmountValidation) identitySet.get(identity);
    }
    // The empty object is registered under a reserved key before its fields are read, then stored
    // under the id from the stream.
    int key = identitySet.reserve();
    AmountValidation amountValidation = new AmountValidation();
    identitySet.put(key, amountValidation);
    amountValidation.minRechargeAmt = parcel.readInt();
    amountValidation.maxRechargeMessage = parcel.readString();
    amountValidation.maxRechargeAmt = parcel.readInt();
    amountValidation.minRechargeMessage = parcel.readString();
    // Any value other than 1 reads back as false.
    amountValidation.isRechargeTypeAvailable = parcel.readInt() == 1;
    amountValidation.operatorId = parcel.readInt();
    amountValidation.isBillFetchRequired = parcel.readInt() == 1;
    identitySet.put(identity, amountValidation);
    return amountValidation;
  }

  @Override
  public AmountValidation getParcel() {
    return amountValidation;
  }
}
