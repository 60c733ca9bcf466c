/*
 * Converts a NotificationMessage.NotificationCenterPayload to and from an Android Parcel, field by
 * field. The wrapper holds one payload. writeToParcel and CREATOR each start a new
 * IdentityCollection and delegate to the static write and read, which prefix every record with an
 * integer key. A payload already written in the same collection is emitted as its key alone, and
 * reading that key returns the object built earlier instead of decoding it again.
 */
package com.ralnotec.notificationcenter.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationMessage$NotificationCenterPayload$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationMessage.NotificationCenterPayload> {

  private NotificationMessage.NotificationCenterPayload notificationCenterPayload;

  public NotificationMessage$NotificationCenterPayload$$Parcelable(
      NotificationMessage.NotificationCenterPayload notificationCenterPayload) {
    this.notificationCenterPayload = notificationCenterPayload;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(notificationCenterPayload, parcel, flags, new IdentityCollection());
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped payload; for a wrapper made by CREATOR, this is the object rebuilt by
   * read.
   */
  @Override public NotificationMessage.NotificationCenterPayload getParcel() {
    return notificationCenterPayload;
  }

  public static final Parcelable.Creator<NotificationMessage$NotificationCenterPayload$$Parcelable> CREATOR
      = new Parcelable.Creator<NotificationMessage$NotificationCenterPayload$$Parcelable>() {
    @Override public NotificationMessage$NotificationCenterPayload$$Parcelable createFromParcel(
        Parcel parcel) {
      return new NotificationMessage$NotificationCenterPayload$$Parcelable(
          NotificationMessage$NotificationCenterPayload$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override public NotificationMessage$NotificationCenterPayload$$Parcelable[] newArray(int size) {
      // Required by the Parcelable contract for arrays of wrappers; the elements start out null.
      return new NotificationMessage$NotificationCenterPayload$$Parcelable[size];
    }
  };

  public static NotificationMessage.NotificationCenterPayload read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // an instance that was already read is returned instead of being read again
    if (identityMap.containsKey(identity)) {
      // A reserved key whose object is not yet complete signals an instance loop, and reading
      // stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationMessage.NotificationCenterPayload) identityMap.get(identity);
    }
    // The object sits under a fresh reservation before its fields are read. It is bound to the
    // parcel's key only once all seven fields are in.
    int reservation = identityMap.reserve();
    NotificationMessage.NotificationCenterPayload notificationCenterPayload =
        new NotificationMessage.NotificationCenterPayload();
    identityMap.put(reservation, notificationCenterPayload);
    notificationCenterPayload.subTitle = parcel.readString();
    notificationCenterPayload.deeplink = parcel.readString();
    notificationCenterPayload.imageUrl = parcel.readString();
    // expiryTime is a long and must be read with readLong to match writeLong; any mismatch here
    // shifts every field after it.
    notificationCenterPayload.expiryTime = parcel.readLong();
    notificationCenterPayload.caption = parcel.readString();
    notificationCenterPayload.title = parcel.readString();
    notificationCenterPayload.couponCode = parcel.readString();
    identityMap.put(identity, notificationCenterPayload);
    return notificationCenterPayload;
  }

  public static void write(NotificationMessage.NotificationCenterPayload notificationCenterPayload,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(notificationCenterPayload);
    // an instance that was already written is stored as a reference to it
    if (identity != -1) {
      // Only the key is written for a repeat, so a payload referenced twice costs one full record.
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(notificationCenterPayload));
      parcel.writeString(notificationCenterPayload.subTitle);
      parcel.writeString(notificationCenterPayload.deeplink);
      parcel.writeString(notificationCenterPayload.imageUrl);
      parcel.writeLong(notificationCenterPayload.expiryTime);
      parcel.writeString(notificationCenterPayload.caption);
      parcel.writeString(notificationCenterPayload.title);
      parcel.writeString(notificationCenterPayload.couponCode);
    }
  }
}
