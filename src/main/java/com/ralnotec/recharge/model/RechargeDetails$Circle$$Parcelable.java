/*
 * Moves a RechargeDetails.Circle into and out of a Parcel as an identity key followed by its name
 * string and id int. The static write and read are also called from the RechargeDetails wrapper
 * with that wrapper's shared IdentityCollection, while writeToParcel and CREATOR start their own.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RechargeDetails$Circle$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.RechargeDetails.Circle>
{

  /**
   * The wrapped circle, returned unchanged by getParcel.
   */
  private com.ralnotec.recharge.model.RechargeDetails.Circle circle;

  public RechargeDetails$Circle$$Parcelable(com.ralnotec.recharge.model.RechargeDetails.Circle circle) {
    this.circle = circle;
  }

  public com.ralnotec.recharge.model.RechargeDetails.Circle getParcel() {
    return circle;
  }

  public static final Parcelable.Creator<RechargeDetails$Circle$$Parcelable> CREATOR = new Parcelable.Creator<RechargeDetails$Circle$$Parcelable>() {


    @Override
    public RechargeDetails$Circle$$Parcelable createFromParcel(Parcel parcel) {
      return new RechargeDetails$Circle$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RechargeDetails$Circle$$Parcelable[] newArray(int size) {
      return new RechargeDetails$Circle$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(circle, parcel, flags, new IdentityCollection());
  }

  /**
   * For a new instance the stream holds key, name, id; read takes them back in that same order.
   */
  public static void write(com.ralnotec.recharge.model.RechargeDetails.Circle circle, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(circle);
    // A known instance writes only its key, so a circle referenced twice in one pass is written in
    // full once.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(circle));
    parcel.writeString(circle.name);
    parcel.writeInt(circle.id);
  }

  public static com.ralnotec.recharge.model.RechargeDetails.Circle read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map returns the circle built earlier, so both references share one
    // object; a key still marked reserved throws ParcelerRuntimeException and reading stops.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.RechargeDetails.Circle)identityMap.get(identity);
    }
    // The reservation is filled with the new circle before its name and id are read.
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.RechargeDetails.Circle circle = new com.ralnotec.recharge.model.RechargeDetails.Circle();
    identityMap.put(reservation, circle);
    circle.name = parcel.readString();
    circle.id = parcel.readInt();
    identityMap.put(identity, circle);

    return circle;
  }

}
