/*
 * Moves a TransactionHistoryResponse through an Android Parcel as an identity number,
 * totalTransactions, the list of transaction entries and the status message, reading them back in
 * the same order. Each list element and the status message go to their own Parcelable helpers with
 * the shared IdentityCollection, so an entry that appears twice in the list is written once and
 * read back as the same object in both places.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TransactionHistoryResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.TransactionHistoryResponse>
{

  private com.ralnotec.sdk.model.TransactionHistoryResponse transactionHistoryResponse;

  public TransactionHistoryResponse$$Parcelable(com.ralnotec.sdk.model.TransactionHistoryResponse transactionHistoryResponse) {
    this.transactionHistoryResponse = transactionHistoryResponse;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(transactionHistoryResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.TransactionHistoryResponse transactionHistoryResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // An instance already written in this pass is sent as its number alone, with none of its
    // fields.
    int identity = identityMap.getKey(transactionHistoryResponse);
    if (identity != -1) {
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
    } else {
      identity = identityMap.put(transactionHistoryResponse);
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
// CHECKSTYLE:OFF
      parcel.writeInt(transactionHistoryResponse.totalTransactions);
// CHECKSTYLE:ON
      if (transactionHistoryResponse.transactionHistories == null) {
// CHECKSTYLE:OFF
        parcel.writeInt(-1);
// CHECKSTYLE:ON
      } else {
// CHECKSTYLE:OFF
        parcel.writeInt(transactionHistoryResponse.transactionHistories.size());
// CHECKSTYLE:ON
        for (com.ralnotec.sdk.model.TransactionHistory transactionHistory : transactionHistoryResponse.transactionHistories) {
          // Elements follow the size one by one; a list of 3 writes 3 and then three entry
          // records, each either full fields or just a back-reference number.
          TransactionHistory$$Parcelable.write(transactionHistory, parcel, flags, identityMap);
        }
      }
      // The status message comes after the list, so read must finish every list entry before
      // reading it.
      StatusMessage$$Parcelable.write(transactionHistoryResponse.statusMessage, parcel, flags, identityMap);
    }
  }

  @Override
  public com.ralnotec.sdk.model.TransactionHistoryResponse getParcel() {
    return transactionHistoryResponse;
  }

  public static final Parcelable.Creator<TransactionHistoryResponse$$Parcelable> CREATOR = new Parcelable.Creator<TransactionHistoryResponse$$Parcelable>() {


    @Override
    public TransactionHistoryResponse$$Parcelable[] newArray(int size) {
      return new TransactionHistoryResponse$$Parcelable[size];
    }

    @Override
    public TransactionHistoryResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new TransactionHistoryResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static com.ralnotec.sdk.model.TransactionHistoryResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known number returns the earlier object, and one still reported as reserved stops reading
    // with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.sdk.model.TransactionHistoryResponse) identityMap.get(identity));
    }
    com.ralnotec.sdk.model.TransactionHistoryResponse transactionHistoryResponse = null;
    // Registered before the list is read so the map already holds it during the nested entry
    // reads.
    int reservedIdentity = identityMap.reserve();
    transactionHistoryResponse = new com.ralnotec.sdk.model.TransactionHistoryResponse();
    identityMap.put(reservedIdentity, transactionHistoryResponse);
// CHECKSTYLE:OFF
    transactionHistoryResponse.totalTransactions = parcel.readInt();
// CHECKSTYLE:ON
    int size = parcel.readInt();
    java.util.List<com.ralnotec.sdk.model.TransactionHistory> transactionHistories;
    // Size -1 restores a null list and size 0 an empty ArrayList, keeping null and empty apart.
    if (size < 0) {
      transactionHistories = null;
    } else {
      // totalTransactions was read on its own, so nothing checks it against this list length.
      transactionHistories = new java.util.ArrayList<com.ralnotec.sdk.model.TransactionHistory>(size);
      int i = 0;
      while (i < size) {
        com.ralnotec.sdk.model.TransactionHistory transactionHistory;
        transactionHistory = TransactionHistory$$Parcelable.read(parcel, identityMap);
        transactionHistories.add(transactionHistory);
        i++;
      }
    }
    transactionHistoryResponse.transactionHistories = transactionHistories;
    transactionHistoryResponse.statusMessage = StatusMessage$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, transactionHistoryResponse);
    return transactionHistoryResponse;
  }
}
