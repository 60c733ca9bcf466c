/*
 * Serializes a RechargeDetails.ConnectionType into a Parcel as an identity key, its name string
 * and its id int, and rebuilds it by reading the same three values in the same order.
 * writeToParcel and CREATOR each create a new IdentityCollection for a stand-alone round trip. The
 * RechargeDetails wrapper instead calls write and read directly with its own map, so keys are
 * shared across the whole details object.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RechargeDetails$ConnectionType$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.recharge.model.RechargeDetails.ConnectionType>
{

  private com.ralnotec.recharge.model.RechargeDetails.ConnectionType connectionType;

  public RechargeDetails$ConnectionType$$Parcelable(com.ralnotec.recharge.model.RechargeDetails.ConnectionType connectionType) {
    this.connectionType = connectionType;
  }

  public com.ralnotec.recharge.model.RechargeDetails.ConnectionType getParcel() {
    return connectionType;
  }

  /**
   * Android needs this field to unmarshal the wrapper; newArray only allocates, so a size of 4
   * yields four null slots.
   */
  public static final Parcelable.Creator<RechargeDetails$ConnectionType$$Parcelable> CREATOR = new Parcelable.Creator<RechargeDetails$ConnectionType$$Parcelable>() {


    @Override
    public RechargeDetails$ConnectionType$$Parcelable createFromParcel(Parcel parcel) {
      return new RechargeDetails$ConnectionType$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RechargeDetails$ConnectionType$$Parcelable[] newArray(int size) {
      return new RechargeDetails$ConnectionType$$Parcelable[size];
    }

  };

  /**
   * Zero says the flattened data holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(connectionType, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for an instance not yet written; any other value is that instance's key from
   * earlier in this pass.
   */
  public static void write(com.ralnotec.recharge.model.RechargeDetails.ConnectionType connectionType, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(connectionType);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // put registers the instance and returns its new key, which precedes the fields in the stream.
    parcel.writeInt(identityMap.put(connectionType));
    parcel.writeString(connectionType.name);
    parcel.writeInt(connectionType.id);
  }

  /**
   * Mirrors write: an int key first, then either a lookup of an existing instance or a fresh
   * object filled with name then id.
   */
  public static com.ralnotec.recharge.model.RechargeDetails.ConnectionType read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.recharge.model.RechargeDetails.ConnectionType)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    com.ralnotec.recharge.model.RechargeDetails.ConnectionType connectionType = new com.ralnotec.recharge.model.RechargeDetails.ConnectionType();
    identityMap.put(reservation, connectionType);
    connectionType.name = parcel.readString();
    connectionType.id = parcel.readInt();
    // The instance is also stored under the key read from the stream, which is the key a later
    // repeat of the same object in this parcel carries.
    identityMap.put(identity, connectionType);

    return connectionType;
  }

}
