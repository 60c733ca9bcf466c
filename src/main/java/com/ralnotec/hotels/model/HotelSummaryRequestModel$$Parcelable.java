/*
 * Turns a HotelSummaryRequestModel into parcel data and back. writeToParcel and the CREATOR each
 * start a fresh identity map and hand off to the static write and read, which handle one model and
 * its nested search. write emits an identity int and then the fields, passing the search on to
 * HotelSearch$$Parcelable with the same map, so an instance met twice is sent once. read mirrors
 * each step and returns the shared instance when an id repeats.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel wrapper for HotelSummaryRequestModel. Read order must match write order: identity, then the fields
 * in their declared order.
 */
@SuppressWarnings("ALL")
public class HotelSummaryRequestModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.ralnotec.hotels.model.HotelSummaryRequestModel> {

  /**
   * The wrapped model; getParcel returns it, and after createFromParcel it is the rebuilt
   * instance.
   */
  private com.ralnotec.hotels.model.HotelSummaryRequestModel hotelSummaryRequestModel$$0;

  public HotelSummaryRequestModel$$Parcelable(com.ralnotec.hotels.model.HotelSummaryRequestModel hotelSummaryRequestModel$$2) {
    hotelSummaryRequestModel$$0 = hotelSummaryRequestModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(hotelSummaryRequestModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Static so a parent wrapper can write this model into its own parcel with its shared identity
   * map; flags pass unchanged to the nested search.
   */
  public static void write(com.ralnotec.hotels.model.HotelSummaryRequestModel hotelSummaryRequestModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // A model already written in this parcel goes out as its id alone, and read returns the
    // earlier instance for that id.
    int identity$$1 = identityMap$$0.getKey(hotelSummaryRequestModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // put records this model and returns its new id, which goes out before the fields so read
    // learns the id first.
    parcel$$1.writeInt(identityMap$$0.put(hotelSummaryRequestModel$$1));
    // Fields are accessed directly, so this wrapper depends on them staying package-private in
    // this package.
    parcel$$1.writeLong(hotelSummaryRequestModel$$1.hotelId);
    parcel$$1.writeString(hotelSummaryRequestModel$$1.hotelName);
    parcel$$1.writeString(hotelSummaryRequestModel$$1.hotelLocation);
    parcel$$1.writeString(hotelSummaryRequestModel$$1.imageUrl);
    parcel$$1.writeDouble(hotelSummaryRequestModel$$1.lat);
    parcel$$1.writeDouble(hotelSummaryRequestModel$$1.lng);
    parcel$$1.writeDouble(hotelSummaryRequestModel$$1.distance);
    parcel$$1.writeString(hotelSummaryRequestModel$$1.roomType);
    parcel$$1.writeString(hotelSummaryRequestModel$$1.tripAdvisorRating);
    // -1 stands for no search; otherwise 1 and the search follow.
    if (hotelSummaryRequestModel$$1.hotelSearchModel == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // Passing the same identity map keeps references shared between this model and its search
      // within the parcel.
      com.ralnotec.hotels.model.HotelSearch$$Parcelable.write(hotelSummaryRequestModel$$1.hotelSearchModel, parcel$$1, flags$$0, identityMap$$0);
    }
    // The boolean goes out as an int, 1 for true and 0 for false.
    parcel$$1.writeInt(hotelSummaryRequestModel$$1.fromBookingDetails ? 1 : 0);
  }

  @Override
  public com.ralnotec.hotels.model.HotelSummaryRequestModel getParcel() {
    return hotelSummaryRequestModel$$0;
  }

  /**
   * Each top-level parcel gets a new IdentityCollection, so shared references are kept only within
   * one parcel.
   */
  public static final Parcelable.Creator<com.ralnotec.hotels.model.HotelSummaryRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.hotels.model.HotelSummaryRequestModel$$Parcelable>() {
    @Override
    public com.ralnotec.hotels.model.HotelSummaryRequestModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.ralnotec.hotels.model.HotelSummaryRequestModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.ralnotec.hotels.model.HotelSummaryRequestModel$$Parcelable[] newArray(int size) {
      return new com.ralnotec.hotels.model.HotelSummaryRequestModel$$Parcelable[size];
    }
  };

  /**
   * Reads one model at the current parcel position; callers must pass the map used for the rest of
   * the same parcel.
   */
  public static com.ralnotec.hotels.model.HotelSummaryRequestModel read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.hotels.model.HotelSummaryRequestModel) identityMap$$1.get(identity$$0));
    }
    // The reserved id guards against a back-reference while this instance is only partly built.
    int id$$0 = identityMap$$1.reserve();
    com.ralnotec.hotels.model.HotelSummaryRequestModel instance$$0 = new com.ralnotec.hotels.model.HotelSummaryRequestModel();
    // The new instance is registered under the reserved id before any field is read.
    identityMap$$1.put(id$$0, instance$$0);
    instance$$0.hotelId = parcel$$3.readLong();
    instance$$0.hotelName = parcel$$3.readString();
    instance$$0.hotelLocation = parcel$$3.readString();
    instance$$0.imageUrl = parcel$$3.readString();
    instance$$0.lat = parcel$$3.readDouble();
    instance$$0.lng = parcel$$3.readDouble();
    instance$$0.distance = parcel$$3.readDouble();
    instance$$0.roomType = parcel$$3.readString();
    instance$$0.tripAdvisorRating = parcel$$3.readString();
    // Any value but -1 means a search follows, matching the 1 written for a present search; on -1
    // the field stays null.
    if (parcel$$3.readInt() != -1) {
      instance$$0.hotelSearchModel = com.ralnotec.hotels.model.HotelSearch$$Parcelable.read(parcel$$3, identityMap$$1);
    }
    // Only 1 reads as true, so any other int gives false.
    instance$$0.fromBookingDetails = parcel$$3.readInt() == 1;
    // Maps the id from the parcel to the finished instance, so later occurrences of that id return
    // it.
    identityMap$$1.put(identity$$0, instance$$0);
    return instance$$0;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no special objects such as file descriptors.
    return 0;
  }
}
