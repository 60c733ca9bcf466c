/*
 * Moves a TransactionModuleResponse through an Android Parcel as an identity number followed by
 * its module list, each module handed to Module$$Parcelable with the same IdentityCollection.
 * Reading mirrors writing step by step, so a module repeated in the list comes back as one shared
 * object and a null list comes back as null.
 */
package com.ralnotec.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TransactionModuleResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralnotec.sdk.model.TransactionModuleResponse>
{

  private com.ralnotec.sdk.model.TransactionModuleResponse transactionModuleResponse;

  public TransactionModuleResponse$$Parcelable(com.ralnotec.sdk.model.TransactionModuleResponse transactionModuleResponse) {
    this.transactionModuleResponse = transactionModuleResponse;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(transactionModuleResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralnotec.sdk.model.TransactionModuleResponse transactionModuleResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 marks an instance new to this write; a seen one is written only as its number and its
    // list is not repeated.
    int identity = identityMap.getKey(transactionModuleResponse);
    if (identity != -1) {
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
    } else {
      identity = identityMap.put(transactionModuleResponse);
// CHECKSTYLE:OFF
      parcel.writeInt(identity);
// CHECKSTYLE:ON
      if (transactionModuleResponse.moduleList == null) {
// CHECKSTYLE:OFF
        parcel.writeInt(-1);
// CHECKSTYLE:ON
      } else {
// CHECKSTYLE:OFF
        parcel.writeInt(transactionModuleResponse.moduleList.size());
// CHECKSTYLE:ON
        for (com.ralnotec.sdk.model.Module module : transactionModuleResponse.moduleList) {
          // Modules follow the size in list order, which the read loop restores.
          Module$$Parcelable.write(module, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public com.ralnotec.sdk.model.TransactionModuleResponse getParcel() {
    return transactionModuleResponse;
  }

  public static final Parcelable.Creator<TransactionModuleResponse$$Parcelable> CREATOR = new Parcelable.Creator<TransactionModuleResponse$$Parcelable>() {


    @Override
    public TransactionModuleResponse$$Parcelable[] newArray(int size) {
      return new TransactionModuleResponse$$Parcelable[size];
    }

    @Override
    public TransactionModuleResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new TransactionModuleResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static com.ralnotec.sdk.model.TransactionModuleResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known number returns the earlier object; if isReserved still reports it as reserved,
    // reading fails with ParcelerRuntimeException.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.ralnotec.sdk.model.TransactionModuleResponse) identityMap.get(identity));
    }
    com.ralnotec.sdk.model.TransactionModuleResponse transactionModuleResponse = null;
    // Registered under a reserved slot before the modules are read, so it is already in the map
    // during their nested reads.
    int reservedIdentity = identityMap.reserve();
    transactionModuleResponse = new com.ralnotec.sdk.model.TransactionModuleResponse();
    identityMap.put(reservedIdentity, transactionModuleResponse);
    int size = parcel.readInt();
    java.util.List<com.ralnotec.sdk.model.Module> moduleList;
    // Size -1 means a null list and 0 an empty one; a size of 2 reads exactly two module records.
    if (size < 0) {
      moduleList = null;
    } else {
      moduleList = new java.util.ArrayList<com.ralnotec.sdk.model.Module>(size);
      int i = 0;
      while (i < size) {
        com.ralnotec.sdk.model.Module module;
        module = Module$$Parcelable.read(parcel, identityMap);
        moduleList.add(module);
        i++;
      }
    }
    transactionModuleResponse.moduleList = moduleList;
    // Stores the object under the number from the parcel so later back-references in this read
    // return it.
    identityMap.put(identity, transactionModuleResponse);
    return transactionModuleResponse;
  }
}
