/*
 * Flattens a NotificationMessage.CallToActionData into an Android Parcel and rebuilds it.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and then call the static write
 * and read. Those methods share that collection with the nested ImageUrl parceling, so an instance
 * met twice is stored once and is later referenced by its key. read must consume fields in exactly
 * the order that write emits them.
 */
package com.ralnotec.notificationcenter.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationMessage$CallToActionData$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationMessage.CallToActionData> {

  private NotificationMessage.CallToActionData callToActionData;

  public NotificationMessage$CallToActionData$$Parcelable(
      NotificationMessage.CallToActionData callToActionData) {
    this.callToActionData = callToActionData;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(callToActionData, parcel, flags, new IdentityCollection());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public NotificationMessage.CallToActionData getParcel() {
    return callToActionData;
  }

  /**
   * Android uses this creator to rebuild the wrapper from a parcel; the wrapped object comes from
   * read, using its own identity collection.
   */
  public static final Parcelable.Creator<NotificationMessage$CallToActionData$$Parcelable> CREATOR
      = new Parcelable.Creator<NotificationMessage$CallToActionData$$Parcelable>() {
    @Override public NotificationMessage$CallToActionData$$Parcelable createFromParcel(
        Parcel parcel) {
      return new NotificationMessage$CallToActionData$$Parcelable(
          NotificationMessage$CallToActionData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override public NotificationMessage$CallToActionData$$Parcelable[] newArray(int size) {
      return new NotificationMessage$CallToActionData$$Parcelable[size];
    }
  };

  public static NotificationMessage.CallToActionData read(Parcel parcel, IdentityCollection identityMap) {
    // Each record starts with an identity key; a key the map already holds means only a back
    // reference follows, not fields.
    int identity = parcel.readInt();
    // an instance that was already read is returned instead of being read again
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationMessage.CallToActionData) identityMap.get(identity);
    }
    // The new object is stored under a freshly reserved key before any field is read, so that
    // reservation is already filled while nested records such as iconUrl are decoded.
    int reservation = identityMap.reserve();
    NotificationMessage.CallToActionData callToActionData = new NotificationMessage.CallToActionData();
    identityMap.put(reservation, callToActionData);
    // Field order mirrors write: iconId, actionType, deepLink, data, text, iconUrl. Changing one
    // side without the other misreads every later value.
    callToActionData.iconId = parcel.readInt();
    callToActionData.actionType = parcel.readInt();
    callToActionData.deepLink = parcel.readString();
    callToActionData.data = parcel.readString();
    callToActionData.text = parcel.readString();
    callToActionData.iconUrl = NotificationMessage$ImageUrl$$Parcelable.read(parcel, identityMap);
    // Binding the key read from the parcel lets later references with that key return this same
    // instance.
    identityMap.put(identity, callToActionData);
    return callToActionData;
  }

  public static void write(NotificationMessage.CallToActionData callToActionData, Parcel parcel, int flags,
      IdentityCollection identityMap) {
    int identity = identityMap.getKey(callToActionData);
    // an instance that was already written is stored as a reference to it
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the key that is written ahead of the fields; the reader uses it to register
      // the instance.
      parcel.writeInt(identityMap.put(callToActionData));
      parcel.writeInt(callToActionData.iconId);
      parcel.writeInt(callToActionData.actionType);
      parcel.writeString(callToActionData.deepLink);
      parcel.writeString(callToActionData.data);
      parcel.writeString(callToActionData.text);
      NotificationMessage$ImageUrl$$Parcelable.write(callToActionData.iconUrl, parcel, flags, identityMap);
    }
  }
}
