/*
 * Parcels a StateMessage and rebuilds it, following Parceler's ParcelWrapper contract. The static
 * write and read share an IdentityCollection, so a message repeated within one parcel is written
 * once and referenced by id afterwards. The icon int precedes the state string, and read takes
 * them back in that same order.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StateMessage$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.StateMessage> {
  private com.ralnotec.sdk.model.StateMessage stateMessage;

  public StateMessage$$Parcelable(com.ralnotec.sdk.model.StateMessage stateMessage) {
    this.stateMessage = stateMessage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map per top-level write, so ids count only within this parcel.
    write(stateMessage, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.StateMessage stateMessage, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the message is new to the map. Any other value is an earlier id, which is written
    // alone.
    int identity = identityMap.getKey(stateMessage);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(stateMessage));
      // The icon goes first, so read must take the int before the string.
      parcel.writeInt(stateMessage.icon);
      parcel.writeString(stateMessage.state);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralnotec.sdk.model.StateMessage getParcel() {
    return stateMessage;
  }

  public static final Creator<StateMessage$$Parcelable> CREATOR = new Creator<StateMessage$$Parcelable>() {
    @Override
    public StateMessage$$Parcelable createFromParcel(Parcel parcel) {
      // Unparcelling starts its own identity map, matching the write side.
      return new StateMessage$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public StateMessage$$Parcelable[] newArray(int size) {
      return new StateMessage$$Parcelable[size];
    }
  };

  public static com.ralnotec.sdk.model.StateMessage read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id returns the message already rebuilt in this parcel.
    if (identityMap.containsKey(identity)) {
      // A reserved id without an instance stops reading with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.sdk.model.StateMessage) identityMap.get(identity);
    }
    // The empty message is registered before its fields are read, so back-references resolve to
    // it.
    int reservation = identityMap.reserve();
    com.ralnotec.sdk.model.StateMessage stateMessage = new com.ralnotec.sdk.model.StateMessage();
    identityMap.put(reservation, stateMessage);
    stateMessage.icon = parcel.readInt();
    stateMessage.state = parcel.readString();
    // Keyed by the parcel's id so repeats return this same object.
    identityMap.put(identity, stateMessage);
    return stateMessage;
  }
}
