/*
 * Lets a RechargeDetails travel in an Android Parcel by flattening it, with its nested country,
 * amount, circle, connection type and operator objects, into one stream and rebuilding it on the
 * receiving side. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to
 * the static write or read, which hand the same map down to the nested wrappers' static methods.
 * Every object in the stream starts with an int key, so an instance already written in the same
 * pass is emitted as just that key. read must consume values in exactly the order write emits
 * them.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RechargeDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.RechargeDetails>
{

  private com.ralnotec.recharge.model.RechargeDetails rechargeDetails;

  public RechargeDetails$$Parcelable(com.ralnotec.recharge.model.RechargeDetails details) {
    rechargeDetails = details;
  }

  public com.ralnotec.recharge.model.RechargeDetails getParcel() {
    return rechargeDetails;
  }

  /**
   * Android looks up this public static field to rebuild the wrapper when the parcel is
   * unmarshalled; createFromParcel gives each unmarshal its own identity map.
   */
  public static final Parcelable.Creator<RechargeDetails$$Parcelable> CREATOR = new Parcelable.Creator<RechargeDetails$$Parcelable>() {


    @Override
    public RechargeDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new RechargeDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RechargeDetails$$Parcelable[] newArray(int size) {
      return new RechargeDetails$$Parcelable[size];
    }

  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(rechargeDetails, parcel, flags, new IdentityCollection());
  }

  /**
   * Values go out as country, amount, subscriber id, sub-category id, circle, connection type,
   * operator, which is not the order the fields are declared in; read repeats this order, and
   * changing one side alone shifts every later value.
   */
  public static void write(com.ralnotec.recharge.model.RechargeDetails rechargeDetails, Parcel parcel, int flags, IdentityCollection identityMap) {
    // Any key other than -1 means this instance was already written in this pass, so only its key
    // is emitted.
    int identity = identityMap.getKey(rechargeDetails);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(rechargeDetails));
    RechargeDetails$Country$$Parcelable.write(rechargeDetails.country, parcel, flags, identityMap);
    RechargeDetails$RechargeAmount$$Parcelable.write(rechargeDetails.rechargeAmount, parcel, flags, identityMap);
    parcel.writeString(rechargeDetails.subscriberId);
    parcel.writeInt(rechargeDetails.subCategoryId);
    RechargeDetails$Circle$$Parcelable.write(rechargeDetails.circle, parcel, flags, identityMap);
    RechargeDetails$ConnectionType$$Parcelable.write(rechargeDetails.connectionType, parcel, flags, identityMap);
    RechargeDetails$Operator$$Parcelable.write(rechargeDetails.operator, parcel, flags, identityMap);
  }

  public static com.ralnotec.recharge.model.RechargeDetails read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.RechargeDetails)identityMap.get(identity);
    }
    // The new instance goes into the map before any nested read, and is stored again under the
    // stream key once every field is filled.
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.RechargeDetails rechargeDetails = new com.ralnotec.recharge.model.RechargeDetails();
    identityMap.put(reservation, rechargeDetails);
    rechargeDetails.country = RechargeDetails$Country$$Parcelable.read(parcel, identityMap);
    rechargeDetails.rechargeAmount = RechargeDetails$RechargeAmount$$Parcelable.read(parcel, identityMap);
    rechargeDetails.subscriberId = parcel.readString();
    rechargeDetails.subCategoryId = parcel.readInt();
    rechargeDetails.circle = RechargeDetails$Circle$$Parcelable.read(parcel, identityMap);
    rechargeDetails.connectionType = RechargeDetails$ConnectionType$$Parcelable.read(parcel, identityMap);
    rechargeDetails.operator = RechargeDetails$Operator$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, rechargeDetails);

    return rechargeDetails;
  }

}
