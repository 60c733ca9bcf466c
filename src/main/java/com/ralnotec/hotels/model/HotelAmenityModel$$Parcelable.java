/*
 * Carries a HotelAmenityModel through a Parcel as two strings, title then image URL, and rebuilds
 * it on the other side. writeToParcel and CREATOR each open a fresh IdentityCollection. write and
 * read put an id before each record, so an instance met twice in one pass is sent once and
 * restored as the same object.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class HotelAmenityModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.ralnotec.hotels.model.HotelAmenityModel> {

  /**
   * The amenity being carried; getParcel returns it.
   */
  private com.ralnotec.hotels.model.HotelAmenityModel hotelAmenityModel$$0;

  public HotelAmenityModel$$Parcelable(com.ralnotec.hotels.model.HotelAmenityModel hotelAmenityModel$$2) {
    hotelAmenityModel$$0 = hotelAmenityModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(hotelAmenityModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.ralnotec.hotels.model.HotelAmenityModel hotelAmenityModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // A result other than -1 means this instance was already written in this pass, so only its id
    // goes out.
    int identity$$1 = identityMap$$0.getKey(hotelAmenityModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // Fields follow the new id in the order read expects, amenityTitle then imageUrl; either may
    // be null.
    parcel$$1.writeInt(identityMap$$0.put(hotelAmenityModel$$1));
    parcel$$1.writeString(hotelAmenityModel$$1.amenityTitle);
    parcel$$1.writeString(hotelAmenityModel$$1.imageUrl);
  }

  @Override
  public com.ralnotec.hotels.model.HotelAmenityModel getParcel() {
    return hotelAmenityModel$$0;
  }

  public static final Parcelable.Creator<com.ralnotec.hotels.model.HotelAmenityModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.hotels.model.HotelAmenityModel$$Parcelable>() {
    @Override
    public com.ralnotec.hotels.model.HotelAmenityModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.ralnotec.hotels.model.HotelAmenityModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.ralnotec.hotels.model.HotelAmenityModel$$Parcelable[] newArray(int size) {
      // Only allocates the array; its slots start out null.
      return new com.ralnotec.hotels.model.HotelAmenityModel$$Parcelable[size];
    }
  };

  public static com.ralnotec.hotels.model.HotelAmenityModel read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    // A repeated id resolves to the instance already built; a reserved id means construction is
    // still under way, and reading stops.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.hotels.model.HotelAmenityModel) identityMap$$1.get(identity$$0));
    }
    // The instance is stored under a reserved id before its strings are read.
    int id$$0 = identityMap$$1.reserve();
    com.ralnotec.hotels.model.HotelAmenityModel instance$$0 = new com.ralnotec.hotels.model.HotelAmenityModel();
    identityMap$$1.put(id$$0, instance$$0);
    instance$$0.amenityTitle = parcel$$3.readString();
    instance$$0.imageUrl = parcel$$3.readString();
    // Maps the Parcel's id to the rebuilt instance for later back-references.
    identityMap$$1.put(identity$$0, instance$$0);
    return instance$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
