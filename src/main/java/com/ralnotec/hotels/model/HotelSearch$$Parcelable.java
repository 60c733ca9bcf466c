/*
 * Moves a HotelSearch through a Parcel. Dates, coordinates, counts, location text, the per-room
 * guest list and a CalendarRequest.Location are written in one fixed sequence. They are read back
 * in that same sequence into a new HotelSearch. The room list and the location go through their
 * own wrappers' static write and read, sharing one IdentityCollection so a repeated object is
 * written once. Any field added to HotelSearch needs matching lines at the same position in both
 * write and read.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class HotelSearch$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.ralnotec.hotels.model.HotelSearch> {

  /**
   * The search being passed; getParcel returns it.
   */
  private com.ralnotec.hotels.model.HotelSearch hotelSearch$$0;

  public HotelSearch$$Parcelable(com.ralnotec.hotels.model.HotelSearch hotelSearch$$2) {
    hotelSearch$$0 = hotelSearch$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(hotelSearch$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.ralnotec.hotels.model.HotelSearch hotelSearch$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // -1 means the search has not been written in this pass; any other value means only its id is
    // written.
    int identity$$1 = identityMap$$0.getKey(hotelSearch$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    parcel$$1.writeInt(identityMap$$0.put(hotelSearch$$1));
    // Dates go as Java serialized objects and read casts them back to Date; a null date goes
    // through as null.
    parcel$$1.writeSerializable(hotelSearch$$1.fromDate);
    parcel$$1.writeInt(hotelSearch$$1.roomCount);
    parcel$$1.writeDouble(hotelSearch$$1.lng);
    // -1 marks a null room list; otherwise the size comes before the rooms, e.g. three rooms write
    // 3 and then three RoomGuestModel records.
    if (hotelSearch$$1.roomGuestModelList == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(hotelSearch$$1.roomGuestModelList.size());
      for (java.util.Iterator<com.ralnotec.hotels.model.RoomGuestModel> it$$0 = hotelSearch$$1.roomGuestModelList.iterator();
          it$$0.hasNext();) {
        com.ralnotec.hotels.model.RoomGuestModel roomGuestModel$$1 = it$$0.next();
        // Sharing the collection means a RoomGuestModel repeated in the list is written in full
        // once and as an id after that.
        com.ralnotec.hotels.model.RoomGuestModel$$Parcelable.write(roomGuestModel$$1, parcel$$1, flags$$0, identityMap$$0);
      }
    }
    parcel$$1.writeInt(hotelSearch$$1.adultCount);
    // The location uses the same collection and has a fixed slot between adultCount and toDate.
    com.ralnotec.sdk.calendar.model.CalendarRequest$Location$$Parcelable.write(hotelSearch$$1.searchLocation, parcel$$1, flags$$0, identityMap$$0);
    parcel$$1.writeSerializable(hotelSearch$$1.toDate);
    parcel$$1.writeString(hotelSearch$$1.location);
    parcel$$1.writeInt(hotelSearch$$1.childCount);
    parcel$$1.writeDouble(hotelSearch$$1.lat);
  }

  @Override
  public com.ralnotec.hotels.model.HotelSearch getParcel() {
    return hotelSearch$$0;
  }

  public static final Parcelable.Creator<com.ralnotec.hotels.model.HotelSearch$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.hotels.model.HotelSearch$$Parcelable>() {
    @Override
    public com.ralnotec.hotels.model.HotelSearch$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.ralnotec.hotels.model.HotelSearch$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.ralnotec.hotels.model.HotelSearch$$Parcelable[] newArray(int size) {
      return new com.ralnotec.hotels.model.HotelSearch$$Parcelable[size];
    }
  };

  public static com.ralnotec.hotels.model.HotelSearch read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    // A repeated id returns the earlier instance; a reserved id means that instance is still being
    // built, and reading stops with an exception.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.hotels.model.HotelSearch) identityMap$$1.get(identity$$0));
    }
    int id$$0 = identityMap$$1.reserve();
    com.ralnotec.hotels.model.HotelSearch instance$$0 = new com.ralnotec.hotels.model.HotelSearch();
    // Registered before its fields are read, so nested reads can refer back to it.
    identityMap$$1.put(id$$0, instance$$0);
    instance$$0.fromDate = ((java.util.Date) parcel$$3.readSerializable());
    instance$$0.roomCount = parcel$$3.readInt();
    instance$$0.lng = parcel$$3.readDouble();
    int size$$0 = parcel$$3.readInt();
    java.util.ArrayList<com.ralnotec.hotels.model.RoomGuestModel> list$$0;
    // A negative size restores null; zero yields an empty list.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.ralnotec.hotels.model.RoomGuestModel>(size$$0);
      for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
        com.ralnotec.hotels.model.RoomGuestModel element$$0 = com.ralnotec.hotels.model.RoomGuestModel$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$0.add(element$$0);
      }
    }
    // Set directly on the field, so no HotelSearch setter runs while reading.
    instance$$0.roomGuestModelList = list$$0;
    instance$$0.adultCount = parcel$$3.readInt();
    instance$$0.searchLocation = com.ralnotec.sdk.calendar.model.CalendarRequest$Location$$Parcelable.read(parcel$$3, identityMap$$1);
    instance$$0.toDate = ((java.util.Date) parcel$$3.readSerializable());
    instance$$0.location = parcel$$3.readString();
    instance$$0.childCount = parcel$$3.readInt();
    // lat is the last value written, so it is the last one read; the read order must match the
    // write order exactly.
    instance$$0.lat = parcel$$3.readDouble();
    identityMap$$1.put(identity$$0, instance$$0);
    return instance$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
