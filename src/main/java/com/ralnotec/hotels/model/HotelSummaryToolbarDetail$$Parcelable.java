/*
 * Turns a HotelSummaryToolbarDetail into parcel data and back. writeToParcel and the CREATOR each
 * start a fresh identity map and call the static write and read. write sends an identity int and
 * then the two strings, and read either rebuilds a new instance from them or returns the instance
 * already built for a repeated id.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel wrapper for HotelSummaryToolbarDetail. Read order must match write order: identity, hotelName,
 * hotelLocation.
 */
@SuppressWarnings("ALL")
public class HotelSummaryToolbarDetail$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.ralnotec.hotels.model.HotelSummaryToolbarDetail> {

  /**
   * The wrapped toolbar detail; getParcel hands it back, or the rebuilt one after
   * createFromParcel.
   */
  private com.ralnotec.hotels.model.HotelSummaryToolbarDetail hotelSummaryToolbarDetail$$0;

  public HotelSummaryToolbarDetail$$Parcelable(com.ralnotec.hotels.model.HotelSummaryToolbarDetail hotelSummaryToolbarDetail$$2) {
    hotelSummaryToolbarDetail$$0 = hotelSummaryToolbarDetail$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(hotelSummaryToolbarDetail$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Static so a parent wrapper can write this detail into its own parcel with the identity map it
   * shares.
   */
  public static void write(com.ralnotec.hotels.model.HotelSummaryToolbarDetail hotelSummaryToolbarDetail$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // A model already written in this parcel goes out as its id alone, and read returns the
    // earlier instance for that id.
    int identity$$1 = identityMap$$0.getKey(hotelSummaryToolbarDetail$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // put records the detail and returns its new id, which is written first so read can tell a
    // first copy from a repeat.
    parcel$$1.writeInt(identityMap$$0.put(hotelSummaryToolbarDetail$$1));
    // Either string may be null; writeString keeps null and readString restores it.
    parcel$$1.writeString(hotelSummaryToolbarDetail$$1.hotelName);
    parcel$$1.writeString(hotelSummaryToolbarDetail$$1.hotelLocation);
  }

  @Override
  public com.ralnotec.hotels.model.HotelSummaryToolbarDetail getParcel() {
    return hotelSummaryToolbarDetail$$0;
  }

  /**
   * Each top-level parcel gets a new IdentityCollection, so shared references are kept only within
   * one parcel.
   */
  public static final Parcelable.Creator<com.ralnotec.hotels.model.HotelSummaryToolbarDetail$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.hotels.model.HotelSummaryToolbarDetail$$Parcelable>() {
    @Override
    public com.ralnotec.hotels.model.HotelSummaryToolbarDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.ralnotec.hotels.model.HotelSummaryToolbarDetail$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.ralnotec.hotels.model.HotelSummaryToolbarDetail$$Parcelable[] newArray(int size) {
      return new com.ralnotec.hotels.model.HotelSummaryToolbarDetail$$Parcelable[size];
    }
  };

  /**
   * Reads one detail at the current parcel position, using the map shared by the rest of that
   * parcel.
   */
  public static com.ralnotec.hotels.model.HotelSummaryToolbarDetail read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.hotels.model.HotelSummaryToolbarDetail) identityMap$$1.get(identity$$0));
    }
    // The reserved id guards against a back-reference while this instance is only partly built.
    int id$$0 = identityMap$$1.reserve();
    com.ralnotec.hotels.model.HotelSummaryToolbarDetail instance$$0 = new com.ralnotec.hotels.model.HotelSummaryToolbarDetail();
    // Registered under the reserved id before its fields are read.
    identityMap$$1.put(id$$0, instance$$0);
    instance$$0.hotelName = parcel$$3.readString();
    instance$$0.hotelLocation = parcel$$3.readString();
    // Maps the parcel's id to the finished detail, so a later repeat of that id returns this
    // instance.
    identityMap$$1.put(identity$$0, instance$$0);
    return instance$$0;
  }

  @Override
  public int describeContents() {
    // Returns 0 because nothing special such as a file descriptor is in the parcel.
    return 0;
  }
}
