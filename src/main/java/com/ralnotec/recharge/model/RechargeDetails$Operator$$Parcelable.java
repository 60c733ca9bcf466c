/*
 * Parcels a RechargeDetails.Operator as an identity key, its name string and its id int, and reads
 * them back in that order into a new Operator. writeToParcel and CREATOR each begin with a new
 * IdentityCollection, so keys from one stand-alone parcel never match another. When nested inside
 * RechargeDetails, the caller's map is passed through so repeated instances collapse to a key.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RechargeDetails$Operator$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.RechargeDetails.Operator>
{

  /**
   * The operator being wrapped; getParcel returns this same reference.
   */
  private com.ralnotec.recharge.model.RechargeDetails.Operator operator;

  public RechargeDetails$Operator$$Parcelable(com.ralnotec.recharge.model.RechargeDetails.Operator operator) {
    this.operator = operator;
  }

  public com.ralnotec.recharge.model.RechargeDetails.Operator getParcel() {
    return operator;
  }

  public static final Parcelable.Creator<RechargeDetails$Operator$$Parcelable> CREATOR = new Parcelable.Creator<RechargeDetails$Operator$$Parcelable>() {


    @Override
    public RechargeDetails$Operator$$Parcelable createFromParcel(Parcel parcel) {
      return new RechargeDetails$Operator$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RechargeDetails$Operator$$Parcelable[] newArray(int size) {
      return new RechargeDetails$Operator$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(operator, parcel, flags, new IdentityCollection());
  }

  /**
   * name is written before id, and read takes them in that order.
   */
  public static void write(com.ralnotec.recharge.model.RechargeDetails.Operator operator, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(operator);
    // A non-minus-one key marks an instance already in this stream, so just the key is written and
    // the fields are skipped.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(operator));
    parcel.writeString(operator.name);
    parcel.writeInt(operator.id);
  }

  public static com.ralnotec.recharge.model.RechargeDetails.Operator read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // For a key seen before, the earlier operator is returned instead of reading fields, since
    // none follow that key in the stream.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.RechargeDetails.Operator)identityMap.get(identity);
    }
    // Reserving a slot and filling it with the empty operator happens before reading, and the
    // finished operator is stored under the stream key at the end.
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.RechargeDetails.Operator operator = new com.ralnotec.recharge.model.RechargeDetails.Operator();
    identityMap.put(reservation, operator);
    operator.name = parcel.readString();
    operator.id = parcel.readInt();
    identityMap.put(identity, operator);

    return operator;
  }

}
