/*
 * Writes and reads a RechargeDetails.RechargeAmount.Currency, whose only value is its symbol
 * string, preceded by an identity key. Usually reached through the RechargeAmount wrapper, which
 * passes its IdentityCollection so a currency shared within one parcel is written in full once.
 * writeToParcel and CREATOR support parceling a currency by itself with a fresh map.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RechargeDetails$RechargeAmount$Currency$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency>
{

  /**
   * The currency being wrapped, returned by getParcel.
   */
  private com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency currency;

  public RechargeDetails$RechargeAmount$Currency$$Parcelable(com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency currency) {
    this.currency = currency;
  }

  public com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency getParcel() {
    return currency;
  }

  public static final Parcelable.Creator<RechargeDetails$RechargeAmount$Currency$$Parcelable> CREATOR = new Parcelable.Creator<RechargeDetails$RechargeAmount$Currency$$Parcelable>() {


    @Override
    public RechargeDetails$RechargeAmount$Currency$$Parcelable createFromParcel(Parcel parcel) {
      return new RechargeDetails$RechargeAmount$Currency$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RechargeDetails$RechargeAmount$Currency$$Parcelable[] newArray(int size) {
      return new RechargeDetails$RechargeAmount$Currency$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(currency, parcel, flags, new IdentityCollection());
  }

  /**
   * On a first write the stream gets key k and then the symbol; a second reference to the same
   * currency in that pass writes only k.
   */
  public static void write(com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency currency, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(currency);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(currency));
    parcel.writeString(currency.symbol);
  }

  /**
   * Reading k again returns the currency already built for k, so both holders end up with one
   * shared instance; a k still marked reserved throws ParcelerRuntimeException.
   */
  public static com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency)identityMap.get(identity);
    }
    // The new currency is placed in the reserved slot before the symbol is read and stored under
    // the stream key after.
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency currency = new com.ralnotec.recharge.model.RechargeDetails.RechargeAmount.Currency();
    identityMap.put(reservation, currency);
    currency.symbol = parcel.readString();
    // Registering under the stream key is what lets a later occurrence of the same key resolve to
    // this object.
    identityMap.put(identity, currency);

    return currency;
  }

}
