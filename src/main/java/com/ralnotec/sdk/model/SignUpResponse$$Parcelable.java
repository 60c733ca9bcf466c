/*
 * Parcels a SignUpResponse, which has only an auth token, and rebuilds it. writeToParcel and
 * CREATOR each open a fresh IdentityCollection for the static write and read. Those two methods
 * put an identity int ahead of the token, so one response that occurs twice in a parcel is read
 * back as the same object.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SignUpResponse$$Parcelable implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.SignUpResponse> {
  private com.ralnotec.sdk.model.SignUpResponse signUpResponse;

  public SignUpResponse$$Parcelable(com.ralnotec.sdk.model.SignUpResponse signUpResponse) {
    this.signUpResponse = signUpResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new identity map means ids are numbered only inside this parcel.
    write(signUpResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.SignUpResponse signUpResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 marks a response not yet written. Otherwise only its earlier id goes out.
    int identity = identityMap.getKey(signUpResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The newly assigned id comes before the token so read can register the instance under it.
      parcel.writeInt(identityMap.put(signUpResponse));
      parcel.writeString(signUpResponse.authToken);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.ralnotec.sdk.model.SignUpResponse getParcel() {
    return signUpResponse;
  }

  public static final Creator<SignUpResponse$$Parcelable> CREATOR = new Creator<SignUpResponse$$Parcelable>() {
    @Override
    public SignUpResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Unparcelling starts its own identity map, mirroring writeToParcel.
      return new SignUpResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SignUpResponse$$Parcelable[] newArray(int size) {
      return new SignUpResponse$$Parcelable[size];
    }
  };

  public static com.ralnotec.sdk.model.SignUpResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id returns the instance already rebuilt in this parcel.
    if (identityMap.containsKey(identity)) {
      // A reserved id with no instance yet stops reading with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralnotec.sdk.model.SignUpResponse) identityMap.get(identity);
    }
    // Registering the empty response before the token is read lets back-references resolve to it.
    int reservation = identityMap.reserve();
    com.ralnotec.sdk.model.SignUpResponse signUpResponse = new com.ralnotec.sdk.model.SignUpResponse();
    identityMap.put(reservation, signUpResponse);
    signUpResponse.authToken = parcel.readString();
    // Keyed by the parcel's id, so repeats of that id return this object.
    identityMap.put(identity, signUpResponse);
    return signUpResponse;
  }
}
