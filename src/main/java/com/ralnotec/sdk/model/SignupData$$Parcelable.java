/*
 * Parcels a SignupData and rebuilds it. The country is delegated to CountryBo$$Parcelable with the
 * same identity map, so ids stay consistent across the nested object. The locale goes through Java
 * serialization, and the strings are written directly. read must take the country, mobile number,
 * partner key, locale and device id back in the same order write put them.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignupData$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.SignupData> {
  private com.ralnotec.sdk.model.SignupData signupData;

  public SignupData$$Parcelable(com.ralnotec.sdk.model.SignupData signupData) {
    this.signupData = signupData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(signupData, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.SignupData signupData, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this object is new to the map. Otherwise only its earlier id is written.
    int identity = identityMap.getKey(signupData);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(signupData));
      // Passing the shared identity map means a country that occurs elsewhere in the same parcel
      // is written once and referenced by id afterwards.
      CountryBo$$Parcelable.write(signupData.country, parcel, flags, identityMap);
      parcel.writeString(signupData.mobileNumber);
      parcel.writeString(signupData.partnerKey);
      // Locale is Serializable, so it is written as a serialized object rather than as a string.
      parcel.writeSerializable(signupData.locale);
      parcel.writeString(signupData.deviceId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralnotec.sdk.model.SignupData getParcel() {
    return signupData;
  }

  public static final Creator<SignupData$$Parcelable> CREATOR = new Creator<SignupData$$Parcelable>() {
    @Override
    public SignupData$$Parcelable createFromParcel(Parcel parcel) {
      return new SignupData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SignupData$$Parcelable[] newArray(int size) {
      return new SignupData$$Parcelable[size];
    }
  };

  public static com.ralnotec.sdk.model.SignupData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved id with no instance yet cannot be resolved, so reading aborts.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.sdk.model.SignupData) identityMap.get(identity);
    }
    // The empty object is registered before the nested country read, so a reference back to it
    // from inside that read resolves to this instance.
    int reservation = identityMap.reserve();
    com.ralnotec.sdk.model.SignupData signupData = new com.ralnotec.sdk.model.SignupData();
    identityMap.put(reservation, signupData);
    // Must be read here, right after the id, because write put the country's bytes before the
    // mobile number.
    signupData.country = CountryBo$$Parcelable.read(parcel, identityMap);
    signupData.mobileNumber = parcel.readString();
    signupData.partnerKey = parcel.readString();
    // The cast matches the Locale that write serialized at this position.
    signupData.locale = (java.util.Locale)parcel.readSerializable();
    signupData.deviceId = parcel.readString();
    // Keyed by the parcel's id so later repeats of that id return this object.
    identityMap.put(identity, signupData);
    return signupData;
  }
}
