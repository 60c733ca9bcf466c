/*
 * Flattens a RechargeDetails.RechargeAmount into a Parcel as an identity key, the amount string,
 * and then its currency, which is handed to the Currency wrapper with the same IdentityCollection.
 * Reading follows the same path, so the currency is read in the middle of building the amount. The
 * RechargeDetails wrapper calls these static methods directly, while writeToParcel and CREATOR
 * start a new map for a stand-alone round trip.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RechargeDetails$RechargeAmount$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.RechargeDetails.RechargeAmount>
{

  /**
   * The wrapped amount object, given back by getParcel.
   */
  private com.ralnotec.recharge.model.RechargeDetails.RechargeAmount rechargeAmount;

  public RechargeDetails$RechargeAmount$$Parcelable(com.ralnotec.recharge.model.RechargeDetails.RechargeAmount rechargeAmount) {
    this.rechargeAmount = rechargeAmount;
  }

  public com.ralnotec.recharge.model.RechargeDetails.RechargeAmount getParcel() {
    return rechargeAmount;
  }

  public static final Parcelable.Creator<RechargeDetails$RechargeAmount$$Parcelable> CREATOR = new Parcelable.Creator<RechargeDetails$RechargeAmount$$Parcelable>() {


    @Override
    public RechargeDetails$RechargeAmount$$Parcelable createFromParcel(Parcel parcel) {
      return new RechargeDetails$RechargeAmount$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RechargeDetails$RechargeAmount$$Parcelable[] newArray(int size) {
      return new RechargeDetails$RechargeAmount$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(rechargeAmount, parcel, flags, new IdentityCollection());
  }

  /**
   * amount is a String, so it is written as text rather than as a number.
   */
  public static void write(com.ralnotec.recharge.model.RechargeDetails.RechargeAmount rechargeAmount, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(rechargeAmount);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(rechargeAmount));
    parcel.writeString(rechargeAmount.amount);
    // Sharing identityMap means a currency instance already written anywhere in this pass is
    // emitted only as its key.
    RechargeDetails$RechargeAmount$Currency$$Parcelable.write(rechargeAmount.currency, parcel, flags, identityMap);
  }

  public static com.ralnotec.recharge.model.RechargeDetails.RechargeAmount read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already in the map yields the existing amount object; if that key is still reserved,
    // ParcelerRuntimeException is thrown.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.RechargeDetails.RechargeAmount)identityMap.get(identity);
    }
    // The amount is in the map before the nested currency read starts, and is stored under the
    // stream key only after the currency returns.
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.RechargeDetails.RechargeAmount rechargeAmount = new com.ralnotec.recharge.model.RechargeDetails.RechargeAmount();
    identityMap.put(reservation, rechargeAmount);
    rechargeAmount.amount = parcel.readString();
    // The currency read consumes its own key and symbol from the stream, so it must come right
    // after the amount string, as it does in write.
    rechargeAmount.currency = RechargeDetails$RechargeAmount$Currency$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, rechargeAmount);

    return rechargeAmount;
  }

}
