/*
 * Serializes CartReviewBottomBarData.AmountInfo to and from an Android Parcel with Parceler's
 * IdentityCollection. It works either on its own through CREATOR and writeToParcel, or nested
 * inside the bottom-bar wrapper, which passes its shared map to the static write and read. Each
 * instance is written once as an id followed by subTitle, title and the icon flag, and a repeat of
 * the same instance writes only its id. read mirrors that order exactly, so any field added to
 * write must be read at the same position.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartReviewBottomBarData$AmountInfo$$Parcelable implements Parcelable, ParcelWrapper<CartReviewBottomBarData.AmountInfo> {
  private CartReviewBottomBarData.AmountInfo amountInfo;

  public static final Parcelable.Creator<CartReviewBottomBarData$AmountInfo$$Parcelable> CREATOR = new Creator<CartReviewBottomBarData$AmountInfo$$Parcelable>() {
    @Override
    public CartReviewBottomBarData$AmountInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new CartReviewBottomBarData$AmountInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CartReviewBottomBarData$AmountInfo$$Parcelable[] newArray(int size) {
      return new CartReviewBottomBarData$AmountInfo$$Parcelable[size];
    }
  };

  public CartReviewBottomBarData$AmountInfo$$Parcelable(CartReviewBottomBarData.AmountInfo info) {
    amountInfo = info;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(amountInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(CartReviewBottomBarData.AmountInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this AmountInfo has not been written yet in the current pass; for example, when the
    // same instance is reached twice, the second write emits just its id.
    int identity = identityMap.getKey(info);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(info));
      parcel.writeString(info.subTitle);
      parcel.writeString(info.title);
      // Booleans are stored as ints; read treats only 1 as true.
      parcel.writeInt(info.showIcon ? 1 : 0);
    }
  }

  @Override
  public CartReviewBottomBarData.AmountInfo getParcel() {
    return amountInfo;
  }

  public static CartReviewBottomBarData.AmountInfo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An id already in the map is either a finished instance, returned as is, or one still under
    // construction.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CartReviewBottomBarData.AmountInfo) identityMap.get(identity);
    }
    CartReviewBottomBarData.AmountInfo info = new CartReviewBottomBarData.AmountInfo();
    // The reservation marks this instance as under construction until all its fields are read.
    int reservation = identityMap.reserve();
    identityMap.put(reservation, info);
    info.subTitle = parcel.readString();
    info.title = parcel.readString();
    info.showIcon = parcel.readInt() == 1;
    // Registering under the parcel's id lets later references to that id return this object.
    identityMap.put(identity, info);
    return info;
  }
}
