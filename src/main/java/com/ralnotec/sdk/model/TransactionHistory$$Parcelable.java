/*
 * Lets a TransactionHistory travel through an Android Parcel by writing an identity number and
 * then createdAt, amount, orderId, categoryData, currency, state, categoryId and updatedAt, and
 * reading them back in that same order. Nested categoryData goes through CategoryData$$Parcelable
 * with the shared IdentityCollection, so an instance repeated within one write is sent once and
 * read back as one object.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TransactionHistory$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.TransactionHistory>
{

  private com.ralnotec.sdk.model.TransactionHistory transactionHistory;

  public TransactionHistory$$Parcelable(com.ralnotec.sdk.model.TransactionHistory transactionHistory) {
    this.transactionHistory = transactionHistory;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(transactionHistory, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.TransactionHistory transactionHistory, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is new to this write pass; a seen instance is sent as its number
    // alone, and the reader returns the object it built earlier.
    int identity = identityMap.getKey(transactionHistory);
    if (identity != -1) {
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
    } else {
      identity = identityMap.put(transactionHistory);
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
      parcel.writeString(transactionHistory.createdAt);
// CHECKSTYLE:OFF
      parcel.writeInt(transactionHistory.amount);
// CHECKSTYLE:ON
      parcel.writeString(transactionHistory.orderId);
      // categoryData sits between orderId and currency on both sides; moving this write without
      // moving the matching read shifts every later field.
      CategoryData$$Parcelable.write(transactionHistory.categoryData, parcel, flags, identityMap);
      parcel.writeString(transactionHistory.currency);
      parcel.writeString(transactionHistory.state);
      parcel.writeString(transactionHistory.categoryId);
      parcel.writeString(transactionHistory.updatedAt);
    }
  }

  @Override
  public com.ralnotec.sdk.model.TransactionHistory getParcel() {
    return transactionHistory;
  }

  public static final Parcelable.Creator<TransactionHistory$$Parcelable> CREATOR = new Parcelable.Creator<TransactionHistory$$Parcelable>() {


    @Override
    public TransactionHistory$$Parcelable[] newArray(int size) {
      return new TransactionHistory$$Parcelable[size];
    }

    @Override
    public TransactionHistory$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets a new IdentityCollection, so numbers only link objects within one
      // parcel entry.
      return new TransactionHistory$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static com.ralnotec.sdk.model.TransactionHistory read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known number returns the earlier object; a number isReserved still reports as reserved
    // makes reading fail with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.sdk.model.TransactionHistory) identityMap.get(identity));
    }
    com.ralnotec.sdk.model.TransactionHistory transactionHistory = null;
    // The object, made with the implicit no-arg constructor, is registered in a reserved slot
    // before categoryData is read, so it is in the map during that nested read.
    int reservedIdentity = identityMap.reserve();
    transactionHistory = new com.ralnotec.sdk.model.TransactionHistory();
    identityMap.put(reservedIdentity, transactionHistory);
// CHECKSTYLE:OFF
    transactionHistory.createdAt = parcel.readString();
// CHECKSTYLE:ON
// CHECKSTYLE:OFF
    transactionHistory.amount = parcel.readInt();
// CHECKSTYLE:ON
// CHECKSTYLE:OFF
    transactionHistory.orderId = parcel.readString();
// CHECKSTYLE:ON
    transactionHistory.categoryData = CategoryData$$Parcelable.read(parcel, identityMap);
// CHECKSTYLE:OFF
    transactionHistory.currency = parcel.readString();
// CHECKSTYLE:ON
// CHECKSTYLE:OFF
    transactionHistory.state = parcel.readString();
// CHECKSTYLE:ON
// CHECKSTYLE:OFF
    transactionHistory.categoryId = parcel.readString();
// CHECKSTYLE:ON
// CHECKSTYLE:OFF
    transactionHistory.updatedAt = parcel.readString();
// CHECKSTYLE:ON
    identityMap.put(identity, transactionHistory);
    return transactionHistory;
  }
}
