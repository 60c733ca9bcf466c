/*
 * Flattens a RoomGuestModel into an Android Parcel and rebuilds it. Fields are written in a fixed
 * order, and the nested adult and children models go to their own Parcelable helpers with the same
 * IdentityCollection. The constructor and getParcel wrap and unwrap one instance. writeToParcel
 * and CREATOR each start a fresh IdentityCollection, so shared references are kept only within one
 * parcel. read must consume the fields in exactly the order write emits them.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RoomGuestModel$$Parcelable
    implements Parcelable, ParcelWrapper<RoomGuestModel> {
  private RoomGuestModel roomGuestModel$$0;

  public static final Parcelable.Creator<RoomGuestModel$$Parcelable> CREATOR = new Parcelable.Creator<RoomGuestModel$$Parcelable>() {
    @SuppressWarnings("unchecked")
    @Override
    public RoomGuestModel$$Parcelable createFromParcel(Parcel parcel$$10) {
      return new RoomGuestModel$$Parcelable(read(parcel$$10, new IdentityCollection()));
    }

    @Override
    public RoomGuestModel$$Parcelable[] newArray(int size) {
      return new RoomGuestModel$$Parcelable[size];
    }
  };

  public RoomGuestModel$$Parcelable(RoomGuestModel roomGuestModel$$11) {
    roomGuestModel$$0 = roomGuestModel$$11;
  }

  @Override
  public void writeToParcel(Parcel parcel$$12, int flags) {
    write(roomGuestModel$$0, parcel$$12, flags, new IdentityCollection());
  }

  public static void write(RoomGuestModel roomGuestModel$$13, Parcel parcel$$14, int flags$$4, IdentityCollection identity$$0) {
    // An object already written to this parcel emits only its key. Writing one RoomGuestModel
    // twice therefore yields a key plus its fields, then the bare key, and read returns the same
    // instance both times.
    int identity$$1 = identity$$0.getKey(roomGuestModel$$13);
    if (identity$$1 != -1) {
      parcel$$14.writeInt(identity$$1);
    } else {
      parcel$$14.writeInt(identity$$0.put(roomGuestModel$$13));
      parcel$$14.writeString(roomGuestModel$$13.roomCount);
      AdultModel$$Parcelable.write(roomGuestModel$$13.adultModel, parcel$$14, flags$$4, identity$$0);
      // pos is boxed, so a marker precedes it: -1 for null, or 1 followed by the value.
      if (roomGuestModel$$13.pos == null) {
        parcel$$14.writeInt(-1);
      } else {
        parcel$$14.writeInt(1);
        parcel$$14.writeInt(roomGuestModel$$13.pos);
      }
      ChildrenModel$$Parcelable.write(roomGuestModel$$13.childrenModel, parcel$$14, flags$$4, identity$$0);
      parcel$$14.writeInt(roomGuestModel$$13.applyDelete ? 1 : 0);
    }
  }

  public static RoomGuestModel read(Parcel parcel$$17, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$17.readInt();
    // A key that is still reserved belongs to an object whose read has not finished further up the
    // call chain, so it cannot be returned and reading stops with an exception.
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RoomGuestModel) identity$$2.get(identity$$3);
    }
    RoomGuestModel roomGuestModel$$15;
    int identity$$4 = identity$$2.reserve();
    roomGuestModel$$15 = new RoomGuestModel();
    // The new instance is registered before its fields are read, so nested reads sharing this
    // IdentityCollection can look it up.
    identity$$2.put(identity$$4, roomGuestModel$$15);
    roomGuestModel$$15.roomCount = parcel$$17.readString();
    roomGuestModel$$15.adultModel = AdultModel$$Parcelable.read(parcel$$17, identity$$2);
    int int$$0 = parcel$$17.readInt();
    roomGuestModel$$15.pos = int$$0 < 0 ? null : parcel$$17.readInt();
    roomGuestModel$$15.childrenModel = ChildrenModel$$Parcelable.read(parcel$$17, identity$$2);
    roomGuestModel$$15.applyDelete = parcel$$17.readInt() == 1;
    identity$$2.put(identity$$3, roomGuestModel$$15);
    return roomGuestModel$$15;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RoomGuestModel getParcel() {
    return roomGuestModel$$0;
  }
}
