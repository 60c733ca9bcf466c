/*
 * Wraps a CartReviewBottomBarData so it can travel in an Android Parcel using Parceler's identity
 * tracking. CREATOR and writeToParcel each start a fresh IdentityCollection and hand off to the
 * static read and write. Nested wrappers call those same static methods with a shared map, so an
 * object that appears twice is written once and restored as one instance. write emits an identity
 * int, then ctaText, the detailed-view flag as 1 or 0, and the AmountInfo through its own wrapper,
 * and read must consume them in that same order.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartReviewBottomBarData$$Parcelable implements Parcelable, ParcelWrapper<CartReviewBottomBarData> {
  private CartReviewBottomBarData cartReviewBottomBarData;

  public static final Parcelable.Creator<CartReviewBottomBarData$$Parcelable> CREATOR = new Creator<CartReviewBottomBarData$$Parcelable>() {
    @Override
    public CartReviewBottomBarData$$Parcelable createFromParcel(Parcel parcel) {
      return new CartReviewBottomBarData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CartReviewBottomBarData$$Parcelable[] newArray(int size) {
      return new CartReviewBottomBarData$$Parcelable[size];
    }
  };

  public CartReviewBottomBarData$$Parcelable(CartReviewBottomBarData data) {
    cartReviewBottomBarData = data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cartReviewBottomBarData, parcel, flags, new IdentityCollection());
  }

  public static void write(CartReviewBottomBarData data, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an object not yet written in this pass; any other value means only a
    // back-reference id is written.
    int identity = identityMap.getKey(data);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new id, which is written ahead of the fields so read can register the
      // instance before reading them.
      parcel.writeInt(identityMap.put(data));
      parcel.writeString(data.ctaText);
      parcel.writeInt(data.enableDetailedView ? 1 : 0);
      CartReviewBottomBarData$AmountInfo$$Parcelable.write(data.amountInfo, parcel, flags, identityMap);
    }
  }

  @Override
  public CartReviewBottomBarData getParcel() {
    return cartReviewBottomBarData;
  }

  public static CartReviewBottomBarData read(Parcel parcel, IdentityCollection identityMap) {
    // The leading int is either a fresh id followed by fields or the id of an instance already
    // rebuilt earlier in the same parcel.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved id belongs to an object still being filled in, so reaching it again means a
      // cycle that cannot be resolved.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartReviewBottomBarData) identityMap.get(identity);
    }
    CartReviewBottomBarData data = new CartReviewBottomBarData();
    // Registering the empty object under a reservation before reading nested fields lets a nested
    // read detect a loop back to it.
    int reservation = identityMap.reserve();
    identityMap.put(reservation, data);
    data.ctaText = parcel.readString();
    data.enableDetailedView = parcel.readInt() == 1;
    data.amountInfo = CartReviewBottomBarData$AmountInfo$$Parcelable.read(parcel, identityMap);
    // Storing under the parcel's id lets later back-references in the same parcel resolve to this
    // instance.
    identityMap.put(identity, data);
    return data;
  }
}
