/*
 * Carries a RechargeDetails.Country through a Parcel as an identity key followed by the country
 * code, name and id. The write order differs from the order the fields are declared in, and read
 * must follow write, not the declaration. The same static pair serves both stand-alone parceling
 * and nesting inside the RechargeDetails wrapper, where the caller's IdentityCollection is reused.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RechargeDetails$Country$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.RechargeDetails.Country>
{

  private com.ralnotec.recharge.model.RechargeDetails.Country country;

  public RechargeDetails$Country$$Parcelable(com.ralnotec.recharge.model.RechargeDetails.Country country) {
    this.country = country;
  }

  public com.ralnotec.recharge.model.RechargeDetails.Country getParcel() {
    return country;
  }

  public static final Parcelable.Creator<RechargeDetails$Country$$Parcelable> CREATOR = new Parcelable.Creator<RechargeDetails$Country$$Parcelable>() {


    @Override
    public RechargeDetails$Country$$Parcelable createFromParcel(Parcel parcel) {
      return new RechargeDetails$Country$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RechargeDetails$Country$$Parcelable[] newArray(int size) {
      return new RechargeDetails$Country$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(country, parcel, flags, new IdentityCollection());
  }

  /**
   * countryCode and id are both ints, so swapping their writes without swapping the reads would
   * silently exchange the two values; a code of 91 and an id of 3 would come back as code 3 and id
   * 91.
   */
  public static void write(com.ralnotec.recharge.model.RechargeDetails.Country country, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(country);
    // A repeat instance in the same pass costs one int instead of the full three values.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(country));
    parcel.writeInt(country.countryCode);
    parcel.writeString(country.name);
    parcel.writeInt(country.id);
  }

  public static com.ralnotec.recharge.model.RechargeDetails.Country read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the country already built for it; a key still marked reserved ends the
    // read with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.RechargeDetails.Country)identityMap.get(identity);
    }
    // The empty country is placed in the map before its values are read, then stored under the
    // stream key afterwards.
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.RechargeDetails.Country country = new com.ralnotec.recharge.model.RechargeDetails.Country();
    identityMap.put(reservation, country);
    country.countryCode = parcel.readInt();
    country.name = parcel.readString();
    country.id = parcel.readInt();
    identityMap.put(identity, country);

    return country;
  }

}
