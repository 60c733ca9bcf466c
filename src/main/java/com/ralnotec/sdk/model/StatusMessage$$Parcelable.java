/*
 * Parcels a StatusMessage and rebuilds it. writeToParcel and CREATOR each open a fresh
 * IdentityCollection for the static write and read. Those two methods put an identity int ahead of
 * the code and then the message, so the same instance occurring twice in one parcel comes back as
 * one object. read must take the two strings in the order write emitted them.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StatusMessage$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.StatusMessage> {
  private com.ralnotec.sdk.model.StatusMessage statusMessage;

  public StatusMessage$$Parcelable(com.ralnotec.sdk.model.StatusMessage statusMessage) {
    this.statusMessage = statusMessage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map means ids are numbered only within this one parcel.
    write(statusMessage, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.StatusMessage statusMessage, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 marks a message not yet written. Otherwise only its earlier id goes out.
    int identity = identityMap.getKey(statusMessage);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The assigned id comes before the fields so read can key the rebuilt instance by it.
      parcel.writeInt(identityMap.put(statusMessage));
      parcel.writeString(statusMessage.code);
      parcel.writeString(statusMessage.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralnotec.sdk.model.StatusMessage getParcel() {
    return statusMessage;
  }

  public static final Creator<StatusMessage$$Parcelable> CREATOR = new Creator<StatusMessage$$Parcelable>() {
    @Override
    public StatusMessage$$Parcelable createFromParcel(Parcel parcel) {
      // Unparcelling also starts a fresh identity map.
      return new StatusMessage$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public StatusMessage$$Parcelable[] newArray(int size) {
      return new StatusMessage$$Parcelable[size];
    }
  };

  public static com.ralnotec.sdk.model.StatusMessage read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id returns the instance already built, without reading its fields again.
    if (identityMap.containsKey(identity)) {
      // A reserved id that holds no instance yet ends reading with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.sdk.model.StatusMessage) identityMap.get(identity);
    }
    // Registering the empty message before reading lets back-references resolve to it.
    int reservation = identityMap.reserve();
    com.ralnotec.sdk.model.StatusMessage statusMessage = new com.ralnotec.sdk.model.StatusMessage();
    identityMap.put(reservation, statusMessage);
    statusMessage.code = parcel.readString();
    statusMessage.message = parcel.readString();
    // Keyed by the parcel's id so later repeats return this object.
    identityMap.put(identity, statusMessage);
    return statusMessage;
  }
}
