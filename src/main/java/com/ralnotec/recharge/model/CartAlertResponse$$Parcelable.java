/*
 * Moves a CartAlertResponse across an Android Parcel as an identity id followed by isBlocking,
 * heading, type and message. The static write and read share an IdentityCollection, so a repeated
 * instance is written as its id alone and read back as one object; CartIDResponse$$Parcelable
 * calls them with its own collection so a nested alert joins the same parcel.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartAlertResponse$$Parcelable
    implements Parcelable, ParcelWrapper<CartAlertResponse> {
  private CartAlertResponse cartAlertResponse;

  public static final Parcelable.Creator<CartAlertResponse$$Parcelable> CREATOR = new Parcelable.Creator<CartAlertResponse$$Parcelable>() {
    @Override
    public CartAlertResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new CartAlertResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CartAlertResponse$$Parcelable[] newArray(int size) {
      return new CartAlertResponse$$Parcelable[size];
    }
  };

  public CartAlertResponse$$Parcelable(CartAlertResponse cartAlertResponse) {
    this.cartAlertResponse = cartAlertResponse;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cartAlertResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(CartAlertResponse cartAlertResponse, Parcel parcel, int flags, IdentityCollection identitySet) {
    // -1 means the alert is new to this identitySet; any other value is its earlier id, written
    // alone.
    int identity = identitySet.getKey(cartAlertResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The id from put comes first so read can map the instance to it.
      parcel.writeInt(identitySet.put(cartAlertResponse));
      // isBlocking is sent as 1 or 0; the field order here must match read.
      parcel.writeInt(cartAlertResponse.isBlocking ? 1 : 0);
      parcel.writeString(cartAlertResponse.heading);
      parcel.writeInt(cartAlertResponse.type);
      parcel.writeString(cartAlertResponse.message);
    }
  }

  public static CartAlertResponse read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // An id already present returns the earlier instance, unless it is still reserved, which
    // signals a reference loop and throws.
    if (identitySet.containsKey(identity)) {
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartAlertResponse) identitySet.get(identity);
    }
    // The blank alert is registered before its fields are read and mapped to the stream id
    // afterwards.
    int key = identitySet.reserve();
    CartAlertResponse cartAlertResponse = new CartAlertResponse();
    identitySet.put(key, cartAlertResponse);
    // Only 1 gives true; any other int reads as false.
    cartAlertResponse.isBlocking = parcel.readInt() == 1;
    cartAlertResponse.heading = parcel.readString();
    cartAlertResponse.type = parcel.readInt();
    cartAlertResponse.message = parcel.readString();
    identitySet.put(identity, cartAlertResponse);
    return cartAlertResponse;
  }

  @Override
  public CartAlertResponse getParcel() {
    return cartAlertResponse;
  }
}
