/*
 * Moves a CartIDResponse across an Android Parcel as an identity id, then its nested alert, then
 * cartUID. The nested alert is handled by CartAlertResponse$$Parcelable with the same
 * IdentityCollection, so its bytes sit inline in this stream and an alert already written appears
 * only as its id. Each writeToParcel and createFromParcel starts a new collection.
 */
package com.ralnotec.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartIDResponse$$Parcelable
    implements Parcelable, ParcelWrapper<CartIDResponse> {
  private CartIDResponse cartIDResponse;

  public static final Parcelable.Creator<CartIDResponse$$Parcelable> CREATOR = new Parcelable.Creator<CartIDResponse$$Parcelable>() {
    @Override
    public CartIDResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new CartIDResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CartIDResponse$$Parcelable[] newArray(int size) {
      return new CartIDResponse$$Parcelable[size];
    }
  };

  public CartIDResponse$$Parcelable(CartIDResponse cartIDResponse) {
    this.cartIDResponse = cartIDResponse;
  }

  @Override
  public int describeContents() {
    // Returns 0 as no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cartIDResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(CartIDResponse cartIDResponse, Parcel parcel, int flags, IdentityCollection identitySet) {
    // A known object is written as its id only; -1 marks one not yet written.
    int identity = identitySet.getKey(cartIDResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new id precedes the body so read can register the instance.
      parcel.writeInt(identitySet.put(cartIDResponse));
      // Passing identitySet on keeps ids unique across both classes within this parcel.
      CartAlertResponse$$Parcelable.write(cartIDResponse.alertResponse, parcel, flags, identitySet);
      parcel.writeString(cartIDResponse.cartUID);
    }
  }

  public static CartIDResponse read(Parcel parcel, IdentityCollection identitySet) {
    int identity = parcel.readInt();
    // Known ids return the stored instance; a reserved id is still being built, so the exception
    // stops a loop.
    if (identitySet.containsKey(identity)) {
      if (identitySet.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartIDResponse) identitySet.get(identity);
    }
    // The blank response is registered before the alert is read, then stored under the stream id.
    int key = identitySet.reserve();
    CartIDResponse cartIDResponse = new CartIDResponse();
    identitySet.put(key, cartIDResponse);
    // The alert is read here because write placed it before cartUID.
    cartIDResponse.alertResponse = CartAlertResponse$$Parcelable.read(parcel, identitySet);
    cartIDResponse.cartUID = parcel.readString();
    identitySet.put(identity, cartIDResponse);
    return cartIDResponse;
  }

  @Override
  public CartIDResponse getParcel() {
    return cartIDResponse;
  }
}
