/*
 * Lets an AdultModel travel through an Android Parcel. Its fields are written in a fixed order and
 * read back in the same order into a new AdultModel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Other wrappers can call write and
 * read with a shared collection, so an instance reached twice is sent once and comes back as one
 * object. The field order in write must stay identical to the order in read.
 */
package com.ralnotec.hotels.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

@SuppressWarnings("ALL")
public class AdultModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.ralnotec.hotels.model.AdultModel> {

  /**
   * The wrapped model, set by the constructor, returned by getParcel and serialized by
   * writeToParcel.
   */
  private com.ralnotec.hotels.model.AdultModel adultModel$$0;

  public AdultModel$$Parcelable(com.ralnotec.hotels.model.AdultModel adultModel$$2) {
    adultModel$$0 = adultModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(adultModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.ralnotec.hotels.model.AdultModel adultModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // getKey gives -1 when this instance has not yet been written with this collection; any other
    // value means only its id is written and the fields are skipped.
    int identity$$1 = identityMap$$0.getKey(adultModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
      return;
    }
    // put registers the instance and returns the id that read later uses to match it.
    parcel$$1.writeInt(identityMap$$0.put(adultModel$$1));
    parcel$$1.writeString(adultModel$$1.ageLimitText);
    // A -1 marker stands for a null countStr; 1 is followed by the field's current text, which may
    // itself be null.
    if (adultModel$$1.countStr == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeString(adultModel$$1.countStr.get());
    }
    // count and countStr are sent separately, so the rebuilt countStr keeps the written text
    // rather than being recomputed from count.
    parcel$$1.writeInt(adultModel$$1.totalGuest);
    parcel$$1.writeInt(adultModel$$1.count);
    parcel$$1.writeString(adultModel$$1.title);
  }

  @Override
  public com.ralnotec.hotels.model.AdultModel getParcel() {
    return adultModel$$0;
  }

  public static final Parcelable.Creator<com.ralnotec.hotels.model.AdultModel$$Parcelable> CREATOR = new Parcelable.Creator<com.ralnotec.hotels.model.AdultModel$$Parcelable>() {
    @Override
    public com.ralnotec.hotels.model.AdultModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.ralnotec.hotels.model.AdultModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.ralnotec.hotels.model.AdultModel$$Parcelable[] newArray(int size) {
      return new com.ralnotec.hotels.model.AdultModel$$Parcelable[size];
    }
  };

  public static com.ralnotec.hotels.model.AdultModel read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$3.readInt();
    // An id already in the collection means this instance was read earlier; a reserved id is still
    // under construction, which read treats as a loop and stops.
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.hotels.model.AdultModel) identityMap$$1.get(identity$$0));
    }
    // The new instance is registered before its fields are read, so nested reads that meet it
    // again can find it.
    int id$$0 = identityMap$$1.reserve();
    com.ralnotec.hotels.model.AdultModel instance$$0 = new com.ralnotec.hotels.model.AdultModel();
    identityMap$$1.put(id$$0, instance$$0);
    instance$$0.ageLimitText = parcel$$3.readString();
    // Any negative marker restores null; otherwise a new ObservableField wraps the string that
    // follows.
    instance$$0.countStr = parcel$$3.readInt() < 0 ? null : new ObservableField<String>(parcel$$3.readString());
    instance$$0.totalGuest = parcel$$3.readInt();
    instance$$0.count = parcel$$3.readInt();
    instance$$0.title = parcel$$3.readString();
    identityMap$$1.put(identity$$0, instance$$0);
    return instance$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
